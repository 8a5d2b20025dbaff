/*
 * Reads the NODE_DATA column of each row of a SQLJ result set as a string, finding its index by
 * name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter66 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int NODE_DATANdx;

	public WCCV10Iter66(RTResultSet result) throws SQLException {
		super(result);
		this.NODE_DATANdx = findColumn("NODE_DATA");
	}

	public WCCV10Iter66(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.NODE_DATANdx = findColumn("NODE_DATA");
	}

	/**
	 * A SQL NULL in NODE_DATA comes back as a null String.
	 */
	public String NODE_DATA() throws SQLException {
		return this.resultSet.getString(this.NODE_DATANdx);
	}

}
