/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class Panel extends Container {
    public Panel() {
    }
}
