/*
 * Lets callers iterate over a query result and read INSTID from the current row as an int, through
 * a column index resolved by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter96 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	public WCCV11Iter96(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
	}

	public WCCV11Iter96(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// Uses the NoNull read, so a NULL INSTID fails the call rather than returning 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}
}
