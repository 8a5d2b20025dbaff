/*
 * Named SQLJ iterator returning a BEGINTS and an ENDTS timestamp for each row, with both column
 * positions found by name in either constructor and then used directly by the accessors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter188 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int ENDTSNdx;

	private int BEGINTSNdx;

	public WCCV9Iter188(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		BEGINTSNdx = findColumn("BEGINTS");

		ENDTSNdx = findColumn("ENDTS");
	}

	public WCCV9Iter188(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		BEGINTSNdx = findColumn("BEGINTS");

		ENDTSNdx = findColumn("ENDTS");
	}

	/**
	 * Reads BEGINTS as a java.sql.Timestamp from the current row.
	 */
	public Timestamp BEGINTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(BEGINTSNdx);
	}

	public Timestamp ENDTS() throws java.sql.SQLException {
		return resultSet.getTimestamp(ENDTSNdx);
	}
}
