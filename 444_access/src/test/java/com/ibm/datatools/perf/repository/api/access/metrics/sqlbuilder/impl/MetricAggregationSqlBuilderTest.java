/*
 * Builds the aggregation SQL for one buffer pool metric and runs it on an in-memory Derby table,
 * checking the rows returned. A stub configuration cache supplies the time zone and a DB2 LUW
 * managed database. The metric definition is made through the transfer object and the factory. run
 * creates and fills the table once, binds the statement's parameters in order and reads each row
 * as partition and value. One test covers plain time-frame aggregation, the other a filter with
 * sort order and a row limit.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFormulaPosition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationGroupingKey;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationResultType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationTimeRestriction;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.SortOrder;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.LongMetric;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionTransferObject;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

/**
 * The SQL of a metric of the repository: the rows of the requested time aggregated by the metric's time function
 * (MAX) for each partition, on an in-memory Derby database holding the repository table; the managed database's time
 * zone and version come from the configuration cache.
 */
class MetricAggregationSqlBuilderTest {

	/**
	 * The JVM's default zone serves as the managed database's zone, and run converts timestamp
	 * parameters with the same zone.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();

	/** The configuration cache of a DB2 LUW database in this machine's time zone (the profile service is not here). */
	private static final RSConfigCache CACHE = new RSConfigCache() {
		// The same zone for every database ID.
		public TimeZone getTimeZone(Integer databaseId) {
			return ZONE;
		}

		// A proxy answering only the database type and version; every other method returns null.
		public IManagedDatabase getManagedDatabase(int databaseId) {
			return (IManagedDatabase) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IManagedDatabase.class },
					(p, m, a) -> "getDatabaseType".equals(m.getName()) ? DatabaseType.DB2_LUW
							: "getDatabaseVersion".equals(m.getName()) ? "10.05.0000" : null);
		}
	};

	/**
	 * The requested frame covers the 12:10 and 12:20 rows and leaves out the 14:00 row.
	 */
	private static final Calendar FROM = new GregorianCalendar(2026, Calendar.JANUARY, 1, 12, 0);

	private static final Calendar TO = new GregorianCalendar(2026, Calendar.JANUARY, 1, 13, 0);

	/** POOL_DATA_READS of BUFFERPOOL: its maximum over time, summed over the database's partitions. */
	private static IMetricDefinitionForMonitoringType reads() {
		new MetricTable("BUFFERPOOL", Set.of("DB_ID", "MEMBER_ID", "INTERVAL_TO", "POOL_DATA_READS"),
				Collections.<IMetricDefinitionForMonitoringType>emptyList());
		// Definition information is added per monitoring type; the factory call below picks the
		// snapshot-API-based entry.
		MetricDefinitionTransferObject transfer = new MetricDefinitionTransferObject(true);
		// POOL_DATA_READS serves as both names; MAX comes first, then SUM twice, restricted to the
		// time frame, grouped by database and giving a single metric.
		transfer.addMetricDefinitionInformation(InflightMonitoringType.SNAPSHOT_API_BASED, "POOL_DATA_READS", "POOL_DATA_READS",
				new MetricAggregationDefinition(MetricAggregationFunction.MAX, MetricAggregationFunction.SUM, MetricAggregationFunction.SUM,
						MetricAggregationTimeRestriction.TIMEFRAME, MetricAggregationGroupingKey.DATABASE, MetricAggregationResultType.SINGLE_METRIC),
				MetricAggregationFormulaPosition.FORMULA_FIRST, null);
		// The generic definition is created from the transfer object first, then bound to the
		// snapshot-API-based monitoring type.
		return MetricDefinitionFactory.createMetricDefinitionForMonitoringType(
				MetricDefinitionFactory.createMetricDefinition(transfer), InflightMonitoringType.SNAPSHOT_API_BASED);
	}

	/** The rows of the statement (partition: value) on a repository table of two partitions' reads. */
	private static List<String> run(MetricSqlStatement statement) throws Exception {
		// Set before the first connection, so Derby writes its log file under target.
		System.setProperty("derby.stream.error.file", "target/derby.log");
		// Both tests open the same named in-memory database within one JVM, so its contents
		// persist from one call to the next.
		try (Connection c = DriverManager.getConnection("jdbc:derby:memory:metrics;create=true"); Statement s = c.createStatement()) {
			// The table is created and filled only on the first call, because a second CREATE
			// SCHEMA would fail.
			if (!c.getMetaData().getTables(null, "DB2PM_1", "BUFFERPOOL", null).next()) {
				s.execute("CREATE SCHEMA DB2PM_1");
				s.execute("CREATE TABLE DB2PM_1.BUFFERPOOL (DB_ID INT, MEMBER_ID INT, INTERVAL_TO TIMESTAMP, POOL_DATA_READS BIGINT)");
				// Partition 0 read 10 and 30 inside the frame and 100 at 14:00; partition 1 read 5
				// and 7.
				s.execute("INSERT INTO DB2PM_1.BUFFERPOOL VALUES (1, 0, TIMESTAMP('2026-01-01 12:10:00'), 10), (1, 0, TIMESTAMP('2026-01-01 12:20:00'), 30), "
						+ "(1, 1, TIMESTAMP('2026-01-01 12:10:00'), 5), (1, 1, TIMESTAMP('2026-01-01 12:20:00'), 7), "
						+ "(1, 0, TIMESTAMP('2026-01-01 14:00:00'), 100)");
			}
			List<String> rows = new ArrayList<String>();
			try (PreparedStatement ps = c.prepareStatement(statement.toString())) {
				// JDBC parameter indexes begin at 1 and follow getCompleteParameterList in order.
				int i = 1;
				for (Object parameter : statement.getCompleteParameterList()) {
					// as the metric access sets them: timestamps in the managed database's time zone
					ps.setObject(i++, parameter instanceof Timestamp ? MetricCalculationUtils.getSQLTimestamp((Timestamp) parameter, ZONE) : parameter);
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						// Column 1 is taken as the partition and the last column as the metric
						// value, whatever columns lie between.
						rows.add(rs.getInt(1) + ":" + rs.getLong(rs.getMetaData().getColumnCount()));
					}
				}
			}
			return rows;
		}
	}

	@Test
	void maximumOfEachPartitionInTheTimeFrame() throws Exception {
		// Database ID 1 and schema DB2PM_1 match the table that run creates.
		MetricAggregationSqlBuilderInfo info = new MetricAggregationSqlBuilderInfo(reads(), 1, "DB2PM_1", new TimeDefinition(FROM, TO), ZONE);
		info.setTimeConstraintType(MetricAggregationSqlBuilder.TimeConstraintType.INTERVAL);
		List<String> rows = run(new MetricAggregationSqlBuilder(info, CACHE).createSqlStatement());
		// Sorting makes the check independent of the order in which the statement returns
		// partitions.
		Collections.sort(rows);
		// partition 0 read at most 30 pages between 12:00 and 13:00, partition 1 at most 7; 14:00 is outside
		assertEquals(List.of("0:30", "1:7"), rows);
	}

	@Test
	void filteredSortedAndLimited() throws Exception {
		IMetricDefinitionForMonitoringType reads = reads();
		MetricFilter filter = new MetricFilter();
		// rows of at least 6 reads, the partitions by their reads in descending order, the first one only
		filter.addGeneralFilterTerm(reads, FilterOperator.GREATEROREQUAL, new LongMetric(6L));
		filter.setSortMetric(reads, SortOrder.DESCENDING);
		filter.setMaximumCount(Integer.valueOf(1));
		MetricAggregationSqlBuilderInfo info = new MetricAggregationSqlBuilderInfo(reads, 1, "DB2PM_1", new TimeDefinition(FROM, TO), ZONE);
		info.setTimeConstraintType(MetricAggregationSqlBuilder.TimeConstraintType.INTERVAL);
		info.setFilter(filter);
		// Traced: rows of at least 6 leave 10 and 30 for partition 0 and 7 for partition 1, so the
		// maxima are 30 and 7. In descending order with only the first row kept, the result is
		// 0:30.
		assertEquals(List.of("0:30"), run(new MetricAggregationSqlBuilder(info, CACHE).createSqlStatement()));
	}
}
