/*
 * Named iterator with only a BATCH_ID column, whose position is resolved once at construction;
 * BATCH_ID() returns it from the current row as a primitive int through the non-null read.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1015 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int BATCH_IDNdx;

	public WCCIterCommon1015(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		BATCH_IDNdx = findColumn("BATCH_ID");
	}

	public WCCIterCommon1015(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		BATCH_IDNdx = findColumn("BATCH_ID");
	}

	public int BATCH_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(BATCH_IDNdx);
	}
}
