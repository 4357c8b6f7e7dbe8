package com.nortetec.PhoneList11A;

import unnamed.ActionHandler;

final class StartListInverseListener implements ActionHandler {
    public final void actionPerformed(CommandEvent e) {
        MainScreen lookupScreen = new MainScreen(false);
        lookupScreen.c_10();
    }
}
