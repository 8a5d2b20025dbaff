/*
 * Reads one int column, STATUS, from each row of an SQLJ result set. The position is resolved once
 * in the constructor, and STATUS() raises an SQLException if the current row holds SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter90 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter90(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STATUSNdx = this.findColumn("STATUS");
	}

	public WCCV8CMIter90(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STATUSNdx = this.findColumn("STATUS");
	}

	private int STATUSNdx;

	public int STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(STATUSNdx);
	}
}
