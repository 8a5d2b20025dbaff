package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

public class QBlockPredMapperImpl implements QBlockPredMapper
{

    /** The procedure predicate mapping. */
    private PredicateMappingImpl procPredMapping;

    /** The map from query block no (Integer) to a two element array; the object at index 1 is the
        query block with this no in plan table. */
    private HashMap qblockNoMap;

    /** The global union branch subquery. */
    private Subquery qmUnionBranchSubquery = null;

    /** Flag of different table reference number, set while checking distribution to union branches. */
    private boolean isDistributedTable = false;

    /** The Constant CLASS_NAME. */
    private final static String CLASS_NAME = QBlockPredMapperImpl.class.getName();

    /**
     * Checks whether a parent subquery from before QST is fully distributed into one union branch
     * query block after QST: its base tables, its predicates and every child subquery in
     * notMatchingSubqList must all be found there. Returns false if any one is missing.
     */
    private boolean findDistributedTabsPredsSubqs(final SQL sql, final Subquery qmParentSubq, final QueryBlock expBranchQB, final LinkedList notMatchingSubqList, final QueryBlockMappingImpl tmpQBMapping, final int viewDegree,
            final boolean isUsingMQT, final Set moreTabRefInParseInfo, final Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
    {
        final String METHOD_NAME = "findDistributedTablesAndPredicates(Subquery,QueryBlock,LinkedList,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceEntry(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME,
                    "Starts to check whether all predicates and child subqueries in parent subquery no." + qmParentSubq.getQBNO() + " before QST are all distributed to" + " the branches of union query block no." + expBranchQB.getNo()
                            + " after QST");
        }

        boolean found = false;
        final Subquery matchingSubq = tmpQBMapping.getSubqueryInQueryModel(expBranchQB);

