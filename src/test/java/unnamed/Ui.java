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
        if (h.a() == null || h.a().current == null) {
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
        for (int n = 0; n < 200 && (h.a() == null || h.a().current == null); n++) {
            Thread.sleep(50);
        }
        settle();
    }

    public static bi current() {
        return h.a().current;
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
                h.a().a(new Runnable() {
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

    public static void tap(u component) throws Exception {
        tap(component.w() + component.width / 2, component.x() + component.height / 2);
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
        bi form = current();
        if (form.title != null) {
            all.append(form.title).append('\n');
        }
        collect(form, all);
        return all.append(form.softLabel(0)).append('\n').append(form.softLabel(1)).append('\n').toString();
    }

    private static void collect(u component, StringBuffer all) {
        if (!component.visible) {
            return;
        }
        if (component instanceof bl) {
            all.append(((bl) component).label()).append('\n');
        } else if (component instanceof q) {
            all.append(((q) component).text).append('\n');
        } else if (component instanceof bu) {
            bu list = (bu) component;
            for (int n = 0; n < list.j(); n++) {
                all.append(list.model.a(n)).append('\n');
            }
        }
        if (component instanceof c) {
            c container = (c) component;
            for (int n = 0; n < container.kids.size(); n++) {
                collect(container.a(n), all);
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
        bu list = (bu) current().focusedItem;
        for (int n = 0; n < list.j() && list.d() > 0 && !selected().equals(label); n++) {
            key(UP);
        }
        for (int n = 0; n < list.j() && !selected().equals(label); n++) {
            key(DOWN);
        }
        if (!selected().equals(label)) {
            throw new AssertionError("no item " + label + " in\n" + text());
        }
        key(FIRE);
    }

    /** The item selected in the focused list. */
    public static String selected() {
        bu list = (bu) current().focusedItem;
        return String.valueOf(list.model.a(list.d()));
    }

    /** Taps the visible label, button, check box or radio button whose text ends with this. */
    public static void choose(String text) throws Exception {
        bl shown = first(text, false);
        if (shown == null) {
            throw new AssertionError("nothing shows " + text + " in\n" + text());
        }
        tap(shown);
    }

    /** The first visible label or button on the current form showing this text. */
    public static bl find(String label) {
        return first(label, true);
    }

    private static bl first(String text, boolean whole) {
        Vector found = new Vector();
        labels(current(), found);
        for (int n = 0; n < found.size(); n++) {
            String label = ((bl) found.elementAt(n)).label();
            if (whole ? label.equals(text) : label.endsWith(text)) {
                return (bl) found.elementAt(n);
            }
        }
        return null;
    }

    private static void labels(u component, Vector found) {
        if (component instanceof bl && component.visible) {
            found.addElement(component);
        }
        if (component instanceof c) {
            for (int n = 0; n < ((c) component).kids.size(); n++) {
                labels(((c) component).a(n), found);
            }
        }
    }

    /** Paints the current screen and gives its pixels (0xRRGGBB), row by row. */
    public static int[] paint() {
        int width = h.a().b_4();
        int height = h.a().c_3();
        Image image = Image.createImage(width, height);
        current().paintScreen(new e(image.getGraphics()));
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, 0, 0, width, height);
        for (int n = 0; n < pixels.length; n++) {
            pixels[n] &= 0xffffff;
        }
        return pixels;
    }

    public static int children(c container) {
        return container.kids.size();
    }

    public static int width() {
        return h.a().b_4();
    }
}
