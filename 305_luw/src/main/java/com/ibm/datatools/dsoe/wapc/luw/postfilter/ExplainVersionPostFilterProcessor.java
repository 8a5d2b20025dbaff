package com.ibm.datatools.dsoe.wapc.luw.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonResultImpl;

import java.util.HashMap;
import java.util.List;

/**
 * PostFilterProcessor for workload explain version comparison result
 * 
 *
 */

public class ExplainVersionPostFilterProcessor implements PostFilterProcessor {

	private WorkloadStatementEntryPostFilterProcessor stmtEntryProcessor;
	private WorkloadExplainVersionComparisonResult result;
	/**
	 * Keyed by the condition key's enum name, so a later condition with the same key replaces an
	 * earlier one. The map is cleared at the start of each apply call, so only the current
	 * filter's conditions are in effect.
	 */
	private HashMap<String, CompCondition> condMap = new HashMap<String, CompCondition>();

	public ExplainVersionPostFilterProcessor() {
		stmtEntryProcessor = new WorkloadStatementEntryPostFilterProcessor();
	}

	/**
	 * for each call, a new ComparisonResult instance is output
	 */
	@Override
	public WorkloadExplainVersionComparisonResult apply(
			ComparisonResult originalResult, PostFilter postFilter) {
		// Filtering runs on a clone so the original result keeps its full statement list. The cast
		// fails for any other result implementation.
		result = ((ExplainVersionComparisonResultImpl) originalResult).clone();
		fillConditionMap(postFilter);
		applyFilter();
		return result;

	}

	private void applyFilter() {
		// Statements are filtered first and the counts are recalculated afterwards, so the totals
		// match the filtered list.
		stmtEntryProcessor.apply(result.getDetail(), result.getDetail()
				.getStatementList(), condMap);
		result.getDetail().reCalculateNumber();
	}

	private void fillConditionMap(PostFilter postFilter) {
		condMap.clear();
		List<CompCondition> conds = postFilter.getConditions();
		// A filter with no condition list adds nothing, and the result is then only recounted.
		if (conds != null) {

			for (CompCondition cond : conds) {
				condMap.put(cond.getKey().name(), cond);
			}
		}
	}

}
