/*
 * Named SQLJ iterator over five columns: TABNO, TABLE_ID and ID read as int, and NAME and CREATOR
 * read as strings. The constructors resolve each name to its position once, and every accessor
 * reads its stored position from the row the iterator is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter71 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	private int	TABNONdx;
	private int	TABLE_IDNdx;
	private int	NAMENdx;
	private int	CREATORNdx;
	private int	IDNdx;

	public WIAITGIter71(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// ID is looked up first although its field is declared last; the order of these lookups
		// does not matter, since each one matches by name alone.
		IDNdx = findColumn("ID");
		TABNONdx = findColumn("TABNO");
		TABLE_IDNdx = findColumn("TABLE_ID");
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
	}

	public WIAITGIter71(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		IDNdx = findColumn("ID");
		TABNONdx = findColumn("TABNO");
		TABLE_IDNdx = findColumn("TABLE_ID");
		NAMENdx = findColumn("NAME");
		CREATORNdx = findColumn("CREATOR");
	}

				

	public int TABNO()
		throws
		SQLException
		{

		int _res;

		// The int accessors use getIntNoNull, so a NULL in TABNO, TABLE_ID or ID raises an
		// SQLException rather than returning 0.
		_res = (int)resultSet.getIntNoNull(TABNONdx);

		return (_res);
		}

	public int TABLE_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(TABLE_IDNdx);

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

	public String CREATOR()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(CREATORNdx);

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
