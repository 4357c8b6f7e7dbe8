/*
 * Menu command that reopens the given MainScreen on the contact of its ad panel. If that entry id
 * maps to no valid row, it resets the search and uses the raw id instead.
 */
package com.nortetec.PhoneList11A;

import unnamed.MenuCommand;

final class JumpCommand extends MenuCommand {

    private final MainScreen screen;

    JumpCommand(MainScreen screen, String hintText) {
        super(hintText, 50);
        this.screen = screen;
    }

    public void actionPerformed(CommandEvent e) {
        int row = 0;
        row = PhoneList.getDatabase().resolveIndex(screen.adPanel.getEntryId());
        if (row < 0 || row >= PhoneList.getDatabase().getResultCount()) {
            PhoneList.getDatabase().applySearch(0, 16, 0);
            row = screen.adPanel.getEntryId();
        }
        screen.openContact(row);
    }
}
