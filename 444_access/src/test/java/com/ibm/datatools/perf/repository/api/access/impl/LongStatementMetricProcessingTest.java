/*
 * Runs LongStatementMetricProcessing post-processing on a result table that has a long-text column
 * but no rows, and expects an empty result.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

/** The chunks of a long statement text joined into one statement text metric. */
class LongStatementMetricProcessingTest {

	/**
	 * A dynamic proxy stands in for a metric definition. equals is identity, hashCode comes from
	 * the ID, and getMetricId and toString return the ID. Every other method returns null, which
	 * would throw on unboxing if a method with a primitive return type were called.
	 */
	private static IMetricDefinitionForMonitoringType def(String id) {
		return (IMetricDefinitionForMonitoringType) Proxy.newProxyInstance(LongStatementMetricProcessingTest.class.getClassLoader(),
				new Class<?>[] { IMetricDefinitionForMonitoringType.class },
				(proxy, method, args) -> "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0])
						: "hashCode".equals(method.getName()) ? Integer.valueOf(id.hashCode())
						: "getMetricId".equals(method.getName()) || "toString".equals(method.getName()) ? id : null);
	}

	@Test
	void noMatchingStatementGivesAnEmptyResult() {
		Set<IMetricDefinitionForMonitoringType> columns = new HashSet<IMetricDefinitionForMonitoringType>();
		columns.add(def("opm_stmt_text_long"));

		// With no rows in the source table there is no chunk to join, so no statement row can be
		// built.
		MetricResultTable result = new LongStatementMetricProcessing().doPostProcessing(def("TopSQLStatementsTextLong"),
				new MetricResultTable(columns));

		assertFalse(result.getRowIterator().hasNext());
	}
}
