package com.nortetec.PhoneList11A;

import unnamed.Ui;

/** Test helper: what the listing screens show. */
final class Screens {
    private Screens() {
    }

    /** The list's filled rows as "left | right", one per line. */
    static String rows() {
        ListView list = MainScreen.getInstance().list;
        StringBuffer all = new StringBuffer();
        for (int n = 0; n < Ui.children(list); n++) {
            ContactRow row = (ContactRow) list.getComponentAt(n);
            if (row.rowIndex >= 0) {
                all.append(row.columns.primary).append(" | ").append(row.columns.secondary).append('\n');
            }
        }
        return all.toString();
    }

    /** Dismisses the expiry warning if it shows, and tells whether it did. */
    static boolean passExpiryWarning() throws Exception {
        if (Ui.text().startsWith("Warning\n")) {
            Ui.key(Ui.LEFT_SOFT);
            return true;
        }
        return false;
    }
}
