/*
 * Each test builds one candidate predicate over the table reference "SHOP.ORDERS T1" and runs
 * DirectCntFFQuery with the user's values. It then checks the one query key, a SELECT COUNT(*)
 * over that table WHERE the predicate text, with registers or markers replaced by the given
 * values.
 */
package com.ibm.datatools.dsoe.eo.zos.generate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The counting query of a predicate naming a special register takes the value the user gave it under either spelling. */
class DirectCntFFQueryTest {

	@Test
	void aRegisterValueGivenUnderItsUnderscoreSpellingIsPutInItsPlace() {
		EOPredicateData pred = new EOPredicateData();
		pred.setText("T1.SHIPPED < CURRENT_DATE");
		pred.getRelatedTabs().add("SHOP.ORDERS T1");
		ArrayList<EOPredicateData> candidates = new ArrayList<EOPredicateData>();
		candidates.add(pred);
		Map<DB2SepcialRegister, String> given = new HashMap<DB2SepcialRegister, String>();
		// The value stored under CURRENT_DATE_1 replaces CURRENT_DATE in the text and comes out
		// wrapped as DATE('...').
		given.put(DB2SepcialRegister.CURRENT_DATE_1, "2024-01-31");

		Map<String, ?> queries = new DirectCntFFQuery().generate(null, candidates, new ArrayList<LiteralValue>(), given);

		assertEquals("SELECT COUNT(*) FROM SHOP.ORDERS T1 WHERE T1.SHIPPED < DATE('2024-01-31') FOR FETCH ONLY WITH UR",
				queries.keySet().iterator().next());
	}

	@Test
	void aQuestionMarkInAGivenValueIsNotTakenForTheNextMarker() {
		EOPredicateData pred = new EOPredicateData();
		pred.setText("T1.NOTE BETWEEN ? AND ?");
		pred.getRelatedTabs().add("SHOP.ORDERS T1");
		pred.setMarker(true);
		// The expected text shows that the given values, not these literals, fill the markers.
		pred.setLiterals(new String[] { "1", "2" });
		ArrayList<EOPredicateData> candidates = new ArrayList<EOPredicateData>();
		candidates.add(pred);
		ArrayList<LiteralValue> given = new ArrayList<LiteralValue>();
		// This first value holds a '?'. The expected query puts B in the second marker and leaves
		// 'A?' untouched, and both VARCHAR values come out quoted.
		given.add(new LiteralValue("A?", "VARCHAR"));
		given.add(new LiteralValue("B", "VARCHAR"));

		Map<String, ?> queries = new DirectCntFFQuery().generate(null, candidates, given, new HashMap<DB2SepcialRegister, String>());

		assertEquals("SELECT COUNT(*) FROM SHOP.ORDERS T1 WHERE T1.NOTE BETWEEN 'A?' AND 'B' FOR FETCH ONLY WITH UR",
				queries.keySet().iterator().next());
	}
}
