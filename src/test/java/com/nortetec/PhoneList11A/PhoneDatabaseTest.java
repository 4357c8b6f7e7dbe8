/*
 * Reads two header values and two listings from the PhoneDatabase that PhoneList holds after
 * Ui.start, the same instance the app's screens use.
 */
package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Ui;

public class PhoneDatabaseTest {
    private static PhoneDatabase database;

    @BeforeClass
    public static void start() throws Exception {
        Ui.start();
        database = PhoneList.getDatabase();
    }

    @Test
    public void readsTheRecordCountAndTheExpiryDayFromTheHeader() {
        assertEquals(24, database.getRecordCount());
        assertEquals(15521, database.getDatabaseCode());
    }

    @Test
    public void buildsAPoBoxAndLeavesAnAddressWithoutNumberEmpty() {
        // Listing 3's email field holds a built PO Box line, while listing 4 has an address
        // without a number and leaves the field empty.
        assertEquals("PO Box 55", database.getListing(3).email);
        assertEquals("", database.getListing(4).email);
    }
}
