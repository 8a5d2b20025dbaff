/*
 * Iterates rows of two string columns, CREATOR and NAME. Whichever constructor runs looks up both
 * positions by name once, and each accessor reads the current row by that position.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter167 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter167(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public WCCV8CMIter167(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public String CREATOR() throws java.sql.SQLException {
		// SQL NULL comes back as a null reference. Call only after next() has placed the cursor on
		// a row.
		return resultSet.getString(CREATORNdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int CREATORNdx;
	private int NAMENdx;
}
