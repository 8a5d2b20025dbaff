/*
 * Derives supported characteristics for each index assessment by matching explain data (query
 * blocks, indexes, keys) against the parsed SQL (subqueries and their clauses). process first
 * marks EQUAL_UNIQUE per table reference and spreads that mark to indexes whose key columns
 * contain those of a marked index. It then walks each explain query block, finds the parsed
 * subquery with the same block number, and adds GB_OB_DISTINCT and ONE_FETCH or removes INDEX_ONLY
 * from the assessments of the table reference involved. Explain and parse table references are
 * joined through the key "parentQBNO.TNO" in eiaInfo's table reference map. The two helpers narrow
 * a shared candidate list one clause item at a time, are seeded when itemLoc is 1, and keep
 * per-assessment progress (gbMap and the current GB/OB/DISTINCT location) on the assessments
 * themselves.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.IndexSupportedCharacteristic;
import com.ibm.datatools.dsoe.eia.zos.TableRefIterator;
import com.ibm.datatools.dsoe.eia.zos.util.ArrayUtil;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FromClause;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionColumn;
import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ListItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.SelClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This worker is used to check and update the characteristics (like index only) for the index
 * assessments.
 * 
 */
class WorkerCharacter extends Worker
{
    /**
     * Class name passed to every trace call so entries can be attributed to this worker.
     */
    private static final String className = WorkerCharacter.class.getName();

    /**
     * The API to process the SQL object.
     * 
     * @param eiaInfo
     * @return true or false
     * */

    protected static boolean process(IndexAssessInfoImpl eiaInfo)
    {
        // Always returns true: all results are written onto the index assessments or added to
        // eiaInfo as warnings, so callers learn nothing from the return value.
        final String methodName = "process(IndexAssessInfoImpl eiaInfo)";
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.entryTraceOnly(className, methodName,
                    "Start to process the SQL object.");
        }

        // CASE 1:
        // Analysis the index characteristics
        // Index characteristic is EQUAL_UNIQUE
        // Mark the equal-unique characteristic for the index
        // Mark every index whose key columns contain those of an equal-unique index as
        // EQUAL_UNIQUE

        HashMap<String, TableRefImpl> tabRefMapInEIAInfo = eiaInfo.getTableRefsMap();

        // Get the query block and table reference from PS (Parse Service)
        HashMap<String, Subquery> qBnoQBMapPs = (HashMap<String, Subquery>) eiaInfo.getQBnoQBMap();

        // Clause references are reassigned for each query block; they stay null when the parsed
        // block has no such clause or is not a SubqueryBasic, which disables the checks that need
        // them.
        SelClause selClause = null;
        OrderBy obClause = null;
        GroupBy gbClause = null;
        FromClause fromClause = null;
        FMColumn columnPs = null;
        // Reassigned to per-table lists taken from qBNoTabNoColNamesMap during the index-only
        // check, so this initial list is only a placeholder.
        ArrayList<String> columnNames = new ArrayList<String>(10);
        // Shared candidate list for the GROUP BY, ORDER BY and DISTINCT checks; it is cleared
        // before each check, and a clear followed by break means no index supports that clause.
        ArrayList<IndexAssessmentImpl> qualifiedIxAssessments = new ArrayList<IndexAssessmentImpl>();
        // Maps "parentQBNO.TNO" to the names of the columns the current query block references on
        // that table; rebuilt for each block in the index-only check.
        HashMap<String, ArrayList<String>> qBNoTabNoColNamesMap = new HashMap<String, ArrayList<String>>();

