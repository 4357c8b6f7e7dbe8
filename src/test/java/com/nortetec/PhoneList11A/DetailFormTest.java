/*
 * Exercises DetailForm, the screen that shows one listing. Each test opens it from the home menu
 * through a White Pages search via open(), then asserts on the text shown, the ad panel's entry,
 * the index of the listing shown and what each menu command yields from Ui.requests. The After
 * method reapplies a fixed search on the shared PhoneList database, so a filter or search left by
 * one test does not change which listing the next test opens first. Ui.start runs once for the
 * class, so screens and singletons such as HomeMenu and MainScreen carry over between tests.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class DetailFormTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @After
    public void unfiltered() {
        // Runs after every test, including one that fails midway, so the next test starts from the
        // same search state whatever filter the previous test chose.
        PhoneList.getDatabase().applySearch(0, 16, 0);
    }

    /** Opens the White Pages, searches, and opens the first listing found. */
    private static DetailForm open(String search) throws Exception {
        HomeMenu.getInstance().show();
        Ui.settle();
        Ui.choose("White Pages");
        Ui.type(search);
        Ui.key(Ui.FIRE);
        // Whether the expiry warning shows depends on earlier tests, so it is dismissed only when
        // present.
        Screens.passExpiryWarning();
        Ui.requests();
        return (DetailForm) Ui.current();
    }

    /**
     * Picks a menu command and returns what Ui.requests yields right after it; the tests compare
     * this with tel:, mailto: and http: strings.
     */
    private static String request(String command) throws Exception {
        Ui.menu(command);
        return Ui.requests();
    }

    @Test
    public void showsEveryFieldOfARegisteredListingAndHandsEachActionOn() throws Exception {
        open("bag");
        assertTrue(Ui.text(), Ui.text().contains("\nBagel Boss\nWork:  718-555-0201\n210 7th Ave\nBrooklyn, NY 11230\n"
                + "Fax:  718-555-0999\nEmail:  orders@bagelboss.example\nWeb:  www.bagelboss.example\n"
                + "Open Sunday to Friday, 6 am to 2 pm.\n"));
        // The top ad is the one whose phone is the listing's.
        assertEquals(2, ((DetailForm) Ui.current()).topAd.getEntryId());
        // Dial and FIRE on the form give the same tel: request, with the dashes removed:
        // 718-555-0201 becomes tel:7185550201.
        assertEquals("tel:7185550201\n", request("Dial"));
        Ui.key(Ui.FIRE);
        assertEquals("tel:7185550201\n", Ui.requests());
        assertEquals("tel:7185550999\n", request("Dial Other"));
        // Map joins the street and city lines into one query, with spaces encoded as %20 and the
        // comma after the street kept.
        assertEquals("http://maps.google.com/m/?q=210%207th%20Ave,%20Brooklyn,%20NY%2011230&action=LOCN&site=maps\n",
                request("Map"));
        assertEquals("mailto:orders@bagelboss.example\n", request("Email"));
        assertEquals("http://www.bagelboss.example\n", request("Web"));
    }

    @Test
    public void emptyFieldsTellSoAndHeadingTakesTitlesAndSpouse() throws Exception {
        // This listing has no phone, email or web address; each of those commands shows an alert
        // whose first line names what is missing, and LEFT_SOFT closes it before the next command.
        open("sh");
        assertTrue(Ui.text(), Ui.text().contains("\nShaarei Tefila\n12 E 3rd St\nBrooklyn, NY 11230\n"));
        String[][] empty = {{"Dial", "No Number"}, {"Dial Other", "No Number"}, {"Email", "No Email Address"},
            {"Web", "No Web Address"}};
        for (int n = 0; n < empty.length; n++) {
            Ui.menu(empty[n][0]);
            assertTrue(Ui.text(), Ui.text().startsWith(empty[n][1] + "\n"));
            Ui.press(Ui.LEFT_SOFT);
        }
        // The heading puts a title before the first name, and the spouse has a line of its own,
        // followed by the cell phone.
        open("katz");
        assertTrue(Ui.text(), Ui.text().contains("\nRabbi Yosef Katz\nHome:  845-555-0902\n8 Maple Ave\nMonsey, NY 10952\n"
                + "Spouse:  Rebbetzin Devora\nCell:  917-555-0111\n"));
        open("fr");
        // Here the heading takes one title before the name and another after it, joined with a
        // comma.
        assertTrue(Ui.text(), Ui.text().contains("\nMr. Shmuel Friedman, Mrs.\n"));
    }

    @Test
    public void anUnregisteredListingShowsTheFixedTextAndDisablesItsActions() throws Exception {
        // An unregistered listing replaces its fields with fixed text; Dial shows an alert instead
        // of dialing, and Web hands on nothing, so request returns the empty string.
        open("ei");
        assertTrue(Ui.text(), Ui.text().contains("\nUnregistered Listing!\nDialing & other features are disabled!\n"));
        Ui.menu("Dial");
        assertTrue(Ui.text(), Ui.text().startsWith("Unregistered Listing\n"));
        Ui.press(Ui.LEFT_SOFT);
        assertEquals("", request("Web"));
    }

    @Test
    public void downAndUpScrollThenMoveToTheNextAndPreviousListingAndDoneSelectsIt() throws Exception {
        // An empty search opens the first listing, index 0.
        DetailForm form = open("");
        assertEquals(0, form.currentIndex);
        // DOWN may scroll the form before it moves on, so up to four presses are allowed, and the
        // loop stops as soon as the index changes.
        for (int n = 0; n < 4 && form.currentIndex == 0; n++) {
            Ui.key(Ui.DOWN);
        }
        assertEquals(1, form.currentIndex);
        assertTrue(Ui.text(), Ui.text().contains("\nMrs. Miriam Adler\n"));
        Ui.key(Ui.UP);
        assertEquals(0, form.currentIndex);
        Ui.key(Ui.DOWN);
        Ui.key(Ui.DOWN);
        // Done returns to MainScreen with the list's selection on the listing the form last
        // showed.
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof MainScreen);
        assertEquals(form.currentIndex, MainScreen.getInstance().list.getVisibleSelectedIndex());
    }

    @Test
    public void anAdCommandOpensTheAdsListingWhenTheFilterHidesItAndDoneSelectsItInTheWholeList() throws Exception {
        // The Shuls filter hides the ad's listing, so Top Ad must open it from the whole database
        // rather than from the filtered list.
        HomeMenu.getInstance().show();
        Ui.settle();
        Ui.choose("White Pages");
        Ui.menu("Filter...");
        Ui.choose("Shuls");
        Ui.key(Ui.FIRE);
        Screens.passExpiryWarning();
        DetailForm form = (DetailForm) Ui.current();
        // The id is read before the command, so the comparison uses the ad that was shown when the
        // command ran.
        int ad = form.topAd.getEntryId();
        Ui.menu("Top Ad...");
        assertEquals(ad, PhoneList.getDatabase().getListing(form.currentIndex).recordId);
        String name = PhoneList.getDatabase().getListing(form.currentIndex).primaryName;
        // The header ends with the primary name, or with ", " and the country when there is no zip.
        assertTrue(Ui.text(), Ui.text().contains(name + "\n") || Ui.text().contains(name + ", "));
        // After Done, the list shows the ad's listing and has it selected; FIRE then reopens the
        // same listing.
        Ui.press(Ui.LEFT_SOFT);
        assertTrue(Screens.rows(), Screens.rows().contains(name));
        assertEquals(form.currentIndex, MainScreen.getInstance().list.getVisibleSelectedIndex());
        Ui.key(Ui.FIRE);
        assertEquals(ad, PhoneList.getDatabase().getListing(form.currentIndex).recordId);
    }
}
