/*
 * Reads explain versions and their statements for a workload and copies them between tables so two
 * versions can be compared. getExplainVersions lists the versions. getExplainVersionStatements
 * fetches each version's statements, and insertExplainVersionStatements writes them into the Derby
 * SOURCE or TARGET table. getMatchedStatements then pairs the rows of those two tables, and
 * deleteExplainVersionData empties both. Separately, populateExplainVersionData copies two
 * versions' time windows into the source and target staging tables, and the two cost getters read
 * them back. Every list-returning method gives null instead of an empty list, and only
 * getExplainVersions creates and releases its own executor; the rest use the caller's.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.ExplainVersionManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.ExplainVersionStatement;
import com.ibm.datatools.dsoe.wapc.zos.dto.WorkloadStatement;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A holder of static methods with no per-instance state; the only shared value is the constant
 * used as the trace source.
 */
public class ExplainVersionManager {

  /**
   * Passed as the class argument of every CompTracer call below.
   */
  public static final String CLASS_NAME = ExplainVersionManager.class.getName();

  /**
   * Builds one ExplainVersionImpl per result row and classifies each row's task type and subtype
   * into an ExplainVersionType. When compatible is true it runs the compatible variant of the
   * version query; either variant binds the workload id as the single parameter.
   */
  public static List<ExplainVersion> getExplainVersions(Connection conn, Workload workload,
      boolean compatible) throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "List<ExplainVersion> getExplainVersions(DynamicSQLExecutor executor, int wlid)";
    // The executor is created from conn here and belongs to this method, so the finally block
    // releases it on both the normal and the failure path.
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(compatible ? ExplainVersionManagerSQLS.GET_EXPLAIN_VERSIONS_COMPATIBLE : ExplainVersionManagerSQLS.GET_EXPLAIN_VERSIONS);

