/*
 * Fixed English labels for the headings and cells of the package comparison reports. As
 * compile-time constants they are inlined into the classes that use them, so changing a value
 * needs those classes recompiled.
 */
package com.ibm.datatools.dsoe.pc.constants;

/**
 * Labels of the package comparison reports' tables and report information.
 */
public class PCConstants
{
	public static final String HTML_REPORT_PACKAGE = "Package";
	public static final String HTML_REPORT_NAME = "Name";
	public static final String HTML_REPORT_VERSION = "Version";
	public static final String HTML_REPORT_COLLECTION_NAME = "Collection name";
	public static final String HTML_REPORT_NUMBER_OF_QUERIES = "Number of queries";
	public static final String HTML_REPORT_QUERY_NUMBER = "Query number";
	public static final String HTML_REPORT_STMT_TYPE = "Statement type";
	public static final String HTML_REPORT_COST_CATEGORY = "Cost category";
	/**
	 * Costs appear in two units, service units and milliseconds.
	 */
	public static final String HTML_REPORT_COST_IN_SU = "Cost in service units";
	public static final String HTML_REPORT_COST_IN_MS = "Cost in milliseconds";
	/**
	 * Source and Target label the two sides of a migration comparison; Previous and Current label
	 * the two sides of a rebind comparison.
	 */
	public static final String HTML_REPORT_SOURCE = "Source";
	public static final String HTML_REPORT_TARGET = "Target";
	public static final String HTML_REPORT_PREVIOUS = "Previous";
	public static final String HTML_REPORT_CURRENT = "Current";
	public static final String HTML_REPORT_DIFFERENCE = "Difference";
	public static final String HTML_REPORT_PERCENTAGE = "Percentage";
	public static final String HTML_REPORT_DB_URL = "Database URL";
	public static final String HTML_REPORT_DB_VERSION = "Database version";
	public static final String HTML_REPORT_DATE = "Report date";
	/**
	 * Label when and on which member each explain ran.
	 */
	public static final String HTML_REPORT_EXPLAIN_TIME = "Explain time";
	public static final String HTML_REPORT_GROUP_MEMBER = "Group member";
}
