package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTableRow;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * <p>
 * Implementation of an aggregation engine which returns a table where different
 * rows are aggregated to 1 row (according to metric definition and database
 * hierarchy aggregation); Using this one needs to know when a certain
 * {@link IMetric} is a key value, a key value will not be aggregated but rather
 * used as the identifying value which row contents are similar and should
 * therefore be aggregated to 1 row;
 * </p>
 */
public class MetricAggregationEngine {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-Y94\n" //$NON-NLS-1$
			+ " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp."; //$NON-NLS-1$

	/**
	 * the key metrics which are used for identification of rows to aggregate
	 * (usually: partition start row/ time stamp, etc.)
	 */
	private Set<IMetricDefinitionForMonitoringType> metricKeys = null;

	/**
	 * the source table
	 */
	private MetricResultTable sourceTable = null;
	private IPartition partition = null;
	private Integer databaseId;

	/**
	 * the result map which contains the aggregated rows, identified by a
	 * metricAggregation key object
	 */
	private Map<MetricAggregationKeys, MetricResultTableRow> resultMap = null;

	/**
	 * a map which contains all aggregation operators which are responsible for
	 * one certain display value (metric). There is a map per
	 * metricAggregationKeys object since they are aggregated at same time
	 * (where keys are identical);
	 */
	private Map<MetricAggregationKeys, Map<IMetricDefinitionForMonitoringType, IMetricAggregationOperator>> operatorMap = null;

	/**
	 * <p>
	 * Creates a new {@link MetricAggregationEngine} instance
	 * </p>
	 *
	 * @param metricKeys
	 *            the key values to be taken into account for aggregation
	 * @param databaseId
	 *            the database id of the result rows
	 * @param partition
	 *            the partition to aggregate to if it is global
	 * @param sourceTable
	 *            a source table of values to aggregate to less values
	 */
	public MetricAggregationEngine(Set<IMetricDefinitionForMonitoringType> metricKeys, Integer databaseId, IPartition partition, MetricResultTable sourceTable) {
		// The key set decides which rows merge: rows with equal key values and partition end up in
		// one output row.
		this.metricKeys = metricKeys;
		this.sourceTable = sourceTable;
		this.databaseId = databaseId;
		this.partition = partition;
		this.resultMap = new HashMap<MetricAggregationKeys, MetricResultTableRow>();
		this.operatorMap = new HashMap<MetricAggregationKeys, Map<IMetricDefinitionForMonitoringType, IMetricAggregationOperator>>();

	}
	
	/**
	 * Without a database ID or partition, result rows carry a null ID and the row's own partition.
	 */
	public MetricAggregationEngine(Set<IMetricDefinitionForMonitoringType> metricKeys, MetricResultTable sourceTable) {
		this(metricKeys, null, null, sourceTable);

	}

	/**
	 * <p>
	 * Returns the aggregated result table
	 * </p>
	 *
	 * @return a table of aggregated results
	 */
	public MetricResultTable getAggregatedMetricResultTable() {
		MetricResultTable destinationTable = new MetricResultTable();
		// Each call runs over the source table into the same result and operator maps, so a second
		// call adds the source rows to the operators again.
		this.addMetricsToAggregationOperators();
		this.aggregateAll();
		// Row order follows HashMap iteration and is not the order of the source table.
		Iterator<MetricResultTableRow> it = this.resultMap.values().iterator();
		while (it.hasNext()) {
			MetricResultTableRow row = it.next();

			destinationTable.insertRow(row);
		}

		return destinationTable;
	}

