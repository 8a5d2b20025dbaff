/*
 * Every test caches the same four-node plan through cache(), which parses the XML into a skeleton
 * and stores it under the session id the cache hands back. drop() removes that entry and clears
 * the LUW adaptor after each test, so nothing set on the singletons carries over to the next test.
 * The layout tests pass the skeleton and font heights to the layout code or to the relayout
 * command. The search tests install an adaptor that supplies a rule's matches and each node's
 * cost. The last test draws the first diagram as an image.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.ISearchCriteria;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutContext;
import com.ibm.datatools.dsoe.ape.web.graph.layout.LayoutUtility;
import com.ibm.datatools.dsoe.ape.web.model.DiagramRelayoutRequest;
import com.ibm.datatools.dsoe.ape.web.model.GraphLayoutRequest;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo;
import com.ibm.datatools.dsoe.ape.web.model.SearchRequest;
import com.ibm.datatools.dsoe.ape.web.model.SearchResult;
import com.ibm.datatools.dsoe.ape.web.util.ImageExportUtility;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * A plan cached for a web session, its skeleton read from its access plan graph XML: laid out for
 * the client, laid out again with the client's measured label widths, searched, drawn as an image.
 */
class PlanLayoutAndSearchTest {

	/** A return operator over a join of a table scan (left) and an index scan (right). */
	static final String XML = "<explain appversion=\"1.0\" dbplatform=\"luw\" dbversion=\"V10.5\" timestamp=\"2026-12-15\">"
			+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\">"
			+ "<source type=\"singlequery\"><query><![CDATA[SELECT * FROM EMPLOYEE E, DEPARTMENT D WHERE E.WORKDEPT = D.DEPTNO]]></query></source>"
			+ "<dataview id=\"v1\" type=\"label\"><dataseq dataid=\"name\"/><dataseq dataid=\"object\"/></dataview>"
			+ "<diagram id=\"g1\" name=\"Query\" structure=\"tree\">"
			+ "<node id=\"n1\" type=\"RETURN\" labelviewid=\"l1\">"
			+ "<node id=\"n2\" type=\"HSJOIN\" labelviewid=\"l2\" alignment=\"vbelow\">"
			+ "<node id=\"n3\" type=\"TBSCAN\" labelviewid=\"l3\" alignment=\"hleft\"/>"
			+ "<node id=\"n4\" type=\"IXSCAN\" labelviewid=\"l4\" alignment=\"hright\"/>"
			+ "</node></node></diagram>"
			+ "<descriptor id=\"l1\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">RETURN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"l2\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">HSJOIN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"l3\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">TBSCAN</data>"
			+ "<data id=\"object\" name=\"object\" group=\"\">EMPLOYEE</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"l4\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">IXSCAN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "</plans></explain>";

	/**
	 * Id of the entry cache() stored, and the key drop() removes after each test.
	 */
	private String session;

	/** Caches the plan as the LUW explorer does, its skeleton read back from its XML. */
	private AccessPlanGraphSkeletonInfo cache() throws Exception {
		// The skeleton is parsed here from the XML, so no adaptor or database is needed to build
		// it.
		AccessPlanGraphSkeletonInfo skeleton = new AccessPlanGraphSkeletonInfo();
		skeleton.load(XML);
		CachedEntry entry = new CachedEntry();
		// The LUW_APE_INFO marker is what leads the explorer to choose the LUW adaptor for this
		// entry; its value is never read, so any object does.
		entry.put("LUW_APE_INFO", new Object());
		// The handlers find the parsed plan under SKELETON_INFO, so they need not ask an adaptor
		// for it.
		entry.put("SKELETON_INFO", skeleton);
		session = CacheService.getInstance().addEntry(entry);
		return skeleton;
	}

	@AfterEach
	void drop() {
		// Runs after a failed test as well, so a cached plan or an installed adaptor never reaches
		// the next test.
		CacheService.getInstance().removeEntry(session);
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(null);
	}

	/**
	 * A rectangle passes when it starts at or after the origin and ends no further than the
	 * diagram's width and height; ending exactly on the far border is allowed because the
	 * comparisons are <=.
	 */
	private static void assertInside(LayoutInfo.DiagramInfo diagram, LayoutInfo.RectangleInfo r) {
		assertTrue(r.getX() >= 0 && r.getY() >= 0 && r.getX() + r.getW() <= diagram.getWidth()
				&& r.getY() + r.getH() <= diagram.getHeight(), "inside the diagram");
	}

