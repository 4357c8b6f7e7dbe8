/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Style: colours, font, border, padding and margin, and the background it gives TileRenderer. */
public class Style implements TileInfo {
    int fg;
    int bg = 0xffffff;
    byte transparency = -1;
    Font font;
    boolean fontSet;
    Border border;
    final int[] padding = new int[4];
    final int[] margin = new int[4];
    private Texture texture;

    Style() {
    }

    Style(Style other) {
        fg = other.fg;
        bg = other.bg;
        transparency = other.transparency;
        font = other.font;
        border = other.border;
        System.arraycopy(other.padding, 0, padding, 0, 4);
        System.arraycopy(other.margin, 0, margin, 0, 4);
    }

    public void setFgColor(int colour) {
        fg = colour;
    }

    public void setBgColor(int colour) {
        bg = colour;
    }

    public void setFont(Font font) {
        this.font = font;
        fontSet = true;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

    /** Padding: top, bottom, left, right. */
    public void setPadding(int top, int bottom, int left, int right) {
        padding[0] = top;
        padding[1] = bottom;
        padding[2] = left;
        padding[3] = right;
    }

    /** Margin: top, bottom, left, right. */
    public void setMargin(int top, int bottom, int left, int right) {
        margin[0] = top;
        margin[1] = bottom;
        margin[2] = left;
        margin[3] = right;
    }

    public int getBgColor() {
        return bg;
    }

    public int getFgColor() {
        return fg;
    }

    public Font getFont() {
        return font;
    }

    public int getPadding(int side) {
        return padding[side];
    }

    public int getMargin(int side) {
        return margin[side];
    }

    public Texture getTexture() {
        return texture;
    }

    public void setTexture(Texture texture, boolean scaled) {
        this.texture = texture;
    }

    /** Mode 0: a plain fill with the background colour and transparency. */
    public int getMode() {
        return 0;
    }

    public int getAlignment() {
        return 0;
    }

    public int getPaint() {
        return bg;
    }

    public byte getFillStyle() {
        return transparency;
    }

    public int getSrcX() {
        return bg;
    }

    public int getSrcY() {
        return bg;
    }

    public float getScaleX() {
        return 0.5f;
    }

    public float getScaleY() {
        return 0.5f;
    }

    public float getAlpha() {
        return 1f;
    }
}
