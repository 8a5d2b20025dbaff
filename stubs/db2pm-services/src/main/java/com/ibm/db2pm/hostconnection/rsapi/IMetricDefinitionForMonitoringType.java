// Stand-in for com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType of the product maker's performance
// monitor libraries: a metric definition as it applies to one monitoring type (snapshot or SQL based), the repository
// table that holds its values and the processing it may carry.
package com.ibm.db2pm.hostconnection.rsapi;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

public interface IMetricDefinitionForMonitoringType extends IMetricDefinition {

	/** The monitoring type the definition applies to. */
	InflightMonitoringType getMonitoringType();

	/** The definition independent of the monitoring type. */
	IMetricDefinition getMonitoringTypeIndependentMetricDefinition();

	/** The repository table holding the metric's values. */
	MetricTable getMetricTable();

	/** The processing the metric's values go through, or null. */
	IMetricProcessingHook getProcessingHook();
}
