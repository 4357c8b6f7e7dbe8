/*
 * Menu command that shows an Options dialog with a single "Show Keyboard" checkbox, preset from
 * SettingsStore. It writes the new value back only when Ok is chosen.
 */
package com.nortetec.PhoneList11A;

import unnamed.CheckItem;
import unnamed.DialogScreen;
import unnamed.MenuCommand;
import unnamed.Panel;

final class KeyboardCommand extends MenuCommand {
    KeyboardCommand(String hintText) {
        super(hintText, 76);
    }

    public final void actionPerformed(CommandEvent e) {
        Panel content = new Panel();
        CheckItem enabled = new CheckItem("Show Keyboard");
        enabled.setSelected(SettingsStore.isEnabled());
        enabled.applyStyle();
        content.addComponent(enabled);
        MenuCommand[] options = new MenuCommand[]{new MenuCommand("Cancel"), new MenuCommand("Ok")};
        // Cancel is first in the array, and the result is compared by identity with options[1].
        // Any other result, including Cancel, leaves the settings untouched.
        Object result = DialogScreen.showChoice("Options", content, options, 0);
        boolean save = result == options[1];
        if (save) {
            // The flag is set before saveSettings, so the value that gets saved includes the new
            // choice.
            SettingsStore.setEnabled(enabled.isSelected());
            SettingsStore.saveSettings();
        }
    }
}
