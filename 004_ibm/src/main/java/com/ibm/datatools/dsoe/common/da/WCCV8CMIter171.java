/*
 * Iterates rows of seven columns: STMT_TEXT_ID, QUALIFIER, HASHKEY, TRANS_HKEY, STMT_LENGTH,
 * STMT_TEXT and STMT_TEXT_LONG. Positions are found by name in the constructor, and each accessor
 * reads the current row by that position. The int columns throw on SQL NULL, while the string and
 * CLOB columns pass NULL through as null.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter171 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter171(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		HASHKEYNdx = findColumn("HASHKEY");
		TRANS_HKEYNdx = findColumn("TRANS_HKEY");
		STMT_LENGTHNdx = findColumn("STMT_LENGTH");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
	}

	public WCCV8CMIter171(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		HASHKEYNdx = findColumn("HASHKEY");
		TRANS_HKEYNdx = findColumn("TRANS_HKEY");
		STMT_LENGTHNdx = findColumn("STMT_LENGTH");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
	}

	/**
	 * Like the other int columns here, this reads with the no-null getter and needs a current row.
	 */
	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	public String QUALIFIER() throws java.sql.SQLException {
		return resultSet.getString(QUALIFIERNdx);
	}

	public int HASHKEY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(HASHKEYNdx);
	}

	public int TRANS_HKEY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TRANS_HKEYNdx);
	}

	/**
	 * STMT_LENGTH is read as its own int column; nothing here ties it to the length of STMT_TEXT
	 * or STMT_TEXT_LONG.
	 */
	public int STMT_LENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_LENGTHNdx);
	}

	public String STMT_TEXT() throws java.sql.SQLException {
		return resultSet.getString(STMT_TEXTNdx);
	}

	/**
	 * Returns the java.sql.Clob for the column, or null for SQL NULL. The text is pulled through
	 * the Clob interface, for example getSubString(1, (int) length()).
	 */
	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	private int STMT_TEXT_IDNdx;
	private int QUALIFIERNdx;
	private int HASHKEYNdx;
	private int TRANS_HKEYNdx;
	private int STMT_LENGTHNdx;
	private int STMT_TEXTNdx;
	private int STMT_TEXT_LONGNdx;
}
