/*
 * Runs the MIDlet's lifecycle and holds application-wide state in static fields: the running
 * instance, the phone database and the current fonts. startApp records the instance, loads
 * settings, picks a font size from the display width, loads the theme and opens the database, then
 * shows the home menu. The other classes read these statics through getInstance, getDatabase and
 * the font fields. applyFontSize can be called again later to switch fonts and theme at runtime.
 */
package com.nortetec.PhoneList11A;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.Dialog;
import unnamed.DisplayManager;
import unnamed.Font;
import unnamed.Resources;
import unnamed.UIManager;

/**
 Class that holds the installed MIDlet
 */
public class PhoneList extends MIDlet {

    private static MIDlet instance;
    private static PhoneDatabase database;
    private boolean initialized;

    public static final String applicationYear = "2011";
    static Font boldFont;
    static Font largeBoldFont;
    static Font baseFont;
    static Font baseBoldFont;
    private static Resources theme;
    static int fontSize;

    /** This method is called when the MIDlet gets executed */
    public void startApp() {
        // Must come first, because getAppName on the next line reads its property through this
        // static instance.
        instance = this;

        // Restore settings if any.
        SettingsStore.loadSettings(getAppName() + "Preferences");

        System.out.println("Deprecated API, this class is redundant." +
                "Virtual Keyboard now works without a special implementation.");
        DisplayManager.init(this);

        // startApp can run again after the MIDlet is paused, so this guard keeps the database and
        // home menu from being created twice.
        if (!initialized) {
            initialized = true;

            // Selects the font size.
            DisplayManager instance = DisplayManager.getInstance();
            int availWidth = instance.getDisplayWidth();
            // Widths below 200 map to 0, widths from 200 to 299 map to 1, and wider ones map to 2;
            // for example, a 240-pixel display gets size 1.
            fontSize = availWidth < 200 ? 0 : (availWidth < 300 ? 1 : 2);

            // Initialize the application resources.
            try {
                theme = Resources.open("/theme.res");
                // Fonts are set only when the theme has loaded; if the theme fails to open, this
                // call is skipped and the font fields keep their earlier values.
                applyFontSize(fontSize);
            } catch (IOException err) {
                // The theme could not be loaded; continue without it.
            }

            // Initialize data sources.
            try {
                database = new PhoneDatabase();
            } catch (IOException err) {
                // Fatal data source initialization error.
                err.printStackTrace();
                Dialog.show(
                        "Error opening Database", err.getMessage(),
                        3, "Exit", null);
                // The app ends here and returns before any menu is shown, so the database is never
                // used in its failed state.
                notifyDestroyed();
                return;
            }
            // Run initial display.
            (new HomeMenu()).show();
        }
    }

    /** Called when the MIDlet gets Paused */
    public void pauseApp() {}

    /** Called when the MIDlet gets destroyed */
    public void destroyApp(boolean unconditional) {
        // Store setting (if any changed)
        SettingsStore.saveSettings();
    }

    // Sets application wide font size, clamped to the range 0-2.
    static void applyFontSize(int size) {
        String[] sizeStrings = {"tiny", "small", "medium", "large", "huge"};
        // Clamping to 0–2 keeps fontSize + 2 within the five-entry array. For size 1 this gives
        // mediumBoldFont, largeBoldFont, smallFont, smallBoldFont and the "medium" theme.
        fontSize = Math.max(Math.min(size, 2), 0);

        boldFont = theme.getFont(sizeStrings[fontSize + 1] + "BoldFont");
        largeBoldFont = theme.getFont(sizeStrings[fontSize + 2] + "BoldFont");
        baseFont = theme.getFont(sizeStrings[fontSize] + "Font");
        baseBoldFont = theme.getFont(sizeStrings[fontSize] + "BoldFont");
        UIManager instance = UIManager.getInstance();
        instance.setThemeProps(theme.getTheme(sizeStrings[fontSize + 1]));
    }

    static MIDlet getInstance() {
        return instance;
    }

    /**
     * Returns null until startApp has created the database without error.
     */
    static PhoneDatabase getDatabase() {
        return database;
    }

    /**
     * Replaces only slash, hyphen, space, angle brackets and colon with their percent codes; every
     * other character is copied unchanged, so "a b/c" becomes "a%20b%2Fc".
     */
    public static String urlEncode(String str) {
        StringBuffer encodedStr = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char chr = str.charAt(i);
            switch (chr) {
                case '/':
                    {
                        encodedStr.append("%2F");
                        break;
                    }
                case '-':
                    {
                        encodedStr.append("%2D");
                        break;
                    }
                case ' ':
                    {
                        encodedStr.append("%20");
                        break;
                    }
                case '<':
                    {
                        encodedStr.append("%3C");
                        break;
                    }
                case '>':
                    {
                        encodedStr.append("%3E");
                        break;
                    }
                case ':':
                    {
                        encodedStr.append("%3A");
                        break;
                    }
                // Standard characters.
                default:
                    {
                        encodedStr.append(chr);
                    }
            }
        }
        return encodedStr.toString();
    }

    /**
     * Depends on startApp having already set the static instance.
     */
    static String getAppName() {
        return instance.getAppProperty("MIDlet-Name");
    }
}
