/*
 * Gives typed, by-name access to twenty-two columns per row of a SQLJ result set: twelve ints,
 * nine strings and one timestamp. The twelve int getters read through getIntNoNull, so a SQL NULL
 * in any of them raises an error rather than reading as 0. The string and timestamp getters pass
 * null through. Column indexes are resolved once at construction and reused on every getter call.
 * Each getter reads the row the inherited iteration currently points at.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter31 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter31(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		// WLIDNdx is already set by its field initializer when super returns, so these twenty-one
		// lookups cover every other column. Both constructors must list the same names.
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

	public WCCV11Iter31(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		// fetchSize and maxRows are passed to the superclass as given, before any lookup runs
		// against the result set.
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

	public int WLID() throws java.sql.SQLException
	{
		// WLID is read as a primitive int. A SQL NULL surfaces as an exception here rather than as
		// a 0 that the caller could mistake for a stored value.
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public java.lang.String WL_NAME() throws java.sql.SQLException
	{
		return resultSet.getString(WL_NAMENdx);
	}

	public java.lang.String WL_DESCRIPTION() throws java.sql.SQLException
	{
		return resultSet.getString(WL_DESCRIPTIONNdx);
	}

	public java.lang.String OWNER() throws java.sql.SQLException
	{
		return resultSet.getString(OWNERNdx);
	}

	/**
	 * STATUS, EXPLAIN_STATUS, SRCSTATUS, CONSOLIDATE_STATUS and MONITOR_STATUS are all returned as
	 * plain ints, and this class does no mapping of their values.
	 */
	public int STATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(STATUSNdx);
	}

	public int ANALYZE_COUNT() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	public int SRCID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(SRCIDNdx);
	}

	public java.lang.String SRC_NAME() throws java.sql.SQLException
	{
		return resultSet.getString(SRC_NAMENdx);
	}

	public int TYPE() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(TYPENdx);
	}

	/**
	 * LASTUPDATETS is the only timestamp column, and it returns null when the column is SQL NULL.
	 */
	public java.sql.Timestamp LASTUPDATETS() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(LASTUPDATETSNdx);
	}

	public java.lang.String SRC_DESCRIPTION() throws java.sql.SQLException
	{
		return resultSet.getString(SRC_DESCRIPTIONNdx);
	}

	public int QUERY_COUNT() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(QUERY_COUNTNdx);
	}

	public int SRCSTATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(SRCSTATUSNdx);
	}

	public int CONSOLIDATE_STATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(MONITOR_STATUSNdx);
	}

	public int PROFILEID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(PROFILEIDNdx);
	}

	/**
	 * MONITOR_ENABLED is read as a String, not a boolean or an int. Whatever text the column holds
	 * is returned as is, or null for SQL NULL.
	 */
	public java.lang.String MONITOR_ENABLED() throws java.sql.SQLException
	{
		return resultSet.getString(MONITOR_ENABLEDNdx);
	}

	public java.lang.String CONDITION() throws java.sql.SQLException
	{
		return resultSet.getString(CONDITIONNdx);
	}

	public java.lang.String OPERATOR() throws java.sql.SQLException
	{
		return resultSet.getString(OPERATORNdx);
	}

	public java.lang.String VALUE() throws java.sql.SQLException
	{
		return resultSet.getString(VALUENdx);
	}

	public int SEQNO() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(SEQNONdx);
	}

	/**
	 * Declares the iterator holdable, so its cursor is meant to stay open across commits.
	 */
	public static final boolean holdability = true;
	/**
	 * Initialized in its declaration, which Java runs right after super in either constructor and
	 * before the explicit lookups.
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
