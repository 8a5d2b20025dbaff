/*
 * Single-column named iterator: both constructors resolve TASKID once, and TASKID() reads it from
 * the current row as a primitive int through the no-null getter, so a SQL NULL there cannot come
 * back as a value.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter157 extends sqlj.runtime.ref.ResultSetIterImpl implements
sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
	public WCCV10Iter157 (sqlj.runtime.profile.RTResultSet resultSet)
	throws java.sql.SQLException
	{
		super (resultSet);
		TASKIDNdx = findColumn ("TASKID");
	}
	public WCCV10Iter157 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
	throws java.sql.SQLException
	{
		super (resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn ("TASKID");
	}

	private int TASKIDNdx;
	public int TASKID () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (TASKIDNdx);
	}

}
