package com.ibm.datatools.dsoe.common.da;

/**
 * One pair of package collections a DB2 for z/OS access plan comparison compares (the source
 * collection's packages against those of the target collection), as the comparison's properties
 * list them (PlanComparisonConstants.PLAN_COMPARISON_ENTRY_LIST), with the packages it is narrowed
 * to: their names compared by an operator of PlanComparisonConstants (OPERATION_LIKE ...) with the
 * filter; both null when all packages of the collections are compared.
 */
public class PlanComparisonEntryForzOS
{
	private final String sourceCollection;

	private final String targetCollection;

	private final String operator;

	private final String packageFilter;

	public PlanComparisonEntryForzOS(String sourceCollection, String targetCollection, String operator, String packageFilter)
	{
		this.sourceCollection = sourceCollection;
		this.targetCollection = targetCollection;
		this.operator = operator;
		this.packageFilter = packageFilter;
	}
}
