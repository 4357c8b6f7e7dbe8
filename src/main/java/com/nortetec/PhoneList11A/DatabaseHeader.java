package com.nortetec.PhoneList11A;

import java.io.ByteArrayInputStream;
import java.io.IOException;

 /**
 *
 * Data access class to read the DatabaseHeader records.
 * This is a package scope class only.
 */
final class DatabaseHeader {
    private String[] categoryNames;
    protected String databaseName;
    private String[] subcategoryNames;
    protected String databaseTitle;
    //Number of records in DatabaseHeader
    protected int recordTotal;
    protected short headerFlags;
    protected int dataOffset;
    protected String databaseCode;

    //Blank Constructor
    DatabaseHeader() {
    }

    //Loading Constuctor
    DatabaseHeader(byte[] bytes) throws IOException {
        // Layout: 16 category names and 19 subcategory names of 16 bytes each, then three shorts,
        // then code (8), name (16) and title (16), 606 bytes in all.
        categoryNames = new String[17];
        subcategoryNames = new String[19];
        try {
            RewindableDataInputStream dxs = new RewindableDataInputStream(
                    new ByteArrayInputStream(bytes, 0, bytes.length));

            //16 byte strings
            byte[] str = new byte[32]; //just to be on the safe side
            //category names
            for (int i = 0; i < 16; i++) {
                dxs.read(str, 0, 16);
                categoryNames[i] = TextUtil.readString(str);
            }
            // Slot 16 holds "All", and slot 15 is replaced by "YellowPages" whatever the bytes
            // held.
            categoryNames[16] = "All";
            categoryNames[15] = "YellowPages";

            //19 subcategory names
            for (int i = 0; i < 19; i++) {
                dxs.read(str, 0, 16);
                subcategoryNames[i] = TextUtil.readString(str);
            }

            //3 shorts
            headerFlags = dxs.readShort();
            // Read unsigned, so the range is 0 to 65535.
            recordTotal = dxs.readUnsignedShort();
            dataOffset = dxs.readUnsignedShort();

            //3 strings
            dxs.read(str, 0, 8);
            databaseCode = TextUtil.readString(str);
            dxs.read(str, 0, 16);
            databaseName = TextUtil.readString(str);
            dxs.read(str, 0, 16);
            databaseTitle = TextUtil.readString(str);
        } catch (IOException e) {
            System.out.println("Error reading header");
            // Any read error becomes this generic exception, and the original message is dropped.
            throw new IOException("IO Error");
        }
    }
}
