/*
 * Builds three RecommendItems: a statistics result, a visible access path warning and a hidden
 * one. It runs them through the LUW adapter's graph recommendation parser and checks that two
 * marks come out, in input order, with the table and operator data attached.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningImpl;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.sa.luw.impl.RecommendationImpl;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The advisors' recommendations of an LUW statement as the access plan graph marks them: the
 * tables of the statistics advisor's RUNSTATS commands, the plan operators of the access path
 * warnings; hidden recommendations are not marked.
 */
class APGParserGroupTest {

	/**
	 * Sets the type, description and data only; visibility keeps its default, which the test
	 * treats as shown.
	 */
	private static RecommendItem item(COMPONENT type, String description, Object data) {
		RecommendItem item = new RecommendItem();
		item.setType(type);
		item.setDescription(description);
		item.setData(data);
		return item;
	}

	@Test
	void theStatisticsTablesAndTheWarnedOperatorsAreMarkedOnTheGraph() {
		RecommendationImpl statistics = new RecommendationImpl();
		// The key vector holds creator then name, which come back as TABLE_CREATOR "PAY" and
		// TABLE_NAME "EMP"; the mapped value is null.
		statistics.getConsolidatedCommands().put(new Vector<String>(Arrays.asList("PAY", "EMP")), null);
		AccessPathLUWWarningImpl warning = new AccessPathLUWWarningImpl();
		// Operator IDs 3 and 5 come back joined as the string "3,5".
		warning.setOperatorIDs(new int[] { 3, 5 });
		// The hidden item reuses the same warning, so only its visibility flag sets it apart from
		// the visible one.
		RecommendItem hidden = item(COMPONENT.APA, "hidden warning", warning);
		hidden.setVisible(false);
		List<RecommendItem> items = new ArrayList<RecommendItem>();
		items.add(item(COMPONENT.SA, "collect statistics", statistics));
		items.add(item(COMPONENT.APA, "table scan", warning));
		items.add(hidden);

		// The parser's second argument is null here.
		List<IRecommendationItem> marks = new ProcessAdapter4LUW().getAPGRecommendItemParser(items, null)
				.parseSummaryRecommendation();

		// Two marks: the statistics item and the visible warning. The hidden item is dropped.
		assertEquals(2, marks.size());
		assertEquals(SOURCE.SA, marks.get(0).getSource());
		assertEquals("PAY", marks.get(0).getAttachedDatas().get("TABLE_CREATOR"));
		assertEquals("EMP", marks.get(0).getAttachedDatas().get("TABLE_NAME"));
		assertEquals(SOURCE.APA, marks.get(1).getSource());
		assertEquals("table scan", marks.get(1).getDescription());
		assertEquals("3,5", marks.get(1).getAttachedDatas().get("OPERATOR_IDS"));
	}
}
