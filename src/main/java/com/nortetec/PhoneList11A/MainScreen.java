package com.nortetec.PhoneList11A;

import unnamed.bb;
import unnamed.bc;
import unnamed.bi;
import unnamed.bj;
import unnamed.bl;
import unnamed.bo;

public final class MainScreen extends bi
{
    /**
     * tabbed builds three chained category lists. Otherwise it builds one ad panel. instance
     * always points at the most recently built screen.
     */
    MainScreen(boolean tabbed)
    {
        this.tabbed = tabbed;
        this.firstShow = true;
        this.list = new ListView();
        this.dataSource = new ContactSearch(this.tabbed);
        this.list.setModel(this.dataSource);
        this.dataSource.start(this.list);
        this.list.selectIndex(0);
        instance = this;
        this.e(false);
        this.a(new bo());
        if (this.tabbed) {
            // Only the first list is added. The two bl spacers keep its two sibling slots empty
            // until ContactList inserts the others.
            this.listContainer = new unnamed.c(new bb(1));
            this.listContainer.d(true);
            this.firstList = new ContactList(null, PhoneList.getDatabase().getKeyIndex());
            this.secondList = new ContactList(this.firstList, PhoneList.getDatabase().getKeyIndex());
            this.thirdList = new ContactList(this.secondList, PhoneList.getDatabase().getKeyIndex());
            this.firstList.setListener(this.secondList);
            this.secondList.setListener(this.thirdList);
            this.listContainer.a_17(this.firstList);
            this.listContainer.a_17(new bl());
            this.listContainer.a_17(new bl());
            this.a("North", this.listContainer);
        } else {
            this.adPanel = new ScrollingEntry(PhoneList.getDatabase().getNameIndex(), 1, this);
            // The ad panel starts with the ad key of record 0.
            this.adPanel.setText(PhoneList.getDatabase().getListing(0).altPhone);
            this.a("North", this.adPanel);
        }
        unnamed.c middle = new unnamed.c(new bo());
        this.a("Center", middle);
        this.searchField = new LookupList(this.list);
        this.searchField.E();
        middle.a("North", this.searchField);
        middle.a("Center", this.list);
        this.homeCommand = new unnamed.ae("Home", 0);
        this.g(this.homeCommand);
        if (this.adPanel != null) {
            this.g(this.topAd = new JumpCommand(this, "Top Ad..."));
            this.adPanel.adLabel = this.topAd;
        }
        this.filterCommand = new unnamed.ae("Filter...", 100);
        // Filter and Sort exist only in the untabbed layout.
        if (!this.tabbed) {
            this.g(this.filterCommand);
        }
        this.sortCommand = new unnamed.ae("Sort...", 200);
        if (!this.tabbed) {
            this.g(this.sortCommand);
        }
        this.g(this.viewCommand = new unnamed.ae("View", 300));
    }

    @Override
protected final void b__2() {
        super.b__2();
        // The first list is reloaded on the first show only, not on construction.
        if (this.tabbed && this.firstShow) {
            this.firstShow = false;
            this.refreshFirstList();
        }
        this.updateInputMode();
    }

    @Override
protected final void a(unnamed.ae command) {
        if (command == this.homeCommand) {
            HomeMenu.getInstance().c_10();
            return;
        }
        if (command == this.viewCommand) {
            this.list.toggleView();
            return;
        }
        if (command == this.sortCommand) {
            ContactChooser dialog = new ContactChooser();
            dialog.title = "Sort by";
            int sortOrder = PhoneList.getDatabase().getCurrentType();
            dialog.addItem(new unnamed.ae("LastFirst", 0), sortOrder == 0);
            dialog.addItem(new unnamed.ae("LastSpouse", 1), sortOrder == 1);
            dialog.addItem(new unnamed.ae("Phone", 2), sortOrder == 2);
            dialog.addItem(new unnamed.ae("Address", 3), sortOrder == 3);
            unnamed.ae choice;
            int selected;
            // Only a real choice that differs from the current order resets the search field and
            // resyncs the list.
            if ((choice = (unnamed.ae) dialog.chooseItem()) != null && (selected = choice.a()) != sortOrder) {
                this.searchField.q_3();
                PhoneList.getDatabase().setType(selected);
                this.list.syncModel();
                this.list.refresh();
                // Only sort order changes the input mode, so the filter branch doesn't call it.
                this.updateInputMode();
                this.list.v_2();
            }
            return;
        }
        if (command == this.filterCommand) {
            ContactChooser dialog = new ContactChooser();
            dialog.title = "Filter by";
            int filter = PhoneList.getDatabase().getCurrentLevel();
            dialog.addItem(new unnamed.ae("All", 16), filter == 16);
            dialog.addItem(new unnamed.ae("Commercial", 1), filter == 1);
            dialog.addItem(new unnamed.ae("Residential", 3), filter == 3);
            dialog.addItem(new unnamed.ae("Mosdos", 2), filter == 2);
            dialog.addItem(new unnamed.ae("Shuls", 4), filter == 4);
            unnamed.ae choice;
            int selected;
            if ((choice = (unnamed.ae) dialog.chooseItem()) != null && (selected = choice.a()) != filter) {
                this.searchField.q_3();
                PhoneList.getDatabase().setLevel(selected);
                this.list.syncModel();
                this.list.selectIndex(0);
                this.list.refresh();
                this.list.v_2();
            }
        }
    }

