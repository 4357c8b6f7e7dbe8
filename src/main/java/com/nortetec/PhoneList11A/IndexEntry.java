package com.nortetec.PhoneList11A;

/***
 * Simple class to store a particular entry of the index file.
 */


final class IndexEntry
{
	
	/*** The store code for this particular index. The last 4 bits
	 *   represent the residue, while first twelve bits represent the
	 *   entry category.
	 */
	private int code;
	
	/** The string value of the index entry. */
	String label;

	/**
	 * Constructor for a particular index entry.
	 */
	IndexEntry( int code, String label ) 
	{
		// code comes from an unsigned short, so it is 0..65535. EntryIndex reads it as 5 bits, 7
		// bits and the low 4 bits.
		this.code = code;
		this.label = label;
	}

	/** Return the ID for this entry (the classcode). */
	final int getCode()
	{
		return this.code;
	}

	public final String toString()
	{
		return this.label;
	}
}
