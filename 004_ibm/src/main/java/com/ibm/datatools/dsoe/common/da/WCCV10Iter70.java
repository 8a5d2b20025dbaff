/*
 * Exposes the SCHEMA column of a SQLJ result set as a string, with the column's position looked up
 * by name once in whichever constructor is used.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter70 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int SCHEMANdx;

	public WCCV10Iter70(RTResultSet result) throws SQLException {
		super(result);
		this.SCHEMANdx = findColumn("SCHEMA");
	}

	public WCCV10Iter70(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.SCHEMANdx = findColumn("SCHEMA");
	}

	/**
	 * Reads the row the iterator is on, so next() must have returned true first.
	 */
	public String SCHEMA() throws SQLException {
		return this.resultSet.getString(this.SCHEMANdx);
	}

}
