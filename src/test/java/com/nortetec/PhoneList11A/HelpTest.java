/*
 * Checks the Help submenu and the Options screen reached from the home menu. Before each test the
 * home menu is shown again, and help() opens one Help entry and returns its text. The Show
 * Keyboard test reads the saved preferences record straight from the MIDP RecordStore, so it
 * depends on the record's layout: two bytes, a UTF string, then the flag.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class HelpTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @Before
    public void home() throws Exception {
        HomeMenu.getInstance().show();
        Ui.settle();
    }

    private static String help(String entry) throws Exception {
        Ui.menu("Help...");
        Ui.choose(entry);
        return Ui.text();
    }

    @Test
    public void statisticsShowTheDatabasesCounts() throws Exception {
        // The counts come from the sample database; the four kinds shown add up to 22, two short
        // of the 24 total records.
        String text = help("Statistics");
        assertTrue(text, text.contains("Residential records:\n11\nCommercial records:\n6\nMosdos records:\n2\n"
                + "Shuls records:\n3\nTotal records:\n24\n"));
        assertTrue(text, text.contains("Unique Last Names:\n23\nUnique First Names:\n14\n"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof HomeMenu);
    }

    @Test
    public void expirationTellsThatTheVersionHasExpired() throws Exception {
        String text = help("Expiration");
        assertTrue(text, text.startsWith("Warning\nThis version of PhoneList has expired on June 30, 2012!"));
    }

    @Test
    public void noticeInstructionsDisclaimerAndAboutOpenAndClose() throws Exception {
        assertTrue(help("Notice").startsWith("Notice\nListings are provided by the community"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(help("Instructions").contains("Just scroll to the contact"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(help("Disclaimer").endsWith("Agree\n\n"));
        Ui.press(Ui.LEFT_SOFT);
        String about = help("About");
        assertTrue(about, about.startsWith("About PhoneList...\nPhoneList\nApplication version 1.1.0\n"
                + "Database version 11.06\n(Sample Community)\n"));
        assertTrue(about, about.contains("Example Software LLC\nCopyright \u00a9 2011\n"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof HomeMenu);
    }

    @Test
    public void showKeyboardIsSavedInTheRecordStoreAndGatesTheVirtualKeyboard() throws Exception {
        Ui.menu("Options...");
        assertTrue(Ui.text(), Ui.text().contains("[x] Show Keyboard\n"));
        // Choosing the entry toggles its check box and RIGHT_SOFT saves it, after which
        // SettingsStore reports the new value at once.
        Ui.choose("Show Keyboard");
        Ui.press(Ui.RIGHT_SOFT);
        assertFalse(SettingsStore.isEnabled());
        RecordStore store = RecordStore.openRecordStore("PhoneListPreferences", false);
        // Record 1 holds the preferences: two bytes that must both be 1, a UTF string skipped
        // here, then the Show Keyboard boolean.
        DataInputStream saved = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        store.closeRecordStore();
        assertEquals(1, saved.readByte());
        assertEquals(1, saved.readByte());
        saved.readUTF();
        assertFalse(saved.readBoolean());

        Ui.choose("White Pages");
        // With the keyboard off, tapping the focused item leads straight to MainScreen.
        Ui.tap(Ui.current().focusedItem);
        assertTrue(Ui.current() instanceof MainScreen);

        Ui.press(Ui.LEFT_SOFT);
        Ui.menu("Options...");
        Ui.choose("Show Keyboard");
        // LEFT_SOFT cancels, so this toggle is thrown away and the flag stays false.
        Ui.press(Ui.LEFT_SOFT);
        assertFalse("Cancel keeps the saved setting", SettingsStore.isEnabled());
        Ui.menu("Options...");
        Ui.choose("Show Keyboard");
        Ui.press(Ui.RIGHT_SOFT);
        store = RecordStore.openRecordStore("PhoneListPreferences", false);
        // The second save rewrites record 1 instead of adding a record, so the store still holds
        // one.
        assertEquals("the second save overwrites the first", 1, store.getNumRecords());
        store.closeRecordStore();
        Ui.choose("White Pages");
        Ui.tap(Ui.current().focusedItem);
        // With the keyboard on, the same tap opens LicensedScreen, where K and A are chosen and
        // LEFT_SOFT carries them to MainScreen as the search, leaving one row.
        assertTrue(Ui.current() instanceof LicensedScreen);
        Ui.choose("K");
        Ui.choose("A");
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof MainScreen);
        assertEquals("Katz, Yosef | 845-555-0902\n", Screens.rows());
    }
}
