// Stand-in for com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionTransferObject of the product maker's performance
// monitor libraries: what a metric definition is made from, one set of information (formula, aggregation, formula
// position, processing hook) per monitoring type it applies to.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

public class MetricDefinitionTransferObject {

	/** The information a metric definition has for one monitoring type. */
	static final class Information {
		final String formula;
		final MetricAggregationDefinition aggregation;
		final MetricAggregationFormulaPosition formulaPosition;
		final IMetricProcessingHook processingHook;

		Information(String formula, MetricAggregationDefinition aggregation, MetricAggregationFormulaPosition formulaPosition,
				IMetricProcessingHook processingHook) {
			this.formula = formula;
			this.aggregation = aggregation;
			this.formulaPosition = formulaPosition;
			this.processingHook = processingHook;
		}
	}

	private final boolean predefined;
	private String metricId;
	private final Map<InflightMonitoringType, Information> information = new LinkedHashMap<InflightMonitoringType, Information>();

	/** predefined: the definition comes with the repository (not one a user made). */
	public MetricDefinitionTransferObject(boolean predefined) {
		this.predefined = predefined;
	}

	public void addMetricDefinitionInformation(InflightMonitoringType monitoringType, String metricId, String formula,
			MetricAggregationDefinition aggregation, MetricAggregationFormulaPosition formulaPosition, IMetricProcessingHook processingHook) {
		this.metricId = metricId;
		information.put(monitoringType, new Information(formula, aggregation, formulaPosition, processingHook));
	}

	public String getMetricId() {
		return metricId;
	}

	boolean isPredefined() {
		return predefined;
	}

	Map<InflightMonitoringType, Information> getInformation() {
		return information;
	}
}
