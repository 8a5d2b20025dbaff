package com.ibm.datatools.perf.repository.api.access.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.SortOrder;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

/**
 * Restricts the metrics read from the repository: to the monitored databases named by their IDs (none: all), to
 * database partitions (none added: all) and by general terms on metric values (all must hold); or to the databases
 * of one monitored instance. The rows may be sorted by a metric and limited to a maximum count.
 */
public class MetricFilter {

	private final Set<Integer> databaseIds = new LinkedHashSet<Integer>();

	private final Set<Integer> partitionIds = new LinkedHashSet<Integer>();

	private final List<FilterTerm> generalFilterTerms = new ArrayList<FilterTerm>();

	private Integer databaseInstanceId;

	private IMetricDefinition sortMetric;

	private SortOrder sortOrder;

	private Integer maximumCount;

	public void addDatabaseFilterTerm(int databaseId) {
		this.databaseIds.add(Integer.valueOf(databaseId));
	}

	public Set<Integer> getDatabaseFilterTerms() {
		return this.databaseIds;
	}

	public void addPartitonFilterTerm(IPartition partition) {
		this.partitionIds.add(Integer.valueOf(partition.getId()));
	}

	/** The IDs of the partitions the metrics are restricted to; empty if no partition was added (all). */
	public Set<Integer> getPartitionIds() {
		return this.partitionIds;
	}

	public void addGeneralFilterTerm(IMetricDefinition metricDefinition, FilterOperator filterOperator, SingleMetric comparisonMetric) {
		this.generalFilterTerms.add(new FilterTerm(metricDefinition, filterOperator, comparisonMetric));
	}

	public Iterator<FilterTerm> getGeneralFilterTermIterator() {
		return this.generalFilterTerms.iterator();
	}

	/** Restricts the metrics to the databases of one monitored instance (this term wins over database terms). */
	public void setDatabaseInstanceFilterTerm(Integer instanceId) {
		this.databaseInstanceId = instanceId;
	}

	public Integer getDatabaseInstanceFilterTerm() {
		return this.databaseInstanceId;
	}

	/** Sorts the rows by the metric, in the order given. */
	public void setSortMetric(IMetricDefinition sortMetric, SortOrder sortOrder) {
		this.sortMetric = sortMetric;
		this.sortOrder = sortOrder;
	}

	/** The metric the rows are sorted by, or null. */
	public IMetricDefinition getSortMetric() {
		return this.sortMetric;
	}

	public SortOrder getSortOrder() {
		return this.sortOrder;
	}

	/** Limits the rows to the first count (of the sorted rows); null: all. */
	public void setMaximumCount(Integer maximumCount) {
		this.maximumCount = maximumCount;
	}

	public Integer getMaximumCount() {
		return this.maximumCount;
	}

	/**
	 * The filter as an XML element: its databases, instance, partitions, general terms, sort metric and order and maximum
	 * count, as far as they are set.
	 */
	public Element toDomElement(Document doc) {
		Element filter = doc.createElement("metricFilter"); //$NON-NLS-1$
		for (Integer id : this.databaseIds) {
			Element db = doc.createElement("database"); //$NON-NLS-1$
			db.setTextContent(String.valueOf(id));
			filter.appendChild(db);
		}
		if (this.databaseInstanceId != null) {
			Element instance = doc.createElement("instance"); //$NON-NLS-1$
			instance.setTextContent(String.valueOf(this.databaseInstanceId));
			filter.appendChild(instance);
		}
		for (Integer id : this.partitionIds) {
			Element partition = doc.createElement("partition"); //$NON-NLS-1$
			partition.setTextContent(String.valueOf(id));
			filter.appendChild(partition);
		}
		for (FilterTerm term : this.generalFilterTerms) {
			filter.appendChild(term.toDomElement(doc));
		}
		if (this.sortMetric != null) {
			Element sort = doc.createElement("sortMetric"); //$NON-NLS-1$
			if (this.sortOrder != null) {
				sort.setAttribute("order", this.sortOrder.name()); //$NON-NLS-1$
			}
			sort.appendChild(this.sortMetric.toDomElement(doc));
			filter.appendChild(sort);
		}
		if (this.maximumCount != null) {
			filter.setAttribute("maximumCount", String.valueOf(this.maximumCount)); //$NON-NLS-1$
		}
		return filter;
	}
}