        // First pass of CASE 1 works per table reference, because an index can only inherit
        // EQUAL_UNIQUE from another index on the same table reference.
        for (TableRefIterator tabRefIterEia = eiaInfo.getTableRefs().iterator(); tabRefIterEia
                .hasNext();)
        {
            // Get table reference from EIA
            TableRefImpl tabRefEia = (TableRefImpl) tabRefIterEia.next();
            IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments().iterator();
            while (ixAssessmentIter.hasNext())
            {
                IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
                Index indexEp = ixAssessment.getIndexEP();
                JoinProcessingInfoImpl jpInfo = (JoinProcessingInfoImpl) ixAssessment
                        .getJoinProcessingInfo();
                // An index is equal-unique when it is unique, has no range-matching predicate, and
                // every key is matched by an equal predicate; e.g. a unique index on (A,B) with A
                // = ? and B = ? gives equal match count 2, the key count is 2, so it is marked.
                if (indexEp.isUnique() && !jpInfo.hasRangeMatching()
                        && jpInfo.getEqualMatchCount() == indexEp.getKeys().size()) // equal-unique
                {
                    ixAssessment.addCharacter(IndexSupportedCharacteristic.EQUAL_UNIQUE);
                }
            }
            // Second pass starts only after the first has finished, so every directly equal-unique
            // index is already marked before any mark is spread.
            ixAssessmentIter = tabRefEia.getAssessments().iterator();
            while (ixAssessmentIter.hasNext())
            {
                IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
                Index indexEp = ixAssessment.getIndexEP();
                KeyIterator keyIterEp = indexEp.getKeys().iterator();
                // Key column names are collected in key order, sized by the key count of the
                // index.
                String[] keyArray = new String[indexEp.getKeys().size()];
                int count = 0;
                while (keyIterEp.hasNext())
                {
                    keyArray[count++] = ((Key) keyIterEp.next()).getColumn().getName();
                }
                // Compares against every assessment of the same table, including the current one;
                // comparing with itself falls into the else branch and leaves the marks unchanged.
                IndexAssessmentIterator ixAssessmentIter2 = tabRefEia.getAssessments().iterator();
                while (ixAssessmentIter2.hasNext())
                {
                    IndexAssessmentImpl ixAssessment2 = (IndexAssessmentImpl) ixAssessmentIter2
                            .next();
                    Index indexEp2 = ixAssessment2.getIndexEP();
                    KeyIterator keyIterEp2 = indexEp2.getKeys().iterator();
                    String[] keyArray2 = new String[indexEp2.getKeys().size()];
                    count = 0;
                    while (keyIterEp2.hasNext())
                    {
                        keyArray2[count++] = ((Key) keyIterEp2.next()).getColumn().getName();
                    }
                    // Both key name arrays are put in sorted string form so the comparison ignores
                    // key order; containment is then tested as a substring match in either
                    // direction.
                    String keyStr = ArrayUtil.sortArray(keyArray);
                    String keyStr2 = ArrayUtil.sortArray(keyArray2);
                    if (keyStr.indexOf(keyStr2) > -1 || keyStr2.indexOf(keyStr) > -1)
                    {
                        // The shorter string is the contained key set, so a mark moves from the
                        // shorter index to the longer one; with equal lengths the else branch lets
                        // ixAssessment take the mark from ixAssessment2.
                        if (keyStr.length() < keyStr2.length())
                        // need a check, when key length is equal
                        {
                            if (ixAssessment.supportCharater(IndexSupportedCharacteristic.EQUAL_UNIQUE))
                            {
                                ixAssessment2
                                        .addCharacter(IndexSupportedCharacteristic.EQUAL_UNIQUE);
                            }
                        }
                        else
                        {
                            if (ixAssessment2.supportCharater(IndexSupportedCharacteristic.EQUAL_UNIQUE))
                            {
                                ixAssessment.addCharacter(IndexSupportedCharacteristic.EQUAL_UNIQUE);
                            }
                        }

                    }
                }
            }
        }// for tab ref

