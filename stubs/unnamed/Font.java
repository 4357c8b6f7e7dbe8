/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A font. */
public class Font {
    final javax.microedition.lcdui.Font font;

    Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text == null ? "" : text);
    }

    public int charWidth(char ch) {
        return font.charWidth(ch);
    }
}
