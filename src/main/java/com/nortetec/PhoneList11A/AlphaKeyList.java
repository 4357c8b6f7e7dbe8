package com.nortetec.PhoneList11A;

import unnamed.DisplayManager;
import unnamed.List;

/**
 * List that navigates the underlying list by using a alpha key prefix
 */
final class AlphaKeyList extends List {

    //Referance to the underlying contact list
    private final ContactList contacts;

    /**
     * Create a list that navigates by prefix, searching forward from the current entry
     * @param contactList the list to navigate
     */
    AlphaKeyList(ContactList contactList) {
        this.contacts = contactList;
    }

    // Navigate to an item whise letter matches the passed letter
    // If we get a number and the number pad binding is set, get numbers by letter
    // If we get anything else, get the underlying letter and move to it or one after it
    public final void keyReleased(int keyCode) {
        // Matching uses the letter range prefix to last; for a plain letter key, last is set equal
        // to prefix below.
        char prefix = (char) keyCode;
        char last = (char) 0;
        if (keyCode >= '0' && keyCode <= '9') {
            // Digits map to letters only in modes 0 and 1; otherwise the digit is not a letter and
            // goes to super.b.
            int mode = DisplayManager.getInstance().getKeyboardType();
            if (mode == 1
                    || mode == 0) {
                // Take a number and through up the band size for the applicable keys in a cell phone
                // For example a 5 prefers the possible keys J,K,or L that it represents
                if (keyCode == '0') {
                    // '0' jumps to the last item and '1' to the first.
                    setSelectedIndex(size() - 1, true);
                    return;
                } else if (keyCode == '1') {
                    setSelectedIndex(0, true);
                    return;
                }
                // Entry d is the first letter for digit d, and the next entry minus one is the
                // last. '5' gives J to L, and '9' gives W to Z through the '[' that follows 'Z'.
                char[] keys = {
                    '.', '.', 'A', 'D',
                    'G', 'J', 'M', 'P',
                    'T', 'W', '['
                };
                prefix = keys[keyCode - '0'];
                last = (char) (keys[keyCode - '0' + 1] - 1);
            }
        } else if (keyCode > ' ') {
            prefix = Character.toUpperCase(prefix);
        }

        // if we get a key and it not a letter just pass to super
        // if we get a letter resolve it
        if (prefix >= 'A' && prefix <= 'Z') {
            AlphaKeyList list = this;
            int numItems = contacts.getSize();
            int visItem = list.getSelectedIndex();
            if (last == 0) {
                last = prefix;
            }
            int i;
            // The search starts after the current item and wraps, so repeated presses cycle
            // through matches; with zero items the loop never runs.
            for (i = 0; i < numItems; i++) {
                visItem = (visItem + 1) % numItems;
                // Get the first letter of the item
                char letter = ContactList.getItems(list.contacts)[visItem].label.charAt(0);
                if (letter >= prefix && letter <= last) {
                    break;
                }
            }
            // i equal to the count means nothing matched, and the selection stays as it was.
            if (i < contacts.getSize()) {
                list.setSelectedIndex(visItem, true);
            }
            return;
        }
        super.keyReleased(keyCode);
    }

    // Set selection highlight when entry is selected.
    public final void setSelectedIndex(int index, boolean hilight) {
        if (hilight) {
            o(true);
        }

        super.setSelectedIndex(index, hilight);
        if (hilight) {
            repaint();
        }
    }
}
