package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.exception.WIAHCInvalidParametersException;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ArrayUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VirtualIndexCreator;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.wia.WhatIfResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * House-cleaning analyzer. It picks existing indexes to drop so that the freed space reaches the
 * configured clean space while the cost regression stays within the tolerance. User preference for
 * space or for performance decides what happens when both cannot be met.
 */
public class HouseCleaning extends CommonAnalyzer {
    
    private static final String CLASS_NAME = HouseCleaning.class.getName(); 
    
    /**
     * Search limit passed to each HCUtils combination search.
     */
    private static final int TIME_LIMIT = 120;
    
    
    public HouseCleaning(RuntimeContext context){
        super(context);
    }

    /**
     * Perform index analysis. First, recommends a set of indexes (W) that are not used by the
     * workload. Afterwards, recommends a minimal set of indexes if there are spare space left for
     * cleaning. If the minimal set has an impact that is greater than the tolerance value, then get
     * all the combinations and find a set to meet the need if possible. If not possible,
     * configurations which are user preferred first are attempted.
     * 
     * @return a HCResult that holds the HC recommendation.
     * @throws SQLException
     * @throws WIAHCInvalidParametersException
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws ExplainStoredProcedureException
     * @throws WIAInternalException 
     */
    public HCResult generate() throws SQLException,
            WIAHCInvalidParametersException, StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, ExplainStoredProcedureException,  WIAInternalException {
        final String METHOD_NAME = "generate()";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts house cleaning.");
        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
                    "HC starting for workload with session ID " + sessionID);

        HCResultImpl hcResult = new HCResultImpl();

        // Every what-if run below sums costs over these statements.
        int[] stmtIDs = ArrayUtil.collectionToIntArray(context.tableCache
                .getStmtIdSet());

        VirtualIndexCreator vic = new VirtualIndexCreator(context);
        vic.analyze();

