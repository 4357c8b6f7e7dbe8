/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Label: one line of text; highlighted or focused, it takes its selected style. */
public class bl extends u {
    String text;
    int alignment;
    private boolean highlighted;
    private af selected;

    public bl() {
        this("");
    }

    public bl(String text) {
        this.text = text == null ? "" : text;
        a_10("Label");
    }

    public void b(String text) {
        this.text = text == null ? "" : text;
        v_2();
    }

    public af d_5() {
        if (selected == null) {
            selected = i.a().style(uiid, true);
        }
        return selected;
    }

    public void l(boolean highlighted) {
        this.highlighted = highlighted;
        v_2();
    }

    public af a_11() {
        return highlighted || hasFocus() ? d_5() : baseStyle();
    }

    void refreshTheme() {
        super.refreshTheme();
        if (selected != null && !selected.fontSet) {
            selected.font = i.a().a(uiid).font;
        }
    }

    /** The text as shown. */
    String label() {
        return text;
    }

    public int a_8() {
        return a_11().a_6().a_2(label()) + pad(2) + pad(3);
    }

    public void a(e g) {
        aa font = a_11().a_6();
        int left = alignment == 4 ? x + (width - font.a_2(label())) / 2 : x + inset(2);
        int top = y + inset(0) + Math.max(0, (height - inset(0) - inset(1) - font.a_3()) / 2);
        g.a(label(), left, top);
    }
}
