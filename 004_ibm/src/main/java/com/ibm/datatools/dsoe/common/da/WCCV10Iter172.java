/*
 * Reads a single DESCRIPTION column row by row through a typed accessor, with the column position
 * looked up once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter172 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int DESCRIPTIONNdx;

	public WCCV10Iter172(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		DESCRIPTIONNdx = findColumn("DESCRIPTION");

	}

	public WCCV10Iter172(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// fetchSize and maxRows are passed through to the base iterator as its fetch size and row
		// limit.
		super(resultSet, fetchSize, maxRows);

		DESCRIPTIONNdx = findColumn("DESCRIPTION");

	}

	public String DESCRIPTION() throws java.sql.SQLException {
		// getString yields null when the current row holds SQL NULL.
		return resultSet.getString(DESCRIPTIONNdx);
	}

}
