/*
 * Decodes one 16-byte record header from a rewindable stream into these fields. read allocates a
 * new header and delegates to readInto. readInto rewinds the stream, skips to the record, and
 * unpacks eight 16-bit words into values and bit fields. On an IOException every field except
 * style is reset to zero or false, so a failed read gives an invisible, empty header.
 */
package com.nortetec.PhoneList11A;

import java.io.IOException;

final class RecordHeader {
    protected int left;
    protected int right;
    protected int top;
    protected int bottom;
    protected boolean visible;
    protected int groupId;
    protected int length;
    protected int style;
    protected int size;
    protected int width;
    protected int offset;
    protected boolean flagged;

    protected static RecordHeader read(RewindableDataInputStream input, int recordIndex) {
        RecordHeader header = new RecordHeader();
        readInto(input, recordIndex, header);
        return header;
    }

    protected static void readInto(RewindableDataInputStream input, int recordIndex, RecordHeader header) {
        try {
            // Locking the stream makes the reset, skip and eight reads one unit with respect to
            // other code that locks the same stream.
            synchronized (input) {
                // recordIndex << 4 equals recordIndex * 16, so record 3 starts at byte 48.
                int offset = recordIndex << 4;
                input.reset();
                input.skip(offset);
                int word = input.readUnsignedShort();
                // In the first word, the top 7 bits give groupId and the low 9 bits times 4 give
                // offset. For example, 0x0205 gives groupId 1 and offset 20.
                header.groupId = (word & 65024) >> 9;
                header.offset = (word & 511) << 2;
                word = input.readUnsignedShort();
                // In the second word, bit 15 is visible, bit 14 is flagged, and the low 14 bits
                // are length.
                header.visible = (word & 32768) > 0;
                header.flagged = (word & 16384) > 0;
                header.length = word & 16383;
                header.top = input.readUnsignedShort();
                header.left = input.readUnsignedShort();
                header.bottom = input.readUnsignedShort();
                header.right = input.readUnsignedShort();
                word = input.readUnsignedShort();
                // In the seventh word, the top 10 bits times 8 give width and the low 6 bits give
                // style. For example, 0x0085 gives width 16 and style 5.
                header.width = ((word & 65472) >> 6) << 3;
                header.style = word & 63;
                header.size = input.readUnsignedShort();
            }
        }
        catch (IOException ioe) {
            header.visible = false;
            header.groupId = 0;
            header.flagged = false;
            header.length = 0;
            header.offset = 0;
            header.top = 0;
            header.left = 0;
            header.bottom = 0;
            header.right = 0;
            header.width = 0;
            header.size = 0;
        }
    }
}
