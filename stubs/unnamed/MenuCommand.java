/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import com.nortetec.PhoneList11A.CommandEvent;

public class MenuCommand extends ae {
    public MenuCommand(String label) {
        super(label);
    }

    public MenuCommand(String label, int id) {
        super(label, id);
    }

    public int getId() {
        return a();
    }

    public void a(CommandEvent event) {
        actionPerformed(event);
    }

    public void actionPerformed(CommandEvent event) {
    }
}
