package com.ibm.datatools.perf.repository.api.access.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

/**
 * Restricts the metrics read from the repository: to the monitored databases named by their IDs (none: all), to
 * database partitions (none added: all) and by general terms on metric values (all must hold).
 */
public class MetricFilter {

	private final Set<Integer> databaseIds = new LinkedHashSet<Integer>();

	private Set<Integer> partitionIds;

	private final List<FilterTerm> generalFilterTerms = new ArrayList<FilterTerm>();

	public void addDatabaseFilterTerm(int databaseId) {
		this.databaseIds.add(Integer.valueOf(databaseId));
	}

	public Set<Integer> getDatabaseFilterTerms() {
		return this.databaseIds;
	}

	public void addPartitonFilterTerm(IPartition partition) {
		if (this.partitionIds == null) {
			this.partitionIds = new LinkedHashSet<Integer>();
		}
		this.partitionIds.add(Integer.valueOf(partition.getId()));
	}

	/** The IDs of the partitions the metrics are restricted to; null if no partition was added (all). */
	public Set<Integer> getPartitionIds() {
		return this.partitionIds;
	}

	public void addGeneralFilterTerm(IMetricDefinition metricDefinition, FilterOperator filterOperator, SingleMetric comparisonMetric) {
		this.generalFilterTerms.add(new FilterTerm(metricDefinition, filterOperator, comparisonMetric));
	}

	public Iterator<FilterTerm> getGeneralFilterTermIterator() {
		return this.generalFilterTerms.iterator();
	}
}
