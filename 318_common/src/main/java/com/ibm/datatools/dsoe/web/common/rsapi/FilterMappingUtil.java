package com.ibm.datatools.dsoe.web.common.rsapi;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.web.common.util.OPMIntgUtil;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.util.List;
import java.util.Map;

/**
 * The tuning's filter conditions and report order (on statement cache columns such as STAT_EXEC) as the
 * performance repository's metric filter and sort metric.
 */
public class FilterMappingUtil {
	private final static String className = FilterMappingUtil.class.getName();

	/**
	 * A metric filter of the monitored database with a term for each condition on a column that names one of
	 * the metric definitions (through the metric mapping of the database's type and version, or by the metric's
	 * own ID); conditions on other columns are left out.
	 */
	public static MetricFilter convertToMetricFilter(IManagedDatabase mdb, IE2EMetricDefinition[] metricDefinitions,
			List<Condition> conditions) throws IntegrationException {
		MetricFilter filter = new MetricFilter();
		Map<String, String> metricOfColumn = MetricUtil.loadMetricMap(mdb, true);
		for (Condition condition : conditions) {
			IE2EMetricDefinition definition = findDefinition(metricOfColumn, metricDefinitions, condition.getLhs());
			if (definition == null) {
				if (OPMIntgUtil.isTraceEnabled())
					OPMIntgUtil.traceOnly(className, "convertToMetricFilter", "No metric for the condition " + condition);
				continue;
			}
			try {
				filter.addGeneralFilterTerm(definition, toOperator(condition.getOp()), toMetric(condition.getRhs(), definition.getDataType()));
			} catch (IllegalArgumentException e) {
				throw new IntegrationException(e);
			}
		}
		return filter;
	}

	/**
	 * The metric definition that the first report order condition sorts by (its right side names the column),
	 * or null when there is none or it names no metric.
	 */
	public static IE2EMetricDefinition reportOrder2SortByFilter(IManagedDatabase mdb, List<Condition> reportOrder,
			IE2EMetricDefinition[] metricDefinitions) {
		if (reportOrder == null || reportOrder.isEmpty())
			return null;
		return findDefinition(MetricUtil.loadMetricMap(mdb, true), metricDefinitions, reportOrder.get(0).getRhs());
	}

	private static IE2EMetricDefinition findDefinition(Map<String, String> metricOfColumn, IE2EMetricDefinition[] metricDefinitions,
			String column) {
		if (column == null || metricDefinitions == null)
			return null;
		String metricId = metricOfColumn.get(column.trim().toUpperCase());
		for (IE2EMetricDefinition definition : metricDefinitions) {
			if (definition != null && (definition.getMetricId().equals(metricId) || definition.getMetricId().equals(column.trim())))
				return definition;
		}
		return null;
	}

	/**
	 * The filter operator of a condition's operator (=, <>, !=, >, >=, <, <=, LIKE, NOT LIKE, IN, NOT IN).
	 */
	static FilterOperator toOperator(String op) {
		String o = op == null ? "" : op.trim().toUpperCase().replaceAll("\\s+", " "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (o.equals("!=")) //$NON-NLS-1$
			return FilterOperator.NOTEQUAL;
		for (FilterOperator operator : FilterOperator.values()) {
			if (operator.getSqlConstruct().equals(o))
				return operator;
		}
		throw new IllegalArgumentException("Unknown operator: " + op); //$NON-NLS-1$
	}

	/**
	 * The condition's value as a metric of the definition's data type (numbers parsed, text without its quotes).
	 */
	static SingleMetric toMetric(String value, DataType dataType) {
		String v = value == null ? null : value.trim();
		if (v != null && v.length() > 1 && v.startsWith("'") && v.endsWith("'")) //$NON-NLS-1$ //$NON-NLS-2$
			v = v.substring(1, v.length() - 1);
		if (v == null || dataType == null)
			return SingleMetric.createSingleMetric(v, DataType.String);
		switch (dataType) {
		case Double:
			return SingleMetric.createSingleMetric(Double.valueOf(v), dataType);
		case Integer:
			return SingleMetric.createSingleMetric(Integer.valueOf(v), dataType);
		case Short:
			return SingleMetric.createSingleMetric(Short.valueOf(v), dataType);
		case Long:
			return SingleMetric.createSingleMetric(Long.valueOf(v), dataType);
		default:
			return SingleMetric.createSingleMetric(v, DataType.String);
		}
	}
}
