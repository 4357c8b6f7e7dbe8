/*
 * Text helpers for weighted string comparison, reading zero-terminated strings from byte buffers
 * and turning a dashed phone number into a ten-digit long. compare looks each character's low byte
 * up in a weight table, so order follows the table rather than raw codes; the public overloads
 * default the prefix limit to 8192 and the mismatch output to none.
 */
package com.nortetec.PhoneList11A;

final class TextUtil
{
	/* Character weights used for string comparison. */
	private static final short[] weights = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 42, 43, 44, 45, 46, 9, 10, 11, 12, 13, 14, 15, 16, 17,
		18, 19, 20, 21, 22, 23, 24, 25, 26, 40, 47, 48, 49, 50, 51, 52, 35, 53, 54, 55, 90, 56, 36, 57, 58, 117,
		121, 123, 125, 127, 128, 129, 130, 131, 132, 59, 60, 91, 92, 93, 61, 62, 133, 150, 152, 156, 160, 170, 173,
		175, 177, 187, 189, 191, 193, 195, 199, 216, 218, 220, 222, 227, 232, 242, 244, 246, 248, 254, 63, 64, 65,
		66, 68, 69, 133, 150, 152, 156, 160, 170, 173, 175, 177, 187, 189, 191, 193, 195, 199, 216, 218, 220, 222,
		227, 232, 242, 244, 246, 248, 254, 70, 71, 72, 73, 27, 103, 28, 84, 170, 87, 115, 112, 113, 67, 116, 222,
		88, 214, 29, 30, 31, 32, 82, 83, 85, 86, 114, 38, 39, 81, 231, 222, 89, 214, 33, 34, 248, 41, 74, 99, 100,
		101, 102, 75, 104, 76, 105, 133, 95, 106, 37, 107, 77, 108, 94, 124, 126, 78, 109, 110, 111, 79, 122, 199,
		96, 118, 119, 120, 80, 133, 133, 133, 133, 133, 133, 148, 152, 160, 160, 160, 160, 177, 177, 177, 177, 158,
		195, 199, 199, 199, 199, 199, 97, 199, 232, 232, 232, 232, 248, 229, 226, 133, 133, 133, 133, 133, 133, 148,
		152, 160, 160, 160, 160, 177, 177, 177, 177, 158, 195, 199, 199, 199, 199, 199, 98, 199, 232, 232, 232, 232,
		248, 229, 248
	};

	public static int compare( String str1, String str2, int[] mismatchIndex ) { return compare( str1, str2, 8192, mismatchIndex ); }
	public static int compare( String str1, String str2 ) { return compare( str1, str2, 8192, null ); }
	public static int compare( String str1, String str2, int strongLimit ) { return compare( str1, str2, strongLimit, null ); }

	private static int compare( String str1, String str2, int strongLimit, int[] mismatchIndex )
	{
		int minLen = Math.min( str1.length(), str2.length() );
		minLen = Math.min( minLen, strongLimit );

		int diff = 0;
		int i;
		for ( i=0; i < minLen; i++ )
		{
			// Masking to the low byte keeps the table index in 0..255, so characters above 0xFF
			// compare by their low byte alone.
			int ch1 = str1.charAt( i ) & 0xFF;
			int ch2 = str2.charAt( i ) & 0xFF;

			diff = weights[ ch1 ] - weights[ ch2 ];

			if ( diff != 0 ) break;
		}

		// Equal prefixes are ordered by length unless the loop stopped exactly at strongLimit.
		// Example: compare("ab","abc",2) returns 0, while the default limit gives 2-3 = -1.
		if ( (diff == 0) && (i != strongLimit) )
			diff = str1.length() - str2.length();

		// Receives the first differing position, or the compared length when none differs.
		if ( mismatchIndex != null )
			mismatchIndex[0] = i;

		return diff;
	}


	public static String readString( byte[] buffer ) { return readString( buffer, 0, 65535 ); }
	public static String readString( byte[] buffer, int offset ) { return readString( buffer, offset, 65535 ); }

	public static String readString( byte[] buffer, int offset, int maxLength )
	{
		// Counts bytes up to the first zero or maxLength; the bytes are decoded with the platform
		// default charset.
		int length = 0;

		/* Read in the string bytes. */
		while( length < maxLength && buffer[ offset+length ] != 0 )
			length++;

		return new String( buffer, offset, length );
	}

	/** Return long for text string. */
	public static long parseDigits( String num )
	{
		if ( num == null || num.length() == 0 ) return 0;

		String num2 = num;

		/* Remove dashes. */
		while ( true )
		{
			int dash = num2.indexOf( '-' );
			if ( dash < 0 ) break;

			// Removes every dash: 555-123-45678 becomes 55512345678, and only its first ten digits
			// are parsed.
			num2 = num2.substring( 0, dash ) + num2.substring( dash + 1, num2.length() );
		}

		/* Too few digits. */
		if ( num2.length() < 10 ) return 0;

		/* Only use first ten digits. */
		num2 = num2.substring( 0, 10 );

		if ( num2 == null || num2.length() != 10 ) return 0;

		// A non-digit among the ten characters makes parseLong throw NumberFormatException.
		return Long.parseLong( num2 );
	}
}
