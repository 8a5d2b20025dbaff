/*
 * A named SQLJ iterator that exposes a single DETAIL column as a Blob for the current row. The
 * column position is found once by name, and the caller reads the bytes through the returned Blob.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1001 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int detailIndex;

	public WCCIterCommon1001(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		detailIndex = findColumn("DETAIL");
	}

	public WCCIterCommon1001(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		detailIndex = findColumn("DETAIL");
	}

	public java.sql.Blob DETAIL() throws java.sql.SQLException {
		return resultSet.getBlob(detailIndex);
	}

}
