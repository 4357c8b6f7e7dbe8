/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List cell renderer: draws the item's text. */
public class y {
    public y() {
    }

    void a(e g, Object item, int x, int top) {
        g.a(String.valueOf(item), x, top);
    }
}
