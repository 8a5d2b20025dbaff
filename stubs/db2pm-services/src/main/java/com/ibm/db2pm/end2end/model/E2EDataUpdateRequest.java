// Stand-in for com.ibm.db2pm.end2end.model.E2EDataUpdateRequest of the product maker's performance monitor libraries:
// what an end-to-end update request asks for, per workload cluster or group: its metrics, the metrics of its clients,
// statements and partitions, its top lists (sorted by a metric, limited in count), the client comparison metrics of a
// group and the clusters of a group with their metrics; the aggregation level and the points of a series. The request
// is answered in one chunk (it has no further parts).
package com.ibm.db2pm.end2end.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.request.IE2EUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

/**
 * Keeps, for each workload cluster or group, what is asked of it in a WorkloadRequest that of()
 * creates on the first add, set or per-kind clear call for that workload. Getters go through
 * peek(), which answers a workload never asked for with empty defaults without storing it, so
 * reading never changes getSize() or the cluster iterator; clear(workload) and clear() are the
 * only removals. A later call for the same key replaces the earlier arrays or counts, except plain
 * metrics, which gather in an ordered set that drops duplicates. The iterators walk copies of the
 * key lists, so the request can change while one is in use. Iterating the request yields the
 * request itself once, after which next() throws NoSuchElementException. getTopMetricsCount caps a
 * stored top count by the chunk size where one is set: a count of 50 with a chunk size of 20 gives
 * 20, without a chunk size 50.
 */
public class E2EDataUpdateRequest implements IE2EUpdateRequest {

	/** What is asked for one workload cluster or group. */
	private static final class WorkloadRequest {
		final Set<IE2EMetricDefinition> metrics = new LinkedHashSet<IE2EMetricDefinition>();
		final Map<Integer, IE2EMetricDefinition[]> clientMetrics = new LinkedHashMap<Integer, IE2EMetricDefinition[]>();
		final Map<Long, IE2EMetricDefinition[]> statementMetrics = new LinkedHashMap<Long, IE2EMetricDefinition[]>();
		final Map<IPartition, IE2EMetricDefinition[]> partitionMetrics = new LinkedHashMap<IPartition, IE2EMetricDefinition[]>();
		final Map<IE2EMetricDefinition, IE2EMetricDefinition[]> topMetrics = new LinkedHashMap<IE2EMetricDefinition, IE2EMetricDefinition[]>();
		final Map<IE2EMetricDefinition, Integer> topCounts = new LinkedHashMap<IE2EMetricDefinition, Integer>();
		IE2EMetricDefinition[] clientComparisonMetrics = new IE2EMetricDefinition[0];
		int clientComparisonCount;
		boolean clientComparisonWithoutAggregationLevel;
		int clusterCount;
		IE2EMetricDefinition[] clusterMetrics = new IE2EMetricDefinition[0];
	}

	private final Map<IWorkloadDefinition, WorkloadRequest> workloads = new LinkedHashMap<IWorkloadDefinition, WorkloadRequest>();
	private final List<IMetricDefinition> metricDefinitions = new ArrayList<IMetricDefinition>();
	private Integer maximumNumberOfPointsInSeries = Integer.valueOf(IUpdateRequest.DEFAULT_MAX_NUMBER_OF_POINTS_IN_SERIES);
	private int numberOfBinsInHistogram = IUpdateRequest.DEFAULT_NUMBER_OF_HISTOGRAM_BINS;
	private AggregationLevel aggregationLevel;
	private Integer topMetricsChunkSize;
	private boolean rsAccessUpdateRequest;
	private boolean answered;

	private WorkloadRequest of(IWorkloadDefinition workload) {
		WorkloadRequest request = workloads.get(workload);
		if (request == null) {
			request = new WorkloadRequest();
			workloads.put(workload, request);
		}
		return request;
	}

	private WorkloadRequest peek(IWorkloadDefinition workload) {
		WorkloadRequest request = workloads.get(workload);
		return request == null ? new WorkloadRequest() : request;
	}

	public void addMetrics(IWorkloadDefinition workload, IE2EMetricDefinition[] definitions) {
		of(workload).metrics.addAll(Arrays.asList(definitions));
	}

	public void addClientMetrics(IWorkloadDefinition workload, Integer clientId, IE2EMetricDefinition[] metrics) {
		of(workload).clientMetrics.put(clientId, metrics);
	}

