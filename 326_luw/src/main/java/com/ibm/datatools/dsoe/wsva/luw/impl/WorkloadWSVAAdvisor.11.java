package com.ibm.datatools.dsoe.wsva.luw.impl;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAObject;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor
{

  // a configuration indicating the user's configuration choices for the analysis to perform
  private WSVAConfiguration config = null;

  // an array of all the joins in the workload
  private WorkloadJoin[] joins = null;

  // the list of all proposed statistical views
  private LinkedList<WSVAView> statsviewList = null;

  // the list of all statistical views removed from the first list and NOT output as recommendations
  // - this preserves the information but recognizes we will not recommend them and they should not be
  // considered against any other constraints
  private LinkedList<WSVAView> statsviewListNotOutput = new LinkedList<WSVAView>();

  // store a set of the existing statsviews still in the workload (and not merged) to validate against
  // the output list
  private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<ExistingSV>();

  /**
   * Checks the statsviews in the inputted list for adherence to the limit of the runstats limit per SV
   * (3 hours in milliseconds).
   * Assumes the runstats values have been previously calculated.
   * 
   * 
   * @return whether any statsview in the output list violates the limit of the runstats time per SV
   */
  private boolean testStatsviewRunstatsLimitExceededForList()
  {
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "testStatsviewRunstatsLimitExceededForList",
          "Check runstats limit per statsview all statsviews in the map");

    // if the list is null or empty, return false
    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "testStatsviewRunstatsLimitExceededForList",
            "Statsview list empty");
      return false;
    }

    boolean limitExceeded = false;

    for (WSVAView statsview : statsviewList)
    {

      WSVAViewImpl sview = (WSVAViewImpl) statsview;
      // 1.08E07 ms is 3 hours (3 * 60 * 60 * 1000). Strictly greater is required, so a view at
      // exactly 3 hours passes.
      if (sview.getRunstatsTime() > 1.08E07)
      {
        limitExceeded = true;

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "testStatsviewRunstatsLimitExceededForList",
              "Foun statsview " + sview.getName() + " exceeded the runstats limit with runstats time " + sview.getRunstatsTime());
        }

        break;

      }

    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "testStatsviewRunstatsLimitExceededForList",
          "End statsview check for num sviews per table limit for all with " + limitExceeded);

    return limitExceeded;

  }

  /**
   * If the runstats time or the statsview limits are exceeded, we reduce the columns/col groups/exprs
   * of the cheapest statsviews. Statsviews that become empty are moved to the non-recommended list,
   * and whole statsviews are removed when the number of statsviews is still too big.
   * 
   * This routine also updates the statsviewList content.
   * 
   */
  private void pruneStatsviewColumns()
  {

    double currRunstatsTime = 0;

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "pruneStatsviewColumns",
          "Reducing Data Statsviews by removing columns ");

    // validate all statsviews before determining if any statsviews exceed the runstats time
    this.validateAllStatsviews(false);

    if (statsviewList == null || statsviewList.isEmpty())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "pruneStatsviewColumns",
            "No statsviews in the statsview list");
      return;

    }

    // This must run after validateAllStatsviews so that every view has current runstats time and
    // weighting before it is sorted by cost.
    currRunstatsTime = determineSVTotalTimeAndWeighting();

    // multiply the runstats limit_time in minutes to ms
    double runstatsLimit = config.getRunstatsTimeLimit() * 60d * 1000d;
    double numStatsviewLimit = config.getStatsViewsLimit();

    // need to get the total number of statsviews as we could be wrong if there are too many existing SVs
    int unusedCount = 0;
    if (unusedExistingSVNames != null)
      unusedCount = unusedExistingSVNames.size();

    // also, do a special check on the statsviews per table:
    // (1) if any table has too many statsviews or
    // (2) a statsview to be recommended has more columns for a table than the limit

    // if neither number is exceeded, skip the special algorithm here!
    if ((currRunstatsTime <= runstatsLimit || runstatsLimit <= 0) &&
        ((statsviewList.size() + unusedCount) <= numStatsviewLimit || numStatsviewLimit <= 0) &&
        !this.numSVsPerTableExceededForAll() && !testStatsviewRunstatsLimitExceededForList())
    {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo(
            WorkloadWSVAAdvisor.class.getSimpleName(),
            "pruneStatsviewColumns",
            "The runstats limit is met and statsview limit is met. No need to prune with curr runstats " + currRunstatsTime
                + " or number of statsviews " + statsviewList.size() + unusedCount);
      return;
    }

    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();

    // created a sorted list of the statsviews so we can pick the statsview that is the cheapest
    // in terms of performance
    int numSVsExceedingRunstatsLimit = 0;

    for (WSVAView view : statsviewList)
    {

      WSVAViewImpl wView = (WSVAViewImpl) view;

      // need to exclude used unmerged existing statsviews from being pruned
      if (wView.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Ignore used unmerged existing statsview " + wView.getName());
        }

      }
      // -- we also need to check for 0 benefit statsviews and ignore them
      // as this will cause NaN to be the cost (and cause invalid comparisons)
      else if (wView.getWeighting() == 0)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Ignore 0 benefit statsview " + view.getName());
        }

      }
      else
      {
        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Add statsview " + view.getName() + " to the sort list using runstats "
                  + wView.getRunstatsTime()
                  + " perf weight " + wView.getWeighting()
                  + " for cost/ben = " + (wView.getRunstatsTime() / wView.getWeighting()));
        }

        // use cost/benefit
        // -- I want the actual cheapest so multiply by -1 and pick the 1st one in the TreeMap
        // (which is the lowest cost most negative number)
        Double rCost = ((-1d) * wView.getRunstatsTime()) / wView.getWeighting();

        // per statsview runstats limit of 3 hours in ms
        if (wView.getRunstatsTime() > 1.08E07)
          numSVsExceedingRunstatsLimit++;

        statsviewCostMap.add(rCost, wView);
      }

    } // end for

    // repeatedly prune the cheapest statsview until the limits are met or nothing is left to prune

    while (!statsviewCostMap.isEmpty() && ((currRunstatsTime > runstatsLimit && runstatsLimit > 0) ||
        (((statsviewList.size() + unusedCount) > numStatsviewLimit && numStatsviewLimit > 0) ||
            this.numSVsPerTableExceededForAll() || numSVsExceedingRunstatsLimit > 0)))
    {

      // firstKey is the most negative key, i.e. the statsview with the highest runstats time per
      // unit of weighting, so the costliest view for its benefit is pruned first. Popping removes
      // it from the map; it only comes back if it is re-added further down.
      WSVAViewImpl cheapestSV = statsviewCostMap.pop(statsviewCostMap.firstKey());
      if (cheapestSV != null)
      {

        if (WSVATraceLogger.isTraceEnabled())
        {
          WSVATraceLogger.traceInfo(
              WorkloadWSVAAdvisor.class.getSimpleName(),
              "pruneStatsviewColumns",
              "Look at SV " + cheapestSV.getName() + " to prune columns");
        }

        // if we meet the runstats constraint, only check for number of SVs constraint
        if (((currRunstatsTime <= runstatsLimit) || (runstatsLimit <= 0)) &&
            ((cheapestSV.getRunstatsTime() <= 1.08E07)))
        {

          if (((statsviewList.size() + unusedCount) <= numStatsviewLimit || numStatsviewLimit <= 0) &&
              !this.numSVsPerTableExceeded(cheapestSV, false))
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Runstats limit is not exceeded not is the statsview limit in general or for the tables in " + cheapestSV.getName());
          }
          else if (cheapestSV.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV ||
              cheapestSV.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV)
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Cannot remove an existing statsview " + cheapestSV.getName());
          }
          else
          {
            if (WSVATraceLogger.isTraceEnabled())
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Remove the whole statsview as we violate the number of statsviews (statsview : " + cheapestSV.getName());

            // Dropping a whole view does not subtract its time from currRunstatsTime. That is fine
            // here because this branch is only reached when the runstats limit is already met.
            statsviewList.remove(cheapestSV);

            if (statsviewListNotOutput == null)
              statsviewListNotOutput = new LinkedList<WSVAView>();

            statsviewListNotOutput.add(cheapestSV);

            // update the statsviews per table after removing the statsview
            this.setUpSViewsPerTable();

          }

          continue;
        }
        else if (cheapestSV.getRunstatsTime() > 1.08E07)
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Limit for runstats so sample reduction of statsview " + cheapestSV.getName() + " since its runstats is less than limit per SV and is only "
                    + cheapestSV.getRunstatsTime());

          // Popped views whose work ends in continue (zero weight, or falling into the branch
          // above) must not be decremented twice. This decrement happens only on the path that
          // re-evaluates the view.
          numSVsExceedingRunstatsLimit--;
        }

        // get the list of columns/colgroups/exprs
        ArrayList<WSVAObject> objList = cheapestSV.getObjectList();

        // determine the cheapest object/join to remove
        double costBen = -1;
        WSVAObject cheapestObj = null;
        ArrayList<Integer> colJoins = null;
        boolean objIsJoin = true;

        // keep track of the number of columns remaining for a table
        HashMap<String, Integer> tableLocalCount = new HashMap<String, Integer>();

        for (int i = 0; i < objList.size(); i++)
        {

          WSVAObjectImpl currObj = (WSVAObjectImpl) objList.get(i);

          if (currObj.getType() == WSVAObjectImpl.COLUMN)
          {

            WorkloadTabColumn countCol = currObj.getColumn();

            // need to count the remaining columns for a table
            if (currObj.getKeep() || countCol.isLocalColumn())
            {

              int count = 1;
              if (currObj.getKeep())
                count++;

              String key = countCol.getTableSchema() + "." + countCol.getTableName();

              if (tableLocalCount.containsKey(key))
              {
                count = count + tableLocalCount.get(key);
              }

              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "For table " + key + " set count " + count + " with key = " + currObj.getKeep() + " and local column = " + countCol.isLocalColumn() + " for column "
                      + countCol.getColName());

              tableLocalCount.put(key, count);

            }

          }

          // Kept objects still contribute to the table counts above but can never be picked for
          // removal.
          if (!currObj.getKeep()) // only look at non-essential columns for removal
          {

            double colRunstats = 0;
            double colWeight = 0;
            ArrayList<Integer> inJoin = new ArrayList<Integer>();

            if (currObj.getType() == WSVAObjectImpl.COLUMN)
            {

              WorkloadTabColumn column = currObj.getColumn();
              WSAColumn wsaColumn = currObj.getColStat();

              // get the current column runstats and performance weight
              colRunstats = this.determineColumnRunstatsTime(cheapestSV, column, wsaColumn, inJoin, true);
              colWeight = this.determineStatsviewColumnWeighting(cheapestSV, column);

            }
            else if (currObj.getType() == WSVAObjectImpl.COLGROUP || currObj.getType() == WSVAObjectImpl.EXPRESSION)
            {

              // A column group or expression with no multi-column object is skipped, so it is
              // never chosen for removal.
              if (currObj.getMultiColObject() == null)
                continue;

              // get the current colgroup/expr runstats and performance weight
              colRunstats = this.determineColumnGrpExprRunstatsTime(cheapestSV, currObj, inJoin, true);
              colWeight = this.determineStatsviewColumnGrpExprWeighting(cheapestSV, currObj);

            }
            else
            {
              // keep is false but currObj not recognized - skip
              continue;
            }

            // for an existing used merged statsview, we cannot remove a join column
            if (cheapestSV.getType() == WSVAViewType.VIEW_TYPE_MERGED_USED_EXISTING_SV && !inJoin.isEmpty())
            {

              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Cannot remove a join column from an existing statsview " + cheapestSV.getName());

              continue;
            }
            else if (colWeight <= 0 || inJoin.isEmpty())
            {
              colWeight = 1d;
            }

            double newCostBen = colRunstats / colWeight;

            boolean newObjIsJoin = false; // local columns are decided here

            // a non-local column takes part in a join
            if (currObj.getType() == WSVAObjectImpl.COLUMN && !currObj.getColumn().isLocalColumn())
            {
              newObjIsJoin = true;
            }

            // A candidate wins when nothing has been picked yet, when it has a higher cost/benefit
            // than the current pick of the same join kind, or when it is local and the current
            // pick is a join column. Local objects therefore always beat join columns, whatever
            // their cost. The currObj null test can never be true here because currObj was already
            // dereferenced above.
            if (currObj == null || costBen < 0 || ((newCostBen > costBen) && (objIsJoin == newObjIsJoin)) ||
                (objIsJoin && !newObjIsJoin))
            {
              // if we found a lower cost, save it OR we found a cheaper cost where we do not violate the join rules

              objIsJoin = newObjIsJoin;
              costBen = newCostBen;
              cheapestObj = currObj;
              // add any required joins
              colJoins = inJoin;

              // The list now belongs to colJoins, and it is later extended with primary-side
              // joins. The null reference keeps this iteration from touching it further.
              inJoin = null;

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Found better object " + i + " of type " + currObj.getType() + " with cost benefit " + costBen
                        + " with num joins " + colJoins.size());
              }

            }

          }

        }

        // if we found something to prune, lets prune it
        if (cheapestObj != null)
        {

          double prevRunstatsTime = currRunstatsTime;
          double prevSVRunstats = cheapestSV.getRunstatsTime();
          double prevSVWeighting = cheapestSV.getWeighting();

          // remove old time
          currRunstatsTime = currRunstatsTime - cheapestSV.getRunstatsTime();

          // remove the column/col group/expr
          cheapestSV.removeObject(cheapestObj, false);

          if (cheapestObj.getType() == WSVAObjectImpl.COLUMN)
          {

            WorkloadTabColumn cheapCol = cheapestObj.getColumn();

            String cheapTabKey = cheapCol.getTableSchema() + "." + cheapCol.getTableName();

            // found table as the cheapest and only col left and this local column is the table
            if (tableLocalCount.containsKey(cheapTabKey) && tableLocalCount.get(cheapTabKey) <= 1 && cheapCol.isLocalColumn())
            {

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Found table " + cheapTabKey + " with local column " + cheapCol.getColName() + " as cheapest so check if primary table in statsview");
              }

              // look at the joins in the SV
              ArrayList<Integer> cheapJoinList = cheapestSV.getJoinIDList();
              for (int cj = 0; cj < cheapJoinList.size(); cj++)
              {
                int cheapJoinID = cheapJoinList.get(cj);
                // The join IDs stored in the view are used as indexes into joins, so they must be
                // valid indexes into that array.
                WorkloadJoin cheapJoin = this.joins[cheapJoinID];

                // 1 = left side of the join, 2 = right side of the join
                int whichSide = cheapJoin.findTableInJoin(cheapCol.getTableSchema(), cheapCol.getTableName());
                if (whichSide == 1 || whichSide == 2)
                {
                  // found table in join, check if its 1N join and the found table is 1
                  if ((whichSide == 1 && cheapJoin.get1NJoinLeft()) ||
                      (whichSide == 2 && cheapJoin.get1NJoinRight()))
                  {
                    if (WSVATraceLogger.isTraceEnabled())
                    {
                      WSVATraceLogger.traceInfo(
                          WorkloadWSVAAdvisor.class.getSimpleName(),
                          "pruneStatsviewColumns",
                          "Found table as primary on join " + cheapJoin);
                    }

                    // add it to the list to remove
                    if (colJoins == null)
                      colJoins = new ArrayList<Integer>();

                    if (!colJoins.contains(cheapJoinID))
                      colJoins.add(cheapJoinID);

                  }

                }

              }

            }

          }

          // remove any required join
          this.removeJoinsFromStatsview(colJoins, cheapestSV, null, false);

          // recompute the runstats and weight for the statsview
          this.determineStatsviewTime(cheapestSV);
          this.determineStatsviewWeighting(cheapestSV);

          // add the new time
          currRunstatsTime += cheapestSV.getRunstatsTime();

          if (WSVATraceLogger.isTraceEnabled())
          {
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Change columns for statsview " + cheapestSV.getName() + " and recalculate the total RUNSTATS time."
                    + " Previous total RUNSTATS time = " + prevRunstatsTime + "," +
                    " new total RUNSTATS time = " + currRunstatsTime + " and we removed object of type " + cheapestObj.getType());

            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Previous SV runstats time " + prevSVRunstats + " new runstats time " + cheapestSV.getRunstatsTime() + " previous SV weighting " + prevSVWeighting
                    + " and new weighting " + cheapestSV.getWeighting());
          }

          // now, we want to put the statsview back in the cost order list so that it can be checked again
          // for pruning if needed
          // - we do not want to add the statsview back if it is now empty - it will be removed
          if (cheapestSV.getTableList() != null && !cheapestSV.getTableList().isEmpty())
          {

            // we also need to check for 0 benefit statsviews and ignore them
            // as this will cause NaN to be the cost (and cause invalid comparisons)
            if (cheapestSV.getWeighting() == 0)
            {

              if (WSVATraceLogger.isTraceEnabled())
              {
                WSVATraceLogger.traceInfo(
                    WorkloadWSVAAdvisor.class.getSimpleName(),
                    "pruneStatsviewColumns",
                    "Ignore (do not re-add) 0 benefit statsview " + cheapestSV.getName());
              }

              // A view whose weighting drops to zero is not re-added. It then stays in
              // statsviewList unpruned, and setUpSViewsPerTable is skipped for it in this pass.
              continue;
            }

            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "RE-Add statsview " + cheapestSV.getName() + " to the sort list using runstats "
                      + cheapestSV.getRunstatsTime()
                      + " perf weight " + cheapestSV.getWeighting()
                      + " for cost/ben = " + (cheapestSV.getRunstatsTime() / cheapestSV.getWeighting()));
            }

            // use cost/benefit
            // -- I want the actual cheapest so multiply by -1 and pick the 1st one in the TreeMap
            // (which is the lowest cost most negative number)
            Double newCost = ((-1d) * cheapestSV.getRunstatsTime()) / cheapestSV.getWeighting();

            if (cheapestSV.getRunstatsTime() > 1.08E07)
              numSVsExceedingRunstatsLimit++;

            statsviewCostMap.add(newCost, cheapestSV);

          }
          else
          {
            // we just pruned all columns, therefore we do not want to return the statsview
            // in our final results!
            if (WSVATraceLogger.isTraceEnabled())
            {
              WSVATraceLogger.traceInfo(
                  WorkloadWSVAAdvisor.class.getSimpleName(),
                  "pruneStatsviewColumns",
                  "Move empty statsview to non-recommended list for statsview " + cheapestSV.getName());
            }

            statsviewList.remove(cheapestSV);

            if (statsviewListNotOutput == null)
              statsviewListNotOutput = new LinkedList<WSVAView>();

            statsviewListNotOutput.add(cheapestSV);

          }

        }
        else
        {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo(
                WorkloadWSVAAdvisor.class.getSimpleName(),
                "pruneStatsviewColumns",
                "Nothing to prune from " + cheapestSV.getName() + " so go to the next statsview");
        }

        // The per-table statsview counts are rebuilt after each change, because
        // numSVsPerTableExceededForAll in the loop condition depends on them.
        this.setUpSViewsPerTable();

      } // end if cheapestSV not null

    } // end while still too costly / statsview constraints

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit(
          WorkloadWSVAAdvisor.class.getSimpleName(),
          "pruneStatsviewColumns",
          "Finished refinement algorithm prune columns");

    return;

  } // end pruneStatsviewColumns

}
