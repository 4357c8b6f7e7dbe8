/*
 * Main listing screen: a ListView backed by ContactSearch, with a LookupList search field above
 * it, plus either a chain of three ContactList selectors (tabbed) or one single-line ad panel (not
 * tabbed). Menu commands re-sort, filter or toggle the list view, and each change goes through the
 * database and then syncModel, refresh and repaint on the list. Rows open in a reused DetailForm
 * after a throttled trial warning. ContactList calls onItemSelected when a chain choice is final,
 * and the constructor stores the screen as the static instance.
 */
package com.nortetec.PhoneList11A;

import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Command;
import unnamed.Container;
import unnamed.DisplayManager;
import unnamed.Form;
import unnamed.InputSupport;
import unnamed.Label;
import unnamed.TextField;

public final class MainScreen extends Form
{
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
        this.setScrollable(false);
        this.setLayout(new BorderLayout());
        if (this.tabbed) {
            // Only the first list is added. The two Label spacers keep its two sibling slots empty
            // until ContactList inserts the others.
            this.listContainer = new Container(new BoxLayout(1));
            this.listContainer.d(true);
            // Each list is built with its predecessor, and setListener then links it forward,
            // giving first, second, third; all three read the key index.
            this.firstList = new ContactList(null, PhoneList.getDatabase().getKeyIndex());
            this.secondList = new ContactList(this.firstList, PhoneList.getDatabase().getKeyIndex());
            this.thirdList = new ContactList(this.secondList, PhoneList.getDatabase().getKeyIndex());
            this.firstList.setListener(this.secondList);
            this.secondList.setListener(this.thirdList);
            this.listContainer.addComponent(this.firstList);
            this.listContainer.addComponent(new Label());
            this.listContainer.addComponent(new Label());
            this.addComponent("North", this.listContainer);
        } else {
            // One-line panel without neighbours; this constructor makes it scrolling. It is seeded
            // with listing 0's altPhone, and updateAd later switches it to the selected listing.
            this.adPanel = new ScrollingEntry(PhoneList.getDatabase().getNameIndex(), 1, this);
            this.adPanel.setSearchText(PhoneList.getDatabase().getListing(0).altPhone);
            this.addComponent("North", this.adPanel);
        }
        Container middle = new Container(new BorderLayout());
        this.addComponent("Center", middle);
        this.searchField = new LookupList(this.list);
        this.searchField.E();
        middle.addComponent("North", this.searchField);
        middle.addComponent("Center", this.list);
        this.homeCommand = new Command("Home", 0);
        this.addCommand(this.homeCommand);
        // Top Ad doubles as the panel's adLabel, so tapping the panel forwards to it.
        if (this.adPanel != null) {
            this.addCommand(this.topAd = new JumpCommand(this, "Top Ad..."));
            this.adPanel.adLabel = this.topAd;
        }
        // Filter and Sort are created in both modes but added to the menu only when not tabbed.
        this.filterCommand = new Command("Filter...", 100);
        if (!this.tabbed) {
            this.addCommand(this.filterCommand);
        }
        this.sortCommand = new Command("Sort...", 200);
        if (!this.tabbed) {
            this.addCommand(this.sortCommand);
        }
        this.addCommand(this.viewCommand = new Command("View", 300));
    }

    @Override
protected final void onShow() {
        super.onShow();
        // On a tabbed screen's first show, the first list is reloaded through scheduleReload, and
        // only once. The input mode is refreshed on every show so it follows the current sort
        // type.
        if (this.tabbed && this.firstShow) {
            this.firstShow = false;
            this.refreshFirstList();
        }
        this.updateInputMode();
    }

    @Override
