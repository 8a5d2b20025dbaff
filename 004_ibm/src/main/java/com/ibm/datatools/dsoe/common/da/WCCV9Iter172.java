/*
 * Reads a single DESCRIPTION column as a String from an SQLJ result set, resolving its position by
 * name once at construction; the getter returns null when the current row holds SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter172 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	private int DESCRIPTIONIndex;

	public WCCV9Iter172(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		DESCRIPTIONIndex = findColumn("DESCRIPTION");
	}

	public WCCV9Iter172(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		DESCRIPTIONIndex = findColumn("DESCRIPTION");
	}

	public String DESCRIPTION() throws SQLException {
		return resultSet.getString(DESCRIPTIONIndex);
	}

}
