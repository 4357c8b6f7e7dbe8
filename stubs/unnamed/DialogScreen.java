/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class DialogScreen extends bp {
    public DialogScreen(String title) {
        super(title);
    }

    public void addCommand(ae command) {
        g(command);
    }

    /** Shows the dialog modally. */
    public void show(int top, int bottom, int sides) {
        a("Center", true);
    }

    public static void showAlert(String title, String text, String okText) {
        a(title, text, okText);
    }

    public static ae showChoice(String title, c body, ae[] commands, int type) {
        return a(title, body, commands, type);
    }

    public void addItem(u item) {
        a_17(item);
    }

    public void showModal(String position, boolean modal) {
        a(position, modal);
    }

    public void close(int code) {
        G();
    }
}