	@Test
	void thePlanIsLaidOutWithItsStatementAndNodesAndEdgesPlaced() throws Exception {
		AccessPlanGraphSkeletonInfo skeleton = cache();
		LayoutContext context = new LayoutContext(null);
		context.setLocale(Locale.ENGLISH);
		context.setLabelAFontHeight(12);
		context.setLabelBFontHeight(10);

		LayoutInfo layout = LayoutUtility.layout(session, skeleton, context, Locale.ENGLISH);

		// The explain time is taken from the timestamp attribute of the explain element and given
		// back as written.
		assertEquals("2026-12-15", layout.getExplainTime());
		// The statement comes back formatted for HTML. Each clause starts a new line joined by
		// <br/>, and the second table of the FROM list is indented by four non-breaking spaces.
		assertEquals("SELECT *<br/>FROM EMPLOYEE E,<br/>&nbsp;&nbsp;&nbsp;&nbsp;DEPARTMENT D<br/>WHERE E.WORKDEPT = D.DEPTNO",
				layout.getSql().getOriginal());
		assertEquals(1, layout.getDiagrams().size());
		LayoutInfo.DiagramInfo diagram = layout.getDiagrams().get(0);
		assertEquals("Query", diagram.getName());
		// The ids shown to the client are bracketed numbers in document order, (1) for the return
		// operator down to (4), not the n1 to n4 ids of the XML.
		assertEquals(Arrays.asList("(1)", "(2)", "(3)", "(4)"), diagram.getNodeIds());
		assertEquals(4, diagram.getNodes().size());
		// A tree of four nodes has three parent-child links, so there are three edges.
		assertEquals(3, diagram.getEdges().size());
		// Every pair of node boxes is compared, each node with itself included; the identity check
		// lets that pair pass. Two boxes pass when one lies wholly left of, right of, above or
		// below the other, and a shared border counts as no overlap.
		for (LayoutInfo.NodeInfo node : diagram.getNodes()) {
			assertInside(diagram, node.getBounding());
			for (LayoutInfo.NodeInfo other : diagram.getNodes()) {
				LayoutInfo.RectangleInfo a = node.getBounding(), b = other.getBounding();
				assertTrue(node == other || a.getX() + a.getW() <= b.getX() || b.getX() + b.getW() <= a.getX()
						|| a.getY() + a.getH() <= b.getY() || b.getY() + b.getH() <= a.getY(), "nodes do not overlap");
			}
		}
		// nodes come sorted left to right: the table scan left of the index scan
		List<String> order = diagram.getNodes().stream().map(LayoutInfo.NodeInfo::getLabel_a).toList();
		assertTrue(order.indexOf("TBSCAN") < order.indexOf("IXSCAN"));
		for (LayoutInfo.EdgeInfo edge : diagram.getEdges()) {
			// A line needs at least its start and end points; the arrow head has its own points.
			assertTrue(edge.getLine_points().size() >= 2);
			assertTrue(edge.getArrow_points().size() > 0);
			assertInside(diagram, edge.getBounding());
		}
	}

	@Test
	void aCachedDiagramIsLaidOutAgainWithTheClientsLabelWidths() throws Exception {
		cache();
		DiagramRelayoutRequest request = new DiagramRelayoutRequest();
		request.setSessionId(session);
		// Diagram id "0" names the first and only diagram of the cached skeleton; id "1" at the
		// end of the test names none and must be refused.
		request.setDiagramId("0");
		request.setLabel1FontHeight(12);
		request.setLabel2FontHeight(10);
		// Each label1 entry pairs a label text with the width the client measured for it; all four
		// operator names measure 60 here.
		for (String label : new String[] { "RETURN", "HSJOIN", "TBSCAN", "IXSCAN" }) {
			GraphLayoutRequest.SizeInfo size = new GraphLayoutRequest.SizeInfo();
			size.setText(label);
			size.setWidth(60);
			request.getLabel1s().add(size);
		}
		// Only the table scan has a second label line, its object EMPLOYEE, measured wider at 90.
		GraphLayoutRequest.SizeInfo employee = new GraphLayoutRequest.SizeInfo();
		employee.setText("EMPLOYEE");
		employee.setWidth(90);
		request.getLabel2s().add(employee);

		LayoutInfo.DiagramInfo diagram = (LayoutInfo.DiagramInfo) new DiagramRelayoutHandler().execute(request, Locale.ENGLISH);

		for (LayoutInfo.NodeInfo node : diagram.getNodes()) {
			// label A's width plus 8; the table scan's object line is wider and makes two lines
			boolean twoLines = node.getLabel_a().equals("TBSCAN");
			// Width is the widest label line plus 8: 60 + 8 = 68 for the one-line nodes and 90 + 8
			// = 98 for the table scan. Height is 12 per line plus 8: 12 + 8 = 20 for one line and
			// 2 * 12 + 8 = 32 for two.
			assertEquals(twoLines ? 98 : 68, node.getBounding().getW(), node.getLabel_a());
			assertEquals(twoLines ? 2 * 12 + 8 : 12 + 8, node.getBounding().getH(), node.getLabel_a());
		}

		request.setDiagramId("1");
		assertThrows(ServerRuntimeException.class, () -> new DiagramRelayoutHandler().execute(request, Locale.ENGLISH));
	}

