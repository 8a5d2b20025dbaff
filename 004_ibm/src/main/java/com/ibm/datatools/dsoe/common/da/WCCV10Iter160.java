/*
 * Named iterator with one column, STMT_TEXT_ID, whose position is found once at construction;
 * STMT_TEXT_ID() returns the current row's value as a primitive int via the no-null getter, so
 * NULL is not a usable result.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter160 extends sqlj.runtime.ref.ResultSetIterImpl implements
sqlj.runtime.NamedIterator
{
  public static final boolean holdability = true;
	public WCCV10Iter160 (sqlj.runtime.profile.RTResultSet resultSet)
	throws java.sql.SQLException
	{
		super (resultSet);
		STMT_TEXT_IDNdx = findColumn ("STMT_TEXT_ID");
	}
	public WCCV10Iter160 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
	throws java.sql.SQLException
	{
		super (resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn ("STMT_TEXT_ID");
	}

	private int STMT_TEXT_IDNdx;
	public int STMT_TEXT_ID () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STMT_TEXT_IDNdx);
	}

}
