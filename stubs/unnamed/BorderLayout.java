/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Border layout: North and South at their preferred heights, West and East at their widths, Center takes the rest. */
public class BorderLayout extends Layout {
    public BorderLayout() {
    }

    void layout(Container parent) {
        int[] box = parent.inner();
        int top = box[1];
        int bottom = box[1] + box[3];
        int left = box[0];
        int right = box[0] + box[2];
        Component north = parent.at("North");
        Component south = parent.at("South");
        Component west = parent.at("West");
        Component east = parent.at("East");
        Component center = parent.at("Center");
        if (north != null) {
            north.setBounds(left, top, right - left, 0);
            north.height = north.outerHeight();
            top += north.height;
        }
        if (south != null) {
            south.setBounds(left, 0, right - left, 0);
            int height = south.outerHeight();
            bottom -= height;
            south.setBounds(left, bottom, right - left, height);
        }
        if (west != null) {
            int width = west.outerWidth();
            west.setBounds(left, top, width, bottom - top);
            left += width;
        }
        if (east != null) {
            int width = east.outerWidth();
            east.setBounds(right - width, top, width, bottom - top);
            right -= width;
        }
        if (center != null) {
            center.setBounds(left, top, right - left, Math.max(0, bottom - top));
        }
    }

    int height(Container parent) {
        int middle = 0;
        String[] sides = {"West", "East", "Center"};
        for (int n = 0; n < sides.length; n++) {
            Component child = parent.at(sides[n]);
            middle = Math.max(middle, child == null ? 0 : child.outerHeight());
        }
        Component north = parent.at("North");
        Component south = parent.at("South");
        return middle + (north == null ? 0 : north.outerHeight()) + (south == null ? 0 : south.outerHeight());
    }
}
