/*
 * Named SQLJ iterator over eight columns: PHASE read as a string, SQL_BENEFIT_THRESH read as a
 * double, and the other six read as int. Both constructors resolve all eight names to positions
 * before any row is read. Each accessor then reads one stored position from the current row, so
 * the caller moves with next() first.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter8 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	/**
	 * These hold the result-set position of each column; they are set once per constructor and
	 * never changed afterwards.
	 */
	private int	PHASENdx;
	private int	INDEX_SPACENdx;
	private int	MAX_IDX_PER_TABLENdx;
	private int	QW_POLICYNdx;
	private int	SQL_BENEFIT_THRESHNdx;
	private int	GENERATION_POLICYNdx;
	private int	HIGH_SIGNIF_THRESHNdx;
	private int	MED_SIGNIF_THRESHNdx;

	public WIAITGIter8(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		PHASENdx = findColumn("PHASE");
		INDEX_SPACENdx = findColumn("INDEX_SPACE");
		MAX_IDX_PER_TABLENdx = findColumn("MAX_IDX_PER_TABLE");
		QW_POLICYNdx = findColumn("QW_POLICY");
		// Both constructors must list the same names; a column that the query omits makes
		// findColumn fail here with an SQLException.
		SQL_BENEFIT_THRESHNdx = findColumn("SQL_BENEFIT_THRESH");
		GENERATION_POLICYNdx = findColumn("GENERATION_POLICY");
		HIGH_SIGNIF_THRESHNdx = findColumn("HIGH_SIGNIF_THRESH");
		MED_SIGNIF_THRESHNdx = findColumn("MED_SIGNIF_THRESH");
	}

	public WIAITGIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		PHASENdx = findColumn("PHASE");
		INDEX_SPACENdx = findColumn("INDEX_SPACE");
		MAX_IDX_PER_TABLENdx = findColumn("MAX_IDX_PER_TABLE");
		QW_POLICYNdx = findColumn("QW_POLICY");
		SQL_BENEFIT_THRESHNdx = findColumn("SQL_BENEFIT_THRESH");
		GENERATION_POLICYNdx = findColumn("GENERATION_POLICY");
		HIGH_SIGNIF_THRESHNdx = findColumn("HIGH_SIGNIF_THRESH");
		MED_SIGNIF_THRESHNdx = findColumn("MED_SIGNIF_THRESH");
	}

				

	public String PHASE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(PHASENdx);

		return (_res);
		}

	public int INDEX_SPACE()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(INDEX_SPACENdx);

		return (_res);
		}

	public int MAX_IDX_PER_TABLE()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(MAX_IDX_PER_TABLENdx);

		return (_res);
		}

	public int QW_POLICY()
		throws
		SQLException
		{

		int _res;

		// QW_POLICY and GENERATION_POLICY are read as ints with the NoNull getter, so a NULL in
		// either raises an SQLException rather than reading as 0.
		_res = (int)resultSet.getIntNoNull(QW_POLICYNdx);

		return (_res);
		}

	public double SQL_BENEFIT_THRESH()
		throws
		SQLException
		{

		double _res;

		// SQL_BENEFIT_THRESH is the only threshold read as a double; HIGH_SIGNIF_THRESH and
		// MED_SIGNIF_THRESH below are read as ints.
		_res = (double)resultSet.getDoubleNoNull(SQL_BENEFIT_THRESHNdx);

		return (_res);
		}

	public int GENERATION_POLICY()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(GENERATION_POLICYNdx);

		return (_res);
		}

	public int HIGH_SIGNIF_THRESH()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(HIGH_SIGNIF_THRESHNdx);

		return (_res);
		}

	public int MED_SIGNIF_THRESH()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(MED_SIGNIF_THRESHNdx);

		return (_res);
		}

}
