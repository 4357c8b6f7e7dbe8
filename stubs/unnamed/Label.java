/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Label: one line of text; highlighted or focused, it takes its selected style. */
public class Label extends Component {
    String text;
    int alignment;
    private boolean highlighted;
    private Style selected;

    public Label() {
        this("");
    }

    public Label(String text) {
        this.text = text == null ? "" : text;
        setUIID("Label");
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        repaint();
    }

    public Style getSelectedStyle() {
        if (selected == null) {
            selected = UIManager.getInstance().style(uiid, true);
        }
        return selected;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        repaint();
    }

    public Style getStyle() {
        return highlighted || hasFocus() ? getSelectedStyle() : baseStyle();
    }

    void refreshTheme() {
        super.refreshTheme();
        if (selected != null && !selected.fontSet) {
            selected.font = UIManager.getInstance().getComponentStyle(uiid).font;
        }
    }

    /** The text as shown. */
    String label() {
        return text;
    }

    public int getPreferredWidth() {
        return getStyle().getFont().stringWidth(label()) + pad(2) + pad(3);
    }

    public void paint(Graphics g) {
        Font font = getStyle().getFont();
        int left = alignment == 4 ? x + (width - font.stringWidth(label())) / 2 : x + inset(2);
        int top = y + inset(0) + Math.max(0, (height - inset(0) - inset(1) - font.getHeight()) / 2);
        g.drawString(label(), left, top);
    }
}
