/*
 * Named SQLJ iterator that exposes INSTID as an int, using a column index resolved by name once at
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter79 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter79(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter79(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		// getIntNoNull returns a primitive, so a SQL NULL in this column surfaces as an exception
		// rather than 0.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
