/*
 * Lookup text field that passes each text change to its ListView. It hands the up, down and fire
 * keys straight to the list, so the list scrolls while typing continues in the field. When the
 * database's current type is 2, the text is rebuilt from its digits with dashes and written back.
 * The cursor move that follows is queued to run later through this object's run.
 */
package com.nortetec.PhoneList11A;

import javax.microedition.lcdui.Canvas;

import unnamed.DisplayManager;
import unnamed.InputField;
import unnamed.InputSupport;
import unnamed.TextChangeListener;

final class LookupList extends InputField implements TextChangeListener, Runnable {

    private ListView listView;

    LookupList(ListView listView) {
        this.listView = listView;
        addChangeListener(this);
        setConstraint(javax.microedition.lcdui.TextField.NON_PREDICTIVE);
        // Focus down and focus up both point back to this field, so arrow navigation never moves
        // focus away from it.
        this.setFocusDown(this);
        this.setFocusUp(this);
        InputSupport.attach(this, new LicensedScreen());
    }

    /**
     * The DOWN, UP and FIRE game actions go to the list and all other keys go to normal text
     * entry. keyReleased and keyRepeated split keys the same way, so the press, repeat and release
     * of a key reach the same receiver.
     */
    public void keyPressed(int action) {
        int gameAction = DisplayManager.getInstance().getGameAction(action);
        boolean isScroll = gameAction == Canvas.DOWN || gameAction == Canvas.UP || gameAction == Canvas.FIRE;
        if (isScroll) {
            this.listView.keyPressed(action);
        } else {
            super.keyPressed(action);
        }
    }

    public void keyReleased(int keyCode) {
        int gameAction = DisplayManager.getInstance().getGameAction(keyCode);
        boolean isScroll = gameAction == Canvas.DOWN || gameAction == Canvas.UP || gameAction == Canvas.FIRE;
        if (isScroll) {
            this.listView.keyReleased(keyCode);
        } else {
            super.keyReleased(keyCode);
        }
    }

    public void keyRepeated(int keyCode) {
        int gameAction = DisplayManager.getInstance().getGameAction(keyCode);
        boolean isScroll = gameAction == Canvas.DOWN || gameAction == Canvas.UP || gameAction == Canvas.FIRE;
        if (isScroll) {
            this.listView.keyRepeated(keyCode);
        } else {
            super.keyRepeated(keyCode);
        }
    }

    // For phone number lookups the typed digits are reformatted as xxx-xxx-xxxx.
    public void textChanged(int keyCode, int p) {
        if (PhoneList.getDatabase().getCurrentType() == 2) {
            String who = getText();
            byte[] in = who.getBytes();
            // The output holds at most 12 bytes: ten digits plus two dashes.
            byte[] out = new byte[12];
            int inLength = in.length;
            int i = 0;
            int j = 0;
            while (i < inLength) {
                // A dash is written whenever the output has reached position 3 or 7, before the
                // current input byte is checked. For example, "1234567" becomes "123-456-7".
                if (j == 3 || j == 7) {
                    out[j++] = '-';
                }
                // Non-digit bytes are dropped, and digits that would go past the twelfth output
                // slot are ignored.
                if (j < out.length && in[i] >= '0' && in[i] <= '9') {
                    out[j++] = in[i];
                }
                i++;
            }
            // When the input is fully read, i equals the input length, so only the counts are
            // compared. For example, "123-456" gives 7 bytes in and 7 out and goes to the list as
            // typed, while "1234" gives 5 out and is rewritten as "123-4".
            if (i == j) {
                this.listView.onSearchText(this);
                return;
            } else {
                this.setText(new String(out, 0, j));
                refresh();
                // run is queued through runLater, and it moves the cursor to the end of the
                // rewritten text.
                DisplayManager.getInstance().runLater(this);
            }
        } else {
            this.listView.onSearchText(this);
        }
    }

    public void run() {
        setCursorPosition(getText().length());
    }
}