        /* Step 1: get the sizes of existing idx for the workload */
        HashMap<Integer, Integer> sizeMap = selectExistingIndexeSizes();
        // With no existing indexes there is nothing to clean. From here on, W has at least one
        // entry.
        if (sizeMap.size() == 0) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Error: No redundant indexes could be cleaned ");
            OSCMessage msg = new OSCMessage("24010214");
            throw new WIAHCInvalidParametersException(null, msg);
        }

        /* step 2: Sort the W based on the cost */
        int[] w_idx = new int[sizeMap.size()];
        int[] w_sizes = new int[sizeMap.size()];
        // first prepare w_idx and w_sizes arrays from the size map
        Object[] IDs = sizeMap.keySet().toArray();

        // keySet order is arbitrary. The sort below sets the real order.
        for (int i = 0; i < w_idx.length; i++) {
            w_idx[i] = ((Integer) IDs[i]).intValue();
            w_sizes[i] = ((Integer) sizeMap.get(IDs[i])).intValue();
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Candidate existing indexes ID: " + w_idx[i]
                                + "with size: " + w_sizes[i]);
        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "End of Step 3...");
        // read index weight information
        HashMap<Integer, Double> weightMap = selectExistingIndexeWeights();
        double[] w_weights = new double[w_idx.length];
        double[] w_weight_size_ratios = new double[w_idx.length];

        // number of unused indexes
        int numberOfUnusedIdx = 0;

        // An index with no row in the weight map gets weight -1 and counts as unused. Its ratio
        // becomes -size, so after the ascending sort unused indexes come first, largest first. A
        // stored weight of 0 gives ratio 0 and counts as used. Example: weight 5 and size 10 give
        // 0.5; no weight and size 40 give -40.
        for (int i = 0; i < w_idx.length; i++) {
            Object weight = weightMap.get(new Integer(w_idx[i]));

            if (weight != null) {
                w_weights[i] = ((Double) weight).doubleValue();
            } else {
                // !!!special handling: if idx weight is null, set idx weight as -1
                w_weights[i] = -1;
                numberOfUnusedIdx++;
            }
            // weight over size; unused indexes (negative weight) get weight * size so that
            // they sort to the front
            w_weight_size_ratios[i] = w_weights[i] < 0 ? w_weights[i]
                    * w_sizes[i] : w_weights[i] / w_sizes[i];
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Index ID: " + w_idx[i] + " with index weitht: "
                                + w_weights[i] + " with index weight ratio: "
                                + w_weight_size_ratios[i]);
        }
        // quick sort both the index ID array and weight array based on weight/size ratio
        HCUtils.quickSort(w_weight_size_ratios, w_idx, 0,
                w_idx.length - 1);
        // The quick sort reorders w_idx but not w_sizes, so sizes are looked up again by ID here.
        // Every later use of w_sizes[i] depends on it matching w_idx[i] after the sort.
        for (int i = 0; i < w_idx.length; i++) {
            w_sizes[i] = ((Integer) sizeMap.get(new Integer(w_idx[i]))).intValue();
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Candidate existing indexes ID: " + w_idx[i]
                                + "with size: " + w_sizes[i]);
        }

        // Splitting at numberOfUnusedIdx relies on the sort having put every negative ratio
        // (unused) ahead of every non-negative one (used). A holds the first numberOfUnusedIdx IDs
        // and B holds the rest.
        int[] b_idx = new int[w_idx.length - numberOfUnusedIdx]; // used indexes, B = W - A
        int[] a_idx = new int[numberOfUnusedIdx]; // unused indexes

        System.arraycopy(w_idx, 0, a_idx, 0, numberOfUnusedIdx); // w_idx array is in the ascending
                                                                 // order of (w(i)/s(i)))
        System.arraycopy(w_idx, numberOfUnusedIdx, b_idx, 0, w_idx.length
                - numberOfUnusedIdx); //  extract the elements starting from numberOfUnusedInx;
        // w_sizes is aligned with the sorted w_idx, so its first numberOfUnusedIdx entries are
        // exactly the sizes of A.
        int a_size = 0;
        for (int i = 0; i < numberOfUnusedIdx; i++)
            a_size += w_sizes[i];

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "Size of unused idxes: " + a_size);

        /* Step 4: Check the total size of known index */
        int totalSizeOfW = 0;
        for (int i = 0; i < w_idx.length; i++) {
            totalSizeOfW += w_sizes[i]; // get the total space occupied by the index ids we have
                                        // got.
        }

        // The clean space is configured in MB and multiplied by 1024 to compare against index
        // sizes. Example: 2 MB gives 2048. If W cannot reach this target, prefer-space fails with
        // 24010210, and otherwise the impact-priority path decides.
        if (totalSizeOfW < context.config.getCleanSpace() * 1024) { // here config.getCleanSpace()
                                                                          // returns space is MB
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "TotalSizeOfW < config.getCleanSpace(): "
                                + context.config.getCleanSpace() + "MB");
            if (context.config.isPreferSpace()) {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Error: Too large clean space "
                                    + context.config.getCleanSpace());
                String[] tokens = new String[2];
                tokens[0] = context.config.getCleanSpace() + "";
                // Integer division converts the total back to MB for the message. Example: 3000
                // becomes 2.
                tokens[1] = totalSizeOfW / 1024 + "";
                OSCMessage msg = new OSCMessage(
                        "24010210", tokens);
                throw new WIAHCInvalidParametersException(null, msg);
            } else {// High priority to performance tolerance.
                return generateWithPriorityImpact(stmtIDs, w_idx, a_idx, b_idx,
                        totalSizeOfW, numberOfUnusedIdx, sizeMap);
            }

        }
        
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "TotalSizeOfW > config.getCleanSpace():"
                            + context.config.getCleanSpace() + "MB , then goto Step6." );
        
          /* Step 6: Find G={w(1),...,w(x)} such that Sg <= s */
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Starts Step6...");
        int x = -1;
        int totalSizeOfG = 0;
        // Greedy pass over W in ascending ratio order. It stops at the first index whose size
        // pushes the running total past the target, and G includes that index. Example: target
        // 1024 and sizes 500, 800, 900 give 500, which stays within the target, then 1300, which
        // exceeds it, so G is the first two indexes with Sg = 1300. Only this one G is evaluated:
        // the method either returns it or breaks to Step 9. If the total of W equals the target
        // exactly, no index crosses it and the loop falls through to Step 9.
        for (int i = 0; i < w_idx.length; i++)
    {
            /*
             * if totalSizeOfG <= config.getCleanSpace() then G = G + w(i) Sg = Sg + s(w(i)) else
             * goto Step7
             */
            totalSizeOfG += w_sizes[i];
            if (totalSizeOfG <= context.config.getCleanSpace() * 1024) { // config.getCleanSpace() return space in MB
                // we have enough space
                continue;
            } else { // not enough space
                x = i; // g_idx includes w_idx(0) to w_idx(i) (inclusivly)
                int[] g_idx = new int[x + 1];
                System.arraycopy(w_idx, 0, g_idx, 0, x+1);
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "Find the greedy combination: " + ArrayUtil.toString(g_idx));

                /* Step 7: Do E(Q|G <= y Sg) analysis */
                WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, g_idx, a_idx);
                // whatifAnalyze returns null when stopped. This check must come before
                // whatifResult is dereferenced.
                if(isToStop()) {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Return without finishing HC since analysis is cancelled or force stopped by user");
                    return null;
                }
                // Impact is the relative cost change when the indexes are dropped: (actual -
                // original) / original. Example: original 100 and actual 110 give 0.10.
                double impact = -1;
                if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                    impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost())
                            / whatifResult.getOriginalTotalCost();
                else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                    impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost())
                            / whatifResult.getOriginalCPUCost();

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact of g_x: " + impact);
                /* Step 8: if g_x's impact < y*100% then return g_x */
                if (impact < context.config.getRegressTolerance() / 100.0) {
                    if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(
                                CLASS_NAME,
                                METHOD_NAME,
                                "g_x's impact < perf_impact, return g_x ");
                    // Stored as a percent, so an impact of 0.10 is recorded as 10.
                    hcResult.setPerformanceImpact(impact * 100); //return 0.99 as 99%
                    // This size includes the index that crossed the target, so it can exceed the
                    // requested clean space.
                    hcResult.setTotalIndexSpace(totalSizeOfG);
                    hcResult.setRecommendIndexID(g_idx);
                    if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) {
                        hcResult.setActualTotalCost(whatifResult.getActualTotalCost());
                        hcResult.setOriginalTotalCost(whatifResult.getOriginalTotalCost());
                    } else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) {
                        hcResult.setActualCPUCost(whatifResult.getActualCPUCost());
                        hcResult.setOriginalCPUCost(whatifResult.getOriginalCPUCost());
                    }
                    hcResult.setHCPolicy(context.config.getHCPolicy());
                    prepareExit(hcResult);
                    return hcResult;
                } else { // g_x's impact is NOT below perf_impact, so break search, we will end
                            // up with x which stands for the elment index
                    break;
                }
            }
        }

        /* Step 9: if x is to last w_idx element, no combination */
        int[] b_sizes = new int[b_idx.length];
        
        for(int i=0; i<b_idx.length; i++){
            b_sizes[i] = ((Integer) sizeMap.get(new Integer(b_idx[i]))).intValue();
        }
  
        // Searches subsets of the used indexes B whose sizes fit the target minus what A already
        // frees. A is always dropped, so its space is deducted from the budget first.
        int[][] combinations = HCUtils.findCombination(b_idx, b_sizes, context.config.getCleanSpace()*1024 - a_size, TIME_LIMIT);
        int[] firstElement = combinations[0];

       // The code treats row 0 as a header. It counts as "found" only when that header starts with
       // 0 and at least one candidate row follows it.
       if (firstElement[0] == 0 && combinations.length > 1) { // possible size Sgx satisfying the
                                            // requirement, NOTE: For step 9, x does NOT refer to
                                            // the index number.
  /* 
   *      if we can find one, then use it
   *     Finally, combine A and the combination with the minimal impact to get the final answer. 
   */
            if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Normal exit Step9....");
            double minImpact = -1;
            int[] minCombination = null;
            WhatifResultForMultipleIdxes minWhatifResult = null;
            // combination[0] is the space, skip, since A is always existing
            for (int i = 1; i < combinations.length; i++) {
                // Candidate rows are padded with zeros. Trailing zero entries are removed before
                // the what-if run.
                int[] combination = discardNullIndex(combinations[i]);
                WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, combination, a_idx);
                
                if(isToStop()) {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Return without finishing HC since analysis is cancelled or force stopped by user");
                    return null;
                }
                double impact = -1;
                if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
                    impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost())
                            / whatifResult.getOriginalTotalCost();
                else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
                    impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost())
                            / whatifResult.getOriginalCPUCost();

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Combination: "
                            + ArrayUtil.toString(combination));
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact: " + impact);
                // get min impact combinations
                if (minCombination == null || impact < minImpact) {
                    minImpact = impact;
                    minCombination = combination;
                    minWhatifResult = whatifResult;
                }
            }
            // The result is A plus the best combination, and the reported space adds a_size back
            // in.
            hcResult.setRecommendIndexID(a_idx);
            hcResult.appendRecommendIndexID(minCombination);
            
            // calculate the total index space
            int totalIndexSpace = 0;
            for(int i=0; i<minCombination.length; i++){
                int size = ((Integer) sizeMap.get(new Integer(minCombination[i]))).intValue();
                totalIndexSpace+=size;
            }
            hcResult.setPerformanceImpact(minImpact * 100); // provide the performanceImpact to users
            hcResult.setTotalIndexSpace(totalIndexSpace + a_size);
            if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) {
                hcResult.setActualTotalCost(minWhatifResult
                        .getActualTotalCost());
                hcResult.setOriginalTotalCost(minWhatifResult
                        .getOriginalTotalCost());
            } else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) {
                hcResult
                        .setActualCPUCost(minWhatifResult.getActualCPUCost());
                hcResult.setOriginalCPUCost(minWhatifResult
                        .getOriginalCPUCost());
            }
            hcResult.setHCPolicy(context.config.getHCPolicy()); // provide
                                                                // the
                                                                // performce
                                                                // metrix
            if (minImpact <= context.config.getRegressTolerance()/100.0) {
                prepareExit(hcResult);
                return hcResult;
            }else {
                if (context.config.isPreferSpace()) {
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Waring: The minimal impact is not qualified with"
                                        + context.config.getRegressTolerance()
                                        + "%");
                    String[] tokens = new String[2];
                    tokens[0] = minImpact * 100 + "%";
                    tokens[1] = context.config.getRegressTolerance() + "%";
                    OSCMessage msg;
                    msg = new OSCMessage(
                            "24010212", tokens);
                    hcResult.setWarningMessage(msg);
                    prepareExit(hcResult);
                    return hcResult;
                } else {
                    return checkUsedIndexPerformanceImpact(stmtIDs, a_idx, b_idx, sizeMap);
                }
            }

        } else { // otherwise, for every combination B_c \in W of s(B_c) <= s
                                         // - Sgx - a , do E(Q| W - G_x - B_c) Similarity to Step
                                         // 13, minimum of impact with max space, choose the B_c with
                                         // min impact.
         /* for each index B_i from b_idx, calculate E(Q|W-A-B_i) 
          *     then, we can get the impact for every B_i
          *         Now we have impact value for every index, and Sum(B_i) <= a, then, minimal impact
          */          
            if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Abnormal exit Step9....");
            // Reached when no subset of B fits the budget. Each used index is evaluated alone,
            // with A dropped as well, and a least-impact subset is searched under the same budget.
            double[] b_orgCost = new double[b_idx.length];
            double[] b_actCost = new double[b_idx.length];
            HashMap<Integer,Double> b_orgCost_map = new HashMap<Integer, Double>(b_idx.length);
            HashMap<Integer,Double> b_actCost_map = new HashMap<Integer, Double>(b_idx.length);
            if(!prepareCostMapOfIndexes(stmtIDs, b_idx, a_idx, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map))
                return null;
            
            int[] minCombination = HCUtils.findCombinationWithLeastImpact(b_idx, b_sizes, b_orgCost, b_actCost, context.config.getCleanSpace()*1024 - a_size, TIME_LIMIT);
            if(minCombination != null) {
                hcResult = generateHCResultFromCombination(a_idx, sizeMap,
                            b_orgCost_map, b_actCost_map, minCombination);
                // Both sides are percents here, because the stored impact was already multiplied
                // by 100.
                if (hcResult.getPerformanceImpact() <= context.config
                            .getRegressTolerance()) {
                    prepareExit(hcResult);
                    return hcResult;
                }
            }

            // Step 15: return the possible largest set (W - A)
            if (context.config.isPreferSpace()) { // User Preference is to give max space
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Warning: The impact is not qualified "
                                    + hcResult.getPerformanceImpact() + "%");
                String[] tokens = new String[2];
                tokens[0] = hcResult.getPerformanceImpact() + "%";
                tokens[1] = context.config.getRegressTolerance() + "%";
                OSCMessage msg = new OSCMessage(
                        "24010212", tokens);
                hcResult.setWarningMessage(msg);
                prepareExit(hcResult);
                return hcResult;
            } else {
                return generateWithPriorityImapctWithUsedIndexes(a_idx, b_idx,
                            sizeMap, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map);
            }
        }

    }
    
    /**
     * Drops trailing 0 entries. Example: [4, 7, 0, 0] becomes [4, 7]. An all-zero array yields an
     * empty array, because l ends at -1.
     */
    private int[] discardNullIndex(int[] is) {
        int l;
        // find the last non-zero entry; trailing zeros are padding
        for ( l = is.length - 1; l>=0 && is[l] ==0; l--);
        int[] ret = new int[l+1];
        System.arraycopy(is, 0, ret, 0, l+1);
        return ret;
    }

    /**
     * Every non-exceptional return of a result goes through here. It persists the result first,
     * then queues any warning in wiaInfo.
     */
    private void prepareExit(HCResultImpl hcResult) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException {
        final String METHOD_NAME = "prepareExit";
        // record the what-if result
        updateWhatifResult(hcResult);

        // Add warningMessage into wiaInfo
        if (hcResult.getWarningMessage() != null)
            context.wiaInfo.getProcessWarningMessages().add(
                    hcResult.getWarningMessage());
        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
            WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
                            "Returns no warning message during HC for workload with session ID "
                              + sessionID);
    }
    
    /**
     * A set removes IDs that appear in both arrays. Order is not kept.
     */
    private Collection<Integer> mergeArray(int[] first, int[] last) {
        HashSet<Integer> ret = new HashSet<Integer>();
        for (int i: first) {
            ret.add(i);
        }
        for (int i: last) {
            ret.add(i);
        }
        return ret;
    }


    /**
     * Perform what-if analysis for the given index on the given statements, with the given index
     * and the unused indexes dropped.
     * 
     * @param stmtIDs
     * @param indexID
     * @param unusedIndexID
     * @return the what-if analysis result
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws ExplainStoredProcedureException
     * @throws WIAInternalException 
     */
    private WhatifResultForSingleIdx whatifAnalyze(int[] stmtIDs, int indexID, int[] unusedIndexID)
            throws StaticSQLExecutorException, ConnectionFailException,
            OSCSQLException, SQLException, ExplainStoredProcedureException, WIAInternalException {
        // Drops indexID together with all unused indexes and sums costs over every statement. A
        // statement with no what-if result adds nothing to either the original or the actual
        // totals. Returns null when stopped, so callers check isToStop before use.
        final String METHOD_NAME = "WhatifResultForSingleIdx(int[], int, WIAConfiguration,WorkloadIndexAnalysisInfo,boolean)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts what-if analysis for the single index: " + indexID);

        
        WhatifResultForSingleIdxImpl whatifResult = new WhatifResultForSingleIdxImpl();

        double orgCPUCost = 0;
        double orgTotalCost = 0;
        double actCPUCost = 0;
        double actTotalCost = 0;
        for (int i = 0; i < stmtIDs.length; i++) {
            if(isToStop()) {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Return without finishing HC since analysis is cancelled or force stopped by user");
                return null;
            }
            Collection<Integer> droppedIndexes = mergeArray(new int[]{indexID}, unusedIndexID);
            WhatIfResult wiaResult = WhatIfAnalyzer.analyze(context,
                        stmtIDs[i], droppedIndexes);
            if (wiaResult != null) {
                orgTotalCost += wiaResult.getOldOriginalCost();
                actTotalCost += wiaResult.getTotalCost();
                orgCPUCost += wiaResult.getOldOriginalCPUCost();
                actCPUCost += wiaResult.getCpuCost();
            }                
        }
        whatifResult.setOriginalTotalCost(orgTotalCost);
        whatifResult.setActualTotalCost(actTotalCost);
        whatifResult.setOriginalCPUCost(orgCPUCost);
        whatifResult.setActualCPUCost(actCPUCost);
        whatifResult.setExistingIdxID(indexID);
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished to do what-if analysis.");

        return whatifResult;
    }

    /**
     * Perform what-if analysis for the given indexes on the given statements, with the given
     * indexes and the unused indexes dropped.
     * 
     * @param stmtIDs
     * @param indexIDs
     * @param unusedIndexID
     * @return the what-if analysis result
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws ExplainStoredProcedureException
     * @throws WIAInternalException 
     */
    private WhatifResultForMultipleIdxes whatifAnalyze(int[] stmtIDs, int[] indexIDs, int[] unusedIndexID)
            throws StaticSQLExecutorException, ConnectionFailException,
            OSCSQLException, SQLException, ExplainStoredProcedureException, WIAInternalException {
        // Same as the single-index form, but the whole indexIDs set is dropped together with the
        // unused indexes.
        final String METHOD_NAME = "WhatifResultForMultipleIdxes(int[], int[], WIAConfiguration,WorkloadIndexAnalysisInfo,boolean)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to do what-if analysis for indexes: "
                            + ArrayUtil.toString(indexIDs));

        
        WhatifResultForMultipleIdxesImpl whatifResult = new WhatifResultForMultipleIdxesImpl();

        double orgCPUCost = 0;
        double orgTotalCost = 0;
        double actCPUCost = 0;
        double actTotalCost = 0;
        for (int i = 0; i < stmtIDs.length; i++) {
            if(isToStop()) {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Return without finishing HC since analysis is cancelled or force stopped by user");
                return null;
            }
            Collection<Integer> droppedIndexes = mergeArray(indexIDs, unusedIndexID);
            WhatIfResult wiaResult = WhatIfAnalyzer.analyze(context,
                        stmtIDs[i], droppedIndexes);
            if (wiaResult != null){
                orgTotalCost += wiaResult.getOldOriginalCost();
                actTotalCost += wiaResult.getTotalCost();
                orgCPUCost += wiaResult.getOldOriginalCPUCost();
                actCPUCost += wiaResult.getCpuCost();
            }
        }
        whatifResult.setOriginalTotalCost(orgTotalCost);
        whatifResult.setActualTotalCost(actTotalCost);
        whatifResult.setOriginalCPUCost(orgCPUCost);
        whatifResult.setActualCPUCost(actCPUCost);

        whatifResult.setExistingIdxIDs(indexIDs);
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finished to do what-if analysis.");

        return whatifResult;
    }

    

    /**
     * Save the HC result: flag every recommended index according to the HC policy, then store
     * the space, impact and costs of the result.
     * 
     * @param hcResult
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws ExplainStoredProcedureException
     */
    private void updateWhatifResult(HCResult hcResult) throws StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException {
        final String METHOD_NAME = "updateWhatifResult(WIAConfiguration,WorkloadIndexAnalysisInfo,boolean,HCResult)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to save the HC result.");

        StaticSQLExecutor sqlExec = context.getExecutor("hc");

        int[] recommendIdxes = hcResult.getRecommendIndexIDs();
        // Flags each recommended index in the session: the first value is Y only for the CPU
        // policy, the second is Y only for the total-cost policy.
        for (int i = 0; i < recommendIdxes.length; i++) {
            int idxID = recommendIdxes[i];
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Starts to update index with ID " + idxID);
            ParaType[] paraTypes = new ParaType[] { ParaType.CHAR, ParaType.CHAR, ParaType.INTEGER,
                    ParaType.INTEGER };
            Object[] paras = new Object[] {
                    (hcResult.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) ? "Y" : "N",
                    (hcResult.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) ? "Y" : "N", sessionID,
                    new Integer(idxID) };
            sqlExec.executeUpdate(1, paraTypes, paras);

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "End to update index with ID " + idxID);
        }
        
        // Values are bound by position, so their order must match the markers of statement 4.
        ParaType[] paraTypes = new ParaType[] {
                ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, 
                ParaType.DOUBLE, ParaType.DOUBLE };
        Object[] paras = new Object[] {
                sessionID, new Integer(hcResult.getTotalIndexSpace()), new Double(hcResult.getPerformanceImpact()), 
                new Double(hcResult.getOriginalCPUCost()), new Double(hcResult.getOriginalTotalCost()), 
                new Double(hcResult.getActualCPUCost()), new Double(hcResult.getActualTotalCost()) };
        
        sqlExec.executeUpdate(4, paraTypes, paras);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "End to update HC result with session ID " + sessionID);
    }

    /**
     * Select the existing indexes of the workload. Return a HashMap of indexIDs and index sizes.
     * 
     * @return a HashMap of indexIDs and index sizes.
     * @throws StaticSQLExecutorException 
     * @throws ConnectionFailException 
     * @throws OSCSQLException 
     * @throws SQLException
     */
    private HashMap<Integer, Integer> selectExistingIndexeSizes() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
        final String METHOD_NAME = "selectExistingIndexIDs(Connection,SessionID)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to select existing index sizes with session ID " + 
                            sessionID);

        ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER};
        Object[] paras = new Object[]{sessionID};
        StaticSQLExecutor sqlExec = context.getExecutor("hc");
        // Statement 0 yields ID and INDEX_SIZE per existing index. A repeated ID keeps the last
        // row read.
        ResultSet rs = sqlExec.executeQuery(0, paraTypes, paras);

        HashMap<Integer, Integer> indexMap = new HashMap<Integer, Integer>();
        while (rs.next()) {
            int indexID = rs.getInt("ID");
            int indexSize = rs.getInt("INDEX_SIZE");
            indexMap.put(new Integer(indexID), new Integer(indexSize));
        }
        rs.close();

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns " + indexMap.size()
                            + " existing index IDs for session ID " + sessionID);
        return indexMap;
    }
    
    /**
     * Select the weights of the existing indexes of the workload. Return a HashMap of indexIDs
     * and index weights.
     * 
     * @return a HashMap of indexIDs and index weights.
     * @throws StaticSQLExecutorException 
     * @throws ConnectionFailException 
     * @throws OSCSQLException 
     * @throws SQLException
     */
    private HashMap<Integer, Double> selectExistingIndexeWeights() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
        final String METHOD_NAME = "selectExistingIndexeWeights(Connection,SessionID)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to select existing index weights with session ID " + 
                            sessionID );

        ParaType[] paraTypes = new ParaType[]{ParaType.INTEGER};
        Object[] paras = new Object[]{sessionID};
        StaticSQLExecutor sqlExec = context.getExecutor("hc");
        // Statement 3 yields the weights. An index with no row here is treated as unused by
        // generate.
        ResultSet rs = sqlExec.executeQuery(3, paraTypes, paras);

        HashMap<Integer, Double> indexMap = new HashMap<Integer, Double>();
        while (rs.next()) {
            int indexID = rs.getInt("ID");
            double indexSize = rs.getDouble("INDEX_WEIGHT");
            indexMap.put(new Integer(indexID), new Double(indexSize));
        }
        rs.close();

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns " + indexMap.size()
                            + " existing index IDs for session ID " + sessionID);
        return indexMap;
    }
    
    
    /**
     * Called only when W together is smaller than the clean-space target. It first tests dropping
     * all of W. If that stays under the tolerance, all of W is recommended with warning 24010213,
     * because the space target still is not met.
     */
    private HCResult generateWithPriorityImpact(int[] stmtIDs, 
            int[] w_idx, int[] a_idx, int[] b_idx, int totalSizeOfW, int numberOfUnusedIdx, HashMap<Integer, Integer> sizeMap) throws SQLException, WIAHCInvalidParametersException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException, WIAInternalException{
        final String METHOD_NAME = "generateWithPriorityImpact(int[] stmtIDs, int[] w_idx, int totalSizeOfG, int numberOfUnusedIdx, HashMap sizeMap, WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo, boolean isAsync)";
        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
                                "Performance tolerance is in high priority.");
                
        HCResultImpl hcResult = new HCResultImpl();
        WhatifResultForMultipleIdxes whatifResult = whatifAnalyze(stmtIDs, w_idx, a_idx);
        if(isToStop()) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Return without finishing HC since analysis is cancelled or force stopped by user");
            return null;
        }
        double impact = -1;
        if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST)
            impact = (whatifResult.getActualTotalCost() - whatifResult.getOriginalTotalCost())
                    / whatifResult.getOriginalTotalCost();
        else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST)
            impact = (whatifResult.getActualCPUCost() - whatifResult.getOriginalCPUCost())
                    / whatifResult.getOriginalCPUCost();
        if (impact < (context.config.getRegressTolerance() / 100.0)) { // impact is as 0.99, regress tolerance is cosidered as 99
            // all recommended indexes can be cleaned
            hcResult.setRecommendIndexID(w_idx);
            hcResult.setPerformanceImpact(impact*100);
            hcResult.setTotalIndexSpace(totalSizeOfW);
            if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) {
                hcResult.setActualTotalCost(whatifResult.getActualTotalCost());
                hcResult.setOriginalTotalCost(whatifResult.getOriginalTotalCost());
            } else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) {
                hcResult.setActualCPUCost(whatifResult.getActualCPUCost());
                hcResult.setOriginalCPUCost(whatifResult.getOriginalCPUCost());
            }
            hcResult.setHCPolicy(context.config.getHCPolicy());
            
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Warning: The clean space is not qualified "+totalSizeOfW/1024+"MB");
            String[] tokens = new String[2];
            tokens[0] = totalSizeOfW / 1024 + "MB";
            tokens[1] = context.config.getCleanSpace() + "MB";
            OSCMessage msg = new OSCMessage(
                    "24010213", tokens);
            hcResult.setWarningMessage(msg);
            prepareExit(hcResult);
            return hcResult;

        } else {//Find B_c \in W of s(B_c) <= s – a - s(U) to get E(Q|G + B_c)
            // Dropping all of W exceeds the tolerance, so a subset of the used indexes is searched
            // instead.
            return checkUsedIndexPerformanceImpact(stmtIDs, a_idx, b_idx, sizeMap);
        }
    }
    
    /**
     * Returns null if the per-index what-if runs were stopped.
     */
    private HCResult checkUsedIndexPerformanceImpact(int[] stmtIDs, int[] a_idx, int[] b_idx,
            HashMap<Integer, Integer> sizeMap) throws SQLException,
            WIAHCInvalidParametersException, StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException,
            ExplainStoredProcedureException, WIAInternalException {
        double[] b_orgCost = new double[b_idx.length];
        double[] b_actCost = new double[b_idx.length];
        HashMap<Integer,Double> b_orgCost_map = new HashMap<Integer, Double>(b_idx.length);
        HashMap<Integer,Double> b_actCost_map = new HashMap<Integer, Double>(b_idx.length);
        // Fills the per-index cost arrays and maps, in b_idx order and keyed by ID, before the
        // subset search reads them.
        if(!prepareCostMapOfIndexes(stmtIDs, b_idx, a_idx, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map))
            return null;
        return generateWithPriorityImapctWithUsedIndexes(a_idx, b_idx,
                sizeMap, b_orgCost, b_actCost, b_orgCost_map, b_actCost_map);
    }
    
    private HCResult generateWithPriorityImapctWithUsedIndexes(int[] a_idx, int[] b_idx,
            HashMap<Integer, Integer> sizeMap, double[] b_orgCost, double[] b_actCost,
            HashMap<Integer,Double> b_orgCost_map,
            HashMap<Integer,Double>  b_actCost_map) throws WIAHCInvalidParametersException,
            StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
            SQLException, ExplainStoredProcedureException {
/* Separate the logic of Step17 to 21 into here.
*     For every B_i ( i ranges from 1 to Num_used ), we get Sum(B_i), E(Q|B_i)
*         Then, we use maximize C(s*)= Sum( i\in s* ) E(Q | B_i ) subject to Sum( i \in s* ) Sum(B_i) 
*             if ( min C(s*) < b * E( Q| W ) , then choose s*
*                 Otherwise, choose the EMPTY set
*/
        int[] minCombination = HCUtils.findCombinationWithLargestSpace(b_idx,
                sizeMap, b_orgCost_map, b_actCost_map, context.config.getRegressTolerance()
                        / 100.0, TIME_LIMIT);
        String METHOD_NAME = "generateWithPriorityImapctWithUsedIndexes";
        // e.g. tolerance is 10% but all possible indexes will give more than 20% impact.
        if (minCombination == null && a_idx.length == 0) {
            double mini_impact = Double.MAX_VALUE;
            for (int i = 0; i < b_idx.length; i++) {
                double current_impact = (b_actCost[i]-b_orgCost[i])/b_orgCost[i];
                if (current_impact < mini_impact)
                    mini_impact = current_impact;
            }

            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Error: Too small regress tolerance "
                                        + context.config.getRegressTolerance() + "%");
            String[] tokens = new String[2];
            tokens[0] = context.config.getRegressTolerance() + "";
            // Reports the smallest single-index impact as a percent. Example: 0.2 is shown as 20.
            tokens[1] = mini_impact * 100 + "";
            OSCMessage msg = new OSCMessage(
                    "24010211",
                    tokens);
            throw new WIAHCInvalidParametersException(null, msg);
        }

        HCResultImpl hcResult = generateHCResultFromCombination(a_idx, sizeMap,
                b_orgCost_map, b_actCost_map, minCombination);        

        // warn if the cleaned space is less than the requested clean space
        if (hcResult.getTotalIndexSpace() < context.config.getCleanSpace() * 1024) {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Warning: The clean space is not qualified "
                                        + hcResult.getTotalIndexSpace() + "MB");
            String[] tokens = new String[2];
            tokens[0] = context.config.getCleanSpace() + "";
            tokens[1] = hcResult.getTotalIndexSpace() + "";
            OSCMessage msg = new OSCMessage(
                    "24010210", tokens);
            hcResult.setWarningMessage(msg);
        }
        prepareExit(hcResult);
        return hcResult;

    }
    
    /**
     * @param stmtIDs
     * @param b_idx
     * @param unusedIndexID
     * @param b_orgCost
     * @param b_actCost
     * @param b_orgCost_map
     * @param b_actCost_map
     * @return false if the analysis was stopped, otherwise true
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws ExplainStoredProcedureException
     * @throws WIAInternalException 
     */
    private boolean prepareCostMapOfIndexes(int[] stmtIDs, int[] b_idx, int[] unusedIndexID, double[] b_orgCost,
            double[] b_actCost, HashMap<Integer,Double> b_orgCost_map, HashMap<Integer,Double>  b_actCost_map) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, ExplainStoredProcedureException, WIAInternalException{
        final String METHOD_NAME = "prepareCostMapOfIndexes(int[] stmtIDs, int[] b_idx,WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo,boolean isAsync, double[] b_orgCost, double[] b_actCost,HashMap b_orgCost_map, HashMap b_actCost_map)";
        // Each used index is evaluated alone, with A also dropped. On stop, the arrays and maps
        // are only partly filled.
        for(int i=0; i<b_idx.length; i++){
            WhatifResultForSingleIdx whatifResult = whatifAnalyze(stmtIDs, b_idx[i],
                    unusedIndexID);
            if(isToStop()) {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Return without finishing HC since analysis is cancelled or force stopped by user");
                return false;
            }
            // Only the cost type chosen by the policy is recorded. Under any other policy, the
            // entries keep their initial 0.
            if(context.config.getHCPolicy()==WIAIndexHCPolicy.TOTAL_COST){
                b_orgCost[i] = whatifResult.getOriginalTotalCost();
                b_actCost[i] = whatifResult.getActualTotalCost();
            }else if(context.config.getHCPolicy()==WIAIndexHCPolicy.CPU_COST){
                b_orgCost[i] = whatifResult.getOriginalCPUCost();
                b_actCost[i] = whatifResult.getActualCPUCost();
            }
            b_orgCost_map.put(new Integer(b_idx[i]), new Double(b_orgCost[i]));
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                         "Index ID: " + b_idx[i] +" Original Cost: "+ b_orgCost[i]); 
            b_actCost_map.put(new Integer(b_idx[i]), new Double(b_actCost[i]));
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                         "Index ID: " + b_idx[i] +" Actual Cost: "+ b_actCost[i]); 
        }
        return true;
    }
    
    /**
     * Builds the result from stored per-index costs without another what-if run. A is always part
     * of the recommendation.
     */
    private HCResultImpl generateHCResultFromCombination(int[] a_idx,
            HashMap<Integer, Integer> sizeMap, HashMap<Integer, Double> b_orgCost_map,
            HashMap<Integer, Double> b_actCost_map, int[] minCombination) {
/*
 *     Finally, combine A and G to get the final answer. 
*          We don't need to re-run WhatIf analysis because we can get the previous E(Q|W)  and E(Q|W-A-B_c)-> E(Q|W) -E(Q|W-A-B_c)  
*              Then, E(Q|G_i) = E(Q|W - A) -E(Q|W - A - B_c)
*/
        final String METHOD_NAME = "generateHCResultFromCombination(int[] a_idx, HashMap sizeMap, WIAConfiguration config, HashMap b_orgCost_map, HashMap b_actCost_map, int[] minCombination)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start to generate the HC result from the combination.");
        HCResultImpl hcResult = new HCResultImpl();
        // With no combination, only A is recommended at 0 impact.
        if (minCombination==null || minCombination.length == 0) {
            hcResult.setPerformanceImpact(0);
            hcResult.setRecommendIndexID(a_idx);
            int totalIndexSpace = 0;
            for(int i=0; i<a_idx.length; i++){
                int size = ((Integer) sizeMap.get(new Integer(a_idx[i]))).intValue();
                totalIndexSpace+=size;
            }
            hcResult.setTotalIndexSpace(totalIndexSpace);
            // Original and actual are both set to one original cost taken from the map's iteration
            // order, when there is a used index to take it from.
            if (!b_orgCost_map.isEmpty()) {
                double cost=((Double)b_orgCost_map.values().iterator().next()).doubleValue();
                if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) {
                    hcResult.setActualTotalCost(cost);
                    hcResult.setOriginalTotalCost(cost);
                } else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) {
                    hcResult.setActualCPUCost(cost);
                    hcResult.setOriginalCPUCost(cost);
                }
            }
            hcResult.setHCPolicy(context.config.getHCPolicy());
        } else {
            // Costs of the chosen indexes are summed from the single-index runs.
            double minOrgCost = 0;
            double minActCost = 0;
            for(int i=0; i<minCombination.length; i++){
                minOrgCost += ((Double)b_orgCost_map.get(new Integer(minCombination[i]))).doubleValue();
                minActCost += ((Double)b_actCost_map.get(new Integer(minCombination[i]))).doubleValue();
            }
            // The summed cost change is divided by the original cost of the first index, the
            // workload's cost before any drop. Example: original costs 100 and 100 and actual
            // costs 110 and 105 give (215 - 200) / 100 = 0.15, stored as 15.
            double minImpact = (minActCost-minOrgCost)/((Double)b_orgCost_map.get(new Integer(minCombination[0]))).doubleValue(); //just regard each size as 1, to make the sub-compare |S|=b
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Find the minCombination: "
                        + ArrayUtil.toString(minCombination));
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Impact: " + minImpact);
            hcResult.setPerformanceImpact(minImpact * 100); // provide the performanceImpact to users
            hcResult.setRecommendIndexID(a_idx);
            hcResult.appendRecommendIndexID(minCombination); //refresh recommendIdx to be a_idx andB_j
            // calculate the total index space
            int totalIndexSpace = 0;
            for(int i=0; i<a_idx.length; i++){
                int size = ((Integer) sizeMap.get(new Integer(a_idx[i]))).intValue();
                totalIndexSpace+=size;
            }
            for(int i=0; i<minCombination.length; i++){
                int size = ((Integer) sizeMap.get(new Integer(minCombination[i]))).intValue();
                totalIndexSpace+=size;
            }
            hcResult.setTotalIndexSpace(totalIndexSpace);
            if (context.config.getHCPolicy() == WIAIndexHCPolicy.TOTAL_COST) {
                hcResult.setActualTotalCost(minActCost);
                hcResult.setOriginalTotalCost(minOrgCost);
            } else if (context.config.getHCPolicy() == WIAIndexHCPolicy.CPU_COST) {
                hcResult.setActualCPUCost(minActCost);
                hcResult.setOriginalCPUCost(minOrgCost);
            }
            hcResult.setHCPolicy(context.config.getHCPolicy()); // provide the
                                                                // performce metrix
        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Finished to generate the HC result from the combination. ");
        return hcResult;
    }
    
    /**
     * Stores the result under "HCResult". The stored value is null when the analysis was stopped.
     */
    public void analyze() throws Throwable {
        HCResult result = generate();
        context.objCache.put("HCResult", result); 
    }
}
