/*
 * Steps through a query result and returns the PRIVILEGE column of the current row as a String,
 * with the column located by name in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter94 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int PRIVILEGENdx;

	public WCCV11Iter94(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		PRIVILEGENdx = findColumn("PRIVILEGE");
	}

	public WCCV11Iter94(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		PRIVILEGENdx = findColumn("PRIVILEGE");
	}

	public String PRIVILEGE() throws SQLException {
		// Returns null when PRIVILEGE is NULL.
		String __sJT_st = resultSet.getString(PRIVILEGENdx);
		return __sJT_st;
	}
}
