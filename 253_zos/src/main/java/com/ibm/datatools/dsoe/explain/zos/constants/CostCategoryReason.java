/*
 * Maps cost category reason phrases to six shared constants by comparing the trimmed input against
 * each full phrase. The comparison is exact, so case and inner spacing must match: "HOST
 * VARIABLES" with two spaces is not recognized. Null returns null.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for cost category reason
 * 
 */
public class CostCategoryReason extends ExplainDataType
{
	public static final CostCategoryReason HAVING_CLAUSE = new CostCategoryReason("HAVING CLAUSE");
	public static final CostCategoryReason HOST_VARIABLES = new CostCategoryReason("HOST VARIABLES");
	public static final CostCategoryReason REFERENTIAL_CONSTRAINTS = new CostCategoryReason(
			"REFERENTIAL CONSTRAINTS");
	public static final CostCategoryReason TABLE_CARDINALITY = new CostCategoryReason(
			"TABLE CARDINALITY");
	public static final CostCategoryReason TRIGGERS = new CostCategoryReason("TRIGGERS");
	public static final CostCategoryReason UDF = new CostCategoryReason("UDF");

	private CostCategoryReason(String type)
	{
		super(type);
	}

	public static CostCategoryReason getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;

		if (typeDesc.trim().equals("HAVING CLAUSE"))
			return HAVING_CLAUSE;
		if (typeDesc.trim().equals("HOST VARIABLES"))
			return HOST_VARIABLES;
		if (typeDesc.trim().equals("REFERENTIAL CONSTRAINTS"))
			return REFERENTIAL_CONSTRAINTS;
		if (typeDesc.trim().equals("TABLE CARDINALITY"))
			return TABLE_CARDINALITY;
		if (typeDesc.trim().equals("TRIGGERS"))
			return TRIGGERS;
		if (typeDesc.trim().equals("UDF"))
			return UDF;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(CostCategoryReason.class.getName(),
					"CostCategoryReason.getType()", "warning!!! new type:" + typeDesc);

		// Unlike the other getType fallbacks here, this one trims before wrapping, so an unknown "
		// INDEXES " prints as "INDEXES". The trace message still shows the raw input.
		return new CostCategoryReason(typeDesc.trim());
	}
}
