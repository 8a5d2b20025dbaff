/*
 * Builds extra candidate indexes for a workload in two passes, first and second expansion, and
 * runs a batch what-if analysis after each pass. The constructor turns every statement's weight
 * into three weight thresholds that later become query parameters. Each pass walks statement IDs
 * in ranges. For each range it gathers weighted keys per table reference, appends them to existing
 * indexes, and builds comprehensive indexes from equal, join, in and range keys. Accepted indexes
 * collect in a list that is recreated for each pass, pruned and stored by storeExpansionIndexes,
 * and read by getStmtIDs. A stop check between steps lets a pass end early.
 */
package com.ibm.datatools.dsoe.wia.cie;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.HashHashMap;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class does the Candidate Index Expansion analysis. It is a main entry class for the CIE
 * analysis.
 * 
 * To use this class, the caller needs to create an instance of it, and call the method
 * <code>analyze</code> to do the analysis.
 */
public class CandidateIndexExpansioner extends CommonAnalyzer
{
    /**
     * Class name passed to every trace call made by this class.
     */
    private static final String className = CandidateIndexExpansioner.class.getName();

    /**
     * Width of the statement ID range handled in one round of buildExpansionIndexes.
     */
    private static final int STMT_PART = 50;

    /**
     * Weight thresholds, fixed at construction. The expansion threshold feeds the non-significance
     * queries, the medium one feeds first-pass significance-controlled queries, and the high one
     * feeds the second-pass, existing-index and comprehensive queries.
     */
    private final double indexExpansionThresholdQWeight;
    private final double medSignificanceThresholdQWeight;
    private final double highSignificanceThresholdQWeight;
    /**
     * True when the query weight policy is EXECUTION_TIMES. It makes statement frequency the
     * weight and selects a different set of query numbers throughout.
     */
    private final boolean useBasicQueryWeight;

    /**
     * Indexes accepted in the current pass. It is recreated by generate, filled only through
     * addExtendedIndex, pruned while storing, and read to collect statement IDs.
     */
    private Collection<CIEIndex> expansionIndexesAry;

    /**
     * Constructor function
     * 
     * @param context
     */
    public CandidateIndexExpansioner(RuntimeContext context)
    {
        super(context);
        // Must be set before the loop below, because getStmtWeight reads it.
        this.useBasicQueryWeight = context.config.getQueryWeightPolicy() == QueryWeightPolicy.EXECUTION_TIMES;

        int size = context.wiaInfo.getStatements().size();
        // One slot per statement, filled in the iteration order of the statement collection.
        double[] weightAry = new double[size];

        int i = 0;
        for (WIAStatement stmt : context.wiaInfo.getStatements()) {
            double statementWeight = getStmtWeight(stmt);
            // Negative weights are clamped to zero before the thresholds are computed.
            if (statementWeight < 0) {
                statementWeight = 0;
            }
            weightAry[i] = statementWeight;
            i++;
        }

        // The three configured values map to the three returned thresholds in order: expansion,
        // medium significance, then high significance.
        double[] thresAry = MathUtil.findWeightThreshold(weightAry, new int[] {
                context.config.getIndexExplansionThreshold(),
                context.config.getMediumSignificanceThreshold(),
                context.config.getHighSignificanceThreshold() });

        indexExpansionThresholdQWeight = thresAry[0];
        medSignificanceThresholdQWeight = thresAry[1];
        highSignificanceThresholdQWeight = thresAry[2];
    }

    /**
     * this is the main methods to do analyze jobs for Candidate Index Expansion
     * 
     * @throws WIAInternalException
     * @throws SQLException
     * @throws OSCSQLException
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     */
    public void analyze() throws WIAInternalException, ConnectionFailException,
            OSCSQLException, SQLException, StaticSQLExecutorException
    {
        String methodName = "analyze";

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(className, methodName,
                    "Start to do the CIE anaylysis for sessionID: " + sessionID);

        // The first pass fully stores and analyzes its indexes before the second pass starts. A
        // stop request between the passes skips the second one.
        generate(ExpansionType.FIRST);

        if (isToStop()) {
            return;
        }

        generate(ExpansionType.SECOND);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(className, methodName,
                    "End to do the CIE anaylysis for sessionID: " + sessionID);
    }

    /**
     * @param expansionType
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws WIAInternalException
     * @throws StaticSQLExecutorException
     */
    private void generate(ExpansionType expansionType) throws WIAInternalException,
            ConnectionFailException, OSCSQLException, SQLException, StaticSQLExecutorException
    {
        // A fresh list per pass, so the second pass stores only the indexes it built itself.
        this.expansionIndexesAry = new LinkedList<CIEIndex>();

        buildExpansionIndexes(expansionType);

        if (isToStop()) {
            return;
        }

        // Statement IDs are taken before storing. Indexes that storeExpansionIndexes later drops
        // as duplicates still contribute their statements to the batch analysis.
        Collection<Integer> ids = getStmtIDs();
        storeExpansionIndexes(expansionType);

        if (isToStop()) {
            return;
        }

        // What-if analysis runs over the statements collected for this pass.
        batchWhatIfAnalyze(ids);

    }

