/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Box layout: children one after another along the x (1) or y (2) axis, at their preferred sizes. */
public class BoxLayout extends Layout {
    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    void layout(Container parent) {
        int[] box = parent.inner();
        int at = axis == 1 ? box[0] : box[1];
        for (int n = 0; n < parent.kids.size(); n++) {
            Component child = parent.getComponentAt(n);
            if (axis == 1) {
                int width = Math.max(0, Math.min(child.outerWidth(), box[0] + box[2] - at));
                child.setBounds(at, box[1], width, box[3]);
                at += width;
            } else {
                child.setBounds(box[0], at, box[2], 0);
                int height = child.outerHeight();
                if (!parent.scrollable) {
                    height = Math.max(0, Math.min(height, box[1] + box[3] - at));
                }
                child.height = height;
                at += height;
            }
        }
    }

    int height(Container parent) {
        int[] box = parent.inner();
        int total = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            Component child = parent.getComponentAt(n);
            if (axis == 2) {
                child.width = box[2];
                total += child.outerHeight();
            } else {
                total = Math.max(total, child.outerHeight());
            }
        }
        return total;
    }

    int width(Container parent) {
        if (axis == 2) {
            return super.width(parent);
        }
        int total = 0;
        for (int n = 0; n < parent.kids.size(); n++) {
            total += parent.getComponentAt(n).outerWidth();
        }
        return total;
    }
}
