/*
 * cache() installs a LUW adaptor that counts how often it hands out the skeleton, and stores an
 * entry that holds only the LUW marker. The handler must fetch the skeleton through that adaptor.
 * It stores the skeleton in the same entry under fixed keys, together with the mini-plan,
 * tree-table, statement and recommendation data it derives. row and segment build style-plan rows
 * and cell segments, and request wraps the session id as the handler's input. drop clears the
 * cache entry and both finder singletons after each test.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.APEExtenderFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IExtender;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.ISearchCriteria;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.MiniplanStyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.RecommendationInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.RecommendationType;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.StyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.TreeStyleAccessPlan;
import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.model.LayoutInfo;
import com.ibm.datatools.dsoe.ape.web.model.OutlineInfo;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The skeleton service on a session's cached LUW plan: the adaptor's skeleton is cached once, the
 * outline of its labels given back; the table views and the advisors' recommendations only under
 * the licence.
 */
class SkeletonRequestHandlerTest {

	/**
	 * Id of the entry cache() stored, and the key drop() removes after each test.
	 */
	private String session;

	/**
	 * Counts the adaptor's skeleton calls; a count of 1 after two requests shows the second
	 * request used the skeleton already cached.
	 */
	private int skeletonsGiven;

	@AfterEach
	void drop() {
		CacheService.getInstance().removeEntry(session);
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(null);
		APEExtenderFinder.getInstance().setLuwExtender(null);
	}

	/**
	 * The entry starts with no skeleton, so the first request must ask the adaptor. The entry is
	 * returned so a test can read what the handler adds to it.
	 */
	private CachedEntry cache(final AccessPlanGraphSkeletonInfo skeleton) {
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(new IAdaptor() {
			public INodeConfigurationProvider getNodeConfigurationProvider() {
				return null;
			}

			public AccessPlanGraphSkeletonInfo getAccessPlanGraphSkeleton(String sessionId, Locale locale) {
				skeletonsGiven++;
				return skeleton;
			}

			public ISearchCriteria getSearchCriteriaInstance(String type) {
				return null;
			}

			public List<String> getTotalCostByNodeId(String sessionId, List<String> nodeIds) {
				return null;
			}

			public List<PodInfo> getPodByMiniplanID(String sessionId, String nodeId, Locale locale) {
				return null;
			}
		});
		CachedEntry entry = new CachedEntry();
		entry.put("LUW_APE_INFO", new Object());
		session = CacheService.getInstance().addEntry(entry);
		return entry;
	}

	/**
	 * The row id is "r" followed by the node id, and the tree table gives it back as its id cell,
	 * as in rn1. The single cell sits under the given field name.
	 */
	private static StyleAccessPlan.Row row(String nodeId, String field, String value, StyleAccessPlan.Segment... segments) {
		StyleAccessPlan.Row row = new StyleAccessPlan.Row();
		row.setId("r" + nodeId);
		row.setGraphNodeId(nodeId);
		StyleAccessPlan.Cell cell = new StyleAccessPlan.Cell();
		cell.setValueToDisplay(value);
		cell.getSegments().addAll(Arrays.asList(segments));
		row.getCells().put(field, cell);
		return row;
	}

	private static StyleAccessPlan.Segment segment(String value, String separator) {
		StyleAccessPlan.Segment s = new StyleAccessPlan.Segment();
		s.setValue(value);
		s.setSeparator(separator);
		return s;
	}

	private String_JT request() {
		String_JT request = new String_JT();
		request.setValue(session);
		return request;
	}

	@Test
	void theOutlineOfTheCachedPlanIsGivenAndOnlyItsMiniPlanWithoutTheLicence() throws Exception {
		AccessPlanGraphSkeletonInfo skeleton = new AccessPlanGraphSkeletonInfo();
		skeleton.load(PlanLayoutAndSearchTest.XML);
		MiniplanStyleAccessPlan miniplan = new MiniplanStyleAccessPlan();
		StyleAccessPlan.ColumnInfo column = new StyleAccessPlan.ColumnInfo();
		column.setField("operator");
		column.setName("Operator");
		column.setWidth(75);
		miniplan.getColumns().add(column);
		// The join is the top row of the mini plan, with the two scans as its children.
		StyleAccessPlan.Row join = row("n2", "operator", "HSJOIN");
		join.getChildren().add(row("n3", "operator", "TBSCAN", segment("EMPLOYEE", ""), segment("E", "BLANK")));
		// a value that is a message key, with segments: its text, then theirs
		join.getChildren().add(row("n4", "cost", "%NON_DETERMINABLE", segment("1", "BLANK")));
		miniplan.getRows().add(join);
		skeleton.setMiniplanStylePlans(miniplan);
		skeleton.setTreeStylePlans(new TreeStyleAccessPlan());
		CachedEntry entry = cache(skeleton);

		OutlineInfo outline = (OutlineInfo) new SkeletonRequestHandler().execute(request(), Locale.ENGLISH);
		// The second request only proves that the skeleton is fetched once.
		new SkeletonRequestHandler().execute(request(), Locale.ENGLISH);

		assertEquals(Arrays.asList("(1)", "(2)", "(3)", "(4)"), outline.getIds());
		assertEquals(Arrays.asList("RETURN", "HSJOIN", "TBSCAN", "IXSCAN"), outline.getLabel1s());
		// The entry holds the very skeleton object the adaptor returned.
		assertSame(skeleton, entry.getValue("SKELETON_INFO"));
		assertEquals(1, skeletonsGiven);
		LayoutInfo.Miniplans miniplans = (LayoutInfo.Miniplans) entry.getValue("MINI_PLAN_DATA");
		// The operator column, declared 75 wide, comes back 112 wide.
		assertEquals(112, miniplans.getColumns().get(0).getWidth());
		// A join with two children gives three rows: the join, marked root in its type cell, then
		// the two scans. The join still lists n3 as its first child.
		assertEquals(3, miniplans.getRows().size());
		assertEquals("root", miniplans.getRows().get(0).getCells().get("type"));
		// The cell text is the value followed by its segments with their separators, TBSCAN then
		// EMPLOYEE then E, giving TBSCANEMPLOYEE E.
		assertEquals("TBSCANEMPLOYEE E", miniplans.getRows().get(1).getCells().get("operator"));
		// The message key is replaced by its English text, and the segment value follows it.
		assertEquals("Not determinable1", miniplans.getRows().get(2).getCells().get("cost"));
		assertEquals("n3", miniplans.getRows().get(0).getChildren().get(0).getNodeid());
		// the tree table is the licence's
		assertNull(entry.getValue("TREE_PLAN_DATA"));

		CacheService.getInstance().removeEntry(session);
		// Once the entry is removed, the same request fails because the session has no cached plan
		// left.
		assertThrows(ServerRuntimeException.class, () -> new SkeletonRequestHandler().execute(request(), Locale.ENGLISH));
	}

