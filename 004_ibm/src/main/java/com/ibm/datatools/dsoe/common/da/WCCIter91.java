/*
 * A named SQLJ iterator that reads the MAX_TS and MIN_TS timestamps of the current row. Both
 * positions are resolved by name at construction, so the two getters can be called in any order
 * for the same row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter91 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int maxTsIndex;
	private int minTsIndex;

	public WCCIter91(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		maxTsIndex = findColumn("MAX_TS");
		minTsIndex = findColumn("MIN_TS");
	}

	public WCCIter91(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		maxTsIndex = findColumn("MAX_TS");
		minTsIndex = findColumn("MIN_TS");
	}

	public java.sql.Timestamp MAX_TS() throws java.sql.SQLException {
		// Returns null when the column is SQL NULL; the same holds for MIN_TS.
		return resultSet.getTimestamp(maxTsIndex);
	}

	public java.sql.Timestamp MIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(minTsIndex);
	}

}
