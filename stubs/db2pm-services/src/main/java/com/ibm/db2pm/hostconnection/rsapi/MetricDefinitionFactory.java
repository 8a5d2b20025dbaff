// Stand-in for com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory of the product maker's performance monitor
// libraries: metric definitions made from their transfer objects (the information per monitoring type they carry;
// what the monitor's own metric catalog adds, such as data types and dimensions, is not known here) and kept by their
// IDs; definitions of user defined formulas; a definition as it applies to a monitoring type: the repository table
// holding the columns its formula names (the first known table by name having them all), the columns it contains, its
// aggregation over time, database hierarchy and partitions, and whether its values are cumulative (metrics aggregated
// per minute are, unless handled as absolute values); and the SQL of a column aggregated by a function.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

public final class MetricDefinitionFactory {

	/** The definitions made from transfer objects, by ID. */
	private static final Map<String, IMetricDefinition> DEFINITIONS = new HashMap<String, IMetricDefinition>();

	/** A name in a formula: a column unless a function call ("(" follows) or a word of SQL. */
	private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*"); //$NON-NLS-1$

	private static final Set<String> SQL_WORDS = new java.util.HashSet<String>(java.util.Arrays.asList("CASE", "WHEN", //$NON-NLS-1$ //$NON-NLS-2$
			"THEN", "ELSE", "END", "AND", "OR", "NOT", "NULL", "IS", "IN", "LIKE", "DISTINCT", "AS")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$

	private MetricDefinitionFactory() {
	}

	/** The column (or formula) aggregated by the SQL function, such as MAX(T.ROWS_READ); other functions are refused. */
	public static String createColumnNameWithAggregationFunction(MetricAggregationFunction function, String columnName) {
		if (!function.isSQLStandardFunction() || function.getSQLString() == null) {
			throw new IllegalArgumentException("No SQL function for " + function.name()); //$NON-NLS-1$
		}
		return function.generateColumn(columnName);
	}

	/** The definition of the transfer object, known by its ID from now on. */
	public static IMetricDefinition createMetricDefinition(MetricDefinitionTransferObject transferObject) {
		TransferredMetricDefinition def = new TransferredMetricDefinition(transferObject.getMetricId(), transferObject.isPredefined(),
				transferObject.getInformation());
		synchronized (DEFINITIONS) {
			DEFINITIONS.put(def.getMetricId(), def);
		}
		return def;
	}

	/** The known definition of the ID. */
	public static IMetricDefinition createMetricDefinition(String metricId) {
		synchronized (DEFINITIONS) {
			IMetricDefinition def = DEFINITIONS.get(metricId);
			if (def == null) {
				throw new IllegalArgumentException("Unknown metric " + metricId); //$NON-NLS-1$
			}
			return def;
		}
	}

	/** The known definition of the ID aggregated as given (for every monitoring type it applies to). */
	public static IMetricDefinition createMetricDefinition(String metricId, MetricAggregationDefinition aggregation) {
		TransferredMetricDefinition known = (TransferredMetricDefinition) createMetricDefinition(metricId);
		Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information = new LinkedHashMap<InflightMonitoringType, MetricDefinitionTransferObject.Information>();
		for (Map.Entry<InflightMonitoringType, MetricDefinitionTransferObject.Information> e : known.information.entrySet()) {
			MetricDefinitionTransferObject.Information i = e.getValue();
			information.put(e.getKey(), new MetricDefinitionTransferObject.Information(i.formula, aggregation, i.formulaPosition, i.processingHook));
		}
		return new TransferredMetricDefinition(metricId, known.predefined, information);
	}

	/** A user defined metric: its formula aggregated as given, the aggregation applied before or after the formula. */
	public static IMetricDefinition createMetricDefinition(String metricId, String formula, MetricAggregationDefinition aggregation,
			boolean applyAggregationBeforeFormula) {
		return createMetricDefinition(metricId, formula, aggregation,
				applyAggregationBeforeFormula ? MetricAggregationFormulaPosition.FORMULA_LAST : MetricAggregationFormulaPosition.FORMULA_FIRST);
	}

	/** A user defined metric: its formula aggregated as given, for both monitoring types. */
	public static IMetricDefinition createMetricDefinition(String metricId, String formula, MetricAggregationDefinition aggregation,
			MetricAggregationFormulaPosition formulaPosition) {
		Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information = new LinkedHashMap<InflightMonitoringType, MetricDefinitionTransferObject.Information>();
		for (InflightMonitoringType type : InflightMonitoringType.values()) {
			information.put(type, new MetricDefinitionTransferObject.Information(formula, aggregation, formulaPosition, null));
		}
		return new TransferredMetricDefinition(metricId, false, information);
	}

	/** The known definition of the ID aggregated as given, as it applies to the monitoring type. */
	public static IMetricDefinitionForMonitoringType createMetricDefinition(String metricId, MetricAggregationDefinition aggregation,
			InflightMonitoringType monitoringType) {
		return createMetricDefinitionForMonitoringType(createMetricDefinition(metricId, aggregation), monitoringType);
	}

	/** A user defined metric as it applies to the monitoring type. */
	public static IMetricDefinitionForMonitoringType createMetricDefinition(String metricId, String formula,
			MetricAggregationDefinition aggregation, MetricAggregationFormulaPosition formulaPosition, InflightMonitoringType monitoringType) {
		return createMetricDefinitionForMonitoringType(createMetricDefinition(metricId, formula, aggregation, formulaPosition), monitoringType);
	}

	/** The definition as it applies to the monitoring type; null where it does not apply to it. */
	public static IMetricDefinitionForMonitoringType createMetricDefinitionForMonitoringType(IMetricDefinition definition,
			InflightMonitoringType monitoringType) {
		if (definition == null) {
			return null;
		}
		if (definition instanceof IMetricDefinitionForMonitoringType
				&& ((IMetricDefinitionForMonitoringType) definition).getMonitoringType() == monitoringType) {
			return (IMetricDefinitionForMonitoringType) definition;
		}
		if (!definition.canBeAppliedToMonitoringType(monitoringType)) {
			return null;
		}
		List<String> columns = columnsOf(definition.getFormula(monitoringType));
		MetricTable table = columns.isEmpty() ? null : MetricTable.findTableWithColumns(columns, monitoringType);
		boolean cumulative = !(definition instanceof TransferredMetricDefinition) || ((TransferredMetricDefinition) definition).treatAsCumulative;
		return new MetricForMonitoringType(definition, monitoringType, table == null ? MetricTable.getRootTable() : table, cumulative);
	}

	/** The metric of a table's column (its key columns). */
	static IMetricDefinitionForMonitoringType createColumnMetricDefinition(String column, MetricTable table) {
		Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information = new LinkedHashMap<InflightMonitoringType, MetricDefinitionTransferObject.Information>();
		information.put(table.getMonitoringType(), new MetricDefinitionTransferObject.Information(column,
				MetricAggregationDefinition.getDefaultAggregationDefinition(), MetricAggregationFormulaPosition.FORMULA_LAST, null));
		return new MetricForMonitoringType(new TransferredMetricDefinition(column, true, information), table.getMonitoringType(), table, false);
	}

	/** The metric of the ID as it applies to the table, where the table holds it; else null. */
	public static IMetricDefinitionForMonitoringType getRelatedMetricDefinition(String metricId, MetricTable table) {
		IMetricDefinition def;
		synchronized (DEFINITIONS) {
			def = DEFINITIONS.get(metricId);
		}
		IMetricDefinitionForMonitoringType related = def == null ? null : createMetricDefinitionForMonitoringType(def, table.getMonitoringType());
		return related != null && table.containsMetricDefinition(related) ? related : null;
	}

	/** The column names of a formula, each once, in their order. */
	static List<String> columnsOf(String formula) {
		Set<String> columns = new LinkedHashSet<String>();
		if (formula != null) {
			Matcher m = NAME.matcher(formula);
			while (m.find()) {
				int after = m.end();
				while (after < formula.length() && formula.charAt(after) == ' ') {
					after++;
				}
				boolean call = after < formula.length() && formula.charAt(after) == '(';
				boolean quoted = m.start() > 0 && (formula.charAt(m.start() - 1) == '\'' || formula.charAt(m.start() - 1) == '$');
				if (!call && !quoted && !SQL_WORDS.contains(m.group().toUpperCase())) {
					columns.add(m.group());
				}
			}
		}
		return new ArrayList<String>(columns);
	}

	/** A metric definition with the information of its transfer object per monitoring type. */
	private static final class TransferredMetricDefinition implements IMetricDefinition, IMetricDefinitionInternalAccess {

		private final String metricId;
		private final boolean predefined;
		private final Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information;
		private boolean treatAsCumulative = true;

		TransferredMetricDefinition(String metricId, boolean predefined,
				Map<InflightMonitoringType, MetricDefinitionTransferObject.Information> information) {
			this.metricId = metricId;
			this.predefined = predefined;
			this.information = information;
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
			return getAggregationDefinition(firstType());
		}

		private InflightMonitoringType firstType() {
			return information.containsKey(InflightMonitoringType.SNAPSHOT_API_BASED) || information.isEmpty()
					? InflightMonitoringType.SNAPSHOT_API_BASED : information.keySet().iterator().next();
		}

		public String getFormula(InflightMonitoringType monitoringType) {
			return of(monitoringType).formula;
		}

		public String getFormula() {
			return getFormula(firstType());
		}

		public MetricAggregationFormulaPosition getFormulaPosition(InflightMonitoringType monitoringType) {
			return of(monitoringType).formulaPosition;
		}

		public MetricAggregationFormulaPosition getFormulaPosition() {
			return getFormulaPosition(firstType());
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
			return information.containsKey(monitoringType);
		}

		public boolean isUserDefined() {
			return !predefined;
		}

		public Set<MetricTable> getMetricTables() {
			Set<MetricTable> tables = new LinkedHashSet<MetricTable>();
			for (InflightMonitoringType type : information.keySet()) {
				tables.add(createMetricDefinitionForMonitoringType(this, type).getMetricTable());
			}
			return tables;
		}

		public void setTreatAsCumulativeMetric(boolean treatAsCumulativeMetric) {
			this.treatAsCumulative = treatAsCumulativeMetric;
		}

		public Element toDomElement(Document doc) {
			Element e = doc.createElement("metricDefinition"); //$NON-NLS-1$
			e.setAttribute("id", metricId); //$NON-NLS-1$
			return e;
		}

		public boolean equals(Object o) {
			return o instanceof TransferredMetricDefinition && ((TransferredMetricDefinition) o).metricId.equals(metricId)
					&& ((TransferredMetricDefinition) o).information.equals(information);
		}

		public int hashCode() {
			return metricId.hashCode();
		}

		public String toString() {
			return metricId;
		}
	}

	/** A definition as it applies to one monitoring type, over the table holding its columns. */
	private static final class MetricForMonitoringType implements IMetricDefinitionForMonitoringType, IMetricDefinitionInternalAccess {

		private final IMetricDefinition definition;
		private final InflightMonitoringType monitoringType;
		private final MetricTable table;
		private boolean needsDeltaConversion;

		MetricForMonitoringType(IMetricDefinition definition, InflightMonitoringType monitoringType, MetricTable table, boolean cumulative) {
			this.definition = definition;
			this.monitoringType = monitoringType;
			this.table = table;
			MetricAggregationFunction time = definition.getAggregationDefinition(monitoringType).getTimeAggregationFunction();
			this.needsDeltaConversion = cumulative
					&& (time == MetricAggregationFunction.AVGPERMINUTE || time == MetricAggregationFunction.MAXPERMINUTE);
		}

		public InflightMonitoringType getMonitoringType() {
			return monitoringType;
		}

		public IMetricDefinition getMonitoringTypeIndependentMetricDefinition() {
			return definition;
		}

		public MetricTable getMetricTable() {
			return table;
		}

		public IMetricProcessingHook getProcessingHook() {
			return definition instanceof TransferredMetricDefinition
					? ((TransferredMetricDefinition) definition).of(monitoringType).processingHook : null;
		}

		public String getTableName() {
			return table.getTableName();
		}

		public String getColumnName() {
			List<String> columns = columnsOf(getFormula());
			return columns.size() == 1 && columns.get(0).equals(getFormula().trim()) ? columns.get(0) : getFormula();
		}

		public String getFormulaAsFormat() {
			String formula = getFormula().replace("%", "%%"); //$NON-NLS-1$ //$NON-NLS-2$
			List<String> columns = columnsOf(getFormula());
			StringBuilder sb = new StringBuilder();
			Matcher m = NAME.matcher(formula);
			int last = 0;
			while (m.find()) {
				int index = columns.indexOf(m.group());
				boolean call = m.end() < formula.length() && formula.charAt(m.end()) == '(';
				if (index >= 0 && !call) {
					sb.append(formula, last, m.start()).append('%').append(index + 1).append("$s"); //$NON-NLS-1$
					last = m.end();
				}
			}
			return sb.append(formula.substring(last)).toString();
		}

		public Iterator<IMetricDefinitionForMonitoringType> getContainedMetricDefinitionIterator() {
			List<IMetricDefinitionForMonitoringType> contained = new ArrayList<IMetricDefinitionForMonitoringType>();
			List<String> columns = columnsOf(getFormula());
			if (columns.size() == 1 && columns.get(0).equals(getFormula().trim())) {
				contained.add(this);
			} else {
				for (String column : columns) {
					IMetricDefinition def = createMetricDefinition(column, column, getAggregationDefinition(), MetricAggregationFormulaPosition.FORMULA_LAST);
					MetricForMonitoringType columnMetric = new MetricForMonitoringType(def, monitoringType, table, false);
					columnMetric.needsDeltaConversion = needsDeltaConversion;
					contained.add(columnMetric);
				}
			}
			return contained.iterator();
		}

		public boolean needsDeltaConversion() {
			return needsDeltaConversion;
		}

		public void setNeedsDeltaConversion(boolean needsDeltaConversion) {
			this.needsDeltaConversion = needsDeltaConversion;
		}

		public boolean treatAsUserDefined() {
			return definition.isUserDefined();
		}

		/** The function the metric is aggregated by where none is given: its time function, else its hierarchy one, else MAX. */
		public MetricAggregationFunction getDefaultAggregationFunction() {
			MetricAggregationDefinition aggregation = getAggregationDefinition();
			if (aggregation.getTimeAggregationFunction() != MetricAggregationFunction.DEFAULT) {
				return aggregation.getTimeAggregationFunction();
			}
			if (aggregation.getDatabaseHierarchyAggregationFunction() != MetricAggregationFunction.DEFAULT) {
				return aggregation.getDatabaseHierarchyAggregationFunction();
			}
			return MetricAggregationFunction.MAX;
		}

		public MetricAggregationFunction getEffectiveDatabaseHierarchyAggregationFunction() {
			MetricAggregationFunction function = getAggregationDefinition().getDatabaseHierarchyAggregationFunction();
			return function == MetricAggregationFunction.DEFAULT ? getDefaultAggregationFunction() : function;
		}

		public MetricAggregationFunction getEffectiveDbPartitionAggregationFunction() {
			MetricAggregationFunction function = getAggregationDefinition().getDBPartitionAggregationFunction();
			return function == MetricAggregationFunction.DEFAULT ? getEffectiveDatabaseHierarchyAggregationFunction() : function;
		}

		public Set<MetricTable> getMetricTables() {
			return java.util.Collections.singleton(table);
		}

		public void setTreatAsCumulativeMetric(boolean treatAsCumulativeMetric) {
			if (!treatAsCumulativeMetric) {
				this.needsDeltaConversion = false;
			}
		}

		public String getMetricId() {
			return definition.getMetricId();
		}

		public MetricAggregationDefinition getAggregationDefinition(InflightMonitoringType type) {
			return definition.getAggregationDefinition(type);
		}

		public MetricAggregationDefinition getAggregationDefinition() {
			return definition.getAggregationDefinition(monitoringType);
		}

		public String getFormula(InflightMonitoringType type) {
			return definition.getFormula(type);
		}

		public String getFormula() {
			return definition.getFormula(monitoringType);
		}

		public MetricAggregationFormulaPosition getFormulaPosition(InflightMonitoringType type) {
			return definition.getFormulaPosition(type);
		}

		public MetricAggregationFormulaPosition getFormulaPosition() {
			return definition.getFormulaPosition(monitoringType);
		}

		public boolean isApplyAggregationBeforeFormula() {
			return getFormulaPosition() != MetricAggregationFormulaPosition.FORMULA_FIRST;
		}

		public boolean isKeyMetric(InflightMonitoringType type) {
			return definition.isKeyMetric(type);
		}

		public boolean isKeyMetric() {
			return definition.isKeyMetric(monitoringType);
		}

		public DataType getDataType() {
			return definition.getDataType();
		}

		public String getMetricDefinitionCategory() {
			return definition.getMetricDefinitionCategory();
		}

		public boolean isDimension() {
			return definition.isDimension();
		}

		public String getDimensionTableName() {
			return definition.getDimensionTableName();
		}

		public boolean isPartitionAware() {
			return definition.isPartitionAware();
		}

		public boolean canBeAppliedToMonitoringType(InflightMonitoringType type) {
			return type == monitoringType;
		}

		public boolean isUserDefined() {
			return definition.isUserDefined();
		}

		public Element toDomElement(Document doc) {
			return definition.toDomElement(doc);
		}

		public boolean equals(Object o) {
			return o instanceof MetricForMonitoringType && ((MetricForMonitoringType) o).definition.equals(definition)
					&& ((MetricForMonitoringType) o).monitoringType == monitoringType && ((MetricForMonitoringType) o).table == table;
		}

		public int hashCode() {
			return definition.hashCode();
		}

		public String toString() {
			return definition.getMetricId();
		}
	}
}
