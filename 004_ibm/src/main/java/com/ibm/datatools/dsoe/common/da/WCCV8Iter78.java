/*
 * Named SQLJ iterator over a one-column INSTID result, with the column index cached once when the
 * iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter78 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter78(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter78(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	/**
	 * Class constant set to true, which requests cursors that stay open across commits.
	 */
	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
