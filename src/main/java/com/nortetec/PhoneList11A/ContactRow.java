package com.nortetec.PhoneList11A;

import unnamed.ay;

/**
 * Row of two text columns drawn from columns.primary and columns.secondary. The column split
 * depends on columns.mode.
 */
final class ContactRow extends ay {

    ContactRow(ListView list)
    {
        this.a_10("Label");
        this.list = list;
        this.columns = new UpdateInfo();
    }

    /**
     * During a drag the event goes to a_3() as well. A plain tap selects this row in the list and
     * opens it through the owning MainScreen. rowIndex below zero means nothing is opened.
     */
    public final void b(int row, int col) {
        // Read before super.b runs, so the drag state is the one from before this event.
        boolean dragging = ((ListView)a_3()).isDragging();
        super.b(row, col);
        if (dragging) {
            a_3().b(row, col);
        }
        else {
            if (this.rowIndex >= 0) {
                this.list.selectIndex(this.rowIndex);
                ((MainScreen)this.a_7()).selectCurrent();
            }
        }
    }

    public final void a(unnamed.e g) {
        unnamed.af style = this.a_11();
        int w = this.u();
        int x = this.s();
        int y = this.t();
        g.a(style.d());
        g.a(style.a_6());
        int mobileWidth;
        int addressWidth;
        // Gap of two space widths. With w=100 and spacing=8 in mode 0, mobileWidth=(92*2)/5=36 and
        // addressWidth=276/5=55.
        int spacing = style.a_6().a(' ') << 1;
        // Column widths by mode: phone-sized left column, phone-sized right column, or a 2:3 split
        if (this.columns.mode == 2) {
            mobileWidth = style.a_6().a_2("000-000-0000") + spacing;
            addressWidth = w - mobileWidth - spacing;
        } else if (this.columns.mode == 1) {
            addressWidth = style.a_6().a_2("000-000-0000");
            mobileWidth = w - addressWidth - spacing;
        } else {
            mobileWidth = ((w - spacing) << 1) / 5;
            addressWidth = ((w - spacing) * 3) / 5;
        }
        // The right column is right-aligned, so it ends at x+w whatever its width.
        int addressStart = x + w - addressWidth;
        g.b(x, y, mobileWidth, style.a_6().a_3());
        g.a(this.columns.primary, x, y);
        g.b(addressStart, y, addressWidth, style.a_6().a_3());
        g.a(this.columns.secondary, addressStart, y);
    }

    int rowIndex;
    UpdateInfo columns;
    private ListView list;
}
