/*
 * Builds either a row of two labels, placed west and east in a BorderLayout and optionally bold,
 * or a container with a caller-supplied layout that has no padding, cannot take focus and scrolls.
 */
package com.nortetec.PhoneList11A;

import unnamed.BorderLayout;
import unnamed.Container;
import unnamed.Label;
import unnamed.Layout;

/**
 * Container showing two labels side by side, or using a given layout
 */
class ScrollContainer extends Container {

    private ScrollContainer(String westText, String eastText, boolean doBold, byte unused) {
        setLayout(new BorderLayout());
        Label westLabel = new Label(westText);
        Label eastLabel = new Label(eastText);
        // PhoneList.boldFont is assigned only by PhoneList.applyFontSize, so bold labels use the
        // font for the current size setting.
        if (doBold) {
            westLabel.getStyle().setFont(PhoneList.boldFont);
            eastLabel.getStyle().setFont(PhoneList.boldFont);
        }
        addComponent("West", westLabel);
        addComponent("East", eastLabel);
    }

    ScrollContainer(String westText, String eastText, boolean doBold) {
        this(westText, eastText, doBold, (byte) 0);
    }

    ScrollContainer(Layout layout) {
        super(layout);
        getStyle().setPadding(0, 0, 0, 0);
        setFocusable(false);
        m(true);
        setScrollable(true);
    }

    // Delegates to the superclass with the given value.
    public void setScrollY(int y) {
        super.setScrollY(y);
    }
}
