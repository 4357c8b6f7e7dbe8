/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The display: one full-screen lcdui Canvas, and one UI thread that hands its key and pointer
 * events, in order, to the current form, runs posted tasks, ticks animations about every 100 ms
 * and paints the form into a buffer that the canvas shows.
 */
public class DisplayManager implements Runnable {
    private static DisplayManager instance;
    private final Surface surface = new Surface();
    private final Vector queue = new Vector();
    private Thread uiThread;
    Form current;
    private Image buffer;
    private boolean dirty;
    private long lastTick;

    DisplayManager() {
    }

    public static void init(MIDlet midlet) {
        if (instance == null) {
            instance = new DisplayManager();
            instance.uiThread = new Thread(instance, "UI");
            instance.uiThread.start();
        }
        Display.getDisplay(midlet).setCurrent(instance.surface);
    }

    public static DisplayManager getInstance() {
        return instance;
    }

    public int getDisplayWidth() {
        return surface.getWidth();
    }

    public int getDisplayHeight() {
        return surface.getHeight();
    }

    /** The game action of a key; printable codes are characters, not navigation. */
    public int getGameAction(int keyCode) {
        if (keyCode >= 32) {
            return 0;
        }
        try {
            return surface.getGameAction(keyCode);
        } catch (IllegalArgumentException ex) {
            return 0;
        }
    }

    /** Keyboard type: the emulated phone has a numeric keypad. */
    public int getKeyboardType() {
        return 0;
    }

    public void runLater(Runnable task) {
        post(task);
    }

    /** Runs the task on another thread and handles events until it is done; its failure is rethrown. */
    public void invokeAndBlock(final Runnable task) {
        if (Thread.currentThread() != uiThread) {
            task.run();
            return;
        }
        final boolean[] done = {false};
        final RuntimeException[] failure = new RuntimeException[1];
        new Thread() {
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException ex) {
                    failure[0] = ex;
                } finally {
                    done[0] = true;
                    post(null);
                }
            }
        }.start();
        pump(done);
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    int barHeight(String uiid) {
        return UIManager.getInstance().getComponentStyle(uiid).getFont().getHeight() + 4;
    }

    void repaint() {
        synchronized (queue) {
            dirty = true;
            queue.notifyAll();
        }
    }

    void post(Object event) {
        synchronized (queue) {
            queue.addElement(event);
            queue.notifyAll();
        }
    }

    /** Until the flag is set: on the UI thread it handles events meanwhile, elsewhere it waits. */
    void waitFor(boolean[] flag) {
        if (Thread.currentThread() == uiThread) {
            pump(flag);
            return;
        }
        synchronized (flag) {
            while (!flag[0]) {
                try {
                    flag.wait();
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }
    }

    public void run() {
        pump(null);
    }

    private void pump(boolean[] until) {
        while (until == null || !until[0]) {
            Object event = null;
            synchronized (queue) {
                if (queue.isEmpty() && !dirty) {
                    try {
                        queue.wait(50);
                    } catch (InterruptedException ex) {
                        // look again
                    }
                }
                if (!queue.isEmpty()) {
                    event = queue.elementAt(0);
                    queue.removeElementAt(0);
                }
            }
            try {
                if (event instanceof Runnable) {
                    ((Runnable) event).run();
                } else if (event instanceof int[] && current != null) {
                    int[] e = (int[]) event;
                    current.event(e[0], e[1], e[2]);
                }
                long now = System.currentTimeMillis();
                if (now - lastTick >= 100 && current != null) {
                    lastTick = now;
                    current.tick();
                }
                if (dirty) {
                    render();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    private void render() {
        dirty = false;
        Form form = current;
        if (form == null) {
            return;
        }
        synchronized (surface) {
            if (buffer == null || buffer.getWidth() != getDisplayWidth() || buffer.getHeight() != getDisplayHeight()) {
                buffer = Image.createImage(getDisplayWidth(), getDisplayHeight());
            }
            form.paintScreen(new Graphics(buffer.getGraphics()));
        }
        surface.repaint();
    }

    /** The screen; its events go to the UI thread. */
    final class Surface extends javax.microedition.lcdui.Canvas {
        Surface() {
            setFullScreenMode(true);
        }

        protected void paint(javax.microedition.lcdui.Graphics g) {
            synchronized (this) {
                if (buffer != null) {
                    g.drawImage(buffer, 0, 0, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
                }
            }
        }

        protected void keyPressed(int keyCode) {
            post(new int[] {0, keyCode, 0});
        }

        protected void keyReleased(int keyCode) {
            post(new int[] {1, keyCode, 0});
        }

        protected void keyRepeated(int keyCode) {
            post(new int[] {2, keyCode, 0});
        }

        protected void pointerReleased(int x, int y) {
            post(new int[] {3, x, y});
        }

        protected void pointerDragged(int x, int y) {
            post(new int[] {4, x, y});
        }
    }
}
