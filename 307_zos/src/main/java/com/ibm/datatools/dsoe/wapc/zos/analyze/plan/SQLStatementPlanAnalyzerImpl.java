/*
 * Compares two explained access paths for one statement, a source and a target, each given as a
 * list of plan table rows, and reports what changed per query block. Every entry point first
 * normalizes both row lists with cleanRecord and then calls compare. compare turns rows into
 * MiniPlan objects, folds multi-index child rows into their parent, links sort keys between
 * neighbouring plans, and groups the plans by query block number into sourceQBs and targetQBs.
 * compareQBlocks then walks the union of block numbers in ascending order, pairing tables into
 * TablePair objects and appending one QueryBlock per number to queryBlocks. accessPathChanged is
 * set when the plan counts differ or when any table's access or join info reports a change, and
 * callers read it and queryBlocks after compare returns.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze.plan;

import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.result.JoinAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PlanStepImpl;
import com.ibm.datatools.dsoe.wapc.common.result.QueryBlockImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SQLStatementPlanAnalyzer;
import com.ibm.datatools.dsoe.wapc.common.result.SortRecordImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessAnalysisResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableAccessInfoImpl;
import com.ibm.datatools.dsoe.wapc.common.result.TableJoinInfoImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the rows being compared and the results in fields, so the public entry points and the
 * private steps share state through the instance rather than through parameters.
 */
public class SQLStatementPlanAnalyzerImpl implements SQLStatementPlanAnalyzer {

    /**
     * Source (old) rows after cleanRecord; every map has exactly the columns listed in
     * PlanStep.PLAN_TABLE_COLUMNS_V11.
     */
    private List<Map<String, String>> sourcePlTblRecords;

    /**
     * Target (new) rows after cleanRecord, shaped the same way as the source rows.
     */
    private List<Map<String, String>> targetPlTblRecords;

    /**
     * compareQBlocks appends one entry per query block number, in ascending number order within a
     * call; entry points return or hand over this list itself.
     */
    private List<QueryBlock> queryBlocks = new ArrayList<>();

    /**
     * Works as a latch: compare sets it when the plan counts differ, and setResultImpl only
     * assigns it while it is still false, so once true it stays true.
     */
    private boolean accessPathChanged;

    /**
     * Source plans grouped by query block number; LinkedHashMap keeps the order in which each
     * number first appears in the rows.
     */
    private LinkedHashMap<Integer, QBlock> sourceQBs = new LinkedHashMap<>();

    /**
     * Target plans grouped by query block number, in first-seen order like sourceQBs.
     */
    private LinkedHashMap<Integer, QBlock> targetQBs = new LinkedHashMap<>();

    /**
     * Returns the field queryBlocks itself rather than a copy, after compare has filled it from
     * both explain results' rows.
     */
    public List<QueryBlock> analyze(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo) {
        // clean up plan records from plan table
        this.sourcePlTblRecords = cleanRecord(leftExpInfo.getQuery().getPlanTableRecords());
        this.targetPlTblRecords = cleanRecord(rightExpInfo.getQuery().getPlanTableRecords());

        compare();
        return this.queryBlocks;
    }

    /**
     * Runs the same comparison as analyze but returns only the changed flag; queryBlocks is still
     * filled as a side effect.
     */
    public boolean analyzeDifference(ExplainInfo leftExpInfo, ExplainInfo rightExpInfo) {

        this.sourcePlTblRecords = cleanRecord(leftExpInfo.getQuery().getPlanTableRecords());
        this.targetPlTblRecords = cleanRecord(rightExpInfo.getQuery().getPlanTableRecords());
        compare();
        return this.accessPathChanged;
    }

    /**
     * Variant for callers that already hold raw plan table rows; null lists are accepted because
     * cleanRecord turns null into an empty list.
     */
    public boolean analyzeDifference(List<Map<String, String>> sourcePlTblRecords,
            List<Map<String, String>> targetPlTblRecords) {
        this.sourcePlTblRecords = cleanRecord(sourcePlTblRecords);
        this.targetPlTblRecords = cleanRecord(targetPlTblRecords);
        compare();
        return this.accessPathChanged;
    }

