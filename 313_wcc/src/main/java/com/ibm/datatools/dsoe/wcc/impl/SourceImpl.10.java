package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.CaptureStatus;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class SourceImpl implements Source {
  private String className = "com.ibm.db2zos.osc.dc.wcc.impl.SourceImpl";
  protected int id;
  protected String name;
  protected List filters = new ArrayList();
  protected int type = 0;
  protected WorkloadStatusType status = null;
  protected WorkloadStatusType previousStatus = null;
  protected WorkloadStatusType consolidationStatus = null;
  protected WorkloadImpl workload;

  //stores the group members in a group source
  protected List groupMembers = new ArrayList();

  protected int queryCount = 0;
  protected int profileId = 0;
  // the initial status is START_PENDING
  protected MonitorStatusType monitorStatus = MonitorStatusType.START_PENDING;
  protected boolean isMonitorEnabled = false;
  protected StaticSQLExecutor executor = null;
  protected DynamicSQLExecutor dynamicExecutor = null;
  protected int newStatement = 0;
   

  /**
   * Reads SQL statements from a file, or from every file under a directory, and returns them
   * trimmed and in reading order. A file or read error becomes a ResourceNotFoundException that
   * carries the file name.
   */
  private List getSQLFromFile(String fileName, String charset)
      throws ResourceNotFoundException {
    String methodName = "List getSQLFromFile(String fileName)";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to load the quries from file");
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.traceOnly(className, methodName, "File: " + fileName);
    }

    List sqlList = new ArrayList();

    // read from file, or from every file of a directory
    BufferedReader fileReader = null;

    try {
      File file = new File(fileName);
      if (!file.isDirectory()) {
        fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), charset));
        String line = fileReader.readLine();

        int idx = -1;
        int commentIdx = -1;

        // The single query.
        String curSql = "";
        // Example: the lines "SELECT A FROM T; SELECT" and "B" give "SELECT A FROM T" and "SELECT
        // B".
        while (line != null) {
          // skip lines that hold only a comment
          commentIdx = line.indexOf("--");
          // Only a line with nothing but blanks before "--" is dropped. A comment after code stays
          // in the statement text.
          if (commentIdx != -1) {
            if (line.substring(0, commentIdx).trim().length() == 0) {
              line = fileReader.readLine();
              continue;
            }
          }

          // every ';' ends a statement
          idx = line.indexOf(';');
          // A line can hold several statements. Text after the last ';' carries over into the next
          // statement.
          while (idx != -1) {
            curSql += line.substring(0, idx);
            sqlList.add(curSql.trim());
            curSql = "";
            line = line.substring(idx + 1);
            idx = line.indexOf(';');
          }

          if (idx == -1) {
            curSql += line;
            curSql.trim();
            // A space joins a carried fragment to the next line, so words split across lines stay
            // apart. An empty fragment adds no space.
            if (curSql.length() > 0) {
              curSql += " ";
            }
          }
          line = fileReader.readLine();
        }
        // The last statement needs no closing ';'. Text after the last ';' is still returned.
        if (curSql != null && curSql.trim().length() > 0) {
          sqlList.add(curSql.trim());
        }
      }
      else {
        // Subdirectories are read by recursion. The order of files follows File.listFiles, which
        // does not define one.
        File[] fList = file.listFiles();
        int numberOfFiles = fList.length;
        for (int i = 0; i < numberOfFiles; i++) {
          // An error in a nested file is thrown out of the nested call, so later files are not
          // read.
          sqlList.addAll(getSQLFromFile(fList[i].getAbsolutePath(), charset));
         
        }
      }
    }
    catch (FileNotFoundException fnfe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(fnfe, className,
            methodName, "The file is not found " + fileName);
      }

      String[] token = { fileName };
      throw new ResourceNotFoundException(fnfe, new OSCMessage(
          "14010901", token));
    }
    catch (IOException ioe) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ioe, className,
            methodName,
            "The file is not loaded due to IO problems" + fileName);
      }

      String[] token = { fileName };
      throw new ResourceNotFoundException(ioe, new OSCMessage(
          "14010902", token));
    }
    finally {
      try {
        if (fileReader != null) {
          fileReader.close();
        }
      }
      catch (IOException ioei) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(ioei, className, methodName,
              "fail to close the buffered reader");
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to load the queries");
    }
    return sqlList;
  }

  /**
   * This method updates the explain timestamp field in the
   * DSN_WCC_STATEMENT_INSTANCES table.
   * 
   * @param statementInstanceId
   * @param cachedTS
   * @throws DataAccessException
   */
  public void updateExplainTimestamp(int statementInstanceId, Timestamp cachedTS)
      throws DataAccessException {
    String methodName = "updateExplainTimestamp(int statement_instance_id, Timestamp cachedTS)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to update the latest explain timestamp in the "
              + "DSN_WCC_STATEMENT_INSTANCES" + ".");
    }

    // Both statements take the same values in this order: timestamp first, then statement instance
    // id.
    ParaType[] hvType = { ParaType.TIMESTAMP, ParaType.INTEGER };
    Object[] hvData = { cachedTS, new Integer(statementInstanceId) };
    try {
      executor.executeUpdate(2017,
          hvType, hvData);

      // update the explain timestamp value
      executor.executeUpdate(
          3012,
          hvType, hvData);
    }
    catch (ConnectionFailException cfe) {

      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(cfe, className, methodName,
            "there is no database connection");
      }

      throw new DataAccessException(cfe, new OSCMessage(
          "14010101"));
    }
    catch (OSCSQLException ose) {

      // A -803 from the first statement also skips the second one, yet the method still returns
      // normally.
      if (!ose.getSqlCode().equals("-803")) {// -803 (duplicate key) is ignored

        DataAccessException dae = new DataAccessException(ose,
            new OSCMessage("14010102"));

        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(dae, className, methodName,
              "fail to update explain timestamp because of JDBC error.");
        }
        throw dae;
      }

    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to update the latest explain timestamp in the "
              + "DSN_WCC_STATEMENT_INSTANCES" + ".");
    }

  }

  /**
   * Enable monitoring on this source. Does nothing here.
   */
  @Override
  public void enableMonitor() throws DataAccessException,
      InSufficientPrivilegeException {

  }

  /**
   * Disable monitoring on this source. Does nothing here.
   */
  @Override
  public void disableMonitor() throws DataAccessException,
      InSufficientPrivilegeException {
    
  }

  @Override
  public boolean isMonitorEnabled() throws DataAccessException {
    // This type never reports monitoring as enabled.
    return false;
    
  }

  @Override
  public void setGroupMembers(List groupMemberNames) throws DataAccessException,
      ResourceNotAvailableException, InSufficientPrivilegeException {
    //no op
    
  }

  /**
   * Returns the list held by this object itself. Changes made by the caller show up here.
   */
  @Override
  public List getGroupMembers() {
    return groupMembers;
  }

  @Override
  public MonitorStatusType getMonitorStatus() throws DataAccessException {
    return monitorStatus;
  }

  public int getProfileId() {
    return profileId;
  }

  public void setProfileId(int profileId) throws DataAccessException {
    String methodName = "setProfileId() ";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set profile id to " + profileId + " for source " + name);
    }

    try {
      ParaType[] typeUpdate = { ParaType.INTEGER, ParaType.INTEGER };

      // The new profile id comes first and the source id second, matching the statement's host
      // variables.
      Object[] dataUpdate = { new Integer(profileId), new Integer(id) };

      executor.executeUpdate(2071,
          typeUpdate, dataUpdate);

      // The field changes only after the update succeeds, so on failure it keeps the value stored
      // in the table.
      this.profileId = profileId;

    }
    catch (ConnectionFailException cfe) {

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(cfe, className, methodName,
            "there is no database connection");
      }

      throw new DataAccessException(cfe, new OSCMessage(
          "14010101"));
    }

    catch (OSCSQLException ose) {

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ose, className, methodName,
            "failed to update profile id for source " + this.name
                + " because of JDBC error");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set profile id to " + profileId + " for source " + name);
    }
  }

  public StaticSQLExecutor getStaticSQLExecutor() {
    return executor;
  }

  DynamicSQLExecutor getDynamicSQLExecutor() {
    return this.dynamicExecutor;
  }

  @Override
  public CaptureStatus getLastCaptureStatus() throws DataAccessException {
    String methodName = "getLastCaptureStatus()";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to retrieve the last capture status for source " + id);
    }

    // create CaptureStatus
    CaptureStatus captureStatus = new CaptureStatusImpl();

    ParaType[] hvType = { ParaType.INTEGER };
    Object[] hvData = { new Integer(this.id) };
    try {
      ResultSet rs = executor.executeQuery(
          1016,
          hvType, hvData);

      // If several rows come back, the last one wins. With no rows the status keeps the defaults
      // of CaptureStatusImpl.
      while (rs.next()) {
        ((CaptureStatusImpl) captureStatus).setNewStatementNumber(rs
            .getInt("NEW_QUERY_COUNT"));
        ((CaptureStatusImpl) captureStatus).setCaptureTimestamp(rs
            .getTimestamp("LAST_CAPTURE_TS"));
      }

      // release result set
      rs.close();
    }
    catch (DSOEException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to get the number of newly captured statements");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }
    catch (SQLException sqle) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(sqle, className, methodName,
            "fail to get the number of newly captured statements");
      }

      throw new DataAccessException(sqle, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(
          className,
          methodName,
          "succeeds to retrieve the last capture status for source " + id);
    }

    return captureStatus;
  }

  /**
   * Stores the newStatement field together with the given capture time for this source. The count
   * is taken from the field, not from an argument.
   */
  public void setNewStatementNumber(Timestamp captureTime)
      throws DataAccessException {
    String methodName = "setNewStatementNumber(int number)";

    if (WCCConst.isTraceEnabled()) {
      WCCConst.entryTraceOnly(className, methodName,
          "starts to set newly captured statements in source " + id + " to "
              + this.newStatement);
    }

    // update table
    ParaType[] hvType = { ParaType.INTEGER, ParaType.TIMESTAMP,
        ParaType.INTEGER };
    // The order must match statement 2082: count, capture time, source id.
    Object[] hvData = { new Integer(this.newStatement), captureTime,
        new Integer(this.id) };

    try {
      executor.executeUpdate(
          2082,
          hvType, hvData);
    }
    catch (DSOEException ose) {
      if (WCCConst.isTraceEnabled()) {
        WCCConst.exceptionTraceOnly(ose, className, methodName,
            "fail to set the number of newly captured statements");
      }

      throw new DataAccessException(ose, new OSCMessage(
          "14010102"));
    }

    if (WCCConst.isTraceEnabled()) {
      WCCConst.exitTraceOnly(className, methodName,
          "succeeds to set newly captured statements in source " + id + " to "
              + this.newStatement);
    }
  }

  /**
   * Must be set before any method that runs SQL, since those methods use this executor directly.
   */
  public void setStaticSQLExecutor(StaticSQLExecutor executor) {
    this.executor = executor;
  }

}
