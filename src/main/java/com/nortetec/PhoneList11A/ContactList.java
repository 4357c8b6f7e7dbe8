package com.nortetec.PhoneList11A;

import unnamed.bs;
import unnamed.bu;
import unnamed.bx;

/**
 * One stage of a chained category list. Its items are filtered by the code selected in the
 * previous list. Picking an item either fills the next list or reports the final choice to
 * MainScreen.
 */
final class ContactList extends unnamed.m
 implements unnamed.aj, bs
{
    ContactList(ContactList previous, EntryIndex entries)
    {
        this.previous = previous;
        this.dataSource = entries;
        this.view = new AlphaKeyList(this);
        this.reloadItems();
        this.a((unnamed.aj)this);
        this.view.a(new unnamed.y());
        this.view.h_3();
        this.a((bs)this);
    }

    /**
     * Rebuilds the view and reloads the items each time a view is requested.
     */
    protected final bu a_13() {
        this.view = new AlphaKeyList(this);
        this.reloadItems();
        this.view.a((unnamed.aj)this);
        this.view.a(new unnamed.y());
        this.view.h_3();
        return this.view;
    }

    @Override
public final void a(unnamed.aj listener) {
        if (this.view != null) {
            this.view.a(listener);
        }
        super.a(listener);
    }

    final void setListener(ContactList next) {
        this.next = next;
    }

    final void scheduleReload() {
        unnamed.h.a().a(new ReloadTask(this));
    }

    /**
     * When there is no previous list, or it sits at index 0, the filter gets -1.
     */
    private void reloadItems() {
        int previousSelected = -1;
        if (this.previous != null) {
            int tmp;
            if ((tmp = this.previous.selectedIndex) != 0) {
                previousSelected = ((IndexEntry)this.previous.a_9().a(tmp)).getCode();
            }
        }
        this.items = this.dataSource.filterEntries(previousSelected);
        // Tells action listeners the items changed.
        this.actionListeners.a(0, 2);
    }

    public final void a(CommandEvent ce) {
        int selected;
        ContactList chain;
        int afterRows;
        // Index 0 and -1 (nothing) are ignored.
        if ((selected = this.selectedIndex) <= 0) {
            return;
        }
        if (this.next != null) {
            this.next.d(0);
            this.next.reloadItems();
            chain = this.next.next;
            // Counts the next list's items after its first one.
            afterRows = this.next.c() - 1;
            if (chain != null && afterRows != 1 && chain.a_7() != null) {
                a_3().b(chain);
            }
            if (afterRows > 0 && this.next.a_7() == null) {
                a_3().a_9(this == a_3().a(0) ? 2 : 4, this.next);
            }
            // With no further choices, the next list is removed and this item is reported.
            if (afterRows == 0) {
                if (this.next.a_7() != null) {
                    a_3().b(this.next);
                }
                ((MainScreen)this.a_7()).onItemSelected((IndexEntry)this.a_9().a(selected));
                return;
            }
            // A single choice is selected automatically and reported, without showing the next
            // list.
            if (afterRows == 1) {
                this.next.d(1);
                ((MainScreen)this.a_7()).onItemSelected((IndexEntry)this.next.a_9().a(1));
                return;
            }
            if (afterRows > 1) {
                a_3().o_2();
                this.next.scheduleReload();
            }
            return;
        }
        ((MainScreen)this.a_7()).onItemSelected((IndexEntry)this.a_9().a(selected));
    }

    public final Object a(int index) {
        if (index < 0 || index >= this.c()) {
            return null;
        }
        return this.items[index];
    }

    public final int c() {
        return this.items == null ? 0 : this.items.length;
    }

    public final int d() {
        return this.selectedIndex;
    }

    /**
     * Indexes at or past the end, or below -1, become -1. Listeners get the old and the new index.
     */
    public final void d(int i) {
        int lastSelectedIndex = this.selectedIndex;
        this.selectedIndex = i;
        if (this.selectedIndex >= this.c() || this.selectedIndex < -1) {
            this.selectedIndex = -1;
        }
        this.itemListeners.b(lastSelectedIndex, this.selectedIndex);
    }

    public final void a(unnamed.a listener) {
        this.actionListeners.a(listener);
    }

    public final void b(unnamed.a listener) {
        this.actionListeners.b(listener);
    }

    public final void a(unnamed.al listener) {
        this.itemListeners.a(listener);
    }

    public final void b(unnamed.al listener) {
        this.itemListeners.b(listener);
    }

    static IndexEntry[] getItems(ContactList list) {
        return list.items;
    }

    private ContactList previous;
    private ContactList next;
    private EntryIndex dataSource;
    private IndexEntry[] items;
    private bx actionListeners = new bx();
    private bx itemListeners = new bx();
    private int selectedIndex = 0;
    private bu view;
}
