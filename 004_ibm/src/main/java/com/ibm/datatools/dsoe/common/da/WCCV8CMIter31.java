/*
 * Named SQLJ iterator whose flat rows carry WLID, WL_NAME, WL_DESCRIPTION, OWNER and status and
 * count columns, then source columns from SRCID to PROFILEID, and finally the CONDITION, OPERATOR,
 * VALUE and SEQNO columns. Both constructors map the twenty-two column names to positions once.
 * Every accessor reads the current row by its saved position, so next() must return true before
 * any read. The int columns go through NoNull getters, which fail on SQL NULL, while the String
 * and Timestamp columns hand SQL NULL back as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter31 extends ResultSetIterImpl implements
		NamedIterator
{

	/**
	 * The SQLJ runtime reads this constant as the iterator's holdability, marking the cursor as
	 * kept open across commits.
	 */
	public static final boolean holdability = true;
	/**
	 * Positions are filled in by the constructor and not changed afterwards. Every accessor below
	 * depends on them being set.
	 */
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
	private int WLIDNdx;

	/**
	 * Each name is resolved against the wrapped result set after super(...) has stored it. A name
	 * missing from the select list makes findColumn throw, so construction fails.
	 */
	public WCCV8CMIter31(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		WLIDNdx = findColumn("WLID");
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
	 * Forwards fetchSize and maxRows to the superclass and then repeats the same twenty-two
	 * lookups. The two lists must stay identical, or accessors will read an unset position of 0.
	 */
	public WCCV8CMIter31(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		WLIDNdx = findColumn("WLID");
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
	 * Reads through the NoNull int getter, so an SQL NULL in WLID raises an exception instead of
	 * coming back as 0.
	 */
	public int WLID()
			throws SQLException
	{
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public String WL_NAME()
			throws SQLException
	{
		return resultSet.getString(WL_NAMENdx);
	}

	public String WL_DESCRIPTION()
			throws SQLException
	{
		return resultSet.getString(WL_DESCRIPTIONNdx);
	}

	public String OWNER()
			throws SQLException
	{
		return resultSet.getString(OWNERNdx);
	}

	/**
	 * STATUS is read as an int, and a NULL raises an exception just as it does for the other
	 * status and count columns.
	 */
	public int STATUS()
			throws SQLException
	{
		return resultSet.getIntNoNull(STATUSNdx);
	}

	public int ANALYZE_COUNT()
			throws SQLException
	{
		return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS()
			throws SQLException
	{
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	public int SRCID()
			throws SQLException
	{
		return resultSet.getIntNoNull(SRCIDNdx);
	}

	public String SRC_NAME()
			throws SQLException
	{
		return resultSet.getString(SRC_NAMENdx);
	}

	public int TYPE()
			throws SQLException
	{
		return resultSet.getIntNoNull(TYPENdx);
	}

	/**
	 * A NULL LASTUPDATETS comes back as a null Timestamp rather than an exception.
	 */
	public Timestamp LASTUPDATETS()
			throws SQLException
	{
		return resultSet.getTimestamp(LASTUPDATETSNdx);
	}

	public String SRC_DESCRIPTION()
			throws SQLException
	{
		return resultSet.getString(SRC_DESCRIPTIONNdx);
	}

	public int QUERY_COUNT()
			throws SQLException
	{
		return resultSet.getIntNoNull(QUERY_COUNTNdx);
	}

	public int SRCSTATUS()
			throws SQLException
	{
		return resultSet.getIntNoNull(SRCSTATUSNdx);
	}

	public int CONSOLIDATE_STATUS()
			throws SQLException
	{
		return resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS()
			throws SQLException
	{
		return resultSet.getIntNoNull(MONITOR_STATUSNdx);
	}

	public int PROFILEID()
			throws SQLException
	{
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	/**
	 * MONITOR_ENABLED is read as a String, not a number or boolean. SQL NULL yields null.
	 */
	public String MONITOR_ENABLED()
			throws SQLException
	{
		return resultSet.getString(MONITOR_ENABLEDNdx);
	}

	public String CONDITION()
			throws SQLException
	{
		return resultSet.getString(CONDITIONNdx);
	}

	public String OPERATOR()
			throws SQLException
	{
		return resultSet.getString(OPERATORNdx);
	}

	public String VALUE()
			throws SQLException
	{
		return resultSet.getString(VALUENdx);
	}

	/**
	 * SEQNO uses the NoNull int getter, so a row whose SEQNO is NULL fails the read.
	 */
	public int SEQNO()
			throws SQLException
	{
		return resultSet.getIntNoNull(SEQNONdx);
	}
}
