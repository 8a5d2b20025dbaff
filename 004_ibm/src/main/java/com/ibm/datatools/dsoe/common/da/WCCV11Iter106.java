/*
 * Named iterator over the integer column SEQNO. The lookup by name happens once at construction,
 * and the accessor reads each current row by the cached index.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter106 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter106(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		seqNoIndex = findColumn("SEQNO");
	}

	public WCCV11Iter106(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		seqNoIndex = findColumn("SEQNO");
	}

	/* get column value */
	public int SEQNO() throws java.sql.SQLException
	{
		// SEQNO must be non-null in every row read; getIntNoNull raises an exception on SQL NULL.
		return resultSet.getIntNoNull(seqNoIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int seqNoIndex;
}
