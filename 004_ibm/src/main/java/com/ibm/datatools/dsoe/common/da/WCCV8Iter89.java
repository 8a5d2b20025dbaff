/*
 * Reads one String and five int columns from each row: STATUS, QUERY_COUNT, CONSOLIDATE_STATUS,
 * MONITOR_STATUS and PROFILEID as int, and MONITOR_ENABLED as String. Both constructors resolve
 * the six names to indexes right after the base is built. The getters then read the current row
 * through those indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter89 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int CONSOLIDATE_STATUSNdx;
	private int MONITOR_ENABLEDNdx;
	private int MONITOR_STATUSNdx;
	private int PROFILEIDNdx;
	private int QUERY_COUNTNdx;
	private int STATUSNdx;

	// constructs
	public WCCV8Iter89(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// If any of the six columns is missing, findColumn throws and the constructor fails before
		// the remaining names are looked up.
		this.STATUSNdx = findColumn("STATUS");
		this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		this.CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		this.MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		this.MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		this.PROFILEIDNdx = findColumn("PROFILEID");
	}

	public WCCV8Iter89(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.STATUSNdx = findColumn("STATUS");
		this.QUERY_COUNTNdx = findColumn("QUERY_COUNT");
		this.CONSOLIDATE_STATUSNdx = findColumn("CONSOLIDATE_STATUS");
		this.MONITOR_STATUSNdx = findColumn("MONITOR_STATUS");
		this.MONITOR_ENABLEDNdx = findColumn("MONITOR_ENABLED");
		this.PROFILEIDNdx = findColumn("PROFILEID");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int STATUS() throws SQLException {
		// The five int getters use the NoNull form, so an SQL NULL in any of them raises an
		// SQLException rather than returning 0.
		return this.resultSet.getIntNoNull(this.STATUSNdx);
	}

	public int QUERY_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.QUERY_COUNTNdx);
	}

	public int CONSOLIDATE_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.CONSOLIDATE_STATUSNdx);
	}

	public int MONITOR_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.MONITOR_STATUSNdx);
	}

	public String MONITOR_ENABLED() throws SQLException {
		// MONITOR_ENABLED is the only column read as a String, so here an SQL NULL simply returns
		// null.
		return this.resultSet.getString(this.MONITOR_ENABLEDNdx);
	}

	public int PROFILEID() throws SQLException {
		return this.resultSet.getIntNoNull(this.PROFILEIDNdx);
	}
}
