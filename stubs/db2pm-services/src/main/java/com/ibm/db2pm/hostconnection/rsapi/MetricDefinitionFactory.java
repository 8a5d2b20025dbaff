// Stand-in for com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory of the product maker's performance monitor
// libraries: metric definitions made from their transfer objects (the information per monitoring type they carry;
// what the monitor's own metric catalog adds, such as data types and dimensions, is not known here), and the SQL of
// a column aggregated by a function.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

public final class MetricDefinitionFactory {

	private MetricDefinitionFactory() {
	}

	/** The column (or formula) aggregated by the SQL function, such as MAX(T.ROWS_READ); other functions are refused. */
	public static String createColumnNameWithAggregationFunction(MetricAggregationFunction function, String columnName) {
		if (!function.isSQLStandardFunction() || function.getSQLString() == null) {
			throw new IllegalArgumentException("No SQL function for " + function.name()); //$NON-NLS-1$
		}
		return function.generateColumn(columnName);
	}

	public static IMetricDefinition createMetricDefinition(MetricDefinitionTransferObject transferObject) {
		return new TransferredMetricDefinition(transferObject);
	}

	/** A metric definition with the information of its transfer object per monitoring type. */
	private static final class TransferredMetricDefinition implements IMetricDefinition {

		private final String metricId;
		private final boolean predefined;
		private final Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information;

		TransferredMetricDefinition(MetricDefinitionTransferObject transferObject) {
			this.metricId = transferObject.getMetricId();
			this.predefined = transferObject.isPredefined();
			this.information = transferObject.getInformation();
		}

		private MetricDefinitionTransferObject.Information of(InflightMonitoringType type) {
			MetricDefinitionTransferObject.Information info = information.get(type);
			if (info == null) {
				throw new IllegalArgumentException("The metric " + metricId + " does not apply to " + type); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return info;
		}

		public String getMetricId() {
			return metricId;
		}

		public MetricAggregationDefinition getAggregationDefinition(InflightMonitoringType monitoringType) {
			return of(monitoringType).aggregation;
		}

		public MetricAggregationDefinition getAggregationDefinition() {
			return getAggregationDefinition(InflightMonitoringType.SNAPSHOT_API_BASED);
		}

		public String getFormula(InflightMonitoringType monitoringType) {
			return of(monitoringType).formula;
		}

		public String getFormula() {
			return getFormula(InflightMonitoringType.SNAPSHOT_API_BASED);
		}

		public MetricAggregationFormulaPosition getFormulaPosition(InflightMonitoringType monitoringType) {
			return of(monitoringType).formulaPosition;
		}

		public MetricAggregationFormulaPosition getFormulaPosition() {
			return getFormulaPosition(InflightMonitoringType.SNAPSHOT_API_BASED);
		}

		public boolean isApplyAggregationBeforeFormula() {
			return getFormulaPosition() != MetricAggregationFormulaPosition.FORMULA_FIRST;
		}

		public boolean isKeyMetric(InflightMonitoringType monitoringType) {
			return false;
		}

		public boolean isKeyMetric() {
			return false;
		}

		public DataType getDataType() {
			return null;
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
			return information.containsKey(monitoringType);
		}

		public boolean isUserDefined() {
			return !predefined;
		}

		public Element toDomElement(Document doc) {
			Element e = doc.createElement("metricDefinition"); //$NON-NLS-1$
			e.setAttribute("id", metricId); //$NON-NLS-1$
			return e;
		}

		public String toString() {
			return metricId;
		}
	}
}
