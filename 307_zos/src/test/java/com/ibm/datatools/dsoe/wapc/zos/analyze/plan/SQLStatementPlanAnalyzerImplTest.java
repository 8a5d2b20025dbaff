/*
 * Feeds hand-built PLAN_TABLE rows for one statement's old and new plans into
 * SQLStatementPlanAnalyzerImpl, then reads the per-query-block comparison it stores on the
 * statement entry. The first test changes an index scan to a table space scan and a nested loop
 * join to a hybrid join, then runs the access path change post filter on the same entry. The
 * second test feeds identical plans and checks the step and sort bookkeeping.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.zos.postfilter.AccessPathChangeJudgeZOS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The comparison of a statement's z/OS access plans (PLAN_TABLE rows before and after a rebind):
 * each query block's tables matched across the two plans with their accesses and joins, and the
 * access path change post filter on the result.
 */
public class SQLStatementPlanAnalyzerImplTest {

	@Test
	void anIndexScanTurnedTableSpaceScanIsAChangedAccessPathThatTheFilterKeeps() {
		// Old plan: ORDERS by index on 2 matching columns, then ITEMS joined by method 1 through
		// an index.
		List<Map<String, String>> before = new ArrayList<>();
		before.add(row(1, 1, "0", "ORDERS", 1, "I", 2, "N"));
		before.add(row(1, 2, "1", "ITEMS", 2, "I", 1, "N"));
		List<Map<String, String>> after = new ArrayList<>();
		// New plan: ORDERS by access type R with 0 matching columns, so both the access type and
		// the match count change.
		after.add(row(1, 1, "0", "ORDERS", 1, "R", 0, "N"));
		// ITEMS is now joined by method 4, with a sort of the new table for the join flagged.
		Map<String, String> hybrid = row(1, 2, "4", "ITEMS", 2, "I", 1, "N");
		hybrid.put("SORTN_JOIN", "Y");
		after.add(hybrid);

		StatementEntryImpl entry = entry(before, after);
		new SQLStatementPlanAnalyzerImpl().analyze(entry);

		assertTrue(entry.isAccessPathChanged());
		@SuppressWarnings("unchecked")
		List<QueryBlock> blocks = (List<QueryBlock>) entry.getAccessPlanComparison();
		assertEquals(1, blocks.size());
		QueryBlock qb = blocks.get(0);
		assertTrue(qb.isAvailable(QueryBlock.Type.OLD) && qb.isAvailable(QueryBlock.Type.NEW));
		// The new join order is read from the plan numbers: ORDERS at plan 1, ITEMS at plan 2.
		assertEquals("ORDERS -> ITEMS", qb.getJoinAnalysisResult().getJoinSequenceInString(QueryBlock.Type.NEW));

		TableAccessInfo orders = qb.getTableAccessAnalysisResult().getDisplayTables().get(0);
		assertEquals("ORDERS", orders.getTableName());
		assertTrue(orders.highlightAccessType());
		assertTrue(orders.highlightMatchingColumns());

		TableJoinInfo items = qb.getJoinAnalysisResult().getDisplayTables().get(1);
		assertEquals("ITEMS", items.getTableName());
		// joined by nested loop before, by hybrid join after: the join method change is highlighted
		assertTrue(items.highlightJoinAsInnerTable());
		// Method 4 is shown as HYJ.
		assertEquals("HYJ", items.getInnerJoin(QueryBlock.Type.NEW).getJoinMethod());
		TableAccessInfo itemsAccess = qb.getTableAccessAnalysisResult().getDisplayTables().get(1);
		// The four new-table sort flags in the order UNIQ, JOIN, ORDERBY, GROUPBY. Only SORTN_JOIN
		// was set to Y, which gives NNNN before and NYNN after.
		assertEquals("NNNN", itemsAccess.getInnerSortChange(QueryBlock.Type.OLD));
		assertEquals("NYNN", itemsAccess.getInnerSortChange(QueryBlock.Type.NEW));

		AccessPathChangeJudgeZOS judge = new AccessPathChangeJudgeZOS();
		HashMap<String, CompCondition> conditions = new HashMap<>();
		// The filter is keyed by the enum constant's name and asks for
		// index-scan-to-table-space-scan changes.
		conditions.put(CompFilterKeys.APCF_ISCAN_2_RSCAN.name(),
				new CompCondition(CompFilterKeys.APCF_ISCAN_2_RSCAN, CompConditionOperator.EQUAL, "true"));
		judge.updateCondition(conditions);
		// The entry's ORDERS change fits that condition, so the filter keeps it.
		assertTrue(judge.match(entry));
	}

