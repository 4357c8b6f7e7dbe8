package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless host, sends keys and taps through its
 * canvas as the phone does, waits for the UI thread, and reads what the screen shows.
 */
public final class Ui {
    public static final int UP = -1, DOWN = -2, LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, CLEAR = -8;

    private static final Vector requests = new Vector();

    private Ui() {
    }

    /** The URLs the app handed to the platform (MicroEmulator reports each as a message), oldest first; then forgotten. */
    public static String requests() throws Exception {
        Thread.sleep(300);
        synchronized (requests) {
            StringBuffer all = new StringBuffer();
            for (int n = 0; n < requests.size(); n++) {
                all.append(requests.elementAt(n)).append('\n');
            }
            requests.removeAllElements();
            return all.toString();
        }
    }

    public static void start() throws Exception {
        start("target/PhoneList.jad");
    }

    /** Starts the app with the attributes of a .jad and waits for its first screen. */
    public static void start(final String jad) throws Exception {
        if (DisplayManager.getInstance() == null || DisplayManager.getInstance().current == null) {
            org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
                public void showMessage(int level, String title, String text, Throwable thrown) {
                    String prefix = "MIDlet requests that the device handle the following URL: ";
                    if (text != null && text.startsWith(prefix)) {
                        synchronized (requests) {
                            requests.addElement(text.substring(prefix.length()));
                        }
                    }
                }
            });
            // Headless runs startApp on the calling thread, which a dialog there would block.
            new Thread() {
                public void run() {
                    org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", jad, "com.nortetec.PhoneList11A.ClevelandList"});
                }
            }.start();
        }
        for (int n = 0; n < 200 && (DisplayManager.getInstance() == null || DisplayManager.getInstance().current == null); n++) {
            Thread.sleep(50);
        }
        settle();
    }

    public static Form current() {
        return DisplayManager.getInstance().current;
    }

    public static Displayable displayed() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** True once the MIDlet has been destroyed: its context is gone or another screen (the launcher) shows. */
    public static boolean ended(Displayable before) {
        javax.microedition.midlet.MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        return midlet == null || MIDletBridge.getMIDletContext(midlet) == null || displayed() != before;
    }

    /** Waits until the UI thread has handled what is queued (and what that queued in turn). */
    public static void settle() throws Exception {
        for (int round = 0; round < 4; round++) {
            Thread.sleep(80);
            final Object done = new Object();
            final boolean[] ran = {false};
            synchronized (done) {
                DisplayManager.getInstance().runLater(new Runnable() {
                    public void run() {
                        synchronized (done) {
                            ran[0] = true;
                            done.notifyAll();
                        }
                    }
                });
                for (long end = System.currentTimeMillis() + 5000; !ran[0] && System.currentTimeMillis() < end;) {
                    done.wait(100);
                }
            }
        }
    }

    private static void canvas(String name, int a, int b, boolean pointer) throws Exception {
        Displayable screen = displayed();
        Method method = pointer
                ? javax.microedition.lcdui.Canvas.class.getDeclaredMethod(name, int.class, int.class)
                : javax.microedition.lcdui.Canvas.class.getDeclaredMethod(name, int.class);
        method.setAccessible(true);
        if (pointer) {
            method.invoke(screen, a, b);
        } else {
            method.invoke(screen, a);
        }
    }

    /** Presses and releases a key. */
    public static void key(int code) throws Exception {
        canvas("keyPressed", code, 0, false);
        canvas("keyReleased", code, 0, false);
        settle();
    }

    /** Presses a key without releasing it (soft keys act on the press). */
    public static void press(int code) throws Exception {
        canvas("keyPressed", code, 0, false);
        settle();
    }

    public static void repeat(int code) throws Exception {
        canvas("keyRepeated", code, 0, false);
        settle();
    }

    public static void type(String text) throws Exception {
        for (int n = 0; n < text.length(); n++) {
            key(text.charAt(n));
        }
    }

    public static void tap(int x, int y) throws Exception {
        canvas("pointerPressed", x, y, true);
        canvas("pointerReleased", x, y, true);
        settle();
    }

    public static void tap(Component component) throws Exception {
        tap(component.getAbsoluteX() + component.width / 2, component.getAbsoluteY() + component.height / 2);
    }

    public static void drag(int x, int fromY, int toY) throws Exception {
        canvas("pointerPressed", x, fromY, true);
        int step = fromY < toY ? 5 : -5;
        for (int y = fromY; (toY - y) * step > 0; y += step) {
            canvas("pointerDragged", x, y, true);
        }
        canvas("pointerReleased", x, toY, true);
        settle();
    }

    /** The title, every visible text on the current form, and the soft-key labels, one per line. */
    public static String text() {
        StringBuffer all = new StringBuffer();
        Form form = current();
        if (form.title != null) {
            all.append(form.title).append('\n');
        }
        collect(form, all);
        return all.append(form.softLabel(0)).append('\n').append(form.softLabel(1)).append('\n').toString();
    }

    private static void collect(Component component, StringBuffer all) {
        if (!component.visible) {
            return;
        }
        if (component instanceof Label) {
            all.append(((Label) component).label()).append('\n');
        } else if (component instanceof TextArea) {
            all.append(((TextArea) component).text).append('\n');
        } else if (component instanceof List) {
            List list = (List) component;
            for (int n = 0; n < list.size(); n++) {
                all.append(list.model.getItemAt(n)).append('\n');
            }
        }
        if (component instanceof Container) {
            Container container = (Container) component;
            for (int n = 0; n < container.kids.size(); n++) {
                collect(container.getComponentAt(n), all);
            }
        }
    }

    /** Opens the soft-key menu and picks the command with this label. */
    public static void menu(String label) throws Exception {
        key(RIGHT_SOFT);
        pick(label);
    }

    /** In the focused list (a menu or a popup), moves to the item with this label and picks it. */
    public static void pick(String label) throws Exception {
        List list = (List) current().focusedItem;
        for (int n = 0; n < list.size() && list.getSelectedIndex() > 0 && !selected().equals(label); n++) {
            key(UP);
        }
        for (int n = 0; n < list.size() && !selected().equals(label); n++) {
            key(DOWN);
        }
        if (!selected().equals(label)) {
            throw new AssertionError("no item " + label + " in\n" + text());
        }
        key(FIRE);
    }

    /** The item selected in the focused list. */
    public static String selected() {
        List list = (List) current().focusedItem;
        return String.valueOf(list.model.getItemAt(list.getSelectedIndex()));
    }

    /** Taps the visible label, button, check box or radio button whose text ends with this. */
    public static void choose(String text) throws Exception {
        Label shown = first(text, false);
        if (shown == null) {
            throw new AssertionError("nothing shows " + text + " in\n" + text());
        }
        tap(shown);
    }

    /** The first visible label or button on the current form showing this text. */
    public static Label find(String label) {
        return first(label, true);
    }

    private static Label first(String text, boolean whole) {
        Vector found = new Vector();
        labels(current(), found);
        for (int n = 0; n < found.size(); n++) {
            String label = ((Label) found.elementAt(n)).label();
            if (whole ? label.equals(text) : label.endsWith(text)) {
                return (Label) found.elementAt(n);
            }
        }
        return null;
    }

    private static void labels(Component component, Vector found) {
        if (component instanceof Label && component.visible) {
            found.addElement(component);
        }
        if (component instanceof Container) {
            for (int n = 0; n < ((Container) component).kids.size(); n++) {
                labels(((Container) component).getComponentAt(n), found);
            }
        }
    }

    /** Paints the current screen and gives its pixels (0xRRGGBB), row by row. */
    public static int[] paint() {
        int width = DisplayManager.getInstance().getDisplayWidth();
        int height = DisplayManager.getInstance().getDisplayHeight();
        Image image = Image.createImage(width, height);
        current().paintScreen(new Graphics(image.getGraphics()));
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        for (int n = 0; n < pixels.length; n++) {
            pixels[n] &= 0xffffff;
        }
        return pixels;
    }

    public static int children(Container container) {
        return container.kids.size();
    }

    public static int width() {
        return DisplayManager.getInstance().getDisplayWidth();
    }
}
