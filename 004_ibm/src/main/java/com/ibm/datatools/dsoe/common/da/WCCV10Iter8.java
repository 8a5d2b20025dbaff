/*
 * Reads STMT_TEXT_LONG from each row of a SQLJ result set as a Clob, resolving the column's index
 * by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter8 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int STMT_TEXT_LONGNdx;

	public WCCV10Iter8(RTResultSet result) throws SQLException {
		super(result);
		this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
	}

	public WCCV10Iter8(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
	}

	/**
	 * Returns the driver's Clob for the current row rather than a String; callers read the text
	 * through it.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
	}

}
