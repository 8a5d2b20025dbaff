/*
 * Creates an in-memory H2 schema shaped like DB2PM.MT_SIMPLE_METRICS, fills it with three rows,
 * and checks the static predefined metric cache built from them. Because the cache is static, it
 * is cleared before initialize and again in finally, so other tests never see these definitions.
 */
package com.ibm.datatools.perf.repository.api.access.definitions.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

/**
 * The predefined metric definitions of a repository (H2 in its place): one definition per metric of DB2PM.MT_SIMPLE_METRICS,
 * its rows merged per monitoring type; a row without a monitoring type applies to both.
 */
class PredefinedMetricDefinitionListTest {

	/**
	 * Only the ID, formula, database hierarchy function and monitoring type vary. The other
	 * columns get fixed values: FORMULA_LAST, SUM for the time and partition functions, TIMEFRAME,
	 * KEYS and SINGLE_METRIC, and a null processing hook.
	 */
	private static void row(Connection c, String id, String formula, String sum, String type) throws Exception {
		try (PreparedStatement ps = c.prepareStatement("INSERT INTO DB2PM.MT_SIMPLE_METRICS VALUES (?, ?, 'FORMULA_LAST', 'SUM', ?, 'SUM', 'TIMEFRAME', 'KEYS', 'SINGLE_METRIC', NULL, ?)")) {
			ps.setString(1, id);
			ps.setString(2, formula);
			ps.setString(3, sum);
			ps.setString(4, type);
			ps.executeUpdate();
		}
	}

	@Test
	void definitionsAreReadPerMonitoringType() throws Exception {
		// The named in-memory database lives only while this connection is open, so the schema is
		// created fresh on each run.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:repository")) {
			try (Statement s = c.createStatement()) {
				s.execute("CREATE SCHEMA DB2PM");
				s.execute("CREATE TABLE DB2PM.MT_SIMPLE_METRICS (METRIC_ID VARCHAR(64), FORMULA VARCHAR(256), FORMULA_POSITION VARCHAR(32),"
						+ " TIME_AGGR_FUNC VARCHAR(32), DB_HIERARCHY_AGGR_FUNC VARCHAR(32), DB_PARTITION_AGGR_FUNC VARCHAR(32),"
						+ " AGGR_TIME_RESTRICTION VARCHAR(32), AGGR_GROUPING_KEY VARCHAR(32), AGGR_RESULT_TYPE VARCHAR(32),"
						+ " PROCESSING_HOOK VARCHAR(256), MONITORING_TYPE VARCHAR(32))");
			}
			// A null monitoring type marks a row valid for both types. CPU_TIME gets one row per
			// type, with different formulas and hierarchy functions, and these must merge into one
			// definition.
			row(c, "ROWS_READ", "ROWS_READ", "SUM", null);
			row(c, "CPU_TIME", "CPU_TIME_US", "SUM", "SNAPSHOT_API_BASED");
			row(c, "CPU_TIME", "TOTAL_CPU_TIME", "MAX", "SQL_BASED");

			PredefinedMetricDefinitionList.cleanCachedPredefinedMetricDefinitions();
			PredefinedMetricDefinitionList.initialize(c);

			assertTrue(PredefinedMetricDefinitionList.arePredefinedMetricsInitialized());
			// Three rows yielding two IDs shows that the two CPU_TIME rows were merged.
			assertEquals(Set.of("ROWS_READ", "CPU_TIME"), Set.copyOf(PredefinedMetricDefinitionList.getMetricIds()));
			IMetricDefinition cpu = PredefinedMetricDefinitionList.getPredefinedMetricDefinition("CPU_TIME");
			assertEquals("CPU_TIME_US", cpu.getFormula(InflightMonitoringType.SNAPSHOT_API_BASED));
			assertEquals("TOTAL_CPU_TIME", cpu.getFormula(InflightMonitoringType.SQL_BASED));
			// The hierarchy function is read per type: MAX comes from the SQL_BASED row, while the
			// SNAPSHOT_API_BASED row uses SUM.
			assertEquals(MetricAggregationFunction.MAX,
					cpu.getAggregationDefinition(InflightMonitoringType.SQL_BASED).getDatabaseHierarchyAggregationFunction());
			IMetricDefinition rowsRead = PredefinedMetricDefinitionList.getPredefinedMetricDefinition("ROWS_READ");
			assertTrue(rowsRead.canBeAppliedToMonitoringType(InflightMonitoringType.SQL_BASED));
			assertTrue(rowsRead.canBeAppliedToMonitoringType(InflightMonitoringType.SNAPSHOT_API_BASED));
			assertFalse(rowsRead.isUserDefined());
			// An unknown ID is expected to throw rather than to return null.
			assertThrows(IllegalArgumentException.class, () -> PredefinedMetricDefinitionList.getPredefinedMetricDefinition("NO_SUCH_METRIC"));
		} finally {
			PredefinedMetricDefinitionList.cleanCachedPredefinedMetricDefinitions();
		}
	}
}
