/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/**
 * Dialog: a form with a title that returns to the screen it was shown over when it is disposed.
 * Shown modally, it handles events until disposed (on the UI thread), or blocks its caller.
 */
public class Dialog extends Form {
    final boolean[] closed = {true};
    private Form previous;
    Command chosen;
    boolean picked;

    public Dialog(String title) {
        this.title = title == null ? "" : title;
        setUIID("Dialog");
        place();
    }

    /** Runs once the dialog is on the screen. */
    protected void onShowCompleted() {
    }

    public void show() {
        show("Center", false);
    }

    public void show(String position, boolean modal) {
        DisplayManager display = DisplayManager.getInstance();
        if (display.current != this) {
            previous = display.current;
        }
        closed[0] = false;
        super.show();
        onShowCompleted();
        if (modal) {
            display.waitFor(closed);
        }
    }

    public void dispose() {
        DisplayManager display = DisplayManager.getInstance();
        if (display.current == this && previous != null) {
            display.current = previous;
            display.repaint();
        }
        synchronized (closed) {
            closed[0] = true;
            closed.notifyAll();
        }
    }

    /** Any command closes the dialog; the static helpers return it. */
    protected void actionCommand(Command command) {
        chosen = command;
        dispose();
    }

    public static void show(String title, String text) {
        show(title, text, 4, "OK", null);
    }

    public static void show(String title, String text, String okText) {
        show(title, text, 4, okText, null);
    }

    /** Type 2 asks, 3 is an error, 4 information; true when OK was chosen. */
    public static boolean show(String title, String text, int type, String okText, String cancelText) {
        Container body = new Container();
        TextArea message = new TextArea(2, 20);
        message.setText(text == null ? "" : text);
        body.addComponent(message);
        Command ok = new Command(okText);
        Command[] commands = cancelText == null ? new Command[] {ok} : new Command[] {ok, new Command(cancelText)};
        return show(title, body, commands, type) == ok;
    }

    public static Command show(String title, Container body, Command[] commands, int type) {
        Dialog dialog = new Dialog(type == 3 ? title + " (!)" : title);
        dialog.addComponent(body);
        for (int n = 0; n < commands.length; n++) {
            dialog.addCommand(commands[n]);
        }
        dialog.show("Center", true);
        return dialog.chosen;
    }
}
