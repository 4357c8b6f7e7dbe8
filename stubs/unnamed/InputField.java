/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class InputField extends TextField {
    public InputField() {
        super("");
    }

    /** The cursor stays at the end of the text. */
    public void setCursorPosition(int position) {
    }

    public void refresh() {
        repaint();
    }

    public void addChangeListener(TextChangeListener listener) {
        listeners.addElement(listener);
    }

    public void setFocusDown(Component next) {
        focusDown = next;
    }

    public void setFocusUp(Component next) {
        focusUp = next;
    }
}
