/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Layout: places a container's children in its inner box. */
public abstract class bh {
    abstract void layout(c parent);

    /** The children's preferred height. */
    abstract int height(c parent);

    int width(c parent) {
        int widest = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            widest = Math.max(widest, parent.a(n).outerWidth());
        }
        return widest;
    }
}
