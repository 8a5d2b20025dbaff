/*
 * Wraps a SQLJ runtime result set as a named iterator whose rows carry table identity (TBCREATOR,
 * TBNAME, TABLE_ID), index identity and statistics, and per-row column details (COL_NAME,
 * SEQUENCE, ORDER, REP_IDX_ID). Either constructor resolves every column label to a position once
 * and stores it in a private field. Each accessor then reads the current row by that position.
 * Callers advance with the inherited next() and read columns only while the iterator sits on a
 * row. Numeric accessors use the NoNull getters, while string accessors pass SQL NULL through as
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIAITGV8CMIter5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Holdability marker read by the SQLJ runtime; true declares the cursor holdable, meaning it
	 * is meant to stay open across a commit.
	 */
	public static final boolean holdability = true;

	/**
	 * Columns are located by label, not by position, so the query may list them in any order and
	 * the order of these lookups does not matter.
	 */
	public WIAITGV8CMIter5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		// The superclass has to be built first because findColumn works against the result set it
		// stores.
		super(resultSet);
		tbcreatorIndex = this.findColumn("TBCREATOR");
		tbnameIndex = this.findColumn("TBNAME");
		tableIdIndex = this.findColumn("TABLE_ID");
		creatorIndex = this.findColumn("CREATOR");
		nameIndex = this.findColumn("NAME");
		typeIndex = this.findColumn("TYPE");
		existingIxTypeIndex = this.findColumn("EXISTING_IX_TYPE");
		weightIndex = this.findColumn("WEIGHT");
		viNleafIndex = this.findColumn("VI_NLEAF");
		viNlevelsIndex = this.findColumn("VI_NLEVELS");
		viPgsizeIndex = this.findColumn("VI_PGSIZE");
		indexSizeIndex = this.findColumn("INDEX_SIZE");
		viFirstkeycardfIndex = this.findColumn("VI_FIRSTKEYCARDF");
		viFullkeycardfIndex = this.findColumn("VI_FULLKEYCARDF");
		fstKeycardDerivedIndex = this.findColumn("FSTKEYCARD_DERIVED");
		fulKeycardDerivedIndex = this.findColumn("FULKEYCARD_DERIVED");
		colNameIndex = this.findColumn("COL_NAME");
		indexIdIndex = this.findColumn("INDEX_ID");
		sequenceIndex = this.findColumn("SEQUENCE");
		orderIndex = this.findColumn("ORDER");
		repIdxIdIndex = this.findColumn("REP_IDX_ID");

	}

	/**
	 * Works like the one-argument constructor but forwards fetchSize and maxRows to the
	 * superclass. The column lookups are duplicated, so a column added to the query needs a lookup
	 * in both constructors.
	 */
	public WIAITGV8CMIter5(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		tbcreatorIndex = this.findColumn("TBCREATOR");
		tbnameIndex = this.findColumn("TBNAME");
		tableIdIndex = this.findColumn("TABLE_ID");
		creatorIndex = this.findColumn("CREATOR");
		nameIndex = this.findColumn("NAME");
		typeIndex = this.findColumn("TYPE");
		existingIxTypeIndex = this.findColumn("EXISTING_IX_TYPE");
		weightIndex = this.findColumn("WEIGHT");
		viNleafIndex = this.findColumn("VI_NLEAF");
		viNlevelsIndex = this.findColumn("VI_NLEVELS");
		viPgsizeIndex = this.findColumn("VI_PGSIZE");
		indexSizeIndex = this.findColumn("INDEX_SIZE");
		viFirstkeycardfIndex = this.findColumn("VI_FIRSTKEYCARDF");
		viFullkeycardfIndex = this.findColumn("VI_FULLKEYCARDF");
		fstKeycardDerivedIndex = this.findColumn("FSTKEYCARD_DERIVED");
		fulKeycardDerivedIndex = this.findColumn("FULKEYCARD_DERIVED");
		colNameIndex = this.findColumn("COL_NAME");
		indexIdIndex = this.findColumn("INDEX_ID");
		sequenceIndex = this.findColumn("SEQUENCE");
		orderIndex = this.findColumn("ORDER");
		repIdxIdIndex = this.findColumn("REP_IDX_ID");

	}

	/**
	 * getString maps SQL NULL to null, so a missing creator comes back as null rather than an
	 * exception; like every accessor here, it reads the row the iterator is positioned on.
	 */
	public java.lang.String TBCREATOR() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(tbcreatorIndex);
		return __sJT_result;
	}

	public java.lang.String TBNAME() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(tbnameIndex);
		return __sJT_result;
	}

	/**
	 * getIntNoNull returns a primitive int, which cannot hold SQL NULL, so a NULL here raises an
	 * SQLException instead of yielding 0; the query must guarantee a value.
	 */
	public int TABLE_ID() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(tableIdIndex);
		return __sJT_result;
	}

	public java.lang.String CREATOR() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(creatorIndex);
		return __sJT_result;
	}

	public java.lang.String NAME() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(nameIndex);
		return __sJT_result;
	}

	public java.lang.String TYPE() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(typeIndex);
		return __sJT_result;
	}

	public java.lang.String EXISTING_IX_TYPE() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(existingIxTypeIndex);
		return __sJT_result;
	}

	public double WEIGHT() throws java.sql.SQLException
	{
		double __sJT_result = resultSet.getDoubleNoNull(weightIndex);
		return __sJT_result;
	}

	public int VI_NLEAF() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(viNleafIndex);
		return __sJT_result;
	}

	public int VI_NLEVELS() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(viNlevelsIndex);
		return __sJT_result;
	}

	public int VI_PGSIZE() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(viPgsizeIndex);
		return __sJT_result;
	}

	public int INDEX_SIZE() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(indexSizeIndex);
		return __sJT_result;
	}

	public double VI_FIRSTKEYCARDF() throws java.sql.SQLException
	{
		double __sJT_result = resultSet.getDoubleNoNull(viFirstkeycardfIndex);
		return __sJT_result;
	}

	public double VI_FULLKEYCARDF() throws java.sql.SQLException
	{
		double __sJT_result = resultSet.getDoubleNoNull(viFullkeycardfIndex);
		return __sJT_result;
	}

	/**
	 * Returned as a string, unlike the numeric VI_FIRSTKEYCARDF; any meaning of its contents is
	 * left to the caller.
	 */
	public java.lang.String FSTKEYCARD_DERIVED() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(fstKeycardDerivedIndex);
		return __sJT_result;
	}

	public java.lang.String FULKEYCARD_DERIVED() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(fulKeycardDerivedIndex);
		return __sJT_result;
	}

	public java.lang.String COL_NAME() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(colNameIndex);
		return __sJT_result;
	}

	public int INDEX_ID() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(indexIdIndex);
		return __sJT_result;
	}

	public int SEQUENCE() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(sequenceIndex);
		return __sJT_result;
	}

	/**
	 * Read as a string; a NULL comes back as null rather than raising.
	 */
	public java.lang.String ORDER() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(orderIndex);
		return __sJT_result;
	}

	public int REP_IDX_ID() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(repIdxIdIndex);
		return __sJT_result;
	}

	/**
	 * Positions resolved once in the constructors and fixed for the iterator's life, which holds
	 * because a result set's column layout does not change from row to row.
	 */
	private int tbcreatorIndex;
	private int tbnameIndex;
	private int tableIdIndex;
	private int creatorIndex;
	private int nameIndex;
	private int typeIndex;
	private int existingIxTypeIndex;
	private int weightIndex;
	private int viNleafIndex;
	private int viNlevelsIndex;
	private int viPgsizeIndex;
	private int indexSizeIndex;
	private int viFirstkeycardfIndex;
	private int viFullkeycardfIndex;
	private int fstKeycardDerivedIndex;
	private int fulKeycardDerivedIndex;
	private int colNameIndex;
	private int indexIdIndex;
	private int sequenceIndex;
	private int orderIndex;
	private int repIdxIdIndex;
}
