/*
 * Named SQLJ iterator that reads one String column, NODE_DATA, from each fetched row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter67 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter67(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter67(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * The field initializer runs right after either super() call, so both constructors share this
	 * one lookup.
	 */
	private int NODE_DATANdx = findColumn("NODE_DATA");

	/**
	 * Reads the current row only, so call next() first; an SQL NULL comes back as null.
	 */
	public String NODE_DATA() throws SQLException {
		return resultSet.getString(NODE_DATANdx);
	}
}
