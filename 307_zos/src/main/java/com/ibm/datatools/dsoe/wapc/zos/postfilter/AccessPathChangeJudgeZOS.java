/*
 * Decides whether one statement entry passes the access path change part of a post filter, using
 * condition flags held by the inherited judge. The checks run in a fixed order and the first
 * decisive one wins: the unchanged-plan bypass, then the cost-increase bypass, then the
 * skip-detail shortcut. Only after these does it scan each query block's join and table access
 * display rows, and any highlighted change that matches an enabled flag passes the statement.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.filter.AccessPathChangeJudge;

import java.util.List;

public class AccessPathChangeJudgeZOS extends AccessPathChangeJudge {
    /**
     * Test one statement if it can pass filter
     * 
     * @param stmt the statement to test
     * @return true if pass the filter, false if not
     */
    @SuppressWarnings("unchecked")
    public boolean match(StatementEntry stmt) {
        // With this bypass set, the answer is only whether the access path is unchanged, and no
        // later check runs.
        if (this.byPass4AccessPlanNotChanged) {
            return !stmt.isAccessPathChanged();
        }

        if (this.byPass4CostIncrease) {
            // A regressed statement whose path did not change passes here; a regressed statement
            // with a changed path still goes on to the detail checks below.
            if (stmt.isRegressed() && !stmt.isAccessPathChanged()) {
                return true;
            }
        }

        // With detail checks skipped, exactly the statements with a changed access path pass.
        if (this.skipDetailCheck) {
            return stmt.isAccessPathChanged();
        }

        List<QueryBlock> apc = (List<QueryBlock>) stmt.getAccessPlanComparison();
        for (QueryBlock qb : apc) {
            // if join changed
            List<TableJoinInfo> joinInfos = qb.getJoinAnalysisResult().getDisplayTables();
            for (TableJoinInfo joinInfo : joinInfos) {
                if (this.APCF_NLJ_2_SMJ) {
                    // A highlight on either the inner or the outer side of the join is enough.
                    if (joinInfo.highlightJoinAsInnerTable() || joinInfo.highlightJoinAsOutterTable()) {
                        return true;
                    }
                }
            }

            // if table access changed
            List<TableAccessInfo> infos = qb.getTableAccessAnalysisResult().getDisplayTables();
            // Each enabled table access flag is tested on its own, so one matching highlight in
            // any row of any query block passes the statement.
            for (TableAccessInfo info : infos) {
                if (this.APCF_ISCAN_2_RSCAN) {
                    if (info.highlightAccessType()) return true;
                }

                if (this.APCF_MATCHING_2_SCREENING) {
                    if (info.highlightMatchingToNonMatching()) return true;
                }

                if (this.APCF_INDEX_NO_DECREASE) {
                    if (info.highlightMatchingColumns()) return true;
                }

                if (this.APCF_HASH_NOT_USED) {
                    if (info.highlightHashToNonHash()) return true;
                }

                if (this.APCF_PARALLELISM_NOT_USED) {
                    if (info.highlightParallelism()) return true;
                }
            }
        }

        // Reached when no enabled flag found a highlight, which includes the case of no enabled
        // flags or no query blocks.
        return false;
    }
}
