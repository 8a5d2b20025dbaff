/*
 * Builds two analyzed entries whose table access moves between index access and table space scan
 * in opposite directions, then filters them with an RSCAN condition. The processor removes entries
 * from the list it is given, so the test checks that same list afterward. The public row helper is
 * also used by the report test to build its plan rows.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.SQLStatementPlanAnalyzerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The post filter of compared statements: of the statements whose access path changed, those
 * whose new plan has the chosen access path feature (here a table space scan) are kept.
 */
public class StatementEntryPostFilterProcessorTest {

	@Test
	void keepsTheChangedStatementsWhoseNewPlanHasTheChosenFeature() {
		StatementEntryImpl toScan = analyzed("I", "R");
		// From R to I: its access path changed too, but its new plan uses an index, so it is
		// removed.
		StatementEntryImpl toIndex = analyzed("R", "I");
		List<StatementEntry> entries = new ArrayList<>(List.of(toScan, toIndex));

		// Conditions are keyed by the filter key's enum name, here CompFilterKeys.RSCAN.name().
		HashMap<String, CompCondition> conditions = new HashMap<>();
		conditions.put(CompFilterKeys.RSCAN.name(), new CompCondition(CompFilterKeys.RSCAN, CompConditionOperator.EQUAL, "true"));
		new StatementEntryPostFilterProcessor().apply(entries, conditions);

		// One entry is left, and assertSame shows it is the same object, not a copy.
		assertEquals(1, entries.size());
		assertSame(toScan, entries.get(0));
	}

	/**
	 * Each side gets a single plan row; the analyzer then compares them and sets on the entry the
	 * flags the filter reads.
	 */
	private static StatementEntryImpl analyzed(String oldAccess, String newAccess) {
		StatementEntryImpl entry = new StatementEntryImpl();
		StatementImpl s = new StatementImpl();
		s.setPlantableRecords(List.of(row(oldAccess)));
		StatementImpl t = new StatementImpl();
		t.setPlantableRecords(List.of(row(newAccess)));
		entry.setSourceStatement(s);
		entry.setTargetStatement(t);
		new SQLStatementPlanAnalyzerImpl().analyze(entry);
		return entry;
	}

	/** one plan table row of a query block reading APP.ORDERS (also the report test's) */
	public static Map<String, String> row(String accessType) {
		// A new HashMap is built on each call, so callers can add keys without affecting one
		// another.
		Map<String, String> r = new HashMap<>();
		r.put("QBLOCKNO", "1");
		r.put("PLANNO", "1");
		r.put("METHOD", "0");
		r.put("CREATOR", "APP");
		r.put("TNAME", "ORDERS");
		r.put("TABNO", "1");
		r.put("ACCESSTYPE", accessType);
		r.put("MATCHCOLS", accessType.equals("I") ? "1" : "0");
		r.put("INDEXONLY", "N");
		r.put("MIXOPSEQ", "0");
		return r;
	}
}
