/*
 * Checks toSQL against hand-built repository objects made as JDK dynamic proxies, so no repository
 * or OSGi service is needed. One record carrying text, occurrences and hash metrics is converted
 * with the metric mappings of a z/OS database at version 10 and at version 9, and then again after
 * its text is made invalid.
 */
package com.ibm.datatools.dsoe.web.common.rsapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.LongMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.StringMetric;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

/**
 * A top statement of the repository as the tuning's statement: its text, and its metrics named by the statement
 * cache columns of the database's type and version.
 */
class RsapiServiceImplTest {

	/**
	 * The three definitions are created once per test instance and shared by the record's map and
	 * the toSQL call, because toSQL compares the text definition by identity.
	 */
	private final IMetricDefinition text = definition("TopSQLStatementsText");

	private final IMetricDefinition occurrences = definition("TopSQLStatementsOccurences");

	private final IMetricDefinition hash = definition("TopSQLStatementHashId");

	@Test
	void aTopStatementBecomesAStatementWithItsCacheColumns() {
		Map<IMetricDefinition, IMetric> metrics = new HashMap<IMetricDefinition, IMetric>();
		metrics.put(text, new StringMetric("SELECT * FROM SALES.ORDERS"));
		metrics.put(occurrences, new LongMetric(Long.valueOf(42)));
		metrics.put(hash, new LongMetric(Long.valueOf(7)));

		// Version 10.1.5 has major version 10, which maps occurrences to STAT_EXECB.
		SQL v10 = RsapiServiceImpl.toSQL(record(metrics), text, MetricUtil.loadMetricMap(database(DatabaseType.DB2_zOS, "10.1.5"), false));
		assertEquals("SELECT * FROM SALES.ORDERS", v10.getText());
		assertEquals("42", v10.getAttr("STAT_EXECB"));
		// The hash ID has no mapped column, so its metric ID becomes the attribute name.
		assertEquals("7", v10.getAttr("TopSQLStatementHashId"));
		// The same record with a version 9 database maps occurrences to STAT_EXEC instead.
		SQL v9 = RsapiServiceImpl.toSQL(record(metrics), text, MetricUtil.loadMetricMap(database(DatabaseType.DB2_zOS, "9.1.5"), false));
		assertEquals("42", v9.getAttr("STAT_EXEC"));

		metrics.put(text, SingleMetric.createInvalidMetric());
		// An invalid text metric makes toSQL return null before the mapping is read, so an empty
		// map is enough here.
		assertNull(RsapiServiceImpl.toSQL(record(metrics), text, new HashMap<String, String>()), "no text, no statement");
	}

	private static IMetricRecord record(Map<IMetricDefinition, IMetric> metrics) {
		return (IMetricRecord) Proxy.newProxyInstance(RsapiServiceImplTest.class.getClassLoader(), new Class<?>[] { IMetricRecord.class },
				(proxy, method, args) -> {
					// Only the two methods toSQL calls are answered; every other call returns
					// null.
					switch (method.getName()) {
					case "getMetric": return metrics.get(args[0]);
					case "getMetricDefinitions": return metrics.keySet().toArray(new IMetricDefinition[0]);
					default: return null;
					}
				});
	}

	private static IManagedDatabase database(DatabaseType type, String version) {
		return (IManagedDatabase) Proxy.newProxyInstance(RsapiServiceImplTest.class.getClassLoader(), new Class<?>[] { IManagedDatabase.class },
				(proxy, method, args) -> {
					// Only the type and version are answered; any other call on the database
					// returns null.
					switch (method.getName()) {
					case "getDatabaseType": return type;
					case "getDatabaseVersion": return version;
					default: return null;
					}
				});
	}

	private static IMetricDefinition definition(String id) {
		return (IMetricDefinition) Proxy.newProxyInstance(RsapiServiceImplTest.class.getClassLoader(), new Class<?>[] { IMetricDefinition.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getMetricId": return id;
					// hashCode by ID and equals by identity let the proxies serve as HashMap keys,
					// each one equal only to itself.
					case "hashCode": return id.hashCode();
					case "equals": return proxy == args[0];
					default: return null;
					}
				});
	}
}
