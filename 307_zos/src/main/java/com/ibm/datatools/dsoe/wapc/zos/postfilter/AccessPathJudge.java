/*
 * Filters statement entries by features of their new access plan. updateCondition must be called
 * first: it reads a condition map keyed by filter key name and keeps the checkers of the chosen
 * features. match then scans the NEW plan steps of each query block of an entry and passes it as
 * soon as any chosen checker matches any step. Each checker is a lambda over plan table column
 * values, compared after trimming.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntryJudge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the statements whose new access plan has one of the access path features chosen in the
 * filter (sorts, table space scans, matching or non-matching index scans, list or sequential
 * prefetch, join methods and types, parallelism ...), each tested on the plan steps as the plan
 * table gives them (as the statement capture filters test them). With no feature chosen every
 * statement passes.
 */
public class AccessPathJudge implements StatementEntryJudge {

	/**
	 * Insertion order is kept, so chosen checkers are tried in this order; each lambda implements
	 * APChecker.match for one plan step.
	 */
	private static final Map<CompFilterKeys, APChecker> CHECKERS = new LinkedHashMap<CompFilterKeys, APChecker>();

	static {
		CHECKERS.put(CompFilterKeys.SORTS, s -> is(s, "METHOD", "3"));
		CHECKERS.put(CompFilterKeys.GROUPBY, s -> is(s, "SORTC_GROUPBY", "Y") || is(s, "SORTN_GROUPBY", "Y"));
		CHECKERS.put(CompFilterKeys.TEMP, s -> is(s, "TABLE_TYPE", "W"));
		CHECKERS.put(CompFilterKeys.RSCAN, s -> is(s, "ACCESSTYPE", "R"));
		CHECKERS.put(CompFilterKeys.LPREFETCH, s -> is(s, "PREFETCH", "L"));
		CHECKERS.put(CompFilterKeys.SPREFETCH, s -> is(s, "PREFETCH", "S"));
		CHECKERS.put(CompFilterKeys.CPPARALLELISM, s -> is(s, "PARALLELISM_MODE", "C"));
		CHECKERS.put(CompFilterKeys.IOPARALLELISM, s -> is(s, "PARALLELISM_MODE", "I"));
		CHECKERS.put(CompFilterKeys.SQPARALLELISM, s -> is(s, "PARALLELISM_MODE", "X"));
		CHECKERS.put(CompFilterKeys.RUNTIMEPARLL, s -> is(s, "ACCESS_DEGREE", "0"));
		// MATCHCOLS of 0 with an index access type (I, I1, N or MX) counts as non-matching; the
		// next checker needs a nonblank MATCHCOLS other than 0.
		CHECKERS.put(CompFilterKeys.NONMATCHINDEX, s -> indexScan(s) && is(s, "MATCHCOLS", "0"));
		CHECKERS.put(CompFilterKeys.MATCHINDEX, s -> indexScan(s) && !is(s, "MATCHCOLS", "0") && !is(s, "MATCHCOLS", ""));
		CHECKERS.put(CompFilterKeys.NONINDEXONLY, s -> is(s, "INDEXONLY", "N"));
		CHECKERS.put(CompFilterKeys.INDEXONLY, s -> is(s, "INDEXONLY", "Y"));
		CHECKERS.put(CompFilterKeys.MULTIPLEINDEX, s -> is(s, "ACCESSTYPE", "MX"));
		CHECKERS.put(CompFilterKeys.LISTINDEX, s -> is(s, "ACCESSTYPE", "N"));
		CHECKERS.put(CompFilterKeys.ONEFETCHINDEX, s -> is(s, "ACCESSTYPE", "I1"));
		CHECKERS.put(CompFilterKeys.MSJ, s -> is(s, "METHOD", "2"));
		CHECKERS.put(CompFilterKeys.NLJ, s -> is(s, "METHOD", "1"));
		CHECKERS.put(CompFilterKeys.HBJ, s -> is(s, "METHOD", "4"));
		CHECKERS.put(CompFilterKeys.HSJ, s -> is(s, "METHOD", "4"));
		CHECKERS.put(CompFilterKeys.FULLOUTER, s -> is(s, "JOIN_TYPE", "F"));
		CHECKERS.put(CompFilterKeys.LEFTOUTER, s -> is(s, "JOIN_TYPE", "L"));
		CHECKERS.put(CompFilterKeys.STARJOIN, s -> is(s, "JOIN_TYPE", "S"));
		// A blank JOIN_TYPE alone is not enough: the step must also use join method 1, 2 or 4.
		CHECKERS.put(CompFilterKeys.INNERJOIN,
				s -> is(s, "JOIN_TYPE", "") && (is(s, "METHOD", "1") || is(s, "METHOD", "2") || is(s, "METHOD", "4")));
	}

	private final List<APChecker> chosen = new ArrayList<APChecker>();

	/**
	 * Null reads as empty and values are trimmed, so " Y " matches "Y" and a missing column
	 * matches only "".
	 */
	private static boolean is(PlanStep step, String column, String value) {
		String v = step.getColumnValue(column);
		return (v == null ? "" : v.trim()).equals(value);
	}

	private static boolean indexScan(PlanStep s) {
		return is(s, "ACCESSTYPE", "I") || is(s, "ACCESSTYPE", "I1") || is(s, "ACCESSTYPE", "N") || is(s, "ACCESSTYPE", "MX");
	}

	/** Takes the access path features present in the conditions (and not set to "false"). */
	public void updateCondition(HashMap<String, CompCondition> condMap) {
		// Each call replaces the earlier selection.
		chosen.clear();
		for (Map.Entry<CompFilterKeys, APChecker> e : CHECKERS.entrySet()) {
			CompCondition cond = condMap.get(e.getKey().name());
			// A condition whose RHS is null is chosen too, since only "false" in any letter case
			// turns a feature off.
			if (cond != null && !"false".equalsIgnoreCase(cond.getRhs())) {
				chosen.add(e.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public boolean match(StatementEntry entry) {
		if (chosen.isEmpty()) {
			return true;
		}
		Object comparison = entry.getAccessPlanComparison();
		// Once any feature is chosen, an entry without a plan comparison list fails.
		if (!(comparison instanceof List)) {
			return false;
		}
		for (QueryBlock qb : (List<QueryBlock>) comparison) {
			for (PlanStep step : qb.getPlanTableSteps()) {
				// Old plan steps are ignored.
				if (step.getType() != QueryBlock.Type.NEW) {
					continue;
				}
				for (APChecker checker : chosen) {
					// Features are ORed: one matching step for any chosen feature is enough.
					if (checker.match(step)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
