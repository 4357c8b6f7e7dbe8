/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class TextBlock extends TextArea {
    public TextBlock(String text) {
        this(text, 1, 20);
    }

    public TextBlock(int rows, int columns) {
        super(rows, columns);
    }

    public TextBlock(String text, int rows, int columns) {
        super(rows, columns);
        setText(text);
    }

    public void setStyleName(String uiid) {
        setUIID(uiid);
    }

    /** Takes its style from the theme again. */
    public void applyStyle() {
        setUIID(uiid);
    }

    public boolean isEditable() {
        return editable;
    }
}
