/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class TextLabel extends Label {
    public TextLabel() {
    }

    public TextLabel(String text) {
        super(text);
    }
}
