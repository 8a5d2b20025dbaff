/*
 * Named SQLJ iterator with one INSTID integer column, whose index is looked up by name once when
 * the iterator is created.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter75 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter75(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter75(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		// A SQL NULL INSTID raises an exception from getIntNoNull instead of being read as 0.
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