    /**
     * @param sorttedKeyMap
     * @param rs
     * @throws SQLException
     */
    private void generatePossibleKey(HashMap<Integer, TreeSet<CIEKey>> sorttedKeyMap, ResultSet rs)
            throws SQLException
    {
        // A null result set, returned when the generation policy has no query, adds nothing. Rows
        // are grouped by their TID column, and each TreeSet orders keys by CIEKey.compareTo and
        // keeps only one of any keys that compare equal.
        while (rs != null && rs.next()) {
            int id = rs.getInt("TID");

            // Creates the bucket on the first row seen for a table reference, so later rows and
            // the second query add to the same set.
            if (!sorttedKeyMap.containsKey(id)) {
                sorttedKeyMap.put(id, new TreeSet<CIEKey>());
            }
            CIEKey key = new CIEKey(rs);
            key.setWeight(rs.getDouble("WEIGHT"));
            // Gathered keys always get ascending order, whatever the source row holds.
            key.setOrder("A");
            sorttedKeyMap.get(id).add(key);
        }
        // The result set is closed here, after it is fully read.
        if (rs != null) rs.close();
    }

    /**
     * @param expansionType
     * @param partBegin
     * @param partEnd
     * @return the result set of the query chosen by the index generation policy, or null if the
     *         policy has no query
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private ResultSet usingIndexGenerationPolicy(ExpansionType expansionType, int partBegin,
            int partEnd) throws ConnectionFailException, OSCSQLException, SQLException
    {
        // Stays -1 when the policy has no case in the chosen switch. For example,
        // MATCHING_SCREENING in the second pass selects no query, and the method returns null.
        int queryNo = -1;
        IndexGenerationPolicy indexGenerationPolicy = context.config.getIndexGenerationPolicy();
        // The query is picked by pass, weight policy and generation policy. For example, first
        // pass, EXECUTION_TIMES and MILD give query 17, and second pass, computed weights and
        // AGGRESSIVE give query 16.
        if (expansionType == ExpansionType.FIRST) {
            if (this.useBasicQueryWeight) {
                switch (indexGenerationPolicy) {
                    case CONSERVATIVE :
                        queryNo = 7;
                        break;
                    case MATCHING_SCREENING :
                    case MILD :
                    case AGGRESSIVE :
                        queryNo = 17;
                        break;
                    case SIGNIFICANCE_CONTROLLED :
                        queryNo = 21;
                }
            } else {
                switch (indexGenerationPolicy) {
                    case CONSERVATIVE :
                        queryNo = 0;
                        break;
                    case MATCHING_SCREENING :
                    case MILD :
                    case AGGRESSIVE :
                        queryNo = 15;
                        break;
                    case SIGNIFICANCE_CONTROLLED :
                        queryNo = 19;
                }
            }
        } else if (this.useBasicQueryWeight) {
            switch (indexGenerationPolicy) {
                case CONSERVATIVE :
                case MILD :
                    queryNo = 8;
                    break;
                case AGGRESSIVE :
                    queryNo = 18;
                    break;
                case SIGNIFICANCE_CONTROLLED :
                    queryNo = 22;
            }
        } else {
            switch (indexGenerationPolicy) {
                case CONSERVATIVE :
                case MILD :
                    queryNo = 1;
                    break;
                case AGGRESSIVE :
                    queryNo = 16;
                    break;
                case SIGNIFICANCE_CONTROLLED :
                    queryNo = 20;
            }
        }
        if (queryNo == -1) {
            return null;
        }
        double weight;
        // The threshold follows the query number. Queries 19 and 21, the first-pass
        // significance-controlled ones, use the medium threshold; 20 and 22 use the high one;
        // every other query uses the expansion threshold.
        if (queryNo == 21 || queryNo == 19) {
            weight = medSignificanceThresholdQWeight;
        } else if (queryNo == 22 || queryNo == 20) {
            weight = highSignificanceThresholdQWeight;
        } else {
            weight = indexExpansionThresholdQWeight;
        }
        BatchStaticSQLExecutor sExecutor = context.getExecutor("cie");
        // the significance controlled queries take their parameters twice
        if (queryNo >= 19) {
            // Only queries 19 to 22 reach this branch, since every other chosen number is 18 or
            // lower. Session, threshold and range bounds are bound twice, in the same order.
            ParaType[] type = new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
                    ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE,
                    ParaType.INTEGER, ParaType.INTEGER };
            Object[] data = new Object[] { sessionID, weight, partBegin, partEnd, sessionID,
                    weight, partBegin, partEnd };
            return sExecutor.executeQuery(queryNo, type, data);
        } else {
            // Queries 0, 1, 7, 8 and 15 to 18 take session, threshold and the range bounds once.
            ParaType[] type = new ParaType[] { ParaType.INTEGER, ParaType.DOUBLE,
                    ParaType.INTEGER, ParaType.INTEGER };
            Object[] data = new Object[] { sessionID, weight, partBegin, partEnd };
            return sExecutor.executeQuery(queryNo, type, data);
        }
    }

    /**
     * @param expansionType
     * @param partBegin
     * @param partEnd
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private ResultSet usingTablePriority(ExpansionType expansionType, int partBegin, int partEnd)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        // The table priority query uses no weight threshold: query 26 in the first pass and 27 in
        // the second, bound to session and range.
        int queryNo = expansionType == ExpansionType.FIRST ? 26 : 27;
        BatchStaticSQLExecutor sExecutor = context.getExecutor("cie");
        return sExecutor.executeQuery(queryNo, new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
                ParaType.INTEGER }, new Object[] { sessionID, partBegin, partEnd });
    }

    /**
     * @param expansionType
     * @throws WIAInternalException
     */
    private void buildExpansionIndexes(ExpansionType expansionType) throws WIAInternalException
    {
        // The ID set is a TreeSet, so its first element is the smallest ID and the first element
        // of its descending iterator is the largest.
        TreeSet<Integer> idSet = context.tableCache.getStmtIdSet();
        int stmtCount = idSet.size();
        // With no statements nothing is built, and the list stays empty for this pass.
        if (stmtCount == 0) {
            return;
        }
        int minID = idSet.iterator().next();
        int maxID = idSet.descendingIterator().next();
        // Statements are processed in ID ranges of STMT_PART. Example: IDs spanning 120 values
        // give (119 / 50) + 1 = 3 rounds covering minID..minID+49, minID+50..minID+99 and
        // minID+100..minID+149. The last range is cut at maxID.
        int round;
        if (stmtCount > 0) {
            round = ((maxID - minID) / STMT_PART) + 1;
        } else {
            round = 0;
        }
        for (int i = 0; i < round; i++) {
            // A range may hold IDs that are not in the set, because only the range bounds are
            // passed to the queries.
            int partBegin = minID + i * STMT_PART;
            int partEnd = partBegin + STMT_PART - 1;
            if (partEnd > maxID) {
                partEnd = maxID;
            }
            // A failure in one range is traced and skipped so that later ranges still run. In
            // debug mode it is wrapped and rethrown instead, which ends the whole pass.
            try {
                buildPartExpansionIndexes(expansionType, partBegin, partEnd);
            } catch (Throwable e) {
                if (WIATraceLogger.isTraceEnabled()) {
                    WIATraceLogger.traceException(e, className, "buildExpansionIndexes", "");
                }
                if (context.isDebug()) {
                    throw new WIAInternalException(e);
                }
            }
        }
    }

