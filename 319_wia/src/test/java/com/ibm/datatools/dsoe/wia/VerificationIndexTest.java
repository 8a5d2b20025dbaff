/*
 * Checks that a verification index built from a recommendation with only a creator set takes the
 * recommendation's name for its RUNSTATS command.
 */
package com.ibm.datatools.dsoe.wia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wia.impl.WIAIndexRecommendationImpl;

import org.junit.jupiter.api.Test;

/**
 * The index that a workload index recommendation is verified with.
 */
public class VerificationIndexTest {

	@Test
	void theRunstatsCommandNamesTheRecommendedIndexWhenNoNameIsSet() throws Exception {
		WIAIndexRecommendationImpl recommendation = new WIAIndexRecommendationImpl();
		recommendation.setName("IDX1");
		VerificationIndex index = new VerificationIndex(recommendation);
		index.setCreator("APP");
		// The command joins creator and name with a dot inside INDEX( ).
		assertEquals("RUNSTATS INDEX(APP.IDX1)", index.getRunstatsCommand());
	}
}
