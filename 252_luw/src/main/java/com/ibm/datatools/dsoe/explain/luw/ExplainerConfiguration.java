/*
 * Gathers the string keys of the explainer's configuration as constants, extending
 * ProcessorConfiguration, together with static listConfig, load and save methods; load and save
 * take a file path.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;

import java.util.Properties;

/**
 * Get and set method for persistence
 * 
 * 
 */

public class ExplainerConfiguration extends ProcessorConfiguration {

	/**
	 * Each key's value is spelled exactly like its constant's name, so code may use either the
	 * constant or the literal string.
	 */
	public final static String IS_USE_EXECUTABLE_ID = "IS_USE_EXECUTABLE_ID";
	public final static String DEGREE = "DEGREE";
	public final static String EXPLAIN_MODE = "EXPLAIN_MODE";
	public final static String ISOLATION = "ISOLATION";
	public final static String MAINTD_TAB_TYPES = "MAINTD_TAB_TYPES";
	public final static String OPT_PROFILE = "OPT_PROFILE";
	public final static String PATH = "PATH";
	public final static String QUERY_OPT = "QUERY_OPT";
	public final static String REFRESH_AGE = "REFRESH_AGE";
	public final static String RETURN_COLUMN_STATS = "RETURN_COLUMN_STATS";
	public final static String EXECUTABLE_ID = "EXECUTABLE_ID";
	public final static String EXPLAIN_WITH_DETAIL_MODE = "EXPLAIN_WITH_DETAIL_MODE";

	public static Properties listConfig() {
		return null;
	}

	public static boolean load(String filePath) {
		return true;
	}

	public static boolean save(String filePath) {
		return true;
	}
}
