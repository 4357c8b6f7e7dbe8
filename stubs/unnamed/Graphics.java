/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Graphics: draws on an lcdui Graphics. */
public class Graphics implements Canvas {
    final javax.microedition.lcdui.Graphics g;

    Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    public void setColor(int colour) {
        g.setColor(colour);
    }

    public void setFont(Font font) {
        g.setFont(font.font);
    }

    public void drawString(String text, int x, int y) {
        g.drawString(text == null ? "" : text, x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
    }

    /** Sets the clip. */
    public void setClip(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }

    public void fillRect(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    /** The outline of the box, one pixel wide. */
    public void drawRect(int x, int y, int width, int height) {
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void setPaint(int colour) {
        g.setColor(colour);
    }

    /** Alpha 0 draws nothing, 255 (-1) is opaque, anything between is blended. */
    public void fillRect(int x, int y, int width, int height, byte alpha) {
        if (alpha == -1) {
            g.fillRect(x, y, width, height);
        } else if (alpha != 0) {
            int[] row = new int[width];
            int argb = ((alpha & 0xff) << 24) | (g.getColor() & 0xffffff);
            for (int n = 0; n < width; n++) {
                row[n] = argb;
            }
            for (int n = 0; n < height; n++) {
                g.drawRGB(row, 0, width, x, y + n, width, 1, true);
            }
        }
    }

    public void drawTexture(Texture texture, int x, int y) {
        g.drawImage(texture.image, x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
    }

    /** Linear gradient from colour1 to colour2, left to right or top to bottom. */
    public void drawRegion(int colour1, int colour2, int x, int y, int width, int height, boolean horizontal) {
        int steps = horizontal ? width : height;
        for (int n = 0; n < steps; n++) {
            g.setColor(mix(colour1, colour2, n, steps));
            if (horizontal) {
                g.drawLine(x + n, y, x + n, y + height - 1);
            } else {
                g.drawLine(x, y + n, x + width - 1, y + n);
            }
        }
    }

    /**
     * Radial gradient: colour2 at the edge, colour1 at the centre (relX, relY of the box), over a
     * radius of relSize times the box's larger side.
     */
    public void drawScaled(int colour1, int colour2, int x, int y, int width, int height, float relX, float relY,
            float relSize) {
        g.setColor(colour2);
        g.fillRect(x, y, width, height);
        int cx = x + (int) (width * relX);
        int cy = y + (int) (height * relY);
        int radius = Math.max(1, (int) (Math.max(width, height) * relSize));
        for (int r = radius; r > 0; r--) {
            g.setColor(mix(colour1, colour2, r, radius));
            g.fillArc(cx - r, cy - r, 2 * r, 2 * r, 0, 360);
        }
    }

    private static int mix(int colour1, int colour2, int step, int steps) {
        int result = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int c1 = (colour1 >> shift) & 0xff;
            int c2 = (colour2 >> shift) & 0xff;
            result |= (c1 + (c2 - c1) * step / Math.max(1, steps)) << shift;
        }
        return result;
    }
}
