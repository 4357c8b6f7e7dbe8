/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class CheckItem extends Button {
    private boolean selected;

    public CheckItem(String text) {
        super(text);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    public boolean isSelected() {
        return selected;
    }

    public void applyStyle() {
        setUIID(uiid);
    }

    String label() {
        return (selected ? "[x] " : "[ ] ") + text;
    }

    void fire() {
        selected = !selected;
        super.fire();
    }
}
