/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public interface SelectionListener {
    void selectionChanged(int oldIndex, int newIndex);
}