	public void addClientComparisonMetrics(IWorkloadClusterGroup workloadGroup, IE2EMetricDefinition[] metrics, int clusterId) {
		WorkloadRequest request = of(workloadGroup);
		request.clientComparisonMetrics = metrics;
		request.clientComparisonCount = clusterId;
		request.clientComparisonWithoutAggregationLevel = false;
	}

	public void addAllKnownClientComparisonMetrics(IWorkloadClusterGroup workloadGroup, IE2EMetricDefinition[] definitions) {
		WorkloadRequest request = of(workloadGroup);
		request.clientComparisonMetrics = definitions;
		request.clientComparisonCount = Integer.MAX_VALUE;
		request.clientComparisonWithoutAggregationLevel = true;
	}

	public void addStatementMetrics(IWorkloadDefinition workload, long statementId, IE2EMetricDefinition[] definitions) {
		of(workload).statementMetrics.put(Long.valueOf(statementId), definitions);
	}

	public void addPartitionMetrics(IWorkloadDefinition workload, IPartition partition, IE2EMetricDefinition[] definitions) {
		of(workload).partitionMetrics.put(partition, definitions);
	}

	public void addTopMetrics(IWorkloadDefinition workload, IE2EMetricDefinition[] topMetrics, IE2EMetricDefinition topMetric, int topCount) {
		WorkloadRequest request = of(workload);
		request.topMetrics.put(topMetric, topMetrics);
		request.topCounts.put(topMetric, Integer.valueOf(topCount));
	}

	public void clearTopMetrics(IWorkloadDefinition workload) {
		of(workload).topMetrics.clear();
		of(workload).topCounts.clear();
	}

	public void clearClientMetrics(IWorkloadDefinition workload) {
		of(workload).clientMetrics.clear();
	}

	public void clearClientComparisonMetrics(IWorkloadClusterGroup workloadGroup) {
		of(workloadGroup).clientComparisonMetrics = new IE2EMetricDefinition[0];
		of(workloadGroup).clientComparisonCount = 0;
	}

	public void clearStatementMetrics(IWorkloadDefinition workload) {
		of(workload).statementMetrics.clear();
	}

	public void clearPartitionMetrics(IWorkloadDefinition workload) {
		of(workload).partitionMetrics.clear();
	}

	public void addClusters(IWorkloadClusterGroup workloadGroup, int numberOfClusters) {
		of(workloadGroup).clusterCount = numberOfClusters;
	}

	public void addClustersWithMetrics(IWorkloadClusterGroup workloadGroup, int numberOfClusters, IE2EMetricDefinition[] sparkLineMetrics) {
		of(workloadGroup).clusterCount = numberOfClusters;
		of(workloadGroup).clusterMetrics = sparkLineMetrics;
	}

	/** The metric to sort the clusters of a group by: no clusters with metrics are loaded here, so it is not kept. */
	public void setClustersSortMetric(IE2EMetricDefinition metricDefinition) {
	}

	public void clearMetrics(IWorkloadDefinition workload) {
		of(workload).metrics.clear();
	}

	public void clearClusterChildrenRequests(IWorkloadDefinition workload) {
		of(workload).clusterCount = 0;
		of(workload).clusterMetrics = new IE2EMetricDefinition[0];
	}

	public void clear(IWorkloadDefinition workload) {
		workloads.remove(workload);
	}

	public void clear() {
		workloads.clear();
		metricDefinitions.clear();
	}

	/** The number of workloads asked for. */
	public int getSize() {
		return workloads.size();
	}

	public void setTopMetricsChunkSize(Integer currentRecordsPerChunk) {
		this.topMetricsChunkSize = currentRecordsPerChunk;
	}

	public void setAggregationLevel(AggregationLevel aggregationLevel) {
		this.aggregationLevel = aggregationLevel;
	}

	public AggregationLevel getAggregationLevel() {
		return aggregationLevel;
	}

	/** The request itself, once; it has no further chunks. */
	public boolean hasNext() {
		return !answered;
	}

	public IE2EUpdateRequest next() {
		if (answered) {
			throw new NoSuchElementException();
		}
		answered = true;
		return this;
	}

	public Integer getTopMetricsCount(IWorkloadDefinition workload, IE2EMetricDefinition sortMetric) {
		Integer count = peek(workload).topCounts.get(sortMetric);
		if (count != null && topMetricsChunkSize != null) {
			return Integer.valueOf(Math.min(count.intValue(), topMetricsChunkSize.intValue()));
		}
		return count;
	}

	/** Holds no connection of its own: nothing to close. */
	public void close() {
	}

