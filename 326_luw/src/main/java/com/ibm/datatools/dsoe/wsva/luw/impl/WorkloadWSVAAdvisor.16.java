package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAConfiguration;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.WSVAViewAdvisor;
import com.ibm.datatools.dsoe.wsva.luw.constants.WSVAViewType;
import com.ibm.datatools.dsoe.wsva.luw.util.WSVATraceLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Stack;
import java.util.TreeMap;

public class WorkloadWSVAAdvisor implements WSVAViewAdvisor {

  private Connection conn;

  private Workload workload;

  private WSVAConfiguration config;
  
  private LinkedList<WSVAView> statsviewList;
  
  private HashSet<ExistingSV> unusedExistingSVNames = new HashSet<>();

  private String statsviewLabel = "";

  boolean preGalileoVersion = true;

  String explainTableSchema;

  protected class StackMap<K, V> extends TreeMap<K, Stack<V>> {
    private static final long serialVersionUID = -3560617885345604084L;

    /**
     * Constructs a StackMap using the specified Comparator to order the keys. 
     * 
     * @param comp
     */
    public StackMap(Comparator<K> comp) {
      super(comp);
    }

    /**
     * Constructs a StackMap using natural ordering of the keys
     */
    public StackMap() {
      super();
    }

    /**
     * Add a value for a key.
     * Ensures there is a Stack of values for the key.
     * Simulates a Bag/MultiSet of values for the key.
     */
    public boolean add(K key, V value) {
      Stack<V> tmpStack;
      if (this.containsKey(key)) {
        tmpStack = this.remove(key);
      } else {
        tmpStack = new Stack<V>();
      }
      boolean ret = tmpStack.add(value);
      this.put(key, tmpStack);
      return ret;
    }

    /**
     * Fetches one value for a key.
     * If the key is linked to an empty Stack, we make sure to remove it from the
     * Map.
     * 
     * @param key
     * @return the popped value, or null if there is none
     */
    public V pop(K key) {
      if (key == null) {
        return null;
      }
      // Throws NullPointerException for a key that is not present, since get returns null; callers
      // pass only keys taken from the map.
      Stack<V> tmpStck = this.get(key);
      if (tmpStck.isEmpty()) {
        this.remove(key);
        return null;
      }
      V ret = tmpStck.pop();
      if (tmpStck.isEmpty()) {
        this.remove(key);
      }
      return ret;
    }

    /**
     * Returns -1 for a null key and, like pop, fails on a key that is not present.
     */
    public int getSizeFor(K key) {
      if (key == null)
        return -1;
      Stack<V> tmpStck = this.get(key);
      return tmpStck.size();
    }

    /**
     * Leaves the key mapped to an empty stack, which pop later removes when asked for that key.
     */
    public void clearValues(K key) {
      this.get(key).clear();
    }
  }
  
  /**
   * Runs algorithm to get runstats time below the desired value.
   * 
   * Reduces the sample rates of the statsviews, least wanted first, until the
   * total RUNSTATS time is within the configured limit and no statsview
   * exceeds the per-statsview RUNSTATS limit.
   */
  private void pruneStatsviewSampleRate() {
    final String METHOD_NAME = "pruneStatsviewSampleRate()";
    double currRunstatsTime = 0;
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", METHOD_NAME,
          "Reducing RUNSTATS time based on recalculated sample rate");
    
