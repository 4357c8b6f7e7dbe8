/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Form: fills the screen between its title bar (dialogs only) and the soft-key bar. One or two
 * commands sit on the soft keys; with more, the left key takes the first and the right key opens
 * a menu of the others.
 */
public class Form extends Container {
    public Component focusedItem;
    String title;
    private final Vector commands = new Vector();
    private final Vector animations = new Vector();
    private Command backCommand;
    private Command defaultCommand;
    private boolean formInited;

    public Form() {
        setUIID("Form");
        scrollable = true;
        place();
    }

    void place() {
        DisplayManager display = DisplayManager.getInstance();
        int top = title == null ? 0 : display.barHeight("Title");
        setBounds(0, top, display.getDisplayWidth(), display.getDisplayHeight() - top - display.barHeight("SoftKey"));
    }

    /** Shows the form: init once, lay out to the screen, init the children, then onShow. */
    public void show() {
        DisplayManager display = DisplayManager.getInstance();
        display.current = this;
        place();
        if (!formInited) {
            formInited = true;
            initComponent();
        }
        revalidate();
        if (focusedItem == null || focusedItem.getComponentForm() != this) {
            Vector found = new Vector();
            focusables(found);
            focusedItem = found.isEmpty() ? null : (Component) found.elementAt(0);
        }
        onShow();
        display.repaint();
    }

    protected void onShow() {
    }

    /** Called after a command has run its own action. */
    protected void actionCommand(Command command) {
    }

    public void addCommand(Command command) {
        commands.addElement(command);
        repaint();
    }

    public void setBackCommand(Command command) {
        backCommand = command;
    }

    public void setDefaultCommand(Command command) {
        defaultCommand = command;
    }

    public void f(boolean on) {
    }

    public void registerAnimated(Animation animation) {
        animations.addElement(animation);
    }

    /** Takes the fonts of the theme now installed. */
    public void updateTheme() {
        place();
        refreshTheme();
        repaint();
    }

    public void removeHandler(TouchHandler handler) {
        // A form keeps no touch handlers of its own.
    }

    public void setFocus(Component component) {
        focusedItem = component;
        for (Container p = component == null ? null : component.parent; p != null; p = p.parent) {
            if (p.scrollable) {
                int top = component.getAbsoluteY() - (p.getAbsoluteY() - p.scrollY);
                if (top < p.scrollY) {
                    p.setScrollY(top);
                } else if (top + component.height > p.scrollY + p.height) {
                    p.setScrollY(top + component.height - p.height);
                }
                break;
            }
        }
        repaint();
    }

    public void keyPressed(int keyCode) {
        if (focusedItem != null) {
            focusedItem.keyPressed(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        if (focusedItem != null) {
            focusedItem.keyReleased(keyCode);
        } else {
            moveFocus(null, keyCode);
        }
    }

    public void keyRepeated(int keyCode) {
        if (focusedItem != null) {
            focusedItem.keyRepeated(keyCode);
        }
    }

    /** A key the focused component did not use: UP/DOWN move the focus (or scroll), FIRE and clear run the default and back commands. */
    void moveFocus(Component from, int keyCode) {
        int action = DisplayManager.getInstance().getGameAction(keyCode);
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
        Component next = from == null ? null : (down ? from.focusDown : from.focusUp);
        if (next == null) {
            Vector found = new Vector();
            focusables(found);
            int index = from == null ? (down ? 0 : found.size() - 1) : found.indexOf(from) + (down ? 1 : -1);
            if (index >= 0 && index < found.size()) {
                next = (Component) found.elementAt(index);
            }
        }
        if (next != null) {
            setFocus(next);
        } else if (scrollable) {
            setScrollY(scrollY + (down ? height / 2 : -height / 2));
        }
    }

    void invoke(Command command) {
        command.actionPerformed(new CommandEvent(command));
        actionCommand(command);
        repaint();
    }

    void softKey(int side) {
        if (commands.size() > 2 && side == 1) {
            Object[] others = new Object[commands.size() - 1];
            for (int n = 0; n < others.length; n++) {
                others[n] = commands.elementAt(n + 1);
            }
            Command picked = (Command) List.pick("Menu", others);
            if (picked != null) {
                invoke(picked);
            }
        } else if (side < commands.size()) {
            invoke((Command) commands.elementAt(side));
        }
    }

    String softLabel(int side) {
        if (commands.size() > 2 && side == 1) {
            return "Menu";
        }
        return side < commands.size() ? ((Command) commands.elementAt(side)).getLabel() : "";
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
            keyPressed(a);
        } else if (type == 1) {
            keyReleased(a);
        } else if (type == 2) {
            keyRepeated(a);
        } else if (type == 3 && b >= DisplayManager.getInstance().getDisplayHeight() - DisplayManager.getInstance().barHeight("SoftKey")) {
            softKey(a < width / 2 ? 0 : 1);
        } else if (type == 3) {
            at(a, b).pointerReleased(a, b);
        } else if (type == 4) {
            at(a, b).pointerDragged(a, b);
        }
    }

    void tick() {
        for (int n = 0; n < animations.size(); n++) {
            if (((Animation) animations.elementAt(n)).animate()) {
                repaint();
            }
        }
    }

    void paintScreen(Graphics g) {
        DisplayManager display = DisplayManager.getInstance();
        javax.microedition.lcdui.Graphics lg = g.g;
        int screenWidth = display.getDisplayWidth();
        int screenHeight = display.getDisplayHeight();
        lg.setClip(0, 0, screenWidth, screenHeight);
        lg.setColor(getStyle().bg);
        lg.fillRect(0, 0, screenWidth, screenHeight);
        if (title != null) {
            bar(lg, "Title", 0, title, null);
        }
        paintAll(g);
        lg.setClip(0, 0, screenWidth, screenHeight);
        bar(lg, "SoftKey", screenHeight - display.barHeight("SoftKey"), softLabel(0), softLabel(1));
    }

    private static void bar(javax.microedition.lcdui.Graphics lg, String uiid, int top, String left, String right) {
        Style style = UIManager.getInstance().getComponentStyle(uiid);
        int width = DisplayManager.getInstance().getDisplayWidth();
        lg.setColor(style.bg);
        lg.fillRect(0, top, width, DisplayManager.getInstance().barHeight(uiid));
        lg.setColor(style.fg);
        lg.setFont(style.getFont().font);
        lg.drawString(left, right == null ? width / 2 : 2, top + 2, javax.microedition.lcdui.Graphics.TOP | (right == null ? javax.microedition.lcdui.Graphics.HCENTER : javax.microedition.lcdui.Graphics.LEFT));
        if (right != null) {
            lg.drawString(right, width - 2, top + 2, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.RIGHT);
        }
    }
}
