/*
 * Assigns a numeric id to each component for tracing and maps ids 1 to 26 to display names through
 * COMPONENT_NAMES, whose entry for id n sits at index n - 1; the GUI id falls outside that range
 * and has its own name.
 */
package com.ibm.datatools.dsoe.wcc.luw.sp.logging;

public interface ComponentIdentifiers {
	int INPUT_SQL = 1;
	int SQL_FORMATTER = 2;
	int EXPLAINER = 3;
	int DATA_ACCESS = 4;
	int ACCESS_PLAN_GRAPH = 5;
	int SERVICE_SQL = 6;
	int STATISTICS_ADVISOR = 7;
	int INDEX_ANALYZER = 8;
	int QUERY_REWRITER = 9;
	int QUERY_ANNOTATION = 10;
	int ACCESS_PLAN_ANALYZER = 11;
	int VISUAL_PLAN_HINT = 12;
	int RESOURCE_ESTIMATOR = 13;
	int WORKlOAD_CONTROL_CENTER = 14; // WCC
	int QUERY_WAREHOUSE = 15;
	int AUTOMATION_CENTER = 16;
	int INFRASTRUCTURE = 17;
	int QUERY_REPORT = 18;
	int WORKLOAD_STATISTICS_ADVISOR = 19;
	int WORKLOAD_INDEX_ADVISOR = 20;
	
	/**
	 * Ids 21, 22 and 24 have no constant; their slots in COMPONENT_NAMES hold "..." so later ids
	 * keep their index.
	 */
	int INDEX_ASSESSOR = 23;
	
	
	int WORKLOAD_QUERY_ADVISOR = 25;
	int WORKLOAD_EXPLAIN_SP_LUW = 26;
	
	int GUI = 99;
	
	
	String[] COMPONENT_NAMES = {  "Input SQL",
									"SQL Formatter", 
									"Explainer", 
									"Data Access", 
									"Access Plan Graph", 
									"Service SQL", 
									"Statistics Advisor", 
									"Index Advisor SP",
									"Query Rewriter", 
									"Query Annotation", 
									"Access Plan Analyzer", 
									"Visual Plan Hint", 
									"Resource Estimator",
									"Workload Control Center",
									"Query Warehouse",
									"Automation Center",
									"Infrastructure",
									"Query Report",
									"Workload Statistics Advisor",
									"Workload Index Advisor",
									"...",
									"...",
									"Index Assessor",
									"...",
									"Workload Query Advisor",
									"WCC_EXPLAIN_SP"};
	/**
	 * Used instead of the array for GUI, since 99 is past its 26 entries.
	 */
	String GUI_NAME="GUI";
}
