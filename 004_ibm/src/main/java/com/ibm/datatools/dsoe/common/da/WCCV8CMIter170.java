/*
 * Iterates rows of 23 columns: five integer columns, fifteen string columns and three timestamps.
 * Both constructors look up every column once by name and store the positions, which each accessor
 * then uses to read the current row. The five int accessors throw on SQL NULL, while the string
 * and timestamp accessors pass NULL through as null. The iterator is declared holdable, so it
 * keeps its place across commits made while rows are being read.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter170 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	/**
	 * Matching is by column name, so the select list may order these columns freely, but each name
	 * or alias must appear in it.
	 */
	public WCCV8CMIter170(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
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
	}

	/**
	 * Same 23 lookups; fetchSize and maxRows are passed straight to the superclass. Any column
	 * added or renamed must be changed here and in the other constructor alike.
	 */
	public WCCV8CMIter170(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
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
	}

	/**
	 * INSTID, STMT_TEXT_ID and TRANS_TID are read with the no-null getter, so the query must never
	 * yield NULL for them. Call them only after next() returns true.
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
	 * LITERALS and PERMANENT are returned without conversion by this class, and NULL becomes null.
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
	 * SECTNOI sits among string columns but is an int read with the no-null getter, so a NULL
	 * value throws.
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

	/**
	 * The six BIND_ accessors are plain string reads, and this iterator attaches no meaning beyond
	 * the column text.
	 */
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
	 * Three timestamps follow, and each may be null when the stored value is NULL.
	 */
	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	/**
	 * EXPLAIN_STATUS is the last int and, like the others, fails on NULL rather than returning 0.
	 */
	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	/**
	 * Column positions set once per constructor call. They must match both constructors' lookups.
	 */
	private int INSTIDNdx;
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
}
