/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** The drawing surface TileRenderer paints on: the Graphics is one. */
interface Canvas {
    void setPaint(int colour);

    void fillRect(int x, int y, int width, int height, byte alpha);

    void drawTexture(Texture texture, int x, int y);

    void drawRegion(int colour1, int colour2, int x, int y, int width, int height, boolean horizontal);

    void drawScaled(int colour1, int colour2, int x, int y, int width, int height, float relX, float relY,
            float relSize);
}
