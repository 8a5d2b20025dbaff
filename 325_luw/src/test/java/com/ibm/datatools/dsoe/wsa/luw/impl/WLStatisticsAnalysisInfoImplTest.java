/*
 * Round-trips an analysis info through toStream and fromStream into a fresh instance and checks
 * what survives. The first test covers the workload name and a problematic table with its name,
 * cardinality and run recommendation. The second covers the table's cumulative weight when the
 * default locale formats decimals differently.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableStatus;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;

class WLStatisticsAnalysisInfoImplTest {

	@Test
	void aSavedAnalysisReadsBackWithItsTablesAndRecommendation() throws Exception {
		WLStatisticsAnalysisInfoImpl info = new WLStatisticsAnalysisInfoImpl();
		info.setWorkloadName("W1");
		info.setStatus(EventStatusType.FINISHED);
		WSATableImpl table = new WSATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		table.setType(WSATableType.TABLE);
		table.setStatus(WSATableStatus.PROBLEMATIC);
		table.setCard(100);
		((WSARecommendationImpl) table.getRecommendation())
				.setNonConsolidatedRunRecommendation("RUNSTATS ON TABLE \"APP\".\"ORDERS\"");
		// The copy that is read back is checked through the problematic list, which must hold
		// exactly one table.
		info.addToProblematicTableList(table);

		WLStatisticsAnalysisInfoImpl read = new WLStatisticsAnalysisInfoImpl();
		read.fromStream(info.toStream());

		assertEquals("W1", read.getWorkloadName());
		assertEquals(1, read.getProblematicTablesAndViewsCount());
		WSATable t = read.getProblematicTablesAndViews().get(0);
		assertEquals("ORDERS", t.getName());
		assertEquals(100, t.getCardinality());
		assertEquals("RUNSTATS ON TABLE \"APP\".\"ORDERS\"", t.getRecommendation().getNonConsolidatedRunRecommendation());
	}

	@Test
	void aSavedAnalysisReadsBackItsWeightsWhereTheDotGroupsDigits() throws Exception {
		WLStatisticsAnalysisInfoImpl info = new WLStatisticsAnalysisInfoImpl();
		info.setWorkloadName("W1");
		info.setStatus(EventStatusType.FINISHED);
		WSATableImpl table = new WSATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		table.setType(WSATableType.TABLE);
		table.setStatus(WSATableStatus.PROBLEMATIC);
		table.setCumulativeWeight(2.5);
		info.addToProblematicTableList(table);

		// Under the German locale ',' is the decimal mark and '.' groups digits, and both writing
		// and reading happen under it, so 2.5 must come back as 2.5 rather than 25 or a parse
		// failure; the old default is saved first.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			WLStatisticsAnalysisInfoImpl read = new WLStatisticsAnalysisInfoImpl();
			read.fromStream(info.toStream());
			assertEquals(2.5, read.getProblematicTablesAndViews().get(0).getCumulativeQueryWeight());
		} finally {
			// Restores the default even when the assertion fails, since the locale is JVM-wide and
			// would otherwise leak into other tests.
			Locale.setDefault(locale);
		}
	}
}
