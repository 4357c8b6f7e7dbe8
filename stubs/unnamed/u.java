/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.nortetec.PhoneList11A.CommandEvent;

/**
 * Component: bounds relative to its parent, a style from the theme for its UIID, keys and pointer.
 * Its background is painted through TileRenderer, then its border, then its content (a(e)).
 */
public class u implements ad, GameContext {
    c parent;
    int x;
    int y;
    int width;
    int height;
    String uiid = "Component";
    private af style;
    boolean visible = true;
    boolean focusable;
    private int preferredHeight = -1;
    boolean inited;
    u focusUp;
    u focusDown;
    private final TileRenderer renderer = new TileRenderer(this);

    public boolean c_2() {
        return false;
    }

    /** Paints the content. */
    public void a(e g) {
    }

    protected void a_14() {
    }

    protected void b_3() {
    }

    public bi a_7() {
        u at = this;
        while (at != null && !(at instanceof bi)) {
            at = at.parent;
        }
        return (bi) at;
    }

    public c a_3() {
        return parent;
    }

    public void a_10(String uiid) {
        this.uiid = uiid;
        style = null;
    }

    public af a_11() {
        return baseStyle();
    }

    final af baseStyle() {
        if (style == null) {
            style = i.a().a(uiid);
        }
        return style;
    }

    /** After a theme change: takes the new theme's font unless one was set on the style. */
    void refreshTheme() {
        if (style != null && !style.fontSet) {
            style.font = i.a().a(uiid).font;
        }
    }

    public int s() {
        return x;
    }

    public int t() {
        return y;
    }

    public int u() {
        return width;
    }

    public int v() {
        return height;
    }

    public int w() {
        return parent == null ? x : parent.w() + x;
    }

    public int x() {
        return parent == null ? y : parent.x() - parent.scrollY + y;
    }

    public int b_4() {
        return preferredHeight >= 0 ? preferredHeight : preferredHeight();
    }

    public int a_8() {
        return pad(2) + pad(3) + 8;
    }

    int preferredHeight() {
        return a_11().a_6().a_3() + pad(0) + pad(1);
    }

    /** The height a layout gives it: its preferred height with the margins around it. */
    int outerHeight() {
        return b_4() + a_11().margin[0] + a_11().margin[1];
    }

    int outerWidth() {
        return a_8() + a_11().margin[2] + a_11().margin[3];
    }

    public void k(int height) {
        preferredHeight = height;
    }

    public void i(boolean visible) {
        this.visible = visible;
        v_2();
    }

    public void j(boolean focusable) {
        this.focusable = focusable;
    }

    public void h_3() {
    }

    public void y_2() {
        bi form = a_7();
        if (form != null) {
            form.setFocus(this);
        }
    }

    public void v_2() {
        h display = h.a();
        if (display != null) {
            display.repaint();
        }
    }

    public void a_15(int keyCode) {
    }

    /** Key released: UP and DOWN move the focus, FIRE gives the form its default command. */
    public void b(int keyCode) {
        bi form = a_7();
        if (form != null) {
            form.moveFocus(this, keyCode);
        }
    }

    public void c(int keyCode) {
    }

    public void b(int x, int y) {
    }

    /** A drag goes on to the parent unless the component uses it. */
    public void c(int x, int y) {
        if (parent != null) {
            parent.c(x, y);
        }
    }

    public bi getScreen() {
        return a_7();
    }

    public void setSize(Size size) {
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }
    }

    public TileInfo getDefaultTileInfo() {
        return a_11();
    }

    public boolean isTextureCacheEnabled() {
        return false;
    }

    /** Tells each action listener (bs) that this component was acted on. */
    void tell(Vector listeners) {
        CommandEvent event = new CommandEvent(this);
        Object[] all = new Object[listeners.size()];
        listeners.copyInto(all);
        for (int n = 0; n < all.length; n++) {
            ((bs) all[n]).a(event);
        }
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean hasFocus() {
        bi form = a_7();
        return form != null && form.focusedItem == this;
    }

    boolean contains(int px, int py) {
        return px >= w() && px < w() + width && py >= x() && py < x() + height;
    }

    /** Margin, border and padding on a side (0 top, 1 bottom, 2 left, 3 right). */
    int inset(int side) {
        return a_11().margin[side] + pad(side);
    }

    /** Border and padding on a side. */
    int pad(int side) {
        af s = a_11();
        return s.padding[side] + (s.border == null ? 0 : s.border.thickness);
    }

    void paintAll(e g) {
        if (!visible || width <= 0 || height <= 0) {
            return;
        }
        Graphics lg = g.g;
        int cx = lg.getClipX();
        int cy = lg.getClipY();
        int cw = lg.getClipWidth();
        int ch = lg.getClipHeight();
        lg.clipRect(x, y, width, height);
        af s = a_11();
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
        lg.setFont(s.a_6().font);
        lg.setColor(s.fg);
        a(g);
        lg.setClip(cx, cy, cw, ch);
    }
}
