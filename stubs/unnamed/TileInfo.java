/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A background description: the Style is one. */
interface TileInfo {
    Texture getTexture();

    void setTexture(Texture texture, boolean scaled);

    int getMode();

    int getAlignment();

    int getPaint();

    byte getFillStyle();

    int getSrcX();

    int getSrcY();

    float getScaleX();

    float getScaleY();

    float getAlpha();
}
