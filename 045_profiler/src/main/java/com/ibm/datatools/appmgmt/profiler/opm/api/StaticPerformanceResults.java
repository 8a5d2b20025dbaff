/*
 * Holds two maps from aggregation interval to performance data, one for exact matches and one for
 * fuzzy matches. The constructor keeps the references it is given and the getters return them
 * unchanged, so either map may be null.
 */
package com.ibm.datatools.appmgmt.profiler.opm.api;

import java.util.Map;

public class StaticPerformanceResults 
{
	private Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> exactMatchResults = null;
	private Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> fuzzyMatchResults = null;
	
	public StaticPerformanceResults (Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> theExactMatchResults, Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> theFuzzyMatchResults)
	{
		exactMatchResults = theExactMatchResults;
		fuzzyMatchResults = theFuzzyMatchResults;
	}
	
	public Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> getExactMatchResults()
	{
		return exactMatchResults;
	}
	public Map<OPMRepositoryManager.AggregationInterval, OPMPerformanceData> getFuzzyMatchResults()
	{
		return fuzzyMatchResults;
	}
}
