/*
 * Tests the home screen, with its Yellow Pages and White Pages buttons and three ad panels. The
 * methods run in name order because they share one started app: a_ checks the screen right after
 * start, and z_ ends the app, so it must come last. home() shows the home menu only when it is not
 * already current, and panels() gives the three panels' entry ids as "top middle bottom" so that
 * rounds can be compared as strings.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Component;
import unnamed.Container;
import unnamed.Ui;

/**
 * NAME_ASCENDING lets a_ see the freshly started app and keeps z_exitEndsTheApp after every other
 * test, since nothing can run once the app has ended.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeMenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    private static void home() throws Exception {
        if (!(Ui.current() instanceof HomeMenu)) {
            HomeMenu.getInstance().show();
            Ui.settle();
        }
    }

    private static String panels() {
        HomeMenu home = HomeMenu.getInstance();
        // For example "2 5 10" when the panels show entries 2, 5 and 10; callers split it on
        // spaces.
        return home.topPanel.getEntryId() + " " + home.middlePanel.getEntryId() + " " + home.bottomPanel.getEntryId();
    }

    @Test
    public void a_startShowsTheHomeScreenBuiltFromTheSampleDatabase() throws Exception {
        assertTrue(Ui.current() instanceof HomeMenu);
        String text = Ui.text();
        assertTrue(text, text.contains("Yellow Pages\n") && text.contains("White Pages\n"));
        assertTrue(text, text.endsWith("Exit\nMenu\n"));
        // The ads come from the database's ad set: listings 2, 5, 10 and 21 are on the home screen.
        String[] ids = panels().split(" ");
        for (int n = 0; n < 3; n++) {
            assertTrue(panels(), ids[n].equals("2") || ids[n].equals("5") || ids[n].equals("10") || ids[n].equals("21"));
        }
    }

    @Test
    public void b_buttonBackgroundIsPaintedThroughTheTileRenderer() throws Exception {
        Component button = Ui.find("White Pages");
        int[] pixels = Ui.paint();
        // The White Pages button's unselected style has a blue background (HomeMenu), inside its
        // 3-pixel border and margins.
        int x = button.getAbsoluteX() + 12;
        int y = button.getAbsoluteY() + button.getHeight() / 2;
        // Pixels are stored row by row, so the one at (x, y) sits at y times the screen width plus
        // x.
        assertEquals(0x0000FF, pixels[y * Ui.width() + x]);
    }

    @Test
    public void c_adsRotateWithoutNeighboursAlike() throws Exception {
        home();
        String first = panels();
        boolean changed = false;
        for (int n = 0; n < 4; n++) {
            // Each of four rounds waits just over three seconds; every round must show three
            // different entries, and at least one round must differ from the first set.
            Thread.sleep(3100);
            Ui.settle();
            String[] ids = panels().split(" ");
            assertNotEquals(ids[0], ids[1]);
            assertNotEquals(ids[1], ids[2]);
            assertNotEquals(ids[0], ids[2]);
            changed |= !panels().equals(first);
        }
        assertTrue(changed);
    }

    @Test
    public void d_aTypedLetterOpensTheWhitePagesSearchingForIt() throws Exception {
        // Each time on a new list, whose search worker may start after the key.
        for (int n = 0; n < 5; n++) {
            home();
            Ui.key('5');
            assertEquals("", Screens.rows());
        }
        home();
        Ui.key('k');
        assertTrue(Ui.current() instanceof MainScreen);
        assertTrue(Ui.text(), Ui.text().contains("\nk\n"));
        // A letter opens MainScreen with that letter in the search field and only the listings
        // starting with it.
        assertEquals("Katz, Yosef | 845-555-0902\nKesser Torah | 845-555-0901\n", Screens.rows());
        Ui.key(Ui.LEFT_SOFT);
        assertTrue(Ui.current() instanceof HomeMenu);
    }

    @Test
    public void e_fontsChangesTheFontsInUse() throws Exception {
        home();
        int small = PhoneList.baseFont.getHeight();
        // The spacer is the first child of the screen's third component; it is read before the
        // change to check that this same component gets the new font.
        Component spacer = ((Container) Ui.current().getComponentAt(2)).getComponentAt(0);
        Ui.menu("Fonts...");
        assertTrue(Ui.text(), Ui.text().contains("(o) Small\n"));
        Ui.choose("Large");
        assertEquals(2, PhoneList.fontSize);
        assertTrue(PhoneList.baseFont.getHeight() > small);
        // The home screen took the new theme: its spacer label has the larger base font.
        assertSame(PhoneList.baseFont, spacer.getStyle().getFont());
        Ui.menu("Fonts...");
        Ui.choose("Small");
        // Going back to Small restores the height read earlier, so later tests see the original
        // font.
        assertEquals(small, PhoneList.baseFont.getHeight());
    }

    @Test
    public void f_eachAdCommandOpensTheAdsListingUnderAFilter() throws Exception {
        String[] commands = {"Top Ad...", "Middle Ad...", "Bottom Ad..."};
        // For each ad command the Commercial filter is set first; the command must then show the
        // expiry warning and open the ad's listing.
        for (int n = 0; n < 3; n++) {
            home();
            Ui.choose("White Pages");
            Ui.menu("Filter...");
            Ui.choose("Commercial");
            Ui.key(Ui.LEFT_SOFT);
            // Panel index n matches the command: 0 top, 1 middle, 2 bottom.
            int ad = Integer.parseInt(panels().split(" ")[n]);
            Ui.menu(commands[n]);
            assertTrue(Screens.passExpiryWarning());
            assertTrue(Ui.current() instanceof DetailForm);
            assertEquals(ad, PhoneList.getDatabase().getListing(((DetailForm) Ui.current()).currentIndex).recordId);
        }
    }

    @Test
    public void g_pressingAnAdPanelOpensItsListing() throws Exception {
        home();
        int ad = HomeMenu.getInstance().middlePanel.getEntryId();
        Ui.tap(HomeMenu.getInstance().middlePanel);
        Screens.passExpiryWarning();
        assertEquals(ad, PhoneList.getDatabase().getListing(((DetailForm) Ui.current()).currentIndex).recordId);
    }

    @Test
    public void z_exitEndsTheApp() throws Exception {
        home();
        javax.microedition.lcdui.Displayable screen = Ui.displayed();
        // On the home menu LEFT_SOFT is Exit; the half-second sleep gives the exit time to finish
        // before Ui.ended is checked.
        Ui.press(Ui.LEFT_SOFT);
        Thread.sleep(500);
        assertTrue(Ui.ended(screen));
    }
}
