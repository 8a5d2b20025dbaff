package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {

  private WSVAConfiguration config = null;
  private WorkloadJoinAnalyzer joinInfo = null; // join information
  private WorkloadJoin[] joins = null; // join details
  private LinkedList<WSVAView> statsviewList = null; // generated statsviews
  private LinkedList<WSVAView> statsviewListNotOutput = new LinkedList<WSVAView>(); // no output statsviews
  private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<ExistingSV>(); // unused existing statsviews
  private String statsviewLabel = "";
  double maxMemory = 0;

  /**
   * Collects the distinct table references on both sides of the given joins, in first-seen order;
   * returns null when the view or the join list is null or empty.
   */
  private ArrayList<WAQTTR> getTableListForJoins(WSVAViewImpl statsview, ArrayList<Integer> joinIDList)
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "getTableListForJoins", "Filter tables for joins in statsview");

    if (statsview == null || joinIDList == null || joinIDList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "getTableListForJoins", "Statsview and/or join list null or empty");
      return null;
    }

    ArrayList<WAQTTR> tabList = new ArrayList<WAQTTR>();
    
    for (int i = 0; i < joinIDList.size(); i++)
    {
      // Join IDs are used directly as indexes into joins, so each must be within its bounds.
      WorkloadJoin join = joins[joinIDList.get(i).intValue()];
      
      WAQTTableRef table = joinInfo.getTableRef(join.getLeftTableSchema(), join.getLeftTableName());
      
      if (!tabList.contains(table))
        tabList.add(table);
      
      table = joinInfo.getTableRef(join.getRightTableSchema(), join.getRightTableName());
      if (!tabList.contains(table))
        tabList.add(table);
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "getTableListForJoins", "Finished table list");
    return tabList;

  }

  /**
   * Splits multi-join statsviews at one join at a time, costliest per weighting first, until the
   * total runstats time is within the configured limit or no candidate remains.
   */
  private void pruneStatsviewSplit()
  {
    double currRunstatsTime = 0;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "pruneStatsviewSplit", "Reducing Data Statsviews by splitting");

    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit", "No statsviews in the statsview list");
      return;
    }

    // get the statsview limit
    double numStatsviewLimit = config.getStatsViewsLimit();

    // get number of unused existing statsviews
    int unusedCount = 0;
    if (unusedExistingSVNames != null)
      unusedCount = unusedExistingSVNames.size();

    // if (no splitting if statsviews exhausted)
    if (statsviewList.size() + unusedCount >= numStatsviewLimit && numStatsviewLimit > 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "No splitting allowed when the statsview limit is exceeded for this many views"
                        + statsviewList.size() + unusedCount);
      }
      return;
    }

    currRunstatsTime = determineSVTotalTimeAndWeighting();

    // get the runstats limit
    double runstatsLimit = 60000.0 * config.getRunstatsTimeLimit();
    
    // if (runstats limit is met or invalid) stop splitting statsviews
    if (currRunstatsTime <= runstatsLimit || runstatsLimit <= 0)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "The runstats limit is met. No need to prune with curr runstats " + currRunstatsTime);
      }
      return; // no splitting allowed
    }

    // setup stack to order on the runstats per weight
    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();

    // set up the list of statsviews to split as required
    WSVAViewImpl view;
    for (WAQTMart waqtm : statsviewList)
    {

      view = (WSVAViewImpl) waqtm;

      // pick out used existing statsviews
      if (view.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV
              || view.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
      {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore used unmerged or merged existing statsview " + view.getName());
        continue;
      }

      // if the statsview is single (or null join) then no split allowed
      if (view.getNumJoins() <= 1)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore single or nojoin statsview " + waqtm.getName());
        }
        continue;
      }

      // statsviews holding existing statsview items are not split
      if (view.getKeep())
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "There is existing statsview items in the statsview " + waqtm.getName());
        }
        continue;
      }

      // if there is no benefit or time allocation then don't split
      if (view.getWeighting() <= 0 || view.getRunstatsTime() <= 0)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Ignore 0 benefit statsview " + waqtm.getName());
        }
        continue;
      }

      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                "Add statsview " + waqtm.getName() + " to the sort list using runstats "
                        + view.getRunstatsTime() + " perf weight " + view.getWeighting() + " for cost/ben = "
                        + (view.getRunstatsTime() / view.getWeighting()));
      }

      // The key is negated so the view with the highest runstats time per unit of weighting sorts
      // first and is popped first; e.g. time 600 and weighting 2 gives key -300, ahead of time 300
      // and weighting 3 at -100.
      Double rCost = Double.valueOf(-1.0 * view.getRunstatsTime() / view.getWeighting());
      statsviewCostMap.add(rCost, view);

    }

    // split the statsviews until the runstats limit is met
    while (!statsviewCostMap.isEmpty() && currRunstatsTime > runstatsLimit)
    {
      // Popping the first key gives the most costly view per unit of weighting, because of the
      // negated keys.
      WSVAViewImpl cheapestSV = statsviewCostMap.pop(statsviewCostMap.firstKey());

      if (cheapestSV != null)
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Look at SV " + cheapestSV.getName() + " to prune columns");
        }

        // check that the table is not used in too many statsviews
        if (numSVsPerTableExceeded(cheapestSV, true))
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "We cannot split the statsview as it contains a table used in too many statsviews");
          continue;
        }

        // loop through each join to determine which single join the statsview can be split at 
        WSVAViewImpl newStatsview = null;
        ArrayList<Integer> joinList = null;
        ArrayList<Integer> bestJoinList = null;

        double splitTime;
        double bestSplitTime = 0.0;
        double oldRunstatsTime;

        ArrayList<Integer> svJoinList = cheapestSV.getJoinIDList();
        int joinDirection;
        WAQTTableRef mainFactTab = cheapestSV.getMainFactTab();
        WAQTTableRef joinFact = null;
        ArrayList<Integer> origJoinIDList = cheapestSV.getJoinIDList();
        ArrayList<WAQTTR> origTableList = cheapestSV.getTableList();

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                  "Runstats determination  statsview " + cheapestSV.getName());
        }

        oldRunstatsTime = cheapestSV.getRunstatsTime();

        // if the runstats time is invalid then skip the statsview
        if (oldRunstatsTime <= 0)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceExit(
                    "WorkloadWSVAAdvisor",
                    "pruneStatsviewSplit",
                    "Invalid Runstats for statsview so reject for split: "
                            + cheapestSV.getName());
          continue;
        }

        // loop over all the joins
        for (int i = 0; i < svJoinList.size(); i++)
        {
          joinList = new ArrayList<Integer>();
          joinList.add(svJoinList.get(i));

          // determine the runstats time if the single join is split
          splitTime = determineJoinSplitRunstatsTime(cheapestSV, joinList);
          // The estimate is scaled by the view's own scale factor so it can be compared with its
          // stored runstats time.
          splitTime = splitTime * cheapestSV.getScaleFactor();

          // if the split time is less than the existing statsview time then continue
          // (the split will result in a reduction in the runstats time)
          // and determine whether it is the new best split
          if (splitTime < oldRunstatsTime)
          {
            // A bestSplitTime of zero or less means no candidate yet, so the first join that
            // lowers the time is always taken.
            if (bestSplitTime <= 0 || bestSplitTime > splitTime)
            {
              bestSplitTime = splitTime;
              bestJoinList = joinList;
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Found better joins with splitTime " + splitTime);
              }
            }
          }
        }

        // if bestJoinList not empty we have a statsview and join split
        if (bestJoinList != null && !bestJoinList.isEmpty())
        {
          double prevRunstatsTime = currRunstatsTime;
          double prevSVRunstats = cheapestSV.getRunstatsTime();
          double prevSVWeighting = cheapestSV.getWeighting();
          // The old time of the split view is taken out of the total first; its recomputed time
          // and the new view's time are added back once the join removal has changed both.
          currRunstatsTime -= cheapestSV.getRunstatsTime();

          // The new view's number counts output and not-output views plus one, so it follows every
          // view created so far.
          newStatsview = new WSVAViewImpl(statsviewList.size() + statsviewListNotOutput.size() + 1,
                  config.getStatsViewCreator(), statsviewLabel); // make a new sv
          WorkloadJoin firstJoin = joins[bestJoinList.get(0).intValue()];
          joinDirection = firstJoin.getDirection();

          // Direction 1 makes the right table of the first chosen join the new main fact table and
          // direction 2 the left one; any other value leaves joinFact null and the trace below
          // would then fail on it.
          if (joinDirection == 1)
          {
            joinFact = joinInfo.getTableRef(firstJoin.getRightTableSchema(),
                    firstJoin.getRightTableName());
          }
          else if (joinDirection == 2)
          {
            joinFact = joinInfo.getTableRef(firstJoin.getLeftTableSchema(),
                    firstJoin.getLeftTableName());
          }

          newStatsview.setMainFactTab(joinFact); // set main fact
          newStatsview.setScaleFactor(cheapestSV.getScaleFactor());
          newStatsview.setInitTotCost(cheapestSV.getInitTotCost());

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Make new statsview with name: " + newStatsview.getName()
                            + " and main fact table " + joinFact.getTableSchema() + "."
                            + joinFact.getTableName());
          }

          // remove columns and refs in the new statsview
          removeJoinsFromStatsview(bestJoinList, cheapestSV, newStatsview, true);

          statsviewList.add(newStatsview); // add to the statsview list
          // Validation can drop views from statsviewList, which is why the re-add below checks
          // that cheapestSV is still in the list.
          validateAllStatsviews(false); // validate the statsviews

          determineStatsviewTime(cheapestSV); // determine the runstats time of the statsview
          determineStatsviewWeighting(cheapestSV); // determine the weighting of the statsview

          currRunstatsTime = currRunstatsTime + cheapestSV.getRunstatsTime(); // now determine the total Runstats time 

          // and also for the new statsview
          determineStatsviewTime(newStatsview);
          determineStatsviewWeighting(newStatsview);
          currRunstatsTime += newStatsview.getRunstatsTime();

          // re-add to the stack if more than one join (prepare for next pay back cycle)

          if (statsviewList.contains(cheapestSV) && cheapestSV.getJoinIDList().size() > 1)
          {
            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                      "Re-add to stack statsview " + cheapestSV.getName());
            }

            if (cheapestSV.getWeighting() == 0)
            {
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Ignore 0 benefit statsview " + cheapestSV.getName());
              }
            }
            else
            {
              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                        "Add statsview " + cheapestSV.getName() + " to the sort list using runstats "
                                + cheapestSV.getRunstatsTime() + " perf weight "
                                + cheapestSV.getWeighting() + " for cost/ben = "
                                + (cheapestSV.getRunstatsTime() / cheapestSV.getWeighting()));
              }
              Double reAddCost = Double.valueOf(-1.0 * cheapestSV.getRunstatsTime()
                      / cheapestSV.getWeighting());
              statsviewCostMap.add(reAddCost, cheapestSV);
            }
          } // statsview still in the list for another split

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Split statsview " + cheapestSV.getName()
                            + " and recalculate the total RUNSTATS time." +
                            " Previous total RUNSTATS time = " + prevRunstatsTime + "," +
                            " new total RUNSTATS time = " + currRunstatsTime + " and we split and made statsview " + newStatsview.getName());

            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
                    "Previous SV runstats time " + prevSVRunstats + " new runstats time "
                            + cheapestSV.getRunstatsTime() + " previous SV weighting " + prevSVWeighting
                            + " and new weighting " + cheapestSV.getWeighting() + " new statsview runstats time "
                            + newStatsview.getRunstatsTime() + " and new statsview weighting "
                            + newStatsview.getWeighting());
          }

          // retrospectively set up the number of statsviews per table again
          setUpSViewsPerTable();

        }

      }

    }

    // trace the end of the splitting
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "pruneStatsviewSplit",
              "Finished refinement algorithm prune splitting");

  }


  /**
   * Reduces the number of m:n joins per statsview to maxJoins and the total
   * statsview size to the memory limit.
   *
   * @param maxJoins maximum number of m:n joins per statsview, negative for no limit
   * @return true if both limits are met
   */
  private boolean reduceStatsviews(int maxJoins)
  {
    double currentStatsviewSize;
    boolean valid = false;

    if (WSVATraceLogger.isTraceEnabled())
    {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", "reduceStatsviews", "Reducing Data Statsviews ");
    }

    // populate the dependencies of the statsviews
    populateDependencies();

    // remove blocks with no facts
    pruneQBlocksWithoutFacts();

    // break join cycles before we prune statsviews
    breakJoinCycles();

    // if specific set maximum nuber of nm-joins per statsviews is selected
    // that do the first refinement step
    if (maxJoins >= 0)
    {

      WSVAViewImpl waqtm = null;
      WSVAViewImpl view = null;
      boolean joinRemoved;

      // loop over all statsviews to reduce the number of nm-joins
      for (Iterator<WSVAView> iterator = statsviewList.iterator(); iterator.hasNext();)
      {
        waqtm = (WSVAViewImpl) iterator.next();
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                  "Reducing the number of N:M joins for Statsview " + waqtm.getName());
        }
        view = (WSVAViewImpl) waqtm;

        // Each pass removes at most one m:n join's blocks and then recounts, since removing blocks
        // can drop other joins too.
        while (numNMJoins(view, maxJoins) > maxJoins)
        {

          StackMap<Double, Integer> mnJoinCostMap = new StackMap<Double, Integer>();

          for (Integer joinID : view.getJoinIDList())
          {
            // only m:n joins (no 1:n relationship on either side) are candidates
            if ((!joins[joinID.intValue()].get1NJoinLeft()) && (!joins[joinID.intValue()].get1NJoinRight()))

            {
              // calculate the removal cost for the m:n join
              Double rCost = calculateMNJoinRemvovalCost(joinID, view, false);
              mnJoinCostMap.add(rCost, joinID);
            }
          }

          // stay in loop until a join is removed or no candidates remain
          joinRemoved = false;
          // The loop stops at the first join whose blocks are in this view; joins whose blocks are
          // not in this view are dropped from the candidates.
          while (!joinRemoved & !mnJoinCostMap.isEmpty())
          {

            Integer cheapestJoinID = mnJoinCostMap.pop(mnJoinCostMap.firstKey());

            if (cheapestJoinID != null)
            {
              WorkloadJoin cheapestJoin = joins[cheapestJoinID.intValue()];

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                        "Remove join to make less NM joins: ID= " + cheapestJoin.toString());
              }

              // get qBlockIDs of joins to be removed
              ArrayList<Integer[]> blocks = getStatsviewBlocks(cheapestJoin.getQueryBlockList(),
                      view.getQBlockIDList());
              if (blocks.size() > 0)
              {
                removeBlocks(blocks, view, false);
                joinRemoved = true;
              }

            }
          }

          // nothing could be removed, so give up on this statsview
          if (!joinRemoved)
          {
            break;
          }

        } // while

        // valid reflects only the last view checked, so an earlier view that stayed above maxJoins
        // does not make the result false.
        if (numNMJoins(view, maxJoins) <= maxJoins)
        {
          valid = true;
        }
        else
        {
          valid = false;
        }

      } // WAQTMart

    }
    else
    {
      // no maximum set, so no joins are removed
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                "No Maximum nuber ob m:n- Joins --> no Joins removed ");
      }
    }

    // reduce the statsview size  
    if (WSVATraceLogger.isTraceEnabled())
    {
      WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews", "Reducing Statsview size");
    }

    // loop until the size reduction is achieved
    while ((currentStatsviewSize = getStatsviewSize()) > maxMemory)
    {
      if (WSVATraceLogger.isTraceEnabled())
      {
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                "Old Statsview size: " + currentStatsviewSize);
      }

      StackMap<Double, WAQTTableRef> tableCostStackMap = new StackMap<Double, WAQTTableRef>();
      for (Iterator<WSVAView> iterator = statsviewList.iterator(); iterator.hasNext();)
      {
        WSVAViewImpl view = (WSVAViewImpl) iterator.next();
        for (WAQTTR tableRef : view.getTableList())
        {
          WAQTTableRef table = (WAQTTableRef) tableRef;
          tableCostStackMap.add(calculateTableRemovalCost(table, view), table);
        }
      }

      // set when blocks have been removed
      boolean actionTaken = false;

      // loop until blocks are removed or no tables remain
      while (!actionTaken & !tableCostStackMap.isEmpty())
      {
        if (!tableCostStackMap.isEmpty() && tableCostStackMap.firstKey() != null)
        {
          WAQTTableRef removeTable = tableCostStackMap.pop(tableCostStackMap.firstKey());
          // The table's owning view is looked up again since a removal in an earlier pass may have
          // left no view for it.
          WSVAViewImpl view = getStatsviewForTable(removeTable);

          // if the statsview has been removed do nothing
          if (view == null)
          {
            continue;
          }

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", "reduceStatsviews",
                    "Make space for Statsview: " + view.getName() + " by removing table "
                            + removeTable.getTableSchema() + "." + removeTable.getTableName());
          }

          ArrayList<Integer[]> blocks = getStatsviewBlocks(removeTable.getQblocks(), view.getQBlockIDList());
          if (blocks != null && !blocks.isEmpty())
          {
            actionTaken = true;
            removeBlocks(blocks, view, false);

          }

        }
      }

      // nothing could be removed, so the size cannot be reduced further
      if (!actionTaken)
      {
        break;
      }

    } // end while loop

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "reduceStatsviews", "Finished frefinement algorithm 1");

    // return false if the refinement failed
    if (!valid || getStatsviewSize() > maxMemory)
      return false;
    else
      return true;

  }

}
