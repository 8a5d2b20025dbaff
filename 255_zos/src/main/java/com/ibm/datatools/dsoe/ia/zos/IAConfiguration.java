/*
 * Writes the default index-analysis settings into a Properties object that the caller supplies,
 * storing every value as a string. The numeric policy settings are written as the integer codes of
 * QueryWeightPolicy and WIAIndexRecommendPolicy constants. The call changes the given object in
 * place and returns nothing.
 */
package com.ibm.datatools.dsoe.ia.zos;


import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Properties;

/**
 * WIA Configuration.
 * 
 * Fills a set of properties with the default configuration used for the analysis.
 */
public class IAConfiguration {
	/**
	 * name of class
	 */
	private static final String CLASS_NAME = IAConfiguration.class.getName();

	/**
	 * Sets default configuration for WIA.
	 * 
	 * @param config
	 *            Properties.
	 */
	public static void setDefault(Properties config) {
		final String METHOD_NAME = "validateConfig(Properties)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts...");

		// Each of these puts overwrites any value the caller already set for that key, so calling
		// this after applying user settings resets them. A null argument throws
		// NullPointerException at the first put.
		config.put(WIAConfigurationKey.INDEX_SPACE, "-1");
		config.put(WIAConfigurationKey.MAX_INDEX_PER_TABLE, "-1");
		config.put(WIAConfigurationKey.MAX_IX_LIST, "");
		config.put(WIAConfigurationKey.RUNSTATS, "N");
		config.put(WIAConfigurationKey.INCREMENTAL, "N");

		config.put(WIAConfigurationKey.QW_POLICY,
				String.valueOf(QueryWeightPolicy.EXECUTION_TIMES.toInteger()));
		config.put(WIAConfigurationKey.INDEX_EXPANSION_THRESHOLD, "0");
		// Stores "2", the integer code of QUERY_GAIN.
		config.put(WIAConfigurationKey.INDEX_RECOMMEND_POLICY,
				String.valueOf(WIAIndexRecommendPolicy.QUERY_GAIN.toInteger()));

		config.put(WIAConfigurationKey.RESUME, "N");
		config.put(WIAConfigurationKey.STOP_AT_ANY_PHASE, "N");
		config.put(WIAConfigurationKey.SKIP_RCA, "Y");

		config.put(WIAConfigurationKey.CV_THRESHOLD, "0");

		config.put(WIAConfigurationKey.QUERY_BENEFIT_THRESHOLD, "-1");

		// Unlike the keys above, the generation policy is only filled in when absent, so a
		// caller's choice survives. Otherwise it becomes "5", the code of AGGRESSIVE.
		if (config.get(WIAConfigurationKey.INDEX_GENERATION_POLICY) == null)
			config.put(WIAConfigurationKey.INDEX_GENERATION_POLICY,
					String.valueOf(IndexGenerationPolicy.AGGRESSIVE.toInteger()));

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End");
	}
}
