// Stand-in for com.ibm.db2pm.end2end.model.E2EMetricDefinition of the product maker's performance monitor libraries:
// the definition of an end-to-end metric, named by its type (an E2EMetricType constant's name), aggregated by default;
// the end-to-end data the monitor computes for it is not described here.
package com.ibm.db2pm.end2end.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

/**
 * Makes a definition only for a type equal to the ID of an E2EMetricType constant; its ID, formula
 * and string form are that type, and other queries give fixed answers whatever the monitoring
 * type: default aggregation, formula first, Unknown data type, else false or null. Equality and
 * hash use the type alone.
 */
public class E2EMetricDefinition implements IE2EMetricDefinition {

	private final String type;

	private E2EMetricDefinition(String type) {
		this.type = type;
	}

	/** The definition of the end-to-end metric type, or null for a type that is none. */
	public static IE2EMetricDefinition getDefinition(String type) {
		for (E2EMetricType known : E2EMetricType.values()) {
			if (known.getMetricId().equals(type)) {
				return new E2EMetricDefinition(type);
			}
		}
		return null;
	}

	public String getType() {
		return type;
	}

	public String getMetricId() {
		return type;
	}

	public MetricAggregationDefinition getAggregationDefinition(InflightMonitoringType monitoringType) {
		return MetricAggregationDefinition.getDefaultAggregationDefinition();
	}

	public MetricAggregationDefinition getAggregationDefinition() {
		return MetricAggregationDefinition.getDefaultAggregationDefinition();
	}

	public String getFormula(InflightMonitoringType monitoringType) {
		return type;
	}

	public String getFormula() {
		return type;
	}

	public MetricAggregationFormulaPosition getFormulaPosition(InflightMonitoringType monitoringType) {
		return MetricAggregationFormulaPosition.FORMULA_FIRST;
	}

	public MetricAggregationFormulaPosition getFormulaPosition() {
		return MetricAggregationFormulaPosition.FORMULA_FIRST;
	}

	public boolean isApplyAggregationBeforeFormula() {
		return false;
	}

	public boolean isKeyMetric(InflightMonitoringType monitoringType) {
		return false;
	}

	public boolean isKeyMetric() {
		return false;
	}

	public DataType getDataType() {
		return DataType.Unknown;
	}

	public String getMetricDefinitionCategory() {
		return null;
	}

	public boolean isDimension() {
		return false;
	}

	public String getDimensionTableName() {
		return null;
	}

	public boolean isPartitionAware() {
		return false;
	}

	public boolean canBeAppliedToMonitoringType(InflightMonitoringType monitoringType) {
		return false;
	}

	public boolean isUserDefined() {
		return false;
	}

	public Element toDomElement(Document doc) {
		Element e = doc.createElement("metricDefinition"); //$NON-NLS-1$
		e.setAttribute("id", type); //$NON-NLS-1$
		return e;
	}

	public boolean equals(Object o) {
		return o instanceof E2EMetricDefinition && ((E2EMetricDefinition) o).type.equals(type);
	}

	public int hashCode() {
		return type.hashCode();
	}

	public String toString() {
		return type;
	}
}
