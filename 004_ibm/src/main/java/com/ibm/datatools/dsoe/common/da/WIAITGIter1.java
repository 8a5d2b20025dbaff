/*
 * Typed iterator over a query result exposing one integer column named ID. Its position is
 * resolved by name once per iterator, and ID() reads the current row through getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAITGIter1 extends ResultSetIterImpl implements NamedIterator {

	private int IDNdx = findColumn("ID");

	public WIAITGIter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WIAITGIter1(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public static final boolean holdability = true;

	public int ID() throws SQLException {
		return resultSet.getIntNoNull(IDNdx);
	}

}
