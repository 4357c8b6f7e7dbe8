/*
 * Shows trial warning dialogs and classifies the current time against two thresholds derived from
 * the database code. Each message joins the app name and the database date, and is shown in a
 * Warning dialog with an OK button.
 */
package com.nortetec.PhoneList11A;

import unnamed.Dialog;

final class TrialChecker
{
    static void showExpiryWarning() {
        StringBuffer sb = new StringBuffer(250);
        sb.append("This version of ");
        sb.append(PhoneList.getAppName());
        sb.append(" will expire on ");
        sb.append(PhoneList.getDatabase().getDate());
        sb.append("! Please check for new release. Visit us at ");
        sb.append("http://phonelist.example");
        Dialog.show("Warning", sb.toString(),
                "OK");
    }

    static void showExpiredWarning() {
        StringBuffer sb = new StringBuffer(250);
        sb.append("This version of ");
        sb.append(PhoneList.getAppName());
        sb.append(" has expired on ");
        sb.append(PhoneList.getDatabase().getDate());
        sb.append("! Please check for new release. Visit us at ");
        sb.append("http://phonelist.example");
        Dialog.show("Warning", sb.toString(),
                "OK");
    }

    static void checkTrial() {
        // Any status other than EXPIRED_STATUS, the pre-warning one included, shows the expiry
        // warning.
        int trialStatus = TrialChecker.getTrialStatus();
        if (trialStatus == EXPIRED_STATUS) {
            TrialChecker.showExpiredWarning();
        } else {
            TrialChecker.showExpiryWarning();
        }
    }

    static int getTrialStatus() {
        // With code c, the warning threshold is (c*432 - 6480)*200000 and the expiry threshold is
        // c*432*200000, both compared with System.currentTimeMillis(). Before the first the result
        // is PRE_WARNING_STATUS, and before the second it is WARNING_STATUS.
        long dayAfterScrolling = PhoneList.getDatabase().getDatabaseCode();
        long currentTime = System.currentTimeMillis();
        long trialExpireyDay = dayAfterScrolling * 432L;
        long warningDay = trialExpireyDay - 6480L;
        if (currentTime < warningDay * 200000L) {
            return PRE_WARNING_STATUS;
        }
        if (currentTime < trialExpireyDay * 200000L) {
            return WARNING_STATUS;
        }
        // Past both thresholds, warningDay is smaller than trialExpireyDay by 6480, so
        // EXPIRED_STATUS is returned.
        if (warningDay < trialExpireyDay) {
            return EXPIRED_STATUS;
        }
        if (warningDay > trialExpireyDay) {
            return 1;
        }
        return 0;
    }

    /**
     * Status values are matched only by equality with these fields; MainScreen.openContact reads
     * WARNING_STATUS and EXPIRED_STATUS.
     */
    static int WARNING_STATUS = 8725672;
    private static int PRE_WARNING_STATUS = 341267;
    static int EXPIRED_STATUS = 1298750;
}