    /**
     * @param expansionType
     * @param partBegin
     * @param partEnd
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private void buildPartExpansionIndexes(ExpansionType expansionType, int partBegin, int partEnd)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        String methodName = "buildPartExpansionIndexes";
        ResultSet rs;
        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceEntry(className, methodName, "Start...");
        }

        // Shared by both key queries below, so keys for one table reference from both sources
        // merge into a single sorted set.
        HashMap<Integer, TreeSet<CIEKey>> sorttedKeyMap = new HashMap<Integer, TreeSet<CIEKey>>();

        rs = usingIndexGenerationPolicy(expansionType, partBegin, partEnd);
        generatePossibleKey(sorttedKeyMap, rs);

        if (isToStop()) {
            return;
        }
        rs = usingTablePriority(expansionType, partBegin, partEnd);
        generatePossibleKey(sorttedKeyMap, rs);

        if (isToStop()) {
            return;
        }
        // Existing indexes for this range, keyed by table reference ID and index ID, each with its
        // keys already loaded.
        HashHashMap<Integer, Integer, CIEIndex> candidateIndexMap = getIndexToBeExtended(partBegin,
                partEnd, expansionType);

        if (isToStop()) {
            return;
        }
        for (CIEIndex index : candidateIndexMap.values()) {
            // Every existing index on a table reference is offered all keys gathered for that
            // reference. Indexes whose reference gathered no keys are left unexpanded.
            TreeSet<CIEKey> expandedKeys = sorttedKeyMap.get(index.getTabRefID());
            if (expandedKeys != null) {
                addOneExpensionIndex(index, expandedKeys);
            }
        }

        // Table references that already had indexes to extend are passed on so that comprehensive
        // index building skips them.
        comprehansive(expansionType, partBegin, partEnd, sorttedKeyMap, candidateIndexMap.keySet());

        if (WIATraceLogger.isTraceEnabled()) {
            WIATraceLogger.traceExit(className, methodName, "End.");
        }
    }

    /**
     * @param expansionType
     * @param partBegin
     * @param partEnd
     * @param sorttedKeyMap
     * @param tabRefSet
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private void comprehansive(ExpansionType expansionType, int partBegin, int partEnd,
            HashMap<Integer, TreeSet<CIEKey>> sorttedKeyMap, Set<Integer> tabRefSet)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        ResultSet rs = null;
        BatchStaticSQLExecutor sExecutor = context.getExecutor("cie");
        // The comprehensive key query depends on the policy. AGGRESSIVE uses 28;
        // SIGNIFICANCE_CONTROLLED uses 32 or 29, depending on the weight policy, with the high
        // threshold; every other policy uses 30.
        if (context.config.getIndexGenerationPolicy() == IndexGenerationPolicy.AGGRESSIVE) {
            rs = sExecutor.executeQuery(28,
                    new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
                    new Object[] { sessionID, partBegin, partEnd });
        } else if (context.config.getIndexGenerationPolicy() == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED) {
            int queryId = this.useBasicQueryWeight ? 32 : 29;
            rs = sExecutor.executeQuery(queryId, new ParaType[] { ParaType.INTEGER,
                    ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
                    sessionID, this.highSignificanceThresholdQWeight, partBegin, partEnd });
        } else {
            rs = sExecutor.executeQuery(30,
                    new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER },
                    new Object[] { sessionID, partBegin, partEnd });
        }
        // Four key sets per table reference, split by key type, plus the statement, table and
        // winner index IDs and the table creator and name.
        HashMap<Integer, TreeSet<CIEKey>> equalKeysMap = new HashMap<Integer, TreeSet<CIEKey>>();
        HashMap<Integer, TreeSet<CIEKey>> joinKeysMap = new HashMap<Integer, TreeSet<CIEKey>>();
        HashMap<Integer, TreeSet<CIEKey>> inKeysMap = new HashMap<Integer, TreeSet<CIEKey>>();
        HashMap<Integer, TreeSet<CIEKey>> rangeKeysMap = new HashMap<Integer, TreeSet<CIEKey>>();
        HashMap<Integer, int[]> idMap = new HashMap<Integer, int[]>();
        HashMap<Integer, String[]> tbNameMap = new HashMap<Integer, String[]>();
        while (rs.next()) {
            Integer tableref_id = rs.getInt("TABLEREF_ID");

            // Table references handled by index extension in this range get no comprehensive
            // index.
            if (tabRefSet.contains(tableref_id)) {
                continue;
            }
            // tbNameMap marks a table reference as seen. Its first row fixes the IDs and names,
            // and later rows only add keys.
            if (!tbNameMap.containsKey(tableref_id)) {
                equalKeysMap.put(tableref_id, new TreeSet<CIEKey>());
                joinKeysMap.put(tableref_id, new TreeSet<CIEKey>());
                inKeysMap.put(tableref_id, new TreeSet<CIEKey>());
                rangeKeysMap.put(tableref_id, new TreeSet<CIEKey>());
                idMap.put(tableref_id, new int[] { rs.getInt("STMT_ID"), rs.getInt("TABLE_ID"),
                        rs.getInt("WINNER_INDEX_ID") });
                tbNameMap.put(tableref_id,
                        new String[] { rs.getString("BCREATOR"), rs.getString("BNAME") });
            }
            CIEKey key = new CIEKey(rs);
            key.setFilterFactor(rs.getDouble("FILTER_FACTOR"));
            key.setOrder("A");
            String keyType = rs.getString("TYPE");
            // The TYPE column sorts keys into equal (E), join (J), in (I) and range (R) sets. Rows
            // with any other type are dropped.
            if (keyType.equals("E")) {
                equalKeysMap.get(tableref_id).add(key);
            } else if (keyType.equals("J")) {
                joinKeysMap.get(tableref_id).add(key);
            } else if (keyType.equals("I")) {
                inKeysMap.get(tableref_id).add(key);
            } else if (keyType.equals("R")) {
                rangeKeysMap.get(tableref_id).add(key);
            }
        }
        rs.close();

        // Each table reference yields one index built on its equal keys. If it also has join keys,
        // it yields a second index built on a join-based prefix.
        for (Integer tableref_id : tbNameMap.keySet()) {
            Collection<CIEKey> equalBase = null;

            TreeSet<CIEKey> inKeysSet = inKeysMap.get(tableref_id);
            TreeSet<CIEKey> rangeKeysSet = rangeKeysMap.get(tableref_id);
            TreeSet<CIEKey> joinKeysSet = joinKeysMap.get(tableref_id);
            TreeSet<CIEKey> equalKeysSet = equalKeysMap.get(tableref_id);
            int[] ids = idMap.get(tableref_id);
            String[] name = tbNameMap.get(tableref_id);

            equalBase = equalKeysSet;
            generateIndex4Comprehansive(equalBase, inKeysSet, rangeKeysSet, expansionType,
                    sorttedKeyMap, tableref_id, ids, name);

            if (joinKeysSet.isEmpty()) {
                continue;
            }

            Collection<CIEKey> joinBase = new LinkedList<CIEKey>();

            CIEKey firstJoin = joinKeysSet.first();

            // The equal set is ascending by compareTo, so this copies either all equal keys or
            // none. For example, if the smallest equal key compares below the first join key, the
            // loop breaks at once and the prefix holds only join keys.
            for (Iterator<CIEKey> it = equalKeysSet.iterator(); it.hasNext();) {
                CIEKey key = it.next();
                if (key.compareTo(firstJoin) < 0) {
                    break;
                }
                joinBase.add(key);
            }
            // Join keys always follow any equal keys that were copied.
            joinBase.addAll(joinKeysSet);
            generateIndex4Comprehansive(joinBase, inKeysSet, rangeKeysSet, expansionType,
                    sorttedKeyMap, tableref_id, ids, name);
        }
    }

    /**
     * @param index
     * @param expandedKeys
     */
    private void addOneExpensionIndex(CIEIndex index, Collection<CIEKey> expandedKeys)
    {
        // The page size handed to appendKeys is chosen by the large index page setting. It goes in
        // together with the V8 CM flag from the context.
        int pgSize = context.config.isEnableLargeIndexPage() ? 32704 : 4032;
        boolean isV8cm = context.isV8cm();
        boolean change = appendKeys2Index(index, expandedKeys, pgSize, isV8cm);
        // An index is recorded only if some key was appended and the key count passes the length
        // check. Its unique rule is then reset to U or D by asking the table cache whether its key
        // columns are unique.
        if (change && isIndexLengthNotExceed(index)) {
            index.setUniqueRule(context.tableCache.isUniqueIndex(index.getTbCreator(),
                    index.getTbName(), index.getKeyColNos()) ? "U" : "D");
            addExtendedIndex(index);
        }
    }

