/*
 * Defines string keys for general explain settings; each key's value is spelled exactly like its
 * constant name.
 */
package com.ibm.datatools.dsoe.explain.common;

/**
 * Configuration in general
 *
 */
public class ExplainerCommonConfiguration {

	//general configuration
	public static final String REEXPLAIN = "REEXPLAIN";
	
	public static final String SCHEMA = "SCHEMA";
	
	public static final String REFRESHCATALOG = "REFRESHCATALOG";
	
	public static final String EXPLAIN_TABLE_QUALIFIER = "EXPLAIN_TABLE_QUALIFIER";
	
	/**
	 * A separate key from SCHEMA, so the two can hold different schema values.
	 */
	public static final String OLD_SCHEMA="OLD_SCHEMA";
}
