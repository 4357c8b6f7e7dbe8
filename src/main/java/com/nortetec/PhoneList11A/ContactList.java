/*
 * Combo box that is its own list model, listing entries from an EntryIndex filtered by the code of
 * the entry chosen in a previous list. Lists form a chain: previous is fixed by the constructor
 * and next by setListener. Choosing a row reloads the next list, adds or removes list components
 * in the parent container, and then either opens the next list through scheduleReload or reports
 * the final entry to the owning MainScreen. Row 0 counts as no choice: a selection at index 0 is
 * ignored and does not filter the next list.
 */
package com.nortetec.PhoneList11A;

import unnamed.ActionListener;
import unnamed.ComboBox;
import unnamed.DataChangedListener;
import unnamed.DisplayManager;
import unnamed.List;
import unnamed.ListCellRenderer;
import unnamed.ListModel;
import unnamed.ListSelectionListener;
import unnamed.ListenerList;

final class ContactList extends ComboBox
 implements ListModel, ActionListener
{
    /**
     * Items are loaded before setModel(this), so the model already holds them when installed. The
     * list listens to its own selections.
     */
    ContactList(ContactList previous, EntryIndex entries)
    {
        this.previous = previous;
        this.dataSource = entries;
        this.view = new AlphaKeyList(this);
        this.reloadItems();
        this.setModel(this);
        this.view.setRenderer(new ListCellRenderer());
        this.view.h_3();
        this.addActionListener(this);
    }

    /**
     * Called for each popup: a fresh AlphaKeyList is built and the items reloaded, so the popup
     * reflects the previous list's current selection.
     */
    protected final List createPopupList() {
        this.view = new AlphaKeyList(this);
        this.reloadItems();
        this.view.setModel(this);
        this.view.setRenderer(new ListCellRenderer());
        this.view.h_3();
        return this.view;
    }

    @Override
public final void setModel(ListModel model) {
        // The guard covers calls made while view is still null; otherwise the popup view stays on
        // the same model as the combo box.
        if (this.view != null) {
            this.view.setModel(model);
        }
        super.setModel(model);
    }

    final void setListener(ContactList next) {
        this.next = next;
    }

    /**
     * ReloadTask focuses the list at once and, when run through runLater, focuses it again and
     * sends a pointer release one pixel inside its top-left corner.
     */
    final void scheduleReload() {
        DisplayManager.getInstance().runLater(new ReloadTask(this));
    }

    private void reloadItems() {
        // -1 means no filter value; it stays when there is no previous list or that list's
        // selection is row 0.
        int previousSelected = -1;
        if (this.previous != null) {
            int previousIndex;
            if ((previousIndex = this.previous.selectedIndex) != 0) {
                previousSelected = ((IndexEntry)this.previous.getModel().getItemAt(previousIndex)).getCode();
            }
        }
        // The result replaces items wholesale, filtered by -1 or by the code of the previous
        // list's chosen entry.
        this.items = this.dataSource.filterEntries(previousSelected);
        // Tells data-changed listeners the items changed.
        this.dataChangedListeners.fireDataChanged(0, 2);
    }

    public final void actionPerformed(CommandEvent ce) {
        int selected;
        ContactList chain;
        int afterRows;
        // A selection at row 0 or below does nothing.
        if ((selected = this.selectedIndex) <= 0) {
            return;
        }
        // The last list in the chain, with no next, reports its selection directly.
        if (this.next != null) {
            // The next list is reset to row 0 and refilled from this list's new selection before
            // its size is read.
            this.next.setSelectedIndex(0);
            this.next.reloadItems();
            chain = this.next.next;
            // afterRows counts next's rows after row 0. Example: 4 items give 3, so next is shown
            // and opened; 2 items give 1, so its only real row is picked at once. An empty next
            // gives -1, and only the removal below applies.
            afterRows = this.next.getSize() - 1;
            // The list after next is taken off the form unless next has exactly one real row,
            // because next's selection was just reset.
            if (chain != null && afterRows != 1 && chain.getComponentForm() != null) {
                getParent().removeComponent(chain);
            }
            if (afterRows > 0 && this.next.getComponentForm() == null) {
                // Index 2 is used when this list is the container's first child, else 4, which
                // puts the next list after a spacer Label added by MainScreen.
                getParent().addComponent(this == getParent().getComponentAt(0) ? 2 : 4, this.next);
            }
            // Without real rows in next, this list's own entry is final: next is removed and the
            // entry goes to MainScreen.onItemSelected.
            if (afterRows == 0) {
                if (this.next.getComponentForm() != null) {
                    getParent().removeComponent(this.next);
                }
                ((MainScreen)this.getComponentForm()).onItemSelected((IndexEntry)this.getModel().getItemAt(selected));
                return;
            }
            // With exactly one real row, that row is selected without a popup and reported as the
            // final choice.
            if (afterRows == 1) {
                this.next.setSelectedIndex(1);
                ((MainScreen)this.getComponentForm()).onItemSelected((IndexEntry)this.next.getModel().getItemAt(1));
                return;
            }
            // With several rows, the layout is recomputed for the added list and next is reloaded
            // through scheduleReload.
            if (afterRows > 1) {
                getParent().revalidate();
                this.next.scheduleReload();
            }
            return;
        }
        ((MainScreen)this.getComponentForm()).onItemSelected((IndexEntry)this.getModel().getItemAt(selected));
    }

    public final Object getItemAt(int index) {
        // Out-of-range indices give null instead of throwing.
        if (index < 0 || index >= this.getSize()) {
            return null;
        }
        return this.items[index];
    }

    public final int getSize() {
        return this.items == null ? 0 : this.items.length;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        int lastSelectedIndex = this.selectedIndex;
        this.selectedIndex = i;
        // Values from -1 to getSize()-1 are kept; anything else becomes -1, so 5 on a 3-item list
        // yields -1. fireSelection is called with the old and new values on every call.
        if (this.selectedIndex >= this.getSize() || this.selectedIndex < -1) {
            this.selectedIndex = -1;
        }
        this.selectionListeners.fireSelection(lastSelectedIndex, this.selectedIndex);
    }

    public final void addDataChangedListener(DataChangedListener listener) {
        this.dataChangedListeners.addListener(listener);
    }

    public final void removeDataChangedListener(DataChangedListener listener) {
        this.dataChangedListeners.removeListener(listener);
    }

    public final void addSelectionListener(ListSelectionListener listener) {
        this.selectionListeners.addListener(listener);
    }

    public final void removeSelectionListener(ListSelectionListener listener) {
        this.selectionListeners.removeListener(listener);
    }

    /**
     * Returns the items array itself, not a copy.
     */
    static IndexEntry[] getItems(ContactList list) {
        return list.items;
    }

    /**
     * previous supplies the filter code; next is the list this one refills when a row is chosen.
     */
    private ContactList previous;
    private ContactList next;
    private EntryIndex dataSource;
    private IndexEntry[] items;
    private ListenerList dataChangedListeners = new ListenerList();
    private ListenerList selectionListeners = new ListenerList();
    /**
     * Starts at 0, the no-choice row.
     */
    private int selectedIndex = 0;
    private List view;
}
