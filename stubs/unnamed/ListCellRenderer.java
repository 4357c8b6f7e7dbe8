/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List cell renderer: draws the item's text. */
public class ListCellRenderer {
    public ListCellRenderer() {
    }

    void a(Graphics g, Object item, int x, int top) {
        g.drawString(String.valueOf(item), x, top);
    }
}
