/*
 * Tests how PlanParser2 and AegToApgTransformer turn snapshot plan text into access plan graph
 * data. The first test writes the graph as XML and checks it through a DOM tree, using children to
 * follow direct child elements by tag name. The second test merges a parsed plan into an existing
 * graph model under its accelerated node. The last test checks that a plan with no operators gives
 * no XML. Node ids n1, n2, … follow the tree in pre-order, so n4 is the hash join and n5 and n7
 * are its inputs.
 */
package com.ibm.datatools.aqt.apg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.datatools.aqt.aeg.model.IAegRootNode;
import com.ibm.datatools.aqt.apg.plan.parser.PlanParser2;
import com.ibm.datatools.aqt.apg.transformer.AegToApgTransformer;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Alignment;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphDocumentImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphDocumentsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DiagramImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DiagramsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.NodeImpl;

class PlanToGraphTest {

	/**
	 * This is the same ORDERS/LINEITEM hash-join plan that AegParsersTest parses, so both tests
	 * use the same tree shape.
	 */
	private static final String PLAN = String.join("\n",
			"Execution Plan [plan id 7, job id 7, sig 0x1a2b]:",
			"1[00]: spu ScanNode table \"SALES.ADMIN.ORDERS\" 200256 memoryMode=no flags=0x0 index=0 cost=1 (o)",
			"  -- Cost=0.0..10.0 Rows=1.5K Width=20 Size=30KB Conf=80 {(O_ORDERKEY)}",
			"1[01]: spu RestrictNode (non-NULL)",
			"  -- ((\"O_STATUS\" = 'F'))",
			"1[02]: spu DownloadTableNode broadcast into link 1000, numDistKeys=0",
			"2[00]: spu ScanNode table \"SALES.ADMIN.LINEITEM\" 200300 memoryMode=no flags=0x0 index=1 cost=1 (o)",
			"  -- Cost=0.0..40.0 Rows=6,000 Width=16 Size=96KB Conf=90 {(L_ORDERKEY)}",
			"2[01]: spu HashJoinNode table 1000",
			"  -- ((\"L_ORDERKEY\" = \"O_ORDERKEY\"))",
			"  -- Cost=10.0..60.0 Rows=6K Width=36 Size=210KB Conf=64",
			"2[02]: spu SortNode",
			"  -- Cost=60.0..70.0 Rows=6K Width=36 Size=210KB Conf=64",
			"2[03]: spu ReturnNode",
			"3[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
			"End Execution Plan");

	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * Collects direct children only, unlike getElementsByTagName, which would also return nested
	 * node elements with the same tag.
	 */
	private static List<Element> children(Element e, String name) {
		List<Element> list = new ArrayList<Element>();
		for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	@Test
	void planTextBecomesGraphXml() throws Exception {
		PlanParser2 parser = new PlanParser2(PLAN);
		// The statement text and product version are set after parsing and are read when
		// createApgXml builds the document.
		parser.parsePlan();
		parser.setSQLStatement("SELECT * FROM ORDERS O, LINEITEM L WHERE L.L_ORDERKEY = O.O_ORDERKEY");
		parser.setDatabaseProductVersion("DSN12015");

		Element explain = parse(parser.createApgXml()).getDocumentElement();

		// The test never sets the platform attribute; it comes from the writer, next to the
		// version the test passed in.
		assertEquals("z/OS", explain.getAttribute("dbplatform"));
		assertEquals("DSN12015", explain.getAttribute("dbversion"));
		Element plans = children(explain, "plans").get(0);
		assertEquals("SELECT * FROM ORDERS O, LINEITEM L WHERE L.L_ORDERKEY = O.O_ORDERKEY",
				children(children(plans, "source").get(0), "query").get(0).getTextContent());
		// query, return, sort, hash join, then the join's two inputs: the scan of LINEITEM and the broadcast of ORDERS
		Element query = children(children(plans, "diagram").get(0), "node").get(0);
		// The path runs query node, then RETURN, then sort, then hash join.
		Element join = children(children(children(query, "node").get(0), "node").get(0), "node").get(0);
		assertEquals("n4", join.getAttribute("id"));
		List<Element> inputs = children(join, "node");
		// In pre-order numbering, n5 is the LINEITEM scan and n6 its table, so the ORDERS
		// broadcast is n7.
		assertEquals(List.of("n5", "n7"), List.of(inputs.get(0).getAttribute("id"), inputs.get(1).getAttribute("id")));
		// each node's label descriptor names its detail descriptor's data: the join's rows and condition
		Element detail = null;
		// Finds the descriptor whose id matches the join's descriptorlink; if none matched, detail
		// would stay null and the loop below would fail.
		for (Element d : children(plans, "descriptor")) {
			if (d.getAttribute("id").equals(children(join, "descriptorlink").get(0).getAttribute("descriptorid"))) {
				detail = d;
			}
		}
		List<String> data = new ArrayList<String>();
		for (Element d : children(detail, "data")) {
			data.add(d.getAttribute("name") + "=" + d.getTextContent());
		}
		// The plan wrote the join's rows as "6K", and the descriptor shows them with a grouping
		// comma as 6,000.
		assertTrue(data.contains("Rows=6,000"), data.toString());
		assertTrue(data.contains("Join condition=(\"L_ORDERKEY\" = \"O_ORDERKEY\")"), data.toString());
		// the overview starts at the RETURN node of the diagram
		Element overviewNode = children(children(plans, "overview").get(0), "overviewnode").get(0);
		// n2 is the RETURN node, one below the query node n1.
		assertEquals("n2", overviewNode.getAttribute("nodeid"));
	}

	@Test
	void planIsMergedUnderTheAcceleratedNodeOfAGivenGraph() {
		// Builds the smallest model chain the transformer can walk: model to documents to document
		// to diagrams to diagram "g1".
		AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl();
		AccessPlanGraphDocumentImpl doc = new AccessPlanGraphDocumentImpl();
		doc.setAccessPlanGraphModel(model);
		DiagramImpl diagram = new DiagramImpl();
		diagram.setAccessPlanGraphDocument(doc);
		diagram.setId("g1");
		doc.setDiagrams(new DiagramsImpl(List.of(diagram)));
		model.setAccessPlanGraphDocuments(new AccessPlanGraphDocumentsImpl(List.of(doc)));
		NodeImpl db2Query = AegToApgTransformer.createNode(1, "0001000a", null, "od1", "dd1", Alignment.HM, diagram);
		// The accelerated node is created as a child of db2Query; the transform must find it and
		// hang the plan under it.
		NodeImpl accelerated = AegToApgTransformer.createNode(2, "00061063", db2Query, "od2", "dd2", Alignment.HM, diagram);
		diagram.setRootNode(db2Query);

		PlanParser2 parser = new PlanParser2(PLAN);
		new AegToApgTransformer(model).transform((IAegRootNode) parser.parsePlan());

		// the plan's query node (n3, numbered after the graph's two) has no rows, size or sub-queries of its own:
		// its RETURN node (n4) hangs under the accelerated node in its place
		Node ret = accelerated.getHMChildNodes().getNodeAt(0);
		// The graph already uses n1 and n2 and the plan's query takes n3, so the RETURN node is
		// n4.
		assertEquals("n4", ret.getNodeId());
		assertEquals(accelerated, ret.getParentNode());
		// The plan has nine nodes; without its query node, eight of them join the graph's two.
		assertEquals(2 + 8, diagram.getAllNodes().size());
		assertEquals("RETURN", ret.getLabelTextByName("Name"));
	}

	@Test
	void noPlanGivesNoGraph() throws Exception {
		PlanParser2 parser = new PlanParser2(String.join("\n",
				"Execution Plan [plan id 9, job id 9, sig 0x0]:",
				"3[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
				"End Execution Plan"));
		parser.parsePlan();
		// With no tree parsed, createApgXml returns null instead of an empty document.
		assertNull(parser.createApgXml());
	}
}
