/*
 * Holder for one contact's record id, kind, flag and string fields, with helpers that format an
 * address and strip a string down to its digits.
 */
package com.nortetec.PhoneList11A;

final class ContactRecord
{
    /**
     * A null part appears as the text null, by Java string concatenation.
     */
    final String getAddress() {
        return this.street + ", " + this.city + " " + this.state;
    }

    /**
     * Keeps only the ASCII digits: a1-2b3 gives 123. Null or empty input gives an empty string.
     */
    static String extractDigits(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(12);
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') continue;
            sb.append(c);
        }
        return sb.toString();
    }

    protected int recordId;
    protected byte kind;
    protected boolean flagged;
    protected String primaryName;
    protected String secondaryName;
    protected String phone;
    protected String altPhone;
    protected String email;
    protected String street;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String website;
    protected String notes;
    protected String category;
    protected String subcategory;
    protected String extra;
}
