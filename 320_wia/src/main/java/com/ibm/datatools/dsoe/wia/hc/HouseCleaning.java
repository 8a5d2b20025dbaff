/*
 * Recommends existing indexes to drop so that a workload session frees a requested amount of space
 * without raising the workload's estimated cost past a regression tolerance. `generate` must run
 * first. It stores the connection in the `conn` field, which the what-if helpers and the result
 * writer read. It then loads each index's size and weight, sorts the indexes, and tries several
 * strategies in turn: a greedy prefix, the combinations from `HCUtils`, a least-impact search and
 * a largest-space search. The accepted result goes through `prepareExit`, which saves it with
 * `updateWhatifResult` and commits. Cancellation or a forced pause on an asynchronous run makes
 * every stage return `null` or `false` without committing.
 */
package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAHCStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAHCInvalidParametersException;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VICFactory;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.wia.wia.WIAFactory;
import com.ibm.datatools.dsoe.wia.wia.WIAResult;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Holds only the connection between calls, so one instance runs one house-cleaning pass at a time;
 * every other value is passed explicitly between the private helpers.
 */
public class HouseCleaning
{

    /**
     * Set by `generate` with auto-commit turned off; the what-if helpers, `updateWhatifResult` and
     * `generateWithPriorityImpact` read it, so they only work after `generate` has stored it.
     */
    private Connection conn;

    private static final String CLASS_NAME = HouseCleaning.class.getName();

    /**
     * Passed unchanged as the last argument to each `HCUtils` combination search.
     */
    private static final int TIME_LIMIT = 120;

    /**
     * Recommends the indexes to clean for a given workload. Generate and store the HC result in WIA advisor repository
     * 
     * 
     * @param conn
     * @param config
     * @param isAsync
     *            true, if this method is invoked by a thread running on background; otherwise false, if this method is invoked directly from process.
     * @return
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * 
     * @throws SQLException
     */

