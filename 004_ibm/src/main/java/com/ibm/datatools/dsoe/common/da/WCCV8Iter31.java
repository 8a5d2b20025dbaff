/*
 * Reads rows of an SQLJ result set that has twenty-two named columns: WLID, WL_NAME and
 * WL_DESCRIPTION, an owner and several status and count values, SRC-prefixed columns, and
 * CONDITION, OPERATOR, VALUE and SEQNO. Each constructor resolves every column position by name
 * into an index field. The accessors then read the current row at those stored positions, with int
 * columns through getIntNoNull and text and timestamps through nullable getters. Changing a column
 * name in the query means changing the matching findColumn string here, in both constructors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter31 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Marks iterators of this type as holdable, so in JDBC terms the cursor may stay open after a
	 * commit.
	 */
	public static final boolean holdability = true;
	private int SEQNONdx;
	private int VALUENdx;
	private int OPERATORNdx;
	private int CONDITIONNdx;
	private int MONITOR_ENABLEDNdx;
	private int PROFILEIDNdx;
	private int MONITOR_STATUSNdx;
	private int CONSOLIDATE_STATUSNdx;
	private int SRCSTATUSNdx;
	private int QUERY_COUNTNdx;
	private int SRC_DESCRIPTIONNdx;
	private int LASTUPDATETSNdx;
	private int TYPENdx;
	private int SRC_NAMENdx;
	private int SRCIDNdx;
	private int EXPLAIN_STATUSNdx;
	private int ANALYZE_COUNTNdx;
	private int STATUSNdx;
	private int OWNERNdx;
	private int WL_DESCRIPTIONNdx;
	private int WL_NAMENdx;
	/**
	 * WLID is looked up first, by its field initializer, and the remaining twenty-one lookups
	 * follow here. Because lookup is by name, the order of these statements is free, but every
	 * name has to be present in the result set.
	 */
	public WCCV8Iter31(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		WL_NAMENdx = findColumn("WL_NAME");
		WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
		OWNERNdx = findColumn("OWNER");
		STATUSNdx = findColumn("STATUS");
		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		SRCIDNdx = findColumn("SRCID");
		SRC_NAMENdx = findColumn("SRC_NAME");
		TYPENdx = findColumn("TYPE");
		LASTUPDATETSNdx = findColumn("LASTUPDATETS");
		SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
		QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		SRCSTATUSNdx = findColumn("SRCSTATUS");
		CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		PROFILEIDNdx = findColumn("PROFILEID");
		MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		CONDITIONNdx = findColumn("CONDITION");
		OPERATORNdx = findColumn("OPERATOR");
		VALUENdx = findColumn("VALUE");
		SEQNONdx = findColumn("SEQNO");
	}

	/**
	 * Repeats the twenty-one lookups of the other constructor line for line; a column added to one
	 * must be added to both, or its index stays 0. fetchSize and maxRows only reach the
	 * superclass.
	 */
	public WCCV8Iter31(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		WL_NAMENdx = findColumn("WL_NAME");
		WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
		OWNERNdx = findColumn("OWNER");
		STATUSNdx = findColumn("STATUS");
		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		SRCIDNdx = findColumn("SRCID");
		SRC_NAMENdx = findColumn("SRC_NAME");
		TYPENdx = findColumn("TYPE");
		LASTUPDATETSNdx = findColumn("LASTUPDATETS");
		SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
		QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		SRCSTATUSNdx = findColumn("SRCSTATUS");
		CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		PROFILEIDNdx = findColumn("PROFILEID");
		MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		CONDITIONNdx = findColumn("CONDITION");
		OPERATORNdx = findColumn("OPERATOR");
		VALUENdx = findColumn("VALUE");
		SEQNONdx = findColumn("SEQNO");
	}

	/**
	 * This field initializer serves both constructors, so WLID needs no line in either body.
	 */
	private int WLIDNdx = findColumn("WLID");
	public int WLID() throws SQLException {
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public String WL_NAME() throws SQLException {
		return resultSet.getString(WL_NAMENdx);
	}

	public String WL_DESCRIPTION() throws SQLException {
		return resultSet.getString(WL_DESCRIPTIONNdx);
	}

	public String OWNER() throws SQLException {
		return resultSet.getString(OWNERNdx);
	}

	/**
	 * STATUS, ANALYZE_COUNT, EXPLAIN_STATUS and the other int accessors return primitives, so none
	 * of them can report an SQL NULL as null.
	 */
	public int STATUS() throws SQLException {
		return resultSet.getIntNoNull(STATUSNdx);
	}

	public int ANALYZE_COUNT() throws SQLException {
		return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS() throws SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	public int SRCID() throws SQLException {
		return resultSet.getIntNoNull(SRCIDNdx);
	}

	public String SRC_NAME() throws SQLException {
		return resultSet.getString(SRC_NAMENdx);
	}

	/**
	 * TYPE here is read by name from this iterator's own result set, independent of the TYPE
	 * column in the other iterators.
	 */
	public int TYPE() throws SQLException {
		return resultSet.getIntNoNull(TYPENdx);
	}

	/**
	 * This is one of the object-typed getters, so it can return null, unlike the int accessors
	 * around it.
	 */
	public Timestamp LASTUPDATETS() throws SQLException {
		return resultSet.getTimestamp(LASTUPDATETSNdx);
	}

	public String SRC_DESCRIPTION() throws SQLException {
		return resultSet.getString(SRC_DESCRIPTIONNdx);
	}

	public int QUERY_COUNT() throws SQLException {
		return resultSet.getIntNoNull(QUERY_COUNTNdx);
	}

	public int SRCSTATUS() throws SQLException {
		return resultSet.getIntNoNull(SRCSTATUSNdx);
	}

	public int CONSOLIDATE_STATUS() throws SQLException {
		return resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS() throws SQLException {
		return resultSet.getIntNoNull(MONITOR_STATUSNdx);
	}

	public int PROFILEID() throws SQLException {
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	/**
	 * MONITOR_ENABLED is read as a String, not as an int or a boolean, so callers compare its text
	 * themselves.
	 */
	public String MONITOR_ENABLED() throws SQLException {
		return resultSet.getString(MONITOR_ENABLEDNdx);
	}

	public String CONDITION() throws SQLException {
		return resultSet.getString(CONDITIONNdx);
	}

	public String OPERATOR() throws SQLException {
		return resultSet.getString(OPERATORNdx);
	}

	/**
	 * VALUE comes back as a String whatever its content, and any conversion is left to the caller.
	 */
	public String VALUE() throws SQLException {
		return resultSet.getString(VALUENdx);
	}

	/**
	 * SEQNO is the last column resolved in both constructors and is read as a primitive int.
	 */
	public int SEQNO() throws SQLException {
		return resultSet.getIntNoNull(SEQNONdx);
	}

}
