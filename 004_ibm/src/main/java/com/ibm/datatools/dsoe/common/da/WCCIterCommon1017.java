/*
 * Named iterator over DETAIL and TASKID columns, with both positions resolved at construction.
 * DETAIL is read as a Blob and TASKID as a String, so a SQL NULL in either returns null instead of
 * throwing.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1017 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int TASKIDNdx;

	private int DETAILNdx;

	public WCCIterCommon1017(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		DETAILNdx = findColumn("DETAIL");
		TASKIDNdx = findColumn("TASKID");
	}

	public WCCIterCommon1017(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		DETAILNdx = findColumn("DETAIL");
		TASKIDNdx = findColumn("TASKID");
	}

	public java.sql.Blob DETAIL() throws java.sql.SQLException {
		return resultSet.getBlob(DETAILNdx);
	}

	/**
	 * TASKID is read as a String here, unlike the int reads of the same column name in the sibling
	 * iterators.
	 */
	public String TASKID() throws java.sql.SQLException {
		return resultSet.getString(TASKIDNdx);
	}
}
