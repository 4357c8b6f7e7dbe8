/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** Button: FIRE (on release) or a tap tells its action listeners. */
public class ay extends bl {
    private final Vector listeners = new Vector();
    private af pressedStyle;
    private boolean pressed;

    public ay() {
        this("");
    }

    public ay(String text) {
        super(text);
        a_10("Button");
        j(true);
    }

    public void d(int alignment) {
        this.alignment = alignment;
    }

    public af c_5() {
        return baseStyle();
    }

    public af b_2() {
        if (pressedStyle == null) {
            pressedStyle = new af(d_5());
            pressedStyle.fg = d_5().bg;
            pressedStyle.bg = d_5().fg;
        }
        return pressedStyle;
    }

    public void a(bs listener) {
        listeners.addElement(listener);
    }

    public af a_11() {
        return pressed ? b_2() : super.a_11();
    }

    public void a_15(int keyCode) {
        if (h.a().b_5(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = true;
            v_2();
        }
    }

    public void b(int keyCode) {
        if (h.a().b_5(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            pressed = false;
            fire();
        } else {
            super.b(keyCode);
        }
    }

    public void b(int x, int y) {
        fire();
    }

    void fire() {
        tell(listeners);
        v_2();
    }
}
