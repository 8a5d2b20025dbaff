/*
 * Named SQLJ iterator over a single INSTID integer column, whose name is resolved to an index when
 * the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter73 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter73(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter73(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		// getIntNoNull gives a primitive int and throws on SQL NULL rather than returning 0.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
