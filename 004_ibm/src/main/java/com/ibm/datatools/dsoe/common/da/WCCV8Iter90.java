/*
 * Reads the STATUS column of each row as an int, looking up its index once per iterator in
 * whichever constructor is used.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter90 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int STATUSNdx;

	// constructs
	public WCCV8Iter90(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.STATUSNdx = findColumn("STATUS");
	}

	public WCCV8Iter90(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.STATUSNdx = findColumn("STATUS");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int STATUS() throws SQLException {
		// Uses the NoNull getter, so a NULL STATUS surfaces as an SQLException instead of a
		// default 0.
		return this.resultSet.getIntNoNull(this.STATUSNdx);
	}
}
