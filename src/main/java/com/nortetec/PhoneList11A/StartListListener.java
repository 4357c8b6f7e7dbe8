/*
 * Creates and shows a new MainScreen built with true each time its action fires.
 */
package com.nortetec.PhoneList11A;

import unnamed.ActionListener;

final class StartListListener implements ActionListener {
    public final void actionPerformed(CommandEvent e) {
        MainScreen lookupScreen = new MainScreen(true);
        lookupScreen.show();
    }
}
