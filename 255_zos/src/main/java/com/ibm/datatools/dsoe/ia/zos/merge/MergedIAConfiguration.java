/*
 * Fills a Properties object with the fixed parameter values used when a single statement is
 * analysed through the workload index advisor. Every key except PERFORMANCE_GAIN_THRESHOLD is
 * written unconditionally, so any value the caller had under those keys is replaced. The object is
 * changed in place and nothing is returned.
 */
package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.ia.zos.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendPolicy;

import java.util.Properties;

public class MergedIAConfiguration {
  /**
   * class name
   */
  private static final String CLASS_NAME = MergedIAConfiguration.class.getName();

  /**
   * Parameters must not be null, since put is called on it directly; MergedIndexAdvisorThread
   * replaces a null with an empty Properties before calling.
   */
  public static void setDefault(Properties parameters) {
    String METHOD_NAME = "validateConfig(Properties)";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts...");

    parameters.put("DELETE_HISTORY_DATA", "N");
    parameters.put("CLEAN_SQL_OBJECT", "N");
    parameters.put("IXSPACE", "-1");
    parameters.put("MAX_IX_PER_TABLE", "-1");
    parameters.put("MAX_IX_LIST", "");
    parameters.put("RUNSTATS", "N");
    parameters.put("INCREMENTAL", "N");

    // The query weight, recommend and index generation policies are stored as the decimal string
    // of their integer codes.
    parameters.put("QW_POLICY", String.valueOf(QueryWeightPolicy.EXECUTION_TIMES.toInteger()));

    parameters.put("IX_EXPANSION_THRESHOLD", "0");
    parameters.put("RECOMMEND_POLICY", String.valueOf(WIAIndexRecommendPolicy.QUERY_GAIN.toInteger()));
    parameters.put("RESUME", "N");
    parameters.put("STOP_AT_ANY_PHASE", "N");
    parameters.put("SKIP_RCA", "Y");
    parameters.put("INDEX_RECOMMEND_THRESHOLD", "0");
    // BENEFIT_THRESHOLD is copied to PERFORMANCE_GAIN_THRESHOLD only when present; otherwise
    // PERFORMANCE_GAIN_THRESHOLD keeps whatever the caller set, or stays absent.
    String value = parameters.getProperty("BENEFIT_THRESHOLD");
    if (value != null)
      parameters.put("PERFORMANCE_GAIN_THRESHOLD", value);

    parameters.put("INDEX_GENERATION_POLICY",
        String.valueOf(IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED.toInteger()));
    // The significance and cost benefit thresholds are all set to zero alongside the
    // significance-controlled generation policy.
    parameters.put("MEDIUM_SIGNIFICANCE_THRESHOLD", "0");
    parameters.put("HIGH_SIGNIFICANCE_THRESHOLD", "0");
    parameters.put("LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", "0");
    parameters.put("HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", "0");
    parameters.put("COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", "0");
    parameters.put("COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES", "0");
    parameters.put("COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", "0");

    parameters.put("MODIFICATION_ENABLE", "N");
    parameters.put("IUD_COST_CALC_ENABLE", "N");

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End");
  }
}
