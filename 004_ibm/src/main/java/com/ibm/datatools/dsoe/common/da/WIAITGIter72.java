/*
 * Named SQLJ iterator over two int columns, COL_NO and ID, each found by name at construction and
 * read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter72 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	private int	COL_NONdx;
	private int	IDNdx;

	public WIAITGIter72(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		COL_NONdx = findColumn("COL_NO");
		IDNdx = findColumn("ID");
	}

	public WIAITGIter72(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		COL_NONdx = findColumn("COL_NO");
		IDNdx = findColumn("ID");
	}

				

	public int COL_NO()
		throws
		SQLException
		{

		int _res;

		// An int cannot hold SQL NULL, so getIntNoNull raises an SQLException for a NULL COL_NO
		// instead of returning 0; ID() behaves the same way.
		_res = (int)resultSet.getIntNoNull(COL_NONdx);

		return (_res);
		}

	public int ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(IDNdx);

		return (_res);
		}

}
