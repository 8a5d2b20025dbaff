/*
 * Named SQLJ iterator over a row of settings: a PHASE string, several integer limits and policies,
 * and a double benefit threshold plus two integer significance thresholds. Both constructors map
 * every label to a position once. The accessors then read the current row by those positions. Only
 * PHASE can come back null; every numeric accessor uses a NoNull getter, so a NULL in any of those
 * columns makes the call throw instead of returning zero.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIAITGV8CMIter8 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAITGV8CMIter8(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Lookup order here is free, since each field is matched by label; a label absent from the
		// query's select list is not found.
		phaseIndex = this.findColumn("PHASE");
		indexSpaceIndex = this.findColumn("INDEX_SPACE");
		maxIdxPerTableIndex = this.findColumn("MAX_IDX_PER_TABLE");
		qwPolicyIndex = this.findColumn("QW_POLICY");
		sqlBenefitThreshIndex = this.findColumn("SQL_BENEFIT_THRESH");
		generationPolicyIndex = this.findColumn("GENERATION_POLICY");
		highSignifThreshIndex = this.findColumn("HIGH_SIGNIF_THRESH");
		medSignifThreshIndex = this.findColumn("MED_SIGNIF_THRESH");

	}

	public WIAITGV8CMIter8(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		phaseIndex = this.findColumn("PHASE");
		indexSpaceIndex = this.findColumn("INDEX_SPACE");
		maxIdxPerTableIndex = this.findColumn("MAX_IDX_PER_TABLE");
		qwPolicyIndex = this.findColumn("QW_POLICY");
		sqlBenefitThreshIndex = this.findColumn("SQL_BENEFIT_THRESH");
		generationPolicyIndex = this.findColumn("GENERATION_POLICY");
		highSignifThreshIndex = this.findColumn("HIGH_SIGNIF_THRESH");
		medSignifThreshIndex = this.findColumn("MED_SIGNIF_THRESH");

	}

	public java.lang.String PHASE() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(phaseIndex);
		return __sJT_result;
	}

	/**
	 * The int accessors that follow share this rule: a primitive return cannot represent SQL NULL,
	 * so the NoNull getter raises an SQLException rather than reporting 0.
	 */
	public int INDEX_SPACE() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(indexSpaceIndex);
		return __sJT_result;
	}

	public int MAX_IDX_PER_TABLE() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(maxIdxPerTableIndex);
		return __sJT_result;
	}

	public int QW_POLICY() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(qwPolicyIndex);
		return __sJT_result;
	}

	/**
	 * The only fractional threshold in the row, read as a double with the same NULL rejection as
	 * the int columns.
	 */
	public double SQL_BENEFIT_THRESH() throws java.sql.SQLException
	{
		double __sJT_result = resultSet.getDoubleNoNull(sqlBenefitThreshIndex);
		return __sJT_result;
	}

	public int GENERATION_POLICY() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(generationPolicyIndex);
		return __sJT_result;
	}

	public int HIGH_SIGNIF_THRESH() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(highSignifThreshIndex);
		return __sJT_result;
	}

	public int MED_SIGNIF_THRESH() throws java.sql.SQLException
	{
		int __sJT_result = resultSet.getIntNoNull(medSignifThreshIndex);
		return __sJT_result;
	}

	/**
	 * Column positions filled in by whichever constructor ran; both constructors set all eight, so
	 * no accessor reads an unset position.
	 */
	private int phaseIndex;
	private int indexSpaceIndex;
	private int maxIdxPerTableIndex;
	private int qwPolicyIndex;
	private int sqlBenefitThreshIndex;
	private int generationPolicyIndex;
	private int highSignifThreshIndex;
	private int medSignifThreshIndex;
}
