/*
 * Static helpers for the LUW workload code. They run numbered statements from WCCLUWSQLs through
 * pooled dynamic executors, read the current user and timestamp from the database, rebuild the
 * last task of a workload from its stored row, and move tasks and workloads out of in-progress
 * states. createRuntimeXml turns an SQL's package-cache attributes into XML, and readRuntimeXml
 * plus transformRuntimeAttrs turn that XML back into typed values; both sides take their column
 * list from the package-cache metadata loaded from the connection. A static map keyed by
 * Connection caches a clock offset that getServerTimeStamp reuses, and the wrap methods turn
 * exceptions into DSOEException carrying a truncated stack trace.
 */
package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollectionFromLUWPackageCache;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.luw.impl.TaskFactory;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class WCCLUWUtil
{
  /**
   * Message ID that getCurrentUser attaches when it wraps a JDBC SQLException into
   * OSCSQLException.
   */
  static final String SQL_ERROR = "04010201";

  /**
   * Class name passed to every WCCConst trace call in this class.
   */
  static final String className = "WCCLUWUtil";

  /*
   * This method is used to get current user who is connected to DB
   */
  public static String getCurrentUser(Connection con) throws OSCSQLException,
      ConnectionFailException
  {

    final String methodName = "getCurrentUser";

    // Stays empty only if the metadata has no user name and the query returns no row.
    String curSchema = "";

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    ResultSet rs = null;
    try
    {
      // The JDBC metadata user name is only a fallback; a row from the CURRENT USER query replaces
      // it.
      if (con != null && con.getMetaData() != null)
      {
        curSchema = con.getMetaData().getUserName();
      }

      sqlExecutor.setSQLStatement("SELECT CURRENT USER FROM SYSIBM.SYSDUMMY1");

      rs = sqlExecutor.executeQuery();
      if (rs.next())
      {
        curSchema = rs.getString(1);
        // A SQL NULL result leaves curSchema null, and null is what gets returned.
        if (curSchema != null)
          curSchema = curSchema.trim();
      }

      return curSchema;
    }
    catch (SQLException sqlEx)
    {
      // Keeps the vendor error code and SQLState of the original exception next to the SQL_ERROR
      // message.
      throw new OSCSQLException(sqlEx, new OSCMessage(WCCLUWUtil.SQL_ERROR),
          sqlEx.getErrorCode(), sqlEx.getSQLState());
    }
    catch (OSCSQLException oscSqlEx)
    {
      throw oscSqlEx;
    }
    catch (ConnectionFailException conFailEx)
    {
      throw conFailEx;
    }
    finally
    {
      // If close fails, the OSCSQLException thrown here replaces any result or exception already
      // leaving the try block, as a throw in finally does in Java.
      if (rs != null)
        try
        {
          rs.close();
        }
        catch (SQLException e)
        {

          if (WCCConst.isTraceEnabled())
          {
            WCCConst.exceptionTraceOnly(e, WCCLUWUtil.className, methodName,
                "Hit SQLException while trying to closeResultSet.");
          }
          throw new OSCSQLException(e, new OSCMessage(WCCLUWUtil.SQL_ERROR));

        }
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }
  }

  /**
   * Looks up the statement text by number, binds paraData by position using the matching paraType
   * entries, and hands back the executor's ResultSet; the executor is released in finally whether
   * or not the query succeeds.
   */
  public static ResultSet executeQuery(final Connection conn, final int sqlNo,
      final ParaType[] paraType, final Object[] paraData) throws ConnectionFailException,
      OSCSQLException
  {
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    try
    {
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(sqlNo));
      return sqlExecutor.executeQueryPreparedStmt(paraType, paraData);
    }
    catch (OSCSQLException oscSqlEx)
    {
      throw oscSqlEx;
    }
    catch (ConnectionFailException conFailEx)
    {
      throw conFailEx;
    }
    finally
    {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

  }

  /**
   * Same lookup and binding as executeQuery, but returns the update count reported by the
   * executor.
   */
  public static int executeUpdate(final Connection conn, final int sqlNo,
      final ParaType[] paraType, final Object[] paraData) throws ConnectionFailException,
      OSCSQLException
  {
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    try
    {
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(sqlNo));
      return sqlExecutor.executeUpdatePreparedStmt(paraType, paraData);
    }
    catch (OSCSQLException oscSqlEx)
    {
      throw oscSqlEx;
    }
    catch (ConnectionFailException conFailEx)
    {
      throw conFailEx;
    }
    finally
    {
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

  }

  /**
   * Method to retrieve current timestamp from DB2
   * 
   * @throws DataAccessException
   */
  public static Timestamp getCurrentTimestamp(Connection con) throws DataAccessException
  {
    final String methodName = "Timestamp getCurrentTimestamp(Connection con)";
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly(WCCLUWUtil.className, methodName,
          "starts to retrieve current timestmap from DB2.");
    }

    Timestamp currentTimestamp = null;
    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
    ResultSet rs = null;
    try
    {
      // The loop keeps the first column of the last row read, so the result is null when statement
      // 1045 returns no rows.
      sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1045));
      rs = sqlExecutor.executeQuery();
      while (rs.next())
      {
        currentTimestamp = rs.getTimestamp(1);
      }
      // closeResultSet in finally runs again on every path, which also covers the error paths
      // where this close is never reached.
      rs.close();
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(cfe, WCCLUWUtil.className, methodName,
            "there is no database connection");
      }
      // A missing connection and a JDBC failure are mapped to two different message IDs so callers
      // can tell them apart.
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(ose, WCCLUWUtil.className, methodName,
            "fail to retrieve current timestamp because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, WCCLUWUtil.className, methodName,
            "fail to retrieve current timestamp because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exitTraceOnly(WCCLUWUtil.className, methodName,
            "succeeds to retrieve current timestmap from DB2.");
      }
    }
    return currentTimestamp;
  }

  /**
   * Restores the last task of the given type and status on the workload
   */
  public static Task restoreLastTask(Connection con, Workload wl, EventStatusType taskStatus,
      TaskType taskType) throws DataAccessException
  {
    final String methodName = "restoreLastTask";

    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly(
          WCCLUWUtil.className,
          methodName,
          "starts to  restore the last " + taskStatus.toString() + " " + taskType.toString()
              + " task on workload: " + wl.getName());
    }

    TaskLUWImpl task = null;
    WorkloadLUWImpl workload = (WorkloadLUWImpl) wl;

    DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

    ResultSet rs = null;
    // These defaults are what the task gets if the matching row leaves a column null;
    // serverSideExplainCount is never changed and is passed on as 0.
    Integer taskId = 0;
    String creator = "";
    Timestamp startTS = null;
    Timestamp endTS = null;
    int serverSideExplainCount = 0;

    try
    {
      // restore the last task by different task type
      if (TaskType.EXPLAIN.equals(taskType))
      {
        ParaType[] paraTypes = new ParaType[]
        { ParaType.INTEGER, ParaType.VARCHAR };
        Object[] paras = new Object[]
        { workload.getId(), taskStatus.toAbbreviation() };
        sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1313));
        rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      }
      else
      {
        ParaType[] paraTypes = new ParaType[]
        { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
        Object[] paras = new Object[]
        { workload.getId(), taskType.toInt(), taskStatus.toAbbreviation() };
        if (EventStatusType.RUNNING.equals(taskStatus))
        {
          sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1309));
        }
        else if (EventStatusType.CANCELLED.equals(taskStatus))
        {
          sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1304));
        }
        rs = sqlExecutor.executeQueryPreparedStmt(paraTypes, paras);
      }

      // Only the first row is read; its columns are taken by name, so the chosen statement must
      // return TASKID, CREATOR, ACT_START_TIME and ACT_END_TIME.
      if (rs != null && rs.next())
      {
        taskId = rs.getInt("TASKID");
        creator = rs.getString("CREATOR");
        startTS = rs.getTimestamp("ACT_START_TIME");
        endTS = rs.getTimestamp("ACT_END_TIME");
        WCCUtility.closeResultSet(rs);
      }
      else
      {
        rs.close();
        // Returning here still runs the finally block, so the executor is released on the
        // not-found path too.
        return null;
      }
    }
    catch (ConnectionFailException cfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(cfe, WCCLUWUtil.className, methodName,
            "there is no database connection");
      }
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    }
    catch (OSCSQLException ose)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(ose, WCCLUWUtil.className, methodName,
            "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, WCCLUWUtil.className, methodName,
            "fail to retrieve workload status because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      WCCUtility.closeResultSet(rs);
      SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
    }

    // JDBC getInt returns 0 for a SQL NULL, so a row whose TASKID is NULL or 0 is treated the same
    // as no row and yields null.
    if (taskId <= 0)
    {
      return null;
    }

    // TaskFactory picks the concrete task class for the type, and setAttributes fills it
    // positionally with the restored id, creator, status and timestamps, passing the workload both
    // as owner and as the last argument.
    task = TaskFactory.create(taskType);
    try
    {
      task.setAttributes(taskId, 1, 0, con, workload, taskType, null, taskStatus, creator,
          startTS, endTS, 0, false, null, null, null, null, null, null, serverSideExplainCount,
          workload);
    }
    catch (IllegalTaskScheduleException e)
    {
      // A task that fails the schedule check is discarded; the caller gets null, the same as when
      // no task exists.
      task = null;
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(e, WCCLUWUtil.className, methodName,
            "Hit IllegalTaskScheduleException while restoring the last task.");
      }
    }
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.exitTraceOnly(
          WCCLUWUtil.className,
          methodName,
          "succeeds to  restore the last " + taskStatus.toString() + " " + taskType.toString()
              + " task on workload: " + wl.getName());
    }

    return task;

  }

  /*
   * This method is used to get the last task type on the INGworkload
   */
  public static TaskType getLastTaskTypeOnINGWorkload(Connection con, Workload wl)
  {

    final String methodName = "getLastTaskTypeOnINGWorkload";

    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly(WCCLUWUtil.className, methodName,
          "starts to  get the last run task type on workload: " + wl.getName());
    }

    // get the last running/cancelling task type by different workload
    // status
    WorkloadStatusType status = wl.getStatus();
    TaskType taskType = null;

    if (WorkloadStatusType.CAPTURING.equals(status))
    {
      taskType = TaskType.CAPTURE;
    }
    else if (WorkloadStatusType.EXPLAINING.equals(status)
        || WorkloadStatusType.EXPLAIN_PENDING.equals(status))
    {
      taskType = TaskType.EXPLAIN;
    }
    else if (WorkloadStatusType.ANALYZING.equals(status))
    {
      taskType = TaskType.ANALYZE;
    }

    if (WCCConst.isTraceEnabled())
    {
      WCCConst.exitTraceOnly(WCCLUWUtil.className, methodName,
          "succeeds to  get the last run task type on workload: " + wl.getName());
    }

    return taskType;
  }

  /**
   * This method is used to change the status of a running task
   */
  public static boolean finishRunningTask(Task task) throws DataAccessException
  {

    boolean finished = false;

    // Only explain tasks are handled; for any other task nothing is changed and false is returned.
    if (task instanceof ExplainTask)
    {
      ExplainTask explainTask = (ExplainTask) task;
      ((WorkloadLUWImpl) task.getObject()).setStatus(WorkloadStatusType.EXPLAIN_PENDING);
      // A task that was CANCELLING becomes CANCELLED; a task in any other state keeps its status
      // and only gets an end time and the finished mark.
      if (task.getStatus() == EventStatusType.CANCELLING)
        explainTask.setStatus(EventStatusType.CANCELLED, true);
      explainTask.updateEndTS();
      explainTask.setFinished();
      finished = true;
    }

    return finished;

  }

  /*
   * This method is used to set the status of a workload which is being processed into stable status
   */
  public static void moveINGWorkloadIntoStableState(Connection con, WorkloadLUWImpl wl)
      throws DataAccessException
  {
    final String methodName = "moveINGWorkloadIntoStableState";

    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly(WCCLUWUtil.className, methodName,
          "starts to  reset the workload status from " + wl.getStatus() + " for " + wl.getName());
    }

    // The status is read before resetStatus so the EXPLAINING branch still sees the in-progress
    // value.
    WorkloadStatusType currentStatus = wl.getStatus();
    // an explaining workload releases its explain handles first
    if (WorkloadStatusType.EXPLAINING.equals(currentStatus))
    {
      // Explain handles for the workload id are cleaned up and the sub-status set to FRESH before
      // the reset; other in-progress states skip this and go straight to resetStatus(false).
      WCCExplainerLUW.cleanUpExplainHandles4Workload(con, wl.getId());
      wl.setSubStatus(WorkloadStatusType.FRESH);
    }
    wl.resetStatus(false);

    if (WCCConst.isTraceEnabled())
    {
      WCCConst.exitTraceOnly(WCCLUWUtil.className, methodName,
          "succeeds to  reset the workload status to " + wl.getStatus());
    }

  }

  /**
   * Method to create xml file to save the runtime information
   */
  public static String createRuntimeXml(Connection conn, SQL sql)
  {
    final String methodName = "createRuntimeXml";
    // The metadata column list decides which attributes are written; without any columns there is
    // nothing to describe and null is returned.
    SQLCollectionFromLUWPackageCache.PackageCacheMeta packageCacheMeta = SQLCollectionFromLUWPackageCache.loadPackageCacheMeta(conn);
    if (packageCacheMeta == null || packageCacheMeta.getColumns() == null
        || packageCacheMeta.getColumns().isEmpty())
    {
      return null;
    }
    String xml = null;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = null;
      builder = factory.newDocumentBuilder();

      Document doc = builder.newDocument();

      Element workload = doc.createElement("PACKAGE_CACHE_DETAIL");
      doc.appendChild(workload);

      List<SQLCollectionFromLUWPackageCache.Column> columns = packageCacheMeta.getColumns();
      // This pattern gives text that Timestamp.valueOf accepts in transformRuntimeAttrs, but only
      // to millisecond precision, so finer fractions of a Timestamp are dropped.
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
      for (int i = 0; i < columns.size(); i++)
      {
        SQLCollectionFromLUWPackageCache.Column metaColumn = columns.get(i);
        // Columns whose attribute is null on the SQL get no COLUMN element, so readRuntimeXml will
        // not return them.
        Object attrValue = sql.getAttr(metaColumn.getName());
        if (attrValue != null)
        {
          Element column = doc.createElement("COLUMN");
          workload.appendChild(column);

          Element name = doc.createElement("NAME");
          column.appendChild(name);
          // Names and values go into CDATA sections, so characters such as < or & are kept as text
          // instead of being escaped.
          CDATASection nameContent = doc.createCDATASection(metaColumn.getName());
          name.appendChild(nameContent);

          Element value = doc.createElement("VALUE");
          column.appendChild(value);
          String xmlAttrValue = null;
          if (attrValue instanceof Timestamp)
          {
            xmlAttrValue = format.format(attrValue);
          }
          else
          {
            xmlAttrValue = attrValue.toString();
          }

          CDATASection valueContent = doc.createCDATASection(xmlAttrValue);
          value.appendChild(valueContent);
        }
      }

      ByteArrayOutputStream os = new ByteArrayOutputStream();
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      // Serialises the DOM with indentation into the byte buffer, which is then decoded as UTF-8,
      // the transformer's default XML output encoding.
      transformer.transform(new DOMSource(doc), new StreamResult(os));
      xml = os.toString("UTF-8");
      os.close();
    }
    catch (Exception e)
    {
      // Any failure while building or serialising is only traced, and the method returns null.
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(e, WCCLUWUtil.className, methodName,
            "fail to create xml file for runtime info");
      }

    }

    return xml;
  }

  /**
   * Method to read runtime information from xml and save it to map<String,String>
   * 
   * @param runTimeXml
   * @return Map<COLUMN NAME,VALUE>
   */
  public static Map<String, String> readRuntimeXml(String runTimeXml)
  {
    final String methodName = "createRuntimeXml";
    Map<String, String> attrMap = new HashMap<String, String>();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      // A document with a DOCTYPE declaration fails to parse, and entity references are left
      // unexpanded; a parse failure ends in the catch with an empty map.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(new InputSource(new StringReader(runTimeXml)));
      // The document's first child is taken as the root; if that node is not an element, the cast
      // fails and the catch returns the map built so far.
      Element root = (Element) doc.getFirstChild();

      // getElementsByTagName searches all descendants, and only the first NAME and first VALUE
      // under each COLUMN are used; a COLUMN missing either one is skipped.
      NodeList list = root.getElementsByTagName("COLUMN");
      for (int i = 0; i < list.getLength(); i++)
      {
        Element sqlInfoNode = (Element) list.item(i);
        if (sqlInfoNode == null)
        {
          continue;
        }
        NodeList names = sqlInfoNode.getElementsByTagName("NAME");
        if (names == null || names.item(0) == null)
        {
          continue;
        }
        NodeList values = sqlInfoNode.getElementsByTagName("VALUE");
        if (values == null || values.item(0) == null)
        {
          continue;
        }
        // getTextContent joins the CDATA text, and a repeated column name overwrites the earlier
        // entry.
        attrMap.put(names.item(0).getTextContent(), values.item(0).getTextContent());
      }
    }
    catch (Exception e)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(e, WCCLUWUtil.className, methodName,
            "fail to create xml file for runtime info");
      }
    }
    // Never null: a null input makes StringReader throw, which is caught, so the result is then an
    // empty map.
    return attrMap;
  }

  /**
   * Method to transform string value to object value, which is accordingly setAttr method in SQL
   * class.
   */
  public static Map<String, Object> transformRuntimeAttrs(Map<String, String> attrMap,
      Connection conn)
  {
    // Metadata is loaded again from the connection so each value can be converted by the column's
    // declared type.
    SQLCollectionFromLUWPackageCache.PackageCacheMeta packageCacheMeta = SQLCollectionFromLUWPackageCache.loadPackageCacheMeta(conn);
    if (packageCacheMeta == null || packageCacheMeta.getColumns() == null
        || packageCacheMeta.getColumns().isEmpty() || attrMap == null)
    {
      return null;
    }

    List<SQLCollectionFromLUWPackageCache.Column> columns = packageCacheMeta.getColumns();
    Map<String, Object> newAttrMap = new HashMap<String, Object>();
    for (SQLCollectionFromLUWPackageCache.Column column : columns)
    {
      Object newValue = null;
      String oldValue = attrMap.get(column.getName());
      if (oldValue == null)
      {
        continue;
      }
      // Only BIGINT, TIMESTAMP and VARCHAR are converted; for example "42" in a BIGINT column
      // becomes Long 42, while a column of any other type gets no entry.
      if ("BIGINT".equals(column.getType()))
      {
        // Malformed text is not caught here: Long.valueOf throws NumberFormatException and
        // Timestamp.valueOf throws IllegalArgumentException to the caller.
        newValue = Long.valueOf(oldValue);
      }
      if ("TIMESTAMP".equals(column.getType()))
      {
        newValue = Timestamp.valueOf(oldValue);
      }
      if ("VARCHAR".equals(column.getType()))
      {
        newValue = oldValue.toString();
      }

      if (newValue == null)
      {
        continue;
      }
      newAttrMap.put(column.getName(), newValue);

    }
    return newAttrMap;
  }

  /**
   * Parses the XML, then converts it using metadata from conn; the result is null when the
   * metadata has no columns.
   */
  public static Map<String, Object> readAndTransRuntimeAttr(Connection conn, String runTimeXml)
  {
    return WCCLUWUtil.transformRuntimeAttrs(readRuntimeXml(runTimeXml), conn);
  }

  /**
   * <p>
   * Read and transform the runtime information from xml
   * 
   * @param conn
   * @param instIDXmlMap
   *          INSTID -> Xml
   * @return Map<INSTID,Map<AttrName,Value>>
   */
  public static Map<Integer, Map<String, Object>> transRuntimeAttr(Connection conn,
      Map<Integer, String> instIDXmlMap)
  {
    // A null or empty input gives null, not an empty map.
    if (instIDXmlMap == null || instIDXmlMap.isEmpty())
    {
      return null;
    }
    Map<Integer, Map<String, Object>> instIDAttrMap = new HashMap<Integer, Map<String, Object>>();
    Set<Integer> keys = instIDXmlMap.keySet();
    for (Integer instID : keys)
    {
      // retrieve the attr map for one sql
      String xml = instIDXmlMap.get(instID);
      // Instance IDs with a null XML get no entry, while an ID whose conversion returned null is
      // stored with a null value.
      if (xml != null)
      {
        instIDAttrMap.put(instID, readAndTransRuntimeAttr(conn, xml));
      }
    }
    return instIDAttrMap;
  }

  /**
   * Shared across all callers: maps each connection to local milliseconds minus the server
   * timestamp, filled by setTimeStampDeta and read by getServerTimeStamp.
   */
  public static final Map<Connection, Long> TIMESTAMPDETAMAP = new HashMap<Connection, Long>();

  public static void setTimeStampDeta(Connection con) throws DataAccessException
  {
    // The offset is measured once per connection; later calls with the same connection return
    // without querying the server.
    Long timeStampDeta = TIMESTAMPDETAMAP.get(con);
    if (timeStampDeta == null)
    {
      // store the timestamp difference
      long now = System.currentTimeMillis();
      // System.currentTimeMillis is read just before the server query, so the round trip time ends
      // up in the stored offset.
      TIMESTAMPDETAMAP.put(con, now - getCurrentTimestamp(con).getTime());
    }
  }

  public static Timestamp getServerTimeStamp(Connection con) throws DataAccessException
  {
    Long timeStampDeta = TIMESTAMPDETAMAP.get(con);
    // The loop repeats until an entry exists; a failed measurement throws DataAccessException out
    // of setTimeStampDeta instead of looping.
    while (timeStampDeta == null)
    {
      setTimeStampDeta(con);
      timeStampDeta = TIMESTAMPDETAMAP.get(con);
    }
    long now = System.currentTimeMillis();
    // The result is the current local time plus the stored offset for this connection.
    return new Timestamp(now + timeStampDeta);
  }

  /**
   * Length limit for the stack trace text put into a wrapped exception's message.
   */
  private static final int ERROR_TOKEN_MAX_LENGTH = 1000;

  public static DSOEException wrapException(Exception e, String msgID)
  {
    DSOEException de = null;
    // A null exception or a blank message ID yields null instead of a wrapper.
    if (e != null && msgID != null && !"".equals(msgID.trim()))
    {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String errorMsg = "";
      // A trace of 1000 or more characters keeps only its first 999; for example, a 1500-character
      // trace becomes 999 characters.
      if (sw.toString().length() >= ERROR_TOKEN_MAX_LENGTH)
        errorMsg = sw.toString().substring(0, ERROR_TOKEN_MAX_LENGTH - 1);
      else
        errorMsg = sw.toString();
      OSCMessage message = new OSCMessage(msgID, new String[]
      { errorMsg });
      de = new DSOEException(e, message);
    }
    return de;
  }

  /**
   * Same as wrapException but takes any Throwable, so Errors can be wrapped too, with the same
   * 999-character trace limit.
   */
  public static DSOEException wrapThrowable(Throwable e, String msgID)
  {
    DSOEException de = null;
    if (e != null && msgID != null && !"".equals(msgID.trim()))
    {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String errorMsg = "";
      if (sw.toString().length() >= ERROR_TOKEN_MAX_LENGTH)
        errorMsg = sw.toString().substring(0, ERROR_TOKEN_MAX_LENGTH - 1);
      else
        errorMsg = sw.toString();
      OSCMessage message = new OSCMessage(msgID, new String[]
      { errorMsg });
      de = new DSOEException(e, message);
    }
    return de;
  }

}
