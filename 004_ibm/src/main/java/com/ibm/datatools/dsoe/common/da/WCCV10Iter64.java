/*
 * Reads the binary column DETAIL from each row of a SQLJ result set, looking up its index by name
 * once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter64 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int DETAILNdx;

	public WCCV10Iter64(RTResultSet result) throws SQLException {
		super(result);
		this.DETAILNdx = findColumn("DETAIL");
	}

	public WCCV10Iter64(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.DETAILNdx = findColumn("DETAIL");
	}

	/**
	 * Returns the driver's Blob for the current row, not its bytes.
	 */
	public Blob DETAIL() throws SQLException {
		return this.resultSet.getBlob(this.DETAILNdx);
	}

}
