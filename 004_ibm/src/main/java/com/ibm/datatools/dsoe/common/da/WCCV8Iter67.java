/*
 * Named SQLJ iterator that exposes one NODE_DATA string column. The column's index is looked up by
 * name once, when the iterator is built, and is then reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter67 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter67(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter67(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public String NODE_DATA() throws SQLException {
		return this.resultSet.getString(this.NODE_DATANdx);
	}

	public static final boolean holdability = true;
	/**
	 * This runs after super(...) has bound resultSet, which findColumn needs in order to resolve
	 * the name.
	 */
	private int NODE_DATANdx = findColumn("NODE_DATA");
}