        final Subquery belongToSubq = tmpQBMapping.getSubqueryBelongTo(expBranchQB);
        // The different-table-reference flag stays true while the branch is compared, and it is
        // cleared near the end of the method whether or not the branch matches.
        this.isDistributedTable = true;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set flag of different table reference number to true");
        }

        if (matchingSubq != null)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "matching subquery no." + matchingSubq.getQBNO() + " before QST is found for union branch query block no." + expBranchQB.getNo()
                        + " after QST, backup predicate mapping ...");
            }

            // bakPredMapping is used to backup predicate mapping
            // before find predicates in parent subquery
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
            // comparePredicates() changes procPredMapping, so a copy is kept here. A failed first
            // attempt can then be retried from the same starting mapping.
            bakPredMapping.addMapping(this.procPredMapping);

            // The branch subquery is published in a field rather than passed along, so the
            // comparison helpers can see which union branch is being matched.
            this.qmUnionBranchSubquery = matchingSubq;

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery no." + matchingSubq.getQBNO());
            }

            // The && means comparePredicates() is not called when findBaseTablesInExplainInfo()
            // fails, so the mapping may or may not have been changed when the else branch runs.
            if (findBaseTablesInExplainInfo(qmParentSubq, expBranchQB) && comparePredicates(sql, qmParentSubq, expBranchQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
            {
                // find all predicates in the parent subquery
                // before QST in union branch query block after QST
                // all parent predicates are found
                found = true;

                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all base tables and predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch"
                            + " query block no." + expBranchQB.getNo() + " after QST");
                }
            }
            else
            {
                // there are predicates in parent subquery
                // could not be found in union branch query block

                // before checking each child subquery in parent
                // subquery, check if there are outer join child
                // query blocks under union branch query block
                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "some base tables and " + "predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are not found in union branch "
                            + "query block no." + expBranchQB.getNo() + " after QST, checking for outer join child query blocks ...");

                }

                // When the branch block alone cannot hold all the parent predicates, the
                // predicates may sit in child query blocks created for outer joins under the
                // branch. They are collected here so the comparison can be retried across all of
                // them together.
                Subquery outerJoinSubq = null;
                QueryBlockIterator outerJoinChildItr = expBranchQB.getChildren().iterator();
                LinkedList outerJoinChildList = new LinkedList();
                while (outerJoinChildItr.hasNext())
                {
                    QueryBlock outerJoinChildQB = outerJoinChildItr.next();
                    outerJoinSubq = tmpQBMapping.getSubqueryBelongTo(outerJoinChildQB);
                    if (outerJoinSubq != null)
                    {
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "a outer join child query block no." + outerJoinChildQB.getNo() + " after QST is found to be belong to subquery no."
                                    + outerJoinSubq.getQBNO() + " before QST");
                        }

                        QueryBlock qbMergedTo = tmpQBMapping.getQueryBlockMergedTo(outerJoinSubq);
                        // A child counts as an outer join block of this branch when it belongs to
                        // the matching subquery itself, or when its subquery was merged into this
                        // branch block. matchingSubq is known to be non-null here.
                        if (outerJoinSubq.getQBNO() == matchingSubq.getQBNO() || qbMergedTo != null && qbMergedTo.getNo() == expBranchQB.getNo())
                        {
                            outerJoinChildList.add(outerJoinChildQB);
                            // If several children qualify, the global branch subquery ends up as
                            // the one from the last qualifying child.
                            this.qmUnionBranchSubquery = outerJoinSubq;

                            if (AnnotateConst.isTraceEnabled())
                            {
                                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global unoin branch subquery no." + outerJoinSubq.getQBNO());
                            }
                        }
                    }
                }

                // The array is sized from the list, so toArray fills it in place. It is empty when
                // no outer join children were found, and then the retry is skipped and found stays
                // false.
                QueryBlock[] outerJoinChildQBs = new QueryBlock[outerJoinChildList.size()];
                outerJoinChildQBs = (QueryBlock[]) outerJoinChildList.toArray(outerJoinChildQBs);

                if (outerJoinChildQBs.length > 0)
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "backup predicate mapping before find predicates in " + "parent subquery no." + qmParentSubq.getQBNO() + " before QST in "
                                + "union branch query block no." + expBranchQB.getNo() + " and " + outerJoinChildQBs.length + " child query blocks created for outer join after QST");

                    }

                    // the procedure predicate mapping will
                    // be changed in comparePredicates(),
                    // restore original mapping before invoking this method
                    this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
                    // The mapping is restored from the backup so the retry does not build on the
                    // partial matches left by the failed first comparison.
                    this.procPredMapping.addMapping(bakPredMapping);
                    // The cast requires a non-combined parent subquery. matchUnionDistribution
                    // only reaches this code for such parents, because it returns early for
                    // SubqueryCombined.
                    if (comparePredicates(sql, (SubqueryBasic) qmParentSubq, expBranchQB, outerJoinChildQBs, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        found = true;

                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch query block no."
                                    + expBranchQB.getNo() + " and " + outerJoinChildQBs.length + " child query blocks created for outer join after QST");
                        }
                    }
                }
            }
        }
        else if (belongToSubq != null && belongToSubq instanceof SubqueryCombined)
        {
            SubqueryIterator unionChildSubqItr = belongToSubq.getChildSubqueries().iterator();

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union branch query block no." + expBranchQB.getNo() + " is a new query block created for union subquery no." + belongToSubq.getQBNO()
                        + " before QST");
            }
            // bakPredMapping is used to backup predicate mapping
            // before find predicates in parent subquery
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
            bakPredMapping.addMapping(this.procPredMapping);

            // found starts true, so a union subquery with no children, or with no child present in
            // the explain table, counts as distributed.
            found = true;
            // The loop stops at the first child whose predicates are not found, and then leaves
            // found false.
            while (unionChildSubqItr.hasNext() && found)
            {
                Subquery unionChildSubq = unionChildSubqItr.next();
                // Children with no query block in the explain table are skipped. They neither pass
                // nor fail the check.
                if (tmpQBMapping.getQueryBlockInExplainTable(unionChildSubq) != null)
                {
                    this.qmUnionBranchSubquery = unionChildSubq;
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery no." + unionChildSubq.getQBNO() + ", restoring predicate mapping ...");
                    }

                    // the procedure predicate mapping will
                    // be changed in comparePredicates(),
                    // restore original mapping before invoking
                    // this method
                    this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
                    // Each union child starts from the same saved mapping. Without this, matches
                    // from one child would carry over into the comparison for the next.
                    this.procPredMapping.addMapping(bakPredMapping);

                    // find all base tables and all predicates
                    // in the parent subquery
                    if (findBaseTablesInExplainInfo(qmParentSubq, expBranchQB) && comparePredicates(sql, qmParentSubq, expBranchQB, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        // find all predicates in the parent subquery
                        // before QST in union branch query block
                        // after QST all parent predicates are found
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "all base tables and predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are found in union branch"
                                    + " query block no." + expBranchQB.getNo() + " after QST");
                        }
                    }
                    else
                    {
                        found = false;

                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "some predicates in parent subquery no." + qmParentSubq.getQBNO() + " before QST are not found in union branch"
                                    + " query block no." + expBranchQB.getNo() + " after QST");
                        }
                    }
                }
            } // end of union child subquery list iterator
        }

        // The global branch subquery is cleared before child subqueries are searched, so
        // findSubquery() runs without a branch context.
        this.qmUnionBranchSubquery = null;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set global union branch subquery to null");
        }

        if (found)
        {
            // find the not yet matching subqueries of branch
            // query block
            ListIterator listItr = notMatchingSubqList.listIterator();

            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "going to find all the not matching child under parent subquery no." + qmParentSubq.getQBNO() + " before QST under branch query block no."
                        + expBranchQB.getNo() + " after QST ...");
            }

            // Every not-yet-matched child subquery must be found under the branch. An empty list
            // leaves found unchanged, and the first child that is not found ends the loop.
            while (listItr.hasNext() && found)
            {
                Subquery childSubq = (Subquery) listItr.next();
                if (findSubquery(sql, childSubq, expBranchQB, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is found under union branch query block no." + expBranchQB.getNo()
                                + " after QST");
                    }
                }
                else
                {
                    found = false;

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "child subquery no." + childSubq.getQBNO() + " before QST is not found under union branch query block no."
                                + expBranchQB.getNo() + " after QST");
                    }
                }

            } // end of unmatching child subquery list iterator
        }
        this.isDistributedTable = false;
        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "set flag of different table reference number to false");
        }
        if (found == false)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false to indicate some predicates or child subqueries in parent subquery no." + qmParentSubq.getQBNO()
                        + " before QST are not found in union branch query block no." + expBranchQB.getNo() + " after QST");
            }
            return false;
        }
        else
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns true to indicate all predicates and child " + "subqueries in parent subquery no." + qmParentSubq.getQBNO()
                        + " before QST are found in branch query block no." + expBranchQB.getNo() + " after QST");
            }
            return true;
        }
    }

    /**
     * <p>
     * This method determines if a query block in plan table is a union query block. If yes, further check
     * if all the branch query blocks under the union query block are matching subqueries under this subquery, if yes, put in the
     * temporary query block mapping to implement union distribution logically.
     * </p>
     *
     * @param qmParentSubq
     *            the parent subquery in query model
     * @param tmpQBMapping
     *            the temporary query block mapping
     * @return true if union distribution is detected
     * @throws QAParseTreeInfoMissingException
     */
    private boolean matchUnionDistribution(final Subquery qmParentSubq, final QueryBlockMappingImpl tmpQBMapping, final SQL sql, final int viewDegree, final boolean isUsingMQT, final Set moreTabRefInParseInfo,
            final Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
    {
        // The trace name lists only two parameter types, although the method takes more.
        final String METHOD_NAME = "matchUnionDistribution(Subquery,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceEntry(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Starts to check if subquery no." + qmParentSubq.getQBNO() + " before QST is distributed to union" + " after QST");

        }

        // only SINGLE subquery can be distributed to
        // UNOIN/UNOIN ALL
        if (qmParentSubq instanceof SubqueryCombined)
        {
            if (AnnotateConst.isTraceEnabled())
            {
                QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false for UNOIN/UNOIN ALL subquery no." + qmParentSubq.getQBNO() + " before QST which do not satisfy the conditions to be distributed");
            }

            return false;
        }

        SubqueryIterator subqItr = qmParentSubq.getChildSubqueries().iterator();
        QueryBlock expUnionQB = null;

        // get the value of OUT-JOIN flag from the parse tree,
        // it will be used to compare predicates after QST

        final boolean isOuterJoin = findOuterJoinInChildSubqueries(qmParentSubq);

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "outer join in parent subquery no." + qmParentSubq.getQBNO() + " before QST: " + isOuterJoin);
        }

        while (subqItr.hasNext())
        {
            Subquery qmChildSubq = subqItr.next();
            // This assumes qblockNoMap holds an entry for every child subquery number. A missing
            // entry makes qbPair null, and reading qbPair[1] then throws NullPointerException.
            Object[] qbPair = (Object[]) this.qblockNoMap.get(new Integer(qmChildSubq.getQBNO()));

            // if subquery is a UNOIN/UNOIN ALL subquery and
            // plan table has a query block created for it
            if (qmChildSubq instanceof SubqueryCombined && qbPair[1] != null)
            {
                expUnionQB = (QueryBlock) qbPair[1];

                if (AnnotateConst.isTraceEnabled())
                {
                    QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union subquery no." + qmChildSubq.getQBNO() + " before QST and query block with same no." + expUnionQB.getNo()
                            + " after QST is found");
                }

                // if type of the union subquery before QST is
                // same with the union query block after QST
                if (qmChildSubq.getQBlockType() == expUnionQB.getType())
                {
                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "union subquery no." + qmChildSubq.getQBNO() + " before QST has same type with union query block no." + expUnionQB.getNo()
                                + " after QST: " + expUnionQB.getType().toString());
                    }

                    // find predicates for each branch query block
                    // under the union query block
                    if (findUnionBranchSubqueries(sql, qmParentSubq, expUnionQB, isOuterJoin, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
                    {
                        // check if all branch query blocks are matching
                        // subqueries under this subquery
                        QueryBlockIterator branchQBItr = expUnionQB.getChildren().iterator();
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "going to check whether " + "each branch query block under union query block no." + expUnionQB.getNo() + " after QST are all matching ...");
                        }
                        // Every branch under the union query block must be covered. It counts if
                        // it maps directly to a subquery, or if it belongs to one as a newly
                        // created block.
                        while (branchQBItr.hasNext())
                        {
                            QueryBlock branchQB = branchQBItr.next();
                            // One unmatched branch rejects the whole union at once. The remaining
                            // union children of the parent are not tried in this case.
                            if (tmpQBMapping.getSubqueryInQueryModel(branchQB) == null && tmpQBMapping.getSubqueryBelongTo(branchQB) == null)
                            {
                                if (AnnotateConst.isTraceEnabled())
                                {
                                    QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false because branch query block no." + branchQB.getNo() + " after QST is not matching");
                                }
                                return false;
                            }
                        } // end of branch query block list iterator
                    }
                    else
                    {
                        if (AnnotateConst.isTraceEnabled())
                        {
                            QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "no child subquery under subquery no." + qmParentSubq.getQBNO() + " before QST is matching with branch " + "query block under union qurey block no."
                                    + expUnionQB.getNo() + " after QST");
                        }
                        // No branch matched this union child, so the next child subquery is tried
                        // instead of giving up.
                        continue;
                    }

                    // put the union subquery and its matching union
                    // query block in the temporary query block mapping
                    tmpQBMapping.addMapping(expUnionQB, qmChildSubq);

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceInfo(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "add temporary mapping between union subquery" + " no." + qmChildSubq.getQBNO() + " before QST and union query block no."
                                + expUnionQB.getNo() + " after QST after all branches matching");
                    }

                    if (AnnotateConst.isTraceEnabled())
                    {
                        QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns true to indicate union distribution is detected for subquery no." + qmParentSubq.getQBNO() + " before QST");
                    }

                    // The first union child that distributes successfully decides the result, and
                    // later children are not examined.
                    return true;
                } // end of if qmChildSubq type equals to expUnionQB type
            } // end of if qmChildSubq is a UNOIN/UNOIN ALL subquery

        } // end of child subquery list iterator

        if (AnnotateConst.isTraceEnabled())
        {
            QATraceLogger.traceExit(QBlockPredMapperImpl.CLASS_NAME, METHOD_NAME, "Returns false to indicate union distribution is not detected " + "for parent subquery no." + qmParentSubq.getQBNO() + " before QST");
        }

        // This is also reached when the parent has no children, or when none of them is a union
        // with a plan table block of the same type.
        return false;

    } // end of method matchUnionDistribution


}
