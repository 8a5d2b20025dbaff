/*
 * Builds a request with one cluster group and one of its clusters, generates its XML into an empty
 * DOM document, and checks the result with XPath. The group gets a plain metric. The cluster gets
 * a top list of two metrics, sorted by one of them and capped at 10 entries. The filter names
 * database 4. The names helper lists the root's child nodes in order, which is how the order of
 * the sections is checked.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.db2pm.end2end.model.E2EDataUpdateRequest;
import com.ibm.db2pm.end2end.model.E2EMetricDefinition;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;

/**
 * The end-to-end update request as the repository API records it: its time frame and database filter, each cluster group
 * before the clusters, each with its metrics and top lists (sorted by a metric, limited in count), metrics named by type.
 */
class E2EDataUpdateRequestXMLGeneratorTest {

	@Test
	void groupsThenClustersWithTheirMetricsAndTopLists() throws Exception {
		// The group's ID 3 is set explicitly; the cluster is expected to carry it as wcgId
		// alongside its own ID 7.
		WorkloadClusterGroup group = new WorkloadClusterGroup("By application", "SAMPLE", null, true, null, null);
		group.setID(3);
		WorkloadCluster cluster = new WorkloadCluster(group, "PAYROLL", new Attribute[0]);
		cluster.setID(7);
		IE2EMetricDefinition text = E2EMetricDefinition.getDefinition("TopSQLStatementsText");
		IE2EMetricDefinition time = E2EMetricDefinition.getDefinition("TopSQLStatementsE2EDataServerTime");
		E2EDataUpdateRequest request = new E2EDataUpdateRequest();
		request.addMetrics(group, new IE2EMetricDefinition[] { time });
		// The sort metric is also one of the two listed metrics, and the count 10 is expected as
		// the maxcount attribute.
		request.addTopMetrics(cluster, new IE2EMetricDefinition[] { text, time }, time, 10);
		MetricFilter filter = new MetricFilter();
		filter.addDatabaseFilterTerm(4);
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		new E2EDataUpdateRequestXMLGenerator(doc, request, new TimeDefinition(new GregorianCalendar(2026, Calendar.JANUARY, 1, 12, 0),
				new GregorianCalendar(2026, Calendar.JANUARY, 1, 13, 0)), filter).generateCapturedRequest();
		XPath xpath = XPathFactory.newInstance().newXPath();
		// The helper would also list text nodes as "#text", so this expects the generator to put
		// no whitespace between the sections.
		assertEquals("timedefinition filter workloadclustergroup workloadcluster", names(doc));
		assertEquals("4", xpath.evaluate("/e2erequest/filter/databaseFilterTerms/database/@id", doc));
		assertEquals("3", xpath.evaluate("/e2erequest/workloadclustergroup/@wcgId", doc));
		// Metric names are written as the definition name prefixed by "E2EMetricType.".
		assertEquals("E2EMetricType.TopSQLStatementsE2EDataServerTime",
				xpath.evaluate("/e2erequest/workloadclustergroup/metrics/metric/simplemetric/name", doc));
		assertEquals("7", xpath.evaluate("/e2erequest/workloadcluster/@clusterId", doc));
		assertEquals("3", xpath.evaluate("/e2erequest/workloadcluster/@wcgId", doc));
		assertEquals("10", xpath.evaluate("/e2erequest/workloadcluster/topmetrics/@maxcount", doc));
		assertEquals("E2EMetricType.TopSQLStatementsE2EDataServerTime",
				xpath.evaluate("/e2erequest/workloadcluster/topmetrics/sortby/metric/simplemetric/name", doc));
		assertEquals("2", xpath.evaluate("count(/e2erequest/workloadcluster/topmetrics/metrics/metric)", doc));
	}

	private static String names(Document doc) {
		StringBuilder sb = new StringBuilder();
		// Walks the root's direct children only, not deeper descendants.
		for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			sb.append(sb.length() > 0 ? " " : "").append(n.getNodeName());
		}
		return sb.toString();
	}
}
