/*
 * Named SQLJ iterator that exposes each row's INSTID column as an int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter78 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter78(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter78(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * If INSTID is missing from the result set, SQLException is thrown from the constructor.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Reads the current row; a primitive return means SQL NULL is raised as an error.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}
}
