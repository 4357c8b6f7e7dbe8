/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public interface TextChangeListener extends DataChangedListener {
    void textChanged(int type, int index);

    default void dataChanged(int type, int index) {
        textChanged(type, index);
    }
}
