/*
 * Menu command that opens the Help chooser built by InfoMenu.showInfoMenu.
 */
package com.nortetec.PhoneList11A;

import unnamed.MenuCommand;

final class HelpCommand extends MenuCommand {
    HelpCommand(String hintText) {
        super(hintText, 80);
    }

    public final void actionPerformed(CommandEvent e) {
        InfoMenu.showInfoMenu();
    }
}
