/*
 * Reads a status record per row from a query result: a profile id, a monitor-enabled flag as text,
 * and four integer status or count values. Both constructors look up all six columns by name
 * before any row is read. The accessors then read those columns from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter89 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int PROFILEIDNdx;

	private int MONITOR_ENABLEDNdx;

	private int MONITOR_STATUSNdx;

	private int CONSOLIDATE_STATUSNdx;

	private int QUERY_COUNTNdx;

	private int STATUSNdx;

	public WCCV11Iter89(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		// The lookups run in a different order from the field declarations; since each is keyed by
		// name, either order works, but every name must exist in the result.
		STATUSNdx = findColumn("STATUS");

		QUERY_COUNTNdx = findColumn("QUERY_COUNT");

		CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");

		MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");

		MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");

		PROFILEIDNdx = findColumn("PROFILEID");
	}

	public WCCV11Iter89(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		STATUSNdx = findColumn("STATUS");

		QUERY_COUNTNdx = findColumn("QUERY_COUNT");

		CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");

		MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");

		MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");

		PROFILEIDNdx = findColumn("PROFILEID");
	}

	public int STATUS() throws SQLException {
		// The integer columns use the NoNull read, so a NULL value raises an SQLException instead
		// of becoming 0.
		int __sJT_st = resultSet.getIntNoNull(STATUSNdx);
		return __sJT_st;
	}

	public int QUERY_COUNT() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(QUERY_COUNTNdx);
		return __sJT_st;
	}

	public int CONSOLIDATE_STATUS() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
		return __sJT_st;
	}

	public int MONITOR_STATUS() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(MONITOR_STATUSNdx);
		return __sJT_st;
	}

	public String MONITOR_ENABLED() throws SQLException {
		// The only accessor here that can return null, which it does when MONITOR_ENABLED is NULL.
		String __sJT_st = resultSet.getString(MONITOR_ENABLEDNdx);
		return __sJT_st;
	}

	public int PROFILEID() throws SQLException {
		int __sJT_st = resultSet.getIntNoNull(PROFILEIDNdx);
		return __sJT_st;
	}
}
