/*
 * Checks the hover feedback, address handling and click handling of LinkLabel and LinkTextArea,
 * and that an EditableTextArea built without a callback stays a read-only, transparent,
 * word-wrapping label. Each test runs on the event thread through onEdt and fires synthetic mouse
 * events with the support helpers.
 */
package com.selrenix.widget.link;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class LinkTest {

    @Test
    void labelTurnsBlueWhileHoveredAndRestoresItsColour() throws Exception {
        onEdt(() -> {
            // Entering turns the text blue and shows a hand cursor. Exiting restores the darkGray
            // set just before and the default cursor.
            LinkLabel label = new LinkLabel("Site", "https://example.com", LinkLabel.LinkType.httpLink);
            label.setForeground(Color.darkGray);
            mouse(label, MouseEvent.MOUSE_ENTERED);
            assertEquals(Color.blue, label.getForeground());
            assertEquals(Cursor.HAND_CURSOR, label.getCursor().getType());
            mouse(label, MouseEvent.MOUSE_EXITED);
            assertEquals(Color.darkGray, label.getForeground());
            assertEquals(Cursor.DEFAULT_CURSOR, label.getCursor().getType());

            // The text area never had its foreground set, so after the exit it must show black.
            LinkTextArea area = new LinkTextArea("Mail", "", LinkTextArea.LinkType.email);
            mouse(area, MouseEvent.MOUSE_ENTERED);
            assertEquals(Color.blue, area.getForeground());
            mouse(area, MouseEvent.MOUSE_EXITED);
            assertEquals(Color.black, area.getForeground());
        });
    }

    @Test
    void addressesBecomeMailtoForEmailAndClicksGoToTheDesktop() throws Exception {
        onEdt(() -> {
            LinkLabel mail = new LinkLabel("Mail", "", LinkLabel.LinkType.email);
            // For email links setAddress prefixes mailto:. For web links the address is stored
            // unchanged in the url field.
            mail.setAddress("info@example.com");
            assertEquals("mailto:info@example.com", mail.url);
            LinkLabel web = new LinkLabel("Site", "", LinkLabel.LinkType.httpLink);
            web.setAddress("https://example.com");
            assertEquals("https://example.com", web.url);
            LinkTextArea area = new LinkTextArea("Mail", "", LinkTextArea.LinkType.email);
            area.setAddress("info@example.com");
            assertEquals("mailto:info@example.com", area.url);

            // This desktop offers no mail or browse action, so Java refuses the one each link asks for.
            if (!Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
                // The check runs only where the desktop lacks the action, so no mail client or
                // browser is launched. open must then throw with a message naming MAIL.
                assertTrue(assertThrows(UnsupportedOperationException.class, mail::open).getMessage().contains("MAIL"));
            }
            if (!Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                // A single click on a web link asks for BROWSE, and that request must fail in the
                // same way.
                assertTrue(assertThrows(UnsupportedOperationException.class, () -> click(web, 1)).getMessage().contains("BROWSE"));
            }
        });
    }

    @Test
    void textAreaWithoutCallbackStaysReadOnly() throws Exception {
        onEdt(() -> {
            // With no callback, a double click must not make the area editable. It stays
            // non-opaque and wraps at word boundaries.
            EditableTextArea area = new EditableTextArea("label text");
            click(area, 2);
            assertFalse(area.isEditable());
            assertFalse(area.isOpaque());
            assertTrue(area.getLineWrap() && area.getWrapStyleWord());
        });
    }
}
