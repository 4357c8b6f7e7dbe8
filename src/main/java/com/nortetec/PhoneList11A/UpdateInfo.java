/*
 * Plain holder that groups a mode number with a primary string and a secondary string.
 */
package com.nortetec.PhoneList11A;

final class UpdateInfo {

    int mode;

    String primary;

    String secondary;

}