    /**
     * @param index
     * @param expandedKeys
     * @return return true if the keys are appended.
     */
    private boolean appendKeys2Index(CIEIndex index, Collection<CIEKey> expandedKeys, int pgSize,
            boolean isV8cm)
    {
        // Indexes of type P are never expanded.
        if (index.getIndexType().equals("P")) {
            return false;
        }
        if (index.getIndexType().equals("D")) {
            Iterator<CIEKey> iter = index.getKeys().iterator();
            CIEKey k = null;
            boolean hasColOnPartKey = false;
            while (iter.hasNext()) {
                k = iter.next();
                // For type D, the existing keys are checked first. If none lies on a partition key
                // column, all offered keys are appended unchanged.
                if (context.tableCache.isOnPartitionKey(index.getTableID(), k.getColNo())) {
                    hasColOnPartKey = true;
                    break;
                }
            }
            if (!hasColOnPartKey) {
                return index.appendKeys(expandedKeys, pgSize, isV8cm);
            }

            // Otherwise, keys on partition key columns are removed from the caller's collection in
            // place before appending. That collection is the shared per-table-reference set or key
            // list passed in.
            iter = expandedKeys.iterator();
            while (iter.hasNext()) {
                k = iter.next();
                if (context.tableCache.isOnPartitionKey(index.getTableID(), k.getColNo())) {
                    iter.remove();
                }
            }
            return index.appendKeys(expandedKeys, pgSize, isV8cm);
        } else {
            return index.appendKeys(expandedKeys, pgSize, isV8cm);
        }
    }