	@Test
	void theSamePlanIsNoChangeAndTheIndexAccessesOfAMultipleIndexAccessAreStepsOfIt() {
		List<Map<String, String>> plan = new ArrayList<>();
		// A multiple index access on ORDERS. The two MX rows share its plan number and are told
		// apart only by MIXOPSEQ 1 and 2.
		plan.add(row(1, 1, "0", "ORDERS", 1, "M", 0, "N"));
		Map<String, String> mx1 = row(1, 1, "0", "ORDERS", 1, "MX", 1, "N");
		mx1.put("MIXOPSEQ", "1");
		Map<String, String> mx2 = row(1, 1, "0", "ORDERS", 1, "MX", 1, "N");
		mx2.put("MIXOPSEQ", "2");
		plan.add(mx1);
		plan.add(mx2);
		// Query block 2 has method 3 and no table, so it is a block with only a sort.
		plan.add(row(2, 1, "3", "", 0, "", 0, "N"));

		// The new list holds the same row maps, so both sides are identical and nothing should
		// show as changed.
		StatementEntryImpl entry = entry(plan, new ArrayList<>(plan));
		new SQLStatementPlanAnalyzerImpl().analyze(entry);

		assertFalse(entry.isAccessPathChanged());
		@SuppressWarnings("unchecked")
		List<QueryBlock> blocks = (List<QueryBlock>) entry.getAccessPlanComparison();
		// One block for each QBLOCKNO, 1 and 2.
		assertEquals(2, blocks.size());
		// the table with its two index accesses: three steps a side
		QueryBlock first = blocks.get(0);
		// Three rows a side (M plus two MX) over two sides gives 6 steps.
		assertEquals(6, first.getPlanTableSteps().size());
		// The MX rows belong to ORDERS' access, so ORDERS is the only display table.
		assertEquals(1, first.getTableAccessAnalysisResult().getDisplayTables().size());
		// The first table of the block is not an inner table of a join, so it has no join on the
		// old side.
		assertNull(first.getJoinAnalysisResult().getDisplayTables().get(0).getInnerJoin(QueryBlock.Type.OLD));
		// the sort-only block
		assertEquals(1, blocks.get(1).getSortRecord(QueryBlock.Type.OLD).size());
	}

	/**
	 * An entry whose source statement holds the old rows and whose target statement holds the new
	 * ones; nothing else is set.
	 */
	private static StatementEntryImpl entry(List<Map<String, String>> source, List<Map<String, String>> target) {
		StatementImpl s = new StatementImpl();
		s.setPlantableRecords(source);
		StatementImpl t = new StatementImpl();
		t.setPlantableRecords(target);
		StatementEntryImpl entry = new StatementEntryImpl();
		entry.setSourceStatement(s);
		entry.setTargetStatement(t);
		return entry;
	}

	/**
	 * One PLAN_TABLE row as a column-to-string map. An empty table name also gives an empty
	 * CREATOR. MIXOPSEQ is 0 and the block type is SELECT unless the caller overrides them.
	 */
	private static Map<String, String> row(int qb, int planNo, String method, String table, int tabNo, String accessType,
			int matchCols, String indexOnly) {
		Map<String, String> r = new HashMap<>();
		r.put("QBLOCKNO", String.valueOf(qb));
		r.put("PLANNO", String.valueOf(planNo));
		r.put("METHOD", method);
		r.put("CREATOR", table.isEmpty() ? "" : "APP");
		r.put("TNAME", table);
		r.put("TABNO", String.valueOf(tabNo));
		r.put("ACCESSTYPE", accessType);
		r.put("MATCHCOLS", String.valueOf(matchCols));
		r.put("INDEXONLY", indexOnly);
		r.put("MIXOPSEQ", "0");
		r.put("QBLOCK_TYPE", "SELECT");
		// Every sort flag defaults to N, so a test flips only the one it checks.
		for (String sort : new String[] { "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ",
				"SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY" })
			r.put(sort, "N");
		return r;
	}
}
