/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** Button: FIRE (on release) or a tap tells its action listeners. */
public class Button extends Label {
    private final Vector listeners = new Vector();
    private Style pressedStyle;
    private boolean pressed;

    public Button() {
        this("");
    }

    public Button(String text) {
        super(text);
        setUIID("Button");
        setFocusable(true);
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public Style getUnselectedStyle() {
        return baseStyle();
    }

    public Style getPressedStyle() {
        if (pressedStyle == null) {
            pressedStyle = new Style(getSelectedStyle());
            pressedStyle.fg = getSelectedStyle().bg;
            pressedStyle.bg = getSelectedStyle().fg;
        }
        return pressedStyle;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    public Style getStyle() {
        return pressed ? getPressedStyle() : super.getStyle();
    }

    public void keyPressed(int keyCode) {
        if (DisplayManager.getInstance().getGameAction(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = true;
            repaint();
        }
    }

    public void keyReleased(int keyCode) {
        if (DisplayManager.getInstance().getGameAction(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = false;
            fire();
        } else {
            super.keyReleased(keyCode);
        }
    }

    public void pointerReleased(int x, int y) {
        fire();
    }

    void fire() {
        tell(listeners);
        repaint();
    }
}