	@Test
	void underTheLicenceTheTreeTableFormattedStatementAndRecommendationsAreCached() throws Exception {
		AccessPlanGraphSkeletonInfo skeleton = new AccessPlanGraphSkeletonInfo();
		skeleton.load(PlanLayoutAndSearchTest.XML);
		// The licence flag is what lets the tree table and the recommendations be built and
		// cached.
		skeleton.setLicensed(true);
		TreeStyleAccessPlan tree = new TreeStyleAccessPlan();
		// The cell value NAME should come back as Name, and the row id rn1 as its id cell.
		tree.getRows().add(row("n1", "cost", "NAME"));
		skeleton.setTreeStylePlans(tree);
		CachedEntry entry = cache(skeleton);
		SQLImpl sql = new SQLImpl();
		sql.setText("select * from employee");
		// The extender formats the statement stored under SQL_OBJECT_KEY and takes its
		// recommendations from it.
		entry.put("SQL_OBJECT_KEY", sql);
		// This extender returns the upper-cased statement as its only formatted text, and one APA
		// recommendation on n3 with a single explanation property.
		APEExtenderFinder.getInstance().setLuwExtender(new IExtender() {
			public String[] formatSQL(SQL statement) {
				return new String[] { statement.getText().toUpperCase(Locale.US) };
			}

			public RecommendationInfo[] extractRecommendations(SQL statement, String sessionId, Locale locale) {
				RecommendationInfo r = new RecommendationInfo();
				r.setRecommendationType(RecommendationType.APA);
				r.setTitle("Table scan");
				AtomicProperty explanation = new AtomicProperty();
				explanation.setName("explanation");
				explanation.setValue("The whole table is read.");
				r.getProperties().add(explanation);
				r.getAssociatedNodeIds().add("n3");
				return new RecommendationInfo[] { r };
			}
		});

		new SkeletonRequestHandler().execute(request(), Locale.ENGLISH);

		LayoutInfo.TreeAccessPlan treeData = (LayoutInfo.TreeAccessPlan) entry.getValue("TREE_PLAN_DATA");
		assertEquals("Name", treeData.getRows().get(0).getCells().get("cost"));
		assertEquals("rn1", treeData.getRows().get(0).getCells().get("id"));
		assertEquals("SELECT * FROM EMPLOYEE", entry.getValue("FORMATTED_ORGINAL_SQL"));
		// Only one formatted string was returned, so no optimized statement is stored.
		assertNull(entry.getValue("FORMATTED_OPTIMIZED_SQL"));
		@SuppressWarnings("unchecked")
		List<LayoutInfo.AdvisorRecommendation> recommendations = (List<LayoutInfo.AdvisorRecommendation>) entry.getValue("RECOMMENDATIONS");
		LayoutInfo.AdvisorRecommendation apa = recommendations.get(0);
		// The APA type selects the widget template, and the property name explanation becomes the
		// section title Explanation.
		assertEquals("ape/widgets/APARecommendationWidget", apa.getTemplate());
		assertEquals("Explanation", apa.getSections().get(0).getTitle());
		assertEquals(Arrays.asList("n3"), apa.getNodeIds());
		@SuppressWarnings("unchecked")
		List<LayoutInfo.AdvisorRecommendationNodeAnchor> anchors = (List<LayoutInfo.AdvisorRecommendationNodeAnchor>) entry.getValue("RECOMMENDATION_ANCHORS");
		// The anchors list the recommendations by node: n3 carries the APA advisor.
		assertEquals("n3", anchors.get(0).getNodeId());
		assertEquals(Arrays.asList("APA"), anchors.get(0).getAdvisors());
	}
}
