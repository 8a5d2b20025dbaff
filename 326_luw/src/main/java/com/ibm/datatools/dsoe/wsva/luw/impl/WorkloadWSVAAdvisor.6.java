package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVAHelper;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor
{
  private WSVAConfiguration config = null;

  private WorkloadJoinAnalyzer joinInfo = null;

  private WorkloadJoin[] joins = null;

  private String statsviewLabel = "";

  boolean preGalileoVersion = true;

  private void separateStatsview(WSVAViewImpl inStatsview, LinkedList<WSVAView> statsviewList2)
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "separateStatsview", "Execute the Statsview separation routine");

    if (joins == null)
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "separateStatsview", "Empty join list");
      return;
    }

    /* Start to go through the Statsview and create new Statsview */
    int maxStatsviewNum = inStatsview.getID();
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make only pairwise SVs: " + preGalileoVersion);

    int joinPos = 0;
    // The loop checks getNumJoins on every pass, so joins the source view gains during the loop
    // are also visited.
    while (!inStatsview.getJoinIDList().isEmpty() && joinPos < inStatsview.getNumJoins())
    {
      Integer joinID = (Integer) inStatsview.getJoinIDList().get(joinPos++);

      // joinID is used directly as an index into joins, so the source view's join IDs must be
      // valid positions in that array.
      WorkloadJoin join = joins[joinID];
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Processing join " + joinID + " join Info: "
          + joins[joinID]);

      /* Get the fact table and other table */
      WAQTTableRef joinFact = null;
      WAQTTableRef otherTable = null;
      // For a 1:N join marked on the left, the right table is taken as the fact table; in every
      // other case, including a join marked on neither side, the left table is the fact table.
      if (join.get1NJoinLeft())
      {
        joinFact = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
        otherTable = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
      }
      else
      {
        joinFact = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
        otherTable = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
      }

      /* See if we already have a Statsview for this fact table and other table */
      WSVAViewImpl tempView = null;
      WSVAViewImpl bestView = null;

      // A join is merged into an existing view only in the non-pairwise mode, only when views
      // exist, and only when RI is needed or the RI flag is set without the null flag. This is the
      // same test, negated, that later marks a view pairwise only.
      if (!this.preGalileoVersion &&
        (!statsviewList2.isEmpty() && (join.getRINeeded() || (join.getRIFlag() && !join.getNumNull10Percent()))))
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Determine if we can merge join with existing statsview");

        for (int svnum = 0; svnum < statsviewList2.size(); svnum++)
        {
          tempView = (WSVAViewImpl) statsviewList2.get(svnum);
          // A view marked pairwise only never takes further joins.
          if (tempView.getPairwiseOnly())
          {
            if (WSVATraceLogger.isTraceEnabled())
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview",
                "We are not allowed to add to this view since only pairwise " + tempView.getName());
            continue;
          }

          // A view can take the join only if its main fact table matches this join's fact table by
          // schema and name.
          if (tempView.getMainFactTab().getTableSchema().equals(joinFact.getTableSchema())
            && tempView.getMainFactTab().getTableName().equals(joinFact.getTableName()))
          {
            /* Check if there is an overlap for tables */
            ArrayList<WAQTTR> svTabs = tempView.getTableList();
            if (svTabs != null && !svTabs.isEmpty())
            {
              Iterator<WAQTTR> iter = svTabs.iterator();
              boolean sameTabFound = false;
              while (iter.hasNext())
              {
                WAQTTableRef svtb = (WAQTTableRef) iter.next();
                if (svtb.equals(otherTable.getTableSchema(), otherTable.getTableName()))
                {
                  /* Table is already a part of this view, check next */
                  sameTabFound = true;
                  break;
                }
              }

              // If the other table is already in this view, the next view is tried, so one view
              // never holds the same dimension table twice.
              if (sameTabFound)
                continue;
            }

            bestView = tempView;
            break;
          }
        }
      }
      else if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make new statsview since the view list is empty");

      /* Decide whether to add to existing or make new statsview */
      WSVAViewImpl newStatsview = null;
      if (bestView == null)
      {
        /* Check if there are local columns or at least an expression within block ID's, if not then skip to next join */
        if (!findLocalColumnsForJoin(joinID, otherTable, null) && !findExprColumnsForJoin(joinID, joinFact, otherTable))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "The join " + joinID
              + " did not have local columns on the primary table " + otherTable.getTableSchema() + "."
              + otherTable.getTableName());
          continue;
        }

        /* Add to new statsview */
        newStatsview = new WSVAViewImpl(maxStatsviewNum++, config.getStatsViewCreator(), statsviewLabel);
        newStatsview.setMainFactTab(joinFact);
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Make new statsview with name: "
            + newStatsview.getName());
      }
      else
      {
        /* Check if there are local columns or at least an expression within block ID's, if not then skip to next join */
        if (!findLocalColumnsForJoin(joinID, otherTable, bestView)
          && !findExprColumnsForJoin(joinID, joinFact, otherTable))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "The join " + joinID + " or statsview "
              + bestView.getName() + " did not have local columns on the primary table " + otherTable.getTableSchema()
              + "." + otherTable.getTableName());
          continue;
        }

        /* Add to existing statsview */
        newStatsview = bestView;
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Found existing statsview with name: "
            + newStatsview.getName());
      }

      /* Check referential integrity */
      if (this.preGalileoVersion
        || !(join.getRINeeded() || (join.getRIFlag() && !join.getNumNull10Percent())))
      {
        newStatsview.setPairwiseOnly(true);
      }

      /* Traverse through the Join Graph to get the statsview */
      traverseGraphMakePairSVs(joinID, inStatsview, newStatsview);

      /* Traverse all the query block to get a list of corresponding statements */
      ArrayList<Integer[]> qblockList = newStatsview.getQBlockIDList();
      // Each block's first element is taken as its statement ID. The view ends up listing each
      // statement only once.
      for (Integer[] b : qblockList)
      {
        Integer stmtID = b[0];
        if (!newStatsview.getStatementIDList().contains(stmtID))
        {
          newStatsview.getStatementIDList().add(stmtID);
        }
      }

      /* Add this Statsview to the list */
      if (bestView == null)
      {
        // A new view is kept only if the traversal added at least one join. A join that is not 1:N
        // adds nothing, so its view is dropped.
        if (newStatsview.getNumJoins() > 0)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "separateStatsview", "Added Statsview " + newStatsview.getName()
              + " to the Statsview list");
          statsviewList2.add(newStatsview);
        }
      }
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "separateStatsview", "Finished separate Statsview execution");
  }

  /**
   * Returns true when some local column of the primary table shares a query block with the join,
   * or with the given view when one is passed. A null view means only the join's blocks are
   * checked.
   */
  private boolean findLocalColumnsForJoin(Integer joinID, WAQTTableRef primaryTab, WSVAViewImpl statsview)
  {
    boolean found = false;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Find a ptrimary key tables local columns");

    /* If null input or 1:1 or N:N then return false */
    if (primaryTab == null || (!joins[joinID].get1NJoinLeft() && !joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Avoid non 1:N join or null input");
      return found;
    }

    ArrayList<Integer[]> jnBlocks = joins[joinID].getQueryBlockList();
    ArrayList<Integer[]> stBlocks = null;
    if (statsview != null)
    {
      stBlocks = statsview.getQBlockIDList();
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Lookup qblocks in Statsview "
          + statsview.getName());
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Lookup qblocks in join " + joinID);

    /* Look at the columns of the primary table */
    ArrayList<WorkloadTabColumnImpl> lHSColumns = joinInfo.getTabColumnList(primaryTab.getTableSchema(), primaryTab
      .getTableName());

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Add tabColumns for primary table  "
        + primaryTab.getTableSchema() + "." + primaryTab.getTableName());

    for (int col = 0; col < lHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = lHSColumns.get(col);

      /* Find out if this column shares blocks with the statsview or the join */
      ArrayList<Integer[]> intersectBlocks = null;
      if (stBlocks != null)
      {
        intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), stBlocks);
      }

      ArrayList<Integer[]> intersectBlocksJoin = getStatsviewBlocks(tabColumn.getQblocks(), jnBlocks);
      // A column that only shares blocks is not enough; it must also be a local column, and the
      // first match ends the search.
      if ((intersectBlocks != null && !intersectBlocks.isEmpty()) || (intersectBlocksJoin != null && !intersectBlocksJoin.isEmpty()))
      {
        /* Only a local column counts */
        if (tabColumn.isLocalColumn())
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Found a local column that should be used "
              + tabColumn.getColName());
          found = true;
          break;
        }
      }
      else if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Ignore tabColumn "
          + tabColumn.getColName());
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findLocalColumnsForJoin", "Exit the traverseGraph routine");
    return found;
  }

  /**
   * Returns true when some workload expression covers both join tables and lies in the join's
   * query blocks. It is always false in pairwise-only mode.
   */
  private boolean findExprColumnsForJoin(Integer joinID, WAQTTableRef joinTab1, WAQTTableRef joinTab2)
  {
    boolean found = false;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Find expression columns in same blocks as join");

    /* If pairwise only, null input or 1:1 or N:N then return false */
    if (preGalileoVersion || joinTab1 == null || joinTab2 == null
      || (!joins[joinID].get1NJoinLeft() && !joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Avoid non 1:N join or null input");
      return found;
    }

    WSVAObjectImpl[] objectImpls = joinInfo.getExpressions();
    if (objectImpls == null || objectImpls.length == 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Avoid when no expressions");
      return found;
    }

    ArrayList<WAQTTR> joinTabList = new ArrayList<WAQTTR>();
    joinTabList.add(joinTab1);
    joinTabList.add(joinTab2);
    ArrayList<Integer[]> jnBlocks = joins[joinID].getQueryBlockList();

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Lookup qblocks in join " + joinID);

    for (WSVAObjectImpl expr : objectImpls)
    {
      /* The expression must cover both join tables and lie in the join's blocks */
      if (WSVAHelper.containTables(expr, joinTabList) && WSVAHelper.containQBlockIDList(expr, jnBlocks))
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "findExprColumnsForJoin",
            "Found an expression that can be added with join ");
        found = true;
        break;
      }
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "findExprColumnsForJoin", "Exit the find expression for join");
    return found;
  }

  /**
   * Adds the join, both of its tables, the join's blocks that also appear in the source view, and
   * the columns of both tables that share one of those blocks. Joins that are not 1:N add nothing.
   */
  private void traverseGraphMakePairSVs(Integer joinID, WSVAViewImpl srcStatsview, WSVAViewImpl destStatsview)
  {

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Execute the traverseGraph routine");

    /* If not 1:N then return */
    if (!(joins[joinID].get1NJoinLeft() || joins[joinID].get1NJoinRight()))
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Avoid non 1:N join");
      return;
    }

    /* Add the join and both of its tables to the statsview */
    destStatsview.getJoinIDList().add(joinID);
    destStatsview.addTable(joinInfo.getTableRef(joins[joinID].getLeftTableSchema(), joins[joinID].getLeftTableName()));
    destStatsview.addTable(joinInfo.getTableRef(joins[joinID].getRightTableSchema(), joins[joinID].getRightTableName()));

    ArrayList<Integer[]> stBlocks = joins[joinID].getQueryBlockList();

    /* Find all the Statsview blocks that fit in the Statsview */
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Traversal for join " + joinID + " in Statsview "
        + destStatsview.getName());

    for (Integer[] b : stBlocks)
    {
      // Non-short-circuit & evaluates both findQblock calls every time; each block is copied only
      // when the source view has it and the destination lacks it, so no block is added twice.
      if (srcStatsview.findQblock(b) & !destStatsview.findQblock(b))
      {
        destStatsview.addQueryBlockId(b[0], b[1]);
      }
    }

    ArrayList<WorkloadTabColumnImpl> lHSColumns = joinInfo.getTabColumnList(joins[joinID].getLeftTableSchema(),
      joins[joinID].getLeftTableName());
    ArrayList<WorkloadTabColumnImpl> rHSColumns = joinInfo.getTabColumnList(joins[joinID].getRightTableSchema(), joins[joinID]
      .getRightTableName());

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumns for LEFT table  "
        + joins[joinID].getLeftTableSchema() + "." + joins[joinID].getLeftTableName());
    /* Add columns in the left side table to the statsview if in the set of Statsview blocks */
    for (int col = 0; col < lHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = lHSColumns.get(col);

      /* Find out if this column belongs to this statsview only or not */
      ArrayList<Integer[]> intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), destStatsview.getQBlockIDList());
      if (intersectBlocks == null || intersectBlocks.isEmpty())
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Ignore tabColumn "
            + tabColumn.getColName());
        continue;
      }

      /* Make sure the column is existing in the statsview */
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumn " + tabColumn.getColName());
      destStatsview.addTableColumn(tabColumn);
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumns for RIGHT table  "
        + joins[joinID].getRightTableSchema() + "." + joins[joinID].getRightTableName());
    /* Add columns in the right side table to the statsview if in the set of Statsview blocks */
    for (int col = 0; col < rHSColumns.size(); col++)
    {
      WorkloadTabColumnImpl tabColumn = rHSColumns.get(col);
      /* Find out if this column belongs to this statsview only or not */
      ArrayList<Integer[]> intersectBlocks = getStatsviewBlocks(tabColumn.getQblocks(), destStatsview.getQBlockIDList());
      if (intersectBlocks == null || intersectBlocks.isEmpty())
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Ignore tabColumn "
            + tabColumn.getColName());
        continue;
      }

      /* Make sure the column is existing in the statsview */
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Add tabColumn " + tabColumn.getColName());
      destStatsview.addTableColumn(tabColumn);
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "traverseGraphMakePairSVs", "Exit the traverseGraph routine");
  }

}
