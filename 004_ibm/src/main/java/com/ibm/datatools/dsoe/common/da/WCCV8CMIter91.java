/*
 * Exposes the INSTID int column of an SQLJ result set. The position is looked up once per
 * iterator, and INSTID() reads the current row, treating a SQL NULL as an SQLException rather than
 * 0.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter91 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter91(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		INSTIDNdx = this.findColumn("INSTID");
	}

	public WCCV8CMIter91(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		INSTIDNdx = this.findColumn("INSTID");
	}

	private int INSTIDNdx;

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(INSTIDNdx);
	}
}
