/*
 * Gives a session's in-memory index-advisor rows a read-only, forward-only java.sql.ResultSet
 * face, so code written against JDBC can read them by column name. initialize(sessionID) binds an
 * instance to its session's IADB and opens it; the subclass's next() and its named-column getters
 * then serve the rows; close() runs the subclass's dispose() and hands the object to
 * IADAFactory.drop. The narrower and wider getters, getLong, getShort, getFloat and getObject, go
 * through the subclass's getInt, getDouble or getString. Every index-based getter, every cursor
 * move other than next(), and every update method throws SQLFeatureNotSupportedException.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Timestamp;

/**
 * The base of the index advisor's result sets: cursors over the rows of its in-memory tables
 * (IADB of one session) that stand for the rows of its SQL statements. A subclass moves over its
 * rows in next() and answers the columns it has in getString, getInt, getDouble (and getTimestamp);
 * a column it does not have is handed to this base, which refuses it (SQLException). Read only and
 * forward only; everything else of java.sql.ResultSet is not supported.
 *
 * Result sets come from IADAFactory: initialize(sessionID) binds one to its session's tables,
 * close() disposes of it and gives it back to the factory.
 */
public abstract class IAResultSet implements java.sql.ResultSet
{
	/** the session's in-memory tables */
	protected IADB db;
	/** the session the result set reads */
	protected int sessionID = -1;
	/**
	 * Starts true, so an instance that has never been initialized reports isClosed() and is
	 * skipped by close().
	 */
	private boolean closed = true;
	/**
	 * Set only by read(); it holds the null state of the last value a subclass passed through
	 * read(), not of every getter call.
	 */
	private boolean wasNull;

	/**
	 * Sets nothing: until initialize runs, db is null, sessionID is -1 and the instance reads as
	 * closed.
	 */
	protected IAResultSet()
	{
	}

	/** binds the result set to the tables of the session */
	void initialize(int sessionID)
	{
		// The session is stored before the lookup, so sessionID and db always name the same
		// session once this method returns.
		this.sessionID = sessionID;
		// Every later row access by a subclass goes through this db, so initialize must precede
		// next() and the getters.
		this.db = IADB.getDB(sessionID);
		// Opening here is what lets a later close() get past its early return and give the object
		// back.
		this.closed = false;
		// Cleared so that a second initialize of the same object does not report the null state of
		// a read made during its previous use.
		this.wasNull = false;
	}

	/** forgets the session; a subclass frees its rows and then calls this */
	public void dispose()
	{
		// Clearing db together with setting closed is the state close() tests to tell an already
		// disposed instance from an open one.
		this.db = null;
		// Back to -1, the same value the field starts with, so a disposed instance looks like one
		// never initialized.
		this.sessionID = -1;
		// wasNull is left as it is here and is cleared only by the next initialize.
		this.closed = true;
	}

	/**
	 * The only way to move over the rows, since first, last, absolute, relative and previous all
	 * throw; a subclass returns false once its rows run out.
	 */
	public abstract boolean next() throws SQLException;

	/** disposes of the result set and gives it back to IADAFactory (a second close does nothing) */
	public void close() throws SQLException
	{
		// True both before any initialize and after a dispose, so a second close, or a close after
		// a direct dispose() call, returns without calling IADAFactory.drop again.
		if (closed && db == null)
			return;
		// dispose() is virtual, so a subclass's override runs first, frees its rows and then calls
		// this class's dispose().
		dispose();
		// Runs after dispose, so the object is already unbound from its session when the factory
		// receives it.
		IADAFactory.drop(this);
	}

	/**
	 * True before initialize and after dispose or close; the getters themselves do not consult
	 * this flag.
	 */
	public boolean isClosed() throws SQLException
	{
		return closed;
	}

	/**
	 * Built rather than thrown, so the default getters can write throw noColumn(...) and a
	 * subclass can raise the same error for a name it rejects.
	 */
	protected SQLException noColumn(String columnName, String type)
	{
		// The message names the concrete subclass, for example getInt("FOO") on a ResultSetCIE1
		// without that column gives Column FOO is not a integer column of ResultSetCIE1; the
		// second argument is the SQLState, which callers read with getSQLState().
		return new SQLException("Column " + columnName + " is not a " + type + " column of " + getClass().getSimpleName(), "42703");
	}

