/*
 * Walks a query result and returns the OWNER column of the current row as a String, with its index
 * found by name when the iterator is created.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter92 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int OWNERNdx;

	public WCCV11Iter92(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		OWNERNdx = findColumn("OWNER");
	}

	public WCCV11Iter92(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		OWNERNdx = findColumn("OWNER");
	}

	public String OWNER() throws SQLException {
		// Gives null when OWNER is NULL.
		String __sJT_st = resultSet.getString(OWNERNdx);
		return __sJT_st;
	}
}
