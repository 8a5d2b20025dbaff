/*
 * Presents the rows of the what-if analysis statements through the JDBC ResultSet interface, but
 * answers only a forward, read-only subset of it that works by column name. A subclass supplies
 * initialize, dispose and next, plus the by-name getters for the columns it serves. Every other
 * ResultSet method here raises SQLFeatureNotSupportedException through unsupported. Callers run
 * initialize first, then step with next and read with the subclass getters, and finish with close,
 * which runs dispose and records the closed state. The protected helpers turn key column numbers
 * from bytes into hexadecimal text and back, compare byte arrays and strip padding.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;

/**
 * The base of the what-if analysis result sets of DB2 for z/OS V8 compatibility mode: each one
 * runs its statements through a static executor (initialize) and shows their rows as one result
 * set, answering the columns it knows through its own getters. A column or method a result set
 * does not answer is refused (SQLException). close() releases its executors (dispose). The
 * helpers convert an index's key column numbers (IKEY_COL_NOS, two bytes a column) between their
 * bytes and hexadecimal text, and take the blanks off padded values.
 */
public abstract class WIAResultSetV8cm implements ResultSet {

	/**
	 * Starts false and is set only by close; nothing here clears it again.
	 */
	private boolean closed;

	/** Runs the result set's statements on the connection with the caller's values. */
	abstract void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException;

	/** Releases the executors and result sets it holds. */
	public abstract void dispose();

	/**
	 * This is the only way to move through the rows, because every positioning and scrolling
	 * method below is refused. A subclass advances the result sets it holds and reports whether a
	 * row is current.
	 */
	public abstract boolean next() throws SQLException;

	/**
	 * dispose runs first and the flag is set after it. If dispose throws an unchecked exception,
	 * isClosed keeps reporting false. Nothing here guards against a second close, which runs
	 * dispose again.
	 */
	public void close() throws SQLException {
		dispose();
		closed = true;
	}

	/**
	 * Reflects only close; a direct call to dispose leaves this false.
	 */
	public boolean isClosed() throws SQLException {
		return closed;
	}

	/**
	 * Returns false here whatever column was read last. A SQL NULL shows only through a getter
	 * that returns null, such as getKeyColNosHex given null bytes.
	 */
	public boolean wasNull() throws SQLException {
		return false;
	}

	/** The key column numbers as hexadecimal text, e.g. 0x00 0x01 0x00 0x03 as "00010003". */
	protected String getKeyColNosHex(byte[] bytes) {
		// Null stays null rather than becoming "", so a missing value stays distinct from an empty
		// array, which yields "".
		if (bytes == null)
			return null;
		// Each byte becomes exactly two characters, so the builder is sized up front and never
		// grows.
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		// The mask after the shift drops the sign bits a negative byte carries. For 0xAF (-81),
		// -81 >> 4 is -6, and -6 & 0xf is 10, giving 'a'. The low half, 0xf, gives 'f'.
		// toUpperCase then makes the pair "AF". forDigit returns lowercase letters, hence the
		// toUpperCase calls.
		for (byte b : bytes)
			sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
					.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
		return sb.toString();
	}

