/*
 * A single-column row reader: it resolves the DETAIL column's position once when built and returns
 * that column from the current row as a Blob.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter64 extends ResultSetIterImpl implements NamedIterator {

	public WCCV9Iter64(sqlj.runtime.profile.RTResultSet rtRS)
			throws java.sql.SQLException {
		super(rtRS);

		// Same lookup in both constructors; leaving it out of one would leave the index at 0.
		detailIndex = findColumn("DETAIL");
	}

	public WCCV9Iter64(sqlj.runtime.profile.RTResultSet rtRS, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(rtRS, fetchSize, maxRows);

		detailIndex = findColumn("DETAIL");
	}

	private int detailIndex;

	/**
	 * A NULL column gives a null reference, so callers check before reading bytes.
	 */
	public Blob DETAIL() throws SQLException {
		return resultSet.getBlob(detailIndex);
	}

	public static final boolean holdability = true;

}
