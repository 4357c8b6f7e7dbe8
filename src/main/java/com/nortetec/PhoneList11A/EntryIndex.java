package com.nortetec.PhoneList11A;

import java.util.Vector;

/** A very simple class for storing references to entries in the phone list.
 * An entry index identifies a unique record in the index database.
 */

final class EntryIndex
{
	/** The entries currently stored in this index. */
	private IndexEntry[] entries;

	/** The number of entries in this index. */
	private int entryCount;

	/** Constructor -- load in the entry index as a byte array. */

	EntryIndex( byte [] rawData ) 
	{
		//Byte sizes for the index entry. Two byte number and 16 byte string.
		int BYTE_SIZE = 18; 

		//Read the byte array into the entries
		entryCount = rawData.length / BYTE_SIZE;
		// Fixed 18-byte records: a 2-byte code, then a zero-terminated label in 16 bytes. A
		// trailing partial record is ignored. readString is not limited to 16 bytes, so each label
		// needs its zero byte inside its record.
		entries = new IndexEntry[ entryCount ];

		int index = 0;
		for (int count = 0; count < entryCount; count++) 
		{
			//Read unsigned short value (two bytes) => storeCode
			int storeCode = ShortArray.toUnsignedShort(rawData[ index + 0 ], rawData[ index + 1 ]);

			//Read the string into textValue
			String textValue = TextUtil.readString( rawData, index + 2 );

			entries[ count ] = new IndexEntry( storeCode, textValue );

			//Incrament the index counter
			index += BYTE_SIZE;
		}
	}

	/** Return entries in category. */
	final IndexEntry[] filterEntries( int type )
	{
		Vector matches = new Vector();

		/* Retrieve three digits of the classcode. */
		int[] parts = new int[3];		
		// The code splits into 5, 7 and 4 bits. Example: 0x1234 (4660) gives 2, 35 and 4, and
		// packCode(2,35,4) rebuilds 4660.
		parts[0] = ( type >> 11 ) & 0x001F;
		parts[1] = ( type >>  4 ) & 0x007F;
		parts[2] = ( type       ) & 0x000F;
		
		/* Always start with the "..." entry. */
		matches.addElement( new IndexEntry( 0, "..." ) );

		/* No filtering can be performed on the top-most class. */
		if ( type == -1 )
		{
			for ( int x=0; x < entryCount; x++ )
			{
				/* Only check the category segment. */
				if ( (this.entries[ x ].getCode() & 0x07FF) == 0 )
				{
					matches.addElement( this.entries[ x ] );
				}
			}
		}
		else if ( parts[2] != 0 )
		{
			/* Do nothing. */
		}
		else
		{
			int ceiling;
			int floor;
			boolean onlyMajor;

			// A nonzero middle part selects its low-part children 1..15. Otherwise the top-level
			// part's middle-level entries are selected: middle 1..127 with low 0.
			if ( parts[1] != 0 )
			{
				floor = packCode( parts[0], parts[1], 1 );
				ceiling = packCode( parts[0], parts[1], 15 );
				onlyMajor = false;
			}
			else
			{
				floor = packCode( parts[0], 1, 0 );
				ceiling = packCode( parts[0], 127, 0 );
				onlyMajor = true;
			}

			for ( int x=0; x < entryCount; x++ )
			{
				int code = this.entries[ x ].getCode();

				if ( (code>=floor && code<=ceiling) && (!onlyMajor || ((code & 0x000F)==0)) )
				{
					matches.addElement( this.entries[ x ] );
				}
			}
		}

		IndexEntry[] entryList = new IndexEntry[ matches.size() ];
		matches.copyInto( entryList );
		return entryList;
	}

	private static int packCode( int high, int mid, int low )
	{
		return (high<<11) | (mid<<4) | low;
	}

	/**
	 * Leaves entries null and entryCount 0.
	 */
	EntryIndex() {}
}