    /**
     * @param index
     * @return true if the length of the index is less than the number of columns in the table. And
     *         also the number of columns is less than the maximum number of columns allowed in
     *         index.
     */
    private boolean isIndexLengthNotExceed(CIEIndex index)
    {
        // The table is looked up by the string creator.name.
        int colCnt = context.tableCache.getTableColcount(index.getTbCreator() + "."
                + index.getTbName());
        int keyCnt = index.getKeys().size();
        // The key count must be strictly below the table's column count and no more than the
        // configured maximum. For example, on a five-column table, four keys pass and five fail.
        if (keyCnt < colCnt && keyCnt <= context.config.getMaxKeyPerIndex()) {
            return true;
        }
        return false;
    }

    /**
     * @param partBegin
     * @param partEnd
     * @param expansionType
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private HashHashMap<Integer, Integer, CIEIndex> getIndexToBeExtended(int partBegin, int partEnd,
            ExpansionType expansionType) throws ConnectionFailException, OSCSQLException,
            SQLException
    {
        // Query 9 or 2 is chosen by the weight policy. Either one is bound to the high
        // significance threshold and the range.
        int queryId = this.useBasicQueryWeight ? 9 : 2;
        BatchStaticSQLExecutor sExecutor = context.getExecutor("cie");
        ResultSet rs = sExecutor.executeQuery(queryId, new ParaType[] { ParaType.INTEGER,
                ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER }, new Object[] { sessionID,
                this.highSignificanceThresholdQWeight, partBegin, partEnd });

        HashHashMap<Integer, Integer, CIEIndex> candidateIndexMap = new HashHashMap<Integer, Integer, CIEIndex>();
        // Each row carries one key. Rows with the same TID and IID build one index: the first such
        // row creates it and every row adds its key.
        while (rs.next()) {
            Integer tid = rs.getInt("TID");
            Integer iid = rs.getInt("IID");

            CIEIndex index = candidateIndexMap.get(tid).get(iid);
            if (index == null) {
                index = new CIEIndex();
                index.setStmtID(rs.getInt("SID"));
                index.setTableID(rs.getInt("ITABLE_ID"));
                index.setTabRefID(rs.getInt("TID"));
                index.setUniqueRule(rs.getString("IVI_UNIQUE_RULE"));
                // Any unique rule other than D, compared without case, is normalized to U.
                if (!index.getUniqueRule().equalsIgnoreCase("D")) {
                    index.setUniqueRule("U");
                }
                index.setTbCreator(rs.getString("BCREATOR"));
                index.setTbName(rs.getString("BNAME"));
                // The first pass keeps the recommendation type stored on the row. The second pass
                // labels the index with the INDEX_ONLY reason.
                String recommendedType = expansionType == ExpansionType.FIRST ? rs.getString("RTYPE")
                        : buildReason(expansionType).toShortString();
                index.setRecommendedType(recommendedType);
                index.setOriginalType(rs.getString("ITYPE"));
                index.setTrimmed("N");
                // The old index ID lets storeExpansionIndexes update the rows of the index being
                // extended instead of inserting a new table reference row.
                index.setOldIndexID(iid);
                index.setName(IndexDDLUtil.generateIndexName(index.getTbName()));
                index.setCreator("DB2OE");
                index.setIndexType(rs.getString("INDEX_TYPE"));
                candidateIndexMap.put(tid, iid, index);
            }

            // Existing keys keep their stored sequence and order, unlike gathered keys, which are
            // forced to ascending.
            CIEKey key = new CIEKey(rs);
            key.setSequence(rs.getInt("KSEQUENCE"));
            key.setOrder(rs.getString("KORDER"));
            index.getKeys().add(key);
        }
        rs.close();
        return candidateIndexMap;
    }

    /**
     * This method is used to build and add the comprehensive index. The compehansive index is an
     * index which contains the equal, join, in and range keys for one table.
     * 
     * @param base
     * @param inKeysAry
     * @param rangeKeysAry
     * @param expansionType
     * @param sorttedKeyMap
     */
    private void generateIndex4Comprehansive(Collection<CIEKey> base,
            TreeSet<CIEKey> inKeysAry, TreeSet<CIEKey> rangeKeysAry, ExpansionType expansionType,
            HashMap<Integer, TreeSet<CIEKey>> sorttedKeyMap, Integer tabRefId, int[] ids,
            String[] name)
    {
        // Builds the key list and a new index object, then sends them through the same append and
        // acceptance path used for extending existing indexes.
        LinkedList<CIEKey> indexKeys = buildComprehansiveIndexKeys(base, inKeysAry, rangeKeysAry,
                expansionType, sorttedKeyMap, tabRefId);
        CIEIndex index = buildIndexObj4Comprehansive(tabRefId, ids, name, expansionType);
        addOneExpensionIndex(index, indexKeys);
    }

