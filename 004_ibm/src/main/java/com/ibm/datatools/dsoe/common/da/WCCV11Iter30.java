/*
 * Maps eleven named columns of a SQLJ result set to typed getters: five strings, three floats, two
 * ints and one timestamp. The float and int getters use the runtime's NoNull reads, so a SQL NULL
 * in those six columns raises an error instead of reading as zero. The string and timestamp
 * getters return null for it instead.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter30 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter30(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		// Java sets NAMENdx from its field initializer as soon as super returns, so only the other
		// ten columns are looked up here.
		super(resultSet);

		CREATORNdx = findColumn("CREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TBCREATORNdx = findColumn("TBCREATOR");
		FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		NLEAFNdx = findColumn("NLEAF");
		NLEVELSNdx = findColumn("NLEVELS");
		COLNAMENdx = findColumn("COLNAME");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	public WCCV11Iter30(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		// The fetchSize and maxRows overload repeats the same ten lookups, so the two lists must
		// change together.
		super(resultSet, fetchSize, maxRows);

		CREATORNdx = findColumn("CREATOR");
		TBNAMENdx = findColumn("TBNAME");
		TBCREATORNdx = findColumn("TBCREATOR");
		FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
		FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
		CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
		NLEAFNdx = findColumn("NLEAF");
		NLEVELSNdx = findColumn("NLEVELS");
		COLNAMENdx = findColumn("COLNAME");
		STATSTIMENdx = findColumn("STATSTIME");
	}

	public java.lang.String NAME() throws java.sql.SQLException
	{
		return resultSet.getString(NAMENdx);
	}

	public java.lang.String CREATOR() throws java.sql.SQLException
	{
		return resultSet.getString(CREATORNdx);
	}

	public java.lang.String TBNAME() throws java.sql.SQLException
	{
		return resultSet.getString(TBNAMENdx);
	}

	public java.lang.String TBCREATOR() throws java.sql.SQLException
	{
		return resultSet.getString(TBCREATORNdx);
	}

	/**
	 * FIRSTKEYCARDF, FULLKEYCARDF and CLUSTERRATIOF all read as primitive floats through the index
	 * cached at construction. Because they are primitives, a missing value cannot come back as
	 * null.
	 */
	public float FIRSTKEYCARDF() throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull(FIRSTKEYCARDFNdx);
	}

	public float FULLKEYCARDF() throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull(FULLKEYCARDFNdx);
	}

	public float CLUSTERRATIOF() throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull(CLUSTERRATIOFNdx);
	}

	public int NLEAF() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(NLEAFNdx);
	}

	public int NLEVELS() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(NLEVELSNdx);
	}

	public java.lang.String COLNAME() throws java.sql.SQLException
	{
		return resultSet.getString(COLNAMENdx);
	}

	/**
	 * STATSTIME comes back as a java.sql.Timestamp, or as null when the column is SQL NULL.
	 */
	public java.sql.Timestamp STATSTIME() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(STATSTIMENdx);
	}

	/**
	 * Declares the iterator holdable, so its cursor is meant to stay open across commits.
	 */
	public static final boolean holdability = true;
	private int NAMENdx = findColumn("NAME");
	private int CREATORNdx;
	private int TBNAMENdx;
	private int TBCREATORNdx;
	private int FIRSTKEYCARDFNdx;
	private int FULLKEYCARDFNdx;
	private int CLUSTERRATIOFNdx;
	private int NLEAFNdx;
	private int NLEVELSNdx;
	private int COLNAMENdx;
	private int STATSTIMENdx;

}
