/*
 * Checks that the dialog helpers return what the user chose. The answer helper starts a helper
 * call through later, waits for the JDialog that contains a JOptionPane, confirms the message
 * label is there, acts on the dialog, and then waits up to 10 seconds for the call's result.
 * Running the call off the test thread is what lets the test answer the modal dialog while the
 * call is still waiting for it.
 */
package com.selrenix.screenshot;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DialogUtilsTest {

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    interface Answer {
        void in(JDialog dialog);
    }

    /** Opens a dialog through the call, checks it shows the message, answers it and returns the result. */
    static <T> T answer(Callable<T> call, String message, Answer answer) throws Exception {
        CompletableFuture<T> result = later(call);
        // A dialog qualifies only once it contains a JOptionPane, which separates it from other
        // open windows.
        JDialog dialog = waitForWindow(JDialog.class, d -> !findAll(d, JOptionPane.class).isEmpty());
        onEdt(() -> {
            find(dialog, JLabel.class, l -> message.equals(l.getText()));
            answer.in(dialog);
        });
        // The timeout makes a dialog that never returns fail the test with an exception instead of
        // hanging it.
        return result.get(10, TimeUnit.SECONDS);
    }

    static Answer press(String text) {
        // Answers by clicking the button whose text matches exactly, such as "OK", "No" or
        // "Cancel".
        return dialog -> find(dialog, JButton.class, b -> text.equals(b.getText())).doClick();
    }

    @Test
    void messageConfirmAndInputReturnWhatTheUserChose() throws Exception {
        answer(() -> {
            DialogUtils.showMessage(null, "Saved");
            return null;
        }, "Saved", press("OK"));
        assertEquals(JOptionPane.NO_OPTION, (int) answer(() -> DialogUtils.showConfirm(null, "Delete?"), "Delete?", press("No")));
        assertEquals(JOptionPane.OK_OPTION, (int) answer(() -> DialogUtils.showConfirm(null, "Go?", "Title",
                JOptionPane.OK_CANCEL_OPTION), "Go?", press("OK")));
        assertEquals("Ada", answer(() -> DialogUtils.showInput("Name?"), "Name?", dialog -> {
            find(dialog, JTextField.class, f -> true).setText("Ada");
            press("OK").in(dialog);
        }));
        // Cancelling the input dialog yields null, even though "Bob" was given as the starting
        // value.
        assertNull(answer(() -> DialogUtils.showInput(null, "Name?", "Bob"), "Name?", press("Cancel")));
    }

    @Test
    void optionDialogIsHandedToTheConfigurer() throws Exception {
        int[] configured = new int[1];
        // The configurer counts its calls and sets a title, so the test can see whether it ran,
        // and ran before the dialog was answered.
        DialogConfigurer configurer = dialog -> {
            configured[0]++;
            dialog.setTitle("Configured");
        };
        int chosen = answer(() -> DialogUtils.showOption(null, "Pick one", "Options", JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, new Object[] { "A", "B", "C" }, "A", configurer), "Pick one",
                dialog -> {
                    assertEquals("Configured", dialog.getTitle());
                    press("B").in(dialog);
                });
        // The result is the index of the chosen option: "B" in A, B, C gives 1.
        assertEquals(1, chosen);
        assertEquals(1, configured[0]);
        // The overload without a configurer returns an index the same way: "C" gives 2.
        assertEquals(2, (int) answer(() -> DialogUtils.showOption(null, "Again", "Options", JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, new Object[] { "A", "B", "C" }, "A"), "Again", press("C")));
    }
}
