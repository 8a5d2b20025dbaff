/*
 * Builds an XML workload document from a list of source definitions and their SQL statements, then
 * saves it as a zip file in the temp path. The constructor stores the connection, sources and
 * attributes, and run() calls initConfigDocument, buildDocument and writeDocument in that order,
 * because each step uses the shared doc and fileName fields. buildDocument creates a temp
 * directory on the first source and writes runtime detail and explain files into it. writeDocument
 * adds workload.xml to that directory, zips it to the same path plus ".zip" and deletes the
 * directory. Progress is reported under two keys made from the current thread's hash code, one for
 * refine and one for save.
 */
package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadExporterLUW;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * 
 * This class is to refine the workload to one file and export.
 * 
 *
 */
public class SaveWorkload {

  /**
   * Passed as the class name to every trace call in this class.
   */
  public static final String CLASS_NAME = SaveWorkload.class.getName();

  // the workload sources to be refined
  private List<Queries2WorkloadSourceDef> sourceDefs;

  // the document to export to file
  private Document doc;
  /**
   * Holds the temp directory path once buildDocument has handled the first source. After
   * writeDocument transforms the XML it holds that path plus ".zip". It is null until run()
   * reaches the first source.
   */
  private String fileName;
  
  /**
   * True when DBUtil reports the connection's version as lower than V9_7; only
   * setStatementAttribute reads it, to add the extra LUW package columns.
   */
  private boolean isDB2V95; // DB2 version is v9.5 or not
  // DB2 connection
  private Connection conn;
  
  // the workload attributes for the import review scenario.
  private Properties workloadAttrs;
  
  /**
   * Set to true in buildDocument only when workloadAttrs has import_source. In that mode statement
   * ids come from INSTID, and explain info and explain tasks are exported. Nothing resets it to
   * false.
   */
  private boolean isRefine = false;

  /**
   * Returns the zip path after a successful run(); before run() it is null.
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * constructor to generate a refine workload from SQLs
   * 
   * @param conn
   *        for connecting to db2 to get explaindata
   * @param sqls
   *        SQLs to be refined
   * @param workloadAttrs
   *        workload attributes
   */
  public SaveWorkload(Connection conn, List<Queries2WorkloadSourceDef> sqls, Properties workloadAttrs) {
    this.sourceDefs = sqls;
    // The version check runs once, here, on the connection passed in.
    this.isDB2V95 = DBUtil.isLessThanDB2LUWVersion(conn, DB2LUWVersion.V9_7);
    this.conn = conn;
    this.workloadAttrs = workloadAttrs;
  }

  /**
   * generate a refine workload from SQLs
   */
  public void run() {
    // Must come first: buildDocument and writeDocument both create nodes on doc.
    initConfigDocument();

    // Starting values: the refine key goes to 350000 and the save key to 100000. buildDocument
    // then raises them toward 600000 and 900000 as statements are processed.
    ProgressCenter.setProgressByKey(250000 + 100000,
        String.valueOf(Thread.currentThread().hashCode()) + ProgressCenter.REFINE_WORKLOAD_THREAD);
    ProgressCenter.setProgressByKey(100000,
        String.valueOf(Thread.currentThread().hashCode()) + ProgressCenter.SAVE_WORKLOAD_THREAD);
    buildDocument();

    writeDocument();

    // Final values after the file is written: refine 600000 and save 1000000.
    ProgressCenter.setProgressByKey(250000 + 350000,
        String.valueOf(Thread.currentThread().hashCode()) + ProgressCenter.REFINE_WORKLOAD_THREAD);
    ProgressCenter.setProgressByKey(100000 + 9 * 100000,
        String.valueOf(Thread.currentThread().hashCode()) + ProgressCenter.SAVE_WORKLOAD_THREAD);
  }

