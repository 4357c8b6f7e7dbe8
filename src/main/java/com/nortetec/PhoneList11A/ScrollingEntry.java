package com.nortetec.PhoneList11A;

import unnamed.ay;
import unnamed.bi;
import unnamed.bs;

/**
 * Ad panel showing one entry's two names. Panels can be chained through parent and next so that
 * neighbours never show the same entry. Only a scrolling panel registers for timer ticks.
 */
final class ScrollingEntry extends ay
 implements bs
{
    ScrollingEntry(RecordSet db, int lineCount, bi form)
    {
        initialize(db, lineCount, form, null, null, true);
    }

    ScrollingEntry(RecordSet db, bi form,
            ScrollingEntry parent, ScrollingEntry next, boolean scrolling)
    {
        initialize(db, 2, form, parent, next, scrolling);
    }

    private void initialize(RecordSet db, int lineCount,
            bi form, ScrollingEntry parent, ScrollingEntry next, boolean scrolling)
    {
        this.i(false);
        this.a(this);
        this.form = form;
        this.parent = parent;
        this.next = next;
        this.scrolling = scrolling;
        this.complete = db.isCopy();
        this.source = db;
        this.entry = this.source.pickRecord(false, "");
        this.lineCount = lineCount;
        // The fonts are static and shared by every panel, so only the first construction sets
        // them.
        if (fontLarge == null) {
        	fontLarge = PhoneList.boldFont;
        }
        if (fontMedium == null) {
            fontMedium = PhoneList.baseBoldFont;
        }
        if (fontSmall == null) {
        	fontSmall = PhoneList.baseFont;
        }
        this.j(false);
        // Each line is one large-font height, plus 4 pixels for border and padding.
        this.rowHeight = this.fontLarge.a_3() * this.lineCount + 4;
        this.width = this.form.u();
        this.resetScrollTimer();
        if (this.scrolling) {
            this.form.a((unnamed.ad)this);
        }
    }

    public final int a_8() {
        return this.width;
    }

    public final int b_4() {
        return this.rowHeight;
    }

    @Override
public final void a(CommandEvent evt) {
		if (this.adLabel != null) {
			this.adLabel.a(evt);
		}
	}

	/**
	 * Timer callback, registered only when scrolling. It returns true only when the 3000 ms
	 * interval has passed and the chain was refreshed.
	 */
	public final boolean c_2() {
        long time = System.currentTimeMillis();
        if (this.scrolling && time >= this.nextScrollTime) {
            this.resetScrollTimer();
            this.refreshChain();
            return true;
        }
        return false;
    }

    private void resetScrollTimer() {
        // Non-scrolling panels never get a deadline, so c_2 does nothing for them.
        if (!this.scrolling) {
            return;
        }
        long scrollDelay = 3000;
        this.nextScrollTime = System.currentTimeMillis() + scrollDelay;
    }

    public final void a(unnamed.e g) {
        int w = this.u();
        // The 2 pixels of border are taken off before the height is split into lines.
        int lineHeight = (this.v() - 2) / this.lineCount;
        g.a(0);
        g.e(this.s(), this.t(), w, this.v());
        g.a(this.entry.rowSize);
        g.d(this.s() + 1, this.t() + 1, w - 2, this.v() - 2);
        g.a(this.entry.keyCount);
        // Leaves a 3-pixel margin on each side. The font choice below tests both names, so both
        // lines share one font.
        int textMaxWidth = w - 3 - 3;
        // Fall back to smaller fonts until both lines fit
        unnamed.aa font = this.fontLarge;
        if (font.a_2(this.entry.databaseName) > textMaxWidth
                || font.a_2(this.entry.tableName) > textMaxWidth) {
            font = this.fontMedium;
        }
        if (font.a_2(this.entry.databaseName) > textMaxWidth
                || font.a_2(this.entry.tableName) > textMaxWidth) {
            font = this.fontSmall;
        }
        g.a(font);
        String topText = !this.swapped ? this.entry.databaseName : this.entry.tableName;
        int topDx = (this.u() - font.a_2(topText)) / 2;
        // Centres the text in the first line. With lineHeight 20 and font height 14,
        // topDy=(20-14)/2+1=4.
        int topDy = (lineHeight - font.a_3()) / 2 + 1;
        g.a(topText, this.s() + topDx, this.t() + topDy);
        if (this.lineCount >= 2) {
            String bottomText = !this.swapped ? this.entry.tableName : this.entry.databaseName;
            int bottomDx = (this.u() - font.a_2(bottomText)) / 2;
            int bottomDy = topDy + lineHeight;
            g.a(this.entry.totalSize);
            g.a(!this.swapped ? this.entry.tableName : this.entry.databaseName, this.s() + bottomDx,
                    this.t() + bottomDy);
        }
    }

    /**
     * The neighbour is refreshed first: next if present, otherwise parent. That call recurses
     * along the chain, so neighbouring entries are re-picked before this panel compares against
     * them.
     */
    protected final void setText(String query) {
        this.text = query;
        if (this.next != null) {
            this.next.setText(this.next.text);
        } else if (this.parent != null) {
            this.parent.setText(this.parent.text);
        }
        String search = this.text;
        ListingHeader previousEntry = this.parent == null ? null : this.parent.entry;
        ListingHeader nextEntry = this.next == null ? null : this.next.entry;
        this.swapped = false;
        // Pick an entry that differs from the neighbouring panels, giving up after 100 tries
        for (int i = 0; i < 100; ++i) {
            this.entry = this.source.pickRecord(true, search);
            if (previousEntry == null || this.entry != previousEntry) {
                if (nextEntry == null || this.entry != nextEntry) break;
                continue;
            }
        }
        this.resetScrollTimer();
        this.i(true);
        this.v_2();
    }

    /**
     * A panel over a copied record set picks a new entry. Otherwise each panel swaps its two
     * lines, walking next links first and then parent links until a panel has neither.
     */
    private void refreshChain() {
        ScrollingEntry focus = this;
        while (true) {
            if (focus.complete) {
                focus.setText(focus.text);
                return;
            }
            focus.swapped = !focus.swapped;
            focus.v_2();
            if (focus.next != null) {
                focus = focus.next; continue;
            }
            if (focus.parent == null) break;
            focus = focus.parent;
        }
    }

    final int getEntryId() {
        return this.entry.recordId;
    }

    private ListingHeader entry;
    private RecordSet source;
    private ScrollingEntry parent;
    private ScrollingEntry next;
    private bi form;
    private boolean complete;
    private boolean scrolling;
    private String text;
    private int lineCount;
    private static unnamed.aa fontLarge;
    private static unnamed.aa fontMedium;
    private static unnamed.aa fontSmall;
    private int rowHeight;
    private int width;
    private boolean swapped;
    private long nextScrollTime;
    unnamed.ae adLabel;
}