    final void onItemSelected(IndexEntry entry) {
        int code = entry.getCode();
        PhoneList.getDatabase().setSearchValue(code);
        this.list.syncModel();
        this.list.selectIndex(0);
        this.searchField.y_2();
        this.list.refresh();
        this.list.v_2();
    }

    final void updateAd(int selected) {
        // In tabbed mode adPanel is null, so this must stay guarded. Negative indexes are ignored.
        if (!this.tabbed && selected >= 0) {
            this.adPanel.setText(PhoneList.getDatabase().getListing(selected).altPhone);
        }
    }

    final void refreshFirstList() {
        if (this.tabbed) {
            this.firstList.scheduleReload();
        }
    }

    /**
     * Nothing opens when getVisibleSelectedIndex() is negative.
     */
    protected final void selectCurrent() {
        int row = this.list.getVisibleSelectedIndex();
        if (row >= 0) {
            this.openContact(row);
        }
    }

    protected final void openContact(int row) {
        long currentTime = System.currentTimeMillis();
        int trialStatus = TrialChecker.getTrialStatus();
        if (trialStatus == TrialChecker.WARNING_STATUS) {
            // 259,200,000 ms is 72 hours. lastCheckTime starts at 0, so the first open always
            // shows the warning.
            long warningInterval = 259200000L;
            if (currentTime - this.lastCheckTime > warningInterval) {
                this.lastCheckTime = currentTime;
                TrialChecker.showExpiryWarning();
            }
        } else if (trialStatus == TrialChecker.EXPIRED_STATUS) {
            // 7,200,000 ms is 2 hours. This is the expired-state repeat interval, and it shares
            // lastCheckTime with the warning above.
            long warningInterval2 = 7200000L;
            if (currentTime - this.lastCheckTime > warningInterval2) {
                this.lastCheckTime = currentTime;
                TrialChecker.showExpiredWarning();
            }
        }
        // One DetailForm is created lazily and reused. Its old focused item is cleared before the
        // new index is set.
        if (this.updateTask == null) {
            this.updateTask = new DetailForm();
        }
        if (this.updateTask.focusedItem != null) {
            this.updateTask.focusedItem.i(false);
        }
        this.updateTask.setCurrentIndex(row);
        unnamed.h.a().a((Runnable)this.updateTask);
        this.updateTask.c_10();
        // Clears the search so that returning to the list shows it unfiltered.
        this.searchField.b("");
    }

    private void updateInputMode() {
        // Sort order 2 ("Phone" in the sort dialog) switches the search field to digit-first input
        // modes.
        if (PhoneList.getDatabase().getCurrentType() == 2) {
            this.searchField.e(524291);
            this.searchField.a(new String[] {"123"});
            bj.a(this.searchField).a(new String[] {"123", "ABC", ".,?"});
        } else {
            this.searchField.e(524288);
            this.searchField.a(bc.b_9());
            bj.a(this.searchField).a(new String[] {"ABC", ".,123"});
        }
    }

    public static MainScreen getInstance() {
        return instance;
    }

    ListView list;
    private ContactSearch dataSource;
    private boolean tabbed;
    private unnamed.ae homeCommand;
    private unnamed.ae filterCommand;
    private unnamed.ae sortCommand;
    private unnamed.ae viewCommand;
    private unnamed.ae topAd;
    private LookupList searchField;
    private static MainScreen instance;
    ScrollingEntry adPanel;
    private ContactList firstList;
    private ContactList secondList;
    private ContactList thirdList;
    private unnamed.c listContainer;
    private long lastCheckTime;
    private DetailForm updateTask;
    private boolean firstShow;
}