    ResultSet rs = null;
    ParaType[] paraTypes = new ParaType[1];
    paraTypes[0] = ParaType.INTEGER;
    Object[] paras = new Object[1];
    paras[0] = workload.getId();
    List<ExplainVersion> results = new ArrayList<ExplainVersion>();
    int statementCount = 0;
    // A workload whose query count cannot be read still lists its versions, each reporting a
    // statement count of 0 instead of failing the call.
    try {
      statementCount = workload.getQueryCount();
    }
    catch (DataAccessException e) {
      // statement count stays 0
    }
    // The profile name (index 0) and URL (index 1) are looked up once per call and copied into
    // every version built below.
    String[] nameAndUrl = CompUtil.getConnProfileNameAndURL(conn);
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      ExplainVersionImpl evi = null;
      while (rs.next()) {
        evi = new ExplainVersionImpl();
        evi.setBeginTime(rs.getTimestamp("BEGINTS"));
        evi.setEndTime(rs.getTimestamp("ENDTS"));
        evi.setExplainedSQLNo(rs.getInt("SQLNO"));
        evi.setTaskID(rs.getInt("TASKID"));
        TaskType taskType = TaskType.getTaskType(rs.getInt("TYPE"));
        // REEXPLAIN is the fallback. An EXPLAIN task with the package or plan gather subtype
        // becomes CAPTURE, and any other EXPLAIN subtype stays REEXPLAIN. An ANALYZE task becomes
        // WIA or TEST_CANDIDATE_INDEX by subtype, and any other task type stays REEXPLAIN.
        ExplainVersionType type = ExplainVersionType.REEXPLAIN;
        if (taskType == TaskType.EXPLAIN) {
          int subtype = rs.getInt("SUBTYPE");
          if (subtype == ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toInt()
              || subtype == ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS.toInt()) {
            type = ExplainVersionType.CAPTURE;
          }
        }
        else if (taskType == TaskType.ANALYZE) {
          // For ANALYZE tasks the same SUBTYPE column is decoded as an AnalyzeType, not as an
          // ExplainType.
          AnalyzeType subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
          if (subType == AnalyzeType.INDEX_ADVISOR) {
            type = ExplainVersionType.WIA;
          }
          else if (subType == AnalyzeType.TEST_CANDIDATE_INDEXES_ZOS) {
            type = ExplainVersionType.TEST_CANDIDATE_INDEX;
          }
        }
        evi.setType(type);
        // Workload id, statement count, name and connection details are the same for every row;
        // only the timestamps, SQL count, task id and type come from the row.
        evi.setWorkloadID(workload.getId());
        evi.setWorkloadStatementCount(statementCount);
        evi.setWorkloadName(workload.getName());
        evi.setConnProfileName(nameAndUrl[0]);
        evi.setConnURL(nameAndUrl[1]);

        results.add(evi);
      }
    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.");
      throw e;
    }
    catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get explain versions.");
      throw new OSCSQLException(e, new OSCMessage("04010201"),
          e.getErrorCode(), e.getSQLState());
    }
    finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    // Callers must check for null, because an empty workload history never yields an empty list.
    if (results.size() == 0) {
      return null;
    }
    return results;
  }

  /**
   * Selects a version's statements either by task id or by the version's begin/end time window,
   * always limited to the version's workload. The caller owns sqlExecutor and must release it.
   */
  public static List<ExplainVersionStatement> getExplainVersionStatements(
      DynamicSQLExecutor sqlExecutor, ExplainVersion version, boolean byTaskID)
      throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "List<ExplainVersionStatement> getExplainVersionStatements(Connection conn, ExplainVersion version)";
    // On V11 and later, the V11UP query variants are used, and they are the only ones whose
    // EXPANSION_REASON column is read below.
    boolean isV11Up = CompUtil.isV11Up(sqlExecutor.getConnection());
    ResultSet rs = null;
    ParaType[] paraTypes = null;
    Object[] paras = null;

    List<ExplainVersionStatement> results = new ArrayList<ExplainVersionStatement>();
    // Binding order matters: by task id the parameters are (taskID, workloadID); by time they are
    // (begin, end, workloadID).
    if (byTaskID) {
      sqlExecutor
          .setSQLStatement(isV11Up ? ExplainVersionManagerSQLS.RETRIEVE_EXPLAIN_VERSION_STMTS_BY_TASKID_V11UP
              : ExplainVersionManagerSQLS.RETRIEVE_EXPLAIN_VERSION_STMTS_BY_TASKID);
      paraTypes = new ParaType[2];
      paraTypes[0] = ParaType.INTEGER;
      paraTypes[1] = ParaType.INTEGER;

      paras = new Object[2];
      paras[0] = version.getTaskID();
      paras[1] = version.getWorkloadID();
    }
    else {
      sqlExecutor.setSQLStatement(isV11Up ? ExplainVersionManagerSQLS.RETRIEVE_EXPLAIN_VERSION_STMTS_BY_TIME_V11UP
          : ExplainVersionManagerSQLS.RETRIEVE_EXPLAIN_VERSION_STMTS_BY_TIME);
      paraTypes = new ParaType[3];
      paraTypes[0] = ParaType.TIMESTAMP;
      paraTypes[1] = ParaType.TIMESTAMP;
      paraTypes[2] = ParaType.INTEGER;

      paras = new Object[3];
      paras[0] = version.getBeginTime();
      paras[1] = version.getEndTime();
      paras[2] = version.getWorkloadID();
    }
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      ExplainVersionStatement evs = null;
      while (rs.next()) {
        evs = new ExplainVersionStatement();
        // The short STMT_TEXT column is preferred, with the STMT_TEXT_LONG CLOB as fallback. If
        // both are null the row is skipped, so the list can hold fewer statements than the query
        // returned rows.
        if (rs.getString("STMT_TEXT") == null) {
          String text = CompUtil.getStringFromClob(rs.getClob("STMT_TEXT_LONG"));
          if (text == null) {
            continue;
          }
          evs.setSqlText(text);
        }
        else {
          evs.setSqlText(rs.getString("STMT_TEXT"));
        }
        if (isV11Up) {
          // Before V11 the expansion reason is never set on the statement.
          evs.setExpansionReason(CompUtil.getXMLStringNotNull(rs.getString("EXPANSION_REASON")));
        }
        evs.setBindcdata(CompUtil.getXMLStringNotNull(rs.getString("BIND_CDATA")));
        evs.setBindchold(CompUtil.getXMLStringNotNull(rs.getString("BIND_CHOLD")));
        evs.setBinddynrl(CompUtil.getXMLStringNotNull(rs.getString("BIND_DYNRL")));
        evs.setBindiso(CompUtil.getXMLStringNotNull(rs.getString("BIND_ISO")));
        evs.setBindsqlrl(CompUtil.getXMLStringNotNull(rs.getString("BIND_SQLRL")));
        // The task id comes from the version, not from the row, so in time-window mode every
        // statement carries the version's task id.
        evs.setTaskID(version.getTaskID());
        evs.setCollid(CompUtil.getXMLStringNotNull(rs.getString("COLLID")));
        evs.setExplainTime(rs.getTimestamp("EXPLAIN_TIME"));
        evs.setInstid(rs.getInt("INSTID"));
        evs.setPkgname(CompUtil.getXMLStringNotNull(rs.getString("PKGNAME")));
        evs.setPlanname(CompUtil.getXMLStringNotNull(rs.getString("PLANNAME")));
        evs.setSectnoi(rs.getInt("SECTNOI"));
        evs.setStmtToken(CompUtil.getXMLStringNotNull(rs.getString("STMT_TOKEN")));
        evs.setType(rs.getInt("TYPE"));
        results.add(evs);
      }

    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw e;
    }
    catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw new OSCSQLException(e, new OSCMessage("04010201"),
          e.getErrorCode(), e.getSQLState());
    }

    // An empty match yields null, also when every row was skipped for missing text.
    if (results.size() == 0) {
      return null;
    }
    return results;
  }

  /**
   * Writes the statements as one batch into SOURCE_EXPLAIN_VERSION or TARGET_EXPLAIN_VERSION,
   * depending on group, by substituting the table name for '#' in the insert template.
   */
  public static void insertExplainVersionStatements(
      DerbyExecutor sqlExecutor, List<ExplainVersionStatement> stmts, ComparisonGroupID group,
      String... ignoreSchema) throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "insertMessage(DerbyExecutor sqlExecutor, List<ExplainVersionStatement> stmts, ComparisonGroupID group)";

    String tableName = "SOURCE_EXPLAIN_VERSION";
    // Any group other than TARGET, null included, goes to the source table.
    if (group == ComparisonGroupID.TARGET) {
      tableName = "TARGET_EXPLAIN_VERSION";
    }

    sqlExecutor
        .setSQLStatement(ExplainVersionManagerSQLS.INSERT_EXPLAIN_VERSION_STMTS_DERBY.replace("#",
            tableName));
    // These 16 types must stay in the same order as the 16 values appended per statement in the
    // loop below; adding a column means changing both places.
    ParaType[] paraTypes = new ParaType[16];

    paraTypes[0] = ParaType.INTEGER;
    paraTypes[1] = ParaType.TIMESTAMP;
    paraTypes[2] = ParaType.INTEGER;
    paraTypes[3] = ParaType.INTEGER;
    paraTypes[4] = ParaType.INTEGER;
    paraTypes[5] = ParaType.VARCHAR;
    paraTypes[6] = ParaType.VARCHAR;
    paraTypes[7] = ParaType.VARCHAR;
    paraTypes[8] = ParaType.INTEGER;
    paraTypes[9] = ParaType.VARCHAR;
    paraTypes[10] = ParaType.CHAR;
    paraTypes[11] = ParaType.CHAR;
    paraTypes[12] = ParaType.CHAR;
    paraTypes[13] = ParaType.CHAR;
    paraTypes[14] = ParaType.CHAR;
    paraTypes[15] = ParaType.CHAR;
    // Values for all statements are flattened into one list, 16 per statement, so 3 statements
    // give 48 values in a single batch call.
    List<Object> paraData = new ArrayList<Object>();
    try {
      for (ExplainVersionStatement stmt : stmts) {
        paraData.add(stmt.getInstid());
        paraData.add(stmt.getExplainTime());
        paraData.add(stmt.getType());
        // The fourth value is the hash returned by getRemovedSchemaStmtHashCode for the given
        // ignoreSchema names; ignoreSchema is used nowhere else.
        paraData.add(stmt.getRemovedSchemaStmtHashCode(ignoreSchema));
        paraData.add(stmt.getTaskID());
        paraData.add(stmt.getPlanname());
        paraData.add(stmt.getCollid());
        paraData.add(stmt.getPkgname());
        paraData.add(stmt.getSectnoi());
        paraData.add(stmt.getStmtToken());
        paraData.add(stmt.getBindiso());
        paraData.add(stmt.getBindcdata());
        paraData.add(stmt.getBinddynrl());
        paraData.add(stmt.getBindsqlrl());
        paraData.add(stmt.getBindchold());
        paraData.add(stmt.getExpansionReason());

      }
      // The batch is sent once, after every statement has been appended; an empty stmts list
      // passes an empty array.
      sqlExecutor.batchUpdatePreparedStmt(paraTypes, paraData.toArray());
    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.");
      throw e;
    }
  }

  /**
   * Runs the same-workload or different-workload match query over the Derby tables. Each row pairs
   * a source statement with a target statement by explain time, instance id and task id.
   */
  public static List<MatchedSQLStatement> getMatchedStatements(DynamicSQLExecutor sqlExecutor,
      boolean ofSameWorkload) throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "List<MatchedSQLStatement> getMatchedStatements(DynamicSQLExecutor sqlExecutor)";

    sqlExecutor
        .setSQLStatement(ofSameWorkload ? ExplainVersionManagerSQLS.MATCH_SQL_DERBY_SAME
            : ExplainVersionManagerSQLS.MATCH_SQL_DERBY_DIFF);
    ResultSet rs = null;
    List<MatchedSQLStatement> results = new ArrayList<MatchedSQLStatement>();
    try {
      rs = sqlExecutor.executeQuery();
      MatchedSQLStatement mss = null;
      // Matches are numbered from 1 in the order the query returns them.
      int i = 1;
      while (rs.next()) {
        mss = new MatchedSQLStatement();
        mss.setsExplainTime(rs.getTimestamp("S_EXPLAIN_TIME"));
        mss.setsInstid(rs.getInt("S_INSTID"));
        mss.setsTaskID(rs.getInt("S_TASKID"));
        mss.settExplainTime(rs.getTimestamp("T_EXPLAIN_TIME"));
        mss.settInstid(rs.getInt("T_INSTID"));
        mss.settTaskID(rs.getInt("T_TASKID"));
        mss.setNo(i++);
        results.add(mss);
      }
    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw e;
    }
    catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get explain version statements.");
      throw new OSCSQLException(e, new OSCMessage("04010201"),
          e.getErrorCode(), e.getSQLState());
    }

    // No matching pairs yields null.
    if (results.size() == 0) {
      return null;
    }
    return results;
  }

  /**
   * Empties the source table and then the target table, reusing the delete template with '#'
   * replaced by each name. If the first delete fails, the second is not attempted.
   */
  public static void deleteExplainVersionData(
      DynamicSQLExecutor sqlExecutor) throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "deleteExplainVersionData(DerbyExecutor sqlExecutor)";

    String tableName = "SOURCE_EXPLAIN_VERSION";

    sqlExecutor
        .setSQLStatement(ExplainVersionManagerSQLS.DELETE_EXPLAIN_VERSION_STMTS_DERBY.replace("#",
            tableName));
    try {
      //Delete data of source and target respectively
      sqlExecutor.executeUpdate();
      tableName = "TARGET_EXPLAIN_VERSION";
      sqlExecutor
          .setSQLStatement(ExplainVersionManagerSQLS.DELETE_EXPLAIN_VERSION_STMTS_DERBY.replace("#",
              tableName));
      sqlExecutor.executeUpdate();
    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to insert message.");
      throw e;
    }
  }

  /**
   * Copies the statements in oldVersion's time window into the source staging table and those in
   * newVersion's window into the target staging table, both filtered by wlid. Returns the total
   * rows copied. Failures are traced but not rethrown, so the caller sees only a 0 result.
   */
  public static int populateExplainVersionData(DynamicSQLExecutor sqlExecutor,
      ExplainVersion oldVersion, ExplainVersion newVersion, int wlid) {
    String METHOD_NAME = "public static int populateExplainVersionData(DynamicSQLExecutor sqlExecutor,"
        + " ExplainVersion oldVersion, ExplainVersion newVersion)";

    int sourceNo = 0, targetNo = 0;
    // One set of parameter types (begin, end, workload id) serves both inserts.
    ParaType[] paraTypes = new ParaType[3];
    paraTypes[0] = ParaType.TIMESTAMP;
    paraTypes[1] = ParaType.TIMESTAMP;
    paraTypes[2] = ParaType.INTEGER;

    Object[] paras = null;
    try {

      sqlExecutor
          .setSQLStatement(ExplainVersionManagerSQLS.POPULATE_SQLS_TO_STAGING.replace("#",
              StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME));

      paras = new Object[3];
      paras[0] = oldVersion.getBeginTime();
      paras[1] = oldVersion.getEndTime();
      // The wlid argument is bound, not the versions' own workload ids.
      paras[2] = wlid;
      sourceNo = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);

      sqlExecutor
          .setSQLStatement(ExplainVersionManagerSQLS.POPULATE_SQLS_TO_STAGING.replace("#",
              StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME));

      paras = new Object[3];
      paras[0] = newVersion.getBeginTime();
      paras[1] = newVersion.getEndTime();
      paras[2] = wlid;
      targetNo = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to populate data into staging tables.");
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to populate data into staging tables.");

    }

    // The total counts only when both sides copied something: 5 source and 7 target rows give 12,
    // while 5 and 0 give 0. If the target insert throws, targetNo stays 0 and the result is 0 as
    // well.
    if (sourceNo == 0 || targetNo == 0) {
      return 0;
    }
    return sourceNo + targetNo;
  }

  public static List<WorkloadStatement> getWorkloadSourceStatementCost(
      DynamicSQLExecutor executor) throws ConnectionFailException, OSCSQLException {
    // Mode 0 selects the source staging table.
    return getWorkloadStatementCost(executor, 0);
  }

  public static List<WorkloadStatement> getWorkloadTargetStatementCost(
      DynamicSQLExecutor executor) throws ConnectionFailException, OSCSQLException {
    // Mode 1 selects the target staging table.
    return getWorkloadStatementCost(executor, 1);
  }

  // mode 0 reads the source staging table, any other mode the target one
  private static List<WorkloadStatement> getWorkloadStatementCost(
      DynamicSQLExecutor executor, int mode) throws ConnectionFailException, OSCSQLException {
    String METHOD_NAME = "private static List<WorkloadStatement> getWorkloadStatementCost(DynamicSQLExecutor executor,int mode)";
    // Only the V9-and-later query reads TOTAL_COST. With the V8 variant, total cost is never set
    // and hasTotalCost is not marked true.
    boolean isV9Up = CompUtil.isV9Up(executor.getConnection());
    ResultSet rs = null;

    List<WorkloadStatement> result = new ArrayList<WorkloadStatement>();

    try {
      String dml = isV9Up ? ExplainVersionManagerSQLS.RETRIEVE_SQL_TEXT_AND_COST_INFO
          : ExplainVersionManagerSQLS.RETRIEVE_SQL_TEXT_AND_COST_INFO_V8;
      if (mode == 0) {
        // Here '?' is the table-name placeholder, and String.replace substitutes every occurrence,
        // so these query templates cannot contain JDBC parameter markers.
        dml = dml.replace("?",
            StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME);
      }
      else {
        dml = dml.replace("?",
            StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME);
      }
      executor.setSQLStatement(dml);
      rs = executor.executeQuery();
      while (rs.next()) {
        WorkloadStatement ps = new WorkloadStatement();
        ps.setExplain_time(rs.getTimestamp("EXPLAIN_TIME"));
        ps.setProcms(rs.getInt("PROCMS"));
        ps.setProcsu(rs.getInt("PROCSU"));
        ps.setQueryNo(rs.getInt("QUERYNO"));
        ps.setQualifier(rs.getString("QUALIFIER"));
        ps.setDegree(rs.getString("DEGREE"));
        ps.setReoptVar(rs.getString("REOPTVAR"));
        ps.setDynamicRules(rs.getString("DYNAMICRULES"));
        ps.setGroupMember(rs.getString("GROUP_MEMBER"));
        ps.setIsolation(rs.getString("ISOLATION"));
        if (isV9Up) {
          ps.setTotalCost(rs.getFloat("TOTAL_COST"));
          ps.setHasTotalCost(true);
        }

        // The remaining statistics are read the same way for every version, whether or not
        // TOTAL_COST was.
        ps.setAvg_stat_cpu(rs.getDouble("AVG_STAT_CPU"));
        ps.setAvg_stat_elap(rs.getDouble("AVG_STAT_ELAP"));
        ps.setExecutionCount(rs.getInt("STAT_EXEC"));
        ps.setAverageGetPages(rs.getInt("AVG_STAT_GPAG"));
        ps.setAverageSYNIO(rs.getDouble("AVG_STAT_SUS_SYNIO"));
        ps.setSynIO(rs.getDouble("STAT_SUS_SYNIO"));
        ps.setTotalCPU(rs.getDouble("STAT_CPU"));
        ps.setTotalElapsed(rs.getDouble("STAT_ELAP"));
        ps.setGetPages(rs.getInt("STAT_GPAG"));

        // Unlike the statement reader above, a row whose STMT_TEXT is null keeps whatever the CLOB
        // conversion returns instead of being skipped.
        if (rs.getString("STMT_TEXT") != null) {
          ps.setText(rs.getString("STMT_TEXT"));
        }
        else {
          ps.setText(CompUtil.getStringFromClob(rs.getClob("STMT_TEXT_LONG")));
        }
        result.add(ps);
      }

    }
    catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get workload statement cost.");
      throw e;
    }
    catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get workload statement cost.");
      throw e;
    }
    catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
          "Failed to get workload statement cost.");
      throw new OSCSQLException(e, new OSCMessage("04010201"),
          e.getErrorCode(), e.getSQLState());
    }

    // An empty staging table yields null, not an empty list.
    if (result.size() == 0) {
      return null;
    }
    return result;
  }

}
