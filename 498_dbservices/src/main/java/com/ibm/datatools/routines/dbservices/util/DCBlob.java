/*
 * Presents an in-memory byte array as a JDBC Blob. Length, streams and searches work directly on
 * the held array, and the write methods change nothing.
 */
package com.ibm.datatools.routines.dbservices.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Provides a class that implements JDBC's Blob interface.
 */
public class DCBlob implements Blob{
	private byte[] myData;

	public DCBlob(byte[] b){
		super();
		this.myData = b;
	}
	
	public long length() throws SQLException {
		return myData.length;
	}

	public InputStream getBinaryStream() throws SQLException {
		return new ByteArrayInputStream(myData);
	}
	
	/**
	 * Positions are 1-based, as in JDBC. For data "abcabc", pattern "c" and start 4, indexOf
	 * searches from index 3, finds 5 and returns 6. A start outside 1..length returns -1.
	 */
	public long position(byte[] bStr, long badArgInt) throws SQLException {
		if((badArgInt < 1) || (badArgInt > length())){
			return -1L;
		}
		else{
			// ISO-8859-1 maps every byte to one char, so string positions equal byte positions
			int pos = new String(myData, StandardCharsets.ISO_8859_1)
					.indexOf(new String(bStr, StandardCharsets.ISO_8859_1), (int)badArgInt-1);
			if(pos > -1){
				return (long)(pos + 1);
			}
			else{
				return -1L;
			}
		}
	}

	
	public long position(Blob theBlob, long badArgInt) throws SQLException {
		if((badArgInt < 1) || (badArgInt > length())){
			return -1L;
		}
		else if(theBlob.length() > (length() - badArgInt + 1)){
			return -1L;
		}
		else{
			byte[] pattern = theBlob.getBytes(1, (int)theBlob.length());
			int pos = new String(myData, StandardCharsets.ISO_8859_1)
					.indexOf(new String(pattern, StandardCharsets.ISO_8859_1), (int)badArgInt-1);
			if(pos > -1){
				return (long)(pos + 1);
			}
			else{
				return -1L;
			}
		}
	}

	public byte[] getBytes(long badArgLong, int badArgInt) throws SQLException {
		return myData;
	}

	public OutputStream setBinaryStream(long badArgInt) throws SQLException {
		return null;
	}

	public int setBytes(long badArgInt, byte[] badArgBytes, int badArgInt2, int badArgInt3) throws SQLException {
		return 0;
	}

	public int setBytes(long badArgInt, byte[] badArgBytes) throws SQLException {
		return 0;
	}

	public void truncate(long badArgInt) throws SQLException {
	}

	/**
	 * pos is 1-based, so pos 1 and length 4 stream the first four bytes.
	 */
	public InputStream getBinaryStream(long pos, long length) throws SQLException {
		return new ByteArrayInputStream(myData, (int) pos - 1, (int) length);
	}

	public void free() throws SQLException {
	}

}
