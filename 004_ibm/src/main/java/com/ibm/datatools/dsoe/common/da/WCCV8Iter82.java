/*
 * Named SQLJ iterator that exposes one INSTID int column, whose index is cached from a name lookup
 * at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter82 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter82(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter82(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	/**
	 * Runs after super(...), so the result set is already bound when findColumn resolves INSTID.
	 */
	private int INSTIDNdx = findColumn("INSTID");
}
