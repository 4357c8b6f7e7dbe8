package com.nortetec.PhoneList11A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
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

    @After
    public void unfiltered() {
        database.applySearch(0, 16, 0);
    }

    @Test
    public void readsTheSampleListingsAndCounts() {
        assertEquals(24, database.getRecordCount());
        assertEquals(24, database.getResultCount());
        ContactRecord bagels = database.getListing(2);
        assertEquals("Bagel Boss", bagels.primaryName);
        assertEquals("718-555-0201", bagels.altPhone);
        assertEquals("210 7th Ave", bagels.email);
        assertEquals("Brooklyn, NY 11230", bagels.getAddress());
        assertEquals("Fax", bagels.notes);
        assertEquals("718-555-0999", bagels.category);
        assertEquals("orders@bagelboss.example", bagels.subcategory);
        assertEquals("www.bagelboss.example", bagels.extra);
        assertEquals("Open Sunday to Friday, 6 am to 2 pm.", bagels.website);
        ContactRecord katz = database.getListing(13);
        assertEquals("Yosef", katz.secondaryName);
        assertEquals("Devora", katz.zip);
        assertEquals("Rabbi", katz.phone);
        assertEquals("917-555-0111", katz.category);
        // Statistics: total, Commercial, Residential, unique last names.
        assertEquals(24, database.getSortKey(1));
        assertEquals(6, database.getSortKey(3));
        assertEquals(11, database.getSortKey(5));
        assertEquals(23, database.getSortKey(18));
        assertEquals("11.06", database.getAuthor());
        assertEquals("Sample Community", database.getDatabaseName());
        assertEquals(15521, database.getDatabaseCode());
    }

    @Test
    public void buildsPoBoxUnitAndUnregisteredTexts() {
        assertEquals("PO Box 55", database.getListing(3).email);
        ContactRecord cohen = database.getListing(4);
        assertEquals("718-555-0302 Ext 3", cohen.altPhone);
        assertEquals("", cohen.email);
        ContactRecord eisen = database.getListing(7);
        assertFalse(eisen.flagged);
        assertTrue(eisen.website.startsWith("Unregistered Listing!"));
    }

    @Test
    public void levelFilterKeepsOneKindAndMapsRecordsToPositions() {
        database.setLevel(1);
        assertEquals(6, database.getResultCount());
        assertEquals("Stern Books", database.getListing(5).primaryName);
        assertEquals(5, database.resolveIndex(21));
        assertEquals(0xFFFF, database.resolveIndex(0));
    }

    @Test
    public void findRangeFindsALetterWithOneListingAndStopsAfterTheLastListing() {
        int[] range = {0, 0xFFFF};
        assertTrue(database.findRange("e", range));
        assertEquals(7, range[0]);
        assertEquals(7, range[1]);
        assertTrue(database.findRange("co", range));
        assertEquals(4, range[0]);
        assertEquals(5, range[1]);
        assertFalse(database.findRange("wz", new int[] {0, 0xFFFF}));
    }

    @Test
    public void phoneOrderPutsListingsWithoutPhoneFirst() {
        database.setType(2);
        assertEquals("", database.getListing(0).altPhone);
        assertEquals("718-555-0101", database.getListing(1).altPhone);
        assertEquals(1, database.resolveIndex(0));
    }
}
