/*
 * Reads STMT_TEXT_ID as an int from each row of a SQLJ result set, resolving the column index by
 * name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter7 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx;

	public WCCV10Iter7(RTResultSet result) throws SQLException {
		super(result);
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV10Iter7(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	/**
	 * Uses getIntNoNull, so a SQL NULL throws rather than reading as 0.
	 */
	public int STMT_TEXT_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
	}

}
