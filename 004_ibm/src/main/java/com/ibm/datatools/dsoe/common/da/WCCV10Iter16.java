/*
 * Reads two columns from each row: NEW_QUERY_COUNT comes back as a primitive int through the
 * no-null getter, and LAST_CAPTURE_TS as a Timestamp. Both positions are resolved once in
 * whichever constructor is used.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter16 extends sqlj.runtime.ref.ResultSetIterImpl implements
sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
	public WCCV10Iter16 (sqlj.runtime.profile.RTResultSet resultSet)
	throws java.sql.SQLException
	{
		super (resultSet);
		NEW_QUERY_COUNTNdx = findColumn ("NEW_QUERY_COUNT");
		LAST_CAPTURE_TSNdx = findColumn ("LAST_CAPTURE_TS");
	}
	public WCCV10Iter16 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
	throws java.sql.SQLException
	{
		super (resultSet, fetchSize, maxRows);
		NEW_QUERY_COUNTNdx = findColumn ("NEW_QUERY_COUNT");
		LAST_CAPTURE_TSNdx = findColumn ("LAST_CAPTURE_TS");
	}

	private int NEW_QUERY_COUNTNdx;
	public int NEW_QUERY_COUNT () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (NEW_QUERY_COUNTNdx);
	}

	private int LAST_CAPTURE_TSNdx;
	/**
	 * Unlike the count, this accessor returns null when the column is SQL NULL, so callers must
	 * check it before using the value.
	 */
	public java.sql.Timestamp LAST_CAPTURE_TS ()
	throws java.sql.SQLException
	{
		return resultSet.getTimestamp (LAST_CAPTURE_TSNdx);
	}

}
