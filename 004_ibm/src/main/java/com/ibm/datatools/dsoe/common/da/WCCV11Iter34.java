/*
 * Reads one non-null int column, MEMBER_COUNT, from each row of a SQLJ result set. Its index is
 * found by name in a field initializer that runs right after either constructor's super call.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter34 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter34(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);

	}

	public WCCV11Iter34(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);

	}

	public int MEMBER_COUNT() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(MEMBER_COUNTNdx);
	}

	public static final boolean holdability = true;
	private int MEMBER_COUNTNdx = findColumn("MEMBER_COUNT");

}
