package com.nortetec.PhoneList11A;

import unnamed.Button;
import unnamed.Graphics;
import unnamed.Style;

/**
 * Row of two text columns drawn from columns.primary and columns.secondary. The column split
 * depends on columns.mode.
 */
final class ContactRow extends Button {

    ContactRow(ListView list)
    {
        this.setUIID("Label");
        this.list = list;
        this.columns = new UpdateInfo();
    }

    /**
     * During a drag the event goes to getParent() as well. A plain tap selects this row in the list
     * and opens it through the owning MainScreen. rowIndex below zero means nothing is opened.
     */
    public final void pointerReleased(int x, int y) {
        // Read before super.pointerReleased runs, so the drag state is the one from before this
        // event.
        boolean dragging = ((ListView)getParent()).isDragging();
        super.pointerReleased(x, y);
        if (dragging) {
            getParent().pointerReleased(x, y);
        }
        else {
            if (this.rowIndex >= 0) {
                this.list.selectIndex(this.rowIndex);
                ((MainScreen)this.getComponentForm()).selectCurrent();
            }
        }
    }

    public final void paint(Graphics g) {
        Style style = this.getStyle();
        int w = this.getWidth();
        int x = this.getX();
        int y = this.getY();
        g.setColor(style.getFgColor());
        g.setFont(style.getFont());
        int mobileWidth;
        int addressWidth;
        // Gap of two space widths. With w=100 and spacing=8 in mode 0, mobileWidth=(92*2)/5=36 and
        // addressWidth=276/5=55.
        int spacing = style.getFont().charWidth(' ') << 1;
        // Column widths by mode: phone-sized left column, phone-sized right column, or a 2:3 split
        if (this.columns.mode == 2) {
            mobileWidth = style.getFont().stringWidth("000-000-0000") + spacing;
            addressWidth = w - mobileWidth - spacing;
        } else if (this.columns.mode == 1) {
            addressWidth = style.getFont().stringWidth("000-000-0000");
            mobileWidth = w - addressWidth - spacing;
        } else {
            mobileWidth = ((w - spacing) << 1) / 5;
            addressWidth = ((w - spacing) * 3) / 5;
        }
        // The right column is right-aligned, so it ends at x+w whatever its width.
        int addressStart = x + w - addressWidth;
        g.setClip(x, y, mobileWidth, style.getFont().getHeight());
        g.drawString(this.columns.primary, x, y);
        g.setClip(addressStart, y, addressWidth, style.getFont().getHeight());
        g.drawString(this.columns.secondary, addressStart, y);
    }

    int rowIndex;
    UpdateInfo columns;
    private ListView list;
}
