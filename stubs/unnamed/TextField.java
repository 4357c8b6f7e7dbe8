/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/**
 * TextField: one line; printable key codes type at the end (digits only for a phone-number
 * constraint), clear deletes, and every change reaches its text-change listeners. A tap opens the
 * virtual keyboard bound to it.
 */
public class TextField extends TextArea implements TextEvent {
    final Vector listeners = new Vector();
    private int constraint;

    public TextField(String text) {
        super(1, 20);
        setUIID("TextField");
        setFocusable(true);
        setEditable(true);
        this.text = text == null ? "" : text;
    }

    public static String[] getDefaultInputModeOrder() {
        return new String[] {"Abc", "123"};
    }

    public String getText() {
        return text;
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    public void E() {
    }

    public void clear() {
        setText("");
    }

    public void setInputModeOrder(String[] inputModes) {
    }

    public void setText(String text) {
        super.setText(text);
        Object[] all = new Object[listeners.size()];
        listeners.copyInto(all);
        for (int n = 0; n < all.length; n++) {
            ((DataChangedListener) all[n]).dataChanged(0, this.text.length());
        }
    }

    void type(char ch) {
        if ((constraint & javax.microedition.lcdui.TextField.CONSTRAINT_MASK) != javax.microedition.lcdui.TextField.PHONENUMBER || (ch >= 48 && ch <= 57)) {
            setText(text + ch);
        }
    }

    void delete() {
        if (text.length() > 0) {
            setText(text.substring(0, text.length() - 1));
        }
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -8 || keyCode == 8) {
            delete();
        } else if (keyCode >= 32 && keyCode != 127) {
            type((char) keyCode);
        }
    }

    public void pointerReleased(int x, int y) {
        VirtualKeyboard keyboard = InputSupport.getVirtualKeyboard(this);
        if (keyboard != null) {
            keyboard.show();
        }
    }

    int preferredHeight() {
        return getStyle().getFont().getHeight() + pad(0) + pad(1);
    }

    public void paint(Graphics g) {
        Font font = getStyle().getFont();
        String shown = hasFocus() ? text + "|" : text;
        int room = width - inset(2) - inset(3);
        while (shown.length() > 1 && font.stringWidth(shown) > room) {
            shown = shown.substring(1);
        }
        g.drawString(shown, x + inset(2), y + inset(0));
    }
}
