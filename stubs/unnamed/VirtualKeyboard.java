/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Virtual keyboard: a dialog of key buttons for one input mode at a time ("ABC", "abc", "123",
 * punctuation such as ".,?"); a key types into the bound field, a mode button switches the keys.
 */
public class VirtualKeyboard extends Dialog implements ActionListener {
    TextField field;
    private String[] modes = {"ABC", "123", ".,?"};
    private int mode;
    private final Label echo = new Label();

    public VirtualKeyboard() {
        super("Keyboard");
        addCommand(new Command("Done"));
    }

    public void setInputModeOrder(String[] modes) {
        this.modes = modes;
        mode = 0;
    }

    public void show() {
        build();
        show("South", true);
    }

    private void build() {
        removeAll();
        setLayout(new BorderLayout());
        echo.setText(field == null ? "" : field.getText());
        addComponent("North", echo);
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
        Container pad = new Container(new GridLayout((count + 5) / 6, 6));
        for (int n = 0; n < keys.length(); n++) {
            pad.addComponent(key(keys.charAt(n) == 32 ? "Spc" : String.valueOf(keys.charAt(n))));
        }
        for (int n = 0; n < modes.length; n++) {
            if (n != this.mode) {
                pad.addComponent(key(modes[n]));
            }
        }
        pad.addComponent(key("Del"));
        addComponent("Center", pad);
        focusedItem = null;
    }

    private Button key(String label) {
        Button key = new Button(label);
        key.setAlignment(4);
        key.addActionListener(this);
        return key;
    }

    /** A key button was pressed. */
    public void actionPerformed(CommandEvent event) {
        String label = ((Button) event.getPayload()).text;
        for (int n = 0; n < modes.length; n++) {
            if (modes[n].equals(label)) {
                mode = n;
                build();
                revalidate();
                return;
            }
        }
        if (label.equals("Del")) {
            field.delete();
        } else {
            field.type(label.equals("Spc") ? (char) 32 : label.charAt(0));
        }
        echo.setText(field.getText());
    }
}
