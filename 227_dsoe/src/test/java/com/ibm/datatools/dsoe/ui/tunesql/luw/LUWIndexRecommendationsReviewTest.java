/*
 * Assembles an index advisor result by hand: table U1.T1, one descending key C2, a sort-avoidance
 * reason, DDL, benefit 15 and improvement 0.75. The result is added to a SQL, and
 * IndexAnalysisInfoForLUWImpl.attach is called before parsing. The parser's single IA item carries
 * an IndexAnalysisInfoForLUW as its info and CommonRecommendation objects as its data. Their enums
 * are the wia-package counterparts of the ia-package ones set here. Finally the info's tables are
 * turned into the UI table model.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.luw.impl.IAIndexRecommendReasonsImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IAIndexRecommendationImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IAIndexRecommendationsImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IAKeyImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IAKeysImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IATableImpl;
import com.ibm.datatools.dsoe.ia.luw.impl.IndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;
import com.ibm.datatools.dsoe.wia.luw.impl.IndexAnalysisInfoForLUWImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The index recommendations of an LUW single statement run as the review shows them: the run hands
 * the index advisor's result on beside the statement, and the review's parsers and table model read
 * the recommended index with its DDL, keys, reasons and table.
 */
class LUWIndexRecommendationsReviewTest {

	@Test
	void theAdvisorsIndexReachesTheReview() {
		IATableImpl table = new IATableImpl();
		table.setCreator("U1");
		table.setName("T1");
		IAKeyImpl key = new IAKeyImpl();
		key.setName("C2");
		key.setOrdering(IAKeyOrder.DESC);
		// Sequence 1 places C2 as the index's first key column.
		key.setSequence(1);
		IAKeysImpl keys = new IAKeysImpl();
		keys.add(key);
		IAIndexRecommendReasonsImpl reasons = new IAIndexRecommendReasonsImpl();
		reasons.add(IAIndexRecommendReason.SORT_AVOIDANCE);
		IAIndexRecommendationImpl index = new IAIndexRecommendationImpl();
		index.setCreator("ADV");
		index.setName("IDX1");
		index.setDDL("CREATE INDEX ADV.IDX1 ON U1.T1 (C2 DESC)");
		// The benefit 15 comes back unchanged as the shown recommendation's CPU cost saving.
		index.setBenefit(15);
		index.setTable(table);
		index.setKeys(keys);
		index.setReasons(reasons);
		IAIndexRecommendationsImpl recommendations = new IAIndexRecommendationsImpl();
		recommendations.add(index);
		IndexAnalysisInfoImpl result = new IndexAnalysisInfoImpl();
		result.setIndexRecommendations(recommendations);
		// Stored as a fraction, this is read back below as 75: 0.75 times 100.
		result.setPerformanceImprovement(0.75);
		// A raw, empty HashMap supplies no statement attributes.
		SQL sql = SQLManager.create("SELECT C1 FROM U1.T1 ORDER BY C2 DESC", new HashMap());
		sql.addInfo(result);

		// Called after addInfo, so the advisor's result is already on the statement when attach
		// runs and before the parser reads it.
		IndexAnalysisInfoForLUWImpl.attach(sql);

		List<RecommendItem> items = new ProcessAdapter4LUW().getSQLInfoParser(sql).parseSQLInfo();
		assertEquals(1, items.size());
		// assertSame suits the COMPONENT enum constant.
		assertSame(COMPONENT.IA, items.get(0).getType());
		IndexAnalysisInfoForLUW info = (IndexAnalysisInfoForLUW) items.get(0).getInfo();
		assertEquals(1, info.getRecommendationIndexCount());
		assertEquals(75, info.getPerformanceImprovement(), 1e-9);
		// getData is cast unchecked to a collection of CommonRecommendation; its first element
		// stands for the one index.
		CommonRecommendation shown = ((Collection<CommonRecommendation>) items.get(0).getData()).iterator().next();
		assertEquals("CREATE INDEX ADV.IDX1 ON U1.T1 (C2 DESC)", shown.getDDL());
		// The ia-package SORT_AVOIDANCE reason arrives as the wia-package constant of the same
		// name; DESC is checked the same way on the next line.
		assertSame(WIAIndexRecommendReason.SORT_AVOIDANCE, shown.getReasons().iterator().next());
		assertSame(WIAKeyOrder.DESC, shown.getKeys().get(0).getOrdering());
		assertEquals(15, shown.getCPUCostSaving(), 1e-9);

		// With false and an empty list as arguments, the model has one table, T1, holding the one
		// recommended index.
		List<UITable> tables = IAUIModel.getTableModel(info.getTables(), false, new ArrayList<UITable>());
		assertEquals(1, tables.size());
		assertEquals("T1", tables.get(0).getName());
		assertEquals(1, tables.get(0).getIndexes().size());
	}
}
