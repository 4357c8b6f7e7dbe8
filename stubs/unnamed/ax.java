/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A plain line border. */
public class ax {
    final int thickness;
    final int colour;

    private ax(int thickness, int colour) {
        this.thickness = thickness;
        this.colour = colour;
    }

    public static ax a(int thickness, int colour) {
        return new ax(thickness, colour);
    }
}
