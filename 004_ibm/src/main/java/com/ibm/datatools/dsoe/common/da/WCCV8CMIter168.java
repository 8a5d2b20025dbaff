/*
 * Walks rows of WLID, CREATOR and NAME. Each column's position is cached at construction, so every
 * accessor call is a single indexed read of the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter168 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter168(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		WLIDNdx = findColumn("WLID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public WCCV8CMIter168(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		WLIDNdx = findColumn("WLID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public int WLID() throws java.sql.SQLException {
		// Throws on SQL NULL rather than returning 0.
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int WLIDNdx;
	private int CREATORNdx;
	private int NAMENdx;
}
