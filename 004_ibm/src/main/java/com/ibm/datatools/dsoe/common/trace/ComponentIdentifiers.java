/*
 * Numbers the tool's components from 0 to 42 and gives each a display name. The int constants and
 * COMPONENT_NAMES line up by position: the name at index n belongs to the constant whose value is
 * n, so a name can be read as COMPONENT_NAMES[id]. Being declared in an interface, every field
 * here is implicitly public, static and final.
 */
package com.ibm.datatools.dsoe.common.trace;

public interface ComponentIdentifiers
{
  /**
   * Same text as COMPONENT_NAMES[GUI]; the two must be kept in step if either changes.
   */
  public static final String GUI_NAME = "GUI";
  public static final int GUI = 0;
  public static final int INPUT_SQL = 1;
  public static final int SQL_FORMATTER = 2;
  public static final int EXPLAINER = 3;
  public static final int DATA_ACCESS = 4;
  public static final int ACCESS_PLAN_GRAPH = 5;
  public static final int SERVICE_SQL = 6;
  public static final int STATISTICS_ADVISOR = 7;
  /**
   * Display names need not match constant names: COMPONENT_NAMES[INDEX_ANALYZER] is
   * COMPONENT_NAMES[8], which is "Index Advisor".
   */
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
  public static final int COMMON = 21;
  public static final int TAM = 22;
  public static final int INDEX_ASSESSOR = 23;
  public static final int WORKLOAD_STATSVIEW_ADVISOR = 24;
  public static final int WORKLOAD_QUERY_ADVISOR = 25;
  public static final int SERVICE_WORKLOAD = 26;
  public static final int WORKLOAD_REPORT = 27;
  public static final int TUTORIAL = 28;
  public static final int TUNING_REPORT = 29;
  public static final int PLAN_COMPARISON = 30;
  public static final int WORKLOAD_ACCESSPATH_ADVISOR = 31;
  public static final int WORKLOAD_ACCESSPATH_COMPARISON = 32;
  public static final int WORKLOAD_SUMMARY_REPORT = 33;
  public static final int COMMON_VISUAL_EXPLAIN = 34;
  public static final int INTEGRATION = 35;
  public static final int WORKLOAD_TABLE_STORE_ADVISOR = 36;
  public static final int EXTENEDED_OPTIMIZER = 37;
  public static final int DBCONFIG = 38;
  public static final int WORKLOAD_TABLE_ACCELERATION_ADVISOR = 39;
  public static final int ACCESS_PLAN_Explorer = 40;
  public static final int WORKLOAD_CHARACTERISTIC_EXPLORER = 41;
  /**
   * The highest id; a new component takes the next free value, 43, and its name must be appended
   * at that same index in COMPONENT_NAMES.
   */
  public static final int TUNING_SERVICE_API = 42;
  /**
   * Holds exactly 43 entries, one per id 0 through 42; inserting or removing an entry anywhere but
   * the end shifts every later name onto the wrong id.
   */
  public static final String[] COMPONENT_NAMES = { "GUI", "Input SQL", "SQL Formatter", "Explainer", "Data Access", "Access Plan Graph", "Service SQL", "Statistics Advisor", "Index Advisor", "Query Rewriter", "Query Annotation", "Access Plan Analyzer", "Visual Plan Hint", "Resource Estimator", "Workload Control Center", "Query Warehouse", "Automation Center", "Infrastructure", "Query Report", "Workload Statistics Advisor", "Workload Index Advisor", "Common", "TAM", "Index Assessor", "WORKLOAD_STATSVIEW_ADVISOR", "Workload Query Advisor", "ServiceWorkload Workload", "Workload Report", "Tutorial", "Tuning Report", "Plan Comparison", "Workload Access Path Advisor", "Workload Access Path Comparison", "Workload Summary Report", "CommonVisusalExplain", "integration", "Workload Table Organization Advisor", "Extended Optimization", "DB config", "Workload Analytics Acceleration Advisor", "Access Plan Explorer", "Workload Characteristic Explorer", "Tuning Service API" };
}
