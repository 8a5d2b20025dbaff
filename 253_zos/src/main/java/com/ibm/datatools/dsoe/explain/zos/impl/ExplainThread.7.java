package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.ExplainInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.Stack;

/**
 * Walks the PLAN_TABLE rows in rs01 in order and turns them into query blocks, plans, table
 * references and index operations; the inner loops consume extra rows, so cursor position is
 * shared state between all branches.
 */
public class ExplainThread extends Thread
{
    private final static String className = ExplainThread.class.getName();

    private ExplainInfoImpl epInfo = null;

    private ResultSet rs01 = null;

    private ResultSet rsCommon = null;

    boolean isLoadFromFile = false;

    private EPResultSet epData = null;

    private int maxQblockNo = 0;

    private java.util.Properties expKeyProp = null;

    /**
     * Reads rs01 from its current row to the end. Rows must be grouped by PQBLOCKNO, because plans
     * are flushed to a block each time the number changes. Fills the four maps and the index
     * access list passed in, and returns the last query block seen (null only if rs01 had no
     * usable rows). When isExplainComplete is false the query blocks are built here from plan rows
     * instead of coming from DSN_STRUCT_TABLE.
     */
    private QueryBlockImpl extractPlanTableData(String methodName, HashMap qBlockNoQBlockMap,
        QueryBlockImpl qBlock, HashMap tabNoTabRefMap, ArrayList iAccessesInQuery,
        HashMap routineIDTabRefMap, HashMap fullPlanNoPlanMap, boolean isExplainComplete,
        QueryImpl query) throws SQLException, ExplainInfoException
    {
        String currentQBlockNo = null;
        String qBlockNo = null;
        PlanImpl plan = null;
        ArrayList plans = new ArrayList();
        boolean afterMultiIndex = false;
        boolean hasNext = true;
        ArrayList qBlocks = new ArrayList();

        while (true)
        {

            // Rows already recorded by an inner loop (after multi-index, pairwise or NR
            // processing) are skipped here so each row is added to epData only once; file loads
            // never record rows.
            if (!afterMultiIndex && !isLoadFromFile)
                epData.addCurrentRecord(rs01);
            afterMultiIndex = false;
            String accessType = rs01.getString("PACCESSTYPE").trim();

            qBlockNo = rs01.getString("PQBLOCKNO");

            if (!isExplainComplete)
            {

                String qbType = rs01.getString("PQBLOCK_TYPE").trim();

                // create query block
                if (qBlock == null || qBlock.getNo() != (new Integer(qBlockNo)).intValue())
                {
                    qBlock = (QueryBlockImpl) EPElementFactory.generate(QueryBlockImpl.class
                        .getName());
                    qBlock.loadDefault();
                    qBlock.setQuery(query);
                    qBlock.setQbNo(new Integer(qBlockNo));
                    qBlock.setQbType(QBlockType.getType(qbType));
                    int addPositon;
                    // Finds the first block with a higher number, so qBlocks stays sorted by block
                    // number whatever order the rows arrive in.
                    for (addPositon = 0; addPositon < qBlocks.size(); addPositon++)
                    {
                        if (qBlocks.get(addPositon) != null
                            && ((QueryBlockImpl) qBlocks.get(addPositon)).getNo() > qBlock.getNo())
                            break;
                    }
                    // The first block registered for a number wins; a later duplicate is neither
                    // listed nor mapped.
                    if (qBlockNoQBlockMap.get(String.valueOf(qBlock.getNo())) == null)
                    {
                        qBlocks.add(addPositon, qBlock);
                        qBlockNoQBlockMap.put(String.valueOf(qBlock.getNo()), qBlock);
                    }
                    if (qBlock.getNo() > maxQblockNo)
                        maxQblockNo = qBlock.getNo();
                }

            }

            // set plans for all query block
            if (currentQBlockNo == null || !currentQBlockNo.equals(qBlockNo))
            {
                if (currentQBlockNo != null)
                {
                    if (!isExplainComplete)
                        qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(currentQBlockNo);

                    qBlock.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));

                }
                qBlock = (QueryBlockImpl) qBlockNoQBlockMap.get(rs01.getString("PQBLOCKNO"));
                plans = new ArrayList();
                currentQBlockNo = qBlockNo;
            }

            qBlock.addPlanRecord(rs01);
            // extract plans in each query block

