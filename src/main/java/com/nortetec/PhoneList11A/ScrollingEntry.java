/*
 * Button that paints one ListingHeader from a RecordSet as one or two centred text lines in a
 * coloured, outlined box. Panels can be linked through parent and next, so setSearchText re-picks
 * neighbours first and avoids showing the same entry twice. A scrolling panel registered for its
 * form's animation calls refreshChain every 3000 ms, which either re-picks the chain or swaps the
 * two lines of each panel it walks. A tap is forwarded to the adLabel command.
 */
package com.nortetec.PhoneList11A;

import unnamed.ActionListener;
import unnamed.Button;
import unnamed.Command;
import unnamed.Font;
import unnamed.Form;
import unnamed.Graphics;

final class ScrollingEntry extends Button
 implements ActionListener
{
    /**
     * Single panel with no neighbours, always scrolling.
     */
    ScrollingEntry(RecordSet db, int lineCount, Form form)
    {
        initialize(db, lineCount, form, null, null, true);
    }

    /**
     * Two-line panel; parent and next may be null.
     */
    ScrollingEntry(RecordSet db, Form form,
            ScrollingEntry parent, ScrollingEntry next, boolean scrolling)
    {
        initialize(db, 2, form, parent, next, scrolling);
    }

    private void initialize(RecordSet db, int lineCount,
            Form form, ScrollingEntry parent, ScrollingEntry next, boolean scrolling)
    {
        // Stays hidden until setSearchText makes it visible; until then entry holds a pick made
        // with false and an empty search.
        this.setVisible(false);
        this.addActionListener(this);
        this.form = form;
        this.parent = parent;
        this.next = next;
        this.scrolling = scrolling;
        // complete is read once from the source's isCopy() and decides in refreshChain whether the
        // chain is re-picked or only swapped.
        this.complete = db.isCopy();
        this.source = db;
        this.entry = this.source.pickRecord(false, "");
        this.lineCount = lineCount;
        // The fonts are static, so the first panel built fixes them for all later panels.
        if (fontLarge == null) {
        	fontLarge = PhoneList.boldFont;
        }
        if (fontMedium == null) {
            fontMedium = PhoneList.baseBoldFont;
        }
        if (fontSmall == null) {
        	fontSmall = PhoneList.baseFont;
        }
        this.setFocusable(false);
        // Example: a 20 px large font and two lines give 44 px. The width is the form's width at
        // construction time.
        this.rowHeight = this.fontLarge.getHeight() * this.lineCount + 4;
        this.width = this.form.getWidth();
        this.resetScrollTimer();
        if (this.scrolling) {
            this.form.registerAnimated(this);
        }
    }

    public final int getPreferredWidth() {
        return this.width;
    }

    public final int getPreferredHeight() {
        return this.rowHeight;
    }

    @Override
public final void actionPerformed(CommandEvent evt) {
		if (this.adLabel != null) {
			this.adLabel.actionPerformed(evt);
		}
	}

	/**
	 * Returns true only on ticks where the deadline had passed and the chain was refreshed.
	 */
	public final boolean animate() {
        long time = System.currentTimeMillis();
        if (this.scrolling && time >= this.nextScrollTime) {
            this.resetScrollTimer();
            this.refreshChain();
            return true;
        }
        return false;
    }

    private void resetScrollTimer() {
        // Non-scrolling panels never get a deadline, so animate does nothing for them.
        if (!this.scrolling) {
            return;
        }
        long scrollDelay = 3000;
        this.nextScrollTime = System.currentTimeMillis() + scrollDelay;
    }

    public final void paint(Graphics g) {
        int w = this.getWidth();
        // Two pixels are taken off for the border before splitting the height. Example: height 44
        // and two lines give lineHeight 21; a 20 px font then gives topDy 1 and bottomDy 22.
        int lineHeight = (this.getHeight() - 2) / this.lineCount;
        g.setColor(0);
        g.drawRect(this.getX(), this.getY(), w, this.getHeight());
        // The header's rowSize is the fill colour, keyCount the first-line colour and totalSize
        // the second-line colour.
        g.setColor(this.entry.rowSize);
        g.fillRect(this.getX() + 1, this.getY() + 1, w - 2, this.getHeight() - 2);
        g.setColor(this.entry.keyCount);
        int textMaxWidth = w - 3 - 3;
        // Fall back to smaller fonts until both lines fit
        Font font = this.fontLarge;
        if (font.stringWidth(this.entry.databaseName) > textMaxWidth
                || font.stringWidth(this.entry.tableName) > textMaxWidth) {
            font = this.fontMedium;
        }
        // The small font is used without checking whether it fits, and both strings are measured
        // even on a one-line panel.
        if (font.stringWidth(this.entry.databaseName) > textMaxWidth
                || font.stringWidth(this.entry.tableName) > textMaxWidth) {
            font = this.fontSmall;
        }
        g.setFont(font);
        // swapped chooses which string goes on the first line; on a one-line panel, swapping
        // alternates the only text shown.
        String topText = !this.swapped ? this.entry.databaseName : this.entry.tableName;
        int topDx = (this.getWidth() - font.stringWidth(topText)) / 2;
        int topDy = (lineHeight - font.getHeight()) / 2 + 1;
        g.drawString(topText, this.getX() + topDx, this.getY() + topDy);
        if (this.lineCount >= 2) {
            String bottomText = !this.swapped ? this.entry.tableName : this.entry.databaseName;
            int bottomDx = (this.getWidth() - font.stringWidth(bottomText)) / 2;
            int bottomDy = topDy + lineHeight;
            g.setColor(this.entry.totalSize);
            g.drawString(!this.swapped ? this.entry.tableName : this.entry.databaseName, this.getX() + bottomDx,
                    this.getY() + bottomDy);
        }
    }

    protected final void setSearchText(String query) {
        this.text = query;
        // Recursion goes to next first, or to parent when there is no next, so neighbours pick
        // before this panel reads their entries.
        if (this.next != null) {
            this.next.setSearchText(this.next.text);
        } else if (this.parent != null) {
            this.parent.setSearchText(this.parent.text);
        }
        String search = this.text;
        ListingHeader previousEntry = this.parent == null ? null : this.parent.entry;
        ListingHeader nextEntry = this.next == null ? null : this.next.entry;
        this.swapped = false;
        // Pick an entry that differs from the neighbouring panels, giving up after 100 tries
        for (int i = 0; i < 100; ++i) {
            this.entry = this.source.pickRecord(true, search);
            // Entries are compared by reference. After 100 failed tries the last pick is kept,
            // even if it repeats a neighbour.
            if (previousEntry == null || this.entry != previousEntry) {
                if (nextEntry == null || this.entry != nextEntry) break;
                continue;
            }
        }
        this.resetScrollTimer();
        this.setVisible(true);
        this.repaint();
    }

    private void refreshChain() {
        // Visits this panel, then next links, then parent links, toggling swapped on each. The
        // first complete panel met re-picks through setSearchText and ends the walk. Example for
        // HomeMenu's bottom panel: bottom, middle, then top, whose missing next and parent end the
        // loop.
        ScrollingEntry focus = this;
        while (true) {
            if (focus.complete) {
                focus.setSearchText(focus.text);
                return;
            }
            focus.swapped = !focus.swapped;
            focus.repaint();
            if (focus.next != null) {
                focus = focus.next; continue;
            }
            if (focus.parent == null) break;
            focus = focus.parent;
        }
    }

    final int getEntryId() {
        // Id of the record behind the header being shown.
        return this.entry.recordId;
    }

    private ListingHeader entry;
    private RecordSet source;
    private ScrollingEntry parent;
    private ScrollingEntry next;
    private Form form;
    private boolean complete;
    private boolean scrolling;
    private String text;
    private int lineCount;
    private static Font fontLarge;
    private static Font fontMedium;
    private static Font fontSmall;
    private int rowHeight;
    private int width;
    /**
     * Reset to false by every re-pick.
     */
    private boolean swapped;
    private long nextScrollTime;
    Command adLabel;
}
