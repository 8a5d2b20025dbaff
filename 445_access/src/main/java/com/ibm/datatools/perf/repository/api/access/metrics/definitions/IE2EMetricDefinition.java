package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

/**
 * This interface denotes the logical description of an e2e metric known by the repository
 * service.<br>
 * It extends {@link IMetricDefinition} by the type of the metric.
 */
public interface IE2EMetricDefinition extends IMetricDefinition {
	
	/**
	 * 
	 * @return the type of the metric
	 */
	public String getType();

}