            plan = (PlanImpl) EPElementFactory.generate(PlanImpl.class.getName());
            if (isExplainComplete)
                plan.loadData(rs01, epInfo);
            else
                plan.loadDataPartial(rs01, epInfo);
            plan.setQBlock(qBlock);

            plans.add(plan);
            // Plans are keyed as "<qblockno>.<planno>", for example "2.3".
            fullPlanNoPlanMap.put(new StringBuilder(String.valueOf(qBlockNo)).append(".").append(
                plan.getNo()).toString(), plan);

            // extract tabrefs
            if (rs01.getInt("PTABNO") > 0)
            {
                TableRefImpl tabRef = (TableRefImpl) EPElementFactory.generate(TableRefImpl.class
                    .getName());
                if (isExplainComplete)
                    tabRef.loadData(rs01, epInfo);
                else
                    tabRef.loadDataPartial(rs01, epInfo);
                plan.setTabref(tabRef);
                tabRef.setPlan(plan);
                // Table references are keyed as "<qblockno>.<tabno>", so the same table number in
                // different blocks does not collide.
                tabNoTabRefMap.put(
                    new StringBuilder(String.valueOf(qBlock.getNo())).append(".").append(
                        tabRef.getTabNo()).toString(), tabRef);

                // Only table functions get a routine link: a positive PROUTINE_ID is keyed for
                // later lookup, and -100 gets a synthetic table named XMLTABLE with no routine row
                // behind it.
                if (TabTypeInAccessPath.TABLE_FUNCTION == tabRef.getTableType())
                {
                    if (rs01.getInt("PROUTINE_ID") > 0)
                        routineIDTabRefMap.put(String.valueOf(rs01.getInt("PROUTINE_ID")), tabRef);
                    else if (rs01.getInt("PROUTINE_ID") == -100)
                    {
                        TableImpl xmlTable = (TableImpl) EPElementFactory.generate(TableImpl.class
                            .getName());
                        xmlTable.setType(TabTypeInAccessPath.TABLE_FUNCTION);
                        xmlTable.setName("XMLTABLE");
                        tabRef.setTable(xmlTable);
                    }
                }
                // index access/function scan is not exist for these special
                // access type
                AccessType accessTypeObj = tabRef.getAccessType();
                // These access types have no index access or index operation rows, so no index
                // objects are built for them.
                if (accessTypeObj != null
                    && (!accessTypeObj.equals(AccessType.TABLE_SPACE_SCAN))
                    && (!accessTypeObj.equals(AccessType.WF_SCAN_UDF))
                    && (!accessTypeObj.equals(AccessType.BUFFERS_INSERT_SELECT))
                    && (!accessTypeObj.equals(AccessType.BLANK))
                    && (!accessTypeObj.equals(AccessType.BUILDIN_RID_ACCESS))
                    && (!accessTypeObj.equals(AccessType.CORSUB_ACCESS))
                    && (!accessTypeObj.equals(AccessType.SPARSE_INDEX))
                    && (!accessTypeObj.equals(AccessType.IN_MEMORY_TABLE_ACCESS)))
                {

                    // extract index accesses if any
                    // extract index operation if any
                    IndexOperationImpl[] leftRightIndexOperation = new IndexOperationImpl[2];

                    // An M row is only a header; its operands follow in the next rows, so a
                    // missing next row is reported as an error rather than treated as empty.
                    if (accessType != null && accessType.equals("M"))
                    {

                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for multi index access after ACCESSTYPE \"M\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);

                        IndexOperationImpl indexOperation = null;
                        Stack<IndexOperationImpl> idxAccessOperationStack = new Stack<IndexOperationImpl>();
                        accessType = rs01.getString("PACCESSTYPE").trim();
                        // Consumes consecutive multi-index rows as a postfix expression: access
                        // rows (per ExplainUtil.isIndexAccessOperation) are pushed, and each other
                        // row pops its right then left operand. For example MX, MX, MI builds
                        // MI(MX1, MX2). Malformed input with too few operands makes pop throw
                        // EmptyStackException.
                        while (accessType.equals("MX") || accessType.equals("MI")
                            || accessType.equals("MU") || accessType.equals("DI")
                            || accessType.equals("DU") || accessType.equals("DX")
                            || accessType.equals("MH"))
                        {
                            qBlock.addPlanRecord(rs01);
                            indexOperation = (IndexOperationImpl) EPElementFactory
                                .generate(IndexOperationImpl.class.getName());
                            indexOperation.loadData(rs01, epInfo);
                            indexOperation.setParentPlan(plan);

                            // Missing cost columns default to 0.0; a non-numeric value makes
                            // parseDouble throw NumberFormatException.
                            double imleaf = Double.parseDouble(rs01.getString("CIMLEAF") != null ? rs01
                                .getString("CIMLEAF") : "0.0");
                            double imff = Double.parseDouble(rs01.getString("CIMFF") != null ? rs01
                                .getString("CIMFF") : "0.0");
                            double imffadj = Double.parseDouble(rs01.getString("CIMFFADJ") != null ? rs01
                                .getString("CIMFFADJ") : "0.0");
                            indexOperation.setScannedLeafPages(imleaf);
                            indexOperation.setMatchFilterFactor(imff);
                            indexOperation.setAllFilterFactor(imffadj);

                            if (ExplainUtil.isIndexAccessOperation(accessType))
                            {
                                IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                                    .generate(IndexAccessImpl.class.getName());
                                if (isExplainComplete)
                                    indexAccess.loadData(rs01, epInfo);
                                else
                                    indexAccess.loadDataPartial(rs01, epInfo);

                                indexAccess.setTabref(tabRef);
                                indexOperation.setIAccess(indexAccess);
                                iAccessesInQuery.add(indexAccess);
                                tabRef.addMultIndexAccess(indexAccess);
                            }
                            else
                            {
                                leftRightIndexOperation[1] = idxAccessOperationStack.pop();
                                leftRightIndexOperation[0] = idxAccessOperationStack.pop();
                                indexOperation.setLeftRightChildren(leftRightIndexOperation);
                                // A fresh array is needed because the previous one is now held by
                                // the operation just built.
                                leftRightIndexOperation = new IndexOperationImpl[2];
                            }
                            idxAccessOperationStack.push(indexOperation);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            accessType = rs01.getString("PACCESSTYPE").trim();

                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);

                        }
                        // The loop exits on the first non-multi-index row or at end of data; the
                        // operation left on top is the root of the tree.
                        afterMultiIndex = true;
                        tabRef.setIOpration(indexOperation);

                    }
                    // pairwise join
                    else if (accessType != null && accessType.equals("P"))
                    {
                        IndexOperationImpl indexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        indexOperation.setForPairwiseJoin(true);
                        indexOperation.loadData(rs01, epInfo);
                        indexOperation.setParentPlan(plan);

                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for multi index access after ACCESSTYPE \"M\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);

                        // process sorted rid branch
                        qBlock.addPlanRecord(rs01);
                        accessType = rs01.getString("PACCESSTYPE").trim();
                        ArrayList branches = new ArrayList();
                        while (accessType.equals("MX"))
                        {
                            PairwiseJoinBranchImpl branch = (PairwiseJoinBranchImpl) EPElementFactory
                                .generate(PairwiseJoinBranchImpl.class.getName());
                            branch.loadData(rs01, epInfo);
                            branches.add(branch);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;
                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);

                            qBlock.addPlanRecord(rs01);
                            accessType = rs01.getString("PACCESSTYPE").trim();
                        }

                        // process dynamic Index Merge
                        IndexOperationImpl dynamicIndexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        dynamicIndexOperation.setForPairwiseJoin(true);
                        dynamicIndexOperation.loadData(rs01, epInfo);
                        indexOperation.setDynamicIndexOperation(dynamicIndexOperation);

                        hasNext = rs01.next();
                        // Ending here leaves the outer loop directly, so the current block's plans
                        // are still set after the loop.
                        if (!hasNext)
                            break;

                        if (!isLoadFromFile)
                            epData.addCurrentRecord(rs01);
                        qBlock.addPlanRecord(rs01);

                        // process sub plans of all pairwise branches
                        int branchCount = branches.size();
                        ArrayList branchPlans = new ArrayList(branchCount * 2);
                        // Each branch owns exactly two plan rows; branchPlans.get(i * 2) and (i *
                        // 2) + 1 are paired back below. If data ends early, fewer plans exist and
                        // the pairing loop can go out of bounds.
                        for (int i = 0; i < branchCount * 2; i++)
                        {
                            PlanImpl planForBranch = (PlanImpl) EPElementFactory
                                .generate(PlanImpl.class.getName());
                            if (isExplainComplete)
                                planForBranch.loadData(rs01, epInfo);
                            else
                                planForBranch.loadDataPartial(rs01, epInfo);
                            planForBranch.setQBlock(qBlock);
                            branchPlans.add(planForBranch);

                            TableRefImpl tabRefForBranch = (TableRefImpl) EPElementFactory
                                .generate(TableRefImpl.class.getName());
                            if (isExplainComplete)
                                tabRefForBranch.loadData(rs01, epInfo);
                            else
                                tabRefForBranch.loadDataPartial(rs01, epInfo);
                            planForBranch.setTabref(tabRefForBranch);
                            tabRefForBranch.setPlan(planForBranch);
                            // process index access for the branch table reference
                            if (rs01.getString("PACCESSTYPE").trim()
                                .equalsIgnoreCase("I"))
                            {
                                IndexAccessImpl indexAccessInBranch = (IndexAccessImpl) EPElementFactory
                                    .generate(IndexAccessImpl.class.getName());
                                if (isExplainComplete)
                                    indexAccessInBranch.loadData(rs01, epInfo);
                                else
                                    indexAccessInBranch.loadDataPartial(rs01, epInfo);
                                indexAccessInBranch.setTabref(tabRefForBranch);
                                tabRefForBranch.setIAccess(indexAccessInBranch);
                                iAccessesInQuery.add(indexAccessInBranch);
                            }

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);
                            // The row after the last branch plan belongs to the next step, so it
                            // is not added to this block's plan records.
                            if (i < (branchCount * 2) - 1)
                                qBlock.addPlanRecord(rs01);
                        }