	/** The bytes of key column numbers given as hexadecimal text. */
	protected byte[] getKeyColNosBytes(String hex) {
		// Null in gives null out, mirroring getKeyColNosHex so the two can be chained.
		if (hex == null)
			return null;
		// Integer division drops an odd trailing character, so "0001F" yields two bytes, {0x00,
		// 0x01}, and the "F" is ignored.
		byte[] bytes = new byte[hex.length() / 2];
		// Each character pair is parsed in base 16, so lowercase is accepted too. A non-hex pair
		// throws NumberFormatException, which is unchecked and not an SQLException. "00010003"
		// gives {0, 1, 0, 3}. "FF" parses to 255 and the cast stores -1, which getKeyColNosHex
		// turns back into "FF".
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	/**
	 * Arrays.equals is true for two nulls and false when only one side is null. Otherwise both
	 * arrays need the same length and equal bytes at every position.
	 */
	protected boolean isEqual(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	/** The value without its padding blanks; null stays null. */
	protected String removeBlanks(String value) {
		// trim strips leading as well as trailing characters, and any character at or below the
		// space, control characters included. "  AB C " becomes "AB C"; inner blanks stay.
		return value == null ? null : value.trim();
	}

	/**
	 * Returns the exception instead of throwing it, so each stub reads "throw unsupported(...)".
	 * The compiler then sees a throw in methods that must return a value.
	 * SQLFeatureNotSupportedException extends SQLException, so a caller's existing catch of
	 * SQLException also handles these refusals.
	 */
	private SQLException unsupported(String method) {
		// Uses the runtime class, so the text names the concrete subclass, e.g.
		// "WIAResultSetCIR1V8cm does not answer getRow". Overloads pass the same name, so the text
		// does not tell which overload was called.
		return new SQLFeatureNotSupportedException(getClass().getSimpleName() + " does not answer " + method);
	}

	/**
	 * Reading by column index is refused for every type. The subclasses answer only by column
	 * name, so callers must address columns by name.
	 */
	public String getString(int a0) throws SQLException {
		throw unsupported("getString");
	}

	public boolean getBoolean(int a0) throws SQLException {
		throw unsupported("getBoolean");
	}

	public byte getByte(int a0) throws SQLException {
		throw unsupported("getByte");
	}

	public short getShort(int a0) throws SQLException {
		throw unsupported("getShort");
	}

	public int getInt(int a0) throws SQLException {
		throw unsupported("getInt");
	}

	public long getLong(int a0) throws SQLException {
		throw unsupported("getLong");
	}

	public float getFloat(int a0) throws SQLException {
		throw unsupported("getFloat");
	}

	public double getDouble(int a0) throws SQLException {
		throw unsupported("getDouble");
	}

	/**
	 * The older form with a scale argument is refused the same way as the one-argument forms
	 * further down.
	 */
	public java.math.BigDecimal getBigDecimal(int a0, int a1) throws SQLException {
		throw unsupported("getBigDecimal");
	}

	public byte[] getBytes(int a0) throws SQLException {
		throw unsupported("getBytes");
	}

	public java.sql.Date getDate(int a0) throws SQLException {
		throw unsupported("getDate");
	}

	public java.sql.Time getTime(int a0) throws SQLException {
		throw unsupported("getTime");
	}

	public java.sql.Timestamp getTimestamp(int a0) throws SQLException {
		throw unsupported("getTimestamp");
	}

	public java.io.InputStream getAsciiStream(int a0) throws SQLException {
		throw unsupported("getAsciiStream");
	}

	public java.io.InputStream getUnicodeStream(int a0) throws SQLException {
		throw unsupported("getUnicodeStream");
	}

	public java.io.InputStream getBinaryStream(int a0) throws SQLException {
		throw unsupported("getBinaryStream");
	}

	/**
	 * The by-name getters here are fallbacks. A subclass overrides the ones for the columns it
	 * serves, and a column it passes up with super ends in this refusal.
	 */
	public String getString(String a0) throws SQLException {
		throw unsupported("getString");
	}

	public boolean getBoolean(String a0) throws SQLException {
		throw unsupported("getBoolean");
	}

	public byte getByte(String a0) throws SQLException {
		throw unsupported("getByte");
	}

	public short getShort(String a0) throws SQLException {
		throw unsupported("getShort");
	}

	/**
	 * A subclass that sends a column to super.getInt gets this exception, not a value.
	 */
	public int getInt(String a0) throws SQLException {
		throw unsupported("getInt");
	}

	public long getLong(String a0) throws SQLException {
		throw unsupported("getLong");
	}

	public float getFloat(String a0) throws SQLException {
		throw unsupported("getFloat");
	}

	public double getDouble(String a0) throws SQLException {
		throw unsupported("getDouble");
	}

	public java.math.BigDecimal getBigDecimal(String a0, int a1) throws SQLException {
		throw unsupported("getBigDecimal");
	}

	public byte[] getBytes(String a0) throws SQLException {
		throw unsupported("getBytes");
	}

	public java.sql.Date getDate(String a0) throws SQLException {
		throw unsupported("getDate");
	}

	public java.sql.Time getTime(String a0) throws SQLException {
		throw unsupported("getTime");
	}

	public java.sql.Timestamp getTimestamp(String a0) throws SQLException {
		throw unsupported("getTimestamp");
	}

	public java.io.InputStream getAsciiStream(String a0) throws SQLException {
		throw unsupported("getAsciiStream");
	}

	public java.io.InputStream getUnicodeStream(String a0) throws SQLException {
		throw unsupported("getUnicodeStream");
	}

	public java.io.InputStream getBinaryStream(String a0) throws SQLException {
		throw unsupported("getBinaryStream");
	}

	/**
	 * Throws instead of returning null, so generic code that checks warnings after reading must
	 * catch the refusal.
	 */
	public java.sql.SQLWarning getWarnings() throws SQLException {
		throw unsupported("getWarnings");
	}

	/**
	 * Clearing warnings is refused too, even though there are none to clear.
	 */
	public void clearWarnings() throws SQLException {
		throw unsupported("clearWarnings");
	}

	public String getCursorName() throws SQLException {
		throw unsupported("getCursorName");
	}

	/**
	 * No metadata is offered, and getObject and findColumn are refused below. Callers must
	 * therefore know the column names ahead and use the typed by-name getters.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		throw unsupported("getMetaData");
	}

	public Object getObject(int a0) throws SQLException {
		throw unsupported("getObject");
	}

	public Object getObject(String a0) throws SQLException {
		throw unsupported("getObject");
	}

	public int findColumn(String a0) throws SQLException {
		throw unsupported("findColumn");
	}

	public java.io.Reader getCharacterStream(int a0) throws SQLException {
		throw unsupported("getCharacterStream");
	}

	public java.io.Reader getCharacterStream(String a0) throws SQLException {
		throw unsupported("getCharacterStream");
	}

	public java.math.BigDecimal getBigDecimal(int a0) throws SQLException {
		throw unsupported("getBigDecimal");
	}

	public java.math.BigDecimal getBigDecimal(String a0) throws SQLException {
		throw unsupported("getBigDecimal");
	}

	/**
	 * The cursor position can't be asked. It is known only from what next has returned, false once
	 * the rows are used up.
	 */
	public boolean isBeforeFirst() throws SQLException {
		throw unsupported("isBeforeFirst");
	}

	public boolean isAfterLast() throws SQLException {
		throw unsupported("isAfterLast");
	}

	public boolean isFirst() throws SQLException {
		throw unsupported("isFirst");
	}

	public boolean isLast() throws SQLException {
		throw unsupported("isLast");
	}

	/**
	 * Every scrolling move is refused: the rows are read once, forward, through next.
	 */
	public void beforeFirst() throws SQLException {
		throw unsupported("beforeFirst");
	}

	public void afterLast() throws SQLException {
		throw unsupported("afterLast");
	}

	public boolean first() throws SQLException {
		throw unsupported("first");
	}

	public boolean last() throws SQLException {
		throw unsupported("last");
	}

	public int getRow() throws SQLException {
		throw unsupported("getRow");
	}

	public boolean absolute(int a0) throws SQLException {
		throw unsupported("absolute");
	}

	public boolean relative(int a0) throws SQLException {
		throw unsupported("relative");
	}

	public boolean previous() throws SQLException {
		throw unsupported("previous");
	}

	/**
	 * Fetch hints are refused rather than ignored, so a caller that sets a direction or size on
	 * every ResultSet must catch the exception.
	 */
	public void setFetchDirection(int a0) throws SQLException {
		throw unsupported("setFetchDirection");
	}

	public int getFetchDirection() throws SQLException {
		throw unsupported("getFetchDirection");
	}

	public void setFetchSize(int a0) throws SQLException {
		throw unsupported("setFetchSize");
	}

	public int getFetchSize() throws SQLException {
		throw unsupported("getFetchSize");
	}

	/**
	 * The type and concurrency can't be asked either; callers treat this as forward-only and
	 * read-only.
	 */
	public int getType() throws SQLException {
		throw unsupported("getType");
	}

	public int getConcurrency() throws SQLException {
		throw unsupported("getConcurrency");
	}

	public boolean rowUpdated() throws SQLException {
		throw unsupported("rowUpdated");
	}

	public boolean rowInserted() throws SQLException {
		throw unsupported("rowInserted");
	}

	public boolean rowDeleted() throws SQLException {
		throw unsupported("rowDeleted");
	}

	/**
	 * All update methods, by index or by name, are refused: the rows can't be changed through this
	 * object.
	 */
	public void updateNull(int a0) throws SQLException {
		throw unsupported("updateNull");
	}

	public void updateBoolean(int a0, boolean a1) throws SQLException {
		throw unsupported("updateBoolean");
	}

	public void updateByte(int a0, byte a1) throws SQLException {
		throw unsupported("updateByte");
	}

	public void updateShort(int a0, short a1) throws SQLException {
		throw unsupported("updateShort");
	}

	public void updateInt(int a0, int a1) throws SQLException {
		throw unsupported("updateInt");
	}

	public void updateLong(int a0, long a1) throws SQLException {
		throw unsupported("updateLong");
	}

	public void updateFloat(int a0, float a1) throws SQLException {
		throw unsupported("updateFloat");
	}

	public void updateDouble(int a0, double a1) throws SQLException {
		throw unsupported("updateDouble");
	}

	public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws SQLException {
		throw unsupported("updateBigDecimal");
	}

	public void updateString(int a0, String a1) throws SQLException {
		throw unsupported("updateString");
	}

	public void updateBytes(int a0, byte[] a1) throws SQLException {
		throw unsupported("updateBytes");
	}

	public void updateDate(int a0, java.sql.Date a1) throws SQLException {
		throw unsupported("updateDate");
	}

	public void updateTime(int a0, java.sql.Time a1) throws SQLException {
		throw unsupported("updateTime");
	}

	public void updateTimestamp(int a0, java.sql.Timestamp a1) throws SQLException {
		throw unsupported("updateTimestamp");
	}

	public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateObject(int a0, Object a1, int a2) throws SQLException {
		throw unsupported("updateObject");
	}

	public void updateObject(int a0, Object a1) throws SQLException {
		throw unsupported("updateObject");
	}

	public void updateNull(String a0) throws SQLException {
		throw unsupported("updateNull");
	}

	public void updateBoolean(String a0, boolean a1) throws SQLException {
		throw unsupported("updateBoolean");
	}

	public void updateByte(String a0, byte a1) throws SQLException {
		throw unsupported("updateByte");
	}

	public void updateShort(String a0, short a1) throws SQLException {
		throw unsupported("updateShort");
	}

	public void updateInt(String a0, int a1) throws SQLException {
		throw unsupported("updateInt");
	}

	public void updateLong(String a0, long a1) throws SQLException {
		throw unsupported("updateLong");
	}

	public void updateFloat(String a0, float a1) throws SQLException {
		throw unsupported("updateFloat");
	}

	public void updateDouble(String a0, double a1) throws SQLException {
		throw unsupported("updateDouble");
	}

	public void updateBigDecimal(String a0, java.math.BigDecimal a1) throws SQLException {
		throw unsupported("updateBigDecimal");
	}

	public void updateString(String a0, String a1) throws SQLException {
		throw unsupported("updateString");
	}

	public void updateBytes(String a0, byte[] a1) throws SQLException {
		throw unsupported("updateBytes");
	}

	public void updateDate(String a0, java.sql.Date a1) throws SQLException {
		throw unsupported("updateDate");
	}

	public void updateTime(String a0, java.sql.Time a1) throws SQLException {
		throw unsupported("updateTime");
	}

	public void updateTimestamp(String a0, java.sql.Timestamp a1) throws SQLException {
		throw unsupported("updateTimestamp");
	}

	public void updateAsciiStream(String a0, java.io.InputStream a1, int a2) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(String a0, java.io.InputStream a1, int a2) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(String a0, java.io.Reader a1, int a2) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateObject(String a0, Object a1, int a2) throws SQLException {
		throw unsupported("updateObject");
	}

	public void updateObject(String a0, Object a1) throws SQLException {
		throw unsupported("updateObject");
	}

	/**
	 * Row changes and the insert row are refused as well, so none of the row-level write calls
	 * reach the database.
	 */
	public void insertRow() throws SQLException {
		throw unsupported("insertRow");
	}

	public void updateRow() throws SQLException {
		throw unsupported("updateRow");
	}

	public void deleteRow() throws SQLException {
		throw unsupported("deleteRow");
	}

	public void refreshRow() throws SQLException {
		throw unsupported("refreshRow");
	}

	public void cancelRowUpdates() throws SQLException {
		throw unsupported("cancelRowUpdates");
	}

	public void moveToInsertRow() throws SQLException {
		throw unsupported("moveToInsertRow");
	}

	public void moveToCurrentRow() throws SQLException {
		throw unsupported("moveToCurrentRow");
	}

	/**
	 * No Statement is given back; the subclasses run their statements through executors in
	 * initialize instead.
	 */
	public java.sql.Statement getStatement() throws SQLException {
		throw unsupported("getStatement");
	}

	/**
	 * The type-map forms of getObject are refused like the plain ones.
	 */
	public Object getObject(int a0, java.util.Map<String, Class<?>> a1) throws SQLException {
		throw unsupported("getObject");
	}

	public java.sql.Ref getRef(int a0) throws SQLException {
		throw unsupported("getRef");
	}

	public java.sql.Blob getBlob(int a0) throws SQLException {
		throw unsupported("getBlob");
	}

	public java.sql.Clob getClob(int a0) throws SQLException {
		throw unsupported("getClob");
	}

	public java.sql.Array getArray(int a0) throws SQLException {
		throw unsupported("getArray");
	}

	public Object getObject(String a0, java.util.Map<String, Class<?>> a1) throws SQLException {
		throw unsupported("getObject");
	}

	public java.sql.Ref getRef(String a0) throws SQLException {
		throw unsupported("getRef");
	}

	public java.sql.Blob getBlob(String a0) throws SQLException {
		throw unsupported("getBlob");
	}

	public java.sql.Clob getClob(String a0) throws SQLException {
		throw unsupported("getClob");
	}

	public java.sql.Array getArray(String a0) throws SQLException {
		throw unsupported("getArray");
	}

	public java.sql.Date getDate(int a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getDate");
	}

	public java.sql.Date getDate(String a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getDate");
	}

	public java.sql.Time getTime(int a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getTime");
	}

	public java.sql.Time getTime(String a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getTime");
	}

	public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getTimestamp");
	}

	public java.sql.Timestamp getTimestamp(String a0, java.util.Calendar a1) throws SQLException {
		throw unsupported("getTimestamp");
	}

	public java.net.URL getURL(int a0) throws SQLException {
		throw unsupported("getURL");
	}

	public java.net.URL getURL(String a0) throws SQLException {
		throw unsupported("getURL");
	}

	public void updateRef(int a0, java.sql.Ref a1) throws SQLException {
		throw unsupported("updateRef");
	}

	public void updateRef(String a0, java.sql.Ref a1) throws SQLException {
		throw unsupported("updateRef");
	}

	public void updateBlob(int a0, java.sql.Blob a1) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateBlob(String a0, java.sql.Blob a1) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateClob(int a0, java.sql.Clob a1) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateClob(String a0, java.sql.Clob a1) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateArray(int a0, java.sql.Array a1) throws SQLException {
		throw unsupported("updateArray");
	}

	public void updateArray(String a0, java.sql.Array a1) throws SQLException {
		throw unsupported("updateArray");
	}

	/**
	 * Row identifiers can't be read or set.
	 */
	public java.sql.RowId getRowId(int a0) throws SQLException {
		throw unsupported("getRowId");
	}

	public java.sql.RowId getRowId(String a0) throws SQLException {
		throw unsupported("getRowId");
	}

	public void updateRowId(int a0, java.sql.RowId a1) throws SQLException {
		throw unsupported("updateRowId");
	}

	public void updateRowId(String a0, java.sql.RowId a1) throws SQLException {
		throw unsupported("updateRowId");
	}

	/**
	 * Holdability can't be asked.
	 */
	public int getHoldability() throws SQLException {
		throw unsupported("getHoldability");
	}

	public void updateNString(int a0, String a1) throws SQLException {
		throw unsupported("updateNString");
	}

	public void updateNString(String a0, String a1) throws SQLException {
		throw unsupported("updateNString");
	}

	public void updateNClob(int a0, java.sql.NClob a1) throws SQLException {
		throw unsupported("updateNClob");
	}

	public void updateNClob(String a0, java.sql.NClob a1) throws SQLException {
		throw unsupported("updateNClob");
	}

	public java.sql.NClob getNClob(int a0) throws SQLException {
		throw unsupported("getNClob");
	}

	public java.sql.NClob getNClob(String a0) throws SQLException {
		throw unsupported("getNClob");
	}

	public java.sql.SQLXML getSQLXML(int a0) throws SQLException {
		throw unsupported("getSQLXML");
	}

	public java.sql.SQLXML getSQLXML(String a0) throws SQLException {
		throw unsupported("getSQLXML");
	}

	public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException {
		throw unsupported("updateSQLXML");
	}

	public void updateSQLXML(String a0, java.sql.SQLXML a1) throws SQLException {
		throw unsupported("updateSQLXML");
	}

	public String getNString(int a0) throws SQLException {
		throw unsupported("getNString");
	}

	public String getNString(String a0) throws SQLException {
		throw unsupported("getNString");
	}

	public java.io.Reader getNCharacterStream(int a0) throws SQLException {
		throw unsupported("getNCharacterStream");
	}

	public java.io.Reader getNCharacterStream(String a0) throws SQLException {
		throw unsupported("getNCharacterStream");
	}

	/**
	 * The update forms that take a long length are refused just like the int-length forms above.
	 */
	public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateNCharacterStream");
	}

