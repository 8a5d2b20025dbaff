/*
 * Adapts a SQLJ result set into a named iterator over rows describing a statement: five integer
 * identifiers and statuses, sixteen string attributes and three timestamps. Each constructor looks
 * up all 24 columns by name once and stores their positions. The accessors then read the current
 * row by those positions after the caller advances the cursor. Integer accessors use NoNull
 * getters and throw on SQL NULL, while string and timestamp accessors return null for it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter170 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Position fields are filled only by the constructors; a field missed there keeps the default
	 * 0 and would read the wrong column or fail.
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

	/**
	 * INSTID is declared last but resolved first in both constructors; because lookups go by name,
	 * the order of these calls has no effect on the stored indexes.
	 */
	private int INSTIDNdx;

	public static final boolean holdability = true;

	/**
	 * Needs every one of the 24 names in the result set; column order in the select list is
	 * irrelevant.
	 */
	public WCCV9Iter170(RTResultSet resultSet) throws SQLException {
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
	 * Identical lookups to the one-argument constructor, with fetchSize and maxRows forwarded to
	 * the superclass, so any change to the column set must be made in both.
	 */
	public WCCV9Iter170(RTResultSet resultSet, int fetchSize, int maxRows)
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
	 * Integer identifiers are read as primitives; a NULL makes the NoNull getter throw rather than
	 * return 0.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	public int TRANS_TID() throws SQLException {
		return resultSet.getIntNoNull(TRANS_TIDNdx);
	}

	/**
	 * This and the other string columns return null when the column is NULL, so callers comparing
	 * them should guard against null first.
	 */
	public String LITERALS() throws SQLException {
		return resultSet.getString(LITERALSNdx);
	}

	public String PERMANENT() throws SQLException {
		return resultSet.getString(PERMANENTNdx);
	}

	public String PLANNAME() throws SQLException {
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID() throws SQLException {
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME() throws SQLException {
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION() throws SQLException {
		return resultSet.getString(VERSIONNdx);
	}

	/**
	 * SECTNOI sits among the string columns but is an int read with the NoNull getter, so a NULL
	 * here throws.
	 */
	public int SECTNOI() throws SQLException {
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public String REOPT() throws SQLException {
		return resultSet.getString(REOPTNdx);
	}

	public String PRIMAUTH() throws SQLException {
		return resultSet.getString(PRIMAUTHNdx);
	}

	public String CURSQLID() throws SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}

	public String BIND_ISO() throws SQLException {
		return resultSet.getString(BIND_ISONdx);
	}

	public String BIND_CDATA() throws SQLException {
		return resultSet.getString(BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws SQLException {
		return resultSet.getString(BIND_DYNRLNdx);
	}

	public String BIND_DEGREE() throws SQLException {
		return resultSet.getString(BIND_DEGREENdx);
	}

	public String BIND_SQLRL() throws SQLException {
		return resultSet.getString(BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws SQLException {
		return resultSet.getString(BIND_CHOLDNdx);
	}

	/**
	 * Any of the three timestamp columns may come back as null on a given row.
	 */
	public Timestamp CACHED_TS() throws SQLException {
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	/**
	 * Read as a primitive int; the code only returns it and assigns no meaning to its values here.
	 */
	public int EXPLAIN_STATUS() throws SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	/**
	 * Returned as a String, and null when the column is NULL, like the other string accessors.
	 */
	public String STMT_TOKEN() throws SQLException {
		return resultSet.getString(STMT_TOKENNdx);
	}

}
