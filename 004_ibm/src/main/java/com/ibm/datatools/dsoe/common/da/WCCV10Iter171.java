/*
 * Wraps a SQLJ result set of stored statement text so callers read each row through typed accessor
 * methods. Both constructors look up each column's position once by name, and each accessor reads
 * the current row at that cached position, so callers must call next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter171 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int STMT_TEXT_IDNdx;

	private int QUALIFIERNdx;

	private int HASHKEYNdx;

	private int TRANS_HKEYNdx;

	private int STMT_LENGTHNdx;

	private int STMT_TEXTNdx;

	private int STMT_TEXT_LONGNdx;

	public WCCV10Iter171(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// Lookups are by name, so the query may list these columns in any order. A new column
		// needs a findColumn call in both constructors, or its index stays 0 under the other one.
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		HASHKEYNdx = findColumn("HASHKEY");
		TRANS_HKEYNdx = findColumn("TRANS_HKEY");
		STMT_LENGTHNdx = findColumn("STMT_LENGTH");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");

	}

	public WCCV10Iter171(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		QUALIFIERNdx = findColumn("QUALIFIER");
		HASHKEYNdx = findColumn("HASHKEY");
		TRANS_HKEYNdx = findColumn("TRANS_HKEY");
		STMT_LENGTHNdx = findColumn("STMT_LENGTH");
		STMT_TEXTNdx = findColumn("STMT_TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");

	}

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		// getIntNoNull returns a primitive, so an SQL NULL here raises an SQLException instead of
		// becoming 0; the String getters return null in that case.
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

	public int STMT_LENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_LENGTHNdx);
	}

	public String STMT_TEXT() throws java.sql.SQLException {
		return resultSet.getString(STMT_TEXTNdx);
	}

	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		// The long text comes back as a Clob rather than a String, and callers read its characters
		// through the Clob.
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

}
