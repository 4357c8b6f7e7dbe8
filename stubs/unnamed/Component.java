/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Component: bounds relative to its parent, a style from the theme for its UIID, keys and pointer.
 * Its background is painted through TileRenderer, then its border, then its content (paint).
 */
public class Component implements Animation, GameContext {
    Container parent;
    int x;
    int y;
    int width;
    int height;
    String uiid = "Component";
    private Style style;
    boolean visible = true;
    boolean focusable;
    private int preferredHeight = -1;
    boolean inited;
    Component focusUp;
    Component focusDown;
    private final TileRenderer renderer = new TileRenderer(this);

    public boolean animate() {
        return false;
    }

    /** Paints the content. */
    public void paint(Graphics g) {
    }

    protected void initComponent() {
    }

    protected void deinitialize() {
    }

    public Form getComponentForm() {
        Component at = this;
        while (at != null && !(at instanceof Form)) {
            at = at.parent;
        }
        return (Form) at;
    }

    public Container getParent() {
        return parent;
    }

    public void setUIID(String uiid) {
        this.uiid = uiid;
        style = null;
    }

    public Style getStyle() {
        return baseStyle();
    }

    final Style baseStyle() {
        if (style == null) {
            style = UIManager.getInstance().getComponentStyle(uiid);
        }
        return style;
    }

    /** After a theme change: takes the new theme's font unless one was set on the style. */
    void refreshTheme() {
        if (style != null && !style.fontSet) {
            style.font = UIManager.getInstance().getComponentStyle(uiid).font;
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAbsoluteX() {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public int getAbsoluteY() {
        return parent == null ? y : parent.getAbsoluteY() - parent.scrollY + y;
    }

    public int getPreferredHeight() {
        return preferredHeight >= 0 ? preferredHeight : preferredHeight();
    }

    public int getPreferredWidth() {
        return pad(2) + pad(3) + 8;
    }

    int preferredHeight() {
        return getStyle().getFont().getHeight() + pad(0) + pad(1);
    }

    /** The height a layout gives it: its preferred height with the margins around it. */
    int outerHeight() {
        return getPreferredHeight() + getStyle().margin[0] + getStyle().margin[1];
    }

    int outerWidth() {
        return getPreferredWidth() + getStyle().margin[2] + getStyle().margin[3];
    }

    public void setPreferredHeight(int height) {
        preferredHeight = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void h_3() {
    }

    public void requestFocus() {
        Form form = getComponentForm();
        if (form != null) {
            form.setFocus(this);
        }
    }

    public void repaint() {
        DisplayManager display = DisplayManager.getInstance();
        if (display != null) {
            display.repaint();
        }
    }

    public void keyPressed(int keyCode) {
    }

    /** Key released: UP and DOWN move the focus, FIRE gives the form its default command. */
    public void keyReleased(int keyCode) {
        Form form = getComponentForm();
        if (form != null) {
            form.moveFocus(this, keyCode);
        }
    }

    public void keyRepeated(int keyCode) {
    }

    public void pointerReleased(int x, int y) {
    }

    /** A drag goes on to the parent unless the component uses it. */
    public void pointerDragged(int x, int y) {
        if (parent != null) {
            parent.pointerDragged(x, y);
        }
    }

    public Form getScreen() {
        return getComponentForm();
    }

    public void setSize(Size size) {
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }
    }

    public TileInfo getDefaultTileInfo() {
        return getStyle();
    }

    public boolean isTextureCacheEnabled() {
        return false;
    }

    /** Tells each action listener that this component was acted on. */
    void tell(Vector listeners) {
        CommandEvent event = new CommandEvent(this);
        Object[] all = new Object[listeners.size()];
        listeners.copyInto(all);
        for (int n = 0; n < all.length; n++) {
            ((ActionListener) all[n]).actionPerformed(event);
        }
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean hasFocus() {
        Form form = getComponentForm();
        return form != null && form.focusedItem == this;
    }

    boolean contains(int px, int py) {
        return px >= getAbsoluteX() && px < getAbsoluteX() + width && py >= getAbsoluteY() && py < getAbsoluteY() + height;
    }

    /** Margin, border and padding on a side (0 top, 1 bottom, 2 left, 3 right). */
    int inset(int side) {
        return getStyle().margin[side] + pad(side);
    }

    /** Border and padding on a side. */
    int pad(int side) {
        Style s = getStyle();
        return s.padding[side] + (s.border == null ? 0 : s.border.thickness);
    }

    void paintAll(Graphics g) {
        if (!visible || width <= 0 || height <= 0) {
            return;
        }
        javax.microedition.lcdui.Graphics lg = g.g;
        int cx = lg.getClipX();
        int cy = lg.getClipY();
        int cw = lg.getClipWidth();
        int ch = lg.getClipHeight();
        lg.clipRect(x, y, width, height);
        Style s = getStyle();
        int[] m = s.margin;
        int bw = width - m[2] - m[3];
        int bh = height - m[0] - m[1];
        renderer.render(g, new Region(x + m[2], y + m[0], new Size(bw, bh)));
        if (s.border != null) {
            lg.setColor(s.border.colour);
            for (int n = 0; n < s.border.thickness; n++) {
                lg.drawRect(x + m[2] + n, y + m[0] + n, bw - 2 * n - 1, bh - 2 * n - 1);
            }
        }
        lg.setFont(s.getFont().font);
        lg.setColor(s.fg);
        paint(g);
        lg.setClip(cx, cy, cw, ch);
    }
}
