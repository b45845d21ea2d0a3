package com.selrenix.widget.link;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import com.selrenix.rest.SClient.callback.ResultCallback;

/**
 * Text area styled like a label that wraps words. It is read-only unless a callback is given, in
 * which case a double click starts an edit session, after which it is read-only again.
 */
public class EditableTextArea extends JTextArea {

    private static final long serialVersionUID = 1L;

    /**
     * Read-only JTextArea that looks like a JLabel.
     * 
     * @param text
     */
    public EditableTextArea(final String text) {
        super(text);
        init(null);
    }

    /**
     * Editable, a JTextArea. A double click starts editing; the new text is
     * passed to the callback when the focus is lost.
     * 
     * @param text
     */
    public EditableTextArea(final String text, ResultCallback<String, Exception> callback) {
        super(text);
        init(callback);
    }

    /**
     * Initialise the JTextArea to make it look like a JLabel and reactive a
     * editable function <br/>
     * and add a mouse listener to activate the edit.
     * 
     * @param callback
     */
    @SuppressWarnings({ "unchecked" })
    private void init(final ResultCallback callback) {
        // Without a callback, the text can never be edited because no mouse listener is added
        // below.
        if (callback == null) {
            setEditable(false);
        }

        setOpaque(false);
        setFont(javax.swing.UIManager.getFont("Label.font"));
        setWrapStyleWord(true);
        setLineWrap(true);
        // Input verification stays off while the area acts as a label, and is switched on only
        // during an edit session.
        setVerifyInputWhenFocusTarget(false);
        setAutoscrolls(false);

        if (callback != null) {
            this.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // A single click does nothing, so clicks meant for subclass listeners, such as
                    // opening a link, do not start editing. A double click during a session (the
                    // area is opaque then) starts no second one.
                    if (e.getClickCount() > 1 && !isOpaque()) {
                        setEditable(true);
                        setOpaque(true);
                        setBackground(Color.magenta);
                        setVerifyInputWhenFocusTarget(true);
                        setCursor(Cursor.getDefaultCursor());
                        revalidate();
                        repaint();
                        // The focus listener exists only for one edit session. It reports the text
                        // once when focus leaves.
                        addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusLost(FocusEvent e) {
                                // The second callback argument is always null here, so the
                                // callback receives no error from this path.
                                callback.onResult(getText(), null);

                                setEditable(false);
                                setOpaque(false);
                                setCursor(null);
                                repaint();
                                // Removing this listener stops later focus changes from calling
                                // the callback again until the next double click adds a fresh one.
                                removeFocusListener(this);
                            }
                        });
                    }
                    super.mouseClicked(e);
                }
            });
        }
    }
}