        // CASE 2 :
        // Skip the UNION/UNIONA/INSERT/UPDCUR/DELCUR query blocks
        for (QueryBlockIterator qbIterEp = eiaInfo.getEpInfo().getQuery().getQueryBlocks()
                .iterator(); qbIterEp.hasNext();)
        {
            // Each explain query block is handled independently; the types skipped next are never
            // looked up in the parsed map.
            QueryBlock qBlockEp = qbIterEp.next();
            if (QBlockType.UNION.equals(qBlockEp.getType())
                    || QBlockType.UNIONA.equals(qBlockEp.getType())
                    || QBlockType.INSERT.equals(qBlockEp.getType())
                    || QBlockType.UPDCUR.equals(qBlockEp.getType())
                    || QBlockType.DELCUR.equals(qBlockEp.getType()))
            {
                continue;
            }
            // Clears the previous block's clauses so a block that does not set them cannot reuse
            // stale ones.
            selClause = null;
            obClause = null;
            gbClause = null;
            fromClause = null;

            // Get the qbBlock from PS
            Subquery qBlockPs = (Subquery) qBnoQBMapPs.get(String.valueOf(qBlockEp.getNo()));
            // The parsed map is keyed by the block number as a string; a block with no parsed
            // counterpart, or one the parser generated, gets a warning and no characteristic
            // checks at all.
            if (qBlockPs == null || qBlockPs.isGenerated() == true)
            {

                if (EIALogTracer.isTraceEnabled())
                {
                    EIALogTracer
                            .traceOnly(
                                    className,
                                    methodName,
                                    "WARNING! The query block info in Formater(after-transformation) is missing. Maybe caused by LI164. QBLOCKNO = "
                                            + qBlockEp.getNo());
                }
                // Records the missing block as a warning message whose parameter is the block
                // number, so the caller can report it.
                eiaInfo.addWarnings(new OSCMessage("23019601", String.valueOf(qBlockEp.getNo())));
                continue;
            }

            // Any Subquery supplies its ORDER BY; only a SubqueryBasic also supplies SELECT, GROUP
            // BY and FROM, so for other kinds those stay null.
            obClause = ((Subquery) qBlockPs).getOrderBy();

            if (qBlockPs instanceof SubqueryBasic)
            {
                selClause = ((SubqueryBasic) qBlockPs).getSelClause();
                obClause = ((SubqueryBasic) qBlockPs).getOrderBy();
                gbClause = ((SubqueryBasic) qBlockPs).getGroupBy();
                fromClause = ((SubqueryBasic) qBlockPs).getFromClause();
            }
            else
            {
                // DELETE, UPDATE and INSERT subqueries keep only the ORDER BY clause set above.
                if (qBlockPs instanceof Delete || qBlockPs instanceof Update
                        || qBlockPs instanceof Insert)
                {
                    // do nothing
                }
            }

            // The first column seen fixes the table; all later columns of the same clause must be
            // on that identical TabRef object, compared by reference.
            TabRef tabRefPs = null;
            // 1. Check the characteristics of gb-ob-disc
            // This is for group by column
            int itemLoc = 0;
            // Candidates left from an earlier step must not leak into the GROUP BY check.
            qualifiedIxAssessments.clear();
            GroupItemIterator gbItemIter = null;
            if (gbClause != null)
            {
                gbItemIter = gbClause.getGroupItems().iterator();
            }
            // A null iterator means the block has no GROUP BY, so the loop body never runs and
            // nothing qualifies.
            while (gbItemIter != null && gbItemIter.hasNext())
            {
                // 1-based item position; findQualifiedGb seeds the candidate list only when it
                // receives 1, so if the first item is a literal, the first column arrives with 2
                // and the list stays empty.
                itemLoc++;
                GroupItem gbItem = (GroupItem) gbItemIter.next();
                if (gbItem instanceof GroupItemColumn)
                {
                    GroupItemColumn gbItemCol = (GroupItemColumn) gbItem;
                    // A column from a second table ends the check with no candidates, since one
                    // index can cover only one table.
                    if (tabRefPs == null || tabRefPs == gbItemCol.getColumn().getTabRef())
                    {
                        tabRefPs = gbItemCol.getColumn().getTabRef();
                        // Only base tables and MQTs have index assessments; any other table
                        // reference type clears the candidates.
                        if (!(FMTableType.TABLE.equals(tabRefPs.getType())
                                || FMTableType.MQT.equals(tabRefPs.getType())))
                        {
                            qualifiedIxAssessments.clear();
                            break;
                        }

                        // Look for tabRefEia tabRefMapInEIAInfo
                        String qBNoTabNo = String.valueOf(tabRefPs.getParentQBNO()) + "."
                                + tabRefPs.getTNO();
                        // Builds the explain-side lookup key from the parse-side table reference;
                        // e.g. table number 2 in block 1 gives "1.2".
                        TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);
                        // Narrows the candidates to indexes that have this column somewhere in
                        // their keys, recording its key position in each index's gbMap.
                        findQualifiedGb(gbItemCol.getColumn(), tabRefEia, qualifiedIxAssessments,
                                itemLoc);
                    }
                    else
                    {
                        // columns of different tables
                        qualifiedIxAssessments.clear();
                        break;
                    }

                }
                else if (gbItem instanceof GroupItemLiteral)
                {
                    // ignore it
                }
                else
                {
                    // Any other GROUP BY item, such as an expression, cannot be served by an index
                    // key, so no index qualifies.
                    qualifiedIxAssessments.clear();
                    break;
                }
            }
            // Each survivor has every GROUP BY column among its keys; this loop also checks that
            // those keys sit in a leading run of the index.
            for (int i = 0; i < qualifiedIxAssessments.size(); i++)
            {
                IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) qualifiedIxAssessments
                        .get(i);

                // We have to check if the GB columns include all the equal where columns
                // if the gbMap[i] = 1 because the index matched the GB column
                // When the gbMap is not 1(the GB column is not in the index), we only
                // allow the equal where columns without value after.
                // otherwise, the gb columns don't include all the equal where columns

                int[] gbMap = ixAssessment.getGbMap();
                // The equal-predicate map may be null; it is read with the same index j as gbMap,
                // so when present it must be at least as long as the key count.
                int[] equalMap = ixAssessment.getColMapWhereEqual();
                boolean isSupportGB = false;
                boolean isSupportGBEnd = false;
                // Walks key positions: positions covered by a GROUP BY column or an equal
                // predicate must form an unbroken prefix. Keys (A,B,C), GROUP BY A,C with B = ?:
                // gbMap [1,0,1], equalMap [0,1,0] gives support; without B = ? position 1 ends the
                // prefix and position 2 cancels it.
                for (int j = 0; j < gbMap.length; j++)
                {
                    if ((gbMap[j] == 1 || (equalMap != null && equalMap[j] == 1))
                            && !isSupportGBEnd)
                    {
                        isSupportGB = true;

                    }
                    else
                    {
                        // Once the prefix has ended, uncovered keys are tolerated, but a later key
                        // used by GROUP BY means the grouping columns are not leading, so support
                        // is withdrawn.
                        if (isSupportGBEnd == true)
                        {
                            if (gbMap[j] == 1)
                            {
                                isSupportGB = false;
                                break;
                            }
                        }
                        else
                        {
                            // The first uncovered key ends the prefix; if this happens at position
                            // 0, isSupportGB stays false, e.g. keys (A,B) with GROUP BY B and no
                            // equal predicate on A.
                            isSupportGBEnd = true;
                        }
                    }
                }

