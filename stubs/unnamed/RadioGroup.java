/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

public class RadioGroup {
    private final Vector buttons = new Vector();

    public void add(RadioButton button) {
        buttons.addElement(button);
        button.group = this;
    }

    public int getSelectedIndex() {
        for (int n = 0; n < buttons.size(); n++) {
            if (((RadioButton) buttons.elementAt(n)).isChecked()) {
                return n;
            }
        }
        return -1;
    }

    void check(RadioButton button) {
        for (int n = 0; n < buttons.size(); n++) {
            ((RadioButton) buttons.elementAt(n)).setChecked(buttons.elementAt(n) == button);
        }
    }
}