    // get the total time of all the runstats
    currRunstatsTime = determineSVTotalTimeAndWeighting();
    // get the runstats time out limit (from the user config)
    double runstatsLimit = config.getRunstatsTimeLimit() * 60000.0;
    // if the current time is ok
    if ((currRunstatsTime <= runstatsLimit || runstatsLimit <= 0.)
        && !testStatsviewRunstatsLimitExceededForList()) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
            "The runstats limit is met. No need to prune with curr runstats "
                + currRunstatsTime);
      return;
    }

    // Find least wanted statsview
    // Sorted on: -(cost_i/benefit_i), so the least wanted statsview comes first
    StackMap<Double, WSVAViewImpl> statsviewCostMap = new StackMap<Double, WSVAViewImpl>();
    int numSVsExceedingRunstatsLimit = 0;
    for (WSVAView wsvaView : statsviewList) {
      WSVAViewImpl statsview = (WSVAViewImpl) wsvaView;
      // Used unmerged existing statsviews are never candidates for sample reduction.
      if (statsview.getType() == WSVAViewType.VIEW_TYPE_UNMERGED_USED_EXISTING_SV) {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Ignore used unmerged existing statsview " + statsview.getName());
        continue;
      }
      // statsviews without benefit are ignored
      if (statsview.getWeighting() == 0) {
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Ignore 0 benefit statsview " + wsvaView.getName());
        continue;
      }
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
            "Add statsview " + wsvaView.getName() + " to the sort list using runstats "
                + statsview.getRunstatsTime() + " perf weight " + statsview.getWeighting()
                + " for cost/ben = " + statsview.getRunstatsTime() / statsview.getWeighting());
      // The key is the negated runstats time per unit of benefit, so the TreeMap's ascending order
      // puts the highest time-per-benefit first; e.g. 6000 ms at weight 2 gives -3000, ahead of
      // 1000 ms at weight 1 (-1000). Equal keys share one stack, so ties are popped last-added
      // first.
      Double rCost = ((-1) * statsview.getRunstatsTime()) / statsview.getWeighting();
      // 10800000 ms is three hours, the per-statsview RUNSTATS limit; it must match the 1.08E07
      // used in the loop below, or the counter would never reach zero and the loop would only stop
      // once the map is empty.
      if (statsview.getRunstatsTime() > 10800000) {
        // so there is at least one
        numSVsExceedingRunstatsLimit++;
      }
      statsviewCostMap.add(rCost, statsview);
    }
    WSVAViewImpl leastWantedSV;

    // Now we test if all fine, if not, we'll reduce further
    while (!(statsviewCostMap.isEmpty())
        && (((currRunstatsTime > runstatsLimit) && runstatsLimit > 0.0)
            || numSVsExceedingRunstatsLimit > 0)) {

      // Get least wanted SV
      leastWantedSV = statsviewCostMap.pop(statsviewCostMap.firstKey());
      if (leastWantedSV != null) {
        // Once the total limit is met, the loop runs on only for statsviews over the per-statsview
        // limit; statsviews under it are popped and skipped, so each statsview is reduced at most
        // once.
        if (((currRunstatsTime <= runstatsLimit) || runstatsLimit <= 0.0)
            && leastWantedSV.getRunstatsTime() <= 1.08E07) {
          // the total limit is met and this statsview is within the per-statsview limit
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
                "Avoid sample reduction of statsview " + leastWantedSV.getName()
                    + " since its runstats is less than limit per SV and is only "
                    + leastWantedSV.getRunstatsTime());
          continue;
        }

        // Reduce the samplerate
        if (leastWantedSV.getRunstatsTime() > 1.08E07) {
          if (WSVATraceLogger.isTraceEnabled())
            WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
                "Limit for runstats so sample reduction of statsview " + leastWantedSV.getName()
                    + " since its runstats is less than limit per SV and is only "
                    + leastWantedSV.getRunstatsTime());
          // Decremented before the new sample rate is applied, so a statsview still over three
          // hours after its reduction is not popped again.
          numSVsExceedingRunstatsLimit--;
        }

        double prevSampleRate = leastWantedSV.getSampleRate();
        double prevRunstatsTime = currRunstatsTime;

        // Remove the old time
        currRunstatsTime -= leastWantedSV.getRunstatsTime();
        // Calculate sample rate and set new runstatsTime
        leastWantedSV.calculateSampleRate();
        determineStatsviewTime(leastWantedSV);
        // Add new time after recalculating sample
        currRunstatsTime += leastWantedSV.getRunstatsTime();
        if (WSVATraceLogger.isTraceEnabled())
          WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", METHOD_NAME,
              "Change sampling rate for statsview " + leastWantedSV.getName()
                  + " and recalculate the total RUNSTATS time." + " Previous sampling rate = "
                  + prevSampleRate + "," + " new sampling rate = " + leastWantedSV.getSampleRate()
                  + "." + " Previous total RUNSTATS time = " + prevRunstatsTime + ","
                  + " new total RUNSTATS time = " + currRunstatsTime);
      }
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", METHOD_NAME,
          "Finish reducing RUNSTATS time based on recalculated sample rate");
  }

  /**
   * get the schema by current authId
   * @return the explain table schema
   * @throws SQLException 
   */
  private String getExplainTableSchema() throws SQLException {

    final String methodName = "getExplainTableSchema";
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName);
    }

    String userName = null;
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName,
          "Starts to get the username.");
    }
    try {
      if (conn != null && conn.getMetaData() != null) {
        userName = DSOECommonUtil.getProcessedValue(conn.getMetaData().getUserName());
      }
    } catch (Exception e) {
      userName = null;
      e.printStackTrace();
      if (WSVATraceLogger.isTraceEnabled()) {
        WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
            "Failed to get username");
      }
    }
    // only when we cannot get username by DB metadata, we will use the sql.
    if (userName == null) {
      DynamicSQLExecutor dSQLExecutor = null;
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

      try {

        dSQLExecutor
            .setSQLStatement("select CURRENT USER from sysibm.sysdummy1");
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        // If the query returns no row, getString throws and the user name stays null, so no schema
        // is chosen.
        rsRegister.next();
        userName = rsRegister.getString(1);
        rsRegister.close();
      } catch (Exception e) {
        userName = null;
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
              "Failed to get special register: CURRENT USER");
        }
      } catch (OSCSQLException e) {
        userName = null;
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
              "Failed to get special register: CURRENT USER OSCSQLException");
        }
      } catch (ConnectionFailException e) {
        userName = null;
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
              "Failed to get special register: CURRENT USER connect failed");
        }
      }
    }

    if (userName != null) {
      /*
       * authId[0]: the login user's schema, authId[1]: SYSTOOLS
       */
      String authId[] = new String[] { userName, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA };

      /* First: check the userName adn Second: check SYSTOOLS */
      int flag;
      // The user's schema is tried first, then the global schema; the loop stops at the first
      // result that sets a schema.
      for (int i = 0; i < 2; i++) {
        flag = this.checkExplainTableEnable(authId[i]);

        switch (flag) {
          // All explain tables exist under this schema, so it is used.
          case 0:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Use " + authId[i] + " as explain table sechma");
            }

            explainTableSchema = authId[i];
            break;
          // Any check result of 1, including a failed check or a null schema, falls back to the
          // global schema at once, so the global schema is chosen even when the user's schema has
          // no tables.
          case 1:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Use SYSTOOLS as explain table sechma");
            }

            explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
            break;
          case -1:
            if (WSVATraceLogger.isTraceEnabled()) {
              WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
                  "Missing some explain table in current sechma");
            }
            // Some tables are missing; the next schema is tried, and if both are partial the field
            // keeps its previous value.
            continue;
          default:
            explainTableSchema = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;
            break;
        }
        // explainTableSchema is a field, so a value from an earlier call also ends the loop here.
        if (explainTableSchema != null) {
          break;
        }
      }
    }
    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
          "explain table schema is " + explainTableSchema);
    }
    return explainTableSchema;
  }

  /**
   * Check whether the explain tables exist under a schema
   * @param schema
   * @return 0 if all exist, -1 if some are missing, 1 if all are missing
   */
  private int checkExplainTableEnable(String schema) {
    int explainExists;
    final String methodName = "checkExplainTableEnable";

    if (WSVATraceLogger.isTraceEnabled()) {
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName);
    }
    if (schema != null && conn != null) {

      try {
        // the result list is not needed here
        explainExists =
            LUWTableManager.lightCheckEnabled(conn, schema,
                "EXPLAIN AND ADVISE", new ArrayList<>());
      } catch (Throwable e) {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all missing");
        }

        // Any failure of the check is treated as all tables missing.
        return 1;
      }

      if (explainExists == LUWTableManager.TOTAL_MISSING) {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
              "Explian tables are missing under schema " + schema);
        }

        return 1;
      } else if (explainExists == LUWTableManager.ENABLED) {

        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all exist");
        }

        return 0;
      } else {
        if (WSVATraceLogger.isTraceEnabled()) {
          WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
              "some explian table missing");
        }

        return -1;
      }

    } else {
      if (WSVATraceLogger.isTraceEnabled()) {
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName, "all missing");
      }

      return 1;
    }

  }

  /** Returns the existing statsviews that were not used
   * @return set of unused existing statsviews
   */
  @Override
  public HashSet<ExistingSV> getUnusedExistingViews() {
    return unusedExistingSVNames;
  }

  /**
   * Finds (MERGED or UNMERGED) statsviews that use the incoming table
   * that is given by tabSchema and tabName.
   * 
   * @param tabSchema, the schema of the table to examin
   * @param tabName, the name of the table
   * @return int, count of views that use the table
   */
  @Override
  public int getTableCountUsedInViews(String tabSchema, String tabName) {
    int count = 0;

    if (statsviewList != null) {
      for (WSVAView view : statsviewList) {
        ArrayList<WAQTTR> tableList = (ArrayList<WAQTTR>) view.getTableList();
        for (WAQTTR table : tableList) {
          // Matching is by suffix, so a view table named B also matches an incoming name such as
          // AB.
          if (!tabSchema.endsWith(table.getTableSchema())) {
            continue;
          }
          if (!tabName.endsWith(table.getTableName())) {
            continue;
          }
          // each view is counted once
          count++;
          // Stops at the first matching table so each view adds at most one to the count.
          break;
        }
      }
    }
    return count;

  }

  /**
   * Creates a label based on the current timestamp using CURRENT TIMESTAMP; if no
   * row is returned the current system time is used, and on an SQL error the
   * label is empty.
   */
  public void obtainUniqueLabel() {
    String methodName = "obtainUniqueLabel";
    String timestmp = null;
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor", methodName,
          "Start of " + methodName);
    PreparedStatement sqlStmt = null;
    ResultSet rs = null;
    try {
      // Commits pending work first so the timestamp query starts a fresh unit of work on a
      // non-autocommit connection.
      if (!conn.getAutoCommit())
        conn.commit(); // in case we are not using autocommit conn

      String sqlstr = "VALUES(CURRENT TIMESTAMP)";
      sqlStmt = conn.prepareStatement(sqlstr);
      rs = sqlStmt.executeQuery();
      if (rs.next()) {
        timestmp = rs.getTimestamp(1).toString();
      } else
        timestmp = String.valueOf(System.currentTimeMillis());

      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Current timestamp = " + timestmp);
      if (timestmp != null) {
        // modifies the timestamp string to make it suitable for table name, column
        // name, etc in DB2
        String tempstr = null;
        // Every separator of the timestamp text becomes '0', leaving only digits; e.g. "2000-01-02
        // 03:04:05.6" becomes "200000100200300400506".
        tempstr = timestmp.replace('-', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace(':', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace('.', '0');
        timestmp = tempstr;
        tempstr = timestmp.replace(' ', '0');
        timestmp = tempstr;
      }
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Converted timestamp = " + timestmp);
    } catch (SQLException se) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceInfo("WorkloadWSVAAdvisor", methodName,
            "Error reading timestamp sqlcode= " + se.getErrorCode() + " sqlstate= "
                + se.getSQLState());
      se.printStackTrace();
      // On an SQL error the label is set to empty rather than left at its previous value.
      timestmp = ""; // empty label on failure
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (SQLException e) {
          if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceException(e, "WorkloadWSVAAdvisor", methodName,
                "Bad close of Result set rs");
          }
        }
      }

      if (sqlStmt != null) {
        try {
          //release DB2 resources
          sqlStmt.close();
          sqlStmt = null;
        } catch (Exception ne) {
          if (WSVATraceLogger.isTraceEnabled()) {
            WSVATraceLogger.traceException(ne, "WorkloadWSVAAdvisor", methodName,
                "Bad close of sqlStmt");
          }
          sqlStmt = null;
        }
      }
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", methodName,
          "End of " + methodName);
    // The label is assigned even when empty, replacing any earlier label.
    statsviewLabel = timestmp;

  }

  /**
   * Accessor to return the current workload
   * 
   * @returns current workload
   */
  public WorkloadLUW getWorkload() {
    // The cast assumes the workload was built as a WorkloadLUWImpl; any other Workload throws
    // ClassCastException.
    return (WorkloadLUWImpl) workload;
  }

  /**
   * Renames the expressions of every statsview in the statsview list;
   * nothing is done for pre-Galileo versions.
   */
  private void renameStatsviewExpressions() {
    if (this.preGalileoVersion) {
      return;
    }

    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceEntry("WorkloadWSVAAdvisor",
          "renameStatsviewExpressions", "Change the new expressions if needed");

    if (statsviewList == null) {
      if (WSVATraceLogger.isTraceEnabled())
        WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "renameStatsviewExpressions",
            "No change needed since statsviewList is null");
      return;
    }

    for (int i = 0; i < statsviewList.size(); i++) {
      WSVAViewImpl statsview = (WSVAViewImpl) statsviewList.get(i);
      statsview.renameStatsviewExpressions();
    }
    if (WSVATraceLogger.isTraceEnabled())
      WSVATraceLogger.traceExit("WorkloadWSVAAdvisor", "renameStatsviewExpressions",
          "Expression rename done");
  }
}
