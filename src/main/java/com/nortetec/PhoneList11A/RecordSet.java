/*
 * Holds ListingHeader records, either parsed from 168-byte chunks or copied from another set. It
 * picks one record either by matching a number against three offsets or by drawing from a
 * weighted, shuffled deck. reshuffle fills the deck with each eligible record's index repeated
 * formatType times and then shuffles it. pickRecord draws from the end of the deck and refills it
 * when it is empty. A copied set counts only records with nonzero formatFlags.
 */
package com.nortetec.PhoneList11A;

import java.io.ByteArrayInputStream;
import java.util.Random;

final class RecordSet {
    private static Random random = new Random();
    
    private int count;
    private ListingHeader[] records;
    // Record indices, each repeated by its weight, shuffled and drawn from the end.
    private byte[] deck;
    private int remaining;
    private int current;
    private boolean copyMode = false;

    RecordSet(byte[] bytes) {
        // Leftover bytes beyond a whole multiple of 168 are ignored, so 400 bytes give 2 records.
        count = bytes.length / 168;
        records = new ListingHeader[count];
        ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        byte[] record = new byte[168];
        for (int i = 0; i < count; i++) {
            input.read(record, 0, 168);
            records[i] = new ListingHeader(record);
        }
        reshuffle();
    }

    RecordSet(RecordSet sourceRecords) {
        copyMode = true;
        count = sourceRecords.count;
        records = new ListingHeader[count];
        for (int i = 0; i < count; i++) {
            // Each record becomes a new ListingHeader built from the source's record, not the same
            // object.
            records[i] = new ListingHeader(sourceRecords.records[i]);
        }
        reshuffle();
    }

    final boolean isCopy() {
        return copyMode;
    }

    /**
     * With addFilter false, the previous pick is returned unchanged; a new set returns record 0.
     */
    final ListingHeader pickRecord(boolean addFilter, String filterDigits) {
        if (addFilter) {
            long filterValue = TextUtil.parseDigits(filterDigits);
            int i = count;
            // A filter value of 0 or less skips the search. This leaves i at count, so a deck draw
            // follows.
            if (filterValue > 0) {
                for (i = 0; i < count; i++) {
                    if ((filterValue == records[i].firstIndexOffset)
                        || (filterValue == records[i].dataOffset)
                        || (filterValue == records[i].indexOffset)) {
                            break;
                        }
                }
            }
            if (i < count) {
                current = i;
            }
            else if (addFilter) {
                // Draws are taken from the end by decrementing remaining, and an empty deck is
                // refilled first.
                if (remaining == 0) {
                    reshuffle();
                }
                current = deck[--remaining];
            }
        }
        return records[current];
    }

    private void reshuffle() {
        int n = 0;
        for (int i = 0; i < count; i++) {
            // Each included record adds formatType entries to the deck. A record with weight 3 is
            // therefore drawn three times per full deck, against once for a record with weight 1.
            if ((!copyMode) || (records[i].formatFlags != 0)) {
                n += records[i].formatType;
            }
        }
        // The deck array is reused when its size is unchanged.
        if ((deck == null) || (deck.length != n)) {
            deck = new byte[n];
        }
        for (int i = 0, j = 0; i < count; i++) {
            if ((!copyMode) || (records[i].formatFlags != 0)) {
                for (int k = 0; k < records[i].formatType; k++) {
                    deck[j++] = (byte) i;
                    } }
        }
        // The first pass is a forward Fisher-Yates shuffle. The second pass swaps each position i
        // with a strictly lower index, because nextInt(i) is always below i.
        for (int i = 0; i < n; i++) {
            int k = random.nextInt(n - i) + i;
            byte b = deck[i];
            deck[i] = deck[k];
            deck[k] = b;
        }
        for (int i = n - 1; i > 0; i--) {
            int k = random.nextInt(i);
            byte b = deck[i];
            deck[i] = deck[k];
            deck[k] = b;
        }
        // Setting remaining to n makes the whole refilled deck available to pickRecord again.
        remaining = n;
    }
}
