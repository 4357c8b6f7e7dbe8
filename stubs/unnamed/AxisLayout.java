/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class AxisLayout extends bb {
    public AxisLayout(int axis) {
        super(axis);
    }
}