                // after the check there are still some indexes left, they are support
                // group-pb-distinct
                if (isSupportGB)
                {
                    // Each surviving index that passed the prefix check supports the grouping
                    // without a sort.
                    ixAssessment.addCharacter(IndexSupportedCharacteristic.GB_OB_DISTINCT);
                }
            }

            // This is for Order by columns
            itemLoc = 0;
            // ORDER BY is checked from scratch, independent of the GROUP BY result, with its own
            // table tracking.
            qualifiedIxAssessments.clear();
            tabRefPs = null;
            OrderItemIterator obItemIter = null;
            if (obClause != null)
            {
                obItemIter = obClause.getOrderItems().iterator();
            }

            while (obItemIter != null && obItemIter.hasNext())
            {
                itemLoc++;
                OrderItem obItem = (OrderItem) obItemIter.next();

                // A plain column reference in ORDER BY; its direction is passed on so the key
                // ordering can be compared.
                if ((obItem instanceof OrderItemColumn) && ((OrderItemColumn) obItem).isColumn())
                {
                    OrderItemColumn obItemCol = (OrderItemColumn) obItem;
                    if (tabRefPs == null || tabRefPs == obItemCol.getColumn().getTabRef())
                    {
                        tabRefPs = obItemCol.getColumn().getTabRef();
                        if (!(FMTableType.TABLE.equals(tabRefPs.getType()) || FMTableType.MQT
                                .equals(tabRefPs.getType())))
                        {
                            qualifiedIxAssessments.clear();
                            break;
                        }
                        // Look for tabRefEia tabRefMapInEIAInfo
                        String qBNoTabNo = String.valueOf(((TabRefImpl) tabRefPs)
                                .getParentQBNO())
                                + "." + tabRefPs.getTNO();
                        TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);
                        // Advances each candidate's key cursor past equal-predicate keys to this
                        // column, or drops the candidate on mismatch or wrong direction.
                        findQualifiedObDistinct(
                                obItemCol.getColumn(),
                                obItem.isDesc() ? OrderType.DESCENDING : OrderType.ASCENDING,
                                tabRefEia, qualifiedIxAssessments, itemLoc);
                    }
                    else
                    {
                        // columns of different tables
                        qualifiedIxAssessments.clear();
                        break;
                    }
                }
                else if ((obItem instanceof OrdNum)
                        || ((obItem instanceof OrderItemColumn)
                                && ((OrderItemColumn) obItem).isListItems())) // ORDER BY 1 or ORDER BY (col1)
                {
                    ListItems listItems;
                    if (obItem instanceof OrdNum)
                    {
                        listItems = ((OrdNum) obItem).getListItems();
                    }
                    else
                    {
                        listItems = ((OrderItemColumn) obItem).getListItems();
                    }

                    if (listItems.size() == 1)
                    {
                        ListItem listItem = (ListItem) listItems.iterator().next();
                        if (!(listItem instanceof ListItemColumn))
                        {
                            // A resolved entry that is not a column adds no constraint; the
                            // candidates stay as they are and only itemLoc has moved on.
                            continue;
                        }
                        ListItemColumn listItemCol = (ListItemColumn) listItem;

                        // The same single-table rule applies to columns reached through the select
                        // list.
                        if (tabRefPs == null
                                || tabRefPs == listItemCol.getColumn().getTabRef())
                        {
                            tabRefPs = ((ListItemColumn) listItem).getColumn().getTabRef();
                            if (!(FMTableType.TABLE.equals(tabRefPs.getType()) || FMTableType.MQT
                                    .equals(tabRefPs.getType())))
                            {
                                qualifiedIxAssessments.clear();
                                break;
                            }
                            String qBNoTabNo = String.valueOf(((TabRefImpl) tabRefPs)
                                    .getParentQBNO())
                                    + "." + tabRefPs.getTNO();

                            TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);
                            findQualifiedObDistinct(
                                    ((ListItemColumn) listItem).getColumn(),
                                    obItem.isDesc() ? OrderType.DESCENDING : OrderType.ASCENDING,
                                    tabRefEia, qualifiedIxAssessments, itemLoc);
                        }
                        else
                        {
                            // columns of different tables
                            qualifiedIxAssessments.clear();
                            break;
                        }
                    }
                    else if (listItems.size() > 1)
                    {
                        if (EIALogTracer.isTraceEnabled())
                        {
                            EIALogTracer.traceOnly(className, methodName,
                                    "ERROR: impossible, listItems.size() > 1");
                        }
                        qualifiedIxAssessments.clear();
                        break;
                    }
                    else
                    {
                        // With no list items the candidates are kept; a trace is written only when
                        // the item is not a literal.
                        if (!(obItem instanceof OrderItemLiteral))
                        {
                            if (EIALogTracer.isTraceEnabled())
                            {
                                EIALogTracer
                                        .traceOnly(className, methodName,
                                                "ERROR: OrdNum.getListItems().size() < 0");
                            }
                        }
                    }
                }
                else
                // ORDER BY expression: no index can support it
                {
                    // Any remaining item kind cannot be served by index order.
                    qualifiedIxAssessments.clear();
                    break;
                }

            }
            // Unlike GROUP BY, there is no extra pass here: findQualifiedObDistinct already
            // enforced key order, so every survivor is marked.
            for (int i = 0; i < qualifiedIxAssessments.size(); i++)
            {
                IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) qualifiedIxAssessments
                        .get(i);
                ixAssessment.addCharacter(IndexSupportedCharacteristic.GB_OB_DISTINCT);
            }

            // This is for SELECT DISTINCT columns
            itemLoc = 0;
            // DISTINCT reuses the ORDER BY helper, again starting with an empty list and no table.
            qualifiedIxAssessments.clear();
            tabRefPs = null;

            // Only SELECT DISTINCT is checked; a select list without DISTINCT leaves the
            // candidates empty.
            if (selClause != null && selClause.isDistinct() == true)
            {
                for (ListItemIterator listItemIter = selClause.getListItems().iterator(); listItemIter
                        .hasNext();)
                {
                    // Literals still advance itemLoc, so the seeding rule of the helper applies as
                    // with GROUP BY.
                    itemLoc++;
                    ListItem listItem = (ListItem) listItemIter.next();

                    if (listItem instanceof ListItemColumn)
                    {
                        ListItemColumn listItemCol = (ListItemColumn) listItem;
                        if (tabRefPs == null
                                || tabRefPs == listItemCol.getColumn().getTabRef())
                        {
                            tabRefPs = listItemCol.getColumn().getTabRef();
                            if (!(FMTableType.TABLE.equals(tabRefPs.getType()) || FMTableType.MQT
                                    .equals(tabRefPs.getType())))
                            {
                                qualifiedIxAssessments.clear();
                                break;
                            }

                            // Look for tabRefEia tabRefMapInEIAInfo
                            String qBNoTabNo = String.valueOf(tabRefPs.getParentQBNO()) + "."
                                    + tabRefPs.getTNO();

                            TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);
                            // A null order type makes the helper skip the direction test, since
                            // DISTINCT only needs the keys in sequence, not in a given direction.
                            findQualifiedObDistinct(((ListItemColumn) listItem).getColumn(), null,
                                    tabRefEia, qualifiedIxAssessments, itemLoc);

                        }
                        else
                        {
                            // columns of different tables
                            qualifiedIxAssessments.clear();
                            break;
                        }

                    }
                    else if (listItem instanceof ListItemLiteral)
                    {
                        // ignore it
                    }
                    else
                    {
                        // Non-column, non-literal select items, such as expressions or functions,
                        // make DISTINCT unsupported by any index.
                        qualifiedIxAssessments.clear();
                        break;
                    }
                }

                for (int i = 0; i < qualifiedIxAssessments.size(); i++)
                {
                    IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) qualifiedIxAssessments
                            .get(i);
                    ixAssessment.addCharacter(IndexSupportedCharacteristic.GB_OB_DISTINCT);
                }
            }

            // CASE 3:
            // ONE_FETCH: SELECT MAX/MIN(C1) FROM T1 WHERE ...
            // an index supports one fetch if its key right after the equal matching keys is C1

            boolean isOneFetch = true;

            // Any GROUP BY rules out one-fetch, since the aggregate is then computed per group.
            if (gbClause != null)
            {
                isOneFetch = false;
            }
            // fromClause is null for every block that is not a SubqueryBasic, so those blocks
            // never get ONE_FETCH.
            if (fromClause == null)
            {
                if (EIALogTracer.isTraceEnabled())
                {
                    EIALogTracer.traceOnly(className, methodName,
                            "ERROR: impossible, fromClause == null");
                }
                isOneFetch = false;
            }
            else
            {
                // One-fetch needs exactly one FROM item that is a table reference and an FMTable
                // without a view definition; that item becomes tabRefPs for the lookup below.
                if (isOneFetch && fromClause.getFromItems().size() == 1)
                {
                    FromItem fromItem = fromClause.getFromItems().iterator().next();
                    if (fromItem instanceof TabRef && fromItem instanceof FMTable)
                    {
                        if (((FMTable) fromItem).getViewDef() == null)
                        {
                            tabRefPs = ((TabRef) fromItem);
                        }
                        else
                        {
                            isOneFetch = false;
                        }
                    }
                    else
                    {
                        isOneFetch = false;
                    }
                }
                else
                {
                    isOneFetch = false;
                }
            }

            // A null select clause also rules out one-fetch.
            if (selClause == null)
            {
                isOneFetch = false;
            }
            else
            {
                // The select list must hold a single MAX or MIN call, matched without regard to
                // case.
                if (isOneFetch && selClause.getListItems().size() == 1)
                {
                    ListItem listItem = selClause.getListItems().iterator().next();

                    if (listItem instanceof ListItemFunction)
                    {
                        Function function = ((ListItemFunction) listItem).getFunction();
                        if ("MAX".equalsIgnoreCase(function.getName())
                                || "MIN".equalsIgnoreCase(function.getName()))
                        {
                            // Only the first function parameter is inspected; it must be a plain
                            // column, which becomes columnPs.
                            FunctionParameter funcPara = function.getFunctionParameters().iterator()
                                    .next();
                            if (funcPara instanceof FunctionColumn)
                            {
                                columnPs = ((FunctionColumn) funcPara).getColumn();
                            }
                            else
                            {
                                isOneFetch = false;
                            }
                        }
                        else
                        {
                            isOneFetch = false;
                        }
                    }
                    else
                    {
                        isOneFetch = false;
                    }
                }
                else
                {
                    isOneFetch = false;
                }
            }

            if (isOneFetch) // qualified to be an one-fetch
            {
                // A column on a different table than the FROM item is only traced; the check
                // continues with the FROM table's indexes.
                if (columnPs.getTabRef() != tabRefPs)
                {
                    if (EIALogTracer.isTraceEnabled())
                    {
                        EIALogTracer
                                .traceOnly(
                                        className,
                                        methodName,
                                        "ERROR: One table in FROM clause, other one table in SELECT clause. Somthing must be wrong!");
                    }
                }
                // Look for tabRefEia tabRefMapInEIAInfo
                String qBNoTabNo = String.valueOf(tabRefPs.getParentQBNO()) + "."
                        + tabRefPs.getTNO();
                // Lookup key "parentQBNO.TNO" of the single FROM table.
                TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);

                // Iterate each index on the table
                for (IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments()
                        .iterator(); ixAssessmentIter.hasNext();)
                {
                    IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter
                            .next();
                    // The key right after the equal-matched prefix sits at 0-based position loc,
                    // so the loop takes loc+1 keys. Example: with an equal match count of 2, the
                    // third key must be the MAX/MIN column. If loc is at least the key count,
                    // there is no such key and the index is not one-fetch.
                    int loc = ((LocalFilteringInfoImpl) ixAssessment.getLocalFilteringInfo())
                            .getEqualMatchCount();

                    Index indexEp = ixAssessment.getIndexEP();
                    KeyIterator keyIterEp = indexEp.getKeys().iterator();
                    Key keyEp = null;
                    for (int i = 0; i <= loc; i++)
                    {
                        keyEp = keyIterEp.hasNext() ? (Key) keyIterEp.next() : null;
                    }

                    // Only the column name is compared; when loc is at least the key count, keyEp
                    // ends up null and the index is not marked.
                    if (keyEp != null && keyEp.getColumn().getName().equals(columnPs.getName()))
                    {
                        ixAssessment.addCharacter(IndexSupportedCharacteristic.ONE_FETCH);
                    }
                }
            }

            // Index only:
            // check the columns referenced in the query block; if any of them is not an index
            // key column, the index is not index only

            if (QBlockType.UPDATE.equals(qBlockEp.getType())
                    || QBlockType.INSERT.equals(qBlockEp.getType())
                    || QBlockType.DELETE.equals(qBlockEp.getType()))
            {
                // index only is not checked for UPDATE/INSERT/DELETE blocks
                continue;
            }

            // Column lists are rebuilt for each block, so columns of earlier blocks do not count
            // against this block's indexes.
            qBNoTabNoColNamesMap.clear();

            // The parsed block's distinct referenced columns are grouped by table key; columns of
            // non-table, non-MQT references are skipped because those have no assessments.
            FMColumnIterator fmColIter = qBlockPs.getDistinctColumns().iterator();
            while (fmColIter.hasNext())
            {
                FMColumn fmCol = (FMColumn) fmColIter.next();

                TabRef tabRef = fmCol.getTabRef();

                if (!(FMTableType.TABLE.equals(tabRef.getType()) || FMTableType.MQT.equals(tabRef
                        .getType())))
                {
                    continue;
                }
                String qBNoTabNo = String.valueOf(tabRef.getParentQBNO()) + "." + tabRef.getTNO();
                // Reuses or creates the list for this table key, so columns of the same table
                // accumulate in one list.
                columnNames = (ArrayList<String>) qBNoTabNoColNamesMap.get(qBNoTabNo);
                if (columnNames == null)
                {
                    columnNames = new ArrayList<String>(10);
                    qBNoTabNoColNamesMap.put(qBNoTabNo, columnNames);
                }
                columnNames.add(fmCol.getName());
            }

            Iterator<String> iter = null;
            // With an explicit select list, an index stays index-only only if every referenced
            // column of its table is one of its key columns; e.g. columns [A,C] against keys (A,B)
            // fails at C and INDEX_ONLY is removed.
            if (selClause != null && selClause.isAsterisk() == false)
            {
                iter = qBNoTabNoColNamesMap.keySet().iterator();
                while (iter.hasNext())
                {
                    String qBNoTabNo = (String) iter.next();
                    columnNames = (ArrayList<String>) qBNoTabNoColNamesMap.get(qBNoTabNo);

                    // Look for tabRefEia tabRefMapInEIAInfo
                    if (EIALogTracer.isTraceEnabled())
                    {
                        EIALogTracer.traceOnly(className, methodName,
                                "Look for tabRefEia tabRefMapInEIAInfo, qBNoTabNo: " + qBNoTabNo);
                    }

                    TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);

                    // Iterate each index on the table
                    for (IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments()
                            .iterator(); ixAssessmentIter.hasNext();)
                    {
                        IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter
                                .next();

                        // induce index only
                        if (!ixAssessment.isIndexOnlyInitialized())
                        {
                            // INDEX_ONLY state is prepared once per assessment before the column
                            // test may remove the mark.
                            ixAssessment.initializeIndexOnly();
                        }

                        // Iterate each key of the index
                        Index indexEp = ixAssessment.getIndexEP();
                        // Starts true so a table with no referenced columns keeps the mark; the
                        // outer loop stops at the first column not found in the keys.
                        boolean columnInKey = true;

                        // Iterate each column
                        for (int i = 0; columnInKey && i < columnNames.size(); i++)
                        {
                            columnInKey = false;
                            for (KeyIterator keyIterEp = indexEp.getKeys().iterator(); keyIterEp
                                    .hasNext();)
                            {
                                Key keyEp = keyIterEp.next();

                                if (keyEp.getColumn().getName().equals(columnNames.get(i)))
                                {
                                    columnInKey = true;

                                    break;
                                }
                            }
                        }
                        if (!columnInKey)
                        {
                            // Removal only; this check never adds INDEX_ONLY.
                            ixAssessment.removeCharacter(IndexSupportedCharacteristic.INDEX_ONLY);
                        }
                    }
                } // while (iter.hasNext())

            }
            else if (selClause != null && selClause.isAsterisk() == true)
            {
                // With SELECT *, all table columns are needed, so the key count is compared with
                // the table's column count.
                iter = qBNoTabNoColNamesMap.keySet().iterator();
                while (iter.hasNext())
                {
                    String qBNoTabNo = (String) iter.next();

                    // Look for tabRefEia tabRefMapInEIAInfo
                    TableRefImpl tabRefEia = tabRefMapInEIAInfo.get(qBNoTabNo);

                    // Table keys with no explain-side table reference are skipped.
                    if (tabRefEia != null)
                    {
                        // Iterate each index on the table
                        for (IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments()
                                .iterator(); ixAssessmentIter.hasNext();)
                        {
                            IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter
                                    .next();

                            Index indexEp = ixAssessment.getIndexEP();

                            // if the number of key columns is not the same as the table's
                            // column count, then it is not index only.
                            if (indexEp.getKeys().size() != tabRefEia.getTabRefEp().getTable()
                                    .getColumns().size())
                            {
                                // An index with fewer keys than the table has columns cannot
                                // return every column from the index alone.
                                ixAssessment.removeCharacter(IndexSupportedCharacteristic.INDEX_ONLY);
                            }
                        }
                    }
                }
            }

        } // for each query block

        // Exit trace is written only after every query block has been processed.
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.exitTraceOnly(className, methodName, "End to processing the SQL object.");
        }

        // No path returns false.
        return true;
    }

    /**
     * To find qualified indexes for ORDER BY or SELECT DISTINCT in the query.
     * 
     * @param columPs
     * @param orderType
     * @param tabRefEia
     * @param qualifiedIxAssessments
     * @param itemLoc
     */
    private static void findQualifiedObDistinct(FMColumn columPs, OrderType orderType,
            TableRefImpl tabRefEia, ArrayList<IndexAssessmentImpl> qualifiedIxAssessments,
            int itemLoc)
    {
        // Called once per clause item; the candidate list and each assessment's current location
        // together carry the matching state from one item to the next.
        String methodName = "findQualifiedObDistinct";
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.entryTraceOnly(className, methodName, "Start to find the qualified indexes.");
        }

        // initial, select the indexes
        for (IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments()
                .iterator(); ixAssessmentIter.hasNext();)
        {
            IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
            // The first item seeds the list with every index on the table and resets each key
            // cursor to 0; later items only revisit indexes still in the list.
            if (itemLoc == 1)
            {
                ixAssessment.setCurrentGbObDiscLoc(0);
                qualifiedIxAssessments.add(ixAssessment);
            }
            else
            {
                if (!qualifiedIxAssessments.contains(ixAssessment))
                {
                    continue;
                }
            }
            // The equal-predicate map lets keys fixed by WHERE equality be skipped when they sit
            // between ordering columns.
            int[] colMapWhere = ixAssessment.getColMapWhereEqual();

            Index indexEp = ixAssessment.getIndexEP();
            KeyIterator keyIterEp = indexEp.getKeys().iterator();

            // The map depends on where column, if where column without index, the columns
            // following it have not chance to use index so we don't allow it
            // When coming to end of index, if there are columns following it and not matched, we
            // will
            // treat them as incompatible with index
            while (keyIterEp.hasNext())
            {
                Key keyEp = keyIterEp.next();
                // The cursor counts keys already consumed, so the next key to use has sequence
                // cursor + 1; e.g. cursor 0 selects the key with sequence 1. Progress relies on
                // keys arriving in sequence order.
                if (keyEp.getSequence() == ixAssessment.getCurrentGbObDiscLoc() + 1)
                {
                    // Keys (A,B) with A = ? and ORDER BY B: key A does not match, but
                    // colMapWhere[0] is 1, so the cursor becomes 1 and the loop goes on to key B,
                    // sequence 2, which matches.
                    if (!keyEp.getColumn().getName().equals(columPs.getName()))
                    {
                        if (colMapWhere != null
                                && colMapWhere[ixAssessment.getCurrentGbObDiscLoc()] == 1)
                        {
                            ixAssessment.setCurrentGbObDiscLoc(ixAssessment
                                    .getCurrentGbObDiscLoc() + 1);
                            continue;
                        }
                        // The expected key is neither this column nor equality-bound, so the index
                        // cannot supply this order.
                        qualifiedIxAssessments.remove(ixAssessment);
                    }
                    else
                    {
                        // On a direction mismatch the index is removed from the candidates.
                        if (orderType != null && !keyEp.getOrdering().equals(orderType))
                        {
                            qualifiedIxAssessments.remove(ixAssessment);
                            break;
                        }
                        // Consuming the matched key moves the cursor, so the next item must match
                        // the following key.
                        ixAssessment.setCurrentGbObDiscLoc(ixAssessment.getCurrentGbObDiscLoc() + 1);
                        break;
                    }
                }
                else
                {
                    // Reaching the last key without finding the expected sequence means the column
                    // lies beyond the keys, e.g. a cursor equal to the key count; the index is
                    // dropped.
                    if (!keyIterEp.hasNext())
                    {
                        qualifiedIxAssessments.remove(ixAssessment);
                    }
                }
            }
        }
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.exitTraceOnly(className, methodName, "End to find the qualified indexes.");
        }
    }

    /**
     * To find qualified indexes for GROUP BY clause in the query.
     * 
     * @param columPs
     * @param tabRefEia
     * @param qualifiedIxAssessments
     * @param itemLoc
     */
    private static void findQualifiedGb(FMColumn columPs, TableRefImpl tabRefEia,
            ArrayList<IndexAssessmentImpl> qualifiedIxAssessments, int itemLoc)
    {
        // Unlike the ORDER BY helper, this only records where each GROUP BY column sits in the
        // keys; process checks afterwards whether those positions form a usable prefix.
        String methodName = "findQualifiedGb";
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.entryTraceOnly(className, methodName, "Start to find the qualified indexes.");
        }

        // initial, select the indexes
        for (IndexAssessmentIterator ixAssessmentIter = tabRefEia.getAssessments()
                .iterator(); ixAssessmentIter.hasNext();)
        {
            IndexAssessmentImpl ixAssessment = (IndexAssessmentImpl) ixAssessmentIter.next();
            // The first item seeds the list with every index on the table and gives each a fresh
            // gbMap of zeros, one slot per key.
            if (itemLoc == 1)
            {
                qualifiedIxAssessments.add(ixAssessment);

                // set gbMap
                ixAssessment.setGbMap(new int[ixAssessment.getIndexEP().getKeys().size()]);
            }
            else
            {
                // Indexes dropped by an earlier GROUP BY item are not reconsidered.
                if (!qualifiedIxAssessments.contains(ixAssessment))
                {
                    continue;
                }
            }
            int[] gbMap = ixAssessment.getGbMap();
            // Starts at -1 so the first increment gives the 0-based position of the first key.
            int loc = -1;
            Index indexEp = ixAssessment.getIndexEP();
            KeyIterator keyIterEp = indexEp.getKeys().iterator();

            boolean isQualified = false;
            while (keyIterEp.hasNext())
            {
                loc++;
                Key keyEp = keyIterEp.next();

                // The column may sit at any key position; the first key with the same name is
                // marked in gbMap.
                if (keyEp.getColumn().getName().equals(columPs.getName()))
                {
                    gbMap[loc] = 1;
                    isQualified = true;
                    break;
                }
            }
            if (!isQualified)
            {
                // A GROUP BY column that is not among the keys disqualifies the index for the rest
                // of the clause.
                qualifiedIxAssessments.remove(ixAssessment);
            }
        }
        if (EIALogTracer.isTraceEnabled())
        {
            EIALogTracer.exitTraceOnly(className, methodName, "End to find the qualified indexes.");
        }
    }
}
