/*
 * Exposes query rows through a named SQLJ iterator with a single GRANTEE column, whose position is
 * looked up by name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter179 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int GRANTEENdx;

	public WCCV9Iter179(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		GRANTEENdx = findColumn("GRANTEE");
	}

	public WCCV9Iter179(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		GRANTEENdx = findColumn("GRANTEE");
	}

	/**
	 * Reads GRANTEE from the row the iterator currently stands on, so the caller must have
	 * advanced it with next() first.
	 */
	public String GRANTEE() throws java.sql.SQLException {
		return resultSet.getString(GRANTEENdx);
	}
}
