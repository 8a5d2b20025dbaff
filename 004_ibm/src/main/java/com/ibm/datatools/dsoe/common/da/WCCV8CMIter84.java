/*
 * Reads one string column, LITERALS, from each row of an SQLJ result set. Its position is found
 * once in the constructor, and LITERALS() returns the current row's value, or null if the value is
 * SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter84 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter84(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		LITERALSNdx = this.findColumn("LITERALS");
	}

	public WCCV8CMIter84(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		LITERALSNdx = this.findColumn("LITERALS");
	}

	private int LITERALSNdx;

	public String LITERALS() throws SQLException {
		return this.resultSet.getString(LITERALSNdx);
	}
}
