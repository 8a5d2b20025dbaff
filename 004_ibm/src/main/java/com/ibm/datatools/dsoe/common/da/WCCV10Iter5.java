/*
 * Reads only STMT_TEXT_ID as a non-null int. Its index is found by a field initializer once super
 * has stored the result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter5 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter5 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
	}
	public WCCV10Iter5 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	public int STMT_TEXT_ID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(stmtTextIdIndex); }

	private int stmtTextIdIndex = findColumn("STMT_TEXT_ID");

	/**
	 * Marks the iterator holdable, so its cursor is not closed by a commit.
	 */
	public static final boolean holdability = 
	true;
}
