package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

/**
 * Maps subqueries from the parse tree (before QST) to query blocks from explain (after QST).
 * procPredMapping holds the predicate mapping built up so far, and qblockNoMap is looked up by
 * query block number.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper
{
  private PredicateMappingImpl procPredMapping;

  private HashMap qblockNoMap;

  private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

  /**
   * Matches a union branch subquery before QST with a query block after QST, which includes
   * a whole match with that union branch subquery hierarchy below it or a partial match,
   * or none match at all
   * @param qmSubquery
   *          a union branch subquery before QST
   * @param expQBlock
   *          a query block after QST
   * @param outerJoinInParentSubq
   *          indicating if the parent subquery might contain outer join
   * @param tmpQBMapping a temporary query block mapping to help the matching
   * @return true if matching or false if not
   * @throws QAParseTreeInfoMissingException
   */
  private boolean matchUnionBranchSubquery(SQL sql, Subquery qmSubquery, QueryBlock expQBlock,
      boolean outerJoinInParentSubq, QueryBlockMappingImpl tmpQBMapping, int viewDegree,
      boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo)
      throws QAParseTreeInfoMissingException
  {
    final String METHOD_NAME = "matchUnionBranchSubquery(Subquery,QueryBlock,boolean,QueryBlockMappingImpl";

    if (AnnotateConst.isTraceEnabled())
      QATraceLogger.traceEntry(
          CLASS_NAME,
          METHOD_NAME,
          "Starts to match union branch subquery no." + qmSubquery.getQBNO()
              + " before QST with query block no." + expQBlock.getNo() + " after QST");

    boolean matchingParent = false;

    // A basic subquery is matched against expQBlock directly. Any other subquery type (a nested
    // union) is looked for among the children of expQBlock.
    if (qmSubquery instanceof SubqueryBasic)
    {
      // temporary mapping used to match union branch subquery before QST itself
      QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
            + qmSubquery.getQBNO()
            + " before QST is not union/union all subquery, backup predicate mapping ...");

      // before compare the qbs, backup the predicate mapping in case of matching failure.
      PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping.size());
      bakPredMapping.addMapping(this.procPredMapping);

      // try to find a mapping
      if (!compareQueryBlock(sql, expQBlock, qmSubquery, viewDegree, isUsingMQT,
          moreTabRefInParseInfo, moreTableRefInExplainInfo))
      {
        // if there's no mapping, try to map the query block to each child query block, these child
        // query blocks should be
        // of unknown context, which are marks of outer join
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching subquery no."
              + qmSubquery.getQBNO() + " before QST and query block no." + expQBlock.getNo()
              + " after QST");

        SubqueryBasic qmBasicSubq = (SubqueryBasic) qmSubquery;

        // check if it is an outer join
        boolean isOuterJoin = findOuterJoinInChildSubqueries(qmSubquery);

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
              + qmSubquery.getQBNO() + " before QST contains outer join: " + isOuterJoin);

        boolean isOuterJoinChild = false;

        // collect the child query blocks of unknown context as outer join candidates
        QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();
        LinkedList newChildQBList = new LinkedList();

        // Scans all children, so several UNKNOWN-context blocks can be collected for one outer
        // join.
        while (childQBItr.hasNext())
        {
          QueryBlock childQB = childQBItr.next();

          if (childQB.getContext() == QBlockContext.UNKNOWN)
          {
            isOuterJoinChild = true;
            newChildQBList.add(childQB);

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "child query block no."
                  + childQB.getNo() + " is found for outer join");
          }
        }

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "outer join in parent subquery: " + outerJoinInParentSubq);

        // The outer join fallback needs both an outer join on the before-QST side (in this
        // subquery's children or flagged by the parent) and at least one UNKNOWN-context child
        // block. Either alone leaves matchingParent false.
        if ((outerJoinInParentSubq || isOuterJoin) && isOuterJoinChild)
        {
          QueryBlock[] newChildQBs = new QueryBlock[newChildQBList.size()];
          newChildQBs = (QueryBlock[]) newChildQBList.toArray(newChildQBs);

          // check if there's a matching in predicates
          if (this.comparePredicates(sql, qmBasicSubq, expQBlock, newChildQBs, viewDegree,
              isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo))
          {
            matchingParent = true;

            // add a temporary mapping
            tmpUnionQBMapping.addMapping(expQBlock, qmSubquery);

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                  "add temporary mapping for matching outer join subquery no."
                      + qmBasicSubq.getQBNO() + " before QST and query block no."
                      + expQBlock.getNo() + " after QST");

            for (int i = 0; i < newChildQBs.length; i++)
            {
              // UNKNOWN-context child blocks are recorded as belonging to the subquery, not as
              // direct mappings. Only expQBlock itself is mapped to qmSubquery.
              tmpUnionQBMapping.addSubqueryBelongToMapping(newChildQBs[i], qmSubquery);

              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "add temporary mapping for outer join child query block no."
                        + newChildQBs[i].getNo() + " after QST and outer join subquery no."
                        + qmSubquery.getQBNO() + " before QST");
            }
          }
        }
      }
      else
      {
        matchingParent = true;

        // add a temporary mapping
        tmpUnionQBMapping.addMapping(expQBlock, qmSubquery);

        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
              "add temporary mapping for matching subquery no." + qmSubquery.getQBNO()
                  + " before QST and query block no." + expQBlock.getNo() + " after QST");

      }

      if (matchingParent)
      {
        // now compare child subquery under this subquery
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
              + qmSubquery.getQBNO() + " before QST is matching with query block no."
              + expQBlock.getNo() + " after QST, compare child subqueries ...");

        boolean isAllMatching = true;
        // Children are compared against tmpUnionQBMapping, so their matches stay temporary until
        // the merge below.
        SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();

        // Stops at the first child subquery that fails to match, so later children are not
        // compared.
        while (childSubqItr.hasNext() && isAllMatching)
        {
          Subquery childSubq = childSubqItr.next();

          if (matchSubquery(sql, childSubq, tmpUnionQBMapping, viewDegree, isUsingMQT,
              moreTabRefInParseInfo, moreTableRefInExplainInfo))
          {
            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "maching child subquery no."
                  + childSubq.getQBNO() + " before QST");

          }
          else
          {
            isAllMatching = false;

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not maching child subquery no."
                  + childSubq.getQBNO() + " before QST");
          }
        }

        // if matching, save current tmp mapping
        if (isAllMatching)
        {
          // The temporary union mapping is merged into the caller's mapping only when the parent
          // and every child subquery matched. On any failure it is discarded, so tmpQBMapping
          // holds no partial results from this branch.
          tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Returns true for matching union branch subquery no." + qmSubquery.getQBNO()
                    + " with query block no." + expQBlock.getNo() + " after all children matching");
          return true;
        }
      }

      // reset the predicate mapping
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "restoring predicate mapping ...");

      // The backup was taken before compareQueryBlock ran. Replacing the field with a fresh copy
      // of it drops any predicate mapping added during the failed attempt before the parent is
      // tried. Reordering this after the parent search would let stale pairs leak into that
      // search.
      this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
      this.procPredMapping.addMapping(bakPredMapping);

      // check if union branch subquery under parent subquery instead
      if (this.findUnionBranchSubqueries(sql, qmSubquery, expQBlock.getParent(),
          outerJoinInParentSubq, tmpQBMapping, viewDegree, isUsingMQT, moreTabRefInParseInfo,
          moreTableRefInExplainInfo))
      {
        if (AnnotateConst.isTraceEnabled())
          QATraceLogger.traceExit(
              CLASS_NAME,
              METHOD_NAME,
              "Returns true to indicate at least one child subquery under branch subquery no."
                  + qmSubquery.getQBNO()
                  + " before QST is matching with a branch query block under the parent query block of branch query block no."
                  + expQBlock.getNo() + " after QST");

        return true;
      }

      return false;
    }
    else
    {
      QueryBlockMappingImpl tmpUnionQBMapping = new QueryBlockMappingImpl(tmpQBMapping.size());

      // look for a child query block with the same number and type as the union branch subquery
      QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();

      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "union branch subquery no."
            + qmSubquery.getQBNO() + " before QST is union/union all also");

      while (childQBItr.hasNext())
      {
        QueryBlock childQB = childQBItr.next();

        // A nested union branch is found by identical query block number and type. Only the first
        // child block satisfying both is used, because the method returns inside this block.
        if (childQB.getNo() == qmSubquery.getQBNO()
            && childQB.getType() == qmSubquery.getQBlockType())
        {
          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "find a child query block no."
                + childQB.getNo() + " after QST having same type with union branch subquery no."
                + qmSubquery.getQBNO() + " before QST");

          // match up all child subqueries with same numbered query blocks
          SubqueryIterator childSubqItr = qmSubquery.getChildSubqueries().iterator();

          while (childSubqItr.hasNext())
          {
            Subquery childSubq = childSubqItr.next();
            // check if there's a query block matching in the original qblock mapping
            Object[] qbPair = (Object[]) this.qblockNoMap.get(new Integer(childSubq.getQBNO()));

            // Child subqueries whose number has no second entry in qblockNoMap are skipped, not
            // treated as failures.
            if (qbPair[1] == null)
            {
              // no matching dummy query block
              continue;
            }

            if (AnnotateConst.isTraceEnabled())
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                  "query block after QST with same no. is found for child subquery no."
                      + childSubq.getQBNO() + " before QST, backup predicate mapping ...");

            // before compare the qbs, backup the predicate mapping in case of matching failure.
            PredicateMappingImpl bakPredMapping = new PredicateMappingImpl(this.procPredMapping
                .size());
            bakPredMapping.addMapping(this.procPredMapping);

            // Each child subquery gets its own predicate backup. A failed child rolls back only
            // its own predicate changes, and the loop continues with the next child.
            if (this.matchSubquery(sql, childSubq, tmpUnionQBMapping, viewDegree, isUsingMQT,
                moreTabRefInParseInfo, moreTableRefInExplainInfo))
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching child subquery no."
                    + childSubq.getQBNO() + " before QST");
            }
            else
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "not matching child subquery no."
                    + childSubq.getQBNO() + " before QST, restoring predicate mapping ...");

              // reset the predicate mapping
              this.procPredMapping = new PredicateMappingImpl(bakPredMapping.size());
              this.procPredMapping.addMapping(bakPredMapping);
            }
          }

          // every child query block of the matched union query block must have a mapping,
          // otherwise return false
          QueryBlockIterator unionChildQBItr = childQB.getChildren().iterator();

          // Success here is decided by coverage, not by every child subquery matching. Every child
          // block of the matched union block must have a subquery in the temporary mapping, or the
          // whole match fails. A union block with no children passes this check trivially.
          while (unionChildQBItr.hasNext())
          {
            QueryBlock unionChildQB = unionChildQBItr.next();

            if (tmpUnionQBMapping.getSubqueryInQueryModel(unionChildQB) == null)
            {
              if (AnnotateConst.isTraceEnabled())
                QATraceLogger
                    .traceExit(CLASS_NAME, METHOD_NAME,
                        "Returns false because a child query block no."
                            + unionChildQB.getNo()
                            + " after QST is not matching with any subquery before QST");
              // Returning here leaves tmpQBMapping untouched. Predicate mappings kept from child
              // subqueries that did match are not rolled back.
              return false;
            }
          }

          // record the matches found for the child subqueries
          tmpQBMapping.addQueryBlockMapping(tmpUnionQBMapping);

          // The matching child block, not expQBlock, is mapped to the union branch subquery.
          // expQBlock is then recorded only as a block that belongs to it.
          tmpQBMapping.addMapping(childQB, qmSubquery);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                .traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping for matching subquery no."+ qmSubquery.getQBNO()+"" +
                		" before QST with query block no."+ childQB.getNo() +" after QST");

          // new parent matches, record it and return.
          tmpQBMapping.addSubqueryBelongToMapping(expQBlock, qmSubquery);

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                .traceInfo(CLASS_NAME, METHOD_NAME, "add temporary mapping for query block no."+ expQBlock.getNo() +" after QST created for union branch subquery no."+ qmSubquery.getQBNO() +
                		" before QST");

          if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Returns true for matching union branch subquery no." + qmSubquery.getQBNO()
                    + " before QST with query block no." + expQBlock.getNo() + " after QST");

          return true;
        }
      }

      // no child query block found matching the union branch subquery
      if (AnnotateConst.isTraceEnabled())
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false to indicate union branch subquery no."+qmSubquery.getQBNO()+"" +
        		" is not matching with query block no."+expQBlock.getNo()+" after QST");

      // Unlike the basic-subquery branch, no retry against the parent query block is made here.
      return false;
    }
  }
}
