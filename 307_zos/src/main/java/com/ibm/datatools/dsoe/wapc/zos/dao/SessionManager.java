/*
 * Stores and reads comparison sessions in a session table through DynamicSQLExecutor: it inserts a
 * session row and writes the generated id back into the session object, updates or deletes rows by
 * id, and reads rows back as package-comparison sessions, explain-version sessions, status DTOs or
 * comparison result entries. Each public method except getSessionStatus takes an executor from
 * SQLExecutorFactory and releases it in a finally block. Status is stored as the ordinal of
 * SessionStatus and read back by indexing SessionStatus.values(). The OWNER_LIST column carries
 * either an unfinished owner list or a version definition, depending on the session type. Failures
 * are traced through CompTracer and rethrown, and a plain SQLException is wrapped in an
 * OSCSQLException.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.SessionMessage;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractSession;
import com.ibm.datatools.dsoe.wapc.common.workload.ISessionManager;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionMessageManager;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionStatusDTO;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.zos.result.ComparisonResultEntryImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultEntryImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.ComparisonWorkloadImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: the two instance methods required by ISessionManager only delegate to the static
 * createSession and getSessionStatus, so callers can use either the interface or the static
 * methods.
 */
@SuppressWarnings("unchecked")
public class SessionManager implements ISessionManager {

  /**
   * Class label passed to every CompTracer call in this class.
   */
  public final static String CLASS_NAME = SessionManager.class.getName();