	/**
	 * <p>
	 * adds all metrics to the aggregation operators
	 * </p>
	 *
	 */
	private void addMetricsToAggregationOperators() {
		Iterator<MetricResultTableRow> rowIt = this.sourceTable.getRowIterator();

		while (rowIt.hasNext()) {
			MetricResultTableRow sourceRow = rowIt.next();
			IPartition p = sourceRow.getPartition();

			MetricAggregationKeys aggKeys = null;
			// A global partition replaces each row's own partition, so rows from all partitions
			// merge into one.
			if(partition!= null && partition.isGlobal()){
				aggKeys = this.createAggregationKeys(sourceRow, partition);
			}else{
				aggKeys = this.createAggregationKeys(sourceRow, p);
			}
 			MetricResultTableRow destinationRow = null;

			// Create the result row
			if (this.resultMap.get(aggKeys) == null) {
				if(partition!= null && partition.isGlobal()){
					destinationRow = new MetricResultTableRow(this.databaseId, partition);
				}else{
					destinationRow = new MetricResultTableRow(this.databaseId, p);
				}
				this.resultMap.put(aggKeys, destinationRow);
				this.copyKeyMetrics(sourceRow, destinationRow);
			}

			// Create the operators
			Map<IMetricDefinitionForMonitoringType, IMetricAggregationOperator> map = this.operatorMap.get(aggKeys);
			if (map == null) {
				map = new HashMap<IMetricDefinitionForMonitoringType, IMetricAggregationOperator>();
				this.operatorMap.put(aggKeys, map);
			}

			Iterator<IMetricDefinitionForMonitoringType> defIt = sourceRow.getNonKeyMetricsIterator();
			while (defIt.hasNext()) {
				IMetricDefinitionForMonitoringType def = defIt.next();
				IMetric metric = sourceRow.get(def);

				IMetricAggregationOperator op = map.get(def);
				if (op == null) {
					// The operator kind is fixed by the first row's metric; later rows with the
					// other shape (series or single) will throw inside the operator.
					op = createAggregationOperator(def, metric.isSeries());
					map.put(def, op);
				}

				OperatorInfo info = new OperatorInfo();
				// Uses the engine's partition when one is set, otherwise the row's own partition.
				// Time info is never set, so per-minute operators see 0
				// ms.
				info.setBucketID((this.partition != null ? this.partition : p).getUniqueIdentifier());
				op.addMetric(metric, info);
			}
		}
	}

	/**
	 * aggregate all results
	 */
	private void aggregateAll() {
		Iterator<MetricAggregationKeys> keyIt = this.resultMap.keySet().iterator();
		while (keyIt.hasNext()) {
			MetricAggregationKeys keys = keyIt.next();
			MetricResultTableRow row = this.resultMap.get(keys);
			Map<IMetricDefinitionForMonitoringType, IMetricAggregationOperator> map = this.operatorMap.get(keys);

			if (map != null) {
				Iterator<IMetricDefinitionForMonitoringType> defIt = map.keySet().iterator();
				while (defIt.hasNext()) {
					IMetricDefinitionForMonitoringType def = defIt.next();
					IMetricAggregationOperator op = map.get(def);

					IMetric aggregatedMetric = null;
					// A null operator, from an unsupported aggregation function, stores a null
					// metric for that definition.
					if (op != null) {
						aggregatedMetric = op.aggregate();
					}

					row.put(def, aggregatedMetric);
				}
			}
		}
	}

	/**
	 * <p>
	 * Creates the {@link MetricAggregationKeys} object with all key values in
	 * the given map
	 * </p>
	 *
	 * @param row
	 *            the row to get the values from
	 * @param aPartition
	 *            the partition which is added to the aggregation keys (count
	 *            partitions distinct against each other)
	 * @return the aggregated keys inside an {@link MetricAggregationKeys}
	 *         object
	 */
	private MetricAggregationKeys createAggregationKeys(MetricResultTableRow row, IPartition aPartition) {
		// Key equality relies on MetricAggregationKeys.equals/hashCode.
		return new MetricAggregationKeys(this.getKeys(row), aPartition);
	}

	/**
	 * <p>
	 * returns all keys (metric values considered as keys by the engine) in a
	 * map
	 * </p>
	 *
	 * @param row
	 *            the row to read the keys from
	 * @return a map containing the key values
	 */
	private Map<IMetricDefinitionForMonitoringType, IMetric> getKeys(MetricResultTableRow row) {
		// Missing key metrics are stored as null values, so rows lacking a key still group
		// together.
		Map<IMetricDefinitionForMonitoringType, IMetric> result = new HashMap<IMetricDefinitionForMonitoringType, IMetric>();
		Iterator<IMetricDefinitionForMonitoringType> it = this.metricKeys.iterator();
		while (it.hasNext()) {
			IMetricDefinitionForMonitoringType def = it.next();
			result.put(def, row.get(def));
		}
		return result;
	}

	/**
	 * <p>
	 * copies all key metric from one map to another
	 * </p>
	 *
	 * @param source
	 *            the source row
	 * @param destination
	 *            the target row
	 */
	private void copyKeyMetrics(MetricResultTableRow source, MetricResultTableRow destination) {
		Map<IMetricDefinitionForMonitoringType, IMetric> map = this.getKeys(source);
		Iterator<IMetricDefinitionForMonitoringType> it = map.keySet().iterator();
		while (it.hasNext()) {
			IMetricDefinitionForMonitoringType def = it.next();
			IMetric metric = map.get(def);
			destination.put(def, metric);
		}
	}

