/*
 * Reads only WL_NAME as a String from each row. The column index is looked up in a field
 * initializer that runs once super has stored the result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter47 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter47 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
	}
	public WCCV10Iter47 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
	}
	public String WL_NAME() throws java.sql.SQLException { return 
	resultSet.getString(wlNameIndex); }

	private int wlNameIndex = findColumn("WL_NAME");

	/**
	 * Marks the iterator holdable, so commits do not close its cursor.
	 */
	public static final boolean holdability = 
	true;
}
