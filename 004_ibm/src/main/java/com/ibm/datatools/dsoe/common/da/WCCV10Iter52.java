/*
 * Reads one SQLID string per row. The column index is found by a field initializer that runs as
 * soon as super returns.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter52 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter52 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
	}
	public WCCV10Iter52 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	public String SQLID() throws java.sql.SQLException { return 
	resultSet.getString(sqlidIndex); }

	private int sqlidIndex = findColumn("SQLID");

	/**
	 * Marks the iterator holdable, so a commit leaves its cursor open.
	 */
	public static final boolean holdability = 
	true;
}
