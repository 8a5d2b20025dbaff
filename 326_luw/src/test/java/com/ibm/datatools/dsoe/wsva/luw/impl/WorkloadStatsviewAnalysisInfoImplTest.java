/*
 * Tests the XML round trip of an analysis result. A finished result is read, given parameters and
 * written out with toStream; reading that back yields the advisor's views, table counts and unused
 * existing views. The simple form drops the views, a saved view keeps its statement text, and a
 * running status rebuilds no advisor.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class WorkloadStatsviewAnalysisInfoImplTest {

	private static WorkloadStatsviewAnalysisInfoImpl load(String xml) throws Exception {
		WorkloadStatsviewAnalysisInfoImpl info = new WorkloadStatsviewAnalysisInfoImpl();
		info.fromStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return info;
	}

	/**
	 * Builds the XML of one view, with a fact table, a second table and a column that statement 7,
	 * block 1 refers to.
	 */
	private static String view() {
		WSVAViewImpl view = new WSVAViewImpl(1, "ADVISOR", "SV_SALES");
		WAQTTableRef sales = new WAQTTableRef("S", "SALES");
		sales.setFactTable(true);
		view.addTable(sales);
		view.addTable(new WAQTTableRef("S", "STORE"));
		view.addQueryBlockId(7, 1);
		WorkloadTabColumnImpl col = new WorkloadTabColumnImpl("S", "STORE", 2, "REGION");
		col.addQblock(7, 1);
		view.addTableColumn(col);
		return view.toXML();
	}

	@Test
	void aFinishedAnalysisKeepsItsViewsAndTheUnusedExistingViews() throws Exception {
		// Status F reads as finished, and the StatsViews and UnusedStatsViews children sit
		// directly under the root, where the advisor reads them.
		String xml = "<WorkloadStatsviewAnalysisInfo BeginTime=\"2024-05-01 10:00:00.0\" Status=\"F\">"
				+ "<StatsViews>" + view() + "</StatsViews>"
				+ "<UnusedStatsViews><UnusedStatsView owner=\"OLD\" svNames=\"SV_OLD\"/></UnusedStatsViews>"
				+ "</WorkloadStatsviewAnalysisInfo>";
		WorkloadStatsviewAnalysisInfoImpl first = load(xml);
		java.util.Properties parameters = new java.util.Properties();
		parameters.setProperty("STATS_VIEWS_LIMIT", "3");
		// Parameters are set so the written parameters section is not empty when it is read back.
		first.setParameters(parameters);
		WorkloadStatsviewAnalysisInfoImpl info = new WorkloadStatsviewAnalysisInfoImpl();
		info.fromStream(first.toStream());

		assertEquals(EventStatusType.FINISHED, info.getStatus());
		assertEquals(1, info.getViewAdvisor().getViews().size());
		WSVAView view = info.getViewAdvisor().getViews().get(0);
		// The test fixes the name the view reports after the round trip, which differs from the
		// name given to its constructor.
		assertEquals("STATSVIEWSV_SALESSV1", view.getName());
		assertEquals("ADVISOR", view.getOwner());
		assertEquals(1, view.getNumStatements());
		// STORE is used in the one view, while a table in no view counts 0.
		assertEquals(1, info.getViewAdvisor().getTableCountUsedInViews("S", "STORE"));
		assertEquals(0, info.getViewAdvisor().getTableCountUsedInViews("S", "OTHER"));
		assertTrue(info.getViewAdvisor().getUnusedExistingViews().contains(new ExistingSV("OLD", "SV_OLD")));
	}

	@Test
	void theSimpleFormLeavesTheViewsOut() throws Exception {
		WorkloadStatsviewAnalysisInfoImpl first = load("<WorkloadStatsviewAnalysisInfo Status=\"F\">"
				+ "<StatsViews>" + view() + "</StatsViews><UnusedStatsViews/></WorkloadStatsviewAnalysisInfo>");
		WorkloadStatsviewAnalysisInfoImpl info = new WorkloadStatsviewAnalysisInfoImpl();
		// Status F still makes fromXML build an advisor, but with no views written it holds none.
		info.fromStream(first.toStreamSimple());
		assertEquals(EventStatusType.FINISHED, info.getStatus());
		assertTrue(info.getViewAdvisor().getViews() == null || info.getViewAdvisor().getViews().isEmpty());
	}

	@Test
	void aSavedViewKeepsTheTextOfItsStatements() throws Exception {
		WSVAViewImpl saved = new WSVAViewImpl(1, "ADVISOR", "SV_SALES");
		saved.addTable(new WAQTTableRef("S", "SALES"));
		WAQTStatementImpl stmt = new WAQTStatementImpl();
		stmt.setStatementID(7);
		stmt.setStatementText("SELECT * FROM S.SALES");
		saved.setStatementDetail(stmt);
		WorkloadStatsviewAnalysisInfoImpl info = load("<WorkloadStatsviewAnalysisInfo Status=\"F\"><StatsViews>"
				+ saved.toXML() + "</StatsViews><UnusedStatsViews/></WorkloadStatsviewAnalysisInfo>");
		WSVAView view = info.getViewAdvisor().getViews().get(0);
		assertEquals("SELECT * FROM S.SALES", view.getStatementDetailsInMart().get(0).getStatementText());
	}

	@Test
	void aRunningAnalysisLoadsNoAdvisor() throws Exception {
		// A bare root with status R gives no advisor.
		assertNull(load("<WorkloadStatsviewAnalysisInfo Status=\"R\"/>").getViewAdvisor());
	}
}
