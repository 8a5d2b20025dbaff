// Stand-in for com.ibm.db2pm.end2end.model.E2EMetricTable of the product maker's performance monitor libraries: the
// end-to-end metrics loaded for one workload cluster or cluster group: its own metrics (the top statement, client and
// partition lists among them, told by their IDs: TopSQLStatement..., TopClient..., TopPartition...), and the metrics of
// each statement (by hash code), client (by context ID) and partition (no end-to-end data source here sets client or
// partition metrics: those lists are empty).
package com.ibm.db2pm.end2end.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

public class E2EMetricTable {

	private static final String TOP_STATEMENT_PREFIX = "TopSQLStatement"; //$NON-NLS-1$
	private static final String TOP_CLIENT_PREFIX = "TopClient"; //$NON-NLS-1$
	private static final String TOP_PARTITION_PREFIX = "TopPartition"; //$NON-NLS-1$

	private final Map<IE2EMetricDefinition, E2EMetric> metrics = new LinkedHashMap<IE2EMetricDefinition, E2EMetric>();
	private final Map<Long, Map<IE2EMetricDefinition, E2EMetric>> statementMetrics = new LinkedHashMap<Long, Map<IE2EMetricDefinition, E2EMetric>>();
	private final Map<Integer, Map<IE2EMetricDefinition, E2EMetric>> clientMetrics = new LinkedHashMap<Integer, Map<IE2EMetricDefinition, E2EMetric>>();
	private final Map<IPartition, Map<IE2EMetricDefinition, E2EMetric>> partitionMetrics = new LinkedHashMap<IPartition, Map<IE2EMetricDefinition, E2EMetric>>();

	/** Sets a metric of the cluster (or group) itself. */
	public void setMetric(IE2EMetricDefinition definition, E2EMetric metric) {
		metrics.put(definition, metric);
	}

	/** Sets a metric of one statement of the cluster. */
	public void setStatementMetric(Long hashCode, IE2EMetricDefinition definition, E2EMetric metric) {
		entry(statementMetrics, hashCode).put(definition, metric);
	}

	private static <K> Map<IE2EMetricDefinition, E2EMetric> entry(Map<K, Map<IE2EMetricDefinition, E2EMetric>> map, K key) {
		Map<IE2EMetricDefinition, E2EMetric> m = map.get(key);
		if (m == null) {
			m = new LinkedHashMap<IE2EMetricDefinition, E2EMetric>();
			map.put(key, m);
		}
		return m;
	}

	public E2EMetric getMetric(IE2EMetricDefinition definition) {
		return metrics.get(definition);
	}

	/** The cluster's own metrics other than its top lists. */
	public Iterator<IE2EMetricDefinition> getNonTopMetricDefinitionIterator() {
		List<IE2EMetricDefinition> result = new ArrayList<IE2EMetricDefinition>();
		for (IE2EMetricDefinition def : metrics.keySet()) {
			String id = def.getMetricId();
			if (!id.startsWith(TOP_STATEMENT_PREFIX) && !id.startsWith(TOP_CLIENT_PREFIX) && !id.startsWith(TOP_PARTITION_PREFIX)) {
				result.add(def);
			}
		}
		return result.iterator();
	}

	public Iterator<IE2EMetricDefinition> getTopStmtMetricDefinitonIterator() {
		return top(TOP_STATEMENT_PREFIX);
	}

	public Iterator<IE2EMetricDefinition> getTopClientMetricDefinitionIterator() {
		return top(TOP_CLIENT_PREFIX);
	}

	public Iterator<IE2EMetricDefinition> getTopPartitionMetricDefinitionIterator() {
		return top(TOP_PARTITION_PREFIX);
	}

	private Iterator<IE2EMetricDefinition> top(String prefix) {
		List<IE2EMetricDefinition> result = new ArrayList<IE2EMetricDefinition>();
		for (IE2EMetricDefinition def : metrics.keySet()) {
			if (def.getMetricId().startsWith(prefix)) {
				result.add(def);
			}
		}
		return result.iterator();
	}

	public Iterator<Long> getStatementHashCodeIterator() {
		return statementMetrics.keySet().iterator();
	}

	public Iterator<IE2EMetricDefinition> getStatementMetricDefinitionIterator(Long hashCode) {
		return definitions(statementMetrics.get(hashCode));
	}

	public E2EMetric getStatementMetric(Long hashCode, IE2EMetricDefinition definition) {
		Map<IE2EMetricDefinition, E2EMetric> m = statementMetrics.get(hashCode);
		return m == null ? null : m.get(definition);
	}

	public Iterator<Integer> getClientContextIdIterator() {
		return clientMetrics.keySet().iterator();
	}

	public Iterator<IE2EMetricDefinition> getClientMetricDefinitionIterator(Integer contextId) {
		return definitions(clientMetrics.get(contextId));
	}

	public E2EMetric getClientMetric(Integer contextId, IE2EMetricDefinition definition) {
		Map<IE2EMetricDefinition, E2EMetric> m = clientMetrics.get(contextId);
		return m == null ? null : m.get(definition);
	}

	public Iterator<IPartition> getPartitionIterator() {
		return partitionMetrics.keySet().iterator();
	}

	public Iterator<IE2EMetricDefinition> getPartitionMetricDefinitionIterator(IPartition partition) {
		return definitions(partitionMetrics.get(partition));
	}

	public E2EMetric getPartitionMetric(IPartition partition, IE2EMetricDefinition definition) {
		Map<IE2EMetricDefinition, E2EMetric> m = partitionMetrics.get(partition);
		return m == null ? null : m.get(definition);
	}

	private static Iterator<IE2EMetricDefinition> definitions(Map<IE2EMetricDefinition, E2EMetric> m) {
		return m == null ? Collections.<IE2EMetricDefinition>emptyList().iterator() : m.keySet().iterator();
	}
}
