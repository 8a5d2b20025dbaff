/*
 * Wraps a fixed string as a read-only JDBC Clob. Reads are served from that string through
 * substrings, readers and an ASCII byte stream, and the position searches map JDBC's 1-based
 * offsets onto String.indexOf and back. The write, truncate and free methods change nothing.
 */
package com.ibm.datatools.routines.dbservices.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Provides a class that implements JDBC's Clob interface on a String (a routine's source passed
 * as a CLOB parameter), as DCBlob does for bytes.
 */
public class DCStringClob implements Clob {
	private final String myData;

	public DCStringClob(String s) {
		super();
		// A null source becomes the empty string, so length is 0 and every read method works
		// without a null check.
		this.myData = (s == null) ? "" : s; //$NON-NLS-1$
	}

	public long length() throws SQLException {
		return myData.length();
	}

	/**
	 * Positions are 1-based as JDBC requires.
	 */
	public String getSubString(long pos, int length) throws SQLException {
		// pos may be one past the end, which yields an empty string: for "abc", getSubString(4, 2)
		// returns "".
		if (pos < 1 || pos > myData.length() + 1 || length < 0) {
			throw new SQLException("Invalid position or length: " + pos + ", " + length); //$NON-NLS-1$ //$NON-NLS-2$
		}
		int start = (int) pos - 1;
		// The end is clamped to the string's length: for "abcdef", pos 3 and length 10 give start
		// 2 and return "cdef".
		return myData.substring(start, Math.min(myData.length(), start + length));
	}

	public Reader getCharacterStream() throws SQLException {
		return new StringReader(myData);
	}

	public Reader getCharacterStream(long pos, long length) throws SQLException {
		return new StringReader(getSubString(pos, (int) length));
	}

	public InputStream getAsciiStream() throws SQLException {
		// Characters outside ASCII become the charset's replacement byte '?', so this stream
		// matches the text only for ASCII sources.
		return new ByteArrayInputStream(myData.getBytes(StandardCharsets.US_ASCII));
	}

	public long position(String searchstr, long start) throws SQLException {
		// A start beyond the last character returns -1, even for an empty search string.
		if (start < 1 || start > myData.length()) {
			return -1L;
		}
		int pos = myData.indexOf(searchstr, (int) start - 1);
		// The 0-based index from indexOf is turned back to 1-based: "b" in "abc" is found at index
		// 1 and reported as 2.
		return pos < 0 ? -1L : pos + 1L;
	}

	public long position(Clob searchstr, long start) throws SQLException {
		// The whole of the other Clob is read as one string before the search.
		return position(searchstr.getSubString(1, (int) searchstr.length()), start);
	}

	/**
	 * Writes are not supported: null, 0 and no-op returns, as in DCBlob.
	 */
	public int setString(long pos, String str) throws SQLException {
		return 0;
	}

	public int setString(long pos, String str, int offset, int len) throws SQLException {
		return 0;
	}

	public OutputStream setAsciiStream(long pos) throws SQLException {
		return null;
	}

	public Writer setCharacterStream(long pos) throws SQLException {
		return null;
	}

	public void truncate(long len) throws SQLException {
	}

	public void free() throws SQLException {
	}
}
