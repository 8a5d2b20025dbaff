package com.ibm.datatools.dsoe.common;

/**
 * Component list for Tuning question
 * 
 *
 * The life cycle of this class:  It is instantiated in a JVM, and cannot be initialized with different values, nor can
 * be explicitly instantiated outside of the class where Enum types are declared.
 */
public enum COMPONENT {
	
	/**
	 * Constants are compared by identity, so reordering or renaming them changes ordinal() and
	 * name() for any code that stores or switches on them.
	 */
	CAPTURE_SQL, 
	QUERY_FORMATTER, 
	APG, 
	ANNOTATION, 
	SA, 
	QA, 
	APA, 
	IA,
	VPH,
	QUERY_REPORT, 
	SERVICE_SQL, 
	CAPTURE_WORKLOAD, 
	MONITOR, 
	WSA, 
	WIA, 
	WQA, 
	WAQT, 
	WORKLOAD_REPORT, 
	SERVICE_WORKLOAD, 
	WHAT_IF,
	WCC,
	TUNING_REPORT,
	COLLECT_ACTUALS,
	PROJECT_CLONE,
	AQT,
	TAP,
	EXPLAIN,
	APC,
	EO,
	WAPA,
	WCE,
	WDA,
	WMDC,
	WMQT,
	WSVA,
	WTAA,
	WTCI,
	WTCTA,
	WTCTO,
	WTP,
	WTSA,
	WORKLOAD_SUMMARY_REPORT,
	WORKLOAD_TABLE_REPORT
	
}
