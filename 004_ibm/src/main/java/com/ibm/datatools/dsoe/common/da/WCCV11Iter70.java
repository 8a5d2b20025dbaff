/*
 * Named SQLJ iterator that reads the SCHEMA column of each row as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter70 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter70(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter70(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Initialized after the superclass constructor, so the result set's metadata is ready for
	 * findColumn.
	 */
	private int SCHEMANdx = findColumn("SCHEMA");

	/**
	 * Reads the current row; an SQL NULL value is returned as null.
	 */
	public String SCHEMA() throws SQLException {
		return resultSet.getString(SCHEMANdx);
	}
}
