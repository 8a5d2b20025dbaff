/*
 * Wraps an SQLJ result set as a named iterator over three string columns: CURRENT_SQLID,
 * SUCCESS_PHASE and CURRENT_PHASE. Each constructor resolves the column names to positions once.
 * The accessors then read those positions from whichever row the iterator is on, so a caller
 * advances with next() before calling them.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter2 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	private int	CURRENT_SQLIDNdx;
	private int	SUCCESS_PHASENdx;
	private int	CURRENT_PHASENdx;

	public WIAITGIter2(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
		SUCCESS_PHASENdx = findColumn("SUCCESS_PHASE");
		CURRENT_PHASENdx = findColumn("CURRENT_PHASE");
	}

	/**
	 * Does the same column lookups as the single-argument form; fetchSize and maxRows are only
	 * passed through to the superclass.
	 */
	public WIAITGIter2(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
		SUCCESS_PHASENdx = findColumn("SUCCESS_PHASE");
		CURRENT_PHASENdx = findColumn("CURRENT_PHASE");
	}

				

	public String CURRENT_SQLID() throws SQLException
	{

		String _res;

		_res = (String) resultSet.getString(CURRENT_SQLIDNdx);

		return (_res);
		}

	public String SUCCESS_PHASE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(SUCCESS_PHASENdx);

		return (_res);
		}

	public String CURRENT_PHASE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(CURRENT_PHASENdx);

		return (_res);
		}

}
