/*
 * Reads twenty-two named columns from each row of a result set through typed accessors. WLID's
 * position is fixed by a field initializer and the other twenty-one by the constructor body, each
 * once per iterator. Accessors then read from the row the result set is on, so the iterator must
 * be advanced first. Int columns are read with no-null getters, while String and Timestamp columns
 * may come back null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter31 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator's cursor as holdable, so it stays open across commits.
	 */
	public static final boolean holdability = true;

	public WCCV10Iter31(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// WLIDNdx has been resolved by its field initializer before this line runs. The body
		// resolves the remaining twenty-one names in the order the accessors appear.
		this.WL_NAMENdx = findColumn("WL_NAME");
		this.WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
		this.OWNERNdx = findColumn("OWNER");
		this.STATUSNdx = findColumn("STATUS");
		this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		this.SRCIDNdx = findColumn("SRCID");
		this.SRC_NAMENdx = findColumn("SRC_NAME");
		this.TYPENdx = findColumn("TYPE");
		this.LASTUPDATETSNdx = findColumn("LASTUPDATETS");
		this.SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
		this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		this.SRCSTATUSNdx = findColumn("SRCSTATUS");
		this.CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		this.MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		this.PROFILEIDNdx = findColumn("PROFILEID");
		this.MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		this.CONDITIONNdx = findColumn("CONDITION");
		this.OPERATORNdx = findColumn("OPERATOR");
		this.VALUENdx = findColumn("VALUE");
		this.SEQNONdx = findColumn("SEQNO");
	}

	public WCCV10Iter31(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		// This does the same lookups as the single-argument constructor, and fetchSize and maxRows
		// go only to the superclass. Any column added to the iterator must be resolved in both
		// bodies.
		super(resultSet, fetchSize, maxRows);
		this.WL_NAMENdx = findColumn("WL_NAME");
		this.WL_DESCRIPTIONNdx = findColumn("WL_DESCRIPTION");
		this.OWNERNdx = findColumn("OWNER");
		this.STATUSNdx = findColumn("STATUS");
		this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		this.SRCIDNdx = findColumn("SRCID");
		this.SRC_NAMENdx = findColumn("SRC_NAME");
		this.TYPENdx = findColumn("TYPE");
		this.LASTUPDATETSNdx = findColumn("LASTUPDATETS");
		this.SRC_DESCRIPTIONNdx = findColumn("SRC_DESCRIPTION");
		this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		this.SRCSTATUSNdx = findColumn("SRCSTATUS");
		this.CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		this.MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		this.PROFILEIDNdx = findColumn("PROFILEID");
		this.MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		this.CONDITIONNdx = findColumn("CONDITION");
		this.OPERATORNdx = findColumn("OPERATOR");
		this.VALUENdx = findColumn("VALUE");
		this.SEQNONdx = findColumn("SEQNO");
	}

	public int WLID() throws SQLException {
		// Reads the value from the row the cursor is on, so call it only after the iterator has
		// been advanced onto a row.
		return this.resultSet.getIntNoNull(this.WLIDNdx);
	}

	public String WL_NAME() throws SQLException {
		return this.resultSet.getString(this.WL_NAMENdx);
	}

	public String WL_DESCRIPTION() throws SQLException {
		return this.resultSet.getString(this.WL_DESCRIPTIONNdx);
	}

	public String OWNER() throws SQLException {
		return this.resultSet.getString(this.OWNERNdx);
	}

	public int STATUS() throws SQLException {
		// Status and count columns use getIntNoNull, which throws an SQLException on SQL NULL. A
		// row with a null STATUS, SRCSTATUS or similar int column fails the read instead of
		// yielding 0.
		return this.resultSet.getIntNoNull(this.STATUSNdx);
	}

	public int ANALYZE_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
	}

	public int SRCID() throws SQLException {
		return this.resultSet.getIntNoNull(this.SRCIDNdx);
	}

	public String SRC_NAME() throws SQLException {
		return this.resultSet.getString(this.SRC_NAMENdx);
	}

	public int TYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.TYPENdx);
	}

	public Timestamp LASTUPDATETS() throws SQLException {
		// Timestamp and String accessors return null for SQL NULL, unlike the int ones, so callers
		// must check for null themselves.
		return this.resultSet.getTimestamp(this.LASTUPDATETSNdx);
	}

	public String SRC_DESCRIPTION() throws SQLException {
		return this.resultSet.getString(this.SRC_DESCRIPTIONNdx);
	}

	public int QUERY_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.QUERY_COUNTNdx);
	}

	public int SRCSTATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.SRCSTATUSNdx);
	}

	public int CONSOLIDATE_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.MONITOR_STATUSNdx);
	}

	public int PROFILEID() throws SQLException {
		return this.resultSet.getIntNoNull(this.PROFILEIDNdx);
	}

	public String MONITOR_ENABLED() throws SQLException {
		// MONITOR_ENABLED comes back as a String, not a boolean or int, so callers compare its
		// text as stored.
		return this.resultSet.getString(this.MONITOR_ENABLEDNdx);
	}

	public String CONDITION() throws SQLException {
		return this.resultSet.getString(this.CONDITIONNdx);
	}

	public String OPERATOR() throws SQLException {
		return this.resultSet.getString(this.OPERATORNdx);
	}

	public String VALUE() throws SQLException {
		return this.resultSet.getString(this.VALUENdx);
	}

	public int SEQNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.SEQNONdx);
	}

	/**
	 * This is the one index fixed by a field initializer; the other twenty-one are written in the
	 * constructors after it.
	 */
	private int WLIDNdx = findColumn("WLID");
	private int WL_NAMENdx;
	private int WL_DESCRIPTIONNdx;
	private int OWNERNdx;
	private int STATUSNdx;
	private int ANALYZE_COUNTNdx;
	private int EXPLAIN_STATUSNdx;
	private int SRCIDNdx;
	private int SRC_NAMENdx;
	private int TYPENdx;
	private int LASTUPDATETSNdx;
	private int SRC_DESCRIPTIONNdx;
	private int QUERY_COUNTNdx;
	private int SRCSTATUSNdx;
	private int CONSOLIDATE_STATUSNdx;
	private int MONITOR_STATUSNdx;
	private int PROFILEIDNdx;
	private int MONITOR_ENABLEDNdx;
	private int CONDITIONNdx;
	private int OPERATORNdx;
	private int VALUENdx;
	private int SEQNONdx;
}
