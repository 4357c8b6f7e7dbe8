/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** Container: children placed by its layout, optionally scrolled vertically. */
public class Container extends Component {
    final Vector kids = new Vector();
    private final Vector places = new Vector();
    Layout layout;
    boolean scrollable;
    int scrollY;

    public Container() {
        this(new BoxLayout(2));
    }

    public Container(Layout layout) {
        this.layout = layout;
        setUIID("Container");
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component child) {
        addComponent(kids.size(), child);
    }

    /** Adds with a border-layout place: "North", "South", "Center", "East" or "West". */
    public void addComponent(Object place, Component child) {
        addComponent(child);
        places.setElementAt(place, kids.size() - 1);
    }

    public void addComponent(int index, Component child) {
        if (child.parent != null) {
            child.parent.removeComponent(child);
        }
        kids.insertElementAt(child, index);
        places.insertElementAt("", index);
        child.parent = this;
    }

    public boolean contains(Component child) {
        return kids.contains(child);
    }

    public void removeComponent(Component child) {
        int index = kids.indexOf(child);
        if (index >= 0) {
            kids.removeElementAt(index);
            places.removeElementAt(index);
            child.parent = null;
        }
    }

    public Component getComponentAt(int index) {
        return (Component) kids.elementAt(index);
    }

    public void removeAll() {
        while (!kids.isEmpty()) {
            removeComponent(getComponentAt(0));
        }
    }

    /** Lays the children out again, and initialises those that are new. */
    public void revalidate() {
        layoutTree();
        if (initTree()) {
            layoutTree();
        }
        repaint();
    }

    public void d(boolean on) {
    }

    public void m(boolean on) {
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    protected void setScrollY(int y) {
        scrollY = Math.max(0, Math.min(y, contentHeight() - height));
        repaint();
    }

    public int getScrollY() {
        return scrollY;
    }

    public Size getContentSize() {
        return new Size(width, contentHeight());
    }

    int contentHeight() {
        return layout.height(this) + inset(0) + inset(1);
    }

    int preferredHeight() {
        return layout.height(this) + pad(0) + pad(1);
    }

    public int getPreferredWidth() {
        return layout.width(this) + pad(2) + pad(3);
    }

    Component at(String place) {
        int index = places.indexOf(place);
        return index < 0 ? null : getComponentAt(index);
    }

    /** The inner box for the children: x, y, width, height. */
    int[] inner() {
        return new int[] {inset(2), inset(0), width - inset(2) - inset(3), height - inset(0) - inset(1)};
    }

    void layoutTree() {
        layout.layout(this);
        for (int n = 0; n < kids.size(); n++) {
            if (getComponentAt(n) instanceof Container) {
                ((Container) getComponentAt(n)).layoutTree();
            }
        }
    }

    boolean initTree() {
        boolean any = false;
        for (int n = 0; n < kids.size(); n++) {
            Component child = getComponentAt(n);
            if (!child.inited) {
                child.inited = true;
                child.initComponent();
                any = true;
            }
            if (child instanceof Container) {
                any |= ((Container) child).initTree();
            }
        }
        return any;
    }

    void refreshTheme() {
        super.refreshTheme();
        for (int n = 0; n < kids.size(); n++) {
            getComponentAt(n).refreshTheme();
        }
    }

    /** The deepest visible component at an absolute point. */
    Component at(int px, int py) {
        for (int n = kids.size() - 1; n >= 0; n--) {
            Component child = getComponentAt(n);
            if (child.visible && child.contains(px, py)) {
                return child instanceof Container ? ((Container) child).at(px, py) : child;
            }
        }
        return this;
    }

    void focusables(Vector found) {
        for (int n = 0; n < kids.size(); n++) {
            Component child = getComponentAt(n);
            if (child.visible && child.focusable) {
                found.addElement(child);
            }
            if (child instanceof Container && child.visible) {
                ((Container) child).focusables(found);
            }
        }
    }

    public void paint(Graphics g) {
        javax.microedition.lcdui.Graphics lg = g.g;
        lg.translate(x, y - scrollY);
        for (int n = 0; n < kids.size(); n++) {
            getComponentAt(n).paintAll(g);
        }
        lg.translate(-x, scrollY - y);
    }
}
