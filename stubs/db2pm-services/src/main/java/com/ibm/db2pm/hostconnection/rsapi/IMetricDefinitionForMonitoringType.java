// Stand-in for com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType of the product maker's performance
// monitor libraries: a metric definition as it applies to one monitoring type (snapshot or SQL based), the repository
// table that holds its values and the processing it may carry; its formula over the table's columns (the columns it
// contains, each a metric of its own) and how it is aggregated over time, database hierarchy and partitions.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.Iterator;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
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

	/** The name of the table holding the metric's values. */
	String getTableName();

	/** The column of a metric of one column; the formula of others. */
	String getColumnName();

	/** The formula with each column it contains as a positional placeholder (%1$s, %2$s ...). */
	String getFormulaAsFormat();

	/** The metrics of the columns the formula contains, in the order of the placeholders (a one-column metric: itself). */
	Iterator<IMetricDefinitionForMonitoringType> getContainedMetricDefinitionIterator();

	/** Whether the values are cumulative counters whose differences over time are wanted. */
	boolean needsDeltaConversion();

	void setNeedsDeltaConversion(boolean needsDeltaConversion);

	/** Whether the metric is handled as one a user defined (named by its ID, not by a column). */
	boolean treatAsUserDefined();

	MetricAggregationFunction getDefaultAggregationFunction();

	MetricAggregationFunction getEffectiveDatabaseHierarchyAggregationFunction();

	MetricAggregationFunction getEffectiveDbPartitionAggregationFunction();
}
