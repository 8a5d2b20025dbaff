/*
 * Named SQLJ iterator that returns a BEGINTS and ENDTS timestamp pair for each row; either value
 * can be null where the column is SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter188 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter188(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		endtsIndex = findColumn("ENDTS");
	}

	public WCCV8Iter188(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		endtsIndex = findColumn("ENDTS");
	}

	public java.sql.Timestamp BEGINTS()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(begintsIndex);
	}

	public java.sql.Timestamp ENDTS()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(endtsIndex);
	}

	/**
	 * Set by the initializer after super returns and before the constructor body assigns
	 * endtsIndex, so BEGINTS is resolved first.
	 */
	private int begintsIndex = findColumn("BEGINTS");

	private int endtsIndex;

}
