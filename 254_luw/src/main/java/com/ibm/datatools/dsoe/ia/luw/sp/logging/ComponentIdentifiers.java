/*
 * Numeric component codes passed to Logger and Tracer, plus the names they print. Codes 1 through
 * 25 index COMPONENT_NAMES at code minus one, and GUI uses GUI_NAME instead because 99 lies past
 * the array.
 */
package com.ibm.datatools.dsoe.ia.luw.sp.logging;

public interface ComponentIdentifiers {

	public static final int INPUT_SQL = 1;
	public static final int SQL_FORMATTER = 2;
	public static final int EXPLAINER = 3;
	public static final int DATA_ACCESS = 4;
	public static final int ACCESS_PLAN_GRAPH = 5;
	public static final int SERVICE_SQL = 6;
	public static final int STATISTICS_ADVISOR = 7;
	public static final int INDEX_ANALYZER = 8;
	public static final int QUERY_REWRITER = 9;
	public static final int QUERY_ANNOTATION = 10;
	public static final int ACCESS_PLAN_ANALYZER = 11;
	public static final int VISUAL_PLAN_HINT = 12;
	public static final int RESOURCE_ESTIMATOR = 13;
	public static final int WORKlOAD_CONTROL_CENTER = 14;
	public static final int QUERY_WAREHOUSE = 15;
	public static final int AUTOMATION_CENTER = 16;
	public static final int INFRASTRUCTURE = 17;
	public static final int QUERY_REPORT = 18;
	public static final int WORKLOAD_STATISTICS_ADVISOR = 19;
	public static final int WORKLOAD_INDEX_ADVISOR = 20;
	/**
	 * No constants exist for 21, 22 or 24; their array slots hold "..." so that 23 and 25 still
	 * land on the right names.
	 */
	public static final int INDEX_ASSESSOR = 23;
	public static final int WORKLOAD_QUERY_ADVISOR = 25; 
	public static final int GUI = 99;
	
	/**
	 * Position is code minus one: INDEX_ANALYZER 8 reads element 7, "Index Advisor SP". Any new
	 * code must keep this array in step or lookups will print the wrong name or overrun it.
	 */
	public static final String [] COMPONENT_NAMES = 
			{"Input SQL","SQL Formatter","Explainer","Data Access",
					"Access Plan Graph", "Service SQL", "Statistics Advisor",
					"Index Advisor SP", "Query Rewriter", "Query Annotation",
					"Access Plan Analyzer", "Visual Plan Hint", "Resource Estimator",
					"Workload Control Center", "Query Warehouse", "Automation Center",
					"Infrastructure", "Query Report", "Workload Statistics Advisor",
					"Workload Index Advisor", "...", "...", "Index Assessor", 
					"...", "Workload Query Advisor"};

	public static final String GUI_NAME = "GUI";
			
	
	
}
