/*
 * Presents a SQLJ result set as a named iterator over the single String column NAME. Each
 * constructor looks up its position once, and NAME() reads that position from whichever row is
 * current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter53 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Flags the cursor holdable across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int nameIndex;

	// constructor
	public WCCV11Iter53(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		nameIndex = findColumn("NAME");
	}

	// constructor
	public WCCV11Iter53(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		nameIndex = findColumn("NAME");
	}

	public String NAME() throws SQLException {
		return resultSet.getString(nameIndex);
	}

}
