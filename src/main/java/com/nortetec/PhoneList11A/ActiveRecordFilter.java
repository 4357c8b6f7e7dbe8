/*
 * Accepts a record-store record only when its first byte is 1; an empty record throws.
 */
package com.nortetec.PhoneList11A;

import javax.microedition.rms.RecordFilter;

final class ActiveRecordFilter
 implements RecordFilter
{
    public final boolean matches(byte[] record) {
        if (record[0] == 1) {
            return true;
        }
        return false;
    }
}
