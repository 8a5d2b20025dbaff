/*
 * Named SQLJ iterator that reads one INSTID integer per row through an index found by column name
 * at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter77 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter77(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter77(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	/**
	 * Set after super(...) has bound the result set, because findColumn needs it to map the name
	 * to an index.
	 */
	private int INSTIDNdx = findColumn("INSTID");
}
