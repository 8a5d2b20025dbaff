package com.ibm.datatools.dsoe.wcc.luw.impl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.DBTemplate;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

  /**
   * Backs the setters and the accumulated-total queries. getStatements uses the connection passed
   * to it instead.
   */
  private Connection connection;

  /**
   * Bound as the workload key in every query here. It starts at 0.
   */
  private int id = 0;

  private String name;

  private Timestamp createTime;

  private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

  private DynamicSQLExecutor sqlExecutor;

  /**
   * Sort columns are spliced into the SQL text, so each must be a plain identifier, optionally
   * dotted. "S.TYPE" and "EXPLAIN_STATUS" pass, while anything with spaces, quotes, commas or
   * parentheses is rejected.
   */
  private static final Pattern SORT_COLUMN_PATTERN =
      Pattern.compile("[A-Za-z_$#@][A-Za-z0-9_$#@]*(\\.[A-Za-z_$#@][A-Za-z0-9_$#@]*)*");

  /**
   * The whole trimmed direction must be ASC or DESC in any letter case. Other keywords or trailing
   * text fail the match.
   */
  private static final Pattern SORT_DIRECTION_PATTERN =
      Pattern.compile("ASC|DESC", Pattern.CASE_INSENSITIVE);

  /**
   * Each Condition gives the column in rhs and the direction in op. For example, [(EXPLAINED,
   * desc), (NAME, ASC)] becomes " ORDER BY EXPLAIN_STATUS desc, NAME ASC". Callers pass a
   * non-empty list only; an empty one would leave a bare " ORDER BY ". Bad input raises an
   * unchecked IllegalArgumentException, not DataAccessException.
   */
  private String addSortFilter(String originalSQL, List<Condition> reportOrder) {

    StringBuffer newSQL = new StringBuffer(originalSQL);
    newSQL.append(" ORDER BY ");
    int index = 0;
    for (Condition sortCondition : reportOrder) {
      String sortColumn = getSortColumn(sortCondition.getRhs());
      String operator = sortCondition.getOp();
      // The check runs after the UI name is mapped, so mapped names are validated too. The value
      // is trimmed before matching, so surrounding blanks are accepted and then dropped.
      if (sortColumn == null || !SORT_COLUMN_PATTERN.matcher(sortColumn.trim()).matches()) {
        throw new IllegalArgumentException("Invalid sort column: " + sortColumn);
      }
      if (operator == null || !SORT_DIRECTION_PATTERN.matcher(operator.trim()).matches()) {
        throw new IllegalArgumentException("Invalid sort direction: " + operator);
      }
      sortColumn = sortColumn.trim();
      operator = operator.trim();
      if (index > 0) {
        newSQL.append(", ");
      }
      newSQL.append(sortColumn).append(" ").append(operator);
      index++;
    }

    return newSQL.toString();

  }

  /**
   * The same count both caps the rows returned and tells the optimizer to plan for that many. With
   * 50, this appends " FETCH FIRST 50 ROWS ONLY  OPTIMIZE FOR 50 ROWS ". Callers append it after
   * ORDER BY and before FOR READ ONLY, and that clause order must be kept.
   */
  private String addStmtNumberFilter(String originalSQL, int stmtNumber) {
    StringBuffer newSQL = new StringBuffer(originalSQL);
    newSQL.append(" FETCH FIRST ").append(stmtNumber).append(" ROWS ONLY ");
    newSQL.append(" OPTIMIZE FOR ").append(stmtNumber).append(" ROWS ");
    return newSQL.toString();
  }

  /**
   * Maps the UI column names EXPLAINED and SOURCE, in any case, to query columns; any other name
   * is used as given. UIColumn must not be null, since equalsIgnoreCase is called on it.
   */
  private String getSortColumn(String UIColumn) {
    String sortColumn = null;
    if (UIColumn.equalsIgnoreCase("EXPLAINED")) {
      sortColumn = "EXPLAIN_STATUS";
    } else if (UIColumn.equalsIgnoreCase("SOURCE")) {
      sortColumn = "S.TYPE";
    } else {
      sortColumn = UIColumn;
    }
    return sortColumn;
  }

  /**
   * Same as the five-argument form with statement text retrieved.
   */
  public SQLCollection getStatements(Connection con, List conditions, List reportOrder,
      int stmtNumber) throws DataAccessException, ResourceNotFoundException,
      InSufficientPrivilegeException {
    return this.getStatements(con, conditions, reportOrder, stmtNumber, true);
  }

  /**
   * Chooses between two paths. With more than one condition, query 1201 is filtered and run at
   * once, and the statements are collected into memory. Otherwise query 1200 goes to
   * WCCSQLCollectionImpl, and isRetrieveStmtText applies only on this path. A list with a single
   * condition takes the unfiltered path.
   */
  public SQLCollection getStatements(Connection con, List conditions, List reportOrder,
      int stmtNumber, boolean isRetrieveStmtText) throws DataAccessException,
      ResourceNotFoundException, InSufficientPrivilegeException {
    String methodName =
        "getStatements(Connection con, List conditions, List reportOrder, int stmtNumber,boolean isRetrieveStmtText)";
    String originalSQL = null;

    if ((conditions != null) && (conditions.size() > 1)) { // retrieve refined sqls
      originalSQL = WCCLUWSQLs.getSQL(1201);
      originalSQL = this.addConditionFilter(originalSQL, conditions);
      if ((reportOrder != null) && (reportOrder.size() > 0)) {
        originalSQL = this.addSortFilter(originalSQL, reportOrder);
      }
      if (stmtNumber > 0) {
        originalSQL = this.addStmtNumberFilter(originalSQL, stmtNumber);
      }
      originalSQL = originalSQL + " FOR READ ONLY";
      DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
      executor.setSQLStatement(originalSQL);

      ResultSet rs = null;
      List<Object> insts = new ArrayList<Object>();
      List<SQL> sqlList = new ArrayList<SQL>();
      try {
        // The query binds exactly one INTEGER parameter, this workload's id.
        rs = executor.executeQueryPreparedStmt(new ParaType[] {ParaType.INTEGER}, new Object[] {id});
        while (rs.next()) {
          Object oInstId = rs.getObject("INSTID");
          // Only the first row for each INSTID builds a statement. Later rows with the same id,
          // and rows whose INSTID is null or not an Integer, are skipped. The contains check is
          // linear, so the loop costs grow with the square of the instance count.
          if ((oInstId != null) && (oInstId instanceof Integer) && (!insts.contains(oInstId))) {
            insts.add(oInstId);
          } else {
            continue;
          }
          // build the SQL object for each statement in the workload
          int srcType = rs.getInt("TYPE");
          SQL mSQL = null;
          // The strategy chosen by TYPE may return null, and such rows add nothing to the result.
          mSQL = BuildSQLObjectStrategyFactory.getInstance().buildSQLObject(srcType, rs);
          if (mSQL != null) {
            sqlList.add(mSQL);
          }
        }
      } catch (ConnectionFailException e) {
        // A lost connection maps to message 14010101, and JDBC failures map to 14010102.
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst.exceptionLogTrace(e, className, methodName, "there is no database connection");
        throw new DataAccessException(e, new OSCMessage("14010101"));
      } catch (OSCSQLException e) {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst
              .exceptionLogTrace(e, className, methodName, "fail to retrieve statements refined "
                  + "because of JDBC error");
        throw new DataAccessException(e, new OSCMessage("14010102"));
      } catch (SQLException e) {
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName, "fail to retrieve statements refined "
                  + "because of JDBC error");
        throw new DataAccessException(e, new OSCMessage("14010102"));
      } finally {
        // Closes the result set and releases the executor whether the query succeeded or failed.
        if (rs != null) {
          try {
            rs.close();
          } catch (SQLException e) {
            if (WCCConst.isTraceEnabled())
              WCCConst.exceptionTraceOnly(e, className, methodName,
                  "fail to retrieve statements refined " + "because of JDBC error");
            throw new DataAccessException(e, new OSCMessage("14010102"));
          }
        }
        SQLExecutorFactory.releaseSQLExecutor(executor);
      }
      return new RefinedSQLCollectionImpl(sqlList);
    } else {
      originalSQL = WCCLUWSQLs.getSQL(1200);
      // Drops both text columns from the select list to avoid fetching statement text. This works
      // only if the query contains exactly "T.STMT_TEXT,T.STMT_TEXT_LONG," including the trailing
      // comma; otherwise the SQL is left unchanged.
      if (!isRetrieveStmtText) {
        String temp = "T.STMT_TEXT,T.STMT_TEXT_LONG,";
        if (originalSQL.indexOf(temp) != -1) {
          originalSQL = originalSQL.replaceAll(temp, "");
        }
      }
      if ((reportOrder != null) && (reportOrder.size() > 0)) {
        originalSQL = this.addSortFilter(originalSQL, reportOrder);
      }
      if (stmtNumber > 0) {
        originalSQL = this.addStmtNumberFilter(originalSQL, stmtNumber);
      }
      originalSQL = originalSQL + " FOR READ ONLY";
      return new WCCSQLCollectionImpl(this, con, originalSQL);
    }
  }

  /**
   * Uses the stored connection, not a caller's. At most one row is read because only existence
   * matters. A null type matches any NAME. If the collection cannot be built, the error is logged
   * and the method returns false rather than throwing.
   */
  public boolean hasAnalysisResult(WorkloadInfoType type) {
    String methodName = "hasAnalysisResult(WorkloadInfoType type)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to check if there are advisor recommendation associated with this workload.");
    String originalSQL = WCCLUWSQLs.getSQL(1215);
    if (type != null) {
      // Compares NAME with the enum's string form inside single quotes.
      originalSQL += (" AND " + "NAME" + " = " + "'" + type.toString() + "'");
    }
    originalSQL += " FETCH FIRST ROW ONLY";

    SQLCollection sqlCol = null;
    try {
      sqlCol = new WCCSQLCollectionImpl(this, connection, originalSQL);
    } catch (DataAccessException e) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "fail to get WCCSQLIterator because of JDBC error");
    }
    SQLIterator iterator = null;
    if (sqlCol != null) {
      iterator = sqlCol.iterator();
    }
    boolean hasAnalysisResult = (iterator != null && iterator.hasNext());
    return hasAnalysisResult;
  }

  public Timestamp getCreateTime() {
    return createTime;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedExecutionCountWithMetrics() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedExecutionCountWithMetrics()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated execution count of this workload.");

    long accumulatedExecutionCount =
        WCCDatabaseOperation.getWorkloadExecutionCount(connection, id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated execution count of this workload.");
    return accumulatedExecutionCount;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedTotalCPUTime() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedTotalCPUTime()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated total cpu time of this workload.");

    long accumulatedTotalCPUTime = WCCDatabaseOperation.getWorkloadAccumulatedCPUTime(connection,
        id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated total cpu time of this workload.");
    return accumulatedTotalCPUTime;
  }

  /**
   * Reads the total through the stored connection for this workload id.
   */
  public long getWorkloadAccumulatedTotalExecutionTime() throws DataAccessException {
    String methodName = "getWorkloadAccumulatedTotalExecutionTime()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to retrieve accumulated total execution time of this workload.");

    long accumulatedTotalExecutionTime = WCCDatabaseOperation
        .getWorkloadAccumulatedTotalExecutionTime(connection, id);

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to retrieve accumulated total execution time of this workload.");
    return accumulatedTotalExecutionTime;
  }

  /**
   * Guards run in this order: the current user must own the workload (27000102), the workload must
   * not be in an in-progress status (27000108), and the statement must not have been explained
   * successfully in a workload that has analysis info (27000104). Only then is the value written.
   * Statement 2207 updates it; if no row changed, statement 3203 inserts one.
   */
  public void setTotalExecutionTime(int queryInstanceId, long totalExecutionTime)
      throws DataAccessException, InSufficientPrivilegeException {
    String methodName = "setTotalExecutionTime(int queryInstanceId, long totalExecutionTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated total execution time of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    // Ownership is compared against the workload owner's name, so getOwner() must be set before
    // any setter runs.
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The total execution time couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    // Both conditions must hold to block the write. Without workload info, the statement's explain
    // state is not consulted.
    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify total execution time because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] paraType = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] paraData = new Object[] {totalExecutionTime, queryInstanceId};

    // using DBTemplate.executeUpdate
    int updateCount =
        new DBTemplate().executeUpdate(connection, 2207, paraType, paraData);

    // if no row was updated, insert one.
    if (updateCount <= 0) {

      // The insert reuses the update's types and values, so 3203 must take the value first and the
      // instance id second, as 2207 does.
      DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3203));
      try {
        sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(cfe, className, methodName,
              "there is no database connection");
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to insert total execution time of this statement because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated total execution time of this workload.");
  }

  /**
   * Runs the same owner, status and explain guards as the other setters. Then two updates run
   * unconditionally: 2208 with (value, id) and 2216 with (value, value, id). Their update counts
   * are ignored, and no row is inserted when nothing matches.
   */
  public void setExecutionCountWithMetrics(int queryInstanceId, long exeuctionTime)
      throws DataAccessException, InSufficientPrivilegeException {
    String methodName = "setExecutionCountWithMetrics(int queryInstanceId, long exeuctionTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated execution count of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The execution count couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify execution count because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] typeUpdate1 = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] dataUpdate1 = new Object[] {exeuctionTime, queryInstanceId};
    new DBTemplate().executeUpdate(connection, 2208, typeUpdate1, dataUpdate1);

    ParaType[] typeUpdate2 = new ParaType[] {ParaType.LONG, ParaType.LONG, ParaType.INTEGER};
    Object[] dataUpdate2 = new Object[] {exeuctionTime, exeuctionTime, queryInstanceId};
    new DBTemplate().executeUpdate(connection, 2216, typeUpdate2, dataUpdate2);

    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated execution count of this workload.");
  }

  /**
   * Mirrors setTotalExecutionTime, using update 2206 and falling back to insert 3202 when no row
   * was updated. Both statements take the CPU time first and the instance id second.
   */
  public void setTotalCPUTime(int queryInstanceId, long totalCPUTime) throws DataAccessException,
      InSufficientPrivilegeException {
    String methodName = "setTotalCPUTime(int queryInstanceId, long totalCPUTime)";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set accumulated total cpu time of this workload.");

    // check privilege
    String user = null;
    try {
      user = WCCLUWUtil.getCurrentUser(this.getConnection());
    } catch (OSCSQLException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "fail to get current user because of JDBC error");
      throw new DataAccessException(e, new OSCMessage("14010102"));
    } catch (ConnectionFailException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
      throw new DataAccessException(e, new OSCMessage("14010101"));
    }
    String owner = this.getOwner().getName();
    if (!isTrueOwner(user, owner)) {
      String[] token = new String[] {user, owner};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000102", token));
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, className, methodName,
            "The total cpu time couldn't be modify because the user(" + user
                + ") isn't the owner of the workload(" + this.name + ").");
      throw e;
    }

    WorkloadStatusType status = this.getStatus();
    if (statusIsIng(status)) {
      String name = this.getName();
      String[] token =
          new String[] {status.toString(), name, WorkloadStatusType.getIngStatusMsg(status)};
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000108", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(e, className, methodName,
            "The runtime information for the SQL statement could not be modified "
                + "while the query workload " + name + " is " + status.toString());
      throw e;
    }

    if (hasWorkloadInfo() && statementWasExplainedSuccessfully(queryInstanceId)) {
      DataAccessException e =
          new DataAccessException(null, new OSCMessage("27000104"));
      if (WCCConst.isTraceEnabled())
        if (WCCConst.isTraceEnabled())
          WCCConst
              .exceptionTraceOnly(e, className, methodName,
                  "Can't modify total cpu time because the workload (" + this.name
                      + ") has advisor recommendation.");
      throw e;
    }

    ParaType[] paraType = new ParaType[] {ParaType.LONG, ParaType.INTEGER};
    Object[] paraData = new Object[] {totalCPUTime, queryInstanceId};

    // using DBTemplate.executeUpdate
    int updateCount =
        new DBTemplate().executeUpdate(connection, 2206, paraType, paraData);

    // if no row was updated, insert one.
    if (updateCount <= 0) {
      DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3202));
      try {
        sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(cfe, className, methodName,
              "there is no database connection");
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled())
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to insert total cpu time of this statement because of JDBC error");
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      }
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly(className, methodName,
          "succeeds to set accumulated total cpu time of this workload.");
  }

}
