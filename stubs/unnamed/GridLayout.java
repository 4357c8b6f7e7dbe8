/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Grid layout: rows by columns of equal cells. */
public class GridLayout extends Layout {
    private final int rows;
    private final int columns;

    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    void layout(Container parent) {
        int[] box = parent.inner();
        int width = box[2] / columns;
        int height = box[3] / rows;
        for (int n = 0; n < parent.kids.size(); n++) {
            parent.getComponentAt(n).setBounds(box[0] + (n % columns) * width, box[1] + (n / columns) * height, width, height);
        }
    }

    int height(Container parent) {
        int tallest = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            tallest = Math.max(tallest, parent.getComponentAt(n).outerHeight());
        }
        return tallest * rows;
    }
}