	/**
	 * Static because it needs no instance state; SQLFeatureNotSupportedException extends
	 * SQLException, so callers that catch SQLException also catch these.
	 */
	protected static SQLException unsupported(String method)
	{
		// The method name in the message is the JDBC method called, not the overload, so
		// getString(int) and getString(String) give the same text.
		return new SQLFeatureNotSupportedException("IAResultSet." + method + " is not supported");
	}

	/** records whether the value just read was null, for wasNull() */
	protected <V> V read(V value)
	{
		// A primitive passed in is boxed and never null, so an int or double read through here
		// always leaves wasNull false.
		wasNull = value == null;
		return value;
	}

	/**
	 * Reports the last value seen by read(); a getter that does not use read() leaves the earlier
	 * answer standing.
	 */
	public boolean wasNull() throws SQLException
	{
		return wasNull;
	}

	/**
	 * Default for a name the subclass does not serve; a subclass override handles its own names
	 * and hands the rest here, and the word character tells the caller which getter failed.
	 */
	public String getString(String columnName) throws SQLException
	{
		throw noColumn(columnName, "character");
	}

	/**
	 * Also the fallback behind getLong and getShort, so a missing column reached through them
	 * still reports integer.
	 */
	public int getInt(String columnName) throws SQLException
	{
		throw noColumn(columnName, "integer");
	}

	/**
	 * Also the fallback behind getFloat, so a missing column reached through it reports floating
	 * point.
	 */
	public double getDouble(String columnName) throws SQLException
	{
		throw noColumn(columnName, "floating point");
	}

	/**
	 * The only date-like getter that a subclass can serve; getDate and getTime throw unsupported
	 * whatever the column.
	 */
	public Timestamp getTimestamp(String columnName) throws SQLException
	{
		throw noColumn(columnName, "timestamp");
	}

	/**
	 * Widening an int loses nothing, so a subclass that overrides getInt(String) serves getLong
	 * for the same columns with the same values.
	 */
	public long getLong(String columnName) throws SQLException
	{
		return getInt(columnName);
	}

	public short getShort(String columnName) throws SQLException
	{
		// The cast keeps the low 16 bits of the int, so 70000 comes back as 4464 (70000 minus
		// 65536).
		return (short) getInt(columnName);
	}

	public float getFloat(String columnName) throws SQLException
	{
		// The cast rounds the double to the nearest float, so a value such as 0.1 comes back as
		// 0.1f, not as the exact double.
		return (float) getDouble(columnName);
	}

	/** the column as a string (the subclasses' columns are all readable so) */
	public Object getObject(String columnName) throws SQLException
	{
		// Goes through getString, so a column the subclass serves only as an int or double is
		// refused with the character message.
		return getString(columnName);
	}

	public int findColumn(String columnName) throws SQLException
	{
		// Columns are reachable only by name, which matches every index-based getter below
		// throwing.
		throw unsupported("findColumn");
	}

	public int getType() throws SQLException
	{
		// Reported to match the cursor: only next() moves, and every other positioning call
		// throws.
		return TYPE_FORWARD_ONLY;
	}

	public int getConcurrency() throws SQLException
	{
		// Reported to match the update methods, which all throw.
		return CONCUR_READ_ONLY;
	}

	public int getHoldability() throws SQLException
	{
		// A fixed report; no transaction or connection is behind these rows, so nothing here acts
		// on a commit.
		return CLOSE_CURSORS_AT_COMMIT;
	}

	public int getFetchDirection() throws SQLException
	{
		// Fixed, while setFetchDirection throws even when asked for FETCH_FORWARD.
		return FETCH_FORWARD;
	}

	public int getFetchSize() throws SQLException
	{
		// Zero is the JDBC value for no fetch size hint; the rows are already in memory, and
		// setFetchSize throws.
		return 0;
	}

	public java.sql.SQLWarning getWarnings() throws SQLException
	{
		// No warning chain is ever built, so there is never a warning to return.
		return null;
	}

	/**
	 * Does nothing because getWarnings never has anything to clear.
	 */
	public void clearWarnings() throws SQLException
	{
	}

	/**
	 * The cast is checked by isInstance on the line below, so the unchecked warning cannot turn
	 * into a ClassCastException here.
	 */
	@SuppressWarnings("unchecked")
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// unwrap(ResultSet.class) or unwrap(IAResultSet.class) returns this same object; a null
		// iface throws NullPointerException from the isInstance call.
		if (iface.isInstance(this))
			return (T) this;
		// Any interface this object does not implement, such as java.sql.Connection, ends here,
		// since there is no wrapped object to look into.
		throw new SQLException("not a wrapper of " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// Answers exactly as unwrap decides, so isWrapperFor(x) is true just when unwrap(x)
		// returns instead of throwing.
		return iface.isInstance(this);
	}

