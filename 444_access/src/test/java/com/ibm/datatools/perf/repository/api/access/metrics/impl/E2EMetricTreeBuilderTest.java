/*
 * Builds a small end-to-end metric model for one database and checks the tree the builder makes
 * from it. The root holds one node per database; under that node sits the cluster group, under the
 * group its cluster, and under the cluster the statement and top-list records. Metric definitions
 * are reflection proxies, so no implementation of IE2EMetricDefinition is needed. A second test
 * checks that an empty map of models gives a root without children.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricSeries;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.db2pm.end2end.model.E2EMetric;
import com.ibm.db2pm.end2end.model.E2EMetricModel;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;
import com.ibm.db2pm.hostconnection.counter.Counter;
import com.ibm.db2pm.rsapi.access.Timeframe;

/** The end-to-end metric tree of a database: its cluster groups, their clusters, and each cluster's statements and top lists. */
class E2EMetricTreeBuilderTest {

	/**
	 * Returns a proxy whose equals is identity and whose hashCode, getMetricId and toString come
	 * from the id. It is never a key metric and answers null to every other method. Two calls with
	 * the same id therefore give definitions that are not equal, so the test reuses each instance
	 * it set metrics with.
	 */
	private static IE2EMetricDefinition definition(String id) {
		return (IE2EMetricDefinition) Proxy.newProxyInstance(E2EMetricTreeBuilderTest.class.getClassLoader(),
				new Class<?>[] { IE2EMetricDefinition.class },
				(proxy, method, args) -> "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0])
						: "hashCode".equals(method.getName()) ? Integer.valueOf(id.hashCode())
						: "isKeyMetric".equals(method.getName()) ? Boolean.FALSE
						: "getMetricId".equals(method.getName()) || "toString".equals(method.getName()) ? id : null);
	}

	@Test
	void groupsClustersStatementsAndTopRecords() {
		IE2EMetricDefinition transactions = definition("Transactions");
		IE2EMetricDefinition statementTime = definition("StatementTime");
		IE2EMetricDefinition topText = definition("TopSQLStatementsText");

		// One hour on one day, used both for the model and for the MetricTimeInfo at the end, at
		// aggregation level 2.
		Calendar from = new GregorianCalendar(2026, Calendar.JANUARY, 1, 12, 0);
		Calendar to = new GregorianCalendar(2026, Calendar.JANUARY, 1, 13, 0);
		E2EMetricModel model = new E2EMetricModel(new Timeframe(from, to), AggregationLevel.AGG_LEVEL_2);
		WorkloadClusterGroup group = new WorkloadClusterGroup("By application", "SAMPLE", null, true, null, null);
		WorkloadCluster cluster = new WorkloadCluster(group, "PAYROLL", new Attribute[0]);
		// The group and the cluster get different Transactions values (40 and 12), so the
		// assertions can tell the group's record from the cluster's.
		model.getClusterMetrics(group).setMetric(transactions, new E2EMetric(new Counter(5, Integer.valueOf(40))));
		model.getClusterMetrics(cluster).setMetric(transactions, new E2EMetric(new Counter(5, Integer.valueOf(12))));
		// A statement metric keyed by statement ID 77; the assertions expect it as the cluster's
		// first child.
		model.getClusterMetrics(cluster).setStatementMetric(Long.valueOf(77), statementTime, new E2EMetric(new Counter(5, Integer.valueOf(3))));
		// LinkedHashMap keeps insertion order, which the assertions rely on: the T1 text is
		// expected before the T2 text.
		Map<Counter, Counter> top = new LinkedHashMap<Counter, Counter>();
		top.put(new Counter(5, Integer.valueOf(1)), new Counter(2, "SELECT * FROM T1"));
		top.put(new Counter(5, Integer.valueOf(2)), new Counter(2, "SELECT * FROM T2"));
		model.getClusterMetrics(cluster).setMetric(topText, new E2EMetric(top, false));

		Map<Integer, E2EMetricModel> models = new LinkedHashMap<Integer, E2EMetricModel>();
		// Models are keyed by database ID; this 4 is read back from the database node.
		models.put(Integer.valueOf(4), model);
		IMetricTreeNode root = new E2EMetricTreeBuilder(models).createMetricTree();

		// Each level has one child here, so the first element of each iterator walks from the root
		// to the database, the group and then the cluster.
		IMetricTreeNode database = root.getChildrenIterator().next();
		assertEquals(Integer.valueOf(4), database.getMetricRecord().getDatabaseId());
		IMetricTreeNode groupNode = database.getChildrenIterator().next();
		assertSame(group, ((IE2EMetricRecord) groupNode.getMetricRecord()).getWorkloadDefinition());
		assertEquals(40, ((SingleMetric) groupNode.getMetricRecord().getMetric(transactions)).getNumberValue().intValue());

		IMetricTreeNode clusterNode = groupNode.getChildrenIterator().next();
		assertSame(cluster, ((IE2EMetricRecord) clusterNode.getMetricRecord()).getWorkloadDefinition());
		assertEquals(12, ((SingleMetric) clusterNode.getMetricRecord().getMetric(transactions)).getNumberValue().intValue());
		// the top list is no metric of the cluster's own record: one statement node and one record per top rank
		assertEquals(null, clusterNode.getMetricRecord().getMetric(topText));
		assertEquals(3, clusterNode.getNumberOfChildren());
		Iterator<IMetricTreeNode> children = clusterNode.getChildrenIterator();
		assertEquals(3, ((SingleMetric) children.next().getMetricRecord().getMetric(statementTime)).getNumberValue().intValue());
		assertEquals("SELECT * FROM T1", ((SingleMetric) children.next().getMetricRecord().getMetric(topText)).getValue());
		assertEquals("SELECT * FROM T2", ((SingleMetric) children.next().getMetricRecord().getMetric(topText)).getValue());
		// Converted on its own, the same map-based metric gives a MetricSeries rather than a plain
		// SingleMetric.
		assertEquals(MetricSeries.class, E2EMetricUtilities.createE2EMetric(new E2EMetric(top, false),
				new MetricTimeInfo(new Timeframe(from, to), AggregationLevel.AGG_LEVEL_2)).getClass());
	}

	@Test
	void noDatabasesGiveAnEmptyRoot() {
		// An empty model map still yields a root node, only without database children.
		IMetricTreeNode root = new E2EMetricTreeBuilder(new LinkedHashMap<Integer, E2EMetricModel>()).createMetricTree();

		assertEquals(0, root.getNumberOfChildren());
	}
}
