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
import java.util.Set;

/**
 * Maps query blocks of a statement before QST (the parse-tree subqueries) to query blocks after
 * QST (the explain QueryBlocks). Union branches get special handling because one subquery before
 * QST may come out as several branch query blocks under a single union query block.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {

    private HashMap qblockNoMap; // the qblock no map

    private Subquery qmUnionBranchSubquery = null;

    private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

    /**
     * Returns true when at least one union child subquery under parentSubq is matched to a branch
     * query block under unionQBlock, with all the parent's deferred predicates and subqueries
     * found there too. Successful branch mappings are merged into tmpQBMapping, so that mapping is
     * changed even when the method returns false after a partial pass.
     */
    private boolean findUnionBranchSubqueries(SQL sql, Subquery parentSubq, QueryBlock unionQBlock,
            boolean outerJoinInParentSubq, QueryBlockMappingImpl tmpQBMapping, int viewDegree,
            boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
            throws QAParseTreeInfoMissingException {
        final String METHOD_NAME =
                "findUnionBranchSubqueries(Subquery,QueryBlock,boolean,QueryBlockMappingImpl)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(
                    CLASS_NAME,
                    METHOD_NAME,
                    "Starts to find union branch subqueries under parent subquery no."
                            + parentSubq.getQBNO()
                            + " before QST under union query block no."
                            + unionQBlock.getNo()
                            + " after QST with outer join in parent subquery: "
                            + outerJoinInParentSubq);

        // Holds basic children that have no query block after QST. The list is passed to
        // findDistributedTabsPredsSubqs so they can be placed in a union branch.
        LinkedList notMatchingSubqList = new LinkedList();
        boolean matching = false, found = false;
        QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "going to find all subselect subquery under parent subquery no."
                            + parentSubq.getQBNO());

        //first pass
        SubqueryIterator childSubqItr = parentSubq.getChildSubqueries().iterator();
        while (childSubqItr.hasNext()) {
            Subquery childSubq = childSubqItr.next();
            // qblockNoMap is keyed by Integer QBNO, and each value is an Object[] pair. A child
            // with no entry makes qbPair null, and the basic-subquery branch then throws
            // NullPointerException when it reads qbPair[1].
            Object[] qbPair = ((Object[]) qblockNoMap.get(new Integer(childSubq.getQBNO())));
            if (childSubq instanceof SubqueryBasic) {
                // A non-null second slot means this subquery still has a counterpart after QST, so
                // it must match now. A null slot means it vanished in QST and is deferred to
                // notMatchingSubqList, to be looked for inside a union branch.
                if (qbPair[1] != null) {
                    if (matchSubquery(sql, childSubq, tmpQBMapping, viewDegree, isUsingMQT,
                            moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                    "find a matching child subquery no." + childSubq.getQBNO()
                                            + " before QST");
                    } else {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger
                                    .traceExit(
                                            CLASS_NAME,
                                            METHOD_NAME,
                                            "Returns false because a not matching child subquery no."
                                                    + childSubq.getQBNO()
                                                    + " which is not missing after QST");
                        // Any basic child that survived QST but fails to match rejects the whole
                        // parent at once, before the union branches are tried. Later callers must
                        // not assume the second pass ran.
                        return false;
                    }

                } else {
                    notMatchingSubqList.add(childSubq);
                    if (AnnotateConst.isTraceEnabled())
                        QATraceLogger
                                .traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        "find a child subquery no."
                                                + childSubq.getQBNO()
                                                + " missing after QST which need to be matched later");
                }
            }
        }

        //second pass
        childSubqItr = parentSubq.getChildSubqueries().iterator();
        while (childSubqItr.hasNext()) // first find all the
        // subselect subqueries under the same types: union, unionall....
        {
            Subquery childSubq = childSubqItr.next();
            // Only combined children whose block type equals the union query block's type are
            // considered. A UNION ALL child under a UNION block after QST is skipped, and may
            // leave found false.
            if (childSubq instanceof SubqueryCombined
                    && childSubq.getQBlockType() == unionQBlock.getType()) // child is also a union
            // subquery
            {
                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "find a child subquery no."
                            + childSubq.getQBNO() + " before QST is also union/union all");

                SubqueryIterator unionChildItr = childSubq.getChildSubqueries().iterator();
                // When the caller already knows of an outer join the child search is skipped.
                // Otherwise the parent's child subqueries are scanned once for each combined
                // child.
                boolean isOuterJoinParent = (outerJoinInParentSubq) ? true : findOuterJoinInChildSubqueries(parentSubq);

                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                            "outer join found in parent subquery: " + isOuterJoinParent);

                while (unionChildItr.hasNext()) // then see whether find a matching union branch for
                // each
                // union subselect subquery in the subquery
                {
                    Subquery unionChildSubq = unionChildItr.next();

                    if (AnnotateConst.isTraceEnabled())
                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "going to match union branch subquery no."
                                        + unionChildSubq.getQBNO());

                    QueryBlockIterator unionBranchQBItr = unionQBlock.getChildren().iterator();
                    // Reset for each union child, so one matching branch stops the inner loop.
                    // Found, in contrast, stays true once any child matches.
                    matching = false;
                    while (unionBranchQBItr.hasNext() && !matching) {
                        QueryBlock unionBranchQB = unionBranchQBItr.next();
                        // A branch query block already mapped, either directly or as belonging to
                        // some subquery, is never reused. That keeps branches one to one with
                        // union children, in iteration order.
                        if (tmpQBMapping.getSubqueryInQueryModel(unionBranchQB) == null
                                && tmpQBMapping.getSubqueryBelongTo(unionBranchQB) == null) {
                            // A fresh mapping for each attempt, so a failed try leaves nothing in
                            // tmpQBMapping. It is sized from the outer mapping as it stands now,
                            // which grows as earlier matches are merged.
                            tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "going to match union branch subquery no."
                                                + unionChildSubq.getQBNO()
                                                + " before QST and union branch query block no."
                                                + unionBranchQB.getNo() + " after QST ...");

                            if (matchUnionBranchSubquery(sql, unionChildSubq, unionBranchQB,
                                    isOuterJoinParent, tmpUnionQBMapping, viewDegree, isUsingMQT,
                                    moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                Subquery matchingSubq = tmpUnionQBMapping.getSubqueryInQueryModel(unionBranchQB);
                                if (matchingSubq != null && AnnotateConst.isTraceEnabled())
                                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "subquery no." + matchingSubq.getQBNO()
                                                    + " before QST is matching with union branch query block no."
                                                    + unionBranchQB.getNo() + " after QST");
                                Subquery belongToSubq = tmpUnionQBMapping.getSubqueryBelongTo(unionBranchQB);
                                if (belongToSubq != null && AnnotateConst.isTraceEnabled())
                                    QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                            "union branch query block no." + unionBranchQB.getNo()
                                                    + " after QST is belong to subquery no."
                                                    + belongToSubq.getQBNO() + " before QST");
                                // check: 1) the subquery before qst of this branch query block is
                                // matching, or
                                // 2) the query block after q st is belong to this subquery before
                                // qst
                                if ((matchingSubq != null && matchingSubq.getQBNO() == unionChildSubq.getQBNO())
                                        || (belongToSubq != null && belongToSubq
                                                .getQBNO() == unionChildSubq.getQBNO())) {
                                    if (findDistributedTabsPredsSubqs(sql, parentSubq, unionBranchQB,
                                            notMatchingSubqList, tmpUnionQBMapping, viewDegree, isUsingMQT,
                                            moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                        found = true;
                                        matching = true;
                                        // The merge happens only after the deferred predicates and
                                        // subqueries are found in this branch. A failed
                                        // distribution leaves matching false, so the next branch
                                        // is tried.
                                        tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "all predicates and child subqueries in parent subquery no."
                                                                    + parentSubq.getQBNO()
                                                                    + " before QST are found in branch query block no."
                                                                    + unionBranchQB.getNo()
                                                                    + " after QST");
                                    } else {
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "some predicates or child subqueries in parent subquery no."
                                                                    + parentSubq.getQBNO()
                                                                    + " are not found in branch query block no."
                                                                    + unionBranchQB.getNo()
                                                                    + " after QST");
                                    }
                                } else {
                                    // see if a child subquery of the unionchildsubq is matching
                                    // with this apply branch qb
                                    QueryBlockIterator tmpBranchQBItr =
                                            unionQBlock.getChildren().iterator();
                                    // not_found starts false, so the loop ends early on the first
                                    // failing descendant branch. If no branch at all maps to a
                                    // descendant of unionChildSubq, the loop ends without a
                                    // failure and the child still counts as matched.
                                    boolean not_found = false;
                                    while (tmpBranchQBItr.hasNext() && !not_found) {
                                        QueryBlock tmpBranchQB = tmpBranchQBItr.next();
                                        Subquery tmpSubq =
                                                tmpUnionQBMapping
                                                        .getSubqueryInQueryModel(tmpBranchQB);
                                        if (tmpSubq != null) {
                                            Subquery tmpParent = tmpSubq.getParentSubquery();
                                            // Walks up parent links until it reaches
                                            // unionChildSubq by QBNO or runs past the root, which
                                            // yields null. The nested check below tells the two
                                            // cases apart.
                                            while (tmpParent != null
                                                    && tmpParent.getQBNO() != unionChildSubq
                                                            .getQBNO())
                                                tmpParent = tmpParent.getParentSubquery();

                                            if (tmpParent != null
                                                    && tmpParent.getQBNO() == unionChildSubq
                                                            .getQBNO()) {
                                                if (AnnotateConst.isTraceEnabled())
                                                    QATraceLogger
                                                            .traceInfo(
                                                                    CLASS_NAME,
                                                                    METHOD_NAME,
                                                                    "branch query block no."
                                                                            + tmpBranchQB.getNo()
                                                                            + " after QST is matching with a child under union branch subquery no."
                                                                            + unionChildSubq
                                                                                    .getQBNO()
                                                                            + " before QST");
                                                if (findDistributedTabsPredsSubqs(sql, parentSubq,
                                                        tmpBranchQB, notMatchingSubqList,
                                                        tmpUnionQBMapping, viewDegree, isUsingMQT,
                                                        moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
                                                    // Each successful descendant branch merges the same
                                                    // tmpUnionQBMapping again, so mappings added earlier
                                                    // in this loop are merged once more.
                                                    tmpQBMapping
                                                            .addQueryBlockMapping(tmpUnionQBMapping);
                                                    if (AnnotateConst.isTraceEnabled())
                                                        QATraceLogger
                                                                .traceInfo(
                                                                        CLASS_NAME,
                                                                        METHOD_NAME,
                                                                        "all predicates and child subqueries in parent subquery no."
                                                                                + parentSubq
                                                                                        .getQBNO()
                                                                                + " before QST are found in branch query block no."
                                                                                + tmpBranchQB
                                                                                        .getNo()
                                                                                + " after QST");
                                                } else {
                                                    not_found = true;
                                                    if (AnnotateConst.isTraceEnabled())
                                                        QATraceLogger
                                                                .traceInfo(
                                                                        CLASS_NAME,
                                                                        METHOD_NAME,
                                                                        "some predicates or child subqueries in parent subquery no."
                                                                                + parentSubq
                                                                                        .getQBNO()
                                                                                + " are not found in query block no."
                                                                                + tmpBranchQB
                                                                                        .getNo()
                                                                                + " after QST");
                                                }
                                            }
                                        } // end of if (tmpSubq != null)
                                    } // end of while(tmpBranchQBItr.hasNext() && !not_found)

                                    if (!not_found) // if not not found, it is a match
                                    {
                                        found = true;
                                        matching = true;
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceInfo(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "union child subquery no."
                                                                    + unionChildSubq.getQBNO()
                                                                    + " before QST is matching with union branch query blocks");
                                    }
                                }
                            }
                            // Reset after every attempt, whether it succeeded or not. The field is
                            // shared state, presumably set during matchUnionBranchSubquery, and
                            // must not carry over to the next branch or to the next union child.
                            qmUnionBranchSubquery = null;
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                        "set global union branch subquery to null");
                        } else {
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "branch query block no."
                                        + unionBranchQB.getNo() + " is already matching");
                        }
                    }

                    if (!matching && AnnotateConst.isTraceEnabled())
                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                "union branch subquery no." + unionChildSubq.getQBNO()
                                        + " before QST is not matching with any branch query block after QST");
                }
            }
        }

        // A single matched union child is enough to return true. Union children left unmatched are
        // only traced.
        if (found) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger
                        .traceExit(
                                CLASS_NAME,
                                METHOD_NAME,
                                "Returns true to indicate at least one child subquery under parent subquery no."
                                        + parentSubq.getQBNO()
                                        + " before QST is matching with a branch query block under union query block no."
                                        + unionQBlock.getNo() + " after QST");
            return true;
        }

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns false to indicate no child subquery under parent subquery no."
                            + parentSubq.getQBNO()
                            + " before QST is matching with a branch query block under union query block no."
                            + unionQBlock.getNo() + " after QST");
        return false;
    }
}
