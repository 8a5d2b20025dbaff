/*
 * Named SQLJ iterator over a 27-column result: 14 columns read as String, 10 as int and 3 as
 * double. Each row mixes table values (TBCREATOR, TBNAME, TABLE_ID), index values and statistics,
 * and per-column values (COL_NAME, COL_NO, SEQUENCE, ORDER). Column names are resolved to
 * positions once at construction. Every accessor then reads one position from the current row and
 * never moves the cursor, so next() must return true before any accessor is called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class	WIAITGIter5 extends ResultSetIterImpl implements NamedIterator
{
	/**
      * Static variables
      **/
   public static final boolean holdability = true;


	/**
	 * These positions are set once per constructor and are never changed afterwards; each accessor
	 * reads exactly one of them.
	 */
	private int	TBCREATORNdx;
	private int	TBNAMENdx;
	private int	TABLE_IDNdx;
	private int	CREATORNdx;
	private int	NAMENdx;
	private int	TYPENdx;
	private int	EXISTING_IX_TYPENdx;
	private int	WEIGHTNdx;
	private int	VI_NLEAFNdx;
	private int	VI_NLEVELSNdx;
	private int	VI_PGSIZENdx;
	private int	VI_UNIQUE_RULENdx;
	private int	INDEX_SIZENdx;
	private int	VI_FIRSTKEYCARDFNdx;
	private int	VI_FULLKEYCARDFNdx;
	private int	VI_CLUSTERINGNdx;
	private int	FSTKEYCARD_DERIVEDNdx;
	private int	FULKEYCARD_DERIVEDNdx;
	private int	COL_NAMENdx;
	private int	COL_NONdx;
	private int	NULLABLENdx;
	private int	INDEX_IDNdx;
	private int	SEQUENCENdx;
	private int	ORDERNdx;
	private int	REP_IDX_IDNdx;
	private int	LOST_REASONNdx;
	private int	PROPERTIESNdx;

	public WIAITGIter5(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		// The lookups follow the field order, but order has no effect because each lookup is
		// independent. What matters is that both constructors list the same 27 names, so a column
		// added to one must also be added to the other.
		TBCREATORNdx = findColumn("TBCREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TABLE_IDNdx = findColumn("TABLE_ID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		TYPENdx = findColumn("TYPE");
		EXISTING_IX_TYPENdx = findColumn("EXISTING_IX_TYPE");
		WEIGHTNdx = findColumn("WEIGHT");
		VI_NLEAFNdx = findColumn("VI_NLEAF");
		VI_NLEVELSNdx = findColumn("VI_NLEVELS");
		VI_PGSIZENdx = findColumn("VI_PGSIZE");
		VI_UNIQUE_RULENdx = findColumn("VI_UNIQUE_RULE");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
		VI_FIRSTKEYCARDFNdx = findColumn("VI_FIRSTKEYCARDF");
		VI_FULLKEYCARDFNdx = findColumn("VI_FULLKEYCARDF");
		VI_CLUSTERINGNdx = findColumn("VI_CLUSTERING");
		FSTKEYCARD_DERIVEDNdx = findColumn("FSTKEYCARD_DERIVED");
		FULKEYCARD_DERIVEDNdx = findColumn("FULKEYCARD_DERIVED");
		COL_NAMENdx = findColumn("COL_NAME");
		COL_NONdx = findColumn("COL_NO");
		NULLABLENdx = findColumn("NULLABLE");
		INDEX_IDNdx = findColumn("INDEX_ID");
		SEQUENCENdx = findColumn("SEQUENCE");
		// ORDER is an SQL reserved word, so it only reaches the result set under this name if the
		// query quotes or aliases it; findColumn just matches the label text.
		ORDERNdx = findColumn("ORDER");
		REP_IDX_IDNdx = findColumn("REP_IDX_ID");
		LOST_REASONNdx = findColumn("LOST_REASON");
		PROPERTIESNdx = findColumn("PROPERTIES");
	}

	/**
	 * fetchSize and maxRows go only to the superclass; the 27 lookups repeat those of the
	 * single-argument constructor.
	 */
	public WIAITGIter5(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		TBCREATORNdx = findColumn("TBCREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TABLE_IDNdx = findColumn("TABLE_ID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		TYPENdx = findColumn("TYPE");
		EXISTING_IX_TYPENdx = findColumn("EXISTING_IX_TYPE");
		WEIGHTNdx = findColumn("WEIGHT");
		VI_NLEAFNdx = findColumn("VI_NLEAF");
		VI_NLEVELSNdx = findColumn("VI_NLEVELS");
		VI_PGSIZENdx = findColumn("VI_PGSIZE");
		VI_UNIQUE_RULENdx = findColumn("VI_UNIQUE_RULE");
		INDEX_SIZENdx = findColumn("INDEX_SIZE");
		VI_FIRSTKEYCARDFNdx = findColumn("VI_FIRSTKEYCARDF");
		VI_FULLKEYCARDFNdx = findColumn("VI_FULLKEYCARDF");
		VI_CLUSTERINGNdx = findColumn("VI_CLUSTERING");
		FSTKEYCARD_DERIVEDNdx = findColumn("FSTKEYCARD_DERIVED");
		FULKEYCARD_DERIVEDNdx = findColumn("FULKEYCARD_DERIVED");
		COL_NAMENdx = findColumn("COL_NAME");
		COL_NONdx = findColumn("COL_NO");
		NULLABLENdx = findColumn("NULLABLE");
		INDEX_IDNdx = findColumn("INDEX_ID");
		SEQUENCENdx = findColumn("SEQUENCE");
		ORDERNdx = findColumn("ORDER");
		REP_IDX_IDNdx = findColumn("REP_IDX_ID");
		LOST_REASONNdx = findColumn("LOST_REASON");
		PROPERTIESNdx = findColumn("PROPERTIES");
	}

				

	public String TBCREATOR()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(TBCREATORNdx);

		return (_res);
		}

	public String TBNAME()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(TBNAMENdx);

		return (_res);
		}

	public int TABLE_ID()
		throws
		SQLException
		{

		int _res;

		// TABLE_ID is read through getIntNoNull, so a NULL in this column ends the read with an
		// SQLException instead of a silent 0. The same holds for every int accessor below.
		_res = (int)resultSet.getIntNoNull(TABLE_IDNdx);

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

	public String NAME()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(NAMENdx);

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

	public String EXISTING_IX_TYPE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(EXISTING_IX_TYPENdx);

		return (_res);
		}

	public double WEIGHT()
		throws
		SQLException
		{

		double _res;

		// WEIGHT and the two VI_*KEYCARDF values are the only doubles here; a NULL in any of them
		// raises an exception rather than reading as 0.0.
		_res = (double)resultSet.getDoubleNoNull(WEIGHTNdx);

		return (_res);
		}

	public int VI_NLEAF()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(VI_NLEAFNdx);

		return (_res);
		}

	public int VI_NLEVELS()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(VI_NLEVELSNdx);

		return (_res);
		}

	public int VI_PGSIZE()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(VI_PGSIZENdx);

		return (_res);
		}

	public String VI_UNIQUE_RULE()
		throws
		SQLException
		{

		String _res;

		// VI_UNIQUE_RULE is read as a string, so a NULL arrives as null; callers that compare it
		// should test for null first.
		_res = (String) resultSet.getString(VI_UNIQUE_RULENdx);

		return (_res);
		}

	public int INDEX_SIZE()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(INDEX_SIZENdx);

		return (_res);
		}

	public double VI_FIRSTKEYCARDF()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(VI_FIRSTKEYCARDFNdx);

		return (_res);
		}

	public double VI_FULLKEYCARDF()
		throws
		SQLException
		{

		double _res;

		_res = (double)resultSet.getDoubleNoNull(VI_FULLKEYCARDFNdx);

		return (_res);
		}

	public int VI_CLUSTERING()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(VI_CLUSTERINGNdx);

		return (_res);
		}

	public String FSTKEYCARD_DERIVED()
		throws
		SQLException
		{

		String _res;

		// FSTKEYCARD_DERIVED and FULKEYCARD_DERIVED are read as strings, while the cardinalities
		// VI_FIRSTKEYCARDF and VI_FULLKEYCARDF beside them are read as doubles. Keep each
		// accessor's getter matched to its column's type.
		_res = (String) resultSet.getString(FSTKEYCARD_DERIVEDNdx);

		return (_res);
		}

	public String FULKEYCARD_DERIVED()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(FULKEYCARD_DERIVEDNdx);

		return (_res);
		}

	public String COL_NAME()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(COL_NAMENdx);

		return (_res);
		}

	public int COL_NO()
		throws
		SQLException
		{

		int _res;

		// COL_NO, INDEX_ID, SEQUENCE and REP_IDX_ID all use the NoNull int getter. For example, a
		// row where REP_IDX_ID is NULL cannot be read through REP_IDX_ID() at all.
		_res = (int)resultSet.getIntNoNull(COL_NONdx);

		return (_res);
		}

	public String NULLABLE()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(NULLABLENdx);

		return (_res);
		}

	public int INDEX_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(INDEX_IDNdx);

		return (_res);
		}

	public int SEQUENCE()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(SEQUENCENdx);

		return (_res);
		}

	public String ORDER()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(ORDERNdx);

		return (_res);
		}

	public int REP_IDX_ID()
		throws
		SQLException
		{

		int _res;

		_res = (int)resultSet.getIntNoNull(REP_IDX_IDNdx);

		return (_res);
		}

	public String LOST_REASON()
		throws
		SQLException
		{

		String _res;

		// LOST_REASON and PROPERTIES are strings and come back as null for rows where the database
		// holds NULL.
		_res = (String) resultSet.getString(LOST_REASONNdx);

		return (_res);
		}

	public String PROPERTIES()
		throws
		SQLException
		{

		String _res;

		_res = (String) resultSet.getString(PROPERTIESNdx);

		return (_res);
		}

}
