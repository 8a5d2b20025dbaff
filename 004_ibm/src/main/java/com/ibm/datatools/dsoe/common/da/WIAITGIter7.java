/*
 * Named SQLJ iterator over two string columns, CREATOR and NAME. Both positions are looked up by
 * name in the constructor, and the accessors read them from the current row after next() has moved
 * onto it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter7 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	private int	CREATORNdx;
	private int	NAMENdx;

	public WIAITGIter7(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

	public WIAITGIter7(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
	}

				

	public String CREATOR()
		throws
		SQLException
		{

		String _res;

		// Both values come through getString, so an SQL NULL is returned as null.
		_res = (String) resultSet.getString(CREATORNdx);

		return (_res);
		}

	public String NAME()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(NAMENdx);

		return (_res);
		}

}
