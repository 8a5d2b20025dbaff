/*
 * Named SQLJ iterator reading one GRANTEE string per row, with the column's position found by name
 * during construction and reused by the accessor for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter180 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int GRANTEENdx;

	public WCCV9Iter180(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		GRANTEENdx = findColumn("GRANTEE");
	}

	/**
	 * Also passes fetch size and row limit to the superclass, then resolves the same column as the
	 * other constructor.
	 */
	public WCCV9Iter180(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		GRANTEENdx = findColumn("GRANTEE");
	}

	public String GRANTEE() throws java.sql.SQLException {
		return resultSet.getString(GRANTEENdx);
	}
}