    /**
     * @param baseKeys
     * @param inKeysAry
     * @param rangeKeysAry
     * @param expansionType
     * @param sorttedKeyMap
     */
    private LinkedList<CIEKey> buildComprehansiveIndexKeys(Collection<CIEKey> baseKeys,
            TreeSet<CIEKey> inKeysAry, TreeSet<CIEKey> rangeKeysAry, ExpansionType expansionType,
            HashMap<Integer, TreeSet<CIEKey>> sorttedKeyMap, Integer tabRefId)
    {
        // Keys are ordered with the base keys first. The first in key and the first range key are
        // added up front only when their set holds more than one key, followed by the full in and
        // range sets.
        LinkedList<CIEKey> indexKeys = new LinkedList<CIEKey>(baseKeys);
        CIEKey first;
        if (inKeysAry.size() > 1) {
            first = inKeysAry.first();
            indexKeys.add(first);
        }
        if (rangeKeysAry.size() > 1) {
            first = rangeKeysAry.first();
            indexKeys.add(first);
        }
        indexKeys.addAll(inKeysAry);
        indexKeys.addAll(rangeKeysAry);

        // In the second pass, the keys gathered for this table reference are appended as ascending
        // copies, so the shared sets in sorttedKeyMap are not altered.
        if (expansionType.equals(ExpansionType.SECOND) && sorttedKeyMap.containsKey(tabRefId)) {
            TreeSet<CIEKey> keySet = sorttedKeyMap.get(tabRefId);
            for (CIEKey key : keySet) {
                CIEKey nkey = new CIEKey(key);
                nkey.setOrder("A");
                indexKeys.add(nkey);
            }
            return indexKeys;
        } else {
            return indexKeys;
        }
    }

