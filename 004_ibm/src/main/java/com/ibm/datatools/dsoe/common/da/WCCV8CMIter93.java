/*
 * Exposes the BIND_TIME timestamp column of an SQLJ result set. The position is resolved once per
 * iterator, and BIND_TIME() reads the current row and returns null when the stored value is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter93 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter93(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		BIND_TIMENdx = this.findColumn("BIND_TIME");
	}

	public WCCV8CMIter93(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		BIND_TIMENdx = this.findColumn("BIND_TIME");
	}

	private int BIND_TIMENdx;

	public Timestamp BIND_TIME() throws SQLException {
		return this.resultSet.getTimestamp(BIND_TIMENdx);
	}
}
