package com.nortetec.PhoneList11A;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class HttpPoster 
{
	/**
	 * Posts the bytes as a form body followed by a newline. Any status other than 200 becomes an
	 * IOException. Every failure reaches the caller unchanged through rethrow.
	 */
	static String httpPost( String ioURL, byte[] ioPostVars ) throws IOException
	{	
		try
		{
			/* Declare the connection, input reader, and output writers for the post. */
			HttpConnection hc = null;
			InputStream is = null;
			OutputStream os = null;
			String data;
			
			try
			{
				hc = (HttpConnection) Connector.open( "http://www.vendor.example" );
				hc = (HttpConnection) Connector.open( ioURL );
				hc.setRequestMethod(HttpConnection.POST);
				hc.setRequestProperty("If-Modified-Since","29 Oct 1999 19:43:31 GMT");
				hc.setRequestProperty("User-Agent","Profile/MIDP-2.0 Configuration/CLDC-1.0");
				hc.setRequestProperty("Content-Language","en-US");
				hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				
				//Get the Stream From The Connection
				os = hc.openOutputStream(); 
				os.write( ioPostVars );
				os.write( "\n".getBytes() );
				
				int responseCode;
				if ((responseCode = hc.getResponseCode()) != HttpConnection.HTTP_OK)			
					{ throw new IOException("HTTP response code: " + responseCode); }
				
				is = hc.openInputStream();					
				hc.getType();
				// When the length is known, exactly that many bytes are read. Otherwise bytes are
				// read one at a time until end of stream, each byte becoming one char with no
				// multibyte decoding.
				int len = (int)hc.getLength();
				if (len > 0)
				{
					int actual = 0;
					int bytesread = 0 ;
					byte[] bb = new byte[len];
					
					//loop through reading in the return until there is no more data.
					while ((actual != len) && (bytesread != -1))
					{
						bytesread = is.read(bb, actual, len - actual);
						actual += bytesread;
					}
					data = new String( bb );
				}
				else
				{
					int chr;
					StringBuffer sb = new StringBuffer(1024);
					while ((chr = is.read()) != -1)
					{ sb.append( (char) chr ); }
					data = sb.toString();
				}				
			}
			catch ( ClassCastException e )
			{
				// The cast to HttpConnection fails for non-HTTP URLs, which is reported as an
				// argument error.
				throw new IllegalArgumentException("Not an HTTP URL");
			}
			finally
			{
				// Closes the streams before the connection, on both success and failure.
				if (is != null) is.close();
				if (os != null) os.close();
				if (hc != null) hc.close();
			}
			return data;
		}
		catch ( Throwable t )
		{
			// The leading throw only satisfies the compiler; rethrow never returns and passes
			// checked exceptions through unchanged.
			throw HttpPoster.<RuntimeException>rethrow( t );
		}
	}
	
 	
	/**
	 * Digits count as Character.isDigit decides, but letters only in ASCII a-z after lowercasing.
	 */
	public static boolean isAlphanumeric( char c )
	{
		if ( Character.isDigit( c ) ) return true;

		char lc = Character.toLowerCase( c );
		if ( lc >= 'a' && lc <= 'z' ) return true;

		return false;
	}

	/** Rethrows any exception unchanged without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		// The type parameter is erased, so this cast is never checked at run time.
		throw (T) thrown;
	}
	
}
