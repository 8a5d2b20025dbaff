/*
 * Wraps a SQLJ result set as a named iterator over three columns, QMREPO, QMSCHEMA and QM_WLID,
 * which match the schedule query numbered 5 in WEOSQLsV11. Both constructors resolve the three
 * positions once, and each accessor reads the current row by its stored position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WEOIter02 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	private int repoColumnIndex;

	private int schemaColumnIndex;

	private int wlidColumnIndex;

	// Accessor methods for column QMREPO
	public String QMREPO() throws SQLException {
		return resultSet.getString(repoColumnIndex);
	}

	// Constructors
	public WEOIter02(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		repoColumnIndex = findColumn("QMREPO");
		schemaColumnIndex = findColumn("QMSCHEMA");
		wlidColumnIndex = findColumn("QM_WLID");
	} // constructor

	public WEOIter02(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		repoColumnIndex = findColumn("QMREPO");
		schemaColumnIndex = findColumn("QMSCHEMA");
		wlidColumnIndex = findColumn("QM_WLID");
	} // constructor

	// Column accessors
	public String QMSCHEMA() throws SQLException {
		return resultSet.getString(schemaColumnIndex);
	}

	public int QM_WLID() throws SQLException {
		// QM_WLID is read as a primitive int through getIntNoNull, unlike the two string columns.
		return resultSet.getIntNoNull(wlidColumnIndex);
	}

	// Holdability static variable
	public static final boolean holdability = true;
}
