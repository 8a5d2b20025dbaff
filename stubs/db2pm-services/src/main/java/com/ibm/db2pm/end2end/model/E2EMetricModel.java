// Stand-in for com.ibm.db2pm.end2end.model.E2EMetricModel of the product maker's performance monitor libraries: the
// end-to-end metrics loaded for one monitored database: the time frame and aggregation level of the data and a metric
// table for each workload cluster and cluster group, in the order they were added.
package com.ibm.db2pm.end2end.model;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.db2pm.rsapi.access.Timeframe;

public class E2EMetricModel {

	private final Timeframe dataTimeframe;
	private final AggregationLevel aggregationLevel;
	private final Map<AbstractClusterDefinition, E2EMetricTable> clusterMetrics = new LinkedHashMap<AbstractClusterDefinition, E2EMetricTable>();

	public E2EMetricModel(Timeframe dataTimeframe, AggregationLevel aggregationLevel) {
		this.dataTimeframe = dataTimeframe;
		this.aggregationLevel = aggregationLevel;
	}

	public Timeframe getDataTimeframe() {
		return dataTimeframe;
	}

	public AggregationLevel getAggregationLevel() {
		return aggregationLevel;
	}

	/** The metric table of a cluster or group, made empty when first asked for. */
	public E2EMetricTable getClusterMetrics(AbstractClusterDefinition clusterDefinition) {
		E2EMetricTable table = clusterMetrics.get(clusterDefinition);
		if (table == null) {
			table = new E2EMetricTable();
			clusterMetrics.put(clusterDefinition, table);
		}
		return table;
	}

	public Iterator<AbstractClusterDefinition> getClusterIterator() {
		return clusterMetrics.keySet().iterator();
	}
}
