/*
 * Builds an empty subclass of the common repository and checks that its inherited list and map
 * hold the seven common rules. The list must run in order from Select to NoOpPred, and the map
 * must be keyed by rule name.
 */
package com.ibm.datatools.dsoe.qa.common.rule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import org.junit.jupiter.api.Test;

/** The common rules a platform's repository starts from. */
class QueryRewriteRuleRepositoryTest {

	/** A platform repository, as the LUW one extends the common one. */
	static class PlatformRepository extends QueryRewriteRuleRepository {
	}

	@Test
	void holdsTheCommonRulesInOrderKeyedByName() {
		PlatformRepository repository = new PlatformRepository();
		// Seven entries in both the list and the map show that no two common rules share a name.
		assertEquals(7, repository.ruleList.size());
		assertEquals(7, repository.ruleMap.size());
		assertEquals("Select", repository.ruleList.get(0).getName());
		assertEquals("NoOpPred", repository.ruleList.get(6).getName());

		// The map key is the ID's string "CartesianJoin", not the explanation key "CARTESIAN_JOIN"
		// checked below.
		QueryRewriteRule cartesian = repository.ruleMap.get("CartesianJoin");
		assertSame(QueryRewriteRuleType.BEST_PRACTICE, cartesian.getRuleType());
		assertSame(QueryRewriteWarningSeverity.MEDIUM, cartesian.getWarningSeverity());
		assertEquals("CARTESIAN_JOIN", cartesian.getExplanation().toString());
		// Rules start enabled unless a configuration turns them off.
		assertTrue(cartesian.isEnable());
	}
}
