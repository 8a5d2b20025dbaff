/*
 * Named iterator over one integer column, STMT_TEXT_ID. Both constructors look up its position by
 * name right after the superclass binds the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter10 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter10(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	public WCCV11Iter10(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	/* get column value */
	public int STMT_TEXT_ID() throws java.sql.SQLException
	{
		// Reads the current row; a NULL here fails rather than coming back as zero.
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int stmtTextIdIndex;
}
