package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class HomeMenuTest {
    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
    }

    @Test
    public void startShowsTheHomeScreenBuiltFromTheSampleDatabase() throws Exception {
        assertTrue(Ui.current() instanceof HomeMenu);
        String text = Ui.text();
        assertTrue(text, text.contains("Yellow Pages\n") && text.contains("White Pages\n"));
        assertTrue(text, text.endsWith("Exit\nMenu\n"));
        HomeMenu home = HomeMenu.getInstance();
        int top = home.topPanel.getEntryId();
        int middle = home.middlePanel.getEntryId();
        int bottom = home.bottomPanel.getEntryId();
        assertNotEquals(top, middle);
        assertNotEquals(middle, bottom);
        assertNotEquals(top, bottom);
    }

    @Test
    public void buttonBackgroundIsPaintedThroughTheTileRenderer() throws Exception {
        unnamed.u button = Ui.find("White Pages");
        int[] pixels = Ui.paint();
        // The White Pages button's unselected style has a blue background (HomeMenu), inside its
        // 3-pixel border and margins.
        int x = button.w() + 12;
        int y = button.x() + button.v() / 2;
        assertEquals(0x0000FF, pixels[y * Ui.width() + x]);
    }
}
