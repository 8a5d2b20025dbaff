/*
 * Named SQLJ iterator that reads one integer column, INSTID, from each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter73 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter73(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter73(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Resolved once, after super() returns; a missing INSTID column fails construction with
	 * SQLException.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	/**
	 * Primitive int return, so an SQL NULL is raised as an exception rather than returned.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}
}
