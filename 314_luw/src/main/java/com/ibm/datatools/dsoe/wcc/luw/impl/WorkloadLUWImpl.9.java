package com.ibm.datatools.dsoe.wcc.luw.impl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

  private Connection connection;

  private int id = 0;

  private String name;

  private WorkloadStatusType status = WorkloadStatusType.DEFINED;

  private WorkloadStatusType subStatus = WorkloadStatusType.NONE;

  private ExplainStatusType explainStatus = ExplainStatusType.NONE;

  /**
   * This stays null until setStatus with an explain version updates a row.
   */
  private Integer lastExplainVersion = null;

  private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

  /**
   * This must be set before importWorkloadInfo runs. Only that method uses this field; the others
   * create their own executors.
   */
  private DynamicSQLExecutor sqlExecutor;


  private void importWorkloadInfo(Document doc, String tempDir, HashMap<Integer, Integer> idMap)
      throws DataAccessException, ResourceNotFoundException {

    String methodName =
        "importWorkloadInfo(Document doc, String path, HashMap<Integer, Integer> idMap)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to import the workload info from Document.");
    }

    Element workloadElement = doc.getDocumentElement();
    NodeList workloadInfoList = workloadElement.getElementsByTagName("workload_info");

    // With no workload_info elements the method returns before touching sqlExecutor, so nothing is
    // inserted.
    if (workloadInfoList.getLength() <= 0) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.traceOnly(className, "importWorkloadInfo", "there's no workload info");
      }
      return;
    }

    // The insert statement is set only when none is set or a different one is, compared ignoring
    // case. Otherwise the executor keeps its current statement.
    if (sqlExecutor.getSQLStatement() == null
        || (!WCCLUWSQLs.getSQL(3403).equalsIgnoreCase(sqlExecutor
            .getSQLStatement()))) {
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3403));
    }

    // These ten types match the ten values added per file in the loop below, in the same order.
    // Adding or moving a column means changing both lists together.
    ParaType[] hvType = {ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
        ParaType.INTEGER, ParaType.INTEGER, ParaType.BLOB, ParaType.VARCHAR, ParaType.INTEGER,
        ParaType.VARCHAR};

    String wioFileName = null;
    Element thisWIO = null;
    NamedNodeMap wioAttrs = null;
    int batchCount = 0;
    List paraData = new ArrayList();
    FileInputStream in = null;
    File file = null;
    byte[] buffer = null;
    for (int i = 0; i < workloadInfoList.getLength(); i++) {
      thisWIO = (Element) workloadInfoList.item(i);
      wioAttrs = thisWIO.getAttributes();

      wioFileName =
          (new StringBuilder(String.valueOf(tempDir))).append(File.separator)
              .append(XMLUtility.replaceXMLStringToString(wioAttrs
                  .getNamedItem("wio_fileName"))).toString();
      if (wioFileName == null || wioFileName.length() < 1) {
        continue;
      }
      file = new File(wioFileName);
      if (!file.exists())
        continue;
      // The canonical-path check skips any wio_fileName that resolves outside tempDir, for example
      // one with ".." segments or a link that points elsewhere. Such files are never read or
      // counted.
      if (!isInsideDirectory(String.valueOf(tempDir) + File.separator, file))
        continue;

      // Files skipped above do not count toward the batch, so every counted file adds exactly ten
      // values.
      batchCount++;

      String status = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("status"));

      String begints = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("begin_ts"));
      Timestamp begintsTS = null;
      // Timestamp.valueOf needs the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...]. Any other text
      // throws IllegalArgumentException, which is not caught here. A missing attribute stays null.
      if (begints != null) {
        begintsTS = Timestamp.valueOf(begints);
      }

      String endts = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("end_ts"));
      Timestamp endtsTS = null;
      if (endts != null) {
        endtsTS = Timestamp.valueOf(endts);
      }

      String seqno = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("seqno"));

      XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("version_id"));
      String explain_version_id =
          XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("explain_version_id"));
      Integer explain_version_ID = null;
      if (explain_version_id != null) {
        // A non-numeric explain_version_id throws NumberFormatException. A missing one stays null
        // and is bound as a null INTEGER.
        explain_version_ID = new Integer(explain_version_id);
      }

      String name = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("name"));

      String type = XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("type"));

      String winfoclassName =
          XMLUtility.replaceXMLStringToString(wioAttrs.getNamedItem("classname"));
      try {

        in = new FileInputStream(file);

        buffer = new byte[(int) file.length()];

        in.read(buffer);

        Blob blob = OSCLobFactory.createBlob(buffer);

        // The first column is this workload's id, not a value from the document, so every imported
        // row is attached to this workload.
        paraData.add(new Integer(this.id));

        paraData.add(status);

        paraData.add(begintsTS);

        paraData.add(endtsTS);

        paraData.add(string2Integer(seqno));

        paraData.add(explain_version_ID);

        paraData.add(blob);

        paraData.add(name);

        paraData.add(string2Integer(type));

        paraData.add(winfoclassName);

        // paraData holds ten values per counted file. When batchCount reaches BATCH_UPDATE_COUNT
        // the batch is sent and both are reset. For example, a batch size of 3 sends 30 values on
        // the third file.
        if (batchCount == WCCConst.BATCH_UPDATE_COUNT) {

          sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());

          batchCount = 0;
          paraData.clear();
        }


      } catch (FileNotFoundException fnfe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(fnfe, className, methodName,
              "the temporary file containing workloadInfo cannot be found.");
        }
        throw new DataAccessException(fnfe, new OSCMessage("14010102"));
      } catch (IOException ioe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ioe, className, methodName,
              "the temporary file containing workloadInfo cannot be opened.");
        }
        throw new DataAccessException(ioe, new OSCMessage("14010102"));
      } catch (ConnectionFailException cfe) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
        }
        throw new DataAccessException(cfe, new OSCMessage("14010101"));
      } catch (OSCSQLException ose) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ose, className, methodName,
              "fail to add workloadInfo because of JDBC error");
        }
        throw new DataAccessException(ose, new OSCMessage("14010102"));
      } finally {

        // The stream is closed after each file. A failed close is only printed and does not stop
        // the import.
        try {
          if (in != null) {
            in.close();
          }
        } catch (IOException e) {

          e.printStackTrace();
        }
      }
    }

    // This sends the rows left over after the last full batch. A count of zero means the loop
    // ended right after a flush or found no usable file.
    if (batchCount != 0) {

      try {
        sqlExecutor.batchUpdatePreparedStmt(hvType, paraData.toArray());
        paraData.clear();
      } catch (ConnectionFailException e) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName, "there is no database connection");
        }
        throw new DataAccessException(e, new OSCMessage("14010101"));
      } catch (OSCSQLException e) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(e, className, methodName,
              "fail to add workloadInfo because of JDBC error");
        }
        throw new DataAccessException(e, new OSCMessage("14010102"));
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to import the workload info from Document.");
    }
  }

  /*
   * Unless workloadOnly is set, resets the statements' explain status and marks the workload as
   * explained when any statement could be set to FULL; then always updates the workload status.
   */
  public boolean setExplainStatus(boolean workloadOnly) throws DataAccessException {

    String methodName = "setExplainStatus()";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          (new StringBuilder("starts to set workload ")).append(name).append(" explain status")
              .toString());
    }

    boolean explained = false;

    DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getConnection());

    try {
      // With workloadOnly set, statement rows are left untouched and the method returns false.
      if (!workloadOnly) {
        ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
        Object[] hvData = {ExplainStatusType.NONE.toInt(), new Integer(id)};
        // set the explain status to NONE
        executor.setSQLStatement(WCCLUWSQLs.getSQL(2001));
        executor.executeUpdatePreparedStmt(hvType, hvData);


        // set the explain status to FULL where possible and count the rows
        hvData[0] = ExplainStatusType.FULL.toInt();
        // The same statement runs again with FULL as the first parameter. Any updated row marks
        // the workload as explained.
        int count = executor.executeUpdatePreparedStmt(hvType, hvData);
        if (count > 0) {
          explained = true;
          explainStatus = ExplainStatusType.FULL;
        }
      }

      // always update workload status here
      ParaType[] updateWorkloadStatusType = {ParaType.INTEGER, ParaType.INTEGER};
      // Both parameters are this workload's id.
      Object[] updateWorkloadStatusData = {id, id};
      executor.setSQLStatement(WCCLUWSQLs.getSQL(2002));
      executor.executeUpdatePreparedStmt(updateWorkloadStatusType, updateWorkloadStatusData);
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ose, className, methodName,
            (new StringBuilder("fail to set explain status for workload ")).append(name)
                .append(" because of JDBC error.").toString());
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }


    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          (new StringBuilder("starts to set workload ")).append(name).append(" explain status")
              .toString());
    }

    return explained;
  }


  @Override
  public boolean setStatus(WorkloadStatusType status) throws DataAccessException {
    String methodName = "setStatus(WorkloadStatusType status)";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to set workload status to ")).append(status.toString())
              .toString());
    }

    // The server time is taken before the refresh and the update, so the recorded event spans the
    // whole operation.
    Timestamp beginTime = WCCLUWUtil.getServerTimeStamp(connection);

    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER};
    Object[] dataUpdate = {status.toInt(), id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      // The stored status is reloaded before the update is issued.
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2204));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        // The in-memory status changes only when the database reports an updated row. When it
        // reports none, the method returns false but still records the event below.
        this.status = status;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload status because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      // The executor is released on every path, including the exception paths.
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    Timestamp endTime = WCCLUWUtil.getServerTimeStamp(connection);
    addEvent(beginTime, endTime, EventType.UPDATE, null, EventStatusType.FINISHED);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload status to ")).append(status.toString())
              .toString());
    }

    return result;
  }

  public boolean setStatus(WorkloadStatusType status, int explainVersion)
      throws DataAccessException {
    String methodName = "setStatus(WorkloadStatusType status)";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set workload status to: " + status.toString() + " and last explain task to: "
              + explainVersion);
    }


    Timestamp beginTime = WCCLUWUtil.getServerTimeStamp(connection);

    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER};
    // The order is new status, explain version, then workload id.
    Object[] dataUpdate = {status.toInt(), explainVersion, id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2215));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        this.status = status;
        // lastExplainVersion stays null until an update with a version succeeds.
        this.lastExplainVersion = explainVersion;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload status because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    Timestamp endTime = WCCLUWUtil.getServerTimeStamp(connection);
    addEvent(beginTime, endTime, EventType.UPDATE, null, EventStatusType.FINISHED);

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set workload status to " + status.toString()
              + " and last explain task to: " + explainVersion);
    }

    return result;
  }

  public boolean setSubStatus(WorkloadStatusType subStatus) throws DataAccessException {
    String methodName = "setSubStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to set workload substatus to: ")).append(
              subStatus.toString()).toString());
    }
    // Unlike setStatus, this method records no event.
    boolean result = false;
    ParaType[] typeUpdate = {ParaType.INTEGER, ParaType.INTEGER};
    Object[] dataUpdate = {subStatus.toInt(), id};
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
    try {
      refreshStatus();
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2210));
      int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
      if (updateRows > 0) {
        result = true;
        this.subStatus = subStatus;
      }
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set workload substatus because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload substatus to "))
              .append(this.subStatus.toString()).toString());
    }

    return result;
  }

  public void resetStatus(boolean allowExplainResume) throws DataAccessException {
    String methodName = "resetStatus()";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to reset workload status from ")).append(status.toString())
              .toString());
    }

    // The reset is decided from the status now stored, not from the cached field.
    refreshStatus();

    // CAPTURING goes back to DEFINED, and ANALYZING goes to EXPLAINED. EXPLAINING goes to
    // EXPLAIN_PENDING when resume is allowed. Any other status is left as it is.
    if (WorkloadStatusType.CAPTURING.equals(status)) {

      setStatus(WorkloadStatusType.DEFINED);

    } else if (WorkloadStatusType.EXPLAINING.equals(status)) {
      if (allowExplainResume)
        setStatus(WorkloadStatusType.EXPLAIN_PENDING);
      else {
        // next explain task starts from the beginning of the captured queries
        setSubStatus(WorkloadStatusType.FRESH);
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        WCCExplainerLUW.setWorkloadExplainStatus(this, explainedStmtCount);

      }
    } else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status)) {
      // EXPLAIN_PENDING with resume allowed is kept as it is. Without resume, the next explain
      // restarts, and the explain status is recomputed from the number of statements at FULL.
      if (!allowExplainResume) {
        setSubStatus(WorkloadStatusType.FRESH);

        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        WCCExplainerLUW.setWorkloadExplainStatus(this, explainedStmtCount);

      }
    } else if (WorkloadStatusType.ANALYZING.equals(status)) {
      setStatus(WorkloadStatusType.EXPLAINED);
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to set workload status to ")).append(status.toString())
              .toString());
    }
  }

  /**
   * This computes the status that a reset would move to, without writing anything. It returns null
   * when no change applies, for example from DEFINED, or from EXPLAIN_PENDING with resume allowed.
   */
  public WorkloadStatusType getResetStatus(boolean allowExplainResume) throws DataAccessException {
    String methodName = "getResetStatus";
    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          (new StringBuilder("starts to workload status will be set from ")).append(
              status.toString()).toString());
    }
    WorkloadStatusType newStatus = null;

    refreshStatus();

    if (WorkloadStatusType.CAPTURING.equals(status)) {

      newStatus = WorkloadStatusType.DEFINED;

    } else if (WorkloadStatusType.EXPLAINING.equals(status)) {
      if (allowExplainResume)
        newStatus = WorkloadStatusType.EXPLAIN_PENDING;
      else {
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);
        boolean explained = false;
        // At least one statement at FULL means EXPLAINED. Otherwise the status falls back to
        // CAPTURED if queries exist and to DEFINED if none do.
        if (explainedStmtCount.intValue() > 0)
          explained = true;

        if (explained)
          newStatus = WorkloadStatusType.EXPLAINED;
        else {
          int size = getQueryCount();
          if (size > 0)
            newStatus = WorkloadStatusType.CAPTURED;
          else
            newStatus = WorkloadStatusType.DEFINED;

        }
      }
    } else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status)) {
      if (!allowExplainResume) {
        Integer explainedStmtCount =
            WCCExplainerLUW.getStmtCountWithExplainStatus(getConnection(), this.id,
                ExplainStatusType.FULL);

        boolean explained = false;
        if (explainedStmtCount.intValue() > 0)
          explained = true;

        if (explained)
          newStatus = WorkloadStatusType.EXPLAINED;
        else {
          int size = getQueryCount();
          if (size > 0)
            newStatus = WorkloadStatusType.CAPTURED;
          else
            newStatus = WorkloadStatusType.DEFINED;

        }

      }
    } else if (WorkloadStatusType.ANALYZING.equals(status)) {
      newStatus = WorkloadStatusType.EXPLAINED;
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          (new StringBuilder("succeeds to workload status will be set to ")).append(
              newStatus).toString());
    }

    return newStatus;
  }

  /**
   * Both paths are canonicalized before the prefix test. A separator is appended to the base, so
   * "/tmp/ab/x" is not taken as inside "/tmp/a". Any IOException answers false, so the caller
   * skips the file.
   */
  private static boolean isInsideDirectory(String dir, File file) {
    try {
      String base = new File(dir).getCanonicalPath();
      if (!base.endsWith(File.separator)) {
        base = base + File.separator;
      }
      return file.getCanonicalPath().startsWith(base);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * The filter text is appended verbatim after the original SQL. The original must end where that
   * text can follow directly.
   */
  private String addConditionFilter(String originalSQL, List<Condition> conditions) {
    StringBuffer newSQL = new StringBuffer(originalSQL);

    ConditionManager conditionManager = new ConditionManager();
    String wholeFilter = conditionManager.getWholeFilterStr(conditions);

    newSQL.append(wholeFilter);

    return newSQL.toString();
  }
}