    public HCResult generate(Connection conn, WIAConfiguration config, boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo) throws SQLException,
            WIAHCInvalidParametersException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "generate(Connection,WIAConfiguration,boolean,WorkloadIndexAnalysisInfo)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts house cleaning.");

        // A session ID of 0 passes this check; only negative IDs, a null connection or a null
        // configuration are rejected, and all three throw `NullPointerException` rather than a
        // checked exception.
        if (conn == null || config == null || config.getCurrentSessionID() < 0)
        {

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                        "Internal Error: null connection or null configuration during HC, throwing exception ...");

            throw new NullPointerException();
        }
        else
        {
            this.conn = conn;
            // Auto-commit stays off so that the per-index and per-session updates written by
            // `updateWhatifResult` are committed together by `prepareExit`; paths that return
            // `null` or throw never reach that commit.
            if (this.conn.getAutoCommit() == true)
                this.conn.setAutoCommit(false);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "HC starting for workload with session ID " + config.getCurrentSessionID());
        }

        HCResultImpl hcResult = new HCResultImpl();
        WIAStatementDataManager stmtManager = new WIAStatementDataManager();
        // Every what-if call below sums costs over these statement IDs, so an empty array yields
        // zero costs throughout.
        int[] stmtIDs = stmtManager.selectIDsBySession(this.conn, config.getCurrentSessionID());

        // Step 1: Virtual index creation
        VirtualIndexCreator vic = (VirtualIndexCreator) VICFactory.generate(VirtualIndexCreator.class.getName());
        // The analyze result is not used further; both it and the creator are handed back to
        // `VICFactory.drop` before any what-if analysis runs.
        VICFactory.drop(vic.analyze(conn, config, wiaInfo));
        VICFactory.drop(vic);

        // Step 3: Analyze redundant indexes, get index size and index weitht

        HashMap sizeMap = selectExistingIndexeSizes(this.conn, config.getCurrentSessionID());
        // No candidate indexes means nothing can be cleaned, and the caller gets message 24010214
        // as an exception instead of an empty result.
        if (sizeMap.size() == 0)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: No redundant indexes could be cleaned ");

            OSCMessage msg = new OSCMessage("24010214");
            throw new WIAHCInvalidParametersException(null, msg);
        }

        // `HashMap` key order is unspecified, so these parallel arrays start in arbitrary order;
        // only the sort in Step 4 gives them a meaning.
        int[] w_idx = new int[sizeMap.size()];
        int[] w_sizes = new int[sizeMap.size()];
        Object[] IDs = sizeMap.keySet().toArray();
        for (int i = 0; i < w_idx.length; i++)
        {
            w_idx[i] = ((Integer) IDs[i]).intValue();
            w_sizes[i] = ((Integer) sizeMap.get(IDs[i])).intValue();

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Candidate existing indexes ID: " + w_idx[i] + "with size: " + w_sizes[i]);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "End of Step 3...");

        // Indexes that appear in the size map but have no row here are treated as unused: they get
        // weight -1 and are counted in `numberOfUnusedIdx`.
        HashMap weightMap = selectExistingIndexeWeights(this.conn, config.getCurrentSessionID());
        double[] w_weights = new double[w_idx.length];
        double[] w_weight_size_ratios = new double[w_idx.length];
        int numberOfUnusedIdx = 0;
        for (int i = 0; i < w_idx.length; i++)
        {
            Object weight = weightMap.get(new Integer(w_idx[i]));
            if (weight != null)
            {
                w_weights[i] = ((Double) weight).doubleValue();
            }
            else
            {
                w_weights[i] = -1;
                numberOfUnusedIdx++;
            }
            // Multiplying the -1 by the size gives unused indexes a negative ratio (size 500 KB
            // gives -500), while a used index gets weight per KB (weight 6.0 at 300 KB gives
            // 0.02). Step 5 relies on the sort putting the negative ratios ahead of the used ones.
            w_weight_size_ratios[i] = w_weights[i] < 0 ? w_weights[i] * w_sizes[i] : w_weights[i] / (double) w_sizes[i];
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Index ID: " + w_idx[i] + " with index weitht: " + w_weights[i] + " with index weight ratio: "
                        + w_weight_size_ratios[i]);
        }

        // Step 4: Sort indexes by quotient
        HCUtils.quickSort(w_weight_size_ratios, w_idx, 0, w_idx.length - 1);
        // The sort reorders `w_idx` together with the ratios but not `w_sizes`, so the sizes are
        // looked up again by ID to keep the three arrays aligned.
        for (int i = 0; i < w_idx.length; i++)
        {
            w_sizes[i] = ((Integer) sizeMap.get(new Integer(w_idx[i]))).intValue();

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Candidate existing indexes ID: " + w_idx[i] + "with size: " + w_sizes[i]);
        }

        // Step 5: Get A and B array
        int[] b_idx = new int[w_idx.length - numberOfUnusedIdx];
        // After the sort, the first `numberOfUnusedIdx` entries form A (unused indexes, always
        // recommended) and the rest form B (used indexes whose removal must be costed).
        int[] a_idx = new int[numberOfUnusedIdx];

        System.arraycopy(w_idx, 0, a_idx, 0, numberOfUnusedIdx);
        System.arraycopy(w_idx, numberOfUnusedIdx, b_idx, 0, w_idx.length - numberOfUnusedIdx);

        // Step 6: Compare size of W_index with space

        int a_size = 0;
        // Sizes are in KB, as the `* 1024` comparisons against the clean space given in MB show;
        // `a_size` is the space freed by dropping A alone.
        for (int i = 0; i < numberOfUnusedIdx; i++)
        {
            a_size += w_sizes[i];
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Size of unused idxes: " + a_size);

        int totalSizeOfW = 0;
        for (int i = 0; i < w_idx.length; i++)
        {
            totalSizeOfW += w_sizes[i];
        }

        // Example: a clean space of 2 MB is 2048 KB, so candidate indexes totalling 1800 KB cannot
        // meet it even if all of them are dropped.
        if (totalSizeOfW < config.getCleanSpace() * 1024)
        {
            // If prefer space is true, return error, just return warning
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "TotalSizeOfW < config.getCleanSpace(): " + config.getCleanSpace() + "MB");
            // When space is preferred, falling short of it is an error (24010210) carrying the
            // requested space and the available space truncated to whole MB.
            if (config.isPreferSpace())
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Too large clean space " + config.getCleanSpace() + "MB");
                OSCMessage msg = new OSCMessage("24010210", new String[] { config.getCleanSpace() + "MB",
                        totalSizeOfW / 1024 + "MB" });
                throw new WIAHCInvalidParametersException(null, msg);
            }
            // Otherwise performance takes priority: dropping all of W is tried and accepted with a
            // space warning if it stays within tolerance.
            return generateWithPriorityImpact(stmtIDs, w_idx, a_idx, b_idx, totalSizeOfW, numberOfUnusedIdx, sizeMap, config, wiaInfo, isAsync);
        }
        else
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "TotalSizeOfW > config.getCleanSpace():" + config.getCleanSpace() + "MB , then goto Step6.");
        }

        // Step 6: Greedy algorithm to choose the combination from set W
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Starts Step6...");

        // Greedy pass: sizes are summed in sorted order, and the first prefix that exceeds the
        // clean space is tested. With sizes 300, 500 and 400 KB and 1 MB (1024 KB) requested, the
        // sums are 300, 800 and 1200, so the prefix of three indexes is chosen. If the total
        // equals the clean space exactly, no prefix exceeds it and control falls to Step 8.
        int totalSizeOfG = 0;
        for (int i = 0; i < w_idx.length; i++)
        {
            totalSizeOfG += w_sizes[i];

            if (totalSizeOfG > config.getCleanSpace() * 1024) // 1M = 1024K
            {
                int[] g_idx = new int[i + 1];
                System.arraycopy(w_idx, 0, g_idx, 0, i + 1);

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Find the greedy combination: " + ArrayUtil.toString(g_idx));

                // The prefix already holds the unused indexes from the front of `w_idx`; `a_idx`
                // is passed as well and is merged into the dropped list by `whatifAnalyze`.
                WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, g_idx, a_idx, config, wiaInfo, isAsync);
                // `whatifAnalyze` returns `null` only in this cancelled or paused case, so the
                // same test is repeated before the result is touched.
                if (isAsync && wiaInfo != null
                        && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
                {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
                    return null; // no exception thrown

                }

                // Impact is the relative cost change under the configured policy: an original cost
                // of 200 and an actual cost of 210 give 0.05. It stays -1 if the policy is neither
                // total nor CPU cost.
                double impact = -1;
                if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                    impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost()) / whatifResult.getOriginalTotalCost();
                else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                    impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost()) / whatifResult.getOriginalCPUCost();

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact of g_x: " + impact);

                // The tolerance is a percentage, so 10 becomes 0.10 here and the 0.05 above is
                // accepted. Only one prefix is ever tested: a failure breaks out to Step 8 instead
                // of trying a longer prefix.
                if (impact < config.getRegressTolerance() / 100.0)
                {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "g_x's impact < perf_impact, return g_x ");

                    hcResult.setPerformanceImpact(impact * 100.0);
                    // Integer division truncates to whole MB, so 1200 KB is reported as 1.
                    hcResult.setTotalIndexSpace(totalSizeOfG / 1024);
                    hcResult.setRecommendIndexID(g_idx);
                    if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                    {
                        hcResult.setActualTotalCost(whatifResult.getActualTotalCost());
                        hcResult.setOriginalTotalCost(whatifResult.getOriginalTotalCost());
                    }
                    else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                    {
                        hcResult.setActualCPUCost(whatifResult.getActualCPUCost());
                        hcResult.setOriginalCPUCost(whatifResult.getOriginalCPUCost());
                    }
                    hcResult.setHCPolicy(config.getHCPolicy());

                    prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);

                    return hcResult;
                }
                else
                    break;// goto step 8
            }
        }

        // Step 8: find the combination from sub set of W with maximum clean space

        int[] b_sizes = new int[b_idx.length];
        // `b_sizes` is built in the same order as `b_idx` because the `HCUtils` searches take the
        // two as parallel arrays.
        for (int i = 0; i < b_idx.length; i++)
        {
            b_sizes[i] = ((Integer) sizeMap.get(new Integer(b_idx[i]))).intValue();
        }

        // The target is the space still needed after dropping every unused index; for example 2048
        // KB requested minus 600 KB in A leaves 1448 KB to find in B.
        int[][] combinations = HCUtils.findCombination(b_idx, b_sizes, config.getCleanSpace() * 1024 - a_size, HouseCleaning.TIME_LIMIT);
        int[] firstElement = combinations[0];
        // The code accepts the search only when row 0 starts with 0 and at least one further row
        // exists; rows 1 and up are the candidate combinations, padded with trailing zeros.
        if (firstElement[0] != 0 || combinations.length <= 1)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Abnormal exit Step9....");

            // Step 9: No Combination could be found with minimal impact
            double[] b_orgCost = new double[b_idx.length];
            // Step 9 fallback: each used index is costed alone (together with the unused ones),
            // and the least-impact search works on these per-index costs instead of joint what-if
            // runs.
            double[] b_actCost = new double[b_idx.length];

            HashMap b_orgCost_map = new HashMap(b_idx.length);
            HashMap b_actCost_map = new HashMap(b_idx.length);

            // Get B_original_cost and B_actual_cost
            if (!prepareCostMapOfIndexes(stmtIDs, b_idx, a_idx, config, wiaInfo, isAsync, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map))
                return null;

            // The per-index cost arrays are passed in the same order as `b_idx` and `b_sizes`.
            int[] minCombination = HCUtils.findCombinationWithLeastImpact(b_idx, b_sizes, b_orgCost, b_actCost, config.getCleanSpace() * 1024 - a_size,
                    HouseCleaning.TIME_LIMIT);

            if (minCombination != null)
            {
                hcResult = generateHCResultFromCombination(a_idx, sizeMap, config, b_orgCost_map, b_actCost_map, minCombination);
                // `getPerformanceImpact` holds the impact already multiplied by 100, so it is
                // compared with the tolerance percentage directly, without dividing by 100.
                if (hcResult.getPerformanceImpact() <= config.getRegressTolerance())
                {
                    prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
                    return hcResult;
                }
            }

            // At this point `hcResult` is either the combination result that missed the tolerance
            // or the empty result created at the start, and its impact is reported in warning
            // 24010212.
            if (config.isPreferSpace())
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Warning: The impact is not qualified " + hcResult.getPerformanceImpact() + "%");
                OSCMessage msg = new OSCMessage("24010212", new String[] { hcResult.getPerformanceImpact() + "%",
                        config.getRegressTolerance() + "%" });
                hcResult.setWarningMessage(msg);

                prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
                return hcResult;
            }

            // Without the space preference, the per-index costs just computed are reused to search
            // for the largest space that stays within tolerance.
            return generateWithPriorityImapctWithUsedIndexes(a_idx, b_idx, sizeMap, config, wiaInfo, isAsync, METHOD_NAME, b_orgCost, b_actCost, b_orgCost_map,
                    b_actCost_map);
        }

        else
        {

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Normal exit Step9....");

            // A null minCombination marks "no impact yet" so the first combination is always
            // taken. Later ones replace it only with a strictly smaller impact.
            double minImpact = -1;
            int[] minCombination = null;
            WhatifResultForMultipleIdxes minWhatifResult = null;
            // Row 0 is skipped because the check above treats it as a status row. Each candidate
            // gets a full what-if run that drops it together with all unused indexes.
            for (int i = 1; i < combinations.length; i++)
            {
                // Trailing zero padding must be stripped, or 0 would be sent as an index ID to
                // drop and counted in the space totals below.
                int[] combination = discardNullIndex(combinations[i]);
                WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, combination, a_idx, config, wiaInfo, isAsync);
                if (isAsync && wiaInfo != null
                        && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
                {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
                    return null; // no exception thrown

                }
                double impact = -1.0;
                if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                    impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost()) / whatifResult.getOriginalTotalCost();
                else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                    impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost()) / whatifResult.getOriginalCPUCost();
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Combination: " + ArrayUtil.toString(combination));
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact: " + impact);

                // Ties keep the earlier combination because only a strictly smaller impact
                // replaces the current choice.
                if (minCombination == null || impact < minImpact)
                {
                    minImpact = impact;
                    minCombination = combination;
                    minWhatifResult = whatifResult;
                }
            }
            // `combinations.length > 1` guarantees at least one loop pass, so `minCombination` and
            // `minWhatifResult` are non-null here unless the loop returned early on cancellation.
            hcResult.setRecommendIndexID(a_idx);
            hcResult.appendRecommendIndexID(minCombination);

            int totalIndexSpace = 0;
            for (int i = 0; i < minCombination.length; i++)
            {
                int size = ((Integer) sizeMap.get(new Integer(minCombination[i]))).intValue();
                totalIndexSpace += size;
            }

            hcResult.setPerformanceImpact(minImpact * 100.0);
            // The space adds the combination's KB to the KB of the unused indexes, then truncates
            // to MB: 1448 + 600 = 2048 KB gives 2.
            hcResult.setTotalIndexSpace((totalIndexSpace + a_size) / 1024);
            if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            {
                hcResult.setActualTotalCost(minWhatifResult.getActualTotalCost());
                hcResult.setOriginalTotalCost(minWhatifResult.getOriginalTotalCost());
            }
            else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            {
                hcResult.setActualCPUCost(minWhatifResult.getActualCPUCost());
                hcResult.setOriginalCPUCost(minWhatifResult.getOriginalCPUCost());
            }
            hcResult.setHCPolicy(config.getHCPolicy());
            // Unlike the greedy test, equality with the tolerance is accepted here (`<=` rather
            // than `<`).
            if (minImpact <= config.getRegressTolerance() / 100.0)
            {
                prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
                return hcResult;
            }

            // With space preferred, the over-tolerance combination is still returned and saved,
            // carrying warning 24010212 with the impact as a percentage.
            if (config.isPreferSpace())
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Waring: The minimal impact is not qualified with" + config.getRegressTolerance() + "%");
                OSCMessage msg = new OSCMessage("24010212", new String[] { minImpact * 100 + "%",
                        config.getRegressTolerance() + "%" });
                hcResult.setWarningMessage(msg);

                prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
                return hcResult;
            }
        }

        // Reached when the greedy prefix failed and the best combination also exceeded the
        // tolerance without the space preference; it falls back to the largest-space search.
        return checkUsedIndexPerformanceImpact(stmtIDs, a_idx, b_idx, sizeMap, config, wiaInfo, isAsync);

    }

    /**
     * Strips trailing zeros, so a padded row such as [7, 9, 0, 0] becomes [7, 9] and an all-zero
     * row becomes an empty array. Zeros between non-zero entries are kept.
     */
    private int[] discardNullIndex(int[] indexIDs)
    {
        int l;
        // The empty body is intentional: the loop only moves `l` back to the last non-zero entry,
        // or to -1.
        for (l = indexIDs.length - 1; l >= 0 && indexIDs[l] == 0; l--)
            ;

        int[] ret = new int[l + 1];
        System.arraycopy(indexIDs, 0, ret, 0, l + 1);
        return ret;
    }

    /**
     * Prepare to exit generate
     * 
     * @param conn
     * @param config
     * @param isAsync
     * @param wiaInfo
     * @param METHOD_NAME
     * @param hcResult
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws ExplainStoredProcedureException
     */
    private void prepareExit(Connection conn, WIAConfiguration config, boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo, String METHOD_NAME,
            HCResultImpl hcResult) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
    {
        // The result is written before the commit below, so the per-index flags and the session
        // summary become visible together.
        updateWhatifResult(config, wiaInfo, isAsync, hcResult);

        // Only asynchronous runs with analysis info receive the warning; without `wiaInfo` it
        // stays on the returned result alone.
        if (hcResult.getWarningMessage() != null && wiaInfo != null)
            ((WorkloadIndexAnalysisInfoImpl) wiaInfo).addProcessWarningMessages(hcResult.getWarningMessage());

        // The commit needs auto-commit off; it is forced again here because this method receives a
        // connection argument, not only the field set in `generate`.
        if (conn.getAutoCommit())
            conn.setAutoCommit(false);

        conn.commit();

        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
                    "Returns no warning message during HC for workload with session ID " + config.getCurrentSessionID());
    }

    /**
     * Concatenates `first` then `last` without removing duplicates; an ID present in both appears
     * twice in the dropped list.
     */
    private int[] mergeArray(int[] first, int[] last)
    {
        int[] result = new int[first.length + last.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(last, 0, result, first.length, last.length);
        return result;
    }

    /**
     * Costs the workload with one used index and all unused indexes treated as dropped. Each
     * statement's old original cost and new cost are summed into totals for the whole session, for
     * both total and CPU cost.
     */
    private WhatifResultForSingleIdx whatifAnalyze(int[] stmtIDs, int indexID, int[] unusedIndexID, WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo,
            boolean isAsync) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "WhatifResultForSingleIdx(int[], int, WIAConfiguration,WorkloadIndexAnalysisInfo,boolean)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts what-if analysis for the single index: " + indexID);

        WhatifResultForSingleIdxImpl whatifResult = new WhatifResultForSingleIdxImpl();

        double orgCPUCost = 0.0;
        double orgTotalCost = 0.0;
        double actCPUCost = 0.0;
        double actTotalCost = 0.0;
        for (int i = 0; i < stmtIDs.length; i++)
        {
            // Cancellation is checked before each statement, so a long workload stops between
            // statements and the partial sums are discarded by returning `null`.
            if (isAsync && wiaInfo != null
                    && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
                return null; // no exception thrown

            }

            int[] droppedIndexes = mergeArray(new int[] { indexID }, unusedIndexID);

            // The `false` argument and the shared `conn` field are passed to every statement's
            // analysis unchanged.
            WIAResult wiaResult = WhatIfAnalyzer.analyze(conn, config, stmtIDs[i], droppedIndexes, false, wiaInfo);
            orgTotalCost += wiaResult.getOldOriginalCost();
            actTotalCost += wiaResult.getStmtCost();
            orgCPUCost += wiaResult.getOldOriginalCPUCost();
            actCPUCost += wiaResult.getCPUCost();

            // Each per-statement result is released as soon as its four costs are added, so none
            // is kept across iterations.
            WIAFactory.drop(wiaResult);
        }

        whatifResult.setOriginalTotalCost(orgTotalCost);
        whatifResult.setActualTotalCost(actTotalCost);
        whatifResult.setOriginalCPUCost(orgCPUCost);
        whatifResult.setActualCPUCost(actCPUCost);
        whatifResult.setExistingIdxID(indexID);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to do what-if analysis.");

        return whatifResult;

    }

    /**
     * Same per-statement summing as the single-index overload, but the given set of indexes is
     * dropped together with the unused ones, so the costs reflect their joint removal.
     */
    private WhatifResultForMultipleIdxes whatifAnalyze(int[] stmtIDs, int[] indexIDs, int[] unusedIndexID, WIAConfiguration config,
            WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException,
            ExplainStoredProcedureException
    {
        String METHOD_NAME = "WhatifResultForMultipleIdxes(int[], int[], WIAConfiguration,WorkloadIndexAnalysisInfo,boolean)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to do what-if analysis for indexes: " + ArrayUtil.toString(indexIDs));

        WhatifResultForMultipleIdxesImpl whatifResult = new WhatifResultForMultipleIdxesImpl();

        double orgCPUCost = 0.0;
        double orgTotalCost = 0.0;
        double actCPUCost = 0.0;
        double actTotalCost = 0.0;
        for (int i = 0; i < stmtIDs.length; i++)
        {
            if (isAsync && wiaInfo != null
                    && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
                return null; // no exception thrown
            }

            // The merged list is rebuilt for every statement even though its inputs do not change
            // inside the loop.
            int[] droppedIndexes = mergeArray(indexIDs, unusedIndexID);

            WIAResult wiaResult = WhatIfAnalyzer.analyze(conn, config, stmtIDs[i], droppedIndexes, false, wiaInfo);
            orgTotalCost += wiaResult.getOldOriginalCost();
            actTotalCost += wiaResult.getStmtCost();
            orgCPUCost += wiaResult.getOldOriginalCPUCost();
            actCPUCost += wiaResult.getCPUCost();

            WIAFactory.drop(wiaResult);
        }

        whatifResult.setOriginalTotalCost(orgTotalCost);
        whatifResult.setActualTotalCost(actTotalCost);
        whatifResult.setOriginalCPUCost(orgCPUCost);
        whatifResult.setActualCPUCost(actCPUCost);
        whatifResult.setExistingIdxIDs(indexIDs);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to do what-if analysis.");

        return whatifResult;
    }

    /**
     * Writes the chosen result through the house-cleaning static executor: one update per
     * recommended index, then one summary update for the session. No commit happens here;
     * `prepareExit` commits afterwards.
     */
    private void updateWhatifResult(WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync, HCResult hcResult)
            throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "updateWhatifResult(WIAConfiguration,WorkloadIndexAnalysisInfo,boolean,HCResult)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to save the HC result.");

        // The executor is created on the `conn` field, so this must follow `generate` having set
        // it.
        StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAHCStaticSQLExecutorImpl.class.getName());

        try
        {
            int[] recommendIdxes = hcResult.getRecommendIndexIDs();
            for (int i = 0; i < recommendIdxes.length; i++)
            {
                int idxID = recommendIdxes[i];

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Starts to update index with ID " + idxID);

                ParaType[] paraTypes = new ParaType[] { ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER, ParaType.INTEGER };
                // The two flags are mutually exclusive "Y"/"N" values for the CPU-cost and
                // total-cost policies; with any other policy both are "N".
                Object[] paras = new Object[] { (hcResult.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) ? "Y" : "N",
                        (hcResult.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) ? "Y" : "N", new Integer(config.getCurrentSessionID()), new Integer(idxID) };
                // Runs static statement 1 of the executor once for each recommended ID, in
                // `getRecommendIndexIDs` order.
                sqlExec.executeUpdate(1, paraTypes, paras);

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "End to update index with ID " + idxID);

            }

            // The summary row carries space in MB, impact as a percentage, and four costs; a
            // policy fills only its own pair, so the other pair keeps whatever defaults
            // `HCResultImpl` has.
            ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
                    ParaType.INTEGER };
            Object[] paras = new Object[] { new Integer(hcResult.getTotalIndexSpace()), new Double(hcResult.getPerformanceImpact()),
                    new Double(hcResult.getOriginalCPUCost()), new Double(hcResult.getOriginalTotalCost()), new Double(hcResult.getActualCPUCost()),
                    new Double(hcResult.getActualTotalCost()), new Integer(config.getCurrentSessionID()) };
            sqlExec.executeUpdate(4, paraTypes, paras);
        }
        finally
        {
            // Released in `finally` so an update failure does not leak the executor; the exception
            // still reaches the caller.
            SQLExecutorFactory.releaseSQLExecutor(sqlExec);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "End to update HC result with session ID " + config.getCurrentSessionID());
    }

    /**
     * Runs static query 0 for the session and maps each index ID to its `INDEX_SIZE` in KB. A
     * repeated ID keeps the last row's size.
     */
    private HashMap selectExistingIndexeSizes(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
            SQLException
    {
        String METHOD_NAME = "selectExistingIndexIDs(Connection,SessionID)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select existing index sizes with session ID " + sessionID);

        ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
        Object[] paras = new Object[] { new Integer(sessionID) };

        StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAHCStaticSQLExecutorImpl.class.getName());
        ResultSet rs = null;

        HashMap indexMap = new HashMap();
        try
        {
            rs = sqlExec.executeQuery(0, paraTypes, paras);
            while (rs.next())
            {
                int indexID = rs.getInt("ID");
                int indexSize = rs.getInt("INDEX_SIZE");

                indexMap.put(new Integer(indexID), new Integer(indexSize));
            }
        }
        finally
        {
            // The result set is closed before the executor is released, and both happen even when
            // reading a row fails.
            if (rs != null)
                rs.close();

            SQLExecutorFactory.releaseSQLExecutor(sqlExec);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexMap.size() + " existing index IDs for session ID " + sessionID);

        return indexMap;

    }

    /**
     * Runs static query 3 for the session and maps each index ID to its `INDEX_WEIGHT` as a
     * double. IDs absent from this map count as unused in `generate`.
     */
    private HashMap selectExistingIndexeWeights(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
            OSCSQLException, SQLException
    {
        String METHOD_NAME = "selectExistingIndexeWeights(Connection,SessionID)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select existing index weights with session ID " + sessionID);

        ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
        Object[] paras = new Object[] { new Integer(sessionID) };

        StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAHCStaticSQLExecutorImpl.class.getName());
        ResultSet rs = null;

        HashMap indexMap = new HashMap();
        try
        {
            rs = sqlExec.executeQuery(3, paraTypes, paras);
            while (rs.next())
            {
                int indexID = rs.getInt("ID");
                double indexSize = rs.getDouble("INDEX_WEIGHT");

                indexMap.put(new Integer(indexID), new Double(indexSize));
            }
        }
        finally
        {
            if (rs != null)
                rs.close();

            SQLExecutorFactory.releaseSQLExecutor(sqlExec);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + indexMap.size() + " existing index IDs for session ID " + sessionID);

        return indexMap;

    }

    /**
     * Used when all candidate indexes together are smaller than the requested space and
     * performance has priority. It tests dropping the whole set W in one what-if run.
     */
    private HCResult generateWithPriorityImpact(int[] stmtIDs, int[] w_idx, int[] a_idx, int[] b_idx, int totalSizeOfW, int numberOfUnusedIdx, HashMap sizeMap,
            WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync) throws SQLException, WIAHCInvalidParametersException,
            StaticSQLExecutorException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "generateWithPriorityImpact(int[] stmtIDs, int[] w_idx, int totalSizeOfG, int numberOfUnusedIdx, HashMap sizeMap, WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync)";
        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "Performance tolerance is in high priority.");

        HCResultImpl hcResult = new HCResultImpl();

        // `a_idx` is a prefix of `w_idx`, so the unused indexes appear twice in the merged list
        // that is dropped.
        WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, w_idx, a_idx, config, wiaInfo, isAsync);
        if (isAsync && wiaInfo != null
                && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
            return null; // no exception thrown

        }
        double impact = -1.0;
        if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost()) / whatifResult.getOriginalTotalCost();
        else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost()) / whatifResult.getOriginalCPUCost();

        // If dropping everything stays strictly under the tolerance, all of W is recommended.
        // Warning 24010213 is still attached, because its space, truncated to MB, is below the
        // request.
        if (impact < config.getRegressTolerance() / 100.0)
        {
            hcResult.setRecommendIndexID(w_idx);
            hcResult.setPerformanceImpact(impact * 100.0);
            hcResult.setTotalIndexSpace(totalSizeOfW / 1024);
            if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            {
                hcResult.setActualTotalCost(whatifResult.getActualTotalCost());
                hcResult.setOriginalTotalCost(whatifResult.getOriginalTotalCost());
            }
            else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            {
                hcResult.setActualCPUCost(whatifResult.getActualCPUCost());
                hcResult.setOriginalCPUCost(whatifResult.getOriginalCPUCost());
            }
            hcResult.setHCPolicy(config.getHCPolicy());

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Warning: The clean space is not qualified " + totalSizeOfW / 1024 + "MB");
            OSCMessage msg = new OSCMessage("24010213", new String[] { totalSizeOfW / 1024 + "MB",
                    config.getCleanSpace() + "MB" });
            hcResult.setWarningMessage(msg);

            prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
            return hcResult;
        }

        // If even dropping all of W exceeds the tolerance, the search moves to the largest-space
        // subset of used indexes.
        return checkUsedIndexPerformanceImpact(stmtIDs, a_idx, b_idx, sizeMap, config, wiaInfo, isAsync);
    }

    /**
     * Costs each used index on its own, then hands these costs to the largest-space search. It
     * returns `null` only when cancelled during costing.
     */
    private HCResult checkUsedIndexPerformanceImpact(int[] stmtIDs, int[] a_idx, int[] b_idx, HashMap sizeMap, WIAConfiguration config,
            WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync) throws SQLException, WIAHCInvalidParametersException, StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "checkUsedIndexPerformanceImpact(int[] stmtIDs, int[] a_idx, int[] b_idx, HashMap sizeMap, WIAConfiguration config,WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync)";
        double[] b_orgCost = new double[b_idx.length];
        double[] b_actCost = new double[b_idx.length];

        HashMap b_orgCost_map = new HashMap(b_idx.length);
        HashMap b_actCost_map = new HashMap(b_idx.length);

        // Get B_original_cost and B_actual_cost
        if (!prepareCostMapOfIndexes(stmtIDs, b_idx, a_idx, config, wiaInfo, isAsync, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map))
            return null;

        return generateWithPriorityImapctWithUsedIndexes(a_idx, b_idx, sizeMap, config, wiaInfo, isAsync, METHOD_NAME, b_orgCost, b_actCost, b_orgCost_map,
                b_actCost_map);
    }

    /**
     * Searches B for the subset that frees the most space within the tolerance fraction, using the
     * per-index cost maps. Shared by the Step 9 fallback and the final fallback.
     */
    private HCResult generateWithPriorityImapctWithUsedIndexes(int[] a_idx, int[] b_idx, HashMap sizeMap, WIAConfiguration config,
            WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync, String METHOD_NAME, double[] b_orgCost, double[] b_actCost, HashMap b_orgCost_map,
            HashMap b_actCost_map) throws WIAHCInvalidParametersException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
            SQLException, ExplainStoredProcedureException
    {
        int[] minCombination = HCUtils.findCombinationWithLargestSpace(b_idx, sizeMap, b_orgCost_map, b_actCost_map, config.getRegressTolerance() / 100.0,
                HouseCleaning.TIME_LIMIT);
        // Failure is only fatal when there are no unused indexes either. With unused indexes
        // present, a `null` combination still yields a result recommending just A.
        if (minCombination == null && a_idx.length == 0)
        {
            // Reports the best single-index impact so the error shows the smallest tolerance that
            // could work. For example, costs 100 to 108 give 8% and 50 to 52 give 4%, so 4% is
            // reported. With an empty B it stays `Double.MAX_VALUE`.
            double mini_impact = Double.MAX_VALUE;
            for (int i = 0; i < b_idx.length; i++)
            {
                double current_impact = (b_actCost[i] - b_orgCost[i]) / b_orgCost[i];
                if (current_impact < mini_impact)
                    mini_impact = current_impact;

            }

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Too small regress tolerance " + config.getRegressTolerance() + "%");

            OSCMessage msg = new OSCMessage("24010211", new String[] { config.getRegressTolerance() + "%",
                    mini_impact * 100 + "%" });
            throw new WIAHCInvalidParametersException(null, msg);
        }

        HCResultImpl hcResult = generateHCResultFromCombination(a_idx, sizeMap, config, b_orgCost_map, b_actCost_map, minCombination);
        // Both sides are in MB, and the space is truncated, so 1500 KB (1 MB) against a 2 MB
        // request draws warning 24010210.
        if (hcResult.getTotalIndexSpace() < config.getCleanSpace())
        {

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Warning: The clean space is not qualified " + hcResult.getTotalIndexSpace() + "MB");

            OSCMessage msg = new OSCMessage("24010210", new String[] { config.getCleanSpace() + "MB",
                    hcResult.getTotalIndexSpace() + "MB" });
            hcResult.setWarningMessage(msg);
        }

        prepareExit(conn, config, isAsync, wiaInfo, METHOD_NAME, hcResult);
        return hcResult;
    }

    /**
     * Fills the caller's arrays and maps in place, in `b_idx` order, and returns `false` as soon
     * as cancellation is seen so the callers can return `null`.
     */
    private boolean prepareCostMapOfIndexes(int[] stmtIDs, int[] b_idx, int[] unusedIndexID, WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo,
            boolean isAsync, double[] b_orgCost, double[] b_actCost, HashMap b_orgCost_map, HashMap b_actCost_map) throws StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException
    {
        String METHOD_NAME = "prepareCostMapOfIndexes(int[] stmtIDs, int[] b_idx,WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo,boolean isAsync, double[] b_orgCost, double[] b_actCost,HashMap b_orgCost_map, HashMap b_actCost_map)";

        for (int i = 0; i < b_idx.length; i++)
        {
            // Each call runs a full what-if pass over every statement, so the cost of this loop
            // grows with both the number of used indexes and the number of statements.
            WhatifResultForSingleIdx whatifResult = whatifAnalyze(stmtIDs, b_idx[i], unusedIndexID, config, wiaInfo, isAsync);
            if (isAsync && wiaInfo != null
                    && (wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()))
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing HC since analysis is cancelled or force stopped by user");
                return false; // no exception thrown

            }

            // For a policy other than total or CPU cost, both arrays keep their zero defaults for
            // this index.
            if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            {
                b_orgCost[i] = whatifResult.getOriginalTotalCost();
                b_actCost[i] = whatifResult.getActualTotalCost();
            }
            else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            {
                b_orgCost[i] = whatifResult.getOriginalCPUCost();
                b_actCost[i] = whatifResult.getActualCPUCost();
            }

            // The maps duplicate the arrays keyed by index ID because
            // `HCUtils.findCombinationWithLargestSpace` takes maps, while the other searches take
            // the parallel arrays.
            b_orgCost_map.put(new Integer(b_idx[i]), new Double(b_orgCost[i]));
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Index ID: " + b_idx[i] + " Original Cost: " + b_orgCost[i]);
            b_actCost_map.put(new Integer(b_idx[i]), new Double(b_actCost[i]));
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Index ID: " + b_idx[i] + " Actual Cost: " + b_actCost[i]);

        }
        return true;
    }

    /**
     * Builds a result from per-index costs instead of a joint what-if run: A plus the chosen
     * combination are recommended, and their sizes are summed into whole MB.
     */
    private HCResultImpl generateHCResultFromCombination(int[] a_idx, HashMap sizeMap, WIAConfiguration config, HashMap b_orgCost_map, HashMap b_actCost_map,
            int[] minCombination)
    {
        String METHOD_NAME = "generateHCResultFromCombination(int[] a_idx, HashMap sizeMap, WIAConfiguration config, HashMap b_orgCost_map, HashMap b_actCost_map, int[] minCombination)";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start to generate the HC result from the combination.");

        HCResultImpl hcResult = new HCResultImpl();
        if (minCombination != null && minCombination.length != 0)
        {

            double minOrgCost = 0.0;
            double minActCost = 0.0;

            for (int i = 0; i < minCombination.length; i++)
            {
                // Every ID in the combination must have an entry in both maps, or the unboxing
                // throws `NullPointerException`; the maps are filled for all of B by
                // `prepareCostMapOfIndexes`.
                minOrgCost += ((Double) b_orgCost_map.get(new Integer(minCombination[i]))).doubleValue();
                minActCost += ((Double) b_actCost_map.get(new Integer(minCombination[i]))).doubleValue();
            }

            // The summed cost difference is divided by the first index's original cost only. For
            // example, combination [5, 8] with original costs 100 and 100 and actual costs 103 and
            // 104 gives (207 - 200) / 100 = 0.07, reported as 7%.
            double minImpact = (minActCost - minOrgCost) / ((Double) b_orgCost_map.get(new Integer(minCombination[0]))).doubleValue();

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Find the minCombination: " + ArrayUtil.toString(minCombination));

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact: " + minImpact);

            hcResult.setPerformanceImpact(minImpact * 100.0);
            hcResult.setRecommendIndexID(a_idx);
            hcResult.appendRecommendIndexID(minCombination);

            int totalIndexSpace = 0;
            for (int i = 0; i < a_idx.length; i++)
            {
                int size = ((Integer) sizeMap.get(new Integer(a_idx[i]))).intValue();
                totalIndexSpace += size;
            }
            for (int i = 0; i < minCombination.length; i++)
            {
                int size = ((Integer) sizeMap.get(new Integer(minCombination[i]))).intValue();
                totalIndexSpace += size;
            }

            // Truncated to whole MB after adding A and the combination in KB, matching how
            // `generate` reports space.
            hcResult.setTotalIndexSpace(totalIndexSpace / 1024);
            if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            {
                hcResult.setActualTotalCost(minActCost);
                hcResult.setOriginalTotalCost(minOrgCost);
            }
            else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            {
                hcResult.setActualCPUCost(minActCost);
                hcResult.setOriginalCPUCost(minOrgCost);
            }
            hcResult.setHCPolicy(config.getHCPolicy());
        }
        else
        {
            // With no combination only the unused indexes are recommended. Impact is reported as
            // zero and both costs are set to one per-index original cost when the cost maps
            // hold one.
            hcResult.setPerformanceImpact(0.0);
            hcResult.setRecommendIndexID(a_idx);
            int totalIndexSpace = 0;
            for (int i = 0; i < a_idx.length; i++)
            {
                int size = ((Integer) sizeMap.get(new Integer(a_idx[i]))).intValue();
                totalIndexSpace += size;
            }

            hcResult.setTotalIndexSpace(totalIndexSpace / 1024);
            // `values().iterator().next()` takes an arbitrary entry because `HashMap` order is
            // unspecified; an empty map leaves the costs unset.
            if (!b_orgCost_map.isEmpty())
            {
                double cost = ((Double) b_orgCost_map.values().iterator().next()).doubleValue();
                if (config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                {
                    hcResult.setActualTotalCost(cost);
                    hcResult.setOriginalTotalCost(cost);
                }
                else if (config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                {
                    hcResult.setActualCPUCost(cost);
                    hcResult.setOriginalCPUCost(cost);
                }
            }
            hcResult.setHCPolicy(config.getHCPolicy());

        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to generate the HC result from the combination. ");

        return hcResult;
    }

}
