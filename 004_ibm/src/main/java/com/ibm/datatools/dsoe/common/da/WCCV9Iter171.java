/*
 * Wraps an SQLJ result set so each row's statement id, qualifier, hash keys, length and statement
 * text can be read through typed getters. Both constructors resolve every column name to its
 * position once, and each getter reads the current row at that cached position, so callers advance
 * with the inherited next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter171 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the cursor holdable, so the SQLJ runtime can keep it open across a commit.
	 */
	public static final boolean holdability = true;

	private int STMT_TEXT_IDIndex;

	private int QUALIFIERIndex;

	private int HASHKEYIndex;

	private int TRANS_HKEYIndex;

	private int STMT_LENGTHIndex;

	private int STMT_TEXTIndex;

	private int STMT_TEXT_LONGIndex;

	public WCCV9Iter171(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// If a column is missing from the select list, findColumn throws SQLException and
		// construction fails.
		STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
		QUALIFIERIndex = findColumn("QUALIFIER");
		HASHKEYIndex = findColumn("HASHKEY");
		TRANS_HKEYIndex = findColumn("TRANS_HKEY");
		STMT_LENGTHIndex = findColumn("STMT_LENGTH");
		STMT_TEXTIndex = findColumn("STMT_TEXT");
		STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
	}

	public WCCV9Iter171(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDIndex = findColumn("STMT_TEXT_ID");
		QUALIFIERIndex = findColumn("QUALIFIER");
		HASHKEYIndex = findColumn("HASHKEY");
		TRANS_HKEYIndex = findColumn("TRANS_HKEY");
		STMT_LENGTHIndex = findColumn("STMT_LENGTH");
		STMT_TEXTIndex = findColumn("STMT_TEXT");
		STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// getIntNoNull throws on SQL NULL rather than returning 0.
		return resultSet.getIntNoNull(STMT_TEXT_IDIndex);
	}

	public String QUALIFIER() throws SQLException {
		return resultSet.getString(QUALIFIERIndex);
	}

	public int HASHKEY() throws SQLException {
		return resultSet.getIntNoNull(HASHKEYIndex);
	}

	public int TRANS_HKEY() throws SQLException {
		return resultSet.getIntNoNull(TRANS_HKEYIndex);
	}

	public int STMT_LENGTH() throws SQLException {
		return resultSet.getIntNoNull(STMT_LENGTHIndex);
	}

	public String STMT_TEXT() throws SQLException {
		return resultSet.getString(STMT_TEXTIndex);
	}

	public Clob STMT_TEXT_LONG() throws SQLException {
		// The long text comes back as a Clob and the short text in STMT_TEXT as a String, and both
		// give null for SQL NULL.
		return resultSet.getClob(STMT_TEXT_LONGIndex);
	}

}
