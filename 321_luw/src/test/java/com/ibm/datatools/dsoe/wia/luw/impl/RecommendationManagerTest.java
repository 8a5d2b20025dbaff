/*
 * Tests two pruning steps of RecommendationManager on a workload index analysis result built by
 * hand through WIAInfoHelper. Each test adds statements with before and after costs and indexes on
 * table S.F tied to statement ids. It then runs one step and checks which indexes stay recommended
 * and which are discarded, and for what reason.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIADiscardedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;

import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The rules the LUW workload index advisor keeps its recommendations by: an index whose keys lead
 * another's is served by that one (jump scan), and the space limit drops the least benefit per MB.
 */
class RecommendationManagerTest {

	@Test
	void anIndexLeadingAnothersKeysIsConsolidatedIntoIt() {
		WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIATable t = helper.addTable("S", "F");
		// Statement 1 goes from cost 50 to 10 and statement 2 from 40 to 20, each with frequency
		// 1.
		WIAStatementImpl s1 = statement(helper, 1, 50, 10);
		WIAStatementImpl s2 = statement(helper, 2, 40, 20);
		// SHORT has the single key AMT, which is the second key of WIDE (D1ID, AMT), and the test
		// expects WIDE to absorb SHORT.
		helper.addIndexWithRelatedStmtments(index(t, "SHORT", "AMT"), Arrays.asList(1));
		WIARecommendedIndexImpl wide = index(t, "WIDE", "D1ID", "AMT");
		helper.addIndexWithRelatedStmtments(wide, Arrays.asList(2));

		new RecommendationManager(new WIAConfiguration(), helper).jumpscanConsolidate();

		assertEquals(Arrays.asList(wide), Arrays.asList(info.getRecommendedIndexes().toArray()));
		WIADiscardedIndex lost = info.getDiscardedIndexes().iterator().next();
		assertEquals("SHORT", lost.getName());
		assertSame(IndexDiscardedReason.CONSOLIDATED, lost.getDiscardReason());
		// WIDE takes over SHORT's statement 1 on top of its own statement 2.
		assertTrue(wide.getRelevantSQLStatements().containsAll(Arrays.asList(s1, s2)));
	}

	@Test
	void theSpaceLimitDropsTheLeastBenefitPerMB() {
		WorkloadIndexAnalysisInfoForLUWImpl info = new WorkloadIndexAnalysisInfoForLUWImpl();
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIATable t = helper.addTable("S", "F");
		statement(helper, 1, 50, 10);
		// Statement 2 saves only 5 (40 to 35), against 40 for statement 1.
		statement(helper, 2, 40, 35);
		WIARecommendedIndexImpl big = index(t, "BIG", "AMT");
		// BIG at 60 MB and POOR at 50 MB need 110 MB, which is over the 100 MB limit. Taking the
		// cost saving as the benefit, POOR gives 5/50 = 0.1 per MB against 40/60, about 0.67, for
		// BIG, so POOR is the one dropped.
		big.setSizeInMB(60);
		helper.addIndexWithRelatedStmtments(big, Arrays.asList(1));
		WIARecommendedIndexImpl poor = index(t, "POOR", "D1ID");
		poor.setSizeInMB(50);
		helper.addIndexWithRelatedStmtments(poor, Arrays.asList(2));
		Properties p = new Properties();
		p.setProperty("SPACE_LIMIT", "100");
		WIAConfiguration config = new WIAConfiguration();
		// validateConfig reads the SPACE_LIMIT property into the configuration that
		// removeIndexBySize is given.
		config.validateConfig(p);

		new RecommendationManager(config, helper).removeIndexBySize();

		assertEquals(Arrays.asList(big), Arrays.asList(info.getRecommendedIndexes().toArray()));
		assertSame(IndexDiscardedReason.DISK_SPACE, info.getDiscardedIndexes().iterator().next().getDiscardReason());
	}

	private static WIAStatementImpl statement(WIAInfoHelper helper, int id, double before, double after) {
		// Adding the statement by id lets indexes added later with that id in their related list
		// attach to it.
		WIAStatementImpl s = helper.addStatement(id);
		s.setFrequency(1);
		s.setOriginalEstimatedCost(before);
		s.setFinalEstimatedCost(after);
		return s;
	}

	/**
	 * Every key is ascending, and every index gets creator ADV.
	 */
	private static WIARecommendedIndexImpl index(WIATable t, String name, String... cols) {
		WIARecommendedIndexImpl ix = new WIARecommendedIndexImpl();
		ix.setCreator("ADV");
		ix.setName(name);
		ix.setTable(t);
		for (String c : cols) {
			WIAKeyImpl k = new WIAKeyImpl();
			k.setName(c);
			k.setOrdering(WIAKeyOrder.ASC);
			ix.getKeys().add(k);
		}
		return ix;
	}
}
