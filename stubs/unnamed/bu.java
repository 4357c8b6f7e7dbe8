/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List: rows drawn by its renderer, UP/DOWN move the selection; FIRE or a tap picks a row of a popup. */
public class bu extends u {
    aj model = new ArrayModel(new Object[0]);
    private y renderer = new y();
    bp popup;
    private int top;

    public bu() {
        a_10("List");
        j(true);
    }

    public void a(aj model) {
        this.model = model;
    }

    public void a(y renderer) {
        this.renderer = renderer;
    }

    public void a(int index, boolean scroll) {
        model.d(index);
        v_2();
    }

    public int d() {
        return model.d();
    }

    public int j() {
        return model.c();
    }

    public void o(boolean on) {
    }

    int rowHeight() {
        return a_11().a_6().a_3() + 4;
    }

    int preferredHeight() {
        return Math.min(Math.max(1, j()), 6) * rowHeight() + pad(0) + pad(1);
    }

    public void a(e g) {
        int rowHeight = rowHeight();
        int rows = Math.max(1, (height - inset(0) - inset(1)) / rowHeight);
        int selected = d();
        if (selected >= 0 && selected < top) {
            top = selected;
        } else if (selected >= top + rows) {
            top = selected - rows + 1;
        }
        af normal = baseStyle();
        af chosen = i.a().style(uiid, true);
        for (int n = top; n < Math.min(j(), top + rows); n++) {
            int rowTop = y + inset(0) + (n - top) * rowHeight;
            af style = n == selected ? chosen : normal;
            g.a(style.bg);
            g.d(x + inset(2), rowTop, width - inset(2) - inset(3), rowHeight);
            g.a(style.a_6());
            g.a(style.fg);
            renderer.a(g, model.a(n), x + inset(2) + 2, rowTop + 2);
        }
    }

    public void b(int keyCode) {
        int action = h.a().b_5(keyCode);
        if (action == javax.microedition.lcdui.Canvas.DOWN && d() < j() - 1) {
            a(d() + 1, true);
        } else if (action == javax.microedition.lcdui.Canvas.UP && d() > 0) {
            a(d() - 1, true);
        } else if (action == javax.microedition.lcdui.Canvas.FIRE) {
            pick();
        } else {
            super.b(keyCode);
        }
    }

    public void b(int px, int py) {
        int row = top + (py - x() - inset(0)) / rowHeight();
        if (row >= 0 && row < j()) {
            a(row, true);
            pick();
        }
    }

    private void pick() {
        if (popup != null && d() >= 0) {
            popup.picked = true;
            popup.G();
        }
    }

    /** Shows the list as a popup dialog; true when a row was picked. */
    static boolean show(String title, bu list) {
        bp dialog = new bp(title);
        dialog.e(false);
        dialog.a(new bo());
        dialog.a("Center", list);
        dialog.g(new ae("Cancel"));
        dialog.setFocus(list);
        list.popup = dialog;
        dialog.a("Center", true);
        return dialog.picked;
    }

    /** A popup list of the items; the one picked, or null. */
    static Object pick(String title, Object[] items) {
        bu list = new bu();
        list.a(new ArrayModel(items));
        return show(title, list) ? items[list.d()] : null;
    }
}

/** A list model over an array. */
class ArrayModel implements aj {
    private final Object[] items;
    private int selected;

    ArrayModel(Object[] items) {
        this.items = items;
    }

    public Object a(int index) {
        return items[index];
    }

    public int c() {
        return items.length;
    }

    public int d() {
        return selected;
    }

    public void d(int index) {
        selected = index;
    }

    public void a(a listener) {
    }

    public void b(a listener) {
    }

    public void a(al listener) {
    }

    public void b(al listener) {
    }
}
