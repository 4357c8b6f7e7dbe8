/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

/** ComboBox: shows the selected item; FIRE or a tap opens its list as a popup, and a pick tells its action listeners. */
public class ComboBox extends List {
    private final Vector listeners = new Vector();

    public ComboBox() {
        setUIID("ComboBox");
    }

    public ListModel getModel() {
        return model;
    }

    public void addActionListener(ActionListener listener) {
        listeners.addElement(listener);
    }

    protected List createPopupList() {
        List list = new List();
        list.setModel(model);
        return list;
    }

    int preferredHeight() {
        return rowHeight() + pad(0) + pad(1);
    }

    public int getPreferredWidth() {
        Object item = getSelectedIndex() >= 0 && getSelectedIndex() < size() ? model.getItemAt(getSelectedIndex()) : null;
        return getStyle().getFont().stringWidth(String.valueOf(item) + " v") + pad(2) + pad(3) + 4;
    }

    public void paint(Graphics g) {
        Object item = getSelectedIndex() >= 0 && getSelectedIndex() < size() ? model.getItemAt(getSelectedIndex()) : "";
        g.drawString(String.valueOf(item) + " v", x + inset(2) + 2, y + inset(0) + 2);
    }

    public void keyReleased(int keyCode) {
        if (DisplayManager.getInstance().getGameAction(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
            open();
        } else if (getComponentForm() != null) {
            getComponentForm().moveFocus(this, keyCode);
        }
    }

    public void pointerReleased(int x, int y) {
        open();
    }

    private void open() {
        if (show("", createPopupList())) {
            tell(listeners);
        }
        repaint();
    }
}
