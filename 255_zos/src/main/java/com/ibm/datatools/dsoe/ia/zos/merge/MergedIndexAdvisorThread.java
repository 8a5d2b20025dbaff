/*
 * Runs a single-statement index analysis through the workload index advisor, either synchronously
 * in process or asynchronously in asyncProcess followed by this thread's run. Both paths apply the
 * merged default parameters, wrap the caller's SQL in InternalSQLImpl, fill in QUALIFIER and
 * INSTID when they are absent, and submit the wrapped statement as a one-query workload.
 * asyncProcess stores the WIA info, its notifiable and the caller in fields and starts the thread.
 * run polls until the analysis ends or notifies, resets the merged info and forwards a translated
 * notification. process instead turns the finished WIA info into XML and loads it into an
 * IndexAnalysisInfoImpl attached to the SQL.
 */
package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLAttributes;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.WithSQLInfo;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.IndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Properties;

/**
 * 
 * The worker thread of MergedIndexAdvisor
 * 
 * 
 */
public class MergedIndexAdvisorThread extends Thread {
  /**
   * class name
   */
  private static final String className = MergedIndexAdvisorThread.class.getName();

  /**
   * Both paths call this advisor; the two public entry points are synchronized on this thread
   * object.
   */
  private WorkloadIndexAdvisor wia;

  /**
   * These are set by asyncProcess just before start and read only by run, so run depends on
   * asyncProcess having filled them first.
   */
  private WorkloadIndexAnalysisInfo wiaInfo;
  private MergedNotifiableImpl wiaCaller;
  private Notifiable iaCaller;

  private MergedIndexAnalysisInfoImpl iaInfo;

  public MergedIndexAdvisorThread(WorkloadIndexAdvisor wia) {
    this.wia = wia;
  }

  /**
   * Applies the defaults in place and returns the same object, so the caller's Properties is
   * changed too.
   */
  private Properties getDefaultParameters(Properties parameters) {
    //set parameters

    MergedIAConfiguration.setDefault(parameters); //apply the default values

    return parameters;
  }

