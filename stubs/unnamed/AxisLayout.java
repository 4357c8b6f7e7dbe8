/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class AxisLayout extends BoxLayout {
    public AxisLayout(int axis) {
        super(axis);
    }
}
