/*
 * Gives named int access to the INSTID column, caching the column's index at construction so that
 * each call reads the current row without a name lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter96 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int INSTIDNdx;

	// constructs
	public WCCV8Iter96(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.INSTIDNdx = findColumn("INSTID");
	}

	public WCCV8Iter96(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.INSTIDNdx = findColumn("INSTID");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int INSTID() throws SQLException {
		// Because an int cannot hold null, an SQL NULL in INSTID surfaces as an SQLException.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}
}
