/*
 * Reads a single integer column, INSTID, from an SQLJ result set, with its position resolved by
 * name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter173 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDIndex;

	public WCCV9Iter173(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		INSTIDIndex = findColumn("INSTID");
	}

	public WCCV9Iter173(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		INSTIDIndex = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// getIntNoNull throws an SQLException on SQL NULL rather than returning 0.
		return resultSet.getIntNoNull(INSTIDIndex);
	}

}
