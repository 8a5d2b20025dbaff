/*
 * Named SQLJ iterator over fourteen columns per row: six counts and identifiers read as int, six
 * costs and times read as double, and SQL_SCHEMA and TYPE read as strings. Both constructors map
 * every column name to its position through findColumn before any row is read, and keep the
 * results in the ...Ndx fields. Each accessor reads one stored position from the current row and
 * never moves the cursor, so next() must return true before any accessor is called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter4 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	/**
	 * Column positions are fixed once in the constructor; because columns are found by name, the
	 * query may list them in any order.
	 */
	private int	FREQUENCYNdx;
	private int	ACT_COSTNdx;
	private int	ELAPSED_TIMENdx;
	private int	ORIGINAL_COSTNdx;
	private int	EST_COST_1Ndx;
	private int	ORIGINAL_CPU_COSTNdx;
	private int	EST_CPU_COST_1Ndx;
	private int	SQL_SCHEMANdx;
	private int	STMT_IDNdx;
	private int	TABLE_IDNdx;
	private int	WINNER_INDEX_IDNdx;
	private int	ORIGINAL_INDEX_IDNdx;
	private int	TYPENdx;
	private int	WORKLOAD_IDNdx;

	public WIAITGIter4(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// These names must match the selected column names; a name the result set lacks fails here
		// with an SQLException, before the iterator is used.
		FREQUENCYNdx = findColumn("FREQUENCY");
		ACT_COSTNdx = findColumn("ACT_COST");
		ELAPSED_TIMENdx = findColumn("ELAPSED_TIME");
		ORIGINAL_COSTNdx = findColumn("ORIGINAL_COST");
		EST_COST_1Ndx = findColumn("EST_COST_1");
		ORIGINAL_CPU_COSTNdx = findColumn("ORIGINAL_CPU_COST");
		EST_CPU_COST_1Ndx = findColumn("EST_CPU_COST_1");
		SQL_SCHEMANdx = findColumn("SQL_SCHEMA");
		STMT_IDNdx = findColumn("STMT_ID");
		TABLE_IDNdx = findColumn("TABLE_ID");
		WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
		ORIGINAL_INDEX_IDNdx = findColumn("ORIGINAL_INDEX_ID");
		TYPENdx = findColumn("TYPE");
		WORKLOAD_IDNdx = findColumn("WORKLOAD_ID");
	}

	/**
	 * fetchSize and maxRows are passed to the superclass untouched; the column lookups are
	 * identical to those in the other constructor.
	 */
	public WIAITGIter4(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		FREQUENCYNdx = findColumn("FREQUENCY");
		ACT_COSTNdx = findColumn("ACT_COST");
		ELAPSED_TIMENdx = findColumn("ELAPSED_TIME");
		ORIGINAL_COSTNdx = findColumn("ORIGINAL_COST");
		EST_COST_1Ndx = findColumn("EST_COST_1");
		ORIGINAL_CPU_COSTNdx = findColumn("ORIGINAL_CPU_COST");
		EST_CPU_COST_1Ndx = findColumn("EST_CPU_COST_1");
		SQL_SCHEMANdx = findColumn("SQL_SCHEMA");
		STMT_IDNdx = findColumn("STMT_ID");
		TABLE_IDNdx = findColumn("TABLE_ID");
		WINNER_INDEX_IDNdx = findColumn("WINNER_INDEX_ID");
		ORIGINAL_INDEX_IDNdx = findColumn("ORIGINAL_INDEX_ID");
		TYPENdx = findColumn("TYPE");
		WORKLOAD_IDNdx = findColumn("WORKLOAD_ID");
	}

				

	public int FREQUENCY()
		throws
		SQLException
		{

		int _res;

		// The NoNull getter is used because an int cannot hold SQL NULL; under the SQLJ runtime, a
		// NULL in FREQUENCY raises an SQLException here rather than coming back as 0.
		_res = (int)resultSet.getIntNoNull(FREQUENCYNdx);

		return (_res);
		}

	public double ACT_COST()
		throws
		SQLException
		{

		double _res;

		// The same rule holds for doubles: a NULL cost raises an exception instead of reading as
		// 0.0.
		_res = (double)resultSet.getDoubleNoNull(ACT_COSTNdx);

		return (_res);
		}

	public double ELAPSED_TIME()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(ELAPSED_TIMENdx);

		return (_res);
		}

	public double ORIGINAL_COST()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(ORIGINAL_COSTNdx);

		return (_res);
		}

	public double EST_COST_1()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(EST_COST_1Ndx);

		return (_res);
		}

	public double ORIGINAL_CPU_COST()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(ORIGINAL_CPU_COSTNdx);

		return (_res);
		}

	public double EST_CPU_COST_1()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(EST_CPU_COST_1Ndx);

		return (_res);
		}

	public String SQL_SCHEMA()
		throws
		SQLException
		{

		String _res;

		// Strings can carry SQL NULL, so getString passes a NULL through as null, and callers must
		// check for it.
		_res = (String) resultSet.getString(SQL_SCHEMANdx);

		return (_res);
		}

	public int STMT_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(STMT_IDNdx);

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

	public int WINNER_INDEX_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(WINNER_INDEX_IDNdx);

		return (_res);
		}

	public int ORIGINAL_INDEX_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(ORIGINAL_INDEX_IDNdx);

		return (_res);
		}

	public String TYPE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(TYPENdx);

		return (_res);
		}

	public int WORKLOAD_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(WORKLOAD_IDNdx);

		return (_res);
		}

}
