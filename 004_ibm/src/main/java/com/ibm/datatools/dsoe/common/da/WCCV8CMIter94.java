/*
 * Reads the PRIVILEGE string column from each row of an SQLJ result set. The constructor resolves
 * its position once, and PRIVILEGE() returns the current row's value or null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter94 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter94(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		PRIVILEGENdx = this.findColumn("PRIVILEGE");
	}

	public WCCV8CMIter94(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		PRIVILEGENdx = this.findColumn("PRIVILEGE");
	}

	private int PRIVILEGENdx;

	public String PRIVILEGE() throws SQLException {
		return this.resultSet.getString(PRIVILEGENdx);
	}
}
