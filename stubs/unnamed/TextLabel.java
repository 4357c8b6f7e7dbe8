/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class TextLabel extends bl {
    public TextLabel() {
    }

    public TextLabel(String text) {
        super(text);
    }

    public void setText(String text) {
        b(text);
    }

    public void setPreferredHeight(int height) {
        k(height);
    }

    public af getStyle() {
        return a_11();
    }
}
