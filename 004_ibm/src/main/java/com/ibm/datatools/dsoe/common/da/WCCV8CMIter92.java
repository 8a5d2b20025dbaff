/*
 * Reads the OWNER string column from each row of an SQLJ result set. Its position is found once in
 * the constructor, and OWNER() returns the current row's value, or null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter92 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter92(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		OWNERNdx = this.findColumn("OWNER");
	}

	public WCCV8CMIter92(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		OWNERNdx = this.findColumn("OWNER");
	}

	private int OWNERNdx;

	public String OWNER() throws SQLException {
		return this.resultSet.getString(OWNERNdx);
	}
}
