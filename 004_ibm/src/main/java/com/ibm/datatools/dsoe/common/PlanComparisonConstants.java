/*
 * Holds string keys for plan comparison: two scenario names, property keys for the scenario,
 * timestamp, entry list and report file, two object kinds, and five filter operations. Each
 * constant's value is exactly its own name, so text read back matches a constant through plain
 * equals.
 */
package com.ibm.datatools.dsoe.common;

public class PlanComparisonConstants
{
	public static final String SCENARIO_COMPARE_DIFFERENT_COLLECTIONS_CONTAINING_SAME_PACKAGES = "SCENARIO_COMPARE_DIFFERENT_COLLECTIONS_CONTAINING_SAME_PACKAGES";
	public static final String SCENARIO_COMPARE_DIFFERENT_VERSIONS_OF_SAME_COLLECTION = "SCENARIO_COMPARE_DIFFERENT_VERSIONS_OF_SAME_COLLECTION";
	public static final String PLAN_COMPARISON_SCENARIO="PLAN_COMPARISON_SCENARIO";
	public static final String TIMESTAMP = "TIMESTAMP";
	public static final String PLAN_COMPARISON_ENTRY_LIST="PLAN_COMPARISON_ENTRY_LIST";
  
	public static final String REPORT_FILE = "REPORT_FILE"; 

	//Some common objects
	public static final String SCHEMA = "SCHEMA";
	public static final String SQLID = "SQLID";
	//operations
	public static final String  OPERATION_NONE = "OPERATION_NONE";
	/**
	 * The operation keys pair each test with its negation, plus OPERATION_NONE.
	 */
	public static final String  OPERATION_LIKE = "OPERATION_LIKE";
	public static final String  OPERATION_NOT_LIKE = "OPERATION_NOT_LIKE";
	public static final String OPERATION_EQUALITY = "OPERATION_EQUALITY";
	public static final String OPERATION_NOT_EQUALITY="OPERATION_NOT_EQUALITY";
	
}
