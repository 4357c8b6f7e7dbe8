package com.nortetec.PhoneList11A;

import unnamed.bh;
import unnamed.bl;
import unnamed.bo;
import unnamed.c;
import unnamed.u;

/**
 * Container showing two labels side by side, or using a given layout
 */
class ScrollContainer extends c {

    /**
     * The byte argument only makes this signature distinct; the public constructor always passes
     * 0. With doBold false, both labels keep their default font.
     */
    private ScrollContainer(String string, String string0, boolean doBold, byte unused) {
        a(new bo());
        bl displayString = new bl(string);
        bl eastString = new bl(string0);
        if (doBold) {
            displayString.a_11().a(PhoneList.boldFont);
            eastString.a_11().a(PhoneList.boldFont);
        }
        a((Object) "West", (u) displayString);
        a((Object) "East", (u) eastString);
    }

    ScrollContainer(String string, String string0, boolean doBold) {
        this(string, string0, doBold, (byte) 0);
    }

    ScrollContainer(bh layout) {
        super(layout);
        a_11().b(0, 0, 0, 0);
        j(false);
        m(true);
        e(true);
    }

    // Delegates to the superclass with the given value.
    public void d(int focus) {
        super.n(focus);
    }
}