	/**
	 * <p>
	 * returns a specific operator for the given definition
	 * </p>
	 *
	 * @param def
	 *            the metric definition
	 * @param isSeries
	 *            if this for single values or series
	 * @return an aggregation operator for this metric definition which creates
	 *         the aggregation
	 */
	private IMetricAggregationOperator createAggregationOperator(IMetricDefinitionForMonitoringType def, boolean isSeries) {
		// A series wraps the single operator as a template, so each x value gets its own
		// aggregation.
		SingleMetricAggregationOperator op = this.createSingleMetricAggregationOperator(def);

		if (op != null) {
			if (isSeries) {
				return new MetricSeriesAggregationOperator(op);
			} else {
				return op;
			}
		} else {
			return null;
		}
	}

	/**
	 * <p>
	 * returns a specific operator for the given single value metric definition
	 * </p>
	 *
	 * @param def
	 *            the metric definition
	 * @return an aggregation operator for this metric definition which creates
	 *         the aggregation
	 */
	private SingleMetricAggregationOperator createSingleMetricAggregationOperator(IMetricDefinitionForMonitoringType def) {
		MetricAggregationFunction func = def.getAggregationDefinition().getDatabaseHierarchyAggregationFunction();

		if (func.equals(MetricAggregationFunction.AVG)) {
			return new AverageAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.SUM)) {
			DataType type;
			// SUM widens Integer and Short to Long to keep room for larger totals.
			if (def.getDataType().equals(DataType.Integer) || def.getDataType().equals(DataType.Short)) {
				type = DataType.Long;
			} else {
				type = def.getDataType();
			}

			return new SumAggregationOperator(type);
		} else if (func.equals(MetricAggregationFunction.MAX)) {
			return new MaxAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.MIN)) {
			return new MinAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.COUNT)) {
			return new CountAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.COUNT_DISTINCT)) {
			return new CountDistinctAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.AVGPERMINUTE)) {
			return new AveragePerMinuteAggregationOperator();
		} else if (func.equals(MetricAggregationFunction.MAXPERMINUTE)) {
			return new MaxPerMinuteAggregationOperator();
		} else {
			// Unknown functions give no operator; their metrics are left as null in the output.
			return null;
		}
	}

	/**
	 * <p>
	 * The Keys how the data should be aggregated / which data shall be taken
	 * for a new row
	 * </p>
	 */
	private class MetricAggregationKeys {

		/**
		 * the keys of the metrics
		 */
		private Map<IMetricDefinitionForMonitoringType, IMetric> keys;

		private IPartition partitionKey;

		/**
		 * <p>
		 * Creates a new {@link MetricAggregationKeys} instance
		 * </p>
		 *
		 * @param metricKeys
		 *            the keys of this object used for aggregation
		 * @param partitionKey
		 *            the partition (should never be merged, just added - since
		 *            partitions always are distinct)
		 */
		private MetricAggregationKeys(Map<IMetricDefinitionForMonitoringType, IMetric> metricKeys, IPartition partitionKey) {
			super();
			// Stored as-is, so later changes to the map change this key.
			this.keys = metricKeys;
			this.partitionKey = partitionKey;
		}

		/**
		 * <p>
		 * Returns the partition of the metrics
		 * </p>
		 *
		 * @return the partition of the aggregated metrics
		 */
		public IPartition getPartitionKey() {
			return this.partitionKey;
		}

		/**
		 * <p>
		 * the keys of the metrics (metric definitions)
		 * </p>
		 *
		 * @return the keys of the metrics used to aggregate data
		 */
		public Map<IMetricDefinitionForMonitoringType, IMetric> getKeys() {
			return this.keys;
		}

		// Rows with the same key metric values and partition share one result row.
		@Override
		public boolean equals(Object o) {
			return o instanceof MetricAggregationKeys && this.keys.equals(((MetricAggregationKeys) o).keys)
					&& Objects.equals(this.partitionKey, ((MetricAggregationKeys) o).partitionKey);
		}

		@Override
		public int hashCode() {
			return Objects.hash(this.keys, this.partitionKey);
		}
	}
}