	// ---- not supported

	public java.lang.String getString(int p0) throws java.sql.SQLException {
		// Every getter taking a column index throws, since the subclasses know their columns only
		// by name.
		throw unsupported("getString");
	}
	public boolean getBoolean(int p0) throws java.sql.SQLException {
		throw unsupported("getBoolean");
	}
	public byte getByte(int p0) throws java.sql.SQLException {
		throw unsupported("getByte");
	}
	public short getShort(int p0) throws java.sql.SQLException {
		throw unsupported("getShort");
	}
	public int getInt(int p0) throws java.sql.SQLException {
		throw unsupported("getInt");
	}
	public long getLong(int p0) throws java.sql.SQLException {
		throw unsupported("getLong");
	}
	public float getFloat(int p0) throws java.sql.SQLException {
		throw unsupported("getFloat");
	}
	public double getDouble(int p0) throws java.sql.SQLException {
		throw unsupported("getDouble");
	}
	public java.math.BigDecimal getBigDecimal(int p0, int p1) throws java.sql.SQLException {
		throw unsupported("getBigDecimal");
	}
	public byte[] getBytes(int p0) throws java.sql.SQLException {
		throw unsupported("getBytes");
	}
	public java.sql.Date getDate(int p0) throws java.sql.SQLException {
		throw unsupported("getDate");
	}
	public java.sql.Time getTime(int p0) throws java.sql.SQLException {
		throw unsupported("getTime");
	}
	public java.sql.Timestamp getTimestamp(int p0) throws java.sql.SQLException {
		throw unsupported("getTimestamp");
	}
	public java.io.InputStream getAsciiStream(int p0) throws java.sql.SQLException {
		throw unsupported("getAsciiStream");
	}
	public java.io.InputStream getUnicodeStream(int p0) throws java.sql.SQLException {
		throw unsupported("getUnicodeStream");
	}
	public java.io.InputStream getBinaryStream(int p0) throws java.sql.SQLException {
		throw unsupported("getBinaryStream");
	}
	public boolean getBoolean(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getBoolean");
	}
	public byte getByte(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getByte");
	}
	public java.math.BigDecimal getBigDecimal(java.lang.String p0, int p1) throws java.sql.SQLException {
		throw unsupported("getBigDecimal");
	}
	public byte[] getBytes(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getBytes");
	}
	public java.sql.Date getDate(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getDate");
	}
	public java.sql.Time getTime(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getTime");
	}
	public java.io.InputStream getAsciiStream(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getAsciiStream");
	}
	public java.io.InputStream getUnicodeStream(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getUnicodeStream");
	}
	public java.io.InputStream getBinaryStream(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getBinaryStream");
	}
	public java.lang.String getCursorName() throws java.sql.SQLException {
		throw unsupported("getCursorName");
	}
	public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
		throw unsupported("getMetaData");
	}
	public java.lang.Object getObject(int p0) throws java.sql.SQLException {
		throw unsupported("getObject");
	}
	public java.io.Reader getCharacterStream(int p0) throws java.sql.SQLException {
		throw unsupported("getCharacterStream");
	}
	public java.io.Reader getCharacterStream(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getCharacterStream");
	}
	public java.math.BigDecimal getBigDecimal(int p0) throws java.sql.SQLException {
		throw unsupported("getBigDecimal");
	}
	public java.math.BigDecimal getBigDecimal(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getBigDecimal");
	}
	/**
	 * Position queries throw because nothing here tracks the row number; only the subclass's
	 * next() knows where it is.
	 */
	public boolean isBeforeFirst() throws java.sql.SQLException {
		throw unsupported("isBeforeFirst");
	}
	public boolean isAfterLast() throws java.sql.SQLException {
		throw unsupported("isAfterLast");
	}
	public boolean isFirst() throws java.sql.SQLException {
		throw unsupported("isFirst");
	}
	public boolean isLast() throws java.sql.SQLException {
		throw unsupported("isLast");
	}
	/**
	 * Throwing keeps the cursor forward only; the rows can be read again only through a new result
	 * set.
	 */
	public void beforeFirst() throws java.sql.SQLException {
		throw unsupported("beforeFirst");
	}
	public void afterLast() throws java.sql.SQLException {
		throw unsupported("afterLast");
	}
	public boolean first() throws java.sql.SQLException {
		throw unsupported("first");
	}
	public boolean last() throws java.sql.SQLException {
		throw unsupported("last");
	}
	public int getRow() throws java.sql.SQLException {
		throw unsupported("getRow");
	}
	public boolean absolute(int p0) throws java.sql.SQLException {
		throw unsupported("absolute");
	}
	public boolean relative(int p0) throws java.sql.SQLException {
		throw unsupported("relative");
	}
	public boolean previous() throws java.sql.SQLException {
		throw unsupported("previous");
	}
	/**
	 * Throws for every argument, FETCH_FORWARD included, although getFetchDirection reports that
	 * value.
	 */
	public void setFetchDirection(int p0) throws java.sql.SQLException {
		throw unsupported("setFetchDirection");
	}
	public void setFetchSize(int p0) throws java.sql.SQLException {
		throw unsupported("setFetchSize");
	}
	/**
	 * Row change detection has nothing to detect, since no row can be updated, inserted or deleted
	 * here.
	 */
	public boolean rowUpdated() throws java.sql.SQLException {
		throw unsupported("rowUpdated");
	}
	public boolean rowInserted() throws java.sql.SQLException {
		throw unsupported("rowInserted");
	}
	public boolean rowDeleted() throws java.sql.SQLException {
		throw unsupported("rowDeleted");
	}
	/**
	 * Every update method by index throws; the in-memory rows change only through the code that
	 * owns IADB, not through this cursor.
	 */
	public void updateNull(int p0) throws java.sql.SQLException {
		throw unsupported("updateNull");
	}
	public void updateBoolean(int p0, boolean p1) throws java.sql.SQLException {
		throw unsupported("updateBoolean");
	}
	public void updateByte(int p0, byte p1) throws java.sql.SQLException {
		throw unsupported("updateByte");
	}
	public void updateShort(int p0, short p1) throws java.sql.SQLException {
		throw unsupported("updateShort");
	}
	public void updateInt(int p0, int p1) throws java.sql.SQLException {
		throw unsupported("updateInt");
	}
	public void updateLong(int p0, long p1) throws java.sql.SQLException {
		throw unsupported("updateLong");
	}
	public void updateFloat(int p0, float p1) throws java.sql.SQLException {
		throw unsupported("updateFloat");
	}
	public void updateDouble(int p0, double p1) throws java.sql.SQLException {
		throw unsupported("updateDouble");
	}
	public void updateBigDecimal(int p0, java.math.BigDecimal p1) throws java.sql.SQLException {
		throw unsupported("updateBigDecimal");
	}
	public void updateString(int p0, java.lang.String p1) throws java.sql.SQLException {
		throw unsupported("updateString");
	}
	public void updateBytes(int p0, byte[] p1) throws java.sql.SQLException {
		throw unsupported("updateBytes");
	}
	public void updateDate(int p0, java.sql.Date p1) throws java.sql.SQLException {
		throw unsupported("updateDate");
	}
	public void updateTime(int p0, java.sql.Time p1) throws java.sql.SQLException {
		throw unsupported("updateTime");
	}
	public void updateTimestamp(int p0, java.sql.Timestamp p1) throws java.sql.SQLException {
		throw unsupported("updateTimestamp");
	}
	public void updateAsciiStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(int p0, java.io.Reader p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateObject(int p0, java.lang.Object p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateObject");
	}
	public void updateObject(int p0, java.lang.Object p1) throws java.sql.SQLException {
		throw unsupported("updateObject");
	}
	/**
	 * The same refusals by column name, so no update works whichever way the column is named.
	 */
	public void updateNull(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("updateNull");
	}
	public void updateBoolean(java.lang.String p0, boolean p1) throws java.sql.SQLException {
		throw unsupported("updateBoolean");
	}
	public void updateByte(java.lang.String p0, byte p1) throws java.sql.SQLException {
		throw unsupported("updateByte");
	}
	public void updateShort(java.lang.String p0, short p1) throws java.sql.SQLException {
		throw unsupported("updateShort");
	}
	public void updateInt(java.lang.String p0, int p1) throws java.sql.SQLException {
		throw unsupported("updateInt");
	}
	public void updateLong(java.lang.String p0, long p1) throws java.sql.SQLException {
		throw unsupported("updateLong");
	}
	public void updateFloat(java.lang.String p0, float p1) throws java.sql.SQLException {
		throw unsupported("updateFloat");
	}
	public void updateDouble(java.lang.String p0, double p1) throws java.sql.SQLException {
		throw unsupported("updateDouble");
	}
	public void updateBigDecimal(java.lang.String p0, java.math.BigDecimal p1) throws java.sql.SQLException {
		throw unsupported("updateBigDecimal");
	}
	public void updateString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException {
		throw unsupported("updateString");
	}
	public void updateBytes(java.lang.String p0, byte[] p1) throws java.sql.SQLException {
		throw unsupported("updateBytes");
	}
	public void updateDate(java.lang.String p0, java.sql.Date p1) throws java.sql.SQLException {
		throw unsupported("updateDate");
	}
	public void updateTime(java.lang.String p0, java.sql.Time p1) throws java.sql.SQLException {
		throw unsupported("updateTime");
	}
	public void updateTimestamp(java.lang.String p0, java.sql.Timestamp p1) throws java.sql.SQLException {
		throw unsupported("updateTimestamp");
	}
	public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(java.lang.String p0, java.io.Reader p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateObject(java.lang.String p0, java.lang.Object p1, int p2) throws java.sql.SQLException {
		throw unsupported("updateObject");
	}
	public void updateObject(java.lang.String p0, java.lang.Object p1) throws java.sql.SQLException {
		throw unsupported("updateObject");
	}
	/**
	 * The row-level operations throw as well, so moveToInsertRow and insertRow cannot add rows
	 * either.
	 */
	public void insertRow() throws java.sql.SQLException {
		throw unsupported("insertRow");
	}
	public void updateRow() throws java.sql.SQLException {
		throw unsupported("updateRow");
	}
	public void deleteRow() throws java.sql.SQLException {
		throw unsupported("deleteRow");
	}
	public void refreshRow() throws java.sql.SQLException {
		throw unsupported("refreshRow");
	}
	public void cancelRowUpdates() throws java.sql.SQLException {
		throw unsupported("cancelRowUpdates");
	}
	public void moveToInsertRow() throws java.sql.SQLException {
		throw unsupported("moveToInsertRow");
	}
	public void moveToCurrentRow() throws java.sql.SQLException {
		throw unsupported("moveToCurrentRow");
	}
	/**
	 * Throws because no java.sql.Statement produced these rows; they come from IADAFactory bound
	 * to a session.
	 */
	public java.sql.Statement getStatement() throws java.sql.SQLException {
		throw unsupported("getStatement");
	}
	/**
	 * Custom type maps are refused; getObject(String) without a map is the only object getter
	 * served.
	 */
	public java.lang.Object getObject(int p0, java.util.Map<java.lang.String, java.lang.Class<?>> p1) throws java.sql.SQLException {
		throw unsupported("getObject");
	}
	public java.sql.Ref getRef(int p0) throws java.sql.SQLException {
		throw unsupported("getRef");
	}
	public java.sql.Blob getBlob(int p0) throws java.sql.SQLException {
		throw unsupported("getBlob");
	}
	public java.sql.Clob getClob(int p0) throws java.sql.SQLException {
		throw unsupported("getClob");
	}
	public java.sql.Array getArray(int p0) throws java.sql.SQLException {
		throw unsupported("getArray");
	}
	public java.lang.Object getObject(java.lang.String p0, java.util.Map<java.lang.String, java.lang.Class<?>> p1) throws java.sql.SQLException {
		throw unsupported("getObject");
	}
	public java.sql.Ref getRef(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getRef");
	}
	public java.sql.Blob getBlob(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getBlob");
	}
	public java.sql.Clob getClob(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getClob");
	}
	public java.sql.Array getArray(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getArray");
	}
	public java.sql.Date getDate(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getDate");
	}
	public java.sql.Date getDate(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getDate");
	}
	public java.sql.Time getTime(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getTime");
	}
	public java.sql.Time getTime(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getTime");
	}
	public java.sql.Timestamp getTimestamp(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getTimestamp");
	}
	public java.sql.Timestamp getTimestamp(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException {
		throw unsupported("getTimestamp");
	}
	/**
	 * URL columns are not served in either form.
	 */
	public java.net.URL getURL(int p0) throws java.sql.SQLException {
		throw unsupported("getURL");
	}
	public java.net.URL getURL(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getURL");
	}
	public void updateRef(int p0, java.sql.Ref p1) throws java.sql.SQLException {
		throw unsupported("updateRef");
	}
	public void updateRef(java.lang.String p0, java.sql.Ref p1) throws java.sql.SQLException {
		throw unsupported("updateRef");
	}
	public void updateBlob(int p0, java.sql.Blob p1) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateBlob(java.lang.String p0, java.sql.Blob p1) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateClob(int p0, java.sql.Clob p1) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateClob(java.lang.String p0, java.sql.Clob p1) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateArray(int p0, java.sql.Array p1) throws java.sql.SQLException {
		throw unsupported("updateArray");
	}
	public void updateArray(java.lang.String p0, java.sql.Array p1) throws java.sql.SQLException {
		throw unsupported("updateArray");
	}
	/**
	 * Row identifiers are refused because the rows are Java objects in memory, not rows of a
	 * database table.
	 */
	public java.sql.RowId getRowId(int p0) throws java.sql.SQLException {
		throw unsupported("getRowId");
	}
	public java.sql.RowId getRowId(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getRowId");
	}
	public void updateRowId(int p0, java.sql.RowId p1) throws java.sql.SQLException {
		throw unsupported("updateRowId");
	}
	public void updateRowId(java.lang.String p0, java.sql.RowId p1) throws java.sql.SQLException {
		throw unsupported("updateRowId");
	}
	/**
	 * The national character variants are refused; getString(String) is the way to read character
	 * columns.
	 */
	public void updateNString(int p0, java.lang.String p1) throws java.sql.SQLException {
		throw unsupported("updateNString");
	}
	public void updateNString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException {
		throw unsupported("updateNString");
	}
	public void updateNClob(int p0, java.sql.NClob p1) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	public void updateNClob(java.lang.String p0, java.sql.NClob p1) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	public java.sql.NClob getNClob(int p0) throws java.sql.SQLException {
		throw unsupported("getNClob");
	}
	public java.sql.NClob getNClob(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getNClob");
	}
	public java.sql.SQLXML getSQLXML(int p0) throws java.sql.SQLException {
		throw unsupported("getSQLXML");
	}
	public java.sql.SQLXML getSQLXML(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getSQLXML");
	}
	public void updateSQLXML(int p0, java.sql.SQLXML p1) throws java.sql.SQLException {
		throw unsupported("updateSQLXML");
	}
	public void updateSQLXML(java.lang.String p0, java.sql.SQLXML p1) throws java.sql.SQLException {
		throw unsupported("updateSQLXML");
	}
	public java.lang.String getNString(int p0) throws java.sql.SQLException {
		throw unsupported("getNString");
	}
	public java.lang.String getNString(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getNString");
	}
	public java.io.Reader getNCharacterStream(int p0) throws java.sql.SQLException {
		throw unsupported("getNCharacterStream");
	}
	public java.io.Reader getNCharacterStream(java.lang.String p0) throws java.sql.SQLException {
		throw unsupported("getNCharacterStream");
	}
	/**
	 * Stream updates with a long length are refused as their int-length forms above are.
	 */
	public void updateNCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateNCharacterStream");
	}
	public void updateNCharacterStream(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateNCharacterStream");
	}
	public void updateAsciiStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateBlob(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateBlob(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateNClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	public void updateNClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	/**
	 * The stream updates without a length are refused the same way.
	 */
	public void updateNCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateNCharacterStream");
	}
	public void updateNCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateNCharacterStream");
	}
	public void updateAsciiStream(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateAsciiStream");
	}
	public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateBinaryStream");
	}
	public void updateCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateCharacterStream");
	}
	public void updateBlob(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateBlob(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException {
		throw unsupported("updateBlob");
	}
	public void updateClob(int p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateClob");
	}
	public void updateNClob(int p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	public void updateNClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException {
		throw unsupported("updateNClob");
	}
	/**
	 * The typed getObject overloads are refused; callers convert the result of getObject(String)
	 * or use the typed getters.
	 */
	public <T> T getObject(int p0, java.lang.Class<T> p1) throws java.sql.SQLException {
		throw unsupported("getObject");
	}
	public <T> T getObject(java.lang.String p0, java.lang.Class<T> p1) throws java.sql.SQLException {
		throw unsupported("getObject");
	}
}
