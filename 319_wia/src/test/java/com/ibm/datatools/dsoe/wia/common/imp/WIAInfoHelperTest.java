/*
 * Works on one statement, one table, one existing index and one recommendation, all built fresh
 * before each test. It checks how the helper turns a recommendation into an alter or a drop, how
 * the workload's improvement and disk use follow from costs and sizes, and when all
 * recommendations are discarded for too small a gain.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The index advisor's result as its helper builds it: a recommendation that extends an existing
 * index becomes an alter of that index, the workload figures follow the statements' costs, and
 * recommendations that don't pay are discarded.
 */
public class WIAInfoHelperTest {
	private AbstractWIAInfo info;

	private WIAInfoHelper helper;

	private WIATable table;

	private WIAExistingIndexImpl existing;

	private WIARecommendedIndexImpl recommended;

	/**
	 * Statement 1 runs twice and its cost falls from 100 to 40. IX_CUST (2 MB, CUST) exists, and
	 * IDX001 (3 MB, CUST then DAY) is recommended for statement 1.
	 */
	@BeforeEach
	void setUp() {
		info = new AbstractWIAInfo() {
		};
		helper = new WIAInfoHelper(info);
		WIAStatementImpl stmt = helper.addStatement(1);
		stmt.setText("SELECT * FROM APP.ORDERS WHERE CUST = ? AND DAY = ?");
		stmt.setFrequency(2);
		stmt.setOriginalEstimatedCost(100);
		stmt.setFinalEstimatedCost(40);
		table = helper.addTable("APP", "ORDERS");
		helper.addTableRelatedStmt(table, 1);

		existing = new WIAExistingIndexImpl();
		existing.setCreator("APP");
		existing.setName("IX_CUST");
		existing.setTable(table);
		existing.getKeys().add(key("CUST", WIAKeyOrder.ASC));
		existing.setSizeInMB(2);
		helper.addIndex(existing);

		recommended = new WIARecommendedIndexImpl();
		recommended.setCreator("APP");
		recommended.setName("IDX001");
		recommended.setTable(table);
		recommended.getKeys().add(key("CUST", WIAKeyOrder.ASC));
		recommended.getKeys().add(key("DAY", WIAKeyOrder.DESC));
		recommended.setSizeInMB(3);
		helper.addIndexWithRelatedStmtments(recommended, Arrays.asList(1));
	}

	private static WIAKeyImpl key(String name, WIAKeyOrder order) {
		WIAKeyImpl key = new WIAKeyImpl();
		key.setName(name);
		key.setOrdering(order);
		return key;
	}

	@Test
	void aRecommendationExtendingAnExistingIndexBecomesItsAlter() {
		// (100 - 40) / 100 gives 60 percent; the frequency of 2 scales both costs and cancels out.
		assertEquals(60.0, info.getPerformanceImprovement(), 1e-9);

		// IX_CUST's single key CUST leads IDX001's keys, so the recommendation becomes an alter
		// that keeps the existing index's name.
		WIAModifiedIndexImpl mix = helper.addModifyIndex(recommended, Arrays.asList(existing));

		assertTrue(info.getRecommendedIndexes().isEmpty());
		assertEquals(Arrays.asList(mix), List.copyOf(info.getModifiedIndexes()));
		assertEquals("APP.IX_CUST", mix.getCreator() + "." + mix.getName());
		assertSame(existing, mix.getRelatedExistingIndex());
		assertEquals(1, mix.getOldKeys().size());
		assertEquals(1, mix.getRelevantSQLStatementIDs()[0]);
		assertSame(mix, helper.getRecommendIndex("APP.IX_CUST"));
		// the alter takes 1 MB more than the existing index
		assertEquals(1.0, info.getEstimatedDASDUsage(), 1e-9);
		assertEquals(60.0, info.getPerformanceImprovement(), 1e-9);
	}

	@Test
	void anIndexThatCannotBeAlteredIsDroppedForTheRecommendation() {
		// With DAY as its only key, IX_CUST no longer leads IDX001, so it cannot be altered.
		existing.getKeys().clear();
		existing.getKeys().add(key("DAY", WIAKeyOrder.ASC));

		assertNull(helper.addModifyIndex(recommended, Arrays.asList(existing)));

		WIADropExistingIndex drop = info.getDropExistingIndexes().iterator().next();
		assertSame(recommended, drop.getIndexReplacedBy());
		assertEquals("DROP INDEX APP.IX_CUST", drop.getDropDDL());
		List<CommonRecommendation> all = info.getAllRecommendations();
		// the drop comes with the index that replaces it, before it
		assertEquals(Arrays.asList(drop, recommended), all);
		// The 3 MB new index minus the 2 MB dropped one gives 1 MB.
		assertEquals(1.0, info.getEstimatedDASDUsage(), 1e-9);
	}

	@Test
	void recommendationsBelowTheThresholdAreDiscardedForPerformanceGain() {
		// The 60 percent gain clears a 50 threshold but falls short of 70.
		assertFalse(helper.checkAllIndexLost(50));
		assertTrue(helper.checkAllIndexLost(70));

		helper.setAllIndexesLost();

		assertFalse(info.isContainRecommendation());
		WIADiscardedIndex lost = info.getDiscardedIndexes().iterator().next();
		assertEquals("IDX001", lost.getName());
		assertEquals(IndexDiscardedReason.PERFORMANCE_GAIN, lost.getDiscardReason());
		// with nothing recommended the statement's lower cost is not counted
		assertEquals(0.0, info.getPerformanceImprovement(), 1e-9);
	}

	@Test
	void aCostThatRisesWithNoIndexDroppedCountsAsUnchanged() {
		WIAStatementImpl stmt = helper.addStatement(2);
		stmt.setFrequency(1);
		stmt.setOriginalEstimatedCost(100);
		stmt.setFinalEstimatedCost(300);
		helper.addTableRelatedStmt(table, 2);

		// Statement 1 gives 2 x 100 = 200 original and 2 x 40 = 80 final. Statement 2's rise to
		// 300 is counted at its original 100, so the totals are 300 and 180.
		double[] costs = helper.calcStatementsCost();

		assertEquals(300.0, costs[WIAInfoHelper.ORIG_COST], 1e-9);
		assertEquals(180.0, costs[WIAInfoHelper.FINAL_COST], 1e-9);
	}
}
