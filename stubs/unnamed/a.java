/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Data-changed listener: type 0 means everything changed, otherwise only the row index. */
public interface a extends TextSizeItem {
    void a(int type, int index);
}