protected final void actionCommand(Command command) {
        if (command == this.homeCommand) {
            HomeMenu.getInstance().show();
            return;
        }
        if (command == this.viewCommand) {
            this.list.toggleView();
            return;
        }
        if (command == this.sortCommand) {
            // Item ids equal the sort types, with the current one preselected. Only a non-null
            // choice that differs resets the search and reloads; updateInputMode follows because
            // type 2 switches the field to phone input.
            ContactChooser dialog = new ContactChooser();
            dialog.title = "Sort by";
            int sortOrder = PhoneList.getDatabase().getCurrentType();
            dialog.addItem(new Command("LastFirst", 0), sortOrder == 0);
            dialog.addItem(new Command("LastSpouse", 1), sortOrder == 1);
            dialog.addItem(new Command("Phone", 2), sortOrder == 2);
            dialog.addItem(new Command("Address", 3), sortOrder == 3);
            Command choice;
            int selected;
            if ((choice = (Command) dialog.chooseItem()) != null && (selected = choice.getId()) != sortOrder) {
                this.searchField.clear();
                PhoneList.getDatabase().setType(selected);
                this.list.syncModel();
                this.list.refresh();
                this.updateInputMode();
                this.list.repaint();
            }
            return;
        }
        if (command == this.filterCommand) {
            // Filter ids are 16, 1, 3, 2 and 4, compared with getCurrentLevel(). Unlike a new
            // sort, a new filter also moves the selection to row 0.
            ContactChooser dialog = new ContactChooser();
            dialog.title = "Filter by";
            int filter = PhoneList.getDatabase().getCurrentLevel();
            dialog.addItem(new Command("All", 16), filter == 16);
            dialog.addItem(new Command("Commercial", 1), filter == 1);
            dialog.addItem(new Command("Residential", 3), filter == 3);
            dialog.addItem(new Command("Mosdos", 2), filter == 2);
            dialog.addItem(new Command("Shuls", 4), filter == 4);
            Command choice;
            int selected;
            if ((choice = (Command) dialog.chooseItem()) != null && (selected = choice.getId()) != filter) {
                this.searchField.clear();
                PhoneList.getDatabase().setLevel(selected);
                this.list.syncModel();
                this.list.selectIndex(0);
                this.list.refresh();
                this.list.repaint();
            }
        }
    }

    /**
     * Called by ContactList with the final chosen entry. Its code becomes the database search
     * value, the list is resynced from row 0, and focus returns to the search field.
     */
    final void onItemSelected(IndexEntry entry) {
        int code = entry.getCode();
        PhoneList.getDatabase().setSearchValue(code);
        this.list.syncModel();
        this.list.selectIndex(0);
        this.searchField.requestFocus();
        this.list.refresh();
        this.list.repaint();
    }

    final void updateAd(int selected) {
        // Only the non-tabbed screen has an ad panel; a negative selection leaves it unchanged.
        if (!this.tabbed && selected >= 0) {
            this.adPanel.setSearchText(PhoneList.getDatabase().getListing(selected).altPhone);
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
        // The dialog is throttled by lastCheckTime, which both statuses share and which starts at
        // 0, so the first opening under a warning or expired status always shows it. The expired
        // status uses the shorter repeat interval.
        long currentTime = System.currentTimeMillis();
        int trialStatus = TrialChecker.getTrialStatus();
        if (trialStatus == TrialChecker.WARNING_STATUS) {
            long warningInterval = 259200000L;
            if (currentTime - this.lastCheckTime > warningInterval) {
                this.lastCheckTime = currentTime;
                TrialChecker.showExpiryWarning();
            }
        } else if (trialStatus == TrialChecker.EXPIRED_STATUS) {
            long warningInterval2 = 7200000L;
            if (currentTime - this.lastCheckTime > warningInterval2) {
                this.lastCheckTime = currentTime;
                TrialChecker.showExpiredWarning();
            }
        }
        // One DetailForm is created lazily and reused for later rows; its focused item is hidden
        // before the new row is set.
        if (this.updateTask == null) {
            this.updateTask = new DetailForm();
        }
        if (this.updateTask.focusedItem != null) {
            this.updateTask.focusedItem.setVisible(false);
        }
        // The row is set before the form is both posted through runLater and shown, so each sees
        // the new row.
        this.updateTask.setCurrentIndex(row);
        DisplayManager.getInstance().runLater(this.updateTask);
        this.updateTask.show();
        this.searchField.setText("");
    }

    private void updateInputMode() {
        // Sort type 2, the Phone entry of the sort dialog, gets phone-number input with the
        // numeric mode first; other types get non-predictive text with the default modes. The
        // virtual keyboard's mode order is set to match in both cases.
        if (PhoneList.getDatabase().getCurrentType() == 2) {
            this.searchField.setConstraint(javax.microedition.lcdui.TextField.NON_PREDICTIVE | javax.microedition.lcdui.TextField.PHONENUMBER);
            this.searchField.setInputModeOrder(new String[] {"123"});
            InputSupport.getVirtualKeyboard(this.searchField).setInputModeOrder(new String[] {"123", "ABC", ".,?"});
        } else {
            this.searchField.setConstraint(javax.microedition.lcdui.TextField.NON_PREDICTIVE);
            this.searchField.setInputModeOrder(TextField.getDefaultInputModeOrder());
            InputSupport.getVirtualKeyboard(this.searchField).setInputModeOrder(new String[] {"ABC", ".,123"});
        }
    }

    /**
     * The last screen built; each HomeMenu key that opens a new screen replaces it.
     */
    public static MainScreen getInstance() {
        return instance;
    }

    ListView list;
    private ContactSearch dataSource;
    private boolean tabbed;
    private Command homeCommand;
    private Command filterCommand;
    private Command sortCommand;
    private Command viewCommand;
    private Command topAd;
    private LookupList searchField;
    private static MainScreen instance;
    ScrollingEntry adPanel;
    private ContactList firstList;
    private ContactList secondList;
    private ContactList thirdList;
    private Container listContainer;
    /**
     * Time of the last trial dialog; 0 until one is shown.
     */
    private long lastCheckTime;
    private DetailForm updateTask;
    /**
     * True until the first onShow; only the tabbed branch clears it.
     */
    private boolean firstShow;
}