  /**
   * Create a new session entry and set the session id in the session
   * 
   * @param conn
   * @param session
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static AbstractSession createSession(Connection conn, AbstractSession session)
      throws ConnectionFailException, OSCSQLException {
    // Used only as the method label in trace output.
    final String METHOD_NAME = "public static ExplainSessionImpl createSession(ExplainSessionImpl session)";
    CompTracer.traceOnly(CLASS_NAME, METHOD_NAME, "Create Session Info:{0}", String.valueOf(session));
    // The task id slot is always bound as null. The order of this array must match the
    // placeholders of the insert statements and the ParaType arrays in createSession and
    // createSessionV8: workload id, task id, user id, client id and status ordinal.
    Object taskID = null;
    Object[] paras = new Object[] {session.getWorkloadID(), taskID, session.getUserID(),
        session.getClientID(), session.getSessionStatus().ordinal()};
    try {
      // A value of -1 means the database returned no id; the caller then gets null and the session
      // object keeps its old id.
      int sessionID = createSession(conn, paras);
      if (sessionID == -1)
        return null;
      // The same instance that was passed in is updated and returned, so the caller's reference
      // already carries the new id.
      session.setSessionID(sessionID);
      return session;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    }
  }

  private static int createSession(Connection conn, Object[] paras)
      throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "int createSession(Connection conn, AbstractSession session)";

    // The V8 path is taken only when isRealDB2V8 is true and getDbMode returns 4 or less; for
    // example, a real V8 connection with mode 5 uses the standard insert below, as does any
    // connection that is not real V8.
    boolean isV8CM = false;
    if (WCCConst.isRealDB2V8(conn)) {
      if (ConnectionFactory.getDbMode(conn) <= 4) {
        isV8CM = true;
      } else {
        isV8CM = false;
      }
    }
    if (isV8CM)
      return createSessionV8(conn, paras);

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.INSERT_SESSION);
    ResultSet rs = null;
    // Each type lines up with the same position in paras, with the status ordinal bound as CHAR.
    ParaType[] paraTypes = {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
        ParaType.CHAR};
    try {
      // The insert is run as a query, and the new session id is read from column 1 of the first
      // row it returns; if no row comes back, the method returns -1.
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs.next()) {
        int sessionID = rs.getInt(1);
        return sessionID;
      }
      return -1;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      // SQLExceptions raised while reading the result set are wrapped with message code
      // "04010201", keeping the vendor error code and SQLState.
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }
  }

  /**
   * Creates the row in two statements on the same executor, an update followed by a query that
   * looks up the id of the row just inserted. It returns -1 when the insert affects no row or the
   * lookup finds none.
   */
  private static int createSessionV8(Connection conn, Object[] paras)
      throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "private static int createSessionV8(Connection conn, Object[] paras)";
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.INSERT_SESSION_V8CM);
    ParaType[] paraTypes = {ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
        ParaType.CHAR};
    // Starts as true, so if getAutoCommit itself throws, the finally block switches auto-commit
    // on.
    boolean autoCommit = true;
    try {
      // Auto-commit is switched off before the insert, so the insert and the id lookup run in one
      // unit of work on this connection. The earlier setting is restored at the end, which commits
      // the work when auto-commit was on; otherwise committing is left to the caller.
      autoCommit = conn.getAutoCommit();
      conn.setAutoCommit(false);
      int row = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
      if (row > 0) {
        // The executor is reused for the lookup by swapping its statement; the lookup runs inside
        // the same unit of work as the insert.
        sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_INSERT_SESSIONID_V8CM);

        paraTypes = new ParaType[] {ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR};

        // The lookup key is paras[0], paras[2] and paras[3] (workload id, user id, client id);
        // task id and status are skipped. If several rows share these three values, the id from
        // the first row the query returns is used.
        Object[] paras1 = new Object[] {paras[0], paras[2], paras[3]};

        ResultSet rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras1);
        if (rs.next()) {
          int sessionID = rs.getInt(1);
          return sessionID;
        } else {
          return -1;
        }
      } else {
        return -1;
      }
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    }

    finally {
      // The executor is released before auto-commit is restored, and this release happens on every
      // path, including the early returns of -1.
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      try {
        // This sets auto-commit back to its earlier value. A failure here is only traced, so it
        // never hides the outcome of the try block.
        conn.setAutoCommit(autoCommit);
      } catch (SQLException e) {
        CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      }
    }
  }

  /**
   * Update a session by session id in the session
   * 
   * @param conn
   * @param session
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static int updateSession(Connection conn, PkgCompSessionImpl session)
      throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "public static SessionImpl updateSession(SessionImpl session)";
    CompTracer.traceOnly(CLASS_NAME, METHOD_NAME, "Update Session Info:{0}", String.valueOf(session));
    // A null owner list is bound as a null CLOB, so the update writes null into that column.
    Clob ownerList = null;
    if (session.getUnFinishedOwnerList() != null)
      ownerList = OSCLobFactory.createClob(session.getUnFinishedOwnerList());
    // The order must match the placeholders of UPDATE_SESSION and the ParaType array in the
    // private updateSession. The done ratio is cast to float for the FLOAT slot, and getID() is
    // last as the INTEGER key that selects the row.
    Object[] paras = new Object[] {session.getStartTime(), session.getEndTime(), session.getUserID(),
        session.getClientID(), session.getSessionStatus().ordinal(), ownerList,
        (float) session.getDoneRatio(), session.getID()};

    try {
      int count = SessionManager.updateSession(conn, paras);
      return count;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to update session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to update session.");
      throw e;
    }
  }

  /**
   * Builds the same eight-value layout as the package overload, except that the CLOB slot carries
   * the version definition instead of the owner list, so the same column holds either kind of data
   * depending on the session type.
   */
  public static int updateSession(Connection conn, ExplainSessionImpl session)
      throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "public static SessionImpl updateSession(ExplainSessionImpl session)";
    CompTracer.traceOnly(CLASS_NAME, METHOD_NAME, "Update Session Info:{0}", String.valueOf(session));
    Clob versions = null;
    // A null version definition is bound as a null CLOB.
    if (session.getVersionDef() != null)
      versions = OSCLobFactory.createClob(session.getVersionDef());
    Object[] paras = new Object[] {session.getStartTime(), session.getEndTime(), session.getUserID(),
        session.getClientID(), session.getSessionStatus().ordinal(), versions,
        (float) session.getDoneRatio(), session.getID()};

    try {
      int count = SessionManager.updateSession(conn, paras);
      return count;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to update session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to update session.");
      throw e;
    }
  }

  /**
   * Returns the number of rows changed; 0 means no session has the given id. No SQLException
   * branch is needed here because no result set is read.
   */
  private static int updateSession(Connection conn, Object[] paras)
      throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "private static int updateSession(Connection conn, Object[] paras)";

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.UPDATE_SESSION);

    ParaType[] paraTypes = {ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR,
        ParaType.VARCHAR, ParaType.CHAR, ParaType.CLOB, ParaType.FLOAT, ParaType.INTEGER};
    try {
      int count = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
      return count;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }
  }

  /**
   * delete a session by session id in the session
   * 
   * @param conn
   * @param id
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static boolean deleteSession(Connection conn, int id) throws ConnectionFailException,
      OSCSQLException {
    final String METHOD_NAME = "public static void deleteSession(Connection conn, int id)";
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.DELETE_SESSION);
    ParaType[] paraTypes = {ParaType.INTEGER};
    Object[] paras = new Object[] {id};
    try {
      int size = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
      // True when at least one row was removed; false when no session has that id.
      return size > 0;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to delete session.");
      throw e;
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

  }

  /**
   * Get status of a session
   * 
   * @param sqlExecutor
   * @param sessionID
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static SessionStatusDTO getSessionStatus(DynamicSQLExecutor sqlExecutor, int sessionID)
      throws ConnectionFailException, OSCSQLException {
    // Unlike the other methods, this one uses an executor owned by the caller: it replaces the
    // executor's statement and never releases it, so the caller must release it.
    final String METHOD_NAME = "SessionStatus getSessionStatus(DynamicSQLExecutor sqlExecutor, int sessionID)";
    sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSION_STATUS);
    ResultSet rs = null;
    ParaType[] paraTypes = {ParaType.INTEGER};
    Object[] paras = new Object[] {sessionID};
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs.next()) {
        // Column 1 holds the status ordinal as text and column 2 the client id.
        String result = rs.getString(1);
        String clientID = rs.getString(2);
        SessionStatusDTO dto = new SessionStatusDTO();
        dto.setClientID(clientID);
        // A null status leaves the DTO's status unset while the client id is still filled. For a
        // value such as "2", the status becomes SessionStatus.values()[2]. Non-numeric text or an
        // index outside the enum throws an unchecked exception that none of these catch blocks
        // handle.
        if (result != null) {
          int is = Integer.parseInt(result);
          dto.setStatus(SessionStatus.values()[is]);
        }
        return dto;
      }
      // Null when no row matches the session id.
      return null;
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get session status.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get session status.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get session status.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    }

  }

  /**
   * Get all sessions under the comparison workload
   * 
   * @param conn
   * @param workload
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ResourceNotFoundException
   * @throws DataAccessException
   */
  public static List<PkgCompSessionImpl> getSessions(Connection conn, ComparisonWorkloadImpl workload)
      throws ConnectionFailException, OSCSQLException, DataAccessException, ResourceNotFoundException {
    final String METHOD_NAME = "List<SessionImpl> getSessions(Connection conn, ComparisonWorkloadImpl workload)";
    List<PkgCompSessionImpl> result = new ArrayList<PkgCompSessionImpl>();
    // The session rows are keyed by the id of the Workload wrapped by the comparison workload.
    int workloadId = workload.getWorkload().getId();
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSIONS_4_WORKLOAD);
    ResultSet rs = null;
    ParaType[] paraTypes = {ParaType.INTEGER};
    Object[] paras = new Object[] {workloadId};
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      while (rs.next()) {
        PkgCompSessionImpl si = new PkgCompSessionImpl();
        si.setWorkload(workload);
        si.setSessionID(rs.getInt("SESSIONID"));
        si.setStartTime(rs.getTimestamp("START_TIME"));
        si.setEndTime(rs.getTimestamp("END_TIME"));
        si.setUserID(rs.getString("USER_ID"));
        si.setClientID(rs.getString("CLIENT_ID"));
        // STATUS is parsed without a null check, so a null column makes Integer.parseInt throw
        // NumberFormatException.
        int i = Integer.parseInt(rs.getString("STATUS"));
        si.setStatus(SessionStatus.values()[i]);
        // For package comparison, OWNER_LIST holds the owners still to be processed and
        // PACKAGES_DONE the stored done ratio.
        si.setUnfinishedPkgOwners(CompUtil.getStringFromClob(rs.getClob("OWNER_LIST")));
        si.setPackageDoneRatio(rs.getFloat("PACKAGES_DONE"));
        
        result.add(si);
      }
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    // An empty result is returned as null rather than as an empty list, so callers must check for
    // null.
    if (result.size() == 0)
      return null;
    return result;
  }

  /**
   * Get the comparison result entries of all sessions under the workload
   * 
   * @param conn
   * @param workload
   * @param forExplainVersion
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static List<ComparisonResultEntry> getSessionResultEntries(Connection conn,
      Workload workload, boolean forExplainVersion) throws ConnectionFailException, OSCSQLException {
    final String METHOD_NAME = "List<ComparisonResultEntry> getSessionResultEntries(DynamicSQLExecutor sqlExecutor, int sessionID)";
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_COMPARISON_RESULT_ENTRIES);
    ResultSet rs = null;
    ParaType[] paraTypes = {ParaType.INTEGER};
    // One entry is built for each session row of the workload, keyed by workload.getId().
    Object[] paras = new Object[] {workload.getId()};
    List<ComparisonResultEntry> results = new ArrayList<ComparisonResultEntry>();
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      AbstractComparisonResultEntry crei = null;
      ExplainSessionImpl temp = null;
      while (rs.next()) {
        // The flag only chooses the entry subclass; every later step fills both kinds in the same
        // way, apart from the empty-result marker check.
        if (forExplainVersion)
          crei = new ExplainVersionComparisonResultEntryImpl();
        else
          crei = new ComparisonResultEntryImpl();
        crei.setWorkloadID(workload.getId());
        crei.setSessionID(rs.getInt("SESSIONID"));
        crei.setStartTS(rs.getTimestamp("START_TIME"));
        crei.setEndTime(rs.getTimestamp("END_TIME"));
        crei.setUserID(rs.getString("USER_ID"));
        int status = Integer.parseInt(rs.getString("STATUS"));
        crei.setStatus(SessionStatus.values()[status]);
        // The OWNER_LIST text is parsed as a version definition through a throwaway
        // ExplainSessionImpl, which supplies the old and new version's connection names, workload
        // names and URLs, the description and the empty-result flag.
        String owner_list = CompUtil.getStringFromClob(rs.getClob("OWNER_LIST"));
        temp = new ExplainSessionImpl();
        temp.setVersionDef(owner_list);
        crei.setSourceConnectionName(temp.getOldVersion().getConnectionProfileName());
        crei.setSourceWorkloadName(temp.getOldVersion().getWorkloadName());
        crei.setTargetConnectionName(temp.getNewVersion().getConnectionProfileName());
        crei.setTargetWorkloadName(temp.getNewVersion().getWorkloadName());
        crei.setSourceConnectionURL(temp.getOldVersion().getConnectionURL());
        crei.setTargetConnectionURL(temp.getNewVersion().getConnectionURL());
        crei.setDescription(temp.getDescription());
        crei.setEmtryResult(temp.isEmptyResult());
        // For non-explain entries, the literal marker anywhere in the list text also marks the
        // result empty. String.valueOf turns a null list into the text "null", so a null CLOB does
        // not cause a NullPointerException here.
        if (!forExplainVersion && String.valueOf(owner_list).contains("###EMPTY_RESULT###"))
          crei.setEmtryResult(true);
        // If any one source field is missing, all six source and target fields are overwritten,
        // even target values that were present. Index 0 of the returned array is the connection
        // profile name and index 1 the URL, and both workload names become workload.getName().
        if (crei.getSourceConnectionName() == null || crei.getSourceWorkloadName() == null
            || crei.getSourceConnectionURL() == null) {
          String[] nameAndUrl = CompUtil.getConnProfileNameAndURL(conn);
          crei.setSourceConnectionName(nameAndUrl[0]);
          crei.setSourceWorkloadName(workload.getName());
          crei.setTargetConnectionName(nameAndUrl[0]);
          crei.setTargetWorkloadName(workload.getName());
          crei.setSourceConnectionURL(nameAndUrl[1]);
          crei.setTargetConnectionURL(nameAndUrl[1]);
        }
        // Runs a separate message query on the same connection for each session row while the
        // outer result set is still open, so the number of queries grows with the number of
        // sessions.
        ArrayList<SessionMessage> sessionMessages = SessionMessageManager.getSessionMessages(conn,
            SessionMessageSQLS.GET_MESSAGES, rs.getInt("SESSIONID"));
        crei.setSessionMessages(sessionMessages);
        ((List) results).add(crei);
      }
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get comparison result entries.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get comparison result entries.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to get comparison result entries.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    // An empty result is returned as null rather than as an empty list.
    if (results.size() == 0)
      return null;
    return results;
  }

  /**
   * Get all sessions under the explain version workload
   * 
   * @param conn
   * @param workload
   * @return
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ResourceNotFoundException
   * @throws DataAccessException
   */
  public static List<ExplainSessionImpl> getSessions(Connection conn, Workload workload)
      throws DataAccessException, ResourceNotFoundException, ConnectionFailException, OSCSQLException {
    // Runs the same workload query as the package-comparison overload but builds
    // ExplainSessionImpl objects, treats OWNER_LIST as the version definition and does not read
    // PACKAGES_DONE.
    final String METHOD_NAME = "List<ExplainSessionImpl> getSessions(Connection conn,WorkloadImpl workload)";
    List<ExplainSessionImpl> result = new ArrayList<ExplainSessionImpl>();

    int workloadId = workload.getId();
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSIONS_4_WORKLOAD);
    ResultSet rs = null;
    ParaType[] paraTypes = {ParaType.INTEGER};
    Object[] paras = new Object[] {workloadId};
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      while (rs.next()) {
        ExplainSessionImpl si = new ExplainSessionImpl();
        si.setWorkload(workload);
        si.setSessionID(rs.getInt("SESSIONID"));
        si.setStartTime(rs.getTimestamp("START_TIME"));
        si.setEndTime(rs.getTimestamp("END_TIME"));
        si.setUserID(rs.getString("USER_ID"));
        si.setClientID(rs.getString("CLIENT_ID"));
        // As in the other readers, a null or out-of-range STATUS throws instead of being skipped.
        int i = Integer.parseInt(rs.getString("STATUS"));
        si.setStatus(SessionStatus.values()[i]);
        si.setVersionDef(CompUtil.getStringFromClob(rs.getClob("OWNER_LIST")));

        result.add(si);
      }
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    // An empty result is returned as null.
    if (result.size() == 0)
      return null;
    return result;
  }

  /**
   * Get the session by session id
   * 
   * @param conn
   * @param sessionid
   * @return
   * @throws DataAccessException
   * @throws ResourceNotFoundException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  public static ExplainSessionImpl getSessionByID(Connection conn, int sessionid)
      throws DataAccessException, ResourceNotFoundException, ConnectionFailException, OSCSQLException {
    // Only the first matching row is used, and the returned session has no workload set, unlike
    // the sessions built by getSessions; null means no row has that id.
    final String METHOD_NAME = "public static ExplainSessionImpl getSessionByID(Connection conn, int sessionid)";
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    sqlExecutor.setSQLStatement(SessionManagerSQLS.GET_SESSIONS_BY_ID);
    ResultSet rs = null;
    ParaType[] paraTypes = {ParaType.INTEGER};
    Object[] paras = new Object[] {sessionid};
    try {
      rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      if (rs.next()) {
        ExplainSessionImpl si = new ExplainSessionImpl();
        si.setSessionID(rs.getInt("SESSIONID"));
        si.setStartTime(rs.getTimestamp("START_TIME"));
        si.setEndTime(rs.getTimestamp("END_TIME"));
        si.setUserID(rs.getString("USER_ID"));
        si.setClientID(rs.getString("CLIENT_ID"));
        int i = Integer.parseInt(rs.getString("STATUS"));
        si.setStatus(SessionStatus.values()[i]);
        // OWNER_LIST is always treated as a version definition here, even for a session row
        // written by the package-comparison update.
        si.setVersionDef(CompUtil.getStringFromClob(rs.getClob("OWNER_LIST")));

        return si;
      } else {
        return null;
      }
    } catch (ConnectionFailException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (OSCSQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw e;
    } catch (SQLException e) {
      CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to create session.");
      throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
          e.getSQLState());
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

  }

  @Override
  public SessionStatusDTO getCommonSessionStatus(DynamicSQLExecutor sqlExecutor, int sessionID)
      throws ConnectionFailException, OSCSQLException {
    // Delegates to the static method, so the caller still owns and must release the executor.
    return getSessionStatus(sqlExecutor, sessionID);
  }

  @Override
  public AbstractSession createCommonSession(Connection conn, AbstractSession session)
      throws ConnectionFailException, OSCSQLException {
    // Delegates to the static createSession, which returns null when no id was produced.
    return createSession(conn, session);
  }
}
