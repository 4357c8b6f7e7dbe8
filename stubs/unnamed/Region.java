/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

class Region {
    private final int x;
    private final int y;
    private final Size size;

    Region(int x, int y, Size size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    Size getSize() {
        return size;
    }
}
