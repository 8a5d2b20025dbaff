/*
 * Named SQLJ iterator holding a single string column, SCHEMA, whose index is found by name once
 * and reused for every row fetched.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter70 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter70(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter70(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		// Forwards the fetch size and the row cap to the superclass.
		super(resultSet, fetchSize, maxRows);
	}

	public String SCHEMA() throws SQLException {
		// Yields null for a SQL NULL value.
		return this.resultSet.getString(this.SCHEMANdx);
	}

	public static final boolean holdability = true;
	private int SCHEMANdx = findColumn("SCHEMA");
}
