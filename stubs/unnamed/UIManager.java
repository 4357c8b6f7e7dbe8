/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Hashtable;

/** UIManager: the installed theme gives each UIID its style ("default" first, then the UIID). */
public class UIManager {
    private static final UIManager instance = new UIManager();
    private Hashtable theme = new Hashtable();

    public static UIManager getInstance() {
        return instance;
    }

    public void setThemeProps(Hashtable theme) {
        if (theme != null) {
            this.theme = theme;
        }
    }

    public Style getComponentStyle(String uiid) {
        return style(uiid, false);
    }

    /** The style for a UIID; selected gives the colours of a focused or highlighted component. */
    Style style(String uiid, boolean selected) {
        Style style = new Style();
        apply(style, "default", selected);
        apply(style, uiid, selected);
        if (style.font == null) {
            style.font = new Font(javax.microedition.lcdui.Font.getDefaultFont());
        }
        return style;
    }

    private void apply(Style style, String uiid, boolean selected) {
        Object font = theme.get(uiid + ".font");
        if (font != null) {
            style.font = (Font) font;
        }
        style.fg = colour(uiid, selected ? "selfg" : "fg", style.fg);
        style.bg = colour(uiid, selected ? "selbg" : "bg", style.bg);
        style.transparency = selected ? -1 : (byte) number(uiid, "transparency", style.transparency & 0xff);
        sides(style.padding, (String) theme.get(uiid + ".pad"));
        sides(style.margin, (String) theme.get(uiid + ".margin"));
        String border = (String) theme.get(uiid + ".border");
        if (border != null) {
            String[] parts = Resources.split(border, 44);
            style.border = Border.createLineBorder(Integer.parseInt(parts[0]), Integer.parseInt(parts[1], 16));
        }
    }

    private int colour(String uiid, String key, int otherwise) {
        String value = (String) theme.get(uiid + "." + key);
        return value == null ? otherwise : Integer.parseInt(value, 16);
    }

    private int number(String uiid, String key, int otherwise) {
        String value = (String) theme.get(uiid + "." + key);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    private static void sides(int[] target, String value) {
        if (value != null) {
            String[] parts = Resources.split(value, 44);
            for (int n = 0; n < 4; n++) {
                target[n] = Integer.parseInt(parts[n]);
            }
        }
    }
}
