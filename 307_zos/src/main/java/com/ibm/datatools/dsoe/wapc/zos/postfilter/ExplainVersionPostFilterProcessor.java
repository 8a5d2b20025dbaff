/*
 * Applies a user's post filter to an explain version comparison result without touching the
 * original. The `apply` method clones the result and rebuilds a map of conditions keyed by
 * condition key name. It then has the workload processor remove failing statements in place from
 * the clone's statement list and recounts the totals. The map and the result are instance fields
 * that each `apply` call overwrites.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;

import java.util.HashMap;
import java.util.List;

public class ExplainVersionPostFilterProcessor implements PostFilterProcessor {
	
    /**
     * Created once and reused for every apply call on this instance.
     */
    private WorkloadStatementEntryPostFilterProcessor stmtEntryProcessor;
    
    private WorkloadExplainVersionComparisonResult result;
    
    private HashMap<String, CompCondition> condMap = new HashMap<String, CompCondition>();

    public ExplainVersionPostFilterProcessor() {

        this.stmtEntryProcessor = new WorkloadStatementEntryPostFilterProcessor();
    }

    /**
     * The cast requires the result to be an `ExplainVersionComparisonResultImpl`; any other type
     * throws `ClassCastException`.
     */
    public WorkloadExplainVersionComparisonResult apply(ComparisonResult originalResult, PostFilter postFilter) {
        // avoid the original result to be changed
    	this.result = ((ExplainVersionComparisonResultImpl) originalResult).clone();

        // fill the condition users set
        this.fillConditionMap(postFilter);

        this.applyPackageFilter();

        return this.result;
    }


    private void applyPackageFilter() {
        // The clone's version group serves both as the lookup source and as the owner of the list
        // being edited, so removals affect only the clone.
        stmtEntryProcessor.apply(this.result.getDetail(), this.result.getDetail().getStatementList(), condMap);
        // Counts are recalculated after removal so they reflect only the statements that remain.
        result.getDetail().reCalculateNumber();
    }

    /**
     * A null condition list leaves the map empty. The map is cleared first, so conditions from
     * an earlier call on this instance no longer apply.
     */
    private void fillConditionMap(PostFilter postFilter) {
        condMap.clear();
        List<CompCondition> conds = postFilter.getConditions();
        if (conds != null) {
            for (CompCondition cond : conds) {
                // If two conditions share a key name, the later one replaces the earlier.
                condMap.put(cond.getKey().name(), cond);
            }
        }
        else return;
    }

}
