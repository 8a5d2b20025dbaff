/*
 * Wraps a query result as a named iterator with one accessor, which reads the INSTID column of the
 * current row as an int through an index looked up by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter80 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	public WCCV11Iter80(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
	}

	public WCCV11Iter80(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// Throws an SQLException when INSTID is SQL NULL instead of returning 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}
}