	public void updateNCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateNCharacterStream");
	}

	public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateAsciiStream(String a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(String a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateBlob(String a0, java.io.InputStream a1, long a2) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateClob(String a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateNClob");
	}

	public void updateNClob(String a0, java.io.Reader a1, long a2) throws SQLException {
		throw unsupported("updateNClob");
	}

	public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateNCharacterStream");
	}

	public void updateNCharacterStream(String a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateNCharacterStream");
	}

	/**
	 * The update forms that take no length are refused as well, for both index and name.
	 */
	public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateAsciiStream(String a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateAsciiStream");
	}

	public void updateBinaryStream(String a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateBinaryStream");
	}

	public void updateCharacterStream(String a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateCharacterStream");
	}

	public void updateBlob(int a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateBlob(String a0, java.io.InputStream a1) throws SQLException {
		throw unsupported("updateBlob");
	}

	public void updateClob(int a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateClob(String a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateClob");
	}

	public void updateNClob(int a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateNClob");
	}

	public void updateNClob(String a0, java.io.Reader a1) throws SQLException {
		throw unsupported("updateNClob");
	}

	/**
	 * The Class-typed getObject forms are refused, so conversion by target type is unavailable.
	 */
	public <T> T getObject(int a0, Class<T> a1) throws SQLException {
		throw unsupported("getObject");
	}

	public <T> T getObject(String a0, Class<T> a1) throws SQLException {
		throw unsupported("getObject");
	}

	/**
	 * Refuses unwrapping instead of returning this object for its own type.
	 */
	public <T> T unwrap(Class<T> a0) throws SQLException {
		throw unsupported("unwrap");
	}

	/**
	 * Throws instead of returning false, so generic JDBC code that probes for a wrapped type must
	 * catch the SQLException.
	 */
	public boolean isWrapperFor(Class<?> a0) throws SQLException {
		throw unsupported("isWrapperFor");
	}
}
