/*
 * Named SQLJ iterator over a wide row of 24 columns: identifiers, plan and package names, bind
 * options, timestamps, an explain status and a token. Each constructor maps every column name to
 * its position once, and each accessor then reads one typed value from the current row at that
 * cached position. Integer columns use the no-null getter, text columns return strings, and the
 * three timestamp columns return java.sql.Timestamp values.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter187 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Cursor holdability declared for this iterator; true means the cursor is meant to stay open
	 * across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Each Ndx field holds the position of the like-named column in the result set, set once by a
	 * constructor and read by the matching accessor; these positions follow the query's column
	 * list, not the declaration order here.
	 */
	private int STMT_TEXT_IDNdx;

	private int TRANS_TIDNdx;

	private int LITERALSNdx;

	private int PERMANENTNdx;

	private int PLANNAMENdx;

	private int COLLIDNdx;

	private int PKGNAMENdx;

	private int VERSIONNdx;

	private int SECTNOINdx;

	private int REOPTNdx;

	private int PRIMAUTHNdx;

	private int CURSQLIDNdx;

	private int BIND_ISONdx;

	private int BIND_CDATANdx;

	private int BIND_DYNRLNdx;

	private int BIND_DEGREENdx;

	private int BIND_SQLRLNdx;

	private int BIND_CHOLDNdx;

	private int CACHED_TSNdx;

	private int LAST_UPDATE_TSNdx;

	private int LAST_EXPLAIN_TSNdx;

	private int EXPLAIN_STATUSNdx;

	private int STMT_TOKENNdx;

	private int INSTIDNdx;

	/**
	 * Resolves all 24 column names in one pass; adding a column means adding a field, a lookup in
	 * both constructors and an accessor.
	 */
	public WCCV9Iter187(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

		TRANS_TIDNdx = findColumn("TRANS_TID");

		LITERALSNdx = findColumn("LITERALS");

		PERMANENTNdx = findColumn("PERMANENT");

		PLANNAMENdx = findColumn("PLANNAME");

		COLLIDNdx = findColumn("COLLID");

		PKGNAMENdx = findColumn("PKGNAME");

		VERSIONNdx = findColumn("VERSION");

		SECTNOINdx = findColumn("SECTNOI");

		REOPTNdx = findColumn("REOPT");

		PRIMAUTHNdx = findColumn("PRIMAUTH");

		CURSQLIDNdx = findColumn("CURSQLID");

		BIND_ISONdx = findColumn("BIND_ISO");

		BIND_CDATANdx = findColumn("BIND_CDATA");

		BIND_DYNRLNdx = findColumn("BIND_DYNRL");

		BIND_DEGREENdx = findColumn("BIND_DEGREE");

		BIND_SQLRLNdx = findColumn("BIND_SQLRL");

		BIND_CHOLDNdx = findColumn("BIND_CHOLD");

		CACHED_TSNdx = findColumn("CACHED_TS");

		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");

		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

		STMT_TOKENNdx = findColumn("STMT_TOKEN");
	}

	/**
	 * Mirrors the first constructor's lookups after handing fetch size and maximum row count to
	 * the superclass, so the two must be kept in step when columns change.
	 */
	public WCCV9Iter187(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

		TRANS_TIDNdx = findColumn("TRANS_TID");

		LITERALSNdx = findColumn("LITERALS");

		PERMANENTNdx = findColumn("PERMANENT");

		PLANNAMENdx = findColumn("PLANNAME");

		COLLIDNdx = findColumn("COLLID");

		PKGNAMENdx = findColumn("PKGNAME");

		VERSIONNdx = findColumn("VERSION");

		SECTNOINdx = findColumn("SECTNOI");

		REOPTNdx = findColumn("REOPT");

		PRIMAUTHNdx = findColumn("PRIMAUTH");

		CURSQLIDNdx = findColumn("CURSQLID");

		BIND_ISONdx = findColumn("BIND_ISO");

		BIND_CDATANdx = findColumn("BIND_CDATA");

		BIND_DYNRLNdx = findColumn("BIND_DYNRL");

		BIND_DEGREENdx = findColumn("BIND_DEGREE");

		BIND_SQLRLNdx = findColumn("BIND_SQLRL");

		BIND_CHOLDNdx = findColumn("BIND_CHOLD");

		CACHED_TSNdx = findColumn("CACHED_TS");

		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");

		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

		STMT_TOKENNdx = findColumn("STMT_TOKEN");
	}

	/**
	 * Five columns, INSTID, STMT_TEXT_ID, TRANS_TID, SECTNOI and EXPLAIN_STATUS, come back as
	 * primitive int through the no-null getter, since an int cannot carry SQL NULL.
	 */
	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	public int TRANS_TID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TRANS_TIDNdx);
	}

	/**
	 * String columns are read with getString, which, as in JDBC, yields null for an SQL NULL
	 * value.
	 */
	public String LITERALS() throws java.sql.SQLException {
		return resultSet.getString(LITERALSNdx);
	}

	public String PERMANENT() throws java.sql.SQLException {
		return resultSet.getString(PERMANENTNdx);
	}

	public String PLANNAME() throws java.sql.SQLException {
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID() throws java.sql.SQLException {
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME() throws java.sql.SQLException {
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION() throws java.sql.SQLException {
		return resultSet.getString(VERSIONNdx);
	}

	/**
	 * SECTNOI is read as an int even though the columns around it are strings.
	 */
	public int SECTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public String REOPT() throws java.sql.SQLException {
		return resultSet.getString(REOPTNdx);
	}

	public String PRIMAUTH() throws java.sql.SQLException {
		return resultSet.getString(PRIMAUTHNdx);
	}

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}

	public String BIND_ISO() throws java.sql.SQLException {
		return resultSet.getString(BIND_ISONdx);
	}

	public String BIND_CDATA() throws java.sql.SQLException {
		return resultSet.getString(BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_DYNRLNdx);
	}

	public String BIND_DEGREE() throws java.sql.SQLException {
		return resultSet.getString(BIND_DEGREENdx);
	}

	public String BIND_SQLRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws java.sql.SQLException {
		return resultSet.getString(BIND_CHOLDNdx);
	}

	/**
	 * The three timestamp columns return java.sql.Timestamp objects, read at their cached
	 * positions like every other column.
	 */
	public Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	/**
	 * Reads the final column; like every accessor here, it returns the value of whatever row the
	 * iterator is positioned on after the caller's latest next().
	 */
	public String STMT_TOKEN() throws java.sql.SQLException {
		return resultSet.getString(STMT_TOKENNdx);
	}
}
