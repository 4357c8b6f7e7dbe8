/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class ListenerList extends bx implements ScrollView {
    public void addChange(TextSizeItem listener) {
        a(listener);
    }

    public void removeChange(TextSizeItem listener) {
        b(listener);
    }

    public void addSelection(SelectionListener listener) {
        a(listener);
    }

    public void removeSelection(SelectionListener listener) {
        b(listener);
    }

    public void fireSelection(int oldIndex, int newIndex) {
        b(oldIndex, newIndex);
    }

    /** Back to the top: every change listener hears that all its data changed. */
    public void scrollTo(int x, int y) {
        a(0, 0);
    }
}
