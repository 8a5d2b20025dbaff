/*
 * Wraps a query result as a named iterator with one floating-point column, WEIGHT. The column's
 * position is resolved by name once at construction and reused on each row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("unchecked")
class WIAAPAV8CMIter60 extends ResultSetIterImpl implements NamedIterator {
	//sqlj.runtime.NamedIterator
	public static final boolean holdability = true;
	/**
	 * Cached position of WEIGHT, so row reads avoid repeated name lookups.
	 */
	private int WEIGHTNdx;

	public WIAAPAV8CMIter60(RTResultSet results) throws SQLException {
		super(results);
		WEIGHTNdx = findColumn("WEIGHT");
	}

	public WIAAPAV8CMIter60(RTResultSet results, int fetchSize, int maxRows) throws SQLException {
		super(results, fetchSize, maxRows);
		WEIGHTNdx = findColumn("WEIGHT");
	}

	public double WEIGHT()
			throws SQLException {
		// Reads WEIGHT as a primitive double; advance with next before calling.
		return resultSet.getDoubleNoNull(WEIGHTNdx);
	}
}