    /**
     * @param tabRefId
     * @param ids
     * @param name
     * @param expansionType
     */
    private CIEIndex buildIndexObj4Comprehansive(int tabRefId, int[] ids, String[] name,
            ExpansionType expansionType)
    {
        CIEIndex index = new CIEIndex();
        // Statement and table IDs come from the ids array, in the order filled by comprehansive:
        // statement, table, winner index.
        index.setTabRefID(tabRefId);
        index.setStmtID(ids[0]);
        index.setCreator("DB2OE");
        index.setName(IndexDDLUtil.generateIndexName(name[1]));
        index.setTableID(ids[1]);
        index.setUniqueRule("D");
        index.setTbCreator(name[0]);
        index.setTbName(name[1]);
        index.setTrimmed("N");
        // An old index ID of 0 makes storeExpansionIndexes insert a new table reference row for
        // this index.
        index.setOldIndexID(0);

        String recommendedType = buildReason(expansionType).toShortString();
        index.setRecommendedType(recommendedType);

        return index;
    }

    /**
     * @param expansionType
     */
    private WIAIndexRecommendReason buildReason(ExpansionType expansionType)
    {
        // The first pass maps to SCREENING and the second to INDEX_ONLY.
        return expansionType == ExpansionType.FIRST ? WIAIndexRecommendReason.SCREENING
                : WIAIndexRecommendReason.INDEX_ONLY;
    }

    /**
     * @param expansionType
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws StaticSQLExecutorException
     */
    private void storeExpansionIndexes(ExpansionType expansionType)
            throws ConnectionFailException, OSCSQLException, SQLException,
            StaticSQLExecutorException
    {
        // Table reference rows go through a batched manager on the cig executor, which is finished
        // after the loop. The key rows and updates use the cie executor.
        WIATabRefIndexDataManager trIxMgr = new WIATabRefIndexDataManager(
                context.getExecutor("cig"));
        BatchStaticSQLExecutor sExecutor = context.getExecutor("cie");

        for (Iterator<CIEIndex> it = expansionIndexesAry.iterator(); it.hasNext();) {
            CIEIndex index = it.next();
            int oldIndexID = index.getOldIndexID();
            // An index whose key columns match a unique constraint is removed from the list and
            // not stored.
            if (context.tableCache.checkUniqueConstrain(index.getTbCreator(), index.getTbName(),
                    index.getKeyColNos())) {
                it.remove();
                continue;
            }
            int indexID = context.tableCache.getIndexId(index.getTableID(), index.getKeyColNos(),
                    index.getIndexType());
            // An index matching one already known to the table cache, by table, key columns and
            // type, is removed. A positive ID means a match exists.
            if (indexID > 0) {
                it.remove();
                continue;
            }

            // The index row is inserted first, because the returned ID is needed by every row
            // written below.
            indexID = storeIndexWithApiFromAPA(index);

            // A new table reference row is added when the original type is E or there is no old
            // index. Otherwise, update 4 moves the old index's rows to the new ID, and update 31
            // then sets the recommendation type on them.
            if ("E".equals(index.getOriginalType())
                    || index.getOldIndexID() == 0) {
                trIxMgr.insert(buildTabRefIndex(indexID, index.getTabRefID(),
                        index.getRecommendedType(), expansionType));
            } else {
                ParaType[] hostVarTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
                        ParaType.INTEGER, ParaType.INTEGER };
                Object[] inHostVars = new Object[] { indexID, sessionID, oldIndexID,
                        index.getTabRefID() };
                sExecutor.executeUpdate(4, hostVarTypes, inHostVars);

                hostVarTypes = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER,
                        ParaType.INTEGER, ParaType.INTEGER };
                inHostVars = new Object[] { index.getRecommendedType(), sessionID, indexID,
                        index.getTabRefID() };
                sExecutor.executeUpdate(31, hostVarTypes, inHostVars);
            }

            Collection<CIEKey> keysAry = index.getKeys();
            // Five values per key are flattened into one array for batch update 5, and every key
            // is stored as ascending.
            ArrayList<Object> objList = new ArrayList<Object>(keysAry.size() * 5);
            for (CIEKey key : keysAry) {
                objList.add(sessionID);
                objList.add(indexID);
                objList.add(key.getColumnID());
                objList.add(key.getSequence());
                objList.add("A");
            }

