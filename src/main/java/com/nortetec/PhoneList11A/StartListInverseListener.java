/*
 * Creates and shows a new MainScreen built with false, the counterpart of StartListListener, which
 * passes true.
 */
package com.nortetec.PhoneList11A;

import unnamed.ActionListener;

final class StartListInverseListener implements ActionListener {
    public final void actionPerformed(CommandEvent e) {
        MainScreen lookupScreen = new MainScreen(false);
        lookupScreen.show();
    }
}
