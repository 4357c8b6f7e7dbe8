/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Layout: places a container's children in its inner box. */
public abstract class Layout {
    abstract void layout(Container parent);

    /** The children's preferred height. */
    abstract int height(Container parent);

    int width(Container parent) {
        int widest = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            widest = Math.max(widest, parent.getComponentAt(n).outerWidth());
        }
        return widest;
    }
}
