package com.nortetec.PhoneList11A;

import unnamed.DisplayManager;
import unnamed.ScrollView;

/**
 * Moves the target back to position 0,0 from the display's event thread.
 */
final class DeferredScroll implements Runnable {
    private ScrollView target;
    private int offsetX;
    private int offsetY;

    final void start(ScrollView view) {
        target = view;
        offsetX = 0;
        offsetY = 0;
        DisplayManager.getInstance().runLater(this);
    }

    public final void run() {
        target.scrollTo(0, 0);
    }
}
