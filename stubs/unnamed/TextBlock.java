/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class TextBlock extends q {
    public TextBlock(String text) {
        this(text, 1, 20);
    }

    public TextBlock(int rows, int columns) {
        super(rows, columns);
    }

    public TextBlock(String text, int rows, int columns) {
        super(rows, columns);
        b(text);
    }

    public void setText(String text) {
        b(text);
    }

    public void setEditable(boolean editable) {
        a(editable);
    }

    public void setFocusable(boolean focusable) {
        j(focusable);
    }

    public void setStyleName(String uiid) {
        a_10(uiid);
    }

    /** Takes its style from the theme again. */
    public void applyStyle() {
        a_10(uiid);
    }

    public boolean isEditable() {
        return editable;
    }
}