  // build document
  private void buildDocument() {

    String methodName = "buildDocument";

    Element workload = doc.createElement("workload");

    doc.appendChild(workload);

    workload.setAttribute("dbtype", DatabaseType.DB2LUW.toString());

    // The version attribute is the number stored under "4.1.2" in DSOEConstants.productVersions,
    // written as a decimal string.
    int prodVersion = ((Integer) DSOEConstants.productVersions.get("4.1.2"))
        .intValue();
    workload.setAttribute("version", new Integer(prodVersion).toString());

    // With null attributes no optional attribute is written and isRefine stays false, so
    // statements are numbered by index.
    if (workloadAttrs != null) {
      workload.setAttribute("description", workloadAttrs.getProperty("description"));
      // The presence of import_source, whatever its value, switches the whole build into refine
      // mode.
      if (workloadAttrs.getProperty("import_source") != null) {
        workload.setAttribute("import_source", workloadAttrs.getProperty("import_source"));
        this.isRefine = true;
      }
      if (workloadAttrs.getProperty("status") != null) {
        workload.setAttribute("status", workloadAttrs.getProperty("status"));
      }
      if (workloadAttrs.getProperty("collectExplain") != null) {
        workload.setAttribute("collectExplain", workloadAttrs.getProperty("collectExplain"));
      }
      if (workloadAttrs.getProperty("workloadID") != null) {
        workload.setAttribute("wlid", workloadAttrs.getProperty("workloadID"));
      }
    }

    // The first loop only sums the statement counts of all sources; that sum is the progress
    // denominator in the second loop.
    int query_total_count = 0;
    int processed_count = 0;

    for (int i = 0; i < sourceDefs.size(); i++) {
      Queries2WorkloadSourceDef sourceDef = sourceDefs.get(i);
      query_total_count += sourceDef.getSqls().size();
    }

    for (int i = 0; i < sourceDefs.size(); i++) {
      Queries2WorkloadSourceDef sourceDef = sourceDefs.get(i);
      Element source = doc.createElement("source");

      // getType returns null for source types it does not list. Such a source gets the name "fake
      // source" and no type attribute. Listed types are named by position, for example "Source_2"
      // for the third source.
      if (getType(sourceDef.getType()) != null) {
        source.setAttribute("name", "Source_" + i);//$NON-NLS-1$
        source.setAttribute("type", getType(sourceDef.getType()));
      } else {
        source.setAttribute("name", "fake source");//$NON-NLS-1$
      }
      workload.appendChild(source);

      // FILE sources, and sources without a filter name, get one source_detail per condition,
      // holding its left side, operator and right side. Any other source gets a single
      // source_detail that carries the filter name.
      if (sourceDef.getFilterName() == null
          || Queries2WorkloadSourceDef.SourceType.FILE.equals(sourceDef.getType())) {
        for (Condition cond : sourceDef.getConditions()) {
          Element source_detail = doc.createElement("source_detail");
          source_detail.setAttribute("condition", cond.getLhs());
          source_detail.setAttribute("operator", cond.getOp());
          source_detail.setAttribute("value", cond.getRhs());
          source.appendChild(source_detail);
        }
      } else if (sourceDef.getFilterName() != null) {
        Element source_detail = doc.createElement("source_detail");
        source_detail.setAttribute("filterName", sourceDef.getFilterName());
        source.appendChild(source_detail);
      }

      // Set once, for the first source. The runtime detail and explain files of every source's
      // statements go into the directory named here, and writeDocument later writes, zips and
      // removes that directory.
      if (i == 0) {
        this.fileName = DSOEConstants.TEMP_PATH + "workload" + new Date().hashCode();
        boolean mkdirs = new File(fileName).mkdirs();
        if (!mkdirs && WCCConst.isTraceEnabled()) {
          WCCConst.entryTraceOnly(CLASS_NAME, methodName, "Cannot create dir " + fileName);
        }
      }

      for (int j = 0; j < sourceDef.getSqls().size(); j++) {
        SQL sql = (SQL) sourceDef.getSqls().get(j);
        Element statement = doc.createElement("statement");

        // In refine mode instid is the statement's INSTID attribute. Otherwise it is the
        // statement's index within its own source, so numbering restarts at "0" for each source.
        if (this.isRefine) {
          setStatementAttribute(sourceDef, statement, sql, sql.getAttr("INSTID").toString(), true);
        } else {
          setStatementAttribute(sourceDef, statement, sql, String.valueOf(j), false);
        }
        source.appendChild(statement);

        Element statement_text = doc.createElement("statement_text");
        // The method called here has an empty body, so statement_text gets no attributes from it.
        setStatementTextAttribute(statement_text, sql);
        statement.appendChild(statement_text);

        // A statement with null text gets an empty statement_text element.
        Text text = null;
        String sqltext = sql.getText();
        if (sqltext != null) {

          sqltext = sqltext.trim();

          // Text that XMLUtil rejects as XML text is converted with string2Assic and marked
          // escape="true". The trimmed text is used in both cases.
          if (XMLUtil.isValidXMLText(sqltext)) {
            text = doc.createTextNode(sqltext);
          } else {
            String tx = XMLUtil.string2Assic(sqltext, null);
            text = doc.createTextNode(tx);

            statement_text.setAttribute("escape", "true");
          }

          statement_text.appendChild(text);
        }

        Element statement_runtime = doc.createElement("statement_runtime");
        // For package cache sources this also writes a file into the fileName directory, which is
        // why the directory is set up for source 0 before any statement is handled.
        setRuntimeAttribute(sourceDef.getType(), statement_runtime, sql);
        statement.appendChild(statement_runtime);

        // Explain info is fetched per statement only in refine mode, using the statement's INSTID.
        if (this.isRefine) {
          exportExplainInfo(sql, statement);
        }
        processed_count += 1;
        if (query_total_count > 0) {
          // The multiply comes before the divide, in long arithmetic. For example, 3 of 4 statements
          // done gives 250000 + 1050000 / 4 = 512500.
          ProgressCenter.setProgressByKey(
              (int) (250000 + 350000L * processed_count / query_total_count),
              String.valueOf(Thread.currentThread().hashCode())
                  + ProgressCenter.REFINE_WORKLOAD_THREAD);
          // For example, 3 of 4 done gives 100000 + 2400000 / 4 = 700000, so this key moves from
          // 100000 to 900000 across the loop. The product is computed in long arithmetic.
          ProgressCenter.setProgressByKey(
              (int) (100000 + 8 * 100000L * processed_count / query_total_count),
              String.valueOf(Thread.currentThread().hashCode())
                  + ProgressCenter.SAVE_WORKLOAD_THREAD);
        }
      }      
    }
    
    // Tasks go last under workload, after every source. The workloadID property is parsed as an
    // integer there.
    if (this.isRefine){
      // export explain tasks.
      exportExplainTasks(workloadAttrs.getProperty("workloadID"), workload);  
    }

  }
  
