/*
 * Named SQLJ iterator that reads the INSTID column of each row as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter77 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter77(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter77(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * The field initializer runs after super() returns, so the result set is already attached when
	 * findColumn runs.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * The NoNull getter raises an exception on SQL NULL instead of returning 0.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}
}
