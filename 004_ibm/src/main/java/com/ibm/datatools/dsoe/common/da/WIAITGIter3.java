/*
 * Named SQLJ iterator over one string column, CURRENT_SQLID, whose position is looked up by name
 * in the constructor and read from the current row by the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter3 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;

	private int	CURRENT_SQLIDNdx;

	public WIAITGIter3(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
	}

	public WIAITGIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
	}

				

	public String CURRENT_SQLID()
		throws
		SQLException
		{

		String _res;

		// getString returns an SQL NULL as null, unlike the NoNull int and double getters used by
		// the other iterators.
		_res = (String) resultSet.getString(CURRENT_SQLIDNdx);

		return (_res);
		}

}
