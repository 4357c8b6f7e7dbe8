/*
 * Tests MainScreen's listing list reached through White Pages. Typing filters the rows or moves
 * the selection, depending on the sort order, and Filter, View, the ad panel, FIRE and taps change
 * or open what is listed. Before each test the home menu is shown and White Pages chosen; after
 * each test the same applySearch call as in DetailFormTest resets the shared database search.
 * selected() names the listing under the list's selection, and clear() presses CLEAR the given
 * number of times to empty the search field.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class WhitePagesTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @Before
    public void openWhitePages() throws Exception {
        HomeMenu.getInstance().show();
        Ui.settle();
        Ui.choose("White Pages");
        assertTrue(Ui.current() instanceof MainScreen);
    }

    @After
    public void lastFirstOrder() {
        // Sort and Filter choices stay in the database, so each test is reset to start from the
        // same order.
        PhoneList.getDatabase().applySearch(0, 16, 0);
    }

    private static void clear(int count) throws Exception {
        for (int n = 0; n < count; n++) {
            Ui.key(Ui.CLEAR);
        }
    }

    private static String selected() {
        ContactRecord listing = PhoneList.getDatabase().getListing(MainScreen.getInstance().list.getVisibleSelectedIndex());
        // trim drops the trailing space when there is no second name, as for a business: "Bagel
        // Boss " becomes "Bagel Boss".
        return (listing.primaryName + " " + listing.secondaryName).trim();
    }

    @Test
    public void searchByNameFiltersAsYouTypeAndAnEmptyFieldShowsAll() throws Exception {
        Ui.type("co");
        assertEquals("Cohen, Moshe | 718-555-0302 Ext 3\nCohen Hardware | 718-555-0301\n", Screens.rows());
        clear(2);
        // With the field empty again every listing shows, from the start of the alphabet.
        assertTrue(Screens.rows(), Screens.rows().startsWith("Adler, David | 718-555-0101\nAdler, Miriam |"));
        // A first initial, then the surname's first letters.
        Ui.type("da");
        assertEquals("Adler, David | 718-555-0101\n", Screens.rows());
        clear(2);
        Ui.type("zz");
        // No listing matches, so the list is empty and its selection is -1.
        assertEquals("", Screens.rows());
        // Return opens nothing.
        assertEquals(-1, MainScreen.getInstance().list.getVisibleSelectedIndex());
    }

    @Test
    public void aLetterWithOneListingAndASearchPastTheLastListingWork() throws Exception {
        Ui.type("e");
        assertEquals("Eisen, Yehuda | 845-555-0501\n", Screens.rows());
        clear(1);
        // Nothing matches "wz"; typing "w" afterwards shows the list still reacts to the search.
        Ui.type("wz");
        assertEquals("", Screens.rows());
        // The search worker is still alive.
        clear(2);
        Ui.type("w");
        assertEquals("Weiss, Noach | 845-555-1401\nWolf, Tova | 845-555-1402\n", Screens.rows());
    }

    @Test
    public void lastSpouseOrderSearchesAndShowsTheSpouse() throws Exception {
        Ui.menu("Sort...");
        Ui.choose("LastSpouse");
        // The spouse's initial then the surname's first letters, or the surname's first letters.
        Ui.type("ba");
        assertEquals("Adler, Bracha | 718-555-0101\nBagel Boss | 718-555-0201\n", Screens.rows());
    }

    @Test
    public void phoneOrderTakesDigitsAsAPhoneNumberAndMovesTheSelection() throws Exception {
        Ui.menu("Sort...");
        Ui.choose("Phone");
        // In Phone order only digits count, formatted with dashes: the x is dropped and 8455 shows
        // as 845-5, while the selection moves to the first number starting with it and the other
        // rows stay listed.
        Ui.type("84x55");
        assertTrue(Ui.text(), Ui.text().contains("\n845-5\n"));
        assertEquals("Berger Chaim", selected());
        assertTrue(Screens.rows(), Screens.rows().contains("\n845-555-0202 | Berger, Chaim\n"));
        // An 11th digit is left out.
        Ui.type("5502021");
        assertTrue(Ui.text(), Ui.text().contains("\n845-555-0202\n"));
    }

    @Test
    public void addressOrderMovesTheSelectionToTheFirstStreetStartingWithTheText() throws Exception {
        Ui.menu("Sort...");
        Ui.choose("Address");
        // In Address order the selection moves to the listing whose street is the first to start
        // with "ma".
        Ui.type("ma");
        assertEquals("Cohen Hardware", selected());
    }

    @Test
    public void filterShowsOneKindOfListingFromTheFirstOn() throws Exception {
        // From the list's second page.
        for (int n = 0; n < 16; n++) {
            Ui.key(Ui.DOWN);
        }
        Ui.menu("Filter...");
        Ui.choose("Commercial");
        assertEquals("Bagel Boss | 718-555-0201\nCohen Hardware | 718-555-0301\nFine Fabrics | 845-555-0601\n"
                + "Green Pharmacy | 732-555-0701\nMeyer, Eli | 732-555-1101\nStern Books | 718-555-1302\n",
                Screens.rows());
        assertEquals("Bagel Boss", selected());
    }

    @Test
    public void viewSwitchesTheColumns() throws Exception {
        Ui.menu("View");
        // Each View swaps the two columns, so a second press restores the first layout.
        assertTrue(Screens.rows(), Screens.rows().startsWith("718-555-0101 | Adler, David\n"));
        Ui.menu("View");
        assertTrue(Screens.rows(), Screens.rows().startsWith("Adler, David | 718-555-0101\n"));
    }

    @Test
    public void movingDownAndUpFollowsWithTheAdAndDraggingScrollsToTheEnd() throws Exception {
        // In a search, the ad is the selected listing's too.
        Ui.type("c");
        Ui.key(Ui.DOWN);
        Ui.key(Ui.DOWN);
        assertEquals("Cohen Hardware", selected());
        assertEquals(5, MainScreen.getInstance().adPanel.getEntryId());
        clear(1);
        Ui.key(Ui.DOWN);
        Ui.key(Ui.DOWN);
        assertEquals("Bagel Boss", selected());
        // The ad panel shows the ad whose phone is the selected listing's.
        assertEquals(2, MainScreen.getInstance().adPanel.getEntryId());
        Ui.key(Ui.UP);
        assertEquals("Adler Miriam", selected());
        ListView list = MainScreen.getInstance().list;
        int x = list.getAbsoluteX() + 20;
        for (int n = 0; n < 6; n++) {
            // Each drag runs from near the bottom of the list to near its top; six drags reach the
            // last rows.
            Ui.drag(x, list.getAbsoluteY() + list.getHeight() - 5, list.getAbsoluteY() + 5);
        }
        assertTrue(Screens.rows(), Screens.rows().endsWith("\nWolf, Tova | 845-555-1402\n"));
    }

    @Test
    public void fireOpensTheListingBehindTheExpiryWarningShownOnceInTwoHours() throws Exception {
        Ui.key(Ui.DOWN);
        Ui.key(Ui.FIRE);
        // The first FIRE meets the expiry warning and LEFT_SOFT passes it to the listing; the
        // second FIRE goes straight to DetailForm, as the warning is not shown again so soon.
        assertTrue(Ui.text(), Ui.text().contains("has expired on June 30, 2012!"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof DetailForm);
        assertTrue(Ui.text(), Ui.text().contains("Mrs. Miriam Adler\n"));
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof MainScreen);
        Ui.key(Ui.FIRE);
        assertTrue(Ui.current() instanceof DetailForm);
    }

    @Test
    public void aTapOnARowOpensItAndHomeReturns() throws Exception {
        ListView list = MainScreen.getInstance().list;
        // A tap on the fourth row opens its listing; LEFT_SOFT on MainScreen then goes back to the
        // home menu.
        Ui.tap(list.getComponentAt(3));
        Screens.passExpiryWarning();
        assertTrue(Ui.text(), Ui.text().contains("Mr. Chaim Berger\n"));
        MainScreen.getInstance().show();
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof HomeMenu);
    }

    @Test
    public void topAdOpensTheAdsListing() throws Exception {
        // The ad id is read before the command so it can be compared with the record id of the
        // listing the command opens.
        int ad = MainScreen.getInstance().adPanel.getEntryId();
        Ui.menu("Top Ad...");
        Screens.passExpiryWarning();
        assertEquals(ad, PhoneList.getDatabase().getListing(((DetailForm) Ui.current()).currentIndex).recordId);
    }
}
