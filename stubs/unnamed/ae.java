/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

/** Command: a label and an id; a(event) is its action. */
public class ae implements ChoiceItem {
    private final String label;
    private final int id;

    public ae(String label) {
        this(label, 0);
    }

    public ae(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public int a() {
        return id;
    }

    public void a(CommandEvent event) {
    }

    public String getLabel() {
        return label;
    }

    public String toString() {
        return label;
    }
}
