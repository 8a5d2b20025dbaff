/*
 * Iterates over a query result and reads the STATUS column of the current row as an int, using an
 * index resolved by name in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter90 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int STATUSNdx;

	public WCCV11Iter90(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		STATUSNdx = findColumn("STATUS");
	}

	public WCCV11Iter90(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		STATUSNdx = findColumn("STATUS");
	}

	public int STATUS() throws SQLException {
		// A NULL STATUS raises an SQLException instead of reading as 0.
		int __sJT_st = resultSet.getIntNoNull(STATUSNdx);
		return __sJT_st;
	}
}
