/*
 * Menu command that opens a new MainScreen on the contact whose entry id is held by the home
 * menu's bottom panel.
 */
package com.nortetec.PhoneList11A;

import unnamed.MenuCommand;

final class FilterCommand extends MenuCommand {
    private final HomeMenu screen;

    FilterCommand(HomeMenu screen, String hintText) {
        super(hintText, 50);
        this.screen = screen;
    }

    public void actionPerformed(CommandEvent e) {
        MainScreen mainScreen;
        int row = 0;
        // The new screen opens on all listings, so the row is resolved in them.
        mainScreen = new MainScreen(false);
        row = PhoneList.getDatabase().resolveIndex(screen.bottomPanel.getEntryId());
        // If the id maps to no valid row in the current results, the search is reset with
        // applySearch(0, 16, 0) and the raw entry id is used as the row.
        if (row < 0 || row >= PhoneList.getDatabase().getResultCount()) {
            PhoneList.getDatabase().applySearch(0, 16, 0);
            row = screen.bottomPanel.getEntryId();
        }
        mainScreen.openContact(row);
    }
}