  /**
   * Returns the connection's CURRENT SCHEMA, trimmed. It returns null when the connection is null
   * or any step throws.
   */
  private String getSchema(Connection con) {
    String METHOD_NAME = "private String getSchema(Connection con)";
    DynamicSQLExecutor executor = null;
    try {
      if (con == null)
        return null;

      String sql = "select CURRENT SCHEMA from SYSIBM.SYSDUMMY1";

      executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
      executor.setSQLStatement(sql);
      ResultSet rs = executor.executeQuery();

      // The result of next is not checked; with no row, getString throws and the catch turns that
      // into a null schema.
      rs.next();
      String schema = rs.getString(1).trim();
      rs.close();

      return schema;
    } catch (Throwable e) {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, METHOD_NAME, "Unexpected exception: " + e.getMessage());
      return null;
    } finally {
      // Runs on every path; on the early null-connection return the executor is still null and the
      // release is skipped.
      if (executor != null)
        SQLExecutorFactory.releaseSQLExecutor(executor);
    }
  }

  /**
   * Starts the asynchronous workload index analysis and this thread to wait for its end
   * 
   * @param sql
   *          - input SQL, the process result will be saved to this SQL
   * 
   */
  public synchronized void asyncProcess(Connection connection, SQL sql, Properties parameters,
      Notifiable caller) throws DSOEException {
    String methodName = "asyncProcess";

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start....");

    // A new notifiable for each call receives the WIA notification, which run later polls.
    MergedNotifiableImpl wiaCaller = new MergedNotifiableImpl();

    if (parameters == null)
      parameters = new Properties();
    parameters = getDefaultParameters(parameters);

    // setAttr on the wrapper writes to the wrapped SQL, so the QUALIFIER and INSTID defaults set
    // below also land on the caller's SQL.
    SQL cloneSQL = new InternalSQLImpl(sql);
    Object obj = cloneSQL.getAttr("QUALIFIER");
    // The qualifier comes from an existing QUALIFIER attribute, then a non-empty SCHEMA parameter,
    // then the connection's current schema; if all of these are null or empty, the attribute stays
    // unset.
    if (obj == null) {
      String configValue = parameters.getProperty("SCHEMA");
      if (configValue != null && configValue.length() > 0)
        cloneSQL.setAttr("QUALIFIER", configValue);
      else {
        //get current schema
        String schema = getSchema(connection);
        if (schema != null && schema.length() > 0)
          cloneSQL.setAttr("QUALIFIER", schema);
      }

    }
    obj = cloneSQL.getAttr("INSTID");
    // INSTID defaults to 1 when the SQL has none.
    if (obj == null)
      cloneSQL.setAttr("INSTID", new Integer(1));

    // The advisor returns the info object while the analysis goes on; run watches that object's
    // status.
    WorkloadIndexAnalysisInfo wiaInfo = (WorkloadIndexAnalysisInfo) wia.asyncProcess(connection,
        new WorkloadQIAImpl(cloneSQL), parameters, wiaCaller);
    //create the merged IA info, set it to the original SQL

    MergedIndexAnalysisInfoImpl iaInfo = (MergedIndexAnalysisInfoImpl) WIAObjectFactory
        .generate(MergedIndexAnalysisInfoImpl.class.getName());

    iaInfo.setWiaInfo(wiaInfo);

    // The merged info is attached to the original SQL, not the wrapper, and wraps the live WIA
    // info, so the caller can read progress through it.
    sql.addInfo(iaInfo);
    iaInfo.setSqlText(sql.getText());

    // Fields are assigned before start so run sees them; a Thread can be started only once, so
    // each instance serves a single asynchronous analysis.
    this.wiaInfo = wiaInfo;
    this.wiaCaller = wiaCaller;
    this.iaCaller = caller;
    this.iaInfo = iaInfo;

    // launch this thread to wait for the end of the analysis and notify the caller
    this.start();

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");

    return;
  }

  /**
   * Runs the workload index analysis synchronously
   * 
   * @param sql
   *          - input SQL, the process result will be saved to this SQL
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters)
      throws DSOEException {
    String methodName = "process";

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start....");

    try {
      if (parameters == null)
        parameters = new Properties();
      parameters = getDefaultParameters(parameters);

      SQL cloneSQL = new InternalSQLImpl(sql);
      Object obj = cloneSQL.getAttr("QUALIFIER");
      if (obj == null) {
        String configValue = parameters.getProperty("SCHEMA");
        if (configValue != null && configValue.length() > 0)
          cloneSQL.setAttr("QUALIFIER", configValue);
        else {
          //get current schema
          String schema = getSchema(connection);
          if (schema != null && schema.length() > 0)
            cloneSQL.setAttr("QUALIFIER", schema);
        }

      }
      obj = cloneSQL.getAttr("INSTID");
      if (obj == null)
        cloneSQL.setAttr("INSTID", new Integer(1));

      WorkloadIndexAnalysisInfo wiaInfo = (WorkloadIndexAnalysisInfo) wia.process(connection,
          new WorkloadQIAImpl(cloneSQL), parameters);

      // A null result from the synchronous advisor is reported as a DSOEException with no message.
      if (wiaInfo == null) {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceExit(className, methodName, "Failed to generate the WIA info the query.");
        throw new DSOEException(null);
      }

      WorkloadIndexAnalysisInfoImpl wiaInfo_ = (WorkloadIndexAnalysisInfoImpl) wiaInfo;

      // The serialized WIA info gets an XML declaration in front so the string is a complete
      // document when loadFromXMLString parses it.
      String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + wiaInfo_.toXML();

      // Unlike asyncProcess, which attaches a MergedIndexAnalysisInfoImpl, this path attaches an
      // IndexAnalysisInfoImpl built from the finished results.
      IndexAnalysisInfoImpl iaInfo = (IndexAnalysisInfoImpl) WIAObjectFactory
          .generate(com.ibm.datatools.dsoe.ia.zos.impl.IndexAnalysisInfoImpl.class.getName());

      iaInfo.loadFromXMLString(xml);

      sql.addInfo(iaInfo);
      iaInfo.setSqlText(sql.getText());
    } catch (DSOEException de) {
      throw de;
    }
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End.");

    return;
  }

  /**
   * Polls every 100 ms until the WIA info status is ABEND, FINISHED or CANCELLED, or WIA has sent
   * a notification. It then resets the merged info and forwards a notification only if one
   * arrived.
   */
  public void run() {
    String methodName = "run";

    // wait for process end, whether it fails, finishes, is cancelled or a notification arrives

    // repeat following process till the status is ABEND, FINISHED or CANCELLED
    while (!(EventStatusType.ABEND.equals(wiaInfo.getStatus()))
        && !(EventStatusType.FINISHED.equals(wiaInfo.getStatus())
            || EventStatusType.CANCELLED.equals(wiaInfo.getStatus())) && (wiaCaller.getNotification() == null)) {
      //sleep some time
      try {
        Thread.sleep(100); //polling time is 100ms

        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceInfo(className, methodName, "Sleeping, waiting for the end of asyncProcess.");
      } catch (InterruptedException e) {

        // An interrupt is only traced and the loop keeps polling, so interrupting this thread does
        // not end the wait.
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occurs when sleeping.");
      }
    }

    //reset information data of iaInfo
    if (iaInfo != null) {
      try {
        // A failure to reset is traced and does not stop the notification step.
        iaInfo.resetInfoData();
      } catch (DSOEException de) {

        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(de, className, methodName, "Exception to reset information");
      }
    }

    //send a notification
    Notification wiaNotification = wiaCaller.getNotification();
    // If the loop ended on status alone with no notification, nothing is sent to the caller.
    if (wiaNotification != null) {
      //create the notification for the IA caller from the WIA notification
      com.ibm.datatools.dsoe.common.input.Notification qiaNotification = new com.ibm.datatools.dsoe.common.input.Notification();
      qiaNotification.sender = wiaNotification.sender;
      // The WIA event message is mapped to the caller-side status by
      // MergedIndexAnalysisInfoImpl.getStatus; sender and data pass through unchanged.
      qiaNotification.message = MergedIndexAnalysisInfoImpl.getStatus(wiaNotification.message);
      qiaNotification.data = wiaNotification.data;

      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceInfo(
            className,
            methodName,
            "Notification, sender/message/data: " + qiaNotification.sender + "/"
                + qiaNotification.message + "/" + qiaNotification.data);

      // With a null caller nothing is notified, and the result is seen only through the info
      // attached to the SQL.
      if (iaCaller != null)
        iaCaller.notify(qiaNotification);
    }
  }

  /**
   * Wraps the caller's SQL and forwards each listed method to it, so attributes and infos written
   * through the wrapper reach the original statement.
   */
  private class InternalSQLImpl extends SQLImpl implements SQL {
    // the wrapped SQL
    private SQL sql = null;

    public InternalSQLImpl(SQL sql) {
      super();
      this.sql = sql;
    }

    public boolean addInfo(SQLInfo info) {
      return sql.addInfo(info);
    }

    public Object getAttr(String key) {
      return sql.getAttr(key);
    }

    public SQLAttributes getAttributes() {
      return sql.getAttributes();
    }

    public SQLInfo getInfo(String type) {
      return sql.getInfo(type);
    }

    public SQLInfo getInfo(String type, Timestamp beginTime) {
      return sql.getInfo(type, beginTime);
    }

    public HashMap getSqlInfoList() {
      return sql.getSqlInfoList();
    }

    public String getText() {
      return sql.getText();
    }

    public boolean isReleased() {
      return sql.isReleased();
    }

    public HashMap listInfo() {
      return sql.listInfo();
    }

    public SQL loadSQL(String path, WithSQLInfo withInfo) throws OSCIOException,
        XMLParserFailException {
      return sql.loadSQL(path, withInfo);
    }

    public void release() {

      // release is not forwarded; it only prints, so the wrapped SQL is left unreleased.
      System.out.println("Release object");
    }

    public boolean removeInfo(String type, Timestamp beginTime) {
      return sql.removeInfo(type, beginTime);
    }

    public boolean saveSQL(String path, WithSQLInfo withInfo) throws OSCIOException {
      return sql.saveSQL(path, withInfo);
    }

    public Object setAttr(String key, Object value) {
      return sql.setAttr(key, value);
    }

    public void setSqlInfoList(HashMap sqlInfoList) {
      sql.setSqlInfoList(sqlInfoList);
    }

    public void setText(String text) {
      sql.setText(text);
    }
  }
}
