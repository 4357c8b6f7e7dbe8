package com.nortetec.PhoneList11A;

import unnamed.ActionHandler;

final class StartListListener implements ActionHandler {
    public final void actionPerformed(CommandEvent e) {
        MainScreen lookupScreen = new MainScreen(true);
        lookupScreen.c_10();
    }
}
