/*
 * String constants grouped by name prefix: event type names, keys for data carried with an event,
 * and keys for values kept in a context session. Java makes interface fields public, static and
 * final, so the modifiers here are redundant. The string values differ from the field names. Code
 * that reads or writes these keys must agree on the values, so editing a value separates it from
 * anything stored under the old one.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

public interface Constant {
	
	/**
	 * Event type names; each value is distinct from every other constant in this interface.
	 */
	public static final String EVENT_TYPE_SHOW_COMPARISON_PACKAGE_HISTORY = "SHOW_COMPARISON_PACKAGE_HISTORY";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_PACKAGE_SUMMARY = "SHOW_COMPARISON_PACKAGE_SUMMARY";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_PACKAGE_SQL = "SHOW_COMPARISON_PACKAGE_SQL";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_PACKAGE_ACCESS_PATH = "SHOW_COMPARISON_PACKAGE_ACCESS_PATH";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_WORKLOAD_HISTORY = "SHOW_COMPARISON_WORKLOAD_HISTORY";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_WORKLOAD_DETAIL = "SHOW_COMPARISON_WORKLOAD_DETAIL";
	
	public static final String EVENT_TYPE_SHOW_COMPARISON_WORKLOAD_ACCESS_PATH = "SHOW_COMPARISON_WORKLOAD_ACCESS_PATH";
	
	
	public static final String EVENT_TYPE_SHOW_GENERATED_WORKLOAD = "EVENT_TYPE_SHOW_GENERATED_WORKLOAD";
	
	/**
	 * Keys for data passed with an event; the value of the generated-workload key repeats its own
	 * field name.
	 */
	public static final String EVENT_SESSION_KEY_WORKLOAD_FOR_COMPARISON = "WORKLOAD_FOR_SHOW_COMPARISON";
	
	public static final String EVENT_SESSION_KEY_COMPARISON_RESULT = "DATA_FOR_SHOW_COMPARISON_RESULT";
	
	public static final String EVENT_SESSION_KEY_COMPARISON_PACKAGE_SQL = "DATA_FOR_SHOW_COMPARISON_PACKAGE_SQL";
	
	public static final String EVENT_SESSION_KEY_COMPARISON_ACCESS_PATH = "DATA_FOR_SHOW_COMPARISON_ACCESS_PATH";
	
	public static final String EVENT_SESSION_KEY_GENERATED_WORKLOAD = "EVENT_SESSION_KEY_GENERATED_WORKLOAD";
	
	/**
	 * Context session keys for the source and target workloads, the result, the workload name and
	 * a refresh flag.
	 */
	public static final String CONTEXT_SESSION_KEY_COMPARISON_WORKLOAD_SRC = "SOURCE_WORKLOAD_FOR_SHOW_COMPARISON";
	
	public static final String CONTEXT_SESSION_KEY_COMPARISON_WORKLOAD_TARGET = "TARGET_WORKLOAD_FOR_SHOW_COMPARISON";
	
	public static final String CONTEXT_SESSION_KEY_COMPARISON_RESULT = "RESULT_FOR_SHOW_COMPARISON";
	
	public static final String CONTEXT_SESSION_KEY_COMPARISON_WORKLOAD_NAME = "WORKLOAD_NAME_FOR_SHOW_COMPARISON";
	
	public static final String CONTEXT_SESSION_KEY_REFRESH = "REFRESH_LIST";
}
