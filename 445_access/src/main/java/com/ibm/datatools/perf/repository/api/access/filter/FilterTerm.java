package com.ibm.datatools.perf.repository.api.access.filter;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One general term of a metric filter: a metric compared by an operator with one value (or, for IN and NOT IN, several).
 */
public class FilterTerm {

	private final IMetricDefinition metricDefinition;
	private final FilterOperator filterOperator;
	private final SingleMetric[] comparisonMetrics;

	public FilterTerm(IMetricDefinition metricDefinition, FilterOperator filterOperator, SingleMetric... comparisonMetrics) {
		this.metricDefinition = metricDefinition;
		this.filterOperator = filterOperator;
		this.comparisonMetrics = comparisonMetrics;
	}

	public IMetricDefinition getMetricDefinition() {
		return metricDefinition;
	}

	public FilterOperator getFilterOperator() {
		return filterOperator;
	}

	/** The values the metric is compared with (several for IN and NOT IN). */
	public SingleMetric[] getComparisonMetrics() {
		return comparisonMetrics;
	}

	/** Whether a value the metric is compared with is missing or not a valid value. */
	public boolean hasInvalidComparisonMetrics() {
		if (comparisonMetrics == null || comparisonMetrics.length == 0) {
			return true;
		}
		for (SingleMetric metric : comparisonMetrics) {
			if (metric == null || !metric.isValid()) {
				return true;
			}
		}
		return false;
	}

	/** The (first) value the metric is compared with. */
	public SingleMetric getComparisonMetric() {
		return comparisonMetrics[0];
	}

	/**
	 * The term as an XML element: its metric (first child, the definition's element), its operator and the values it is
	 * compared with.
	 */
	public Element toDomElement(Document doc) {
		Element term = doc.createElement("filterTerm"); //$NON-NLS-1$
		Element metric = doc.createElement("metric"); //$NON-NLS-1$
		metric.appendChild(metricDefinition.toDomElement(doc));
		term.appendChild(metric);
		Element operator = doc.createElement("operator"); //$NON-NLS-1$
		operator.setTextContent(filterOperator.getSqlConstruct());
		term.appendChild(operator);
		for (SingleMetric comparison : comparisonMetrics) {
			Element value = doc.createElement("value"); //$NON-NLS-1$
			value.setTextContent(String.valueOf(comparison.getValue()));
			term.appendChild(value);
		}
		return term;
	}

	public String toString() {
		return metricDefinition.getMetricId() + " " + filterOperator.getSqlConstruct() + " " //$NON-NLS-1$ //$NON-NLS-2$
				+ (comparisonMetrics == null || comparisonMetrics.length == 0 ? null : getComparisonMetric());
	}
}
