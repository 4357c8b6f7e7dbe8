/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/**
 * Dialog: a form with a title that returns to the screen it was shown over when it is disposed.
 * Shown modally, it handles events until disposed (on the UI thread), or blocks its caller.
 */
public class bp extends bi {
    final boolean[] closed = {true};
    private bi previous;
    ae chosen;
    boolean picked;

    public bp(String title) {
        this.title = title == null ? "" : title;
        a_10("Dialog");
        place();
    }

    /** Runs once the dialog is on the screen. */
    protected void e_6() {
    }

    public void c_10() {
        a("Center", false);
    }

    public void a(String position, boolean modal) {
        h display = h.a();
        if (display.current != this) {
            previous = display.current;
        }
        closed[0] = false;
        super.c_10();
        e_6();
        if (modal) {
            display.waitFor(closed);
        }
    }

    public void G() {
        h display = h.a();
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
    protected void a(ae command) {
        chosen = command;
        G();
    }

    public static void a(String title, String text) {
        a(title, text, 4, "OK", null);
    }

    public static void a(String title, String text, String okText) {
        a(title, text, 4, okText, null);
    }

    /** Type 2 asks, 3 is an error, 4 information; true when OK was chosen. */
    public static boolean a(String title, String text, int type, String okText, String cancelText) {
        c body = new c();
        q message = new q(2, 20);
        message.b(text == null ? "" : text);
        body.a_17(message);
        ae ok = new ae(okText);
        ae[] commands = cancelText == null ? new ae[] {ok} : new ae[] {ok, new ae(cancelText)};
        return a(title, body, commands, type) == ok;
    }

    public static ae a(String title, c body, ae[] commands, int type) {
        bp dialog = new bp(type == 3 ? title + " (!)" : title);
        dialog.a_17(body);
        for (int n = 0; n < commands.length; n++) {
            dialog.g(commands[n]);
        }
        dialog.a("Center", true);
        return dialog.chosen;
    }
}