            ParaType[] type = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
                    ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
            sExecutor.executeBatchUpdate(5, type, objList.toArray());
            // The cache is updated so that later indexes in this pass, and in the second pass, see
            // this one and are removed as duplicates.
            context.tableCache.addIndex(index.getTableID(), index.getKeyColNos(),
                    index.getIndexType(), indexID);
            context.tableCache.addIndexRelatedStmt(index.getStmtID(), index.getTableID(), indexID);
            context.tableCache.addTabRefRelatedStmt(index.getStmtID(), index.getTabRefID(), indexID);
            if (isToStop()) {
                return;
            }
        }

        // Sends any table reference inserts still pending in the batch.
        trIxMgr.finishBatch();
    }

    /**
     * @param indexId
     * @param tabRefId
     * @param reason
     */
    private WIATabRefIndexData buildTabRefIndex(int indexId, int tabRefId, String reason,
            ExpansionType expansionType)
    {
        WIATabRefIndexData trIx = new WIATabRefIndexData();
        trIx.setSessionID(sessionID);
        trIx.setIndexID(indexId);
        trIx.setTableRefID(tabRefId);
        // A null reason falls back to the pass reason. A reason that fails to parse falls back the
        // same way.
        if (reason == null) {
            trIx.setRecommendIndexType(buildReason(expansionType));
        } else {
            if (WIATraceLogger.isTraceEnabled()) {
                WIATraceLogger.logInfo(className, "buildTabRefIndex",
                        "reason from CIG " + reason);
            }
            try {
                trIx.setRecommendIndexType(WIAIndexRecommendReason.parse(reason));
            } catch (Throwable e) {
                trIx.setRecommendIndexType(buildReason(expansionType));
            }
        }
        return trIx;
    }

    /**
     * @param stmtIDs
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     * @throws StaticSQLExecutorException
     * @throws WIAInternalException
     */
    private void batchWhatIfAnalyze(Collection<Integer> stmtIDs)
            throws StaticSQLExecutorException, SQLException, ConnectionFailException,
            OSCSQLException, WIAInternalException
    {
        // The statement set is produced by getStmtIDs before storing.
        WhatIfAnalyzerBatch.batchForCIE(context, stmtIDs);
    }

    private Collection<Integer> getStmtIDs()
    {
        // A set, so a statement with several indexes is analyzed once.
        HashSet<Integer> stmtIDsMap = new HashSet<Integer>();
        for (CIEIndex index : expansionIndexesAry) {
            stmtIDsMap.add(index.getStmtID());
        }

        return stmtIDsMap;
    }

    /**
     * @param index
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    private int storeIndexWithApiFromAPA(CIEIndex index)
            throws ConnectionFailException, OSCSQLException, SQLException
    {
        // Index rows are written through the apa executor, and the new index ID comes back from
        // the insert.
        BatchStaticSQLExecutor sExecutor = context.getExecutor("apa");
        WIAIndexDataManager ixManager = new WIAIndexDataManager(sExecutor);
        WIAIndexData ixData = new WIAIndexData();

        ixData.setSessionID(sessionID);
        ixData.setCreator(index.getCreator());
        ixData.setName(index.getName());
        ixData.setTableID(index.getTableID());
        ixData.setKeyColumnNos(index.getKeyColNos());
        ixData.setKeyColumnOrder(index.getKeyColNosOrder());
        ixData.setTrimmed("Y".equals(index.getTrimmed()));
        ixData.setNumberOfKeys(index.getKeys().size());
        // The unique rule and index type strings must equal constant names of their enums, because
        // Enum.valueOf throws IllegalArgumentException for any other value.
        ixData.setUniqueRule(WIAIndexUniqueRule.valueOf(index.getUniqueRule()));
        ixData.setRefCount(0);
        ixData.setCluster(false);
        // Statistics fields are set to -1, or -1.0, rather than derived here.
        ixData.setNumberOfLeafs(-1);
        ixData.setNumberOfLevels(-1);
        ixData.setIndexType(WIAIndexType.valueOf(index.getIndexType()));
        ixData.setPageSize(-1);
        ixData.setFirstKeyCard(-1.0);
        ixData.setFullKeyCard(-1.0);
        ixData.setIndexSize(-1);
        ixData.setCandidateIndexType(CandidateIndexType.EXPANDED_CANDIDATE_INDEX);
        ixData.setDefaultPreoperties(context.config);

        return ixManager.insert(ixData);

    }

    /**
     * returns the weight of the given statement
     * 
     * @param stmt
     */
    private double getStmtWeight(WIAStatement stmt)
    {
        // Frequency is used under EXECUTION_TIMES, and the helper's computed statement weight is
        // used otherwise.
        return this.useBasicQueryWeight ? stmt.getFrequency()
                : WIAInfoHelper.getStatementWeight(stmt);
    }

    /**
     * @param index
     */
    private void addExtendedIndex(CIEIndex index)
    {
        // Only path into the pass list; called from addOneExpensionIndex once an index passes its
        // checks.
        expansionIndexesAry.add(index);

    }
}
