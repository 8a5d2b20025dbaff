/*
 * Checks how the statistics advisor builds its LUW recommendation. One test runs
 * RecommendationGenerator on a one-column table, with a configuration read from properties, and
 * inspects the RUNSTATS and profile text it leaves on the table. The other test expects a
 * parameter that is not a number to fail validation.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSAColumnStatsType;
import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableType;

class RecommendationGeneratorTest {

	@Test
	void recommendsRunstatsForTheColumnsTheWorkloadNeedsWithTheGivenOptions() throws Exception {
		WSATableImpl table = new WSATableImpl();
		table.setCreator("APP");
		table.setName("ORDERS");
		table.setType(WSATableType.TABLE);
		table.setCard(100);
		WSAColumnImpl status = new WSAColumnImpl();
		status.setName("STATUS");
		status.setRequiredStats(WSAColumnStatsType.FREQUENCY);
		// The same column goes into both the non-interesting and the interesting list; the final
		// count asserts that, after generation, the table holds it only once in total.
		table.addNonInterestingCol(status);
		table.addInterestingCol(status);

		Properties p = new Properties();
		// A frequency count of 20 must show up as NUM_FREQVALUES 20 on the STATUS column in the
		// RUNSTATS text.
		p.setProperty("WSA_FREQUENCY_VALUE_COUNT_LUW", "20");
		// An empty priority must leave the UTIL_IMPACT_PRIORITY clause out of the RUNSTATS text,
		// as the assertion below checks.
		p.setProperty("WSA_UTIL_IMPACT_PRIORITY_LUW", "");
		WSAConfiguration config = new WSAConfiguration();
		config.validateConfig(p);

		RecommendationGenerator.generate(table, null, config, false, false);

		WSARecommendationImpl rec = (WSARecommendationImpl) table.getRecommendation();
		String run = rec.getNonConsolidatedRunRecommendation();
		assertTrue(run.startsWith("RUNSTATS ON TABLE \"APP\".\"ORDERS\""), run);
		assertTrue(run.contains("WITH DISTRIBUTION ON COLUMNS ( \"STATUS\" NUM_FREQVALUES 20  )"), run);
		assertTrue(!run.contains("UTIL_IMPACT_PRIORITY"), run);
		assertTrue(rec.getNonConsolidatedSaveRecommendation().endsWith("SET PROFILE ONLY \n"));
		assertEquals(1, countOf(table));
	}

	@Test
	void aParameterThatDoesNotParseFailsTheAnalysis() {
		Properties p = new Properties();
		p.setProperty("WSA_QUANTILE_COUNT_LUW", "many");
		assertThrows(DSOEException.class, () -> new WSAConfiguration().validateConfig(p));
	}

	private static int countOf(WSATableImpl table) {
		int n = 0;
		// Counts by advancing each iterator without reading its elements; the two lists together
		// give the total.
		for (java.util.Iterator<?> it = table.getInterestingColumns(); it.hasNext(); it.next()) n++;
		for (java.util.Iterator<?> it = table.getNonInterestingColumns(); it.hasNext(); it.next()) n++;
		return n;
	}
}
