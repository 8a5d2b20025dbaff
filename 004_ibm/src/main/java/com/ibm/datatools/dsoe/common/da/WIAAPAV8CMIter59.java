/*
 * Wraps a query result as a named iterator over one floating-point column, SWEIGHT. The column's
 * position is found by name when the iterator is created and is used for each row afterwards.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("unchecked")
class WIAAPAV8CMIter59 extends ResultSetIterImpl implements NamedIterator {
	//sqlj.runtime.NamedIterator
	public static final boolean holdability = true;
	/**
	 * Position of SWEIGHT, looked up by both constructors the same way.
	 */
	private int SWEIGHTNdx;

	public WIAAPAV8CMIter59(RTResultSet results) throws SQLException {
		super(results);
		SWEIGHTNdx = findColumn("SWEIGHT");
	}

	public WIAAPAV8CMIter59(RTResultSet results, int fetchSize, int maxRows) throws SQLException {
		super(results, fetchSize, maxRows);
		SWEIGHTNdx = findColumn("SWEIGHT");
	}

	public double SWEIGHT()
			throws SQLException {
		// Reads SWEIGHT as a primitive double from the current row, after next.
		return resultSet.getDoubleNoNull(SWEIGHTNdx);
	}
}
