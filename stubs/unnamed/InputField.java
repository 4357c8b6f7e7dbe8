/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class InputField extends bc {
    public InputField() {
        super("");
    }

    public void setText(String text) {
        b(text);
    }

    public void setConstraint(int constraint) {
        e(constraint);
    }

    /** The cursor stays at the end of the text. */
    public void setCursorPosition(int position) {
    }

    public void refresh() {
        v_2();
    }

    public void addChangeListener(TextChangeListener listener) {
        listeners.addElement(listener);
    }

    public void setFocusDown(u next) {
        focusDown = next;
    }

    public void setFocusUp(u next) {
        focusUp = next;
    }

    public void a_15(int keyCode) {
        keyPressed(keyCode);
    }

    public void b(int keyCode) {
        keyReleased(keyCode);
    }

    public void c(int keyCode) {
        keyRepeated(keyCode);
    }

    public void keyPressed(int keyCode) {
        super.a_15(keyCode);
    }

    public void keyReleased(int keyCode) {
        super.b(keyCode);
    }

    public void keyRepeated(int keyCode) {
        super.c(keyCode);
    }
}
