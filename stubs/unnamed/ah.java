/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Virtual keyboard: a dialog of key buttons for one input mode at a time ("ABC", "abc", "123",
 * punctuation such as ".,?"); a key types into the bound field, a mode button switches the keys.
 */
public class ah extends bp implements bs {
    bc field;
    private String[] modes = {"ABC", "123", ".,?"};
    private int mode;
    private final bl echo = new bl();

    public ah() {
        super("Keyboard");
        g(new ae("Done"));
    }

    public void a(String[] modes) {
        this.modes = modes;
        mode = 0;
    }

    public void c_10() {
        build();
        a("South", true);
    }

    private void build() {
        n_2();
        a(new bo());
        echo.b(field == null ? "" : field.getText());
        a("North", echo);
        String mode = modes[this.mode];
        StringBuffer keys = new StringBuffer();
        if (mode.indexOf(65) >= 0) {
            keys.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } else if (mode.indexOf(97) >= 0) {
            keys.append("abcdefghijklmnopqrstuvwxyz");
        }
        if (mode.indexOf(49) >= 0) {
            keys.append("0123456789");
        }
        if (mode.indexOf(46) >= 0) {
            keys.append(".,?!-@&/");
        }
        keys.append((char) 32);
        int count = keys.length() + modes.length;
        c pad = new c(new bf((count + 5) / 6, 6));
        for (int n = 0; n < keys.length(); n++) {
            pad.a_17(key(keys.charAt(n) == 32 ? "Spc" : String.valueOf(keys.charAt(n))));
        }
        for (int n = 0; n < modes.length; n++) {
            if (n != this.mode) {
                pad.a_17(key(modes[n]));
            }
        }
        pad.a_17(key("Del"));
        a("Center", pad);
        focusedItem = null;
    }

    private ay key(String label) {
        ay key = new ay(label);
        key.d(4);
        key.a(this);
        return key;
    }

    /** A key button was pressed. */
    public void a(CommandEvent event) {
        String label = ((ay) event.getPayload()).text;
        for (int n = 0; n < modes.length; n++) {
            if (modes[n].equals(label)) {
                mode = n;
                build();
                o_2();
                return;
            }
        }
        if (label.equals("Del")) {
            field.delete();
        } else {
            field.type(label.equals("Spc") ? (char) 32 : label.charAt(0));
        }
        echo.b(field.getText());
    }
}
