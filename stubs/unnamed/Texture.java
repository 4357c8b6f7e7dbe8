/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import javax.microedition.lcdui.Image;

/** An image that can be drawn on and scaled. */
class Texture {
    final Image image;

    Texture(Image image) {
        this.image = image;
    }

    static Texture create(int width, int height) {
        return new Texture(Image.createImage(width, height));
    }

    int getWidth() {
        return image.getWidth();
    }

    int getHeight() {
        return image.getHeight();
    }

    Canvas getCanvas() {
        return new Graphics(image.getGraphics());
    }

    /** Nearest-neighbour copy at the given size. */
    Texture scaled(int width, int height) {
        int w = getWidth();
        int h = getHeight();
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] target = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                target[y * width + x] = source[(y * h / height) * w + x * w / width];
            }
        }
        return new Texture(Image.createRGBImage(target, width, height, true));
    }
}
