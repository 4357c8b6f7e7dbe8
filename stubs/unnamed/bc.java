/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/**
 * TextField: one line; printable key codes type at the end (digits only for a phone-number
 * constraint), clear deletes, and every change reaches its text-change listeners. A tap opens the
 * virtual keyboard bound to it.
 */
public class bc extends q implements TextEvent {
    final Vector listeners = new Vector();
    private int constraint;

    public bc(String text) {
        super(1, 20);
        a_10("TextField");
        j(true);
        a(true);
        this.text = text == null ? "" : text;
    }

    public static String[] b_9() {
        return new String[] {"Abc", "123"};
    }

    public String b_8() {
        return text;
    }

    public String getText() {
        return text;
    }

    public void e(int constraint) {
        this.constraint = constraint;
    }

    public void E() {
    }

    public void q_3() {
        b("");
    }

    public void a(String[] inputModes) {
    }

    public void b(String text) {
        super.b(text);
        Object[] all = new Object[listeners.size()];
        listeners.copyInto(all);
        for (int n = 0; n < all.length; n++) {
            ((a) all[n]).a(0, this.text.length());
        }
    }

    void type(char ch) {
        if ((constraint & 0xffff) != 3 || (ch >= 48 && ch <= 57)) {
            b(text + ch);
        }
    }

    void delete() {
        if (text.length() > 0) {
            b(text.substring(0, text.length() - 1));
        }
    }

    public void a_15(int keyCode) {
        if (keyCode == -8 || keyCode == 8) {
            delete();
        } else if (keyCode >= 32 && keyCode != 127) {
            type((char) keyCode);
        }
    }

    public void b(int x, int y) {
        ah keyboard = bj.a(this);
        if (keyboard != null) {
            keyboard.c_10();
        }
    }

    int preferredHeight() {
        return a_11().a_6().a_3() + pad(0) + pad(1);
    }

    public void a(e g) {
        aa font = a_11().a_6();
        String shown = hasFocus() ? text + "|" : text;
        int room = width - inset(2) - inset(3);
        while (shown.length() > 1 && font.a_2(shown) > room) {
            shown = shown.substring(1);
        }
        g.a(shown, x + inset(2), y + inset(0));
    }
}