	@Test
	void aSearchFindsNodesByNameAndByTheAdaptorsRuleMostCostlyFirst() throws Exception {
		cache();
		// This adaptor answers any rule type with n2, n3 and n4. Its costs are formatted strings,
		// one with a thousands separator and one with a tilde, so the ordering is tested on values
		// that are not plain numbers.
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(new IAdaptor() {
			public INodeConfigurationProvider getNodeConfigurationProvider() {
				return null;
			}

			public AccessPlanGraphSkeletonInfo getAccessPlanGraphSkeleton(String sessionId, Locale locale) {
				return null;
			}

			public ISearchCriteria getSearchCriteriaInstance(String type) {
				// the rule finds the scans and the join, whatever its parameters
				return new ISearchCriteria() {
					public List<String> search(String sessionId, Map<String, String> parameters) {
						return Arrays.asList("n2", "n3", "n4");
					}
				};
			}

			public List<String> getTotalCostByNodeId(String sessionId, List<String> nodeIds) {
				Map<String, String> costs = Map.of("n2", "1,500.5", "n3", "~0.00", "n4", "20.25");
				return nodeIds.stream().map(costs::get).toList();
			}

			public List<PodInfo> getPodByMiniplanID(String sessionId, String nodeId, Locale locale) {
				return null;
			}
		});
		SearchRequest request = new SearchRequest();
		request.setSessionId(session);
		// The lower-case pattern has to match the upper-case labels TBSCAN and IXSCAN, so name
		// matching ignores case. RETURN and HSJOIN do not contain the pattern.
		request.setNamePattern("scan");

		SearchResult result = (SearchResult) new SearchHandler().execute(request, Locale.ENGLISH);
		// The two name matches come back most costly first: n4 at 20.25 ahead of n3 at ~0.00.
		assertArrayEquals(new String[] { "n4", "n3" }, result.getEntries().stream().map(SearchResult.Entry::getNodeId).toArray());
		assertEquals("20.25", result.getEntries().get(0).getCost());
		assertEquals("~0.00", result.getEntries().get(1).getCost());
		// Each entry names the diagram that holds its node, here the diagram Query.
		assertEquals("Query", result.getEntries().get(0).getQbName());
		assertEquals("Individual total cost", result.getCostType());

		// a rule keeps those of the name matches it finds too
		request.setNamePattern("");
		SearchRequest.AdvancedSearchRequest rule = new SearchRequest.AdvancedSearchRequest();
		rule.setType("JOIN_OR_SCAN");
		request.getAdvanacedSearchRequests().add(rule);
		result = (SearchResult) new SearchHandler().execute(request, Locale.ENGLISH);
		// The three rule matches come back by cost. n2 comes first at 1,500.5, which is only
		// possible if the comma is read as a thousands separator; read as 1, n2 would fall behind
		// n4 at 20.25.
		assertArrayEquals(new String[] { "n2", "n4", "n3" }, result.getEntries().stream().map(SearchResult.Entry::getNodeId).toArray());
		assertEquals("1,500.5", result.getEntries().get(0).getCost());
	}

	@Test
	void aSearchStillAnswersWhenANodeHasNoNameLabel() throws Exception {
		// Clears the name label of the first node the first diagram lists. The search must skip
		// that node rather than fail, and the two scans still match.
		cache().getDiagrams().get(0).getAllNodes().get(0).setNameLabel(null);
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(new IAdaptor() {
			public INodeConfigurationProvider getNodeConfigurationProvider() {
				return null;
			}

			public AccessPlanGraphSkeletonInfo getAccessPlanGraphSkeleton(String sessionId, Locale locale) {
				return null;
			}

			public ISearchCriteria getSearchCriteriaInstance(String type) {
				return null;
			}

			public List<String> getTotalCostByNodeId(String sessionId, List<String> nodeIds) {
				// Every node costs "1", so this test checks only how many entries come back, not
				// their order.
				return nodeIds.stream().map(id -> "1").toList();
			}

			public List<PodInfo> getPodByMiniplanID(String sessionId, String nodeId, Locale locale) {
				return null;
			}
		});
		SearchRequest request = new SearchRequest();
		request.setSessionId(session);
		request.setNamePattern("scan");

		SearchResult result = (SearchResult) new SearchHandler().execute(request, Locale.ENGLISH);
		assertEquals(2, result.getEntries().size());
	}

	@Test
	void aDiagramIsDrawnAsAPicture() throws Exception {
		AccessPlanGraphSkeletonInfo skeleton = cache();
		// Draws the first diagram at scale 1.0 with an empty list. Only the leading signature
		// bytes of the returned image are checked, not what is drawn.
		byte[] png = ImageExportUtility.generate(session, skeleton.getDiagrams().get(0), Collections.emptyList(), 1.0, Locale.ENGLISH);
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
	}
}
