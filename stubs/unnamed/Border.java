/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A plain line border. */
public class Border {
    final int thickness;
    final int colour;

    private Border(int thickness, int colour) {
        this.thickness = thickness;
        this.colour = colour;
    }

    public static Border createLineBorder(int thickness, int colour) {
        return new Border(thickness, colour);
    }
}
