package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class YellowPagesTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @Before
    public void openYellowPages() throws Exception {
        HomeMenu.getInstance().show();
        Ui.settle();
        Ui.choose("Yellow Pages");
    }

    @Test
    public void aLeafCategoryShowsExactlyItsListings() throws Exception {
        // The first category list opens by itself.
        assertTrue(Ui.text(), Ui.text().contains("\n...\nShopping\nHealth\nCommunity\n"));
        Ui.key('0');
        assertEquals("Community", Ui.selected());
        Ui.key('1');
        assertEquals("...", Ui.selected());
        Ui.key('c');
        assertEquals("Community", Ui.selected());
        Ui.key(Ui.FIRE);
        assertTrue(Ui.text(), Ui.text().contains("\n...\nSchools\nSynagogues\n"));
        // On the keypad 7 stands for P to S.
        Ui.key('7');
        assertEquals("Schools", Ui.selected());
        Ui.key(Ui.FIRE);
        assertTrue(Ui.current() instanceof MainScreen);
        assertEquals("Lev Academy | 732-555-1001\nReishis Academy | 718-555-1202\n", Screens.rows());
        // UP at the top of the list reopens the first category list.
        Ui.key(Ui.UP);
        assertTrue(Ui.text(), Ui.text().contains("\n...\nShopping\nHealth\nCommunity\n"));
    }

    @Test
    public void threeLevelsAndASingleChoiceTakenAtOnce() throws Exception {
        Ui.pick("Community");
        Ui.pick("Synagogues");
        Ui.pick("Monsey");
        assertEquals("Kesser Torah | 845-555-0901\n", Screens.rows());
        Ui.key(Ui.UP);
        // Health has one subcategory, Medical, which is taken at once.
        Ui.pick("Health");
        assertEquals("Green Pharmacy | 732-555-0701\nMeyer, Eli | 732-555-1101\n", Screens.rows());
    }
}
