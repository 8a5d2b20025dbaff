/*
 * Reads six columns per row from an SQLJ result set: five as int and MONITOR_ENABLED as a string.
 * Both constructors resolve all six names to positions up front, so a missing column fails
 * construction with SQLException rather than failing later in a getter. The two lookup lists must
 * stay identical.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter89 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter89(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STATUSNdx = this.findColumn("STATUS");
		QUERY_COUNTNdx = this.findColumn("QUERY_COUNT");
		CONSOLIDATE_STATUSNdx = this.findColumn("CONSOLIDATE_STATUS");
		MONITOR_STATUSNdx = this.findColumn("MONITOR_STATUS");
		MONITOR_ENABLEDNdx = this.findColumn("MONITOR_ENABLED");
		PROFILEIDNdx = this.findColumn("PROFILEID");
	}

	public WCCV8CMIter89(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STATUSNdx = this.findColumn("STATUS");
		QUERY_COUNTNdx = this.findColumn("QUERY_COUNT");
		CONSOLIDATE_STATUSNdx = this.findColumn("CONSOLIDATE_STATUS");
		MONITOR_STATUSNdx = this.findColumn("MONITOR_STATUS");
		MONITOR_ENABLEDNdx = this.findColumn("MONITOR_ENABLED");
		PROFILEIDNdx = this.findColumn("PROFILEID");
	}

	private int STATUSNdx;
	private int QUERY_COUNTNdx;
	private int CONSOLIDATE_STATUSNdx;
	private int MONITOR_STATUSNdx;
	private int MONITOR_ENABLEDNdx;
	private int PROFILEIDNdx;

	/**
	 * The int getters use the NoNull read because a primitive cannot carry SQL NULL. A NULL in any
	 * int column raises an SQLException instead of returning 0, so callers cannot mistake a
	 * missing value for zero.
	 */
	public int STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(STATUSNdx);
	}

	public int QUERY_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(QUERY_COUNTNdx);
	}

	public int CONSOLIDATE_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(MONITOR_STATUSNdx);
	}

	/**
	 * The only column read as a String, so it is the only one here that can return null. Callers
	 * comparing it to a flag value must allow for that.
	 */
	public String MONITOR_ENABLED() throws SQLException {
		return this.resultSet.getString(MONITOR_ENABLEDNdx);
	}

	public int PROFILEID() throws SQLException {
		return this.resultSet.getIntNoNull(PROFILEIDNdx);
	}
}
