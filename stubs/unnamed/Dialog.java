/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class Dialog extends DialogScreen {
    public Dialog(String title) {
        super(title);
    }
}
