/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class BoxLayout extends bb {
    public BoxLayout(int axis) {
        super(axis);
    }
}
