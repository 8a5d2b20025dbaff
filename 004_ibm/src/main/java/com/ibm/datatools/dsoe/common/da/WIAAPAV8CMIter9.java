/*
 * Wraps a result set as a named iterator reading one integer column, ID. The constructor resolves
 * the column's position by name and the accessor reuses it on each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("unchecked")
class WIAAPAV8CMIter9 extends ResultSetIterImpl implements NamedIterator {
	//sqlj.runtime.NamedIterator
	public static final boolean holdability = true;
	/**
	 * Position of ID, looked up once rather than on each row read.
	 */
	private int IDNdx;

	public WIAAPAV8CMIter9(RTResultSet results) throws SQLException {
		super(results);
		IDNdx = findColumn("ID");
	}

	public WIAAPAV8CMIter9(RTResultSet results, int fetchSize, int maxRows) throws SQLException {
		super(results, fetchSize, maxRows);
		IDNdx = findColumn("ID");
	}

	public int ID()
			throws SQLException {
		// Reads ID for the row the iterator is on; call next first.
		return resultSet.getIntNoNull(IDNdx);
	}
}
