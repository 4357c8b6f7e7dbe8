/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class DialogScreen extends Dialog {
    public DialogScreen(String title) {
        super(title);
    }

    /** Shows the dialog modally. */
    public void show(int top, int bottom, int sides) {
        show("Center", true);
    }

    public static void showAlert(String title, String text, String okText) {
        show(title, text, okText);
    }

    public static Command showChoice(String title, Container body, Command[] commands, int type) {
        return show(title, body, commands, type);
    }

    public void addItem(Component item) {
        addComponent(item);
    }

    public void showModal(String position, boolean modal) {
        show(position, modal);
    }

    public void close(int code) {
        dispose();
    }
}
