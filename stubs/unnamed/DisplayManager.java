/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class DisplayManager extends h {
    DisplayManager() {
    }

    public static DisplayManager getInstance() {
        return (DisplayManager) a();
    }

    public int getGameAction(int keyCode) {
        return b_5(keyCode);
    }

    public void runLater(Runnable task) {
        a(task);
    }
}
