/*
 * Exposes the CREATEDTS timestamp column of a query result through a named iterator, matching the
 * column chosen by the first statement in WIACATSQLs. The column is located by name at
 * construction and read by position afterwards.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("unchecked")
class WIACATIter0 extends ResultSetIterImpl implements NamedIterator {
	//sqlj.runtime.NamedIterator
	public static final boolean holdability = true;
	/**
	 * Position of CREATEDTS, resolved once in either constructor.
	 */
	private int CREATEDTSNdx;

	public WIACATIter0(RTResultSet results) throws SQLException {
		super(results);
		CREATEDTSNdx = findColumn("CREATEDTS");
	}

	public WIACATIter0(RTResultSet results, int fetchSize, int maxRows) throws SQLException {
		super(results, fetchSize, maxRows);
		CREATEDTSNdx = findColumn("CREATEDTS");
	}

	public Timestamp CREATEDTS()
			throws SQLException {
		// Unlike the NoNull primitive reads, this yields an object, so an SQL NULL comes back as
		// null.
		return resultSet.getTimestamp(CREATEDTSNdx);
	}
}
