/*
 * Stores 16-bit values big-endian in a byte array, using bytes 2i and 2i+1 for index i. Static
 * helpers assemble unsigned values from 2 or 4 big-endian bytes.
 */
package com.nortetec.PhoneList11A;

public final class ShortArray
{
    private byte[] data;

    public ShortArray( byte[] data )
    {
        this.data = data;
    }

    public ShortArray( int arrayLength )
    {
        // A length of n values allocates 2n bytes.
        data = new byte[ arrayLength << 1 ];
    }

    // read an unsigned short
    public final int getShort( int index )
    {
        // Example: bytes 0x12, 0x34 read back as 0x1234 = 4660. Results are always in 0..65535.
        int value = data[ index << 1 ] & 0xff;
        value <<= 8;
        value |= data[(index << 1 ) + 1 ] & 0xff;
        return value;
    }

    // write short to position
    public final void setShort( int value, int index )
    {
        // Only the low 16 bits of value are kept.
        data[ index << 1 ] = (byte) ( value >> 8 );
        data[(index << 1) + 1 ] = (byte) value;
    }

    public final int size()
    {
        // An odd-length byte array leaves its last byte uncounted.
        return ( data.length ) >> 1;
    }

    public final void setAllOnes()
    {
        // Afterwards every slot reads back as 65535.
        for ( int i = data.length - 1; i >= 0; i-- )
        {
            data[ i ] = (byte)0xff;
        }
    }

    public static int toUnsignedShort( byte byte1, byte byte2 )
    {
        int tempShort = byte1 & 0xff;
        tempShort <<= 8;
        tempShort |= ( byte2 & 0xff );
        return tempShort;
    }

    public static long toUnsignedLong( byte byte1, byte byte2, byte byte3,
                               byte byte4 )
    {
        // A long keeps 0xFFFFFFFF positive as 4294967295.
        long tempShort = byte1 & 0xff;
        tempShort <<= 8;
        tempShort |= ( byte2 & 0xff );
        tempShort <<= 8;
        tempShort |= ( byte3 & 0xff );
        tempShort <<= 8;
        tempShort |= ( byte4 & 0xff );

        return tempShort;
    }
}