                        for (int i = 0; i < branchCount; i++)
                        {
                            PairwiseJoinBranchImpl curBranch = (PairwiseJoinBranchImpl) branches
                                .get(i);
                            PlanImpl[] plansForBranch = new PlanImpl[2];
                            plansForBranch[0] = (PlanImpl) branchPlans.get(i * 2);
                            plansForBranch[1] = (PlanImpl) branchPlans.get((i * 2) + 1);
                            curBranch.setPlans(plansForBranch);
                        }
                        dynamicIndexOperation.setPairwiseBranches((PairwiseJoinBranchImpl[]) branches
                            .toArray(new PairwiseJoinBranchImpl[branchCount]));

                        afterMultiIndex = true;
                        tabRef.setIOpration(indexOperation);
                    }
                    else if (accessType != null && accessType.equals("NR"))
                    {

                        ArrayList<IndexAccessImpl> indexAccesses = new ArrayList<IndexAccessImpl>();
                        IndexOperationImpl indexOperation = (IndexOperationImpl) EPElementFactory
                            .generate(IndexOperationImpl.class.getName());
                        indexOperation.loadData(rs01, epInfo);
                        indexOperation.setParentPlan(plan);

                        IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                            .generate(IndexAccessImpl.class.getName());
                        if (isExplainComplete)
                            indexAccess.loadData(rs01, epInfo);
                        else
                            indexAccess.loadDataPartial(rs01, epInfo);

                        indexAccess.setTabref(tabRef);
                        indexAccesses.add(indexAccess);
                        iAccessesInQuery.add(indexAccess);

                        if (!rs01.next())
                        {
                            String[] tokens = new String[]
                            {"*", "PLAN_TABLE"};

                            OSCMessage msg = new OSCMessage("03010203", tokens);
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                    .traceOnly(className, methodName,
                                        new StringBuilder(String.valueOf(msg.getEnglishString()))
                                            .append("\n")
                                            .append(
                                                " No records for index access after ACCESSTYPE: \"NR\".")
                                            .toString());
                            throw new ExplainInfoException(null, msg);
                        }

                        accessType = rs01.getString("PACCESSTYPE").trim();
                        while (accessType.equals("NR"))
                        {
                            qBlock.addPlanRecord(rs01);
                            if (!isLoadFromFile)
                                epData.addCurrentRecord(rs01);
                            indexAccess = (IndexAccessImpl) EPElementFactory
                                .generate(IndexAccessImpl.class.getName());
                            if (isExplainComplete)
                                indexAccess.loadData(rs01, epInfo);
                            else
                                indexAccess.loadDataPartial(rs01, epInfo);
                            indexAccess.setTabref(tabRef);
                            indexAccesses.add(indexAccess);
                            iAccessesInQuery.add(indexAccess);

                            hasNext = rs01.next();
                            if (!hasNext)
                                break;

                            accessType = rs01.getString("PACCESSTYPE").trim();

                        }
                        afterMultiIndex = true;
                        // The current row is the first one after the NR run; it is recorded here
                        // because the outer loop skips recording when afterMultiIndex is set.
                        if (!isLoadFromFile && hasNext)
                            epData.addCurrentRecord(rs01);

                        indexOperation.setIAccessesForNR(indexAccesses
                            .toArray(new IndexAccessImpl[indexAccesses.size()]));
                        tabRef.setIOpration(indexOperation);
                    }
                    // single index access
                    else
                    {

                        IndexAccessImpl indexAccess = (IndexAccessImpl) EPElementFactory
                            .generate(IndexAccessImpl.class.getName());
                        if (isExplainComplete)
                            indexAccess.loadData(rs01, epInfo);
                        else
                            indexAccess.loadDataPartial(rs01, epInfo);

                        indexAccess.setTabref(tabRef);
                        tabRef.setIAccess(indexAccess);
                        iAccessesInQuery.add(indexAccess);
                        // A single index access reads no extra rows, so the outer loop must
                        // advance the cursor itself.
                        afterMultiIndex = false;
                    }

                }

            }

            // After a multi-index, pairwise or NR block the cursor already sits on the first
            // unconsumed row, so it must not be advanced again; otherwise the loop steps to the
            // next row. Either way the loop ends when the result set is exhausted.
            if ((hasNext && (afterMultiIndex || rs01.next())))
                continue;
            else
                break;

        }// end outer while

        // The last block never sees a number change inside the loop, so its plans are assigned
        // here.
        if (qBlock != null)
            qBlock.setPlans((PlanImpl[]) plans.toArray(new PlanImpl[plans.size()]));

        if (!isExplainComplete)
            query.setQBlocks((QueryBlockImpl[]) qBlocks.toArray(new QueryBlockImpl[qBlocks.size()]));

        return qBlock;

    }

    /**
     * Builds query blocks from DSN_STRUCT_TABLE rows, keeping qBlocks sorted by number and the map
     * keyed by number as a string. Also raises maxQblockNo so it covers every block seen.
     */
    private void extractStructTable(QueryImpl query, String source, HashMap qBlockNoQBlockMap,
        ArrayList qBlocks) throws ConnectionFailException, OSCSQLException, SQLException,
        ExplainInfoException
    {
        final String methodName = "";
        rsCommon = executeSQLExplainTable(7, expKeyProp);

        if (rsCommon.next())
        {

            do
            {
                if (!isLoadFromFile)
                    epData.addCurrentRecord(rsCommon);
                QueryBlockImpl qBlock = (QueryBlockImpl) EPElementFactory
                    .generate(QueryBlockImpl.class.getName());

                qBlock.loadData(rsCommon, epInfo);
                qBlock.setQuery(query);

                int addPositon;
                for (addPositon = 0; addPositon < qBlocks.size(); addPositon++)
                {
                    if (qBlocks.get(addPositon) != null
                        && ((QueryBlockImpl) qBlocks.get(addPositon)).getNo() > qBlock.getNo())
                        break;
                }
                // Duplicate block numbers keep the first row and are only traced.
                if (qBlockNoQBlockMap.get(String.valueOf(qBlock.getNo())) == null)
                {
                    qBlocks.add(addPositon, qBlock);
                    qBlockNoQBlockMap.put(String.valueOf(qBlock.getNo()), qBlock);
                }
                else
                {
                    if (EPLogTracer.isTraceEnabled())
                        EPLogTracer.traceOnly(className, methodName,
                            "Duplicate query blcoks in DSN_STRUCT_TABLE. QBLOCKNO: "
                                + qBlock.getNo());
                }
                if (qBlock.getNo() > maxQblockNo)
                    maxQblockNo = qBlock.getNo();

            }
            while (rsCommon.next());
        }
        else
        {
            if (EPLogTracer.isTraceEnabled())
                EPLogTracer.traceOnly(className, methodName, "The SQL is from " + source
                    + " and no data in DSN_STRUCT_TABLE");

            // An empty struct table downgrades the status to EXTERNAL_TABLES unless it is already
            // PLAN_TABLE_ONLY, which is kept.
            if (epInfo.getInfoStatus() != ExplainInfoStatus.PLAN_TABLE_ONLY)
                epInfo.setInfoStatus(ExplainInfoStatus.EXTERNAL_TABLES);
        }

        // Not reached if an exception is thrown above, so the result set then stays open.
        rsCommon.close();

    }


}
