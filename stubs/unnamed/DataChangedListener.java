/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Data-changed listener: type 0 means everything changed, otherwise only the row index. */
public interface DataChangedListener extends TextSizeItem {
    void dataChanged(int type, int index);
}
