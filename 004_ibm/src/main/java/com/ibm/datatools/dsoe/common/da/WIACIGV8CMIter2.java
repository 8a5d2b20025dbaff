/*
 * Reads the ID column of each row of a query result as a primitive int. The column's position is
 * looked up by name once, in the constructor, and reused for every row the caller reaches with
 * next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGV8CMIter2 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int idIndex;

	public WIACIGV8CMIter2(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.idIndex = this.findColumn("ID");
	}

	public WIACIGV8CMIter2(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.idIndex = this.findColumn("ID");
	}

	public int ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.idIndex);
	}
}
