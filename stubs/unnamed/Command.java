/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

/** Command: a label and an id; actionPerformed(event) is its action. */
public class Command implements ChoiceItem {
    private final String label;
    private final int id;

    public Command(String label) {
        this(label, 0);
    }

    public Command(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void actionPerformed(CommandEvent event) {
    }

    public String getLabel() {
        return label;
    }

    public String toString() {
        return label;
    }
}
