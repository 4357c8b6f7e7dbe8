package com.nortetec.PhoneList11A;

import unnamed.BorderLayout;
import unnamed.Container;
import unnamed.Label;
import unnamed.Layout;

/**
 * Container showing two labels side by side, or using a given layout
 */
class ScrollContainer extends Container {

    /**
     * The byte argument only makes this signature distinct; the public constructor always passes
     * 0. With doBold false, both labels keep their default font.
     */
    private ScrollContainer(String string, String string0, boolean doBold, byte unused) {
        setLayout(new BorderLayout());
        Label displayString = new Label(string);
        Label eastString = new Label(string0);
        if (doBold) {
            displayString.getStyle().setFont(PhoneList.boldFont);
            eastString.getStyle().setFont(PhoneList.boldFont);
        }
        addComponent("West", displayString);
        addComponent("East", eastString);
    }

    ScrollContainer(String string, String string0, boolean doBold) {
        this(string, string0, doBold, (byte) 0);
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
