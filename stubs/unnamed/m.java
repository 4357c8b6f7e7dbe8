/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** ComboBox: shows the selected item; FIRE or a tap opens its list as a popup, and a pick tells its action listeners. */
public class m extends bu {
    private final Vector listeners = new Vector();

    public m() {
        a_10("ComboBox");
    }

    public aj a_9() {
        return model;
    }

    public void a(bs listener) {
        listeners.addElement(listener);
    }

    protected bu a_13() {
        bu list = new bu();
        list.a(model);
        return list;
    }

    int preferredHeight() {
        return rowHeight() + pad(0) + pad(1);
    }

    public int a_8() {
        Object item = d() >= 0 && d() < j() ? model.a(d()) : null;
        return a_11().a_6().a_2(String.valueOf(item) + " v") + pad(2) + pad(3) + 4;
    }

    public void a(e g) {
        Object item = d() >= 0 && d() < j() ? model.a(d()) : "";
        g.a(String.valueOf(item) + " v", x + inset(2) + 2, y + inset(0) + 2);
    }

    public void b(int keyCode) {
        if (h.a().b_5(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            open();
        } else if (a_7() != null) {
            a_7().moveFocus(this, keyCode);
        }
    }

    public void b(int x, int y) {
        open();
    }

    private void open() {
        if (show("", a_13())) {
            tell(listeners);
        }
        v_2();
    }
}
