/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** A font. */
public class aa {
    final javax.microedition.lcdui.Font font;

    aa(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public int a_3() {
        return font.getHeight();
    }

    public int a_2(String text) {
        return font.stringWidth(text == null ? "" : text);
    }

    public int a(char ch) {
        return font.charWidth(ch);
    }
}
