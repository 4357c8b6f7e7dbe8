/*
 * Keeps a user name and an enabled flag in static fields and persists them as one record in a
 * named RMS store. loadSettings must run first: it fixes the store name and reads the first record
 * the filter passes. Setters mark the values dirty, and saveSettings writes only when loaded and
 * dirty.
 */
package com.nortetec.PhoneList11A;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SettingsStore
{
	private static String storeName;
	/**
	 * Stays -1 until a record is read or added; saveSettings uses it to choose addRecord or
	 * setRecord.
	 */
	private static int recordId = -1;

	private static boolean loaded = false;

	private static String userName = "";
	private static boolean enabled = true;

	private static boolean dirty = false;

	static void loadSettings( String storeName )
	{
		// Ignore loadSettings() call if already loaded
		if ( loaded ) return;

		SettingsStore.storeName = storeName;

		// Set before the store opens, so a failed load is never retried and saveSettings can still
		// write.
		loaded = true;

		RecordStore rs = null;
		RecordEnumeration re = null;

		try
		{
			rs = RecordStore.openRecordStore( SettingsStore.storeName, true );

			re = rs.enumerateRecords( new ActiveRecordFilter(), null, false );

			if ( re.hasNextElement() )
			{
				recordId = re.nextRecordId();

				byte buf[] = rs.getRecord( recordId );
				ByteArrayInputStream bais = new ByteArrayInputStream( buf );
				DataInputStream dis = new DataInputStream( bais );

				// The version byte is skipped without being checked.
				dis.readByte();  //Record version

				// Retrieve username
				if ( dis.readByte() > 0 )
				{
					// Reached only when the flag byte is positive; otherwise the defaults, an
					// empty name and enabled true, remain.
					userName = dis.readUTF();
					enabled = dis.readBoolean();
				}

			}

		}
		catch ( Exception ex )
		{
			// Failures are only logged; fields keep their defaults or whatever was read before the
			// error.
			System.out.println( "Load Failed" );
		}
		finally
		{
			try
			{
				if ( re != null ) re.destroy();
				if ( rs != null ) rs.closeRecordStore();
			}
			catch ( RecordStoreException ex2 )
			{
				/* Ignore. */
			}
		}
	}

	static String getUserName()
	{
		return userName;
	}

	static void setUserName( String userName )
	{
		dirty = true;
		SettingsStore.userName = userName;
	}

	static boolean isEnabled()
	{
		return enabled;
	}

	static void setEnabled( boolean enabled )
	{
		SettingsStore.enabled = enabled;

		dirty = true;
	}

	public static void saveSettings()
	{
		if ( !loaded || !dirty ) return;

		RecordStore rs = null;

		try
		{
			rs = RecordStore.openRecordStore(storeName, true);

			//Create ByteArrayOutputStream for holding bytes
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			//Create DataOutputStream associated with baos
			DataOutputStream dos = new DataOutputStream( baos );

			dos.writeByte( 1 );  //Record version

			// Mirrors the layout loadSettings reads: version, flag 1, UTF name, boolean.
			dos.writeByte( 1 );  //Username (1=true, 0=false)
			dos.writeUTF( userName );
			dos.writeBoolean( enabled );

			//Convert the stream to a byte array
			byte[] buffer = baos.toByteArray();

			if ( recordId<0 )
			{
				/* Add the record. */
				recordId = rs.addRecord( buffer, 0, buffer.length );
			}
			else{
				/* Update the record. */
				rs.setRecord( recordId, buffer, 0, buffer.length );
			}
		}
		catch ( Exception ex )
		{
			System.out.println( "Save Failed" );
		}
		finally
		{
			try
			{
				if ( rs != null ) rs.closeRecordStore();
			}
			catch ( RecordStoreException ex2 )
			{
				/* Ignore. */
			}
		}

		// Cleared even after a failed save, so nothing is written again until a setter runs.
		dirty = false;
	}
}
