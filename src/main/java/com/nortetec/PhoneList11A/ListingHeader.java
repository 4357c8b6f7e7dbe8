/*
 * Decodes a listing header from a byte array with a fixed layout. The layout mixes big-endian
 * binary integers with text fields, which are read through TextUtil, some of them parsed as
 * digits. A copy constructor duplicates every field, sharing the String references, and a
 * no-argument constructor leaves every field zero or null.
 */
package com.nortetec.PhoneList11A;

/**
 * Listing header.
 */
final class ListingHeader
{
    private short tableId;
    protected int totalSize;
    protected byte formatFlags;
    protected byte formatType;
    protected short recordId;
    protected int keyCount;
    private long createdTime;
    protected int rowSize;
    protected String tableName;

    protected long firstIndexOffset;
    protected long indexOffset;
    protected long dataOffset;
    protected String databaseName;

    /** Reads the header from its fixed byte layout. */
    ListingHeader( byte[] reader )
    {
        int ptr = 0;
        // Offsets: bytes 0–1 hold tableId and 2–3 hold recordId, with createdTime text at 4 and
        // formatType and formatFlags at 16–17. Digit fields start at 18, 32 and 46, the two names
        // take 48-byte slots at 60 and 108, and three 4-byte integers fill 156–167. The array
        // therefore needs at least 168 bytes.
        tableId = ( short )ShortArray.toUnsignedShort( reader[ ptr++ ], reader[ ptr++ ]);
        // Casting to short makes stored values above 32767 negative.
        recordId = ( short )ShortArray.toUnsignedShort( reader[ ptr++ ], reader[ ptr++ ]);
        createdTime = TextUtil.parseDigits( TextUtil.readString( reader, ptr ));

        ptr += 12;
        formatType = reader[ ptr++ ];
        formatFlags = reader[ ptr++ ];

        firstIndexOffset = TextUtil.parseDigits( TextUtil.readString( reader, ptr ));
        ptr += 14;

        dataOffset = TextUtil.parseDigits( TextUtil.readString( reader, ptr ));
        ptr += 14;

        indexOffset = TextUtil.parseDigits( TextUtil.readString( reader, ptr ));
        ptr += 14;

        databaseName = TextUtil.readString( reader, ptr );
        ptr += 2 * 24;
        tableName = TextUtil.readString( reader, ptr );

        ptr += 2 * 24;
        rowSize = (int)ShortArray.toUnsignedLong( reader[ ptr++ ], reader[ ptr++ ],
            reader[ ptr++ ], reader[ ptr++ ]);

        keyCount = (int)ShortArray.toUnsignedLong( reader[ ptr++ ], reader[ ptr++ ],
            reader[ ptr++ ], reader[ ptr++ ]);

        // Each 4-byte value is cast to int, so values above 2147483647 wrap to negative.
        totalSize = (int)ShortArray.toUnsignedLong( reader[ ptr++ ], reader[ ptr++ ],
            reader[ ptr++ ], reader[ ptr++ ]);
   }


    /** Copy constructor */
    ListingHeader(ListingHeader model)
    {
        this.tableId = model.tableId;
        this.recordId = model.recordId;
        this.createdTime = model.createdTime;
        this.firstIndexOffset = model.firstIndexOffset;
        this.formatType = model.formatType;
        this.dataOffset = model.dataOffset;
        this.indexOffset = model.indexOffset;
        this.databaseName = model.databaseName;
        this.tableName = model.tableName;
        this.rowSize = model.rowSize;
        this.keyCount = model.keyCount;
        this.totalSize = model.totalSize;
        this.formatFlags = model.formatFlags;
    }

    ListingHeader()
    {
        super();
    }
}
