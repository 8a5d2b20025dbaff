/*
 * Adapts a result set into a named SQLJ iterator over the NODE_DATA and TYPE columns; each
 * constructor resolves both names to positions up front, and the accessors read those positions
 * from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter18 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int NODE_DATANdx;

	private int TYPENdx;

	public WCCV9Iter18(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		NODE_DATANdx = findColumn("NODE_DATA");

		TYPENdx = findColumn("TYPE");
	}

	/**
	 * Same two lookups as the first constructor, after passing fetch size and row limit on to the
	 * superclass.
	 */
	public WCCV9Iter18(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		NODE_DATANdx = findColumn("NODE_DATA");

		TYPENdx = findColumn("TYPE");
	}

	public String NODE_DATA() throws java.sql.SQLException {
		return resultSet.getString(NODE_DATANdx);
	}

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(TYPENdx);
	}
}
