/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Form: fills the screen between its title bar (dialogs only) and the soft-key bar. One or two
 * commands sit on the soft keys; with more, the left key takes the first and the right key opens
 * a menu of the others.
 */
public class bi extends c {
    public u focusedItem;
    String title;
    private final Vector commands = new Vector();
    private final Vector animations = new Vector();
    private ae backCommand;
    private ae defaultCommand;
    private boolean formInited;

    public bi() {
        a_10("Form");
        scrollable = true;
        place();
    }

    void place() {
        h display = h.a();
        int top = title == null ? 0 : display.barHeight("Title");
        setBounds(0, top, display.b_4(), display.c_3() - top - display.barHeight("SoftKey"));
    }

    /** Shows the form: init once, lay out to the screen, init the children, then b__2. */
    public void c_10() {
        h display = h.a();
        display.current = this;
        place();
        if (!formInited) {
            formInited = true;
            a_14();
        }
        o_2();
        if (focusedItem == null || focusedItem.a_7() != this) {
            Vector found = new Vector();
            focusables(found);
            focusedItem = found.isEmpty() ? null : (u) found.elementAt(0);
        }
        b__2();
        display.repaint();
    }

    protected void b__2() {
    }

    /** Called after a command has run its own action. */
    protected void a(ae command) {
    }

    public void g(ae command) {
        commands.addElement(command);
        v_2();
    }

    public void d(ae command) {
        backCommand = command;
    }

    public void c(ae command) {
        defaultCommand = command;
    }

    public void f(boolean on) {
    }

    public void a(ad animation) {
        animations.addElement(animation);
    }

    /** Takes the fonts of the theme now installed. */
    public void r_2() {
        place();
        refreshTheme();
        v_2();
    }

    public void removeHandler(TouchHandler handler) {
        // A form keeps no touch handlers of its own.
    }

    public void repaint() {
        v_2();
    }

    public void setFocus(u component) {
        focusedItem = component;
        for (c p = component == null ? null : component.parent; p != null; p = p.parent) {
            if (p.scrollable) {
                int top = component.x() - (p.x() - p.scrollY);
                if (top < p.scrollY) {
                    p.n(top);
                } else if (top + component.height > p.scrollY + p.height) {
                    p.n(top + component.height - p.height);
                }
                break;
            }
        }
        v_2();
    }

    public void a_15(int keyCode) {
        if (focusedItem != null) {
            focusedItem.a_15(keyCode);
        }
    }

    public void b(int keyCode) {
        if (focusedItem != null) {
            focusedItem.b(keyCode);
        } else {
            moveFocus(null, keyCode);
        }
    }

    public void c(int keyCode) {
        if (focusedItem != null) {
            focusedItem.c(keyCode);
        }
    }

    /** A key the focused component did not use: UP/DOWN move the focus (or scroll), FIRE and clear run the default and back commands. */
    void moveFocus(u from, int keyCode) {
        int action = h.a().b_5(keyCode);
        if (action == javax.microedition.lcdui.Canvas.FIRE && defaultCommand != null) {
            invoke(defaultCommand);
            return;
        }
        if (keyCode == -8 && backCommand != null) {
            invoke(backCommand);
            return;
        }
        boolean down = action == javax.microedition.lcdui.Canvas.DOWN;
        if (!down && action != javax.microedition.lcdui.Canvas.UP) {
            return;
        }
        u next = from == null ? null : (down ? from.focusDown : from.focusUp);
        if (next == null) {
            Vector found = new Vector();
            focusables(found);
            int index = from == null ? (down ? 0 : found.size() - 1) : found.indexOf(from) + (down ? 1 : -1);
            if (index >= 0 && index < found.size()) {
                next = (u) found.elementAt(index);
            }
        }
        if (next != null) {
            setFocus(next);
        } else if (scrollable) {
            n(scrollY + (down ? height / 2 : -height / 2));
        }
    }

    void invoke(ae command) {
        command.a(new CommandEvent(command));
        a(command);
        v_2();
    }

    void softKey(int side) {
        if (commands.size() > 2 && side == 1) {
            Object[] others = new Object[commands.size() - 1];
            for (int n = 0; n < others.length; n++) {
                others[n] = commands.elementAt(n + 1);
            }
            ae picked = (ae) bu.pick("Menu", others);
            if (picked != null) {
                invoke(picked);
            }
        } else if (side < commands.size()) {
            invoke((ae) commands.elementAt(side));
        }
    }

    String softLabel(int side) {
        if (commands.size() > 2 && side == 1) {
            return "Menu";
        }
        return side < commands.size() ? ((ae) commands.elementAt(side)).getLabel() : "";
    }

    /** One event from the screen: 0 key pressed, 1 released, 2 repeated, 3 pointer released, 4 dragged. */
    void event(int type, int a, int b) {
        if (type <= 2 && (a == -6 || a == -7)) {
            if (type == 0) {
                softKey(a == -6 ? 0 : 1);
            }
            return;
        }
        if (type == 0) {
            a_15(a);
        } else if (type == 1) {
            b(a);
        } else if (type == 2) {
            c(a);
        } else if (type == 3 && b >= h.a().c_3() - h.a().barHeight("SoftKey")) {
            softKey(a < width / 2 ? 0 : 1);
        } else if (type == 3) {
            at(a, b).b(a, b);
        } else if (type == 4) {
            at(a, b).c(a, b);
        }
    }

    void tick() {
        for (int n = 0; n < animations.size(); n++) {
            if (((ad) animations.elementAt(n)).c_2()) {
                v_2();
            }
        }
    }

    void paintScreen(e g) {
        h display = h.a();
        Graphics lg = g.g;
        int screenWidth = display.b_4();
        int screenHeight = display.c_3();
        lg.setClip(0, 0, screenWidth, screenHeight);
        lg.setColor(a_11().bg);
        lg.fillRect(0, 0, screenWidth, screenHeight);
        if (title != null) {
            bar(lg, "Title", 0, title, null);
        }
        paintAll(g);
        lg.setClip(0, 0, screenWidth, screenHeight);
        bar(lg, "SoftKey", screenHeight - display.barHeight("SoftKey"), softLabel(0), softLabel(1));
    }

    private static void bar(Graphics lg, String uiid, int top, String left, String right) {
        af style = i.a().a(uiid);
        int width = h.a().b_4();
        lg.setColor(style.bg);
        lg.fillRect(0, top, width, h.a().barHeight(uiid));
        lg.setColor(style.fg);
        lg.setFont(style.a_6().font);
        lg.drawString(left, right == null ? width / 2 : 2, top + 2, Graphics.TOP | (right == null ? Graphics.HCENTER : Graphics.LEFT));
        if (right != null) {
            lg.drawString(right, width - 2, top + 2, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
