/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Container: children placed by its layout, optionally scrolled vertically. */
public class c extends u {
    final Vector kids = new Vector();
    private final Vector places = new Vector();
    bh layout;
    boolean scrollable;
    int scrollY;

    public c() {
        this(new bb(2));
    }

    public c(bh layout) {
        this.layout = layout;
        a_10("Container");
    }

    public void a(bh layout) {
        this.layout = layout;
    }

    public void setLayout(bh layout) {
        a(layout);
    }

    public void a_17(u child) {
        a_9(kids.size(), child);
    }

    public void addComponent(u child) {
        a_17(child);
    }

    /** Adds with a border-layout place: "North", "South", "Center", "East" or "West". */
    public void a(Object place, u child) {
        a_17(child);
        places.setElementAt(place, kids.size() - 1);
    }

    public void a_9(int index, u child) {
        if (child.parent != null) {
            child.parent.b(child);
        }
        kids.insertElementAt(child, index);
        places.insertElementAt("", index);
        child.parent = this;
    }

    public boolean a(u child) {
        return kids.contains(child);
    }

    public void b(u child) {
        int index = kids.indexOf(child);
        if (index >= 0) {
            kids.removeElementAt(index);
            places.removeElementAt(index);
            child.parent = null;
        }
    }

    public u a(int index) {
        return (u) kids.elementAt(index);
    }

    public void n_2() {
        while (!kids.isEmpty()) {
            b(a(0));
        }
    }

    /** Lays the children out again, and initialises those that are new. */
    public void o_2() {
        layoutTree();
        if (initTree()) {
            layoutTree();
        }
        v_2();
    }

    public void d(boolean on) {
    }

    public void m(boolean on) {
    }

    public void e(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setScrollable(boolean scrollable) {
        e(scrollable);
    }

    protected void n(int y) {
        scrollY = Math.max(0, Math.min(y, contentHeight() - height));
        v_2();
    }

    public int A() {
        return scrollY;
    }

    public Size e() {
        return new Size(width, contentHeight());
    }

    int contentHeight() {
        return layout.height(this) + inset(0) + inset(1);
    }

    int preferredHeight() {
        return layout.height(this) + pad(0) + pad(1);
    }

    public int a_8() {
        return layout.width(this) + pad(2) + pad(3);
    }

    u at(String place) {
        int index = places.indexOf(place);
        return index < 0 ? null : a(index);
    }

    /** The inner box for the children: x, y, width, height. */
    int[] inner() {
        return new int[] {inset(2), inset(0), width - inset(2) - inset(3), height - inset(0) - inset(1)};
    }

    void layoutTree() {
        layout.layout(this);
        for (int n = 0; n < kids.size(); n++) {
            if (a(n) instanceof c) {
                ((c) a(n)).layoutTree();
            }
        }
    }

    boolean initTree() {
        boolean any = false;
        for (int n = 0; n < kids.size(); n++) {
            u child = a(n);
            if (!child.inited) {
                child.inited = true;
                child.a_14();
                any = true;
            }
            if (child instanceof c) {
                any |= ((c) child).initTree();
            }
        }
        return any;
    }

    void refreshTheme() {
        super.refreshTheme();
        for (int n = 0; n < kids.size(); n++) {
            a(n).refreshTheme();
        }
    }

    /** The deepest visible component at an absolute point. */
    u at(int px, int py) {
        for (int n = kids.size() - 1; n >= 0; n--) {
            u child = a(n);
            if (child.visible && child.contains(px, py)) {
                return child instanceof c ? ((c) child).at(px, py) : child;
            }
        }
        return this;
    }

    void focusables(Vector found) {
        for (int n = 0; n < kids.size(); n++) {
            u child = a(n);
            if (child.visible && child.focusable) {
                found.addElement(child);
            }
            if (child instanceof c && child.visible) {
                ((c) child).focusables(found);
            }
        }
    }

    public void a(e g) {
        Graphics lg = g.g;
        lg.translate(x, y - scrollY);
        for (int n = 0; n < kids.size(); n++) {
            a(n).paintAll(g);
        }
        lg.translate(-x, scrollY - y);
    }
}
