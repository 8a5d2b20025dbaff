/*
 * Merges a table's winning candidate indexes when one index's key columns can serve every use of
 * another, so the smaller index can be replaced by the bigger one. consolidate loads the table's
 * winners into the shared data pool and compares each index with the indexes after it through
 * canBeConsolidated. It records each accepted pair in the pool, runs what-if analysis on every
 * candidate, and clears the winner list at the end. canBeConsolidated first tries a prefix test on
 * the encoded key strings, then checks each table-reference use of the shorter index with
 * isSubsetSuperset, which applies one rule per kind of column. getConsolidateIndex reads the
 * recorded pairs back as a chain to find the final replacement.
 */
package com.ibm.datatools.dsoe.ia.zos.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.util.DBEncoding;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.db.RecommendIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexData;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 * This class is to consolidate candidate indexes based on superset-subset relationship
 *
 */
class SubsetSupersetConsolidator extends AbstractIndexConsolidator {
    SubsetSupersetConsolidator(Connection conn, WIAConfiguration config, WIADataPool dataPool,
            WorkloadIndexAnalysisInfoImpl wiaInfoImpl) throws SQLException {
        super(conn, config, dataPool, wiaInfoImpl);
        // CLASS_NAME is assigned only after the superclass constructor has returned, so from here
        // on trace entries from this object carry the subclass name.
        CLASS_NAME = SubsetSupersetConsolidator.class.getName();
    }

    /**
     * Pairs are recorded in the data pool during the first pass, and all what-if calls happen only
     * after every pair for the table is known; the sessionID argument is not read here.
     */
    @Override
    void consolidate(int tableID, int sessionID) throws StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, SQLException,
            ExplainStoredProcedureException {
        final String METHOD_NAME = "consolidate(int)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger
                    .traceEntry(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Starts to consolidate candidate indexes based on subset-superset in table ID "
                                    + tableID);
        }

