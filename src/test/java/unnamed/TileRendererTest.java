/*
 * Tests TileRenderer against Host, a minimal GameContext that hands out one style and keeps the
 * last Size set. render() paints a renderer into a fresh image of the given size, over a region at
 * 0,0 covering it, and returns the ARGB pixels in row order. One test checks that a shared
 * stretched texture still scales from its original across boxes of different sizes; the other
 * checks how tap events set and clear the host's size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TileRendererTest {
    private static int[] render(TileRenderer renderer, int width, int height) {
        Image image = Image.createImage(width, height);
        renderer.render(new Graphics(image.getGraphics()), new Region(0, 0, new Size(width, height)));
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** The box a renderer paints for, keeping the size the renderer last set. */
    private static final class Host implements GameContext {
        private final Form screen = new Form();
        private final TileInfo style;
        /**
         * Null until the renderer sets it, and set back to null by a press.
         */
        private Size size;

        Host(TileInfo style) {
            this.style = style;
        }

        public Form getScreen() {
            return screen;
        }

        public void setSize(Size size) {
            this.size = size;
        }

        public TileInfo getDefaultTileInfo() {
            return style;
        }

        /**
         * Returns false, so the renderer is told not to cache textures.
         */
        public boolean isTextureCacheEnabled() {
            return false;
        }
    }

    private static PointerEvent event(final boolean pressed, final int coordinate) {
        return new PointerEvent() {
            public boolean isPressed() {
                return pressed;
            }

            public int getCoordinate() {
                return coordinate;
            }
        };
    }

    @Test
    public void aSharedStretchedTextureIsScaledFromTheOriginalInEveryBox() throws Exception {
        Ui.start();
        int[] colours = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff};
        // A style in mode 1 (stretched texture), as a host hands out its default to every box.
        Style shared = new Style() {
            public int getMode() {
                return 1;
            }
        };
        shared.setTexture(new Texture(Image.createRGBImage(colours, 2, 2, false)), false);
        Host host = new Host(shared);
        // The 1 by 1 render runs first, so the 4 by 4 render comes after the shared style was used
        // for a smaller box; its corners must still match the 2 by 2 original, red at pixel 0 and
        // white at pixel 15.
        render(new TileRenderer(host), 1, 1);
        int[] pixels = render(new TileRenderer(host), 4, 4);
        assertEquals(0xffff0000, pixels[0]);
        assertEquals(0xffffffff, pixels[15]);
    }

    @Test
    public void aTapSizesTheBoxAtItsCoordinateAndAPressClearsTheSize() throws Exception {
        Ui.start();
        Host host = new Host(null);
        TileRenderer renderer = new TileRenderer(host);
        // A release (not pressed) at coordinate 7 sets a 7 by 7 size; the press that follows
        // clears it to null.
        renderer.onTap(event(false, 7));
        assertEquals(7, host.size.getWidth());
        assertEquals(7, host.size.getHeight());
        renderer.onTap(event(true, 3));
        assertNull(host.size);
    }
}
