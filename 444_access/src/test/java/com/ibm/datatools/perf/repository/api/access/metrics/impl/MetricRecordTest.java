/*
 * Checks MetricRecord.matches against filters made of a partition, a database and an equality term
 * on one key metric. Each check varies one part at a time, so each mismatch alone is shown to
 * reject the record. It also shows that a table without the partition column ignores the partition
 * term and that a LIKE term is refused.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.StringMetric;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;
import com.ibm.db2pm.services.model.partitionsets.Partition;

/** A metric record matches a metric filter on its partition and database (where its table has those columns) and on every equality term. */
class MetricRecordTest {

	/**
	 * A key-metric proxy whose equality is identity and whose hash is fixed, so only this one
	 * instance equals itself; getMetricId gives APPL_NAME and other methods answer null.
	 */
	private static final IMetricDefinition APPL_NAME = (IMetricDefinition) Proxy.newProxyInstance(MetricRecordTest.class.getClassLoader(),
			new Class<?>[] { IMetricDefinition.class },
			(proxy, method, args) -> "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0])
					: "hashCode".equals(method.getName()) ? Integer.valueOf(1)
					: "isKeyMetric".equals(method.getName()) ? Boolean.TRUE
					: "getMetricId".equals(method.getName()) || "toString".equals(method.getName()) ? "APPL_NAME" : null);

	/**
	 * Every filter made here carries all three terms, so a record matches only if its partition,
	 * its database and its APPL_NAME value all agree.
	 */
	private static MetricFilter filter(int partition, int database, String application) {
		MetricFilter filter = new MetricFilter();
		filter.addPartitonFilterTerm(new Partition(partition));
		filter.addDatabaseFilterTerm(database);
		filter.addGeneralFilterTerm(APPL_NAME, FilterOperator.EQUAL, new StringMetric(application));
		return filter;
	}

	@Test
	void matchesPartitionDatabaseAndEqualityTerms() {
		MetricTable applications = new MetricTable("APPLICATIONS", Set.of("DB_ID", "MEMBER_ID", "APPL_NAME"),
				Collections.<IMetricDefinitionForMonitoringType>emptyList());
		// Database 1, partition 2, on a table that has both DB_ID and MEMBER_ID, so both the
		// database and the partition term apply.
		MetricRecord record = new MetricRecord(1, new Partition(2), applications);
		record.addMetric(APPL_NAME, new StringMetric("PAYROLL"));

		assertTrue(record.matches(filter(2, 1, "PAYROLL")));
		// Traced: the first filter agrees on all three parts; this one and the next two differ
		// only in application, partition and database respectively.
		assertFalse(record.matches(filter(2, 1, "BILLING")));
		assertFalse(record.matches(filter(3, 1, "PAYROLL")));
		assertFalse(record.matches(filter(2, 5, "PAYROLL")));

		// a table without a partition column is not restricted by partitions
		MetricRecord perDatabase = new MetricRecord(1, new Partition(2),
				new MetricTable("DATABASES", Set.of("DB_ID"), Collections.<IMetricDefinitionForMonitoringType>emptyList()));
		perDatabase.addMetric(APPL_NAME, new StringMetric("PAYROLL"));
		// Partition 3 differs from the record's 2, yet the record matches because DATABASES has no
		// MEMBER_ID column.
		assertTrue(perDatabase.matches(filter(3, 1, "PAYROLL")));

		MetricFilter like = new MetricFilter();
		like.addDatabaseFilterTerm(1);
		like.addGeneralFilterTerm(APPL_NAME, FilterOperator.LIKE, new StringMetric("PAY%"));
		// A LIKE term is not evaluated: matches throws IllegalArgumentException instead of
		// returning a result.
		assertThrows(IllegalArgumentException.class, () -> record.matches(like));
	}
}