        try {
            retrieveWinnerCandidateIndexes(tableID);// obtain candidate index for wia

            WIAIndexData[] indexes = dataPool.getWinnerCandidateIndexes(tableID); //get candidate index list of specified table

            // Each index i gets at most one replacement. The inner loop stops at the first later
            // index j that passes, so only positions after i are tried. For example, with [A, B,
            // C] where A fits inside both B and C, only A to B is recorded, and C is never tried
            // as a replacement for A.
            for (int i = 0; i < indexes.length; i++) {
                boolean replace = false;
                //try to find the bigger index to replace current index
                for (int j = i + 1; j < indexes.length && replace == false; j++) {

                    //check whether indexes[i], indexes[j] can be consolidated
                    replace = canBeConsolidated(indexes[i], indexes[j]);
                    if (replace) {//if index[j] can be replace index[i], then add it.
                        this.dataPool.addConsolidateIndexes(indexes[i], indexes[j]);
                    }
                }
            }

            // issue what if for all candidate indexes, to determine if they are still suitable to current
            // workload.
            for (int i = 0; i < indexes.length; i++) {
                // Every index in the array is analysed, including those just paired with a
                // replacement.
                whatifAnalyze(indexes[i]);
            }

            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                "Finish consolidating candidate indexes based on subset-superset in table ID "
                                        + tableID);
            }
        } finally {
            // Runs in finally so the winner list for this table is cleared even when retrieval,
            // consolidation or what-if analysis throws, and the next table starts from an empty
            // list.
            this.dataPool.clearWinnerCandidateIndexesInCIC();
        }
    }

    @Override
    /**
     * This function determines whether two indexes can be consolidated based on superset-subset
     * relationship.
     * 
     * When isSubsetSuperset determines whether shorter index's tabref_indexes are part of longer index,
     * it keeps tracking total number of matching columns between shorterIndex and longer index
     * (nMatching) to determine whether there are more live columns in longer index
     * 
     */
    protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex) {
        final String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to determine whether candidate index ID " + shorterIndex.getID()
                            + " can be consolidated with candidate index ID " + longerIndex.getID());
        }
        // Key column numbers and their ordering flags come as encoded strings. They are compared
        // as strings first and decoded to int arrays only when the cheap tests below cannot
        // decide.
        String shorterKeyColNos = shorterIndex.getKeyColumnNos();
        String longerKeyColNos = longerIndex.getKeyColumnNos();
        String shorterKeyColOrder = shorterIndex.getKeyColumnOrder();
        String longerKeyColOrder = longerIndex.getKeyColumnOrder();

        // Compares the lengths of the encoded strings, not column counts. Equal lengths pass
        // through, so two indexes of the same size can still be consolidated.
        if (shorterKeyColNos.length() > longerKeyColNos.length()) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns false since keys of index ID " + shorterIndex.getID()
                                + " is longer than index ID " + longerIndex.getID());
            }
            return false;
        }

        // When the shorter index's column list and its ordering both begin the longer index's, the
        // longer one can serve every access path of the shorter one without looking at how it is
        // used. Identical keys also return true here.
        if (longerKeyColNos.startsWith(shorterKeyColNos)
                && longerKeyColOrder.startsWith(shorterKeyColOrder)) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns true since keys of index ID " + shorterIndex.getID()
                                + " is the prefix of keys of index ID " + longerIndex.getID());
            }
            return true;
        }
        // get key col no array from shorterKeyColNos and longerKeyColNos
        int[] shorterKeys = DBEncoding.convertColGroupColNo(shorterKeyColNos);
        int[] longerKeys = DBEncoding.convertColGroupColNo(longerKeyColNos);
        WIATabRefIndexData[] tabRefIdxes = shorterIndex.getTabRefIdxDatas();
        // Every tabref with a positive ID must pass; tabrefs with an ID of zero or less are
        // skipped. When there are no tabrefs, or none with a positive ID, the pair counts as
        // consolidatable.
        for (int i = 0; i < tabRefIdxes.length; i++) {
            if (tabRefIdxes[i].getID() > 0) {
                if (!isSubsetSuperset(tabRefIdxes[i], shorterKeys, shorterKeyColOrder, longerKeys,
                        longerKeyColOrder)) {
                    if (WIATraceLogger.isTraceEnabled()) {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Returns false since keys of index ID " + shorterIndex.getID()
                                        + " with recommend type "
                                        + tabRefIdxes[i].getRecommendIndexType().toString()
                                        + " is not subset of index ID " + longerIndex.getID());
                    }
                    return false;
                }
            }
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns true to indicate keys of index ID " + shorterIndex.getID()
                            + " can be consolidated with index ID " + longerIndex.getID());
        }
        return true;
    }

    /**
     * Checks one table-reference use of the shorter index against the longer index in five steps,
     * tracking in nMatching how many leading positions of the shorter index have been placed so
     * far. Example: shorter [3,5,7,9] with 2 local equal columns and 1 sort column, longer
     * [5,3,7,9,11], same order flags. Step 1 finds 3 and 5 among the longer index's first two
     * columns. Step 3 sees 7 at position 2 in both. nMatching is 3, and step 5 finds 9 in the
     * longer index's positions 3 to 4, so the result is true.
     */
    private boolean isSubsetSuperset(WIATabRefIndexData shorterTabRefIdx, int[] shorterKeyColNos,
            String shorterKeyColOrder, int[] longerKeyColNos, String longerKeyColOrder) {
        final String METHOD_NAME = "isSubsetSuperset(WIATabRefIndexData,int[],String,int[],String)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to determine whether shorter index with tabref_index with ID "
                            + shorterTabRefIdx.getID() + " is the subset of the longer index");
        }

        // The number of matching columns between shorter index and longer index
        int nMatching = shorterTabRefIdx.getNumberOfLocalEqualCols(); // nMatching = local_eq_cols + join_cols +
        // sort_cols + range col
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to "
                    + nMatching + " by " + shorterTabRefIdx.getNumberOfLocalEqualCols()
                    + " local equal columns");
        }
        // 1. For local equal cols of the shorter index, ALL of them must have counterpart within the
        // first numberOfLocalEqualCols columns of longer index. But no need to check the same position.
        for (int i = 0; i < shorterTabRefIdx.getNumberOfLocalEqualCols(); i++) {
            // The search window starts at position 0 and spans the local-equal count, so columns
            // may be permuted inside it. Shorter [3,5] matches longer [5,3,...], but not [5,8,3].
            if (!contains(longerKeyColNos, shorterKeyColNos[i], 0,
                    shorterTabRefIdx.getNumberOfLocalEqualCols())) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Returns false since local equal column no."
                                    + shorterKeyColNos[i] + " at position " + i
                                    + " in shorter index is not found as prefix in longer index");
                }

                return false;
            }
        }

        // 2. For join cols of the shorter index, ALL of them must have counterpart on the
        // numberOfJoinCols columns starting at numberOfLocalEqualCols. No need to check the same position.
        if (shorterTabRefIdx.getRecommendIndexType() == RecommendIndexType.JOIN_PROCESSING) {
            // Only a tabref recommended for join processing adds its join columns to nMatching.
            // For the other types, the join count does not shift where step 5 starts.
            nMatching += shorterTabRefIdx.getNumberOfJoinCols();
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to "
                        + nMatching + " by " + shorterTabRefIdx.getNumberOfJoinCols()
                        + " join columns");
            }
            for (int i = shorterTabRefIdx.getNumberOfLocalEqualCols(); i < shorterTabRefIdx
                    .getNumberOfLocalEqualCols()
                    + shorterTabRefIdx.getNumberOfJoinCols(); i++) {
                // The window for join columns begins right after the local equal columns and spans
                // the join count. As in step 1, the order inside the window may differ.
                if (!contains(longerKeyColNos, shorterKeyColNos[i],
                        shorterTabRefIdx.getNumberOfLocalEqualCols(),
                        shorterTabRefIdx.getNumberOfJoinCols())) {
                    if (WIATraceLogger.isTraceEnabled()) {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Returns false since join column no." + shorterKeyColNos[i]
                                        + " at position " + i
                                        + " in shorter index is not found in matching columns in longer index");
                    }

                    return false;
                }
            }
        }

        // 3. For sort_cols of the shorter index, ALL of them must be at the same position and have
        // the same order to counterpart on longer index.
        if (shorterTabRefIdx.getRecommendIndexType() == RecommendIndexType.SORT_AVOIDANCE) {
            nMatching += shorterTabRefIdx.getNumberOfSortAvoidCols();
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to "
                        + nMatching + " by " + shorterTabRefIdx.getNumberOfSortAvoidCols()
                        + " sort avoidance columns");
            }
            for (int i = shorterTabRefIdx.getNumberOfLocalEqualCols(); i < shorterTabRefIdx
                    .getNumberOfLocalEqualCols()
                    + shorterTabRefIdx.getNumberOfSortAvoidCols(); ++i) {
                // Sort avoidance needs both the column number and the one-character order flag at
                // the same position. Moving the column or flipping its order would change the sort
                // the index delivers, so either mismatch rejects the pair.
                if (shorterKeyColNos[i] != longerKeyColNos[i]
                        || !shorterKeyColOrder.substring(i, i + 1).equals(
                                longerKeyColOrder.substring(i, i + 1))) {
                    if (WIATraceLogger.isTraceEnabled()) {
                        WIATraceLogger
                                .traceExit(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        "Returns false since sort avoidance column no."
                                                + shorterKeyColNos[i]
                                                + " at position "
                                                + i
                                                + " in shorter index is not found at the same position or has different order in longer index");
                    }

                    return false;
                }
            }
        }

        // 4. If there is range column for the shorter index, it must also be the same at the same
        // position in longer index.
        if (shorterTabRefIdx.getRangeColLoc() > 0) {
            // The range column location is 1-based, and zero or less means there is none. Only the
            // column number at that position is compared; its order flag is not.
            nMatching++;
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to "
                        + nMatching + " by range column");
            }
            // Location 3, for example, compares element 2 of both arrays.
            if (!(shorterKeyColNos[shorterTabRefIdx.getRangeColLoc() - 1] == longerKeyColNos[shorterTabRefIdx
                    .getRangeColLoc() - 1])) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Returns false since range column no."
                                    + shorterKeyColNos[shorterTabRefIdx.getRangeColLoc() - 1]
                                    + " at position " + (shorterTabRefIdx.getRangeColLoc() - 1)
                                    + " is not found at the same position in longer index");
                }

                return false;
            }
        }

        // 5. The remaining columns of the shorter index must all have counterparts in the
        // rest of the longer index.
        if (shorterKeyColNos.length > nMatching) {
            // Columns past the matched prefix may sit anywhere in the remainder of the longer
            // index. With nMatching 2, shorter [4,6,8] and longer [4,6,9,8] pass, because 8 lies
            // in the longer index's positions 2 to 3.
            for (int i = nMatching; i < shorterKeyColNos.length; i++) {
                if (!contains(longerKeyColNos, shorterKeyColNos[i], nMatching, longerKeyColNos.length
                        - nMatching)) {
                    if (WIATraceLogger.isTraceEnabled()) {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                                "Returns false since expanded column no." + shorterKeyColNos[i]
                                        + " at position " + i
                                        + " is not found in longer index");
                    }
                    return false;
                }
            }
        }
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns true to indicate shorter index with tabref_index ID "
                            + shorterTabRefIdx.getID() + " is the subset of the long index");
        }

        return true;
    }

    @Override
    protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated) {
        final String METHOD_NAME = "getConsolidateIndex(WIAIndexData)";
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts to get index to replace index ID " + indexToBeConsolidated.getID());
        }

        // Follows recorded replacements until none remains, so when A was replaced by B and B by
        // C, the result for A is C rather than B.
        WIAIndexData tmpIndex = this.dataPool.getConsolidateIndex(indexToBeConsolidated);
        WIAIndexData consolidateIndex = null;
        // Pairs added by consolidate always point to an index later in the same array, so a chain
        // built from them moves forward through that array.
        while (tmpIndex != null) {
            consolidateIndex = tmpIndex;
            tmpIndex = this.dataPool.getConsolidateIndex(consolidateIndex);
        }

        if (consolidateIndex != null) {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns index ID " + consolidateIndex.getID()
                                + " to replace index ID " + indexToBeConsolidated.getID());
            }
        } else {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns null since no index is found to replace index ID "
                                + indexToBeConsolidated.getID());
            }
        }
        // The result is null when nothing was recorded for the given index, and the caller keeps
        // that index.
        return consolidateIndex;
    }
}
