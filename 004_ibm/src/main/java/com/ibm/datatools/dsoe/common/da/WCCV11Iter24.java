/*
 * Iterates a result set whose rows each carry a LITERALS string, resolving that column's position
 * once at construction and reading it for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter24 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter24(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
	}

	public WCCV11Iter24(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	private int literalsIndex = findColumn("LITERALS");

	/**
	 * Returns null when the column holds SQL NULL.
	 */
	public String LITERALS() throws java.sql.SQLException {
		return resultSet.getString(literalsIndex);
	}
}
