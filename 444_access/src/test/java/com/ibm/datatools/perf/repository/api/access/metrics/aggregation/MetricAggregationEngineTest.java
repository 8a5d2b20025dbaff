/*
 * Checks MetricAggregationEngine on partition rows keyed by application name. The def helper
 * builds proxy definitions that answer from a map, so each one reports its ID, key flag, data
 * type, table and aggregation definition. With a target partition, rows of different partitions
 * that share key values merge into GLOBAL rows with summed ROWS_READ. Without one, rows of
 * different partitions stay apart.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTableRow;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.LongMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.StringMetric;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.services.model.partitionsets.Partition;

/** The metrics of a database's partitions aggregated into global rows: rows with the same keys merge, their metrics by the hierarchy function. */
class MetricAggregationEngineTest {

	/**
	 * One shared table lists the metric IDs used; its definition list is empty because each proxy
	 * reports the table itself.
	 */
	private static final MetricTable APPLICATIONS = new MetricTable("APPLICATIONS", Set.of("APPL_NAME", "ROWS_READ", "MEMBER_ID"),
			Collections.<IMetricDefinitionForMonitoringType>emptyList());

	/**
	 * The chosen function is passed as both the first and the second function of the aggregation
	 * definition, with TIMEFRAME, KEYS and SINGLE_METRIC fixed. Methods missing from the map
	 * return null.
	 */
	private static IMetricDefinitionForMonitoringType def(String id, boolean key, MetricAggregationFunction function, DataType type) {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put("getMetricId", id);
		values.put("isKeyMetric", key);
		values.put("getDataType", type);
		values.put("getMetricTable", APPLICATIONS);
		values.put("getAggregationDefinition", new MetricAggregationDefinition(function, function,
				MetricAggregationTimeRestriction.TIMEFRAME, MetricAggregationGroupingKey.KEYS, MetricAggregationResultType.SINGLE_METRIC));
		// equals is identity, so the same proxy instance must be used to put and to get metrics in
		// a row; hashCode follows the ID.
		return (IMetricDefinitionForMonitoringType) Proxy.newProxyInstance(MetricAggregationEngineTest.class.getClassLoader(),
				new Class<?>[] { IMetricDefinitionForMonitoringType.class },
				(proxy, method, args) -> "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0])
						: "hashCode".equals(method.getName()) ? Integer.valueOf(id.hashCode())
						: "toString".equals(method.getName()) ? id : values.get(method.getName()));
	}

	private static MetricResultTableRow row(int partition, IMetricDefinitionForMonitoringType name, String appl,
			IMetricDefinitionForMonitoringType rowsRead, long read) {
		MetricResultTableRow row = new MetricResultTableRow(1, new Partition(partition));
		row.put(name, new StringMetric(appl));
		row.put(rowsRead, new LongMetric(read));
		return row;
	}

	@Test
	void partitionsRowsMergePerKeyIntoGlobalRows() {
		// APPL_NAME is the only key metric and the only key passed to the engine, so ROWS_READ is
		// merged by its SUM function.
		IMetricDefinitionForMonitoringType name = def("APPL_NAME", true, MetricAggregationFunction.DEFAULT, DataType.String);
		IMetricDefinitionForMonitoringType rowsRead = def("ROWS_READ", false, MetricAggregationFunction.SUM, DataType.Long);
		MetricResultTable source = new MetricResultTable();
		// PAYROLL appears in partitions 0 and 1 and merges to 10 + 20 = 30. BILLING exists only in
		// partition 1 and stays at 5.
		source.insertRow(row(0, name, "PAYROLL", rowsRead, 10));
		source.insertRow(row(1, name, "PAYROLL", rowsRead, 20));
		source.insertRow(row(1, name, "BILLING", rowsRead, 5));

		// Partition.GLOBAL is the target partition here, and every result row is expected to carry
		// it.
		MetricResultTable result = new MetricAggregationEngine(Set.of(name), 1, Partition.GLOBAL, source).getAggregatedMetricResultTable();

		Map<String, Long> read = new HashMap<String, Long>();
		for (Iterator<MetricResultTableRow> it = result.getRowIterator(); it.hasNext();) {
			MetricResultTableRow r = it.next();
			assertEquals(Partition.GLOBAL, r.getPartition());
			// The results are gathered into a map keyed by application name, so the check does not
			// depend on row order.
			read.put(((SingleMetric) r.get(name)).getStringValue(), ((SingleMetric) r.get(rowsRead)).getValueAsBigDecimal().longValue());
		}
		assertEquals(Map.of("PAYROLL", 30L, "BILLING", 5L), read);
	}

	@Test
	void withoutAPartitionEachRowKeepsItsOwnPartition() {
		IMetricDefinitionForMonitoringType name = def("APPL_NAME", true, MetricAggregationFunction.DEFAULT, DataType.String);
		IMetricDefinitionForMonitoringType rowsRead = def("ROWS_READ", false, MetricAggregationFunction.SUM, DataType.Long);
		MetricResultTable source = new MetricResultTable();
		source.insertRow(row(0, name, "PAYROLL", rowsRead, 10));
		source.insertRow(row(1, name, "PAYROLL", rowsRead, 20));

		// With neither the count nor a target partition given, PAYROLL is expected to stay as two
		// rows, 10 in partition 0 and 20 in partition 1.
		MetricResultTable result = new MetricAggregationEngine(Set.of(name), source).getAggregatedMetricResultTable();

		Map<Integer, Long> read = new HashMap<Integer, Long>();
		for (Iterator<MetricResultTableRow> it = result.getRowIterator(); it.hasNext();) {
			MetricResultTableRow r = it.next();
			// Keyed by partition ID, since both rows share the same application name.
			read.put(r.getPartition().getId(), ((SingleMetric) r.get(rowsRead)).getValueAsBigDecimal().longValue());
		}
		assertEquals(Map.of(0, 10L, 1, 20L), read);
	}
}
