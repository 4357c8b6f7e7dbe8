/*
 * Accumulates name=value pairs, separated by '&', into one form-encoded string, escaping every
 * character other than ASCII letters and digits as % plus its hex code.
 */
package com.nortetec.PhoneList11A;

/** This class is used to URL-encode standard form values. */

final class FormEncoder 
{
	StringBuffer buffer = new StringBuffer();

	public final void addParam( String name, String value )
	{
		if ( buffer.length() > 0 )
			buffer.append( '&' );

		buffer.append( urlEncode( name ) );
		buffer.append( '=' );
		buffer.append( urlEncode( value ) );
	}

	private static String urlEncode( String s )
	{
		if ( s != null )
		{
			StringBuffer sb = new StringBuffer();
			int index = 0;
			try
			{
				while( true )
				{
					// The loop ends when charAt throws past the end of the string; the catch stops
					// it there.
					char c = s.charAt( index++ );
					if ( !((c >= '0' && c <= '9')
							|| (c >= 'A' && c <= 'Z')
							|| (c >= 'a' && c <= 'z')) )
					{
						sb.append( '%' );
						// Pads a single hex digit, so tab (9) becomes %09.
						if ( c <= 0x0F )
							sb.append( '0' );
						sb.append( Integer.toHexString( c ) );
					}
					else
					{
						sb.append( (char) c );
					}
				}
			}
			catch ( Exception ex )
			{
				// done
			}
			return sb.toString();

		} else
			return null;
	}
}
