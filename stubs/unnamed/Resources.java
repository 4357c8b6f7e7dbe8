/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Resources: a text file of lines "font NAME FACE STYLE SIZE" (lcdui Font constants) and
 * "THEME UIID key=value ...". Each theme is a Hashtable of "UIID.key" to its value (a font name
 * becomes its font).
 */
public class Resources {
    private final Hashtable fonts = new Hashtable();
    private final Hashtable themes = new Hashtable();

    public static Resources open(String path) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Resource not found: " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;) {
            bytes.write(b);
        }
        in.close();
        Resources resources = new Resources();
        String text = new String(bytes.toByteArray());
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(10, start);
            if (end < 0) {
                end = text.length();
            }
            resources.parse(split(text.substring(start, end).trim(), 32));
            start = end + 1;
        }
        return resources;
    }

    private void parse(String[] words) {
        if (words.length < 2 || words[0].startsWith("#")) {
            return;
        }
        if (words[0].equals("font")) {
            fonts.put(words[1], new Font(javax.microedition.lcdui.Font.getFont(Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    Integer.parseInt(words[4]))));
            return;
        }
        Hashtable theme = (Hashtable) themes.get(words[0]);
        if (theme == null) {
            theme = new Hashtable();
            themes.put(words[0], theme);
        }
        for (int n = 2; n < words.length; n++) {
            String[] pair = split(words[n], 61);
            Object value = pair[0].equals("font") ? fonts.get(pair[1]) : pair[1];
            theme.put(words[1] + "." + pair[0], value);
        }
    }

    static String[] split(String text, int separator) {
        java.util.Vector parts = new java.util.Vector();
        int start = 0;
        for (int end; (end = text.indexOf(separator, start)) >= 0; start = end + 1) {
            if (end > start) {
                parts.addElement(text.substring(start, end));
            }
        }
        if (start < text.length()) {
            parts.addElement(text.substring(start));
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public Font getFont(String name) {
        return (Font) fonts.get(name);
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
