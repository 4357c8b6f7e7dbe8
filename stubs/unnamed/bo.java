/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Border layout: North and South at their preferred heights, West and East at their widths, Center takes the rest. */
public class bo extends bh {
    public bo() {
    }

    void layout(c parent) {
        int[] box = parent.inner();
        int top = box[1];
        int bottom = box[1] + box[3];
        int left = box[0];
        int right = box[0] + box[2];
        u north = parent.at("North");
        u south = parent.at("South");
        u west = parent.at("West");
        u east = parent.at("East");
        u center = parent.at("Center");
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

    int height(c parent) {
        int middle = 0;
        String[] sides = {"West", "East", "Center"};
        for (int n = 0; n < sides.length; n++) {
            u child = parent.at(sides[n]);
            middle = Math.max(middle, child == null ? 0 : child.outerHeight());
        }
        u north = parent.at("North");
        u south = parent.at("South");
        return middle + (north == null ? 0 : north.outerHeight()) + (south == null ? 0 : south.outerHeight());
    }
}