  // export explain tasks
  private void exportExplainTasks(String workloadID, Element workload) {
    // The workload ID is bound as the only INTEGER parameter of query 1051.
    ParaType inType[] = {ParaType.INTEGER};
    Object inData[] = {Integer.valueOf(workloadID)}; 
    DynamicSQLExecutor taskExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);
    try {
      taskExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1051));
      ResultSet rs = taskExecutor.executeQueryPreparedStmt(inType, inData);
      
      // Each result row becomes one task element. Each listed column with a non-null value becomes
      // a lower-cased attribute, and null columns are left out. The tasks element is appended only
      // if the loop completes. After one of the caught exceptions, no tasks element is added.
      String columns[] = WorkloadExporterLUW.QT_WCC_WORKLOAD_TASK_COLUMNS;
      Element tasks = doc.createElement("tasks");
      while (rs.next()) {
        Element task = null;
        task = doc.createElement("task");
        for (int i = 0; i < columns.length; i++) {
          boolean columnIsNull = true;
          if (rs.getObject(columns[i]) != null){
            columnIsNull = false;
          }else{
            columnIsNull = true;
          }
          if (!columnIsNull){
            task.setAttribute(columns[i].toLowerCase(), rs.getObject(columns[i]).toString());            
          }
        }
        tasks.appendChild(task);
      }
      workload.appendChild(tasks);
    } catch (ConnectionFailException e) {
      // tasks are skipped when they cannot be read
    } catch (OSCSQLException e) {
      // tasks are skipped when they cannot be read
    } catch (SQLException e) {
      // tasks are skipped when they cannot be read
    } finally {
      // Runs on success and on every caught exception, so the executor is always handed back to
      // the factory.
      SQLExecutorFactory.releaseSQLExecutor(taskExecutor);
    }
  }

  /**
   * Asks WorkloadExporterLUW for the explain elements of the statement's INSTID and passes
   * fileName, so any files it writes land in the directory that gets zipped. Each returned element
   * is appended under the statement. Any exception, including a non-Integer INSTID, is only
   * traced, and the statement then has no explain info.
   */
  private void exportExplainInfo(SQL sql, Element statement) {
    String methodName = "com.ibm.datatools.dsoe.wcc.luw.util.SaveWorkload.exportExplainInfo(SQL, Element)";
    try {
      List<Element> explainInfos = WorkloadExporterLUW.exportSTMTExplainInfo(conn, doc, Integer
          .valueOf(((Integer) sql.getAttr("INSTID")).intValue()).intValue(), fileName);
      for (Element explainInfo : explainInfos) {
        statement.appendChild(explainInfo);
      }
    } catch (DSOEException e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, CLASS_NAME, methodName, "Failed to save explain info.");
    } catch (Exception e) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(e, CLASS_NAME, methodName, "Failed to save explain info.");
    }
  }

  /**
   * Removes a file or a whole tree depth-first. The children of a directory are deleted before the
   * directory itself, because File.delete does not remove a directory that still has entries.
   */
  private void deleteFile(File file) {

    if (file.exists()) {
      if (file.isFile()) {
        file.delete();
      } else if (file.isDirectory()) {
        File files[] = file.listFiles();
        for (int i = 0; i < files.length; i++) {
          deleteFile(files[i]);
        }
      }
      file.delete();
    }
  }

  private void setStatementTextAttribute(Element statement_text, SQL sql) {

  }

  /**
   * Always sets instid. The other attributes are copied only when the SQL attribute is non-null.
   * Each source type uses its own column list or map from WCC2CaptureColumnMap.
   */
  private void setStatementAttribute(Queries2WorkloadSourceDef sourceDef, Element statement, SQL sql, String id, boolean isRefine) {

    statement.setAttribute("instid", id);

    if (sql.getAttr("STMT_TEXT_ID") != null) {
      statement.setAttribute("stmt_text_id", sql.getAttr("STMT_TEXT_ID").toString());
    }

    if (sql.getAttr("EXPLAINED") != null) {
      statement.setAttribute("explain_status", sql.getAttr("EXPLAINED").toString());
    }

    if (sql.getAttr("LAST_EXPLAIN_TS") != null) {
      statement.setAttribute("last_explain_ts", sql.getAttr("LAST_EXPLAIN_TS").toString());
    }

    // For FILE sources, num_executions is lower-cased, but DEFAULT_SCHEMA keeps its upper-case
    // attribute name.
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.FILE) {
      if (sql.getAttr("NUM_EXECUTIONS") != null) {
        statement.setAttribute("NUM_EXECUTIONS".toLowerCase(), String
            .valueOf(sql.getAttr("NUM_EXECUTIONS")));
      }
      if (sql.getAttr("DEFAULT_SCHEMA") != null) {
        statement.setAttribute("DEFAULT_SCHEMA", String
            .valueOf(sql.getAttr("DEFAULT_SCHEMA")));
      }
    }
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.LUWPACKAGE) {
      for (String attr_name : WCC2CaptureColumnMap.SQLCollectionFromLUWPackage) {
        if (sql.getAttr(attr_name) != null) {
          // The endsWith test is true when attr_name is a suffix of "UNIQUE_ID", such as
          // "UNIQUE_ID" itself or "ID". That value is cast to byte[] and written as a hex string.
          if ("UNIQUE_ID".endsWith(attr_name)) {
            statement.setAttribute(attr_name.toLowerCase(), XMLUtil.bytesToHexString((byte[]) sql
                .getAttr(attr_name)));
          } else {
            statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name))
                .trim());
          }
        }
      }
      // For versions below V9_7, the V95 column list is also copied, trimmed and lower-cased.
      if (this.isDB2V95) {
        for (String attr_name : WCC2CaptureColumnMap.SQLCollectionFromLUWPackage_V95) {
          if (sql.getAttr(attr_name) != null) {
            statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name))
                .trim());
          }
        }
      }
    }
    // Only the map's values are used: each one names both the SQL attribute that is read and the
    // lower-cased attribute that is written. EXECUTABLE_ID may arrive as a String, which is
    // written as is, or as bytes, which are hex-encoded.
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE
        || sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE4v95) {
      Set<String> keySet = WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCacheMap.keySet();
      for (String key : keySet) {
        String attr_name = WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCacheMap.get(key);
        if (sql.getAttr(attr_name) != null) {
          if ("EXECUTABLE_ID".endsWith(attr_name)) {
            if (sql.getAttr(attr_name) instanceof String) {
              statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name)));
            } else {
              statement.setAttribute(attr_name.toLowerCase(), XMLUtil.bytesToHexString((byte[]) sql
                .getAttr(attr_name)));
            }
          } else {
            statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name))
              .trim());
          }
        }
      }
    }
    // In refine mode the SQL is read by the mapped name; otherwise it is read by the map key.
    // Either way, the written attribute is the mapped name, lower-cased.
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.LUWEXPLAINTABLE) {
      Set<String> keySet = WCC2CaptureColumnMap.SQLCollectionFromLUWExplainTableMap.keySet();
      for (String key : keySet) {
        String attr_name = WCC2CaptureColumnMap.SQLCollectionFromLUWExplainTableMap.get(key);
        if (isRefine) {
          if (sql.getAttr(attr_name) != null) {
            statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name)));
          }
        } else if (sql.getAttr(key) != null) {
          statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(key)));
        }
      }
    }
    // In refine mode a plain list names the attributes. Otherwise the map is used: the value is
    // read by the mapped name and written under the key, lower-cased. LASTUSED keeps its
    // upper-case name and only the text before its first space, so "a b" becomes "a".
    if ((sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLE)
        || (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.EVENTMONITORTABLEV95)) {
      if (isRefine) {
        for (String attr_name : WCC2CaptureColumnMap.SQLCollectionFromEventMonitorTable) {
          if (sql.getAttr(attr_name) != null) {
            if ("LASTUSED".equals(attr_name)) {//$NON-NLS-1$
              String lastUse = String.valueOf(sql.getAttr("LASTUSED"));//$NON-NLS-1$
              statement.setAttribute("LASTUSED", lastUse.substring(0, lastUse.indexOf(' ')));//$NON-NLS-1$
            } else {
              statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name)));
            }
          }
        }
      } else {
        Set<String> keySet = WCC2CaptureColumnMap.SQLCollectionFromEventMonitorTableMap.keySet();
        for (String key : keySet) {
          String attr_name = WCC2CaptureColumnMap.SQLCollectionFromEventMonitorTableMap.get(key);
          if (sql.getAttr(attr_name) != null) {
            if ("LASTUSED".equals(key)) {
              String lastUse = String.valueOf(sql.getAttr("LASTUSED"));
              statement.setAttribute("LASTUSED", lastUse.substring(0, lastUse.indexOf(' ')));
            } else {
              statement.setAttribute(key.toLowerCase(), String.valueOf(sql.getAttr(attr_name)));
            }
          }
        }
      }
    }
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.LUWSQLPROC) {
      for (String attr_name : WCC2CaptureColumnMap.SQLCollectionFromLUWSP) {
        if (sql.getAttr(attr_name) != null) {
          statement.setAttribute(attr_name.toLowerCase(), String.valueOf(sql.getAttr(attr_name)));
        }
      }
    }
    // Staging-table attributes are read from the SQL by key and written under the name
    // STAGINGTABLEMAP gives that key. Keys without a mapping are skipped.
    if (sourceDef.getType() == Queries2WorkloadSourceDef.SourceType.STAGINGTABLE) {
      for (String key : WCC2CaptureColumnMap.STAGINGTABLE_STATEMENT_ATTRIBUTES) {
        String attrName = WCC2CaptureColumnMap.STAGINGTABLEMAP.get(key);
        if (attrName != null && sql.getAttr(key) != null) {
          statement.setAttribute(attrName.toLowerCase(), String.valueOf(sql.getAttr(key)));
        }
      }
      return;
    }

  }

  /**
   * For staging tables the runtime attributes are both read and written under the mapped name,
   * unlike setStatementAttribute, which reads by key. For every other type the package cache
   * runtime list is used, with each name trimmed before lookup.
   */
  private void setRuntimeAttribute(Queries2WorkloadSourceDef.SourceType srcType, Element statement_runtime, SQL sql) {

    if (srcType.equals(Queries2WorkloadSourceDef.SourceType.STAGINGTABLE)) {
      for (String key : WCC2CaptureColumnMap.STAGINGTABLE_RUNTIME_ATTRIBUTES) {
        String attrName = WCC2CaptureColumnMap.STAGINGTABLEMAP.get(key);
        if (attrName != null && sql.getAttr(attrName) != null) {
          statement_runtime.setAttribute(attrName.toLowerCase(), String.valueOf(sql
              .getAttr(attrName)));
        }
      }
    } else {
      for (String attr : WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCache_RUNTIME) {
        String attr_trim = attr.trim();
        if (sql.getAttr(attr_trim) != null) {
          statement_runtime.setAttribute(attr_trim.toLowerCase(), String.valueOf(
              sql.getAttr(attr_trim)).trim());
        }
      }
    }

    // Only package cache sources get a RuntimeDetail child. It holds just the file name, which
    // resolves inside the zipped directory. The XML comes from the DETAIL attribute when present;
    // otherwise WCCLUWUtil builds it from the connection.
    if (Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE.equals(srcType)
        || Queries2WorkloadSourceDef.SourceType.LUWPACKAGECACHE4v95.equals(srcType)) {
      String detailxml = null;
      if (sql.getAttr("DETAIL") != null) {
        detailxml = sql.getAttr("DETAIL")
            .toString();
      } else {
        detailxml = WCCLUWUtil.createRuntimeXml(conn, sql);
      }

      // The file name is "runtime", then the current Date's hash code, then ".xml", inside the
      // temp directory.
      File runtimeDetailFile = new File(fileName + File.separator + "runtime"
          + new Date().hashCode() + ".xml");
      try {
        FileOutputStream fileOutStream = new FileOutputStream(runtimeDetailFile);
        // The detail text is encoded with the platform default charset.
        fileOutStream.write(detailxml.getBytes());
        fileOutStream.close();
      } catch (IOException e) {
        // A write failure is only traced; the RuntimeDetail element is still added and names the
        // file.
        WCCConst.exceptionTraceOnly(e, CLASS_NAME, "setRuntimeAttribute()",
            "Failed to write detail document");
      }

      Element detailNode = doc.createElement("RuntimeDetail");
      detailNode.setTextContent(runtimeDetailFile.getName());
      statement_runtime.appendChild(detailNode);
    }
  }

  /**
   * Write workload to file
   */
  private void writeDocument() {
    // workload.xml is written into the same directory as the runtime and explain files, so the zip
    // holds all of them.
    String workloadFileName = this.fileName + File.separator + "workload" + ".xml";
    OutputStream regOutput = null;
    String dirName = this.fileName;
    try {
      regOutput = new FileOutputStream(workloadFileName);
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
      transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
      // fileName changes to the zip path only after the transform succeeds. After one of the
      // caught errors it keeps the directory path, and the finally block deletes that directory.
      this.fileName = this.fileName + ".zip";
      Zip.zipDirToFile(dirName, this.fileName);
    } catch (FileNotFoundException e) {
      WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()", "Failed to write document");
    } catch (TransformerConfigurationException e) {
      WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()", "Failed to write document");
    } catch (TransformerFactoryConfigurationError e) {
      WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()", "Failed to write document");
    } catch (TransformerException e) {
      WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()", "Failed to write document");
    } finally {
      try {
        if (regOutput != null) {
          regOutput.close();
        }
        // The temp directory is deleted whether or not zipping succeeded; only the zip file, if
        // one was made, remains.
        deleteFile(new File(dirName));
      } catch (IOException e) {
        WCCConst.exceptionTraceOnly(e, CLASS_NAME, "writeDocument()", "Failed to close document");
      }
    }
  }

  /**
   * Maps the source definition's type to the numeric code of the matching wcc SourceType, as a
   * string. FILE maps to FILEDIR; every other listed case maps to the constant of the same name.
   */
  private String getType(Queries2WorkloadSourceDef.SourceType sourceType) {
    switch (sourceType) {
    case FILE:
      return SourceType.FILEDIR.toInt().toString();
    case LUWPACKAGECACHE:
      return SourceType.LUWPACKAGECACHE.toInt().toString();
    case LUWPACKAGECACHE4v95:
      return SourceType.LUWPACKAGECACHE4v95.toInt().toString();
    case LUWEXPLAINTABLE:
      return SourceType.LUWEXPLAINTABLE.toInt().toString();
    case EVENTMONITORTABLE:
      return SourceType.EVENTMONITORTABLE.toInt().toString();
    case EVENTMONITORTABLEV95:
      return SourceType.EVENTMONITORTABLEV95.toInt().toString();
    case LUWPACKAGE:
      return SourceType.LUWPACKAGE.toInt().toString();
    case LUWSQLPROC:
      return SourceType.LUWSQLPROC.toInt().toString();
    case STAGINGTABLE:
      return SourceType.STAGINGTABLE.toInt().toString();
    case WORKLOAD:
      return SourceType.WORKLOAD.toInt().toString();
    case INPUT:
      return SourceType.INPUT.toInt().toString();
    // Unlisted types return null, and buildDocument then names the source "fake source".
    default:
      return null;
    }
  }

  /**
   * Create Document
   * 
   */
  private void initConfigDocument() {
    // If the parser cannot be configured, the error is only traced and doc stays null.
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = null;
    try {
      builder = factory.newDocumentBuilder();
      if (builder != null)
        this.doc = builder.newDocument();
    } catch (ParserConfigurationException e) {
      WCCConst.exceptionTraceOnly(e, CLASS_NAME, "initConfigDocument()", "Failed to create document");
    }
  }

}