	public void addMetricDefinitions(IMetricDefinition[] definitions) {
		metricDefinitions.addAll(Arrays.asList(definitions));
	}

	public IMetricDefinition[] getMetricDefinitions() {
		return metricDefinitions.toArray(new IMetricDefinition[metricDefinitions.size()]);
	}

	public UpdateRequestType getUpdateRequestType() {
		return UpdateRequestType.ENDTOEND_REQUEST;
	}

	public void setMaximumNumberOfPointsInSeries(int maximumNumberOfPointsInSeries) {
		this.maximumNumberOfPointsInSeries = Integer.valueOf(maximumNumberOfPointsInSeries);
	}

	public Integer getMaximumNumberOfPointsInSeries() {
		return maximumNumberOfPointsInSeries;
	}

	public void setNumberOfBinsInHistogram(int numberOfBinsInHistogram) {
		this.numberOfBinsInHistogram = numberOfBinsInHistogram;
	}

	/** Whether the repository API made the request (not a monitor client). */
	public void setRsAccesssUpdateRequest(boolean rsAccessUpdateRequest) {
		this.rsAccessUpdateRequest = rsAccessUpdateRequest;
	}

	/** A repository connection of the request's own for loading the top metrics: none is given it (null). */
	public Connection getCachedTopMetricsConnection() {
		return null;
	}

	public Iterator<IWorkloadDefinition> getClusterDefinitionIterator() {
		return new ArrayList<IWorkloadDefinition>(workloads.keySet()).iterator();
	}

	public IE2EMetricDefinition[] getMetricDefinitions(IWorkloadDefinition workload) {
		Set<IE2EMetricDefinition> metrics = peek(workload).metrics;
		return metrics.toArray(new IE2EMetricDefinition[metrics.size()]);
	}

	public IE2EMetricDefinition[] getClientComparisonMetrics(IWorkloadClusterGroup group) {
		return peek(group).clientComparisonMetrics;
	}

	public int getMaxClientComparisonCount(IWorkloadClusterGroup group) {
		return peek(group).clientComparisonCount;
	}

	public boolean getClientComparisonWithoutAggregationLevel(IWorkloadClusterGroup group) {
		return peek(group).clientComparisonWithoutAggregationLevel;
	}

	public Iterator<IPartition> getPartitionIterator(IWorkloadDefinition workload) {
		return new ArrayList<IPartition>(peek(workload).partitionMetrics.keySet()).iterator();
	}

	public IE2EMetricDefinition[] getPartitionMetrics(IWorkloadDefinition workload, IPartition partition) {
		return peek(workload).partitionMetrics.get(partition);
	}

	public Iterator<Long> getStatementHashCodeIterator(IWorkloadDefinition workload) {
		return new ArrayList<Long>(peek(workload).statementMetrics.keySet()).iterator();
	}

	public IE2EMetricDefinition[] getStatementMetrics(IWorkloadDefinition workload, Long hashCode) {
		return peek(workload).statementMetrics.get(hashCode);
	}

	public Iterator<Integer> getClientContextIterator(AbstractClusterDefinition workload) {
		return new ArrayList<Integer>(peek(workload).clientMetrics.keySet()).iterator();
	}

	public IE2EMetricDefinition[] getClientContextMetrics(AbstractClusterDefinition workload, Integer contextId) {
		return peek(workload).clientMetrics.get(contextId);
	}

	public Iterator<IE2EMetricDefinition> getTopMetricsSortIterator(IWorkloadDefinition workload) {
		return new ArrayList<IE2EMetricDefinition>(peek(workload).topMetrics.keySet()).iterator();
	}

	public int getMaximumTopMetrics(IWorkloadDefinition workload, IE2EMetricDefinition sortMetric) {
		Integer count = getTopMetricsCount(workload, sortMetric);
		return count == null ? 0 : count.intValue();
	}

	public IE2EMetricDefinition[] getTopMetrics(AbstractClusterDefinition workload, IE2EMetricDefinition sortMetric) {
		return peek(workload).topMetrics.get(sortMetric);
	}

	public int getMaximumClusterChildrenCount(IWorkloadClusterGroup group) {
		return peek(group).clusterCount;
	}

	public IE2EMetricDefinition[] getChildrenMetricDefinitions(IWorkloadClusterGroup group) {
		return peek(group).clusterMetrics;
	}

	public String toString() {
		return "E2EDataUpdateRequest" + workloads.keySet(); //$NON-NLS-1$
	}
}
