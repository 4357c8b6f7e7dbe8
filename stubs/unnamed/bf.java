/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Grid layout: rows by columns of equal cells. */
public class bf extends bh {
    private final int rows;
    private final int columns;

    public bf(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    void layout(c parent) {
        int[] box = parent.inner();
        int width = box[2] / columns;
        int height = box[3] / rows;
        for (int n = 0; n < parent.kids.size(); n++) {
            parent.a(n).setBounds(box[0] + (n % columns) * width, box[1] + (n / columns) * height, width, height);
        }
    }

    int height(c parent) {
        int tallest = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            tallest = Math.max(tallest, parent.a(n).outerHeight());
        }
        return tallest * rows;
    }
}
