package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;

import java.util.Collection;

/**
 * The suppression covers references to deprecated members of this interface in the documentation
 * and signatures.
 */
@SuppressWarnings("deprecation")
public interface IMetricDefinitionService {
	
	/**
	 * Retrieves the metric definition for a metric with the given metric id.<br>
	 * 
	 * E2E or statement report metrics are handled as well.
	 * 
	 * @see #getE2EMetricDefinition(String)
	 * @param metricId The ID of the requested metric.
	 * @return The metric definition or <code>null</code> if the metric could not be found.
	 */
	public IMetricDefinition getMetricDefinition(String metricId);

	/**
	 * Retrieves the metric definition for a metric with the given metric id and
	 * preconfigured AggregationDefinition.
	 * 
	 * @param metricId the ID of the requested metric definition
	 * @param metricAggregationDefinition the {@link MetricAggregationDefinition} used for the requested metric
	 * @return The metric definition or <code>null</code> if
	 * 		<ul>
	 * 			<li>the metric with the given ID could not be found</li>
	 * 			<li>the metric has not yet been aggregated with the desired aggregation definition</li> 
	 * 		</ul>
	 */
	public IMetricDefinition getMetricDefinition(String metricId, MetricAggregationDefinition metricAggregationDefinition);
	
	/**
	 * 
	 * @param metricId a predefined metric id identifying an existing predefined metric definition
	 * @param metricDefinitionCategory empty category name (such as "WRKLDSPEC") not allowed here, which excludes ambiguous metric ids
	 * @return All matching metric definitons, without applying the monitoring type aware aggregation and formula definition settings
	 * @deprecated use {@link #getPredefinedMetricDefinition(String, UpdateRequestType)} instead
	 * @see #getPredefinedMetricDefinition(String, UpdateRequestType)
	 * @see #getPredefinedMetricDefinitionIds()
	 */
	@Deprecated
	public IMetricDefinition getPredefinedMetricDefinitions(String metricId, UpdateRequestType metricDefinitionCategory);	
	
	/**
	 * Provides the predefined metric definition with the given metric id.<br>
	 * 
	 * The metric can then be tweaked by using the {@link IMetricDefinition#getAggregationDefinition(com.ibm.datatools.perf.repository.profile.InflightMonitoringType)} and
	 * {@link IMetricDefinition#getFormula(com.ibm.datatools.perf.repository.profile.InflightMonitoringType)} method.
	 * 
	 * @param metricId a predefined metric id identifying an existing predefined metric definition
	 * @param metricDefinitionCategory empty category name (such as "WRKLDSPEC") not allowed here, which excludes ambiguous metric ids
	 * @return a predefined metric definition or <code>null</code> if the requested metric is not known by the
	 *         repository service.
	 * @see #getPredefinedMetricDefinitionIds()
	 */
	public IMetricDefinition getPredefinedMetricDefinition(String metricId, UpdateRequestType metricDefinitionCategory);	
	
	/**
	 * Creates a user-defined metric based on the given parameters.<br>
	 * This metric can be passed as a parameter whenever a metric definition is
	 * required, e.g. when invoking calculateCurrentMetricValues.
	 * @param metricName The name of the user defined metric.
	 * @param formula The formula from which the metric is calculated.
	 * @param aggregationDefinition The definition of how this metric should be aggregated over time
	 * @param applyAggregationBeforeFormula Specifies whether the aggregation should be performed before or after the formula is applied.
	 * @deprecated use {@link #getUserDefinedMetricDefinition(String, String, MetricAggregationDefinition, MetricAggregationFormulaPosition)} instead
	 * @return A IMetricDefinition instance which can be used in other API methods.
	 */
	@Deprecated
	public IMetricDefinition getUserDefinedMetricDefinition(String metricName, String formula,
			MetricAggregationDefinition aggregationDefinition, boolean applyAggregationBeforeFormula);
	
	/**
	 * Creates a user-defined metric based on the given parameters.<br>
	 * This metric can be passed as a parameter whenever a metric definition is
	 * required, e.g. when invoking calculateCurrentMetricValues.
	 * @param metricName The name of the user defined metric.
	 * @param formula The formula from which the metric is calculated.
	 * @param aggregationDefinition The definition of how this metric should be aggregated over time
	 * @param formulaPosition Specifies the position where the formula should apply in relation to the aggregation steps.
	 * @return A IMetricDefinition instance which can be used in other API methods.
	 */
	public IMetricDefinition getUserDefinedMetricDefinition(String metricName, String formula,
			MetricAggregationDefinition aggregationDefinition, MetricAggregationFormulaPosition formulaPosition);
	
	/**
	 * Retrieves a list of all existing predefined metric ids.
	 * @return collection containing all existing predefined metric ids.
	 */
	public Collection<String> getPredefinedMetricDefinitionIds();
	
	/**
	 * Retrieves the metric definition for a metric with the given metric id. In contrast
	 * to getMetricDefinition client or statement report metrics are handled as well.
	 * @param metricId The ID of the requested ClientReportMetricDefinition.
	 * @return The metric definition or null if the metric could not be found.
	 */
	public abstract IE2EMetricDefinition getE2EMetricDefinition(String metricId);
}
