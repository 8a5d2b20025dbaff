/*
 * Serves rows stored as DOM elements through the method set of java.sql.ResultSet, as a read-only,
 * forward-only cursor. cursorColumns holds the column names and cursorRows the row elements, whose
 * attributes carry each value as text. next moves cursorPos through cursorRows and sets
 * currentRecord; every getter turns a label or 1-based index into an attribute name with attrName
 * and reads that attribute from currentRecord through value. A listed column with no attribute on
 * the row reads as SQL NULL and sets lastNull for wasNull. Typed getters parse the text, movement
 * other than next and beforeFirst is refused, and every update method throws
 * SQLFeatureNotSupportedException.
 */
package com.ibm.datatools.dsoe.common;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class EPResultSetCommon {
    /**
     * Path of a file tied to this result set; null means there is none, and deleteFile then does
     * nothing.
     */
    public String fileName = null;

    /**
     * True, if the current ResultSet contains catalog data collected from the db.
     * False, if the current ResultSet contains other data.
     * By default, return false.
     */
    private boolean isTabCatalogData = false;

    //for some special data source
    public int currentSQLNo = -1;

    public String usedProdVersion;

    /**
     * Set here only by next and beforeFirst; it is null before the first next, after the last row
     * and after a rewind, and value refuses to read while it is null.
     */
    protected Node currentRecord;

    public ArrayList<String> allRecordsInCDATA = null;

    public String[] columnNames;

    public Properties curRecordInCData = null;

    public static final String delimiterInCData = "#,#";

    /**
     * Static and writable, so one change applies to every instance in the process at once.
     */
    public static boolean isUseOldDelimiter = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileNameBack(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Removes the file only when a name is set and the file exists; the name stays set afterwards,
     * so getFileName still returns it.
     */
    public void deleteFile() {
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Check if the current ResultSet contains catalog data collected from the db
     * @return True, if the current ResultSet contains catalog data collected from the db. False, otherwise.
     */
    public boolean isTabCatalogData() {
        return isTabCatalogData;
    }

    /**
     * Configure the flag to let code know if current ResultSet is catalog data or not.
     */
    public void setTabCatalogData(boolean isTabCatalogData) {
        // The flag starts false and changes only through this setter.
        this.isTabCatalogData = isTabCatalogData;
    }

    /**
     * Collects the column names of any ResultSet into a set, so duplicates collapse and column
     * order is lost.
     */
    public static HashSet<String> getColNames(ResultSet rs) {

        HashSet<String> colNameSet = new HashSet<String>();
        try {
            if (rs instanceof EPResultSetCommon) {
                // For this class a current row is needed: the names are the attributes of
                // currentRecord plus every entry of cursorColumns, so a row with attributes A and
                // B over columns [A, B, C] gives {A, B, C}.
                NamedNodeMap map = ((EPResultSetCommon) rs).currentRecord.getAttributes();
                int len = map.getLength();
                for (int i = 0; i < len; i++) {
                    colNameSet.add(map.item(i).getNodeName());
                }
                colNameSet.addAll(((EPResultSetCommon) rs).cursorColumns);

            } else if (rs instanceof ResultSet) {

                // Any other ResultSet is read through its metadata, which supplies the labels for
                // positions 1 to getColumnCount.
                ResultSetMetaData metadata = rs.getMetaData();
                int colNum = metadata.getColumnCount();

                for (int i = 0; i < colNum; i++) {
                    colNameSet.add(metadata.getColumnLabel(i + 1));
                }
            }
        } catch (SQLException e) {
            // On SQLException the trace and message are printed, and the names gathered so far are
            // still returned, possibly none.
            e.printStackTrace();
            System.out.print(e.getMessage());
        }
        return colNameSet;

    }

    // The rows of one explain or catalog SQL read back as a forward cursor: the ResultSet methods of
    // the subclasses, whose getters read the attributes of the current row element.

	protected List<String> cursorColumns = new ArrayList<String>();
	/**
	 * Row elements in cursor order; cursorPos indexes this list.
	 */
	protected List<Element> cursorRows = new ArrayList<Element>();
	/**
	 * -1 before the first row; next never moves it past cursorRows.size(), the position that marks
	 * "after the last row".
	 */
	protected int cursorPos = -1;
	/**
	 * Whether the last value read by name or index was SQL NULL; it starts false, and a read that
	 * throws leaves it unchanged.
	 */
	protected boolean lastNull;

	/** XML names of column labels: characters not allowed in a name become '_' */
	protected static String attrName(String label) {
		StringBuilder sb = new StringBuilder(label.length());
		for (int i = 0; i < label.length(); i++) {
			char c = label.charAt(i);
			// Letters and '_' are kept in any position, while digits, '-' and '.' are kept only
			// after the first character. So "1ST" becomes "_ST", "A-1" stays "A-1", and "ACCESS
			// TYPE" becomes "ACCESS_TYPE". Character.isLetter accepts non-ASCII letters as well.
			boolean ok = Character.isLetter(c) || c == '_' || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'));
			sb.append(ok ? c : '_');
		}
		// An empty label would give an empty name, so "_" is returned instead.
		return sb.length() == 0 ? "_" : sb.toString();
	}

	// the cursor

	public boolean next() throws SQLException {
		// Advances at most to cursorRows.size(): with two rows the calls return true, true, false,
		// and every later call stays at position 2 and returns false. With no rows the first call
		// moves from -1 to 0 and returns false.
		if (cursorPos < cursorRows.size())
			cursorPos++;
		// currentRecord is cleared once the end is reached, so a getter called after the last row
		// fails with SQLState 24000 rather than reading a stale row.
		currentRecord = cursorPos < cursorRows.size() ? cursorRows.get(cursorPos) : null;
		return currentRecord != null;
	}

	/**
	 * Releases nothing and keeps the rows and the position, so the cursor stays readable after
	 * close and isClosed keeps answering false.
	 */
	public void close() throws SQLException {
	}

	/**
	 * Reports the outcome of the most recent value lookup, which every getter passes through;
	 * getInt returns 0 for a NULL column, and only this call tells that apart from a stored 0.
	 */
	public boolean wasNull() throws SQLException {
		return lastNull;
	}

	/**
	 * Upper-cases and sanitizes the label the same way value does, then returns its 1-based
	 * position: with columns [ROW_ID, ACCESS_TYPE], "access type" gives 2. A name not in the list
	 * throws SQLState 42S22.
	 */
	public int findColumn(String label) throws SQLException {
		int i = cursorColumns.indexOf(attrName(label.toUpperCase()));
		if (i < 0)
			throw new SQLException("Column not found: " + label, "42S22");
		return i + 1;
	}

	/**
	 * Because the label is upper-cased before lookup, a column is found only when its stored
	 * attribute name and cursorColumns entry are upper case as well.
	 */
	private String value(String label) throws SQLException {
		// SQLState 24000 when there is no current row: before the first next, after the last row,
		// or after beforeFirst.
		if (currentRecord == null)
			throw new SQLException("No current row", "24000");
		String name = attrName(label.toUpperCase());
		Element row = (Element) currentRecord;
		// A missing attribute counts as SQL NULL only for a known column; an unknown label throws
		// SQLState 42S22, so a mistyped name is never mistaken for NULL.
		if (!row.hasAttribute(name)) {
			if (!cursorColumns.contains(name))
				throw new SQLException("Column not found: " + label, "42S22");
			lastNull = true;
			return null;
		}
		// Reset on every successful read, so a NULL seen earlier does not carry over into wasNull.
		lastNull = false;
		return row.getAttribute(name);
	}

	/**
	 * Indexes are 1-based as in JDBC: with three columns, 1 to 3 are valid and 0 or 4 throws
	 * SQLState 07009. The name found is then read exactly like a label.
	 */
	private String value(int index) throws SQLException {
		if (index < 1 || index > cursorColumns.size())
			throw new SQLException("Column index out of range: " + index, "07009");
		return value(cursorColumns.get(index - 1));
	}

	/**
	 * Trims the spaces around text before it is parsed and keeps null as null, so " 42 " parses as
	 * 42.
	 */
	private static String num(String v) {
		return v == null ? null : v.trim();
	}

	/**
	 * The text comes back untrimmed, and getObject also yields that String rather than a typed
	 * value.
	 */
	public String getString(String label) throws SQLException { return value(label); }
	public String getString(int index) throws SQLException { return value(index); }
	public Object getObject(String label) throws SQLException { return value(label); }
	public Object getObject(int index) throws SQLException { return value(index); }
	/**
	 * NULL gives 0. The text goes through BigDecimal, so "12.7" yields 12 with the fraction
	 * dropped and "3E2" yields 300. Beyond int range only the low 32 bits remain, so "3000000000"
	 * yields -1294967296. Non-numeric text throws NumberFormatException, not SQLException.
	 */
	public int getInt(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : new BigDecimal(v).intValue(); }
	public int getInt(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : new BigDecimal(v).intValue(); }
	/**
	 * Same path with 64 bits; NULL gives 0.
	 */
	public long getLong(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : new BigDecimal(v).longValue(); }
	public long getLong(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : new BigDecimal(v).longValue(); }
	/**
	 * Narrows the int result, so 70000 becomes 4464.
	 */
	public short getShort(String label) throws SQLException { return (short) getInt(label); }
	public short getShort(int index) throws SQLException { return (short) getInt(index); }
	/**
	 * Double.parseDouble also accepts forms such as "1e3" and "NaN"; NULL gives 0.
	 */
	public double getDouble(String label) throws SQLException { String v = num(value(label)); return v == null ? 0 : Double.parseDouble(v); }
	public double getDouble(int index) throws SQLException { String v = num(value(index)); return v == null ? 0 : Double.parseDouble(v); }
	/**
	 * Casting the double to float can lose digits.
	 */
	public float getFloat(String label) throws SQLException { return (float) getDouble(label); }
	public float getFloat(int index) throws SQLException { return (float) getDouble(index); }
	/**
	 * Unlike the primitive getters, NULL stays null here.
	 */
	public BigDecimal getBigDecimal(String label) throws SQLException { String v = num(value(label)); return v == null ? null : new BigDecimal(v); }
	public BigDecimal getBigDecimal(int index) throws SQLException { String v = num(value(index)); return v == null ? null : new BigDecimal(v); }
	/**
	 * True only for "1", "true" or "Y", the last two in any case; NULL and any other text, such as
	 * "yes" or "0", give false.
	 */
	public boolean getBoolean(String label) throws SQLException { String v = num(value(label)); return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("Y")); }
	/**
	 * Resolves the index through cursorColumns and reuses the label overload.
	 */
	public boolean getBoolean(int index) throws SQLException { return getBoolean(cursorColumns.get(index - 1)); }
	/**
	 * Timestamp.valueOf needs the yyyy-[m]m-[d]d hh:mm:ss[.f...] layout and throws
	 * IllegalArgumentException for other text; NULL gives null.
	 */
	public Timestamp getTimestamp(String label) throws SQLException { String v = num(value(label)); return v == null ? null : Timestamp.valueOf(v); }
	public Timestamp getTimestamp(int index) throws SQLException { String v = num(value(index)); return v == null ? null : Timestamp.valueOf(v); }

	/**
	 * Rewinds to before the first row so the rows can be read again, even though getType reports a
	 * forward-only cursor.
	 */
	public void beforeFirst() throws SQLException { cursorPos = -1; currentRecord = null; }
	/**
	 * Both position checks answer false for an empty row list; isAfterLast turns true only after
	 * next has returned false on a non-empty list.
	 */
	public boolean isBeforeFirst() throws SQLException { return cursorPos < 0 && !cursorRows.isEmpty(); }
	public boolean isAfterLast() throws SQLException { return cursorPos >= cursorRows.size() && !cursorRows.isEmpty(); }
	public boolean isClosed() throws SQLException { return false; }
	public java.sql.Statement getStatement() throws SQLException { return null; }
	public SQLWarning getWarnings() throws SQLException { return null; }
	public void clearWarnings() throws SQLException { }
	/**
	 * These report fixed characteristics that never change with the cursor's state.
	 */
	public int getType() throws SQLException { return ResultSet.TYPE_FORWARD_ONLY; }
	public int getConcurrency() throws SQLException { return ResultSet.CONCUR_READ_ONLY; }
	public int getFetchDirection() throws SQLException { return ResultSet.FETCH_FORWARD; }
	public int getHoldability() throws SQLException { return ResultSet.CLOSE_CURSORS_AT_COMMIT; }

	/** The columns of the SQL the cursor is on (labels only). */
	public ResultSetMetaData getMetaData() throws SQLException {
		// Copies the column list at call time, so columns added later are not seen through this
		// metadata.
		final List<String> cols = new ArrayList<String>(cursorColumns);
		// A dynamic proxy stands in for a full ResultSetMetaData implementation and answers only
		// three methods.
		return (ResultSetMetaData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ResultSetMetaData.class },
				(proxy, method, args) -> {
					String m = method.getName();
					if (m.equals("getColumnCount"))
						return cols.size();
					if (m.equals("getColumnLabel") || m.equals("getColumnName"))
						return cols.get((Integer) args[0] - 1);
					// Every other metadata method, such as getColumnType, throws.
					throw new SQLFeatureNotSupportedException(m);
				});
	}

	// not supported by the stored rows

	public boolean absolute(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("absolute"); }
	/**
	 * From here to the end each method throws SQLFeatureNotSupportedException carrying its own
	 * name, so a caller learns which operation was refused; none of them changes the cursor.
	 */
	public void afterLast() throws SQLException { throw new SQLFeatureNotSupportedException("afterLast"); }
	public void cancelRowUpdates() throws SQLException { throw new SQLFeatureNotSupportedException("cancelRowUpdates"); }
	public void deleteRow() throws SQLException { throw new SQLFeatureNotSupportedException("deleteRow"); }
	public boolean first() throws SQLException { throw new SQLFeatureNotSupportedException("first"); }
	public java.sql.Array getArray(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getArray"); }
	public java.sql.Array getArray(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getArray"); }
	public java.io.InputStream getAsciiStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getAsciiStream"); }
	public java.io.InputStream getAsciiStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getAsciiStream"); }
	/**
	 * The forms that take a scale are refused, while the single-argument getBigDecimal above
	 * works.
	 */
	public java.math.BigDecimal getBigDecimal(java.lang.String a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("getBigDecimal"); }
	public java.math.BigDecimal getBigDecimal(int a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("getBigDecimal"); }
	public java.io.InputStream getBinaryStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBinaryStream"); }
	public java.io.InputStream getBinaryStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBinaryStream"); }
	public java.sql.Blob getBlob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBlob"); }
	public java.sql.Blob getBlob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBlob"); }
	public byte getByte(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getByte"); }
	public byte getByte(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getByte"); }
	public byte[] getBytes(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBytes"); }
	public byte[] getBytes(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getBytes"); }
	public java.io.Reader getCharacterStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getCharacterStream"); }
	public java.io.Reader getCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getCharacterStream"); }
	public java.sql.Clob getClob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getClob"); }
	public java.sql.Clob getClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getClob"); }
	public java.lang.String getCursorName() throws SQLException { throw new SQLFeatureNotSupportedException("getCursorName"); }
	/**
	 * Date and time columns cannot be read as Date or Time; getString returns their text, and
	 * getTimestamp works when the text has the timestamp layout.
	 */
	public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	public java.sql.Date getDate(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getDate"); }
	/**
	 * Fetch size has no effect on rows already held in a list, so both getting and setting it are
	 * refused.
	 */
	public int getFetchSize() throws SQLException { throw new SQLFeatureNotSupportedException("getFetchSize"); }
	public java.io.Reader getNCharacterStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNCharacterStream"); }
	public java.io.Reader getNCharacterStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNCharacterStream"); }
	public java.sql.NClob getNClob(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNClob"); }
	public java.sql.NClob getNClob(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNClob"); }
	public java.lang.String getNString(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNString"); }
	public java.lang.String getNString(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getNString"); }
	public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public <T> T getObject(int a0, java.lang.Class<T> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.lang.Object getObject(int a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws SQLException { throw new SQLFeatureNotSupportedException("getObject"); }
	public java.sql.Ref getRef(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRef"); }
	public java.sql.Ref getRef(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRef"); }
	/**
	 * The position lives in cursorPos but is not exposed as a row number.
	 */
	public int getRow() throws SQLException { throw new SQLFeatureNotSupportedException("getRow"); }
	public java.sql.RowId getRowId(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRowId"); }
	public java.sql.RowId getRowId(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getRowId"); }
	public java.sql.SQLXML getSQLXML(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getSQLXML"); }
	public java.sql.SQLXML getSQLXML(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getSQLXML"); }
	public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Time getTime(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getTime"); }
	public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTimestamp"); }
	public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws SQLException { throw new SQLFeatureNotSupportedException("getTimestamp"); }
	public java.net.URL getURL(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getURL"); }
	public java.net.URL getURL(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getURL"); }
	public java.io.InputStream getUnicodeStream(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("getUnicodeStream"); }
	public java.io.InputStream getUnicodeStream(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("getUnicodeStream"); }
	public void insertRow() throws SQLException { throw new SQLFeatureNotSupportedException("insertRow"); }
	/**
	 * isFirst and isLast are refused; isBeforeFirst and isAfterLast above are the supported
	 * position checks.
	 */
	public boolean isFirst() throws SQLException { throw new SQLFeatureNotSupportedException("isFirst"); }
	public boolean isLast() throws SQLException { throw new SQLFeatureNotSupportedException("isLast"); }
	/**
	 * Wrapper checks are refused as well, so callers test the type with instanceof, as getColNames
	 * does.
	 */
	public boolean isWrapperFor(java.lang.Class<?> a0) throws SQLException { throw new SQLFeatureNotSupportedException("isWrapperFor"); }
	public boolean last() throws SQLException { throw new SQLFeatureNotSupportedException("last"); }
	public void moveToCurrentRow() throws SQLException { throw new SQLFeatureNotSupportedException("moveToCurrentRow"); }
	public void moveToInsertRow() throws SQLException { throw new SQLFeatureNotSupportedException("moveToInsertRow"); }
	/**
	 * Any movement other than next and beforeFirst is refused, including previous, relative,
	 * absolute, first and last.
	 */
	public boolean previous() throws SQLException { throw new SQLFeatureNotSupportedException("previous"); }
	public void refreshRow() throws SQLException { throw new SQLFeatureNotSupportedException("refreshRow"); }
	public boolean relative(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("relative"); }
	public boolean rowDeleted() throws SQLException { throw new SQLFeatureNotSupportedException("rowDeleted"); }
	public boolean rowInserted() throws SQLException { throw new SQLFeatureNotSupportedException("rowInserted"); }
	public boolean rowUpdated() throws SQLException { throw new SQLFeatureNotSupportedException("rowUpdated"); }
	public void setFetchDirection(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("setFetchDirection"); }
	public void setFetchSize(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("setFetchSize"); }
	public <T> T unwrap(java.lang.Class<T> a0) throws SQLException { throw new SQLFeatureNotSupportedException("unwrap"); }
	/**
	 * Every update method throws because the rows are read-only; insertRow, deleteRow and
	 * updateRow behave the same way.
	 */
	public void updateArray(java.lang.String a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateArray"); }
	public void updateArray(int a0, java.sql.Array a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateArray"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateAsciiStream"); }
	public void updateBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBigDecimal"); }
	public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBigDecimal"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBinaryStream"); }
	public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(java.lang.String a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.io.InputStream a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBlob(int a0, java.sql.Blob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBlob"); }
	public void updateBoolean(java.lang.String a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBoolean"); }
	public void updateBoolean(int a0, boolean a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBoolean"); }
	public void updateByte(java.lang.String a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateByte"); }
	public void updateByte(int a0, byte a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateByte"); }
	public void updateBytes(java.lang.String a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBytes"); }
	public void updateBytes(int a0, byte[] a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateBytes"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateCharacterStream"); }
	public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(java.lang.String a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateClob(int a0, java.sql.Clob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateClob"); }
	public void updateDate(java.lang.String a0, java.sql.Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDate"); }
	public void updateDate(int a0, java.sql.Date a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDate"); }
	public void updateDouble(java.lang.String a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDouble"); }
	public void updateDouble(int a0, double a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateDouble"); }
	public void updateFloat(java.lang.String a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateFloat"); }
	public void updateFloat(int a0, float a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateFloat"); }
	public void updateInt(java.lang.String a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateInt"); }
	public void updateInt(int a0, int a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateInt"); }
	public void updateLong(java.lang.String a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateLong"); }
	public void updateLong(int a0, long a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateLong"); }
	public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNCharacterStream"); }
	public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(java.lang.String a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.io.Reader a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNClob(int a0, java.sql.NClob a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNClob"); }
	public void updateNString(java.lang.String a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNString"); }
	public void updateNString(int a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateNString"); }
	public void updateNull(java.lang.String a0) throws SQLException { throw new SQLFeatureNotSupportedException("updateNull"); }
	public void updateNull(int a0) throws SQLException { throw new SQLFeatureNotSupportedException("updateNull"); }
	public void updateObject(java.lang.String a0, java.lang.Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(java.lang.String a0, java.lang.Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(int a0, java.lang.Object a1, int a2) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateObject(int a0, java.lang.Object a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateObject"); }
	public void updateRef(java.lang.String a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRef"); }
	public void updateRef(int a0, java.sql.Ref a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRef"); }
	public void updateRow() throws SQLException { throw new SQLFeatureNotSupportedException("updateRow"); }
	public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRowId"); }
	public void updateRowId(int a0, java.sql.RowId a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateRowId"); }
	public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateSQLXML"); }
	public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateSQLXML"); }
	public void updateShort(java.lang.String a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateShort"); }
	public void updateShort(int a0, short a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateShort"); }
	public void updateString(java.lang.String a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateString"); }
	public void updateString(int a0, java.lang.String a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateString"); }
	public void updateTime(java.lang.String a0, java.sql.Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTime"); }
	public void updateTime(int a0, java.sql.Time a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTime"); }
	public void updateTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTimestamp"); }
	/**
	 * The last of the refused updates; no method here writes to cursorRows or to a row element.
	 */
	public void updateTimestamp(int a0, java.sql.Timestamp a1) throws SQLException { throw new SQLFeatureNotSupportedException("updateTimestamp"); }
}
