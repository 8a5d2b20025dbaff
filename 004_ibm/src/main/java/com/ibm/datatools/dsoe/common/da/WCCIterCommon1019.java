/*
 * Named iterator that pairs a SEQNO int with a DETAIL Blob in each row, with both positions
 * resolved once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1019 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int SEQNONdx;

	private int DETAILNdx;

	public WCCIterCommon1019(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		SEQNONdx = findColumn("SEQNO");
		DETAILNdx = findColumn("DETAIL");
	}

	public WCCIterCommon1019(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		SEQNONdx = findColumn("SEQNO");
		DETAILNdx = findColumn("DETAIL");
	}

	public int SEQNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SEQNONdx);
	}

	/**
	 * Returns the Blob for the current row, or null when the column is SQL NULL; its bytes are
	 * read through the Blob's own methods.
	 */
	public java.sql.Blob DETAIL() throws java.sql.SQLException {
		return resultSet.getBlob(DETAILNdx);
	}
}
