/*
 * Reads only an AUTHID string per row. The field initializer looks up the column index once, right
 * after the superclass has taken the result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter46 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter46 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
	}
	public WCCV10Iter46 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	public String AUTHID() throws java.sql.SQLException { return 
	resultSet.getString(authidIndex); }

	private int authidIndex = findColumn("AUTHID");

	/**
	 * Marks the iterator holdable, keeping its cursor open across commits.
	 */
	public static final boolean holdability = 
	true;
}