    /**
     * Projects each row onto the fixed column list so later code finds every listed key present: a
     * listed column absent from the row maps to an empty string, and columns outside the list are
     * dropped. Example: a row holding listed column A and unlisted column X becomes a map with A's
     * value, every other listed column empty, and no X. A null input gives an empty list, never
     * null.
     */
    private List<Map<String, String>> cleanRecord(List<Map<String, String>> planTableRecords) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if (planTableRecords != null) {
            for (Map<String, String> map : planTableRecords) {
                // A new map per row, so the caller's row maps are only read, never written.
                Map<String, String> amap = new HashMap<String, String>();
                for (String col : PlanStep.PLAN_TABLE_COLUMNS_V11) {
                    if (map.containsKey(col)) {
                        amap.put(col, map.get(col));
                    }

                    else {
                        amap.put(col, "");
                    }
                }
                list.add(amap);
            }
            return list;
        }

        else {
            return list;
        }
    }

    /**
     * Entry point for a statement entry: compares its source and target statements' rows and
     * stores both the changed flag and the block list back on the entry.
     */
    @Override
    public void analyze(StatementEntryImpl sei) {

        // clean up plan records from plan table
        this.sourcePlTblRecords = cleanRecord(sei.getSourceStatement().getPlantableRecords());
        this.targetPlTblRecords = cleanRecord(sei.getTargetStatement().getPlantableRecords());

        compare();

        sei.setAccessPathChanged(this.accessPathChanged);
        // The entry receives the field list itself, not a copy.
        sei.setQueryBlocks(queryBlocks);

    }

    /**
     * Order matters: rows must become MiniPlans, with multi-index children folded in, before
     * grouping, and both block maps must be filled before compareQBlocks reads them.
     */
    private void compare() {
        // transfer record into mini plans
        List<MiniPlan> sourcePlans = transRecordIntoMiniPlan(this.sourcePlTblRecords);
        List<MiniPlan> targetPlans = transRecordIntoMiniPlan(this.targetPlTblRecords);

        // if the plans size change, we know the access path changed.
        if (sourcePlans.size() != targetPlans.size()) {
            // Counts are taken after multi-index child rows were folded into their parents, so 5
            // source rows with 2 children against 3 target rows with none give 3 and 3 and do not
            // set the flag here.
            this.accessPathChanged = true;
        }

        // construct query blocks map
        if (sourcePlans.size() > 0) {
            // An empty side adds no blocks, so every block number of the other side is then
            // handled as one-sided.
            this.constructQueryBlockMap(sourceQBs, sourcePlans);
        }
        if (targetPlans.size() > 0) {
            constructQueryBlockMap(targetQBs, targetPlans);
        }

        // compare query blocks
        compareQBlocks();
    }

    /**
     * Builds one QueryBlockImpl for each block number found on either side, choosing the two-sided
     * or one-sided merge depending on where the number occurs, and attaches plan steps and sort
     * records.
     */
    private void compareQBlocks() {

        // merge all query block keys
        Set<Integer> okeys = sourceQBs.keySet();
        Set<Integer> nkeys = targetQBs.keySet();

        // Union of both key sets: source keys first, then target keys not already present; the
        // contains check keeps each number once.
        ArrayList<Integer> allkeys = new ArrayList<Integer>();
        for (Integer i : okeys) {
            allkeys.add(i);
        }
        for (Integer i : nkeys) {
            if (!allkeys.contains(i)) {
                allkeys.add(i);
            }
        }

        // Sorting gives ascending block numbers whichever side they came from; source {1,3} and
        // target {1,2} give 1, 2, 3.
        Collections.sort(allkeys);

        QueryBlockImpl qbi = null;
        QBlock oqb = null, nqb = null;
        for (Integer key : allkeys) {
            oqb = (QBlock) sourceQBs.get(key);
            nqb = (QBlock) targetQBs.get(key);
            qbi = new QueryBlockImpl();

            // Every key came from at least one map, so exactly one of these three branches runs
            // for each key.
            if (oqb != null && nqb != null) {
                qbi.setNo(oqb.getQbNo());
                this.mergeQBResult(qbi, oqb, nqb);
            }

            if (oqb != null && nqb == null) {
                qbi.setNo(oqb.getQbNo());
                this.mergeOldQBResult(qbi, oqb);
            }

            if (oqb == null && nqb != null) {
                qbi.setNo(nqb.getQbNo());
                this.mergeNewQBResult(qbi, nqb);
            }

            // Built for every key: getPlanSteps accepts a null side, and getSortResult returns two
            // empty lists unless both sides exist.
            qbi.setPlanSteps(getPlanSteps(oqb, nqb));

            qbi.setSortRecords(getSortResult(oqb, nqb));

            this.queryBlocks.add(qbi);
        }
    }

    /**
     * Returns a two-element array, index 0 for the source block and 1 for the target, each a list
     * of SortRecordImpl built from that block's sort steps. Records are filled only when both
     * blocks exist; otherwise both lists stay empty. A record counts as column-function evaluation
     * only when getColumnFNEval returns exactly "S", and the plan's sort columns are passed as its
     * join IDs.
     */
    private ArrayList<SortRecord>[] getSortResult(QBlock oqb, QBlock nqb) {
        ArrayList[] result = new ArrayList[2];

        ArrayList<SortRecord> oldrecord = new ArrayList<SortRecord>();
        ArrayList<SortRecord> newrecord = new ArrayList<SortRecord>();

        result[0] = oldrecord;
        result[1] = newrecord;

        if (oqb != null && nqb != null) {
            SortRecordImpl sri = null;
            for (MiniPlan plan : oqb.getSortPlanSteps()) {
                sri = new SortRecordImpl();
                sri.setPlanNo(plan.getPlanNo());
                sri.setColumnFucEvl("S".equals(plan.getColumnFNEval()));
                sri.setJoinIDs(plan.getSortColumns());
                oldrecord.add(sri);
            }

            for (MiniPlan plan : nqb.getSortPlanSteps()) {
                sri = new SortRecordImpl();
                sri.setPlanNo(plan.getPlanNo());
                sri.setColumnFucEvl("S".equals(plan.getColumnFNEval()));
                sri.setJoinIDs(plan.getSortColumns());
                newrecord.add(sri);
            }
            return result;
        }

        return result;
    }

    /**
     * Flattens both blocks into one list, every source step typed OLD before every target step
     * typed NEW, then marks steps that differ from a counterpart with the same plan number. Within
     * a side the order is each getMiniPlanMap1 entry followed directly by its sub-plans, then the
     * sort steps, then the other steps.
     */
    private List<PlanStep> getPlanSteps(QBlock oqb, QBlock nqb) {
        List<PlanStep> planSteps = new ArrayList<PlanStep>();

        PlanStepImpl step = null;

        MiniPlan plan = null;

        if (oqb != null) {
            Set<String> keys = oqb.getMiniPlanMap1().keySet();
            for (String key : keys) {
                plan = (MiniPlan) oqb.getMiniPlanMap1().get(key);
                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.OLD);

                planSteps.add(step);

                // Sub-plans are the multi-index child rows that transRecordIntoMiniPlan folded
                // into this plan; each becomes a step of its own here.
                if (plan.getSubPlans() != null) {
                    for (MiniPlan splan : plan.getSubPlans()) {
                        step = new PlanStepImpl();
                        step.setColumnKeyValueMap(splan.getRecord());
                        step.setPlanNo(splan.getPlanNo());
                        step.setType(QueryBlock.Type.OLD);

                        planSteps.add(step);
                    }
                }
            }
            for (MiniPlan pl : oqb.getSortPlanSteps()) {
                plan = pl;

                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.OLD);

                planSteps.add(step);
            }
            for (MiniPlan pl : oqb.getOtherPlanSteps()) {
                plan = pl;

                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.OLD);

                planSteps.add(step);
            }
        }

        if (nqb != null) {
            Set<String> keys = nqb.getMiniPlanMap1().keySet();
            for (String key : keys) {
                plan = (MiniPlan) nqb.getMiniPlanMap1().get(key);
                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.NEW);

                planSteps.add(step);

                if (plan.getSubPlans() != null) {
                    for (MiniPlan splan : plan.getSubPlans()) {
                        step = new PlanStepImpl();
                        step.setColumnKeyValueMap(splan.getRecord());
                        step.setPlanNo(splan.getPlanNo());
                        step.setType(QueryBlock.Type.NEW);

                        planSteps.add(step);
                    }
                }
            }
            for (MiniPlan pl : nqb.getSortPlanSteps()) {
                plan = pl;

                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.NEW);

                planSteps.add(step);
            }
            for (MiniPlan pl : nqb.getOtherPlanSteps()) {
                plan = pl;

                step = new PlanStepImpl();
                step.setColumnKeyValueMap(plan.getRecord());
                step.setPlanNo(plan.getPlanNo());
                step.setType(QueryBlock.Type.NEW);

                planSteps.add(step);
            }
        }

        // check different
        int size = planSteps.size();
        PlanStepImpl oldStep = null;
        PlanStepImpl newStep = null;
        // Starting j at i visits each pair once, and because all OLD steps precede NEW ones, the
        // type check keeps only old/new pairs with equal plan numbers. Example: old plan numbers
        // 1, 2 and new 1, 3 compare only old 1 with new 1; old 2 and new 3 are never passed to
        // checkDifferentAndMark.
        for (int i = 0; i < size; i++) {
            oldStep = (PlanStepImpl) planSteps.get(i);
            for (int j = i; j < size; j++) {
                newStep = (PlanStepImpl) planSteps.get(j);

                if (oldStep.getType() != newStep.getType()) {
                    if (oldStep.getPlanNo() == newStep.getPlanNo()) {
                        // When a plan number occurs on several steps of one side, each old/new
                        // pair is checked in turn and the last pair checked decides the flags of
                        // both its steps.
                        checkDifferentAndMark(oldStep, newStep);
                    }
                }
            }
        }

        return planSteps;

    }

    /**
     * Compares the two steps on each column in PlanStep.TEST_DIFFERENT_COLUMNS as strings and
     * stops at the first mismatch. String.valueOf turns a null value into "null", so two nulls
     * count as equal while null and an empty string do not. Both steps get the same flag, which
     * can also set an earlier true back to false.
     */
    private void checkDifferentAndMark(PlanStepImpl oldStep, PlanStepImpl newStep) {
        boolean different = false;
        String key;
        for (String column : PlanStep.TEST_DIFFERENT_COLUMNS) {
            key = column;
            if (!String.valueOf(oldStep.getColumnValue(key)).equals(
                    String.valueOf(newStep.getColumnValue(key)))) {
                different = true;
                break;
            }
        }
        oldStep.setHighlighted(different);
        newStep.setHighlighted(different);
    }

    /**
     * Block number that exists only in the target: index 0 (source) is marked unavailable with
     * "N/A" placeholders and index 1 carries the target's type and join sequence; join usage is
     * left unset here, unlike in mergeQBResult.
     */
    private void mergeNewQBResult(QueryBlockImpl qbi, QBlock nqb) {
        List<TablePair> tablePairs = mergeNewTablePairs(nqb);
        qbi.setIsAvailable(new boolean[] { false, true });
        qbi.setQueryBlockType(new String[] { "N/A", nqb.getQBType() });
        JoinAnalysisResultImpl jari = new JoinAnalysisResultImpl();
        TableAccessAnalysisResultImpl tari = new TableAccessAnalysisResultImpl();
        jari.setJoinSequenceStrings(new String[] { "N/A", nqb.getJoinSequenceInString() });
        setResultImpl(tablePairs, jari, tari);
        qbi.setJoinAnalysisResult(jari);
        qbi.setTableAnalysisResult(tari);
    }

    /**
     * Block number that exists only in the source: index 0 carries the source's type and join
     * sequence and index 1 (target) is marked unavailable with "N/A" placeholders.
     */
    private void mergeOldQBResult(QueryBlockImpl qbi, QBlock oqb) {
        List<TablePair> tablePairs = mergeOldTablePairs(oqb);
        qbi.setIsAvailable(new boolean[] { true, false });
        qbi.setQueryBlockType(new String[] { oqb.getQBType(), "N/A" });
        JoinAnalysisResultImpl jari = new JoinAnalysisResultImpl();
        TableAccessAnalysisResultImpl tari = new TableAccessAnalysisResultImpl();
        jari.setJoinSequenceStrings(new String[] { oqb.getJoinSequenceInString(), "N/A" });
        setResultImpl(tablePairs, jari, tari);
        qbi.setJoinAnalysisResult(jari);
        qbi.setTableAnalysisResult(tari);
    }

    /**
     * Both sides present: every two-element array holds the source at index 0 and the target at
     * index 1, and the table pairs come from matching the two blocks' per-table plan lists.
     */
    private void mergeQBResult(QueryBlockImpl qbi, QBlock oqb, QBlock nqb) {
        List<TablePair> tablePairs = mergeTablePairs(oqb, nqb);
        qbi.setIsAvailable(new boolean[] { true, true });
        qbi.setQueryBlockType(new String[] { oqb.getQBType(), nqb.getQBType() });
        JoinAnalysisResultImpl jari = new JoinAnalysisResultImpl();
        TableAccessAnalysisResultImpl tari = new TableAccessAnalysisResultImpl();
        jari.setUsingJoin(new boolean[] { oqb.isUsingJoin(), nqb.isUsingJoin() });
        jari.setJoinSequenceStrings(new String[] { oqb.getJoinSequenceInString(),
                nqb.getJoinSequenceInString() });
        setResultImpl(tablePairs, jari, tari);
        qbi.setJoinAnalysisResult(jari);
        qbi.setTableAnalysisResult(tari);
    }

    /**
     * Turns each TablePair into one join info and one access info, both in pair order, copying the
     * pair's per-side values, and sets the two lists on the result objects.
     */
    private void setResultImpl(List<TablePair> tablePairs, JoinAnalysisResultImpl jari,
            TableAccessAnalysisResultImpl tari) {
        TableJoinInfoImpl tjii = null;
        TableAccessInfoImpl taii = null;
        ArrayList<TableJoinInfo> tableJoinInfos = new ArrayList<TableJoinInfo>();
        ArrayList<TableAccessInfo> tableAccessInfos = new ArrayList<TableAccessInfo>();
        for (TablePair tp : tablePairs) {
            tjii = new TableJoinInfoImpl();
            taii = new TableAccessInfoImpl();
            tjii.setIsAvailable(tp.isAvailable());
            tjii.setInnerJoins(tp.getJoinAsInnerTable());
            tjii.setOuterJoins(tp.getJoinAsOuterTable());
            tjii.setTableName(tp.getTableName());
            tjii.setTableNos(tp.getTableNos());
            tableJoinInfos.add(tjii);

            // for Table Access Analysis Result
            taii.setAccessMethods(tp.getAccessMethod());
            taii.setAccessTypes(tp.getAccessType());
            taii.setAccessDegree(tp.getAccessDegree());
            taii.setColumnFNEvals(tp.getColumnFNEval());
            taii.setIndexOnlys(tp.getIndexOnly());
            taii.setIsAvailable(tp.isAvailable());
            taii.setCluterratiof(tp.getCluterratiofs());
            taii.setMatchingColumns(tp.getMatchingColumns());
            taii.setPageRanges(tp.isPageRange());
            taii.setParallelisms(tp.getParallelism());
            taii.setPlanStepIDs(tp.getPlanStepIDs());
            taii.setPrefetches(tp.getPreFetch());
            taii.setPrimaryAccessType(tp.getPrimaryAccessType());
            taii.setInnerSortChanges(tp.getInnerSort());
            taii.setOuterSortChanges(tp.getOuterSort());
            taii.setTableName(tp.getTableName());
            taii.setTableNos(tp.getTableNos());
            taii.setTableQualifier(tp.getTableQualifier());

            tableAccessInfos.add(taii);

            // The change checks run on the objects just filled from this pair; once any table
            // reports a change, later tables cannot clear the flag.
            if (!this.accessPathChanged) {
                this.accessPathChanged =
                        taii.isAccessPathChanged() || tjii.isAccessPathChange();
            }
        }
        jari.setTableJoinInfos(tableJoinInfos);
        tari.setTableAccessInfos(tableAccessInfos);
    }

    /**
     * Matches the two blocks' per-table plan lists from getMiniPlanMap2 into TablePair objects,
     * taking keys in source order followed by target-only keys. A key on one side only gives
     * one-sided pairs; on both sides the lists are paired by position and the longer list's tail
     * stays one-sided. Example: 3 source and 2 target plans for a key give (s0,t0), (s1,t1),
     * (s2,none).
     */
    private List<TablePair> mergeTablePairs(QBlock oqb, QBlock nqb) {
        Set<String> okeys = oqb.getMiniPlanMap2().keySet();
        Set<String> nkeys = nqb.getMiniPlanMap2().keySet();

        List<TablePair> tablePairs = new ArrayList<TablePair>();

        ArrayList<String> allkeys = new ArrayList<String>();
        for (String k : okeys) {
            allkeys.add(k);
        }
        for (String k : nkeys) {
            if (!allkeys.contains(k)) {
                allkeys.add(k);
            }
        }

        List<MiniPlan> oplans = null;
        List<MiniPlan> nplans = null;

        TablePair tp = null;

        for (String key : allkeys) {
            oplans = (List) oqb.getMiniPlanMap2().get(key);
            nplans = (List) nqb.getMiniPlanMap2().get(key);
            // Every key is in at least one map, so this is reached only when a key maps to null on
            // both sides.
            if (oplans == null && nplans == null) {
                continue;
            }

            if (oplans == null && nplans != null) {
                for (MiniPlan plan : nplans) {
                    tp = new TablePair();
                    tp.setNewPlan(plan);
                    tp.setTableName(plan.getTableName());
                    tablePairs.add(tp);
                }
                continue;
            }

            if (oplans != null && nplans == null) {
                for (MiniPlan plan : oplans) {
                    tp = new TablePair();
                    tp.setOldPlan(plan);
                    tp.setTableName(plan.getTableName());
                    tablePairs.add(tp);
                }
                continue;
            }

            // One plan per side gives the same pair the general loop below would build; paired
            // entries take the table name from the source plan.
            if (oplans.size() == 1 && nplans.size() == 1) {
                tp = new TablePair();
                tp.setOldPlan(oplans.get(0));
                tp.setNewPlan(nplans.get(0));
                tp.setTableName(oplans.get(0).getTableName());
                tablePairs.add(tp);
                continue;
            }

            int m = 0;

            int limit = Math.min(oplans.size(), nplans.size());

            for (; m < limit; m++) {
                tp = new TablePair();
                tp.setOldPlan(oplans.get(m));
                tp.setNewPlan(nplans.get(m));
                tp.setTableName(oplans.get(m).getTableName());
                tablePairs.add(tp);
            }

            // limit equals the source size when the source list is shorter or both are equal; in
            // the equal case the loop below adds nothing.
            if (limit == oplans.size()) {
                for (; m < nplans.size(); m++) {
                    tp = new TablePair();
                    tp.setNewPlan(nplans.get(m));
                    tp.setTableName(nplans.get(m).getTableName());
                    tablePairs.add(tp);
                }
                continue;
            }

            else {
                for (; m < oplans.size(); m++) {
                    tp = new TablePair();
                    tp.setOldPlan(oplans.get(m));
                    tp.setTableName(oplans.get(m).getTableName());
                    tablePairs.add(tp);
                }
                continue;
            }
        }
        return tablePairs;
    }

    /**
     * Source-only block: every plan of every table becomes its own pair with only the old side
     * set.
     */
    private List<TablePair> mergeOldTablePairs(QBlock oqb) {
        Set<String> okeys = oqb.getMiniPlanMap2().keySet();

        List<TablePair> tablePairs = new ArrayList<TablePair>();

        List<MiniPlan> oplans = null;

        TablePair tp = null;

        for (String key : okeys) {
            oplans = (List) oqb.getMiniPlanMap2().get(key);
            for (MiniPlan plan : oplans) {
                tp = new TablePair();
                tp.setOldPlan(plan);
                tp.setTableName(plan.getTableName());
                tablePairs.add(tp);
            }
        }
        return tablePairs;
    }

    /**
     * Target-only block: every plan of every table becomes its own pair with only the new side
     * set.
     */
    private List<TablePair> mergeNewTablePairs(QBlock nqb) {
        Set<String> nkeys = nqb.getMiniPlanMap2().keySet();

        List<TablePair> tablePairs = new ArrayList<TablePair>();

        List<MiniPlan> nplans = null;

        TablePair tp = null;

        for (String key : nkeys) {

            nplans = (List) nqb.getMiniPlanMap2().get(key);
            for (MiniPlan plan : nplans) {
                tp = new TablePair();
                tp.setNewPlan(plan);
                tp.setTableName(plan.getTableName());
                tablePairs.add(tp);
            }
        }
        return tablePairs;
    }

    /**
     * Groups plans by query block number, creating a QBlock the first time a number is seen and
     * appending later plans in row order; linkMiniPlan runs only after all plans are added, so
     * each block is complete when linked.
     */
    private void constructQueryBlockMap(LinkedHashMap<Integer, QBlock> qbs,
            List<MiniPlan> plans) {

        QBlock qb = null;

        for (MiniPlan plan : plans) {

            qb = qbs.get(plan.getQbNo());
            if (qb == null) {
                qb = new QBlock();
                qb.setQbNo(plan.getQbNo());
                qb.addMiniPlan(plan);
                qbs.put(qb.getQbNo(), qb);
            }

            else {
                qb.addMiniPlan(plan);
            }
        }

        // link miniPlans for sub-plans
        Collection<QBlock> qblocks = qbs.values();
        if (qblocks != null) {
            for (QBlock qbl : qblocks) {
                qbl.linkMiniPlan();
            }
        }
    }

    /**
     * Turns cleaned rows into MiniPlans, then makes two passes: the first folds multi-index child
     * rows into a parent and removes them from the list, the second sets sort inner and outer keys
     * on neighbouring plans. The returned list is shorter than the row list whenever children were
     * folded.
     */
    private List<MiniPlan> transRecordIntoMiniPlan(List<Map<String, String>> records) {
        List<MiniPlan> plans = new ArrayList<MiniPlan>();

        MiniPlan plan = null;

        if (records != null) {
            for (Map<String, String> map : records) {
                plan = new MiniPlan();
                plan.fill(map);
                plans.add(plan);
            }
        }

        // link child plan to parental plan in the same query block. Supposing
        // no mixed in multiple index access. Maybe
        // another way to do this is mark the child plan with parental plan id
        Iterator<MiniPlan> itr = plans.iterator();
        MiniPlan parentPlan = null, childPlan = null;
        while (itr.hasNext()) {

            if (parentPlan == null) {
                parentPlan = itr.next();
            }
            // A plan can act as parent only when its access type is one of the multiple-index
            // kinds and its MIXOPSEQ is 0 or 1; a plan with no access type never qualifies.
            if ((parentPlan.getAccessType() == null ? false
                    : isUsingMultipleIndexInPlan(parentPlan.getAccessType()))
                    && (parentPlan.getMIXOPSEQ() == 0 || parentPlan.getMIXOPSEQ() == 1)) {
                // Once a parent is found, this inner loop runs to the end of the list: each later
                // plan with an access type and MIXOPSEQ above 0 is attached and removed, and any
                // other plan becomes the current parent for the plans after it. Example: M(0),
                // child(1), child(2), table(0) leaves M with two sub-plans and the table as
                // current parent.
                while (itr.hasNext()) {
                    childPlan = itr.next();
                    if (childPlan.getAccessType() != null && childPlan.getMIXOPSEQ() > 0) {
                        parentPlan.addSubPlans(childPlan);
                        // Removing through the iterator is required here; removing from the list
                        // directly while iterating would throw ConcurrentModificationException.
                        itr.remove();
                    } else {
                        parentPlan = childPlan;
                    }
                }

            } else {
                // A plan that cannot be a parent is skipped; clearing parentPlan makes the next
                // pass of the loop take the following plan.
                parentPlan = null;
                continue;
            }

        }

        // construct join pairs: sort inner <-> table/like access table inner
        //                       sort outer  <-> table/like access table outer
        //  Example:
        //  SORT  -so-('T1','T0','J1')
        //  TABLE1 -- si-('T1','T0','J1')
        //  SORT --so-('T2','J3','J2')
        //  TABLE2 -- si-('T2','J3','J2')
        // construct join pairs: after the above process, we can regard the plans as 
        // the following sample
        //  SORT --so-('T1','T0','J1')
        //  TABLE1 
        //  SORT --so-('T2','J3','J2')
        //  TABLE2 -- si-('T2','J3','J2')
        //  now we need 
        //  so--so= so ;so=--si= si; si--si = si
        //  only care: so--so, si--si

        itr = plans.iterator();
        // This pass uses a fresh iterator over the list that no longer holds folded children.
        MiniPlan outer = null, inner = null;
        while (itr.hasNext()) {
            if (outer == null) {
                outer = itr.next();
            }
            // Leading plans that are sort-only or not table-like are skipped until a table-like
            // plan can act as the first outer.
            if (outer.isSortOnly() || !outer.isTableLikeType()) {
                outer = null;
                continue;
            }

            else {
                // Like the first pass, this inner loop runs to the end: every plan becomes the
                // next outer, and each table-like, non-sort-only plan sets its own inner sort key
                // and its predecessor's outer sort key.
                while (itr.hasNext()) {
                    inner = itr.next();
                    if (inner.isSortOnly() || !inner.isTableLikeType()) {
                        outer = inner;
                    } else {
                        // getSortColumns must return at least eight entries, or this throws
                        // ArrayIndexOutOfBoundsException. Entries 0 to 3 are concatenated as this
                        // plan's inner key and entries 4 to 7 as the preceding plan's outer key;
                        // entries a to h give abcd here and efgh on the previous plan.
                        String[] sortColumns = inner.getSortColumns();
                        inner.setSortInner(sortColumns[0] + sortColumns[1]
                                + sortColumns[2] + sortColumns[3]);
                        outer.setSortOuter(sortColumns[4] + sortColumns[5]
                                + sortColumns[6] + sortColumns[7]);
                        outer = inner;
                    }
                }
            }
        }

        return plans;

    }

    /**
     * True only for the three access types listed; any other value gives false.
     */
    private boolean isUsingMultipleIndexInPlan(AccessType accessType) {

        if (accessType == AccessType.MULTIPLE_INDEX_SCAN ||
                accessType == AccessType.DYNAMIC_IDX_ANDING ||
                accessType == AccessType.RGLIST_ACCESS)
            return true;

        else
            return false;
    }
}
