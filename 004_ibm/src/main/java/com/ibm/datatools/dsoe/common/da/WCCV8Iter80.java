/*
 * Named SQLJ iterator that reads a single INSTID integer column by an index looked up from its
 * name when constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter80 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter80(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter80(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		// Read via getIntNoNull, so a SQL NULL here throws instead of returning a number.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
