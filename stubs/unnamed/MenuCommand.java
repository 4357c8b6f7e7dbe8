/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class MenuCommand extends Command {
    public MenuCommand(String label) {
        super(label);
    }

    public MenuCommand(String label, int id) {
        super(label, id);
    }
}
