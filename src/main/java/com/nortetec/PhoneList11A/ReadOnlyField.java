/*
 * Text block whose isEditable always returns false.
 */
package com.nortetec.PhoneList11A;

import unnamed.TextBlock;

final class ReadOnlyField extends TextBlock {
    ReadOnlyField(String s) {
        super(s);
    }

    public final boolean isEditable() {
        return false;
    }
}
