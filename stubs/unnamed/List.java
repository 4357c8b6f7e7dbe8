/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List: rows drawn by its renderer, UP/DOWN move the selection; FIRE or a tap picks a row of a popup. */
public class List extends Component {
    ListModel model = new ArrayModel(new Object[0]);
    private ListCellRenderer renderer = new ListCellRenderer();
    Dialog popup;
    private int top;

    public List() {
        setUIID("List");
        setFocusable(true);
    }

    public void setModel(ListModel model) {
        this.model = model;
    }

    public void setRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    public void setSelectedIndex(int index, boolean scroll) {
        model.setSelectedIndex(index);
        repaint();
    }

    public int getSelectedIndex() {
        return model.getSelectedIndex();
    }

    public int size() {
        return model.getSize();
    }

    public void o(boolean on) {
    }

    int rowHeight() {
        return getStyle().getFont().getHeight() + 4;
    }

    int preferredHeight() {
        return Math.min(Math.max(1, size()), 6) * rowHeight() + pad(0) + pad(1);
    }

    public void paint(Graphics g) {
        int rowHeight = rowHeight();
        int rows = Math.max(1, (height - inset(0) - inset(1)) / rowHeight);
        int selected = getSelectedIndex();
        if (selected >= 0 && selected < top) {
            top = selected;
        } else if (selected >= top + rows) {
            top = selected - rows + 1;
        }
        Style normal = baseStyle();
        Style chosen = UIManager.getInstance().style(uiid, true);
        for (int n = top; n < Math.min(size(), top + rows); n++) {
            int rowTop = y + inset(0) + (n - top) * rowHeight;
            Style style = n == selected ? chosen : normal;
            g.setColor(style.bg);
            g.fillRect(x + inset(2), rowTop, width - inset(2) - inset(3), rowHeight);
            g.setFont(style.getFont());
            g.setColor(style.fg);
            renderer.a(g, model.getItemAt(n), x + inset(2) + 2, rowTop + 2);
        }
    }

    public void keyReleased(int keyCode) {
        int action = DisplayManager.getInstance().getGameAction(keyCode);
        if (action == javax.microedition.lcdui.Canvas.DOWN && getSelectedIndex() < size() - 1) {
            setSelectedIndex(getSelectedIndex() + 1, true);
        } else if (action == javax.microedition.lcdui.Canvas.UP && getSelectedIndex() > 0) {
            setSelectedIndex(getSelectedIndex() - 1, true);
        } else if (action == javax.microedition.lcdui.Canvas.FIRE) {
            pick();
        } else {
            super.keyReleased(keyCode);
        }
    }

    public void pointerReleased(int px, int py) {
        int row = top + (py - getAbsoluteY() - inset(0)) / rowHeight();
        if (row >= 0 && row < size()) {
            setSelectedIndex(row, true);
            pick();
        }
    }

    private void pick() {
        if (popup != null && getSelectedIndex() >= 0) {
            popup.picked = true;
            popup.dispose();
        }
    }

    /** Shows the list as a popup dialog; true when a row was picked. */
    static boolean show(String title, List list) {
        Dialog dialog = new Dialog(title);
        dialog.setScrollable(false);
        dialog.setLayout(new BorderLayout());
        dialog.addComponent("Center", list);
        dialog.addCommand(new Command("Cancel"));
        dialog.setFocus(list);
        list.popup = dialog;
        dialog.show("Center", true);
        return dialog.picked;
    }

    /** A popup list of the items; the one picked, or null. */
    static Object pick(String title, Object[] items) {
        List list = new List();
        list.setModel(new ArrayModel(items));
        return show(title, list) ? items[list.getSelectedIndex()] : null;
    }
}

/** A list model over an array. */
class ArrayModel implements ListModel {
    private final Object[] items;
    private int selected;

    ArrayModel(Object[] items) {
        this.items = items;
    }

    public Object getItemAt(int index) {
        return items[index];
    }

    public int getSize() {
        return items.length;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setSelectedIndex(int index) {
        selected = index;
    }

    public void addDataChangedListener(DataChangedListener listener) {
    }

    public void removeDataChangedListener(DataChangedListener listener) {
    }

    public void addSelectionListener(ListSelectionListener listener) {
    }

    public void removeSelectionListener(ListSelectionListener listener) {
    }
}
