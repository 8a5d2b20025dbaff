package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessor;
import com.ibm.datatools.dsoe.report.zos.eia.EIAReporter;
import com.ibm.datatools.dsoe.report.zos.query.PredicateReportWriter;
import com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;
import com.ibm.datatools.dsoe.report.zos.query.TableReportWriter;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Builds the service output files (DDL, statistics, column statistics, parameters, SQL and explain
 * text) and the HTML query reports, all named with the prefix from getFileNamePrefix.
 */
public class ServiceSQL implements Processor {
  private Connection connection = null;

  private ServiceSQLDataList dataLists = null;

  private String scope;

  private String parallelism;

  private int convertToVersion;

  private String[] pmrNumber_parts = null;

  private int currentVersion;

  /**
   * The output strings start empty, so a file selected for writing with nothing collected comes
   * out empty.
   */
  private String sqlStr = "";

  private String ddlStr = "";

  private String statsStr = "";

  private String colstatsStr = "";

  private String parmStr = "";

  private String explStr = "";

  private String outputDir;

  private File sqlFile;

  private File parmFile;

  private File ddlFile;

  private File statsFile;

  private File colstatsFile;

  private File explFile;

  /**
   * The collect flags default to true. Each still needs the matching scope (and parallelism for
   * column statistics) before its file is written.
   */
  private boolean collectDDL = true;

  private boolean collectSTATS = true;

  private boolean collectCOLSTATS = true;

  private String className = this.getClass().getName();

  /**
   * Returns three paths in the order table, index, predicate. Entries stay null for reports not
   * written: all three when no QueryReportInfo is produced, and any after the first Throwable,
   * which is logged and not rethrown.
   */
  private String[] generateQueryReport(Connection connection, SQL query, String outputDir,
      Date pli8Timestamp) {
    final String methodName = "private String[] generateQueryReport(...)";
    String[] files = new String[3];
    QueryReportInfo queryReportInfo = null;
    IndexAssessInfo indexAssessInfo = null;
    try {
      QueryReporter queryReporter = new QueryReporter();
      Properties props = new Properties();
      props.put("QUERY_SHOW_TABLE_REPORT", "YES");
      props.put("QUERY_SHOW_INDEX_REPORT", "YES");
      props.put("QUERY_SHOW_PREDICATE_REPORT", "YES");
      queryReporter.process(connection, query, props);
      queryReportInfo = (QueryReportInfo) query.getInfo(QueryReportInfo.class.getName());
      if (queryReportInfo == null) {
        return files;
      }

      String fileName = getFileNamePrefix(pli8Timestamp) + ".Table.html";
      File file = new File(outputDir, fileName);
      TableReportWriter tableReportGenerator = new TableReportWriter(true, false, true);

      BufferedWriter bw =
          new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
      StringBuffer[] reportContents =
          tableReportGenerator.writeTableReportFiles(queryReportInfo.getTableReport());
      if (reportContents != null && reportContents.length > 0 && reportContents[0] != null) {
        bw.write(reportContents[0].toString());
      }
      bw.flush();
      bw.close();
      files[0] = file.getAbsolutePath();

      // Runs only after the table report is written; any earlier failure also skips the index
      // assessment.
      IndexAssessor indexAssess = new IndexAssessor();
      props = new Properties();
      indexAssess.process(connection, query, props);
      indexAssessInfo = (IndexAssessInfo) query.getInfo(IndexAssessInfo.class.getName());
      fileName = getFileNamePrefix(pli8Timestamp) + ".Index.html";
      File indexFile = new File(outputDir, fileName);
      EIAReporter indexReportGen = new EIAReporter(true, false, true);
      bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexFile), "UTF-8"));
      reportContents = indexReportGen.writeEIAReport(indexAssessInfo, null, true, false);
      if (reportContents != null && reportContents.length > 0 && reportContents[0] != null) {
        bw.write(reportContents[0].toString());
      }
      bw.flush();
      bw.close();
      files[1] = indexFile.getAbsolutePath();

      fileName = getFileNamePrefix(pli8Timestamp) + ".Predicate.html";
      File predicateFile = new File(outputDir, fileName);
      PredicateReportWriter predicateReportGenerator = new PredicateReportWriter(true, false, true);

      bw =
          new BufferedWriter(new OutputStreamWriter(new FileOutputStream(predicateFile), "UTF-8"));
      reportContents =
          predicateReportGenerator.writePredicateReportFiles(queryReportInfo.getPredicateReport());
      if (reportContents != null && reportContents.length > 0 && reportContents[0] != null) {
        bw.write(reportContents[0].toString());
      }
      bw.flush();
      bw.close();
      files[2] = predicateFile.getAbsolutePath();
    } catch (Throwable t) {
      t.printStackTrace();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(t, className, methodName,
            "Failed to generate query report, because of exception: " + t.getMessage());
      }
    } finally {
      if (queryReportInfo != null) {
        query.removeInfo(QueryReportInfo.class.getName(), queryReportInfo.getBeginTime());
      }
      if (indexAssessInfo != null) {
        query.removeInfo(IndexAssessInfo.class.getName(), indexAssessInfo.getBeginTime());
      }
    }
    return files;
  }

  /**
   * Each file is written in turn, and the first failure throws ServiceSQLException and skips all
   * later files.
   */
  private void writeOutput(Date pli8Timestamp)
      throws ServiceSQLException, InvalidConfigurationException {
    final String methodName = "writeOutput";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(className, methodName);
    }
    File dir = new File(this.outputDir);
    if (!dir.exists()) {
      try {
        // Only a runtime exception from mkdirs is reported as an invalid OUTPUT_DIR.
        dir.mkdirs();
      } catch (RuntimeException runTimeE) {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option OUTPUT_DIR");
        }
        String[] token = new String[1];
        token[0] = "OUTPUT_DIR";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.infoLogTrace(className, methodName,
            "Created the output directory:" + this.outputDir);
      }
    }

    String ddlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.ddl";
    String statsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.stats";
    String colstatsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.colst";
    String parmFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.parm";
    String sqlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
    String explFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";

    BufferedWriter bw;

    try {
      // scope must be non-null. DDL is written only for scope DDL_ONLY or ALL.
      if (collectDDL && (this.scope.trim().equals("DDL_ONLY") || this.scope.trim().equals("ALL"))) {
        ddlFile = new File(this.outputDir, ddlFileName);
        bw = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(outputDir + File.separator + ddlFileName), "UTF-8"));
        bw.write(ddlStr);
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.infoLogTrace(className, methodName,
              "Write the DDL file " + this.outputDir + ddlFileName + " to the disk.\n");
        }
        bw.flush();
        bw.close();
      }
    } catch (Exception e) {
      String[] tokens = new String[2];
      tokens[0] = ddlFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to writeOutput the DDL file:" + tokens[0] + " because " + e.getMessage());
      }

      throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
    }

    try {
      // Statistics are written only for scope STAT_ONLY or ALL.
      if (collectSTATS
          && (this.scope.trim().equals("STAT_ONLY") || this.scope.trim().equals("ALL"))) {
        statsFile = new File(outputDir, statsFileName);
        bw = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(outputDir + File.separator + statsFileName), "UTF-8"));
        bw.write(statsStr);
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.infoLogTrace(className, methodName,
              "Write the Stats file:" + this.outputDir + statsFile.getName());
        }
        bw.flush();
        bw.close();
      }
    } catch (Exception e) {
      String[] tokens = new String[2];
      tokens[0] = statsFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to writeOutput the Stats file:" + tokens[0] + " because " + tokens[1]);
      }

      throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
    }

    try {
      // Column statistics need parallelism "YES" (non-null) and any scope except DDL_ONLY.
      if (collectCOLSTATS && this.parallelism.trim().equals("YES")
          && (!this.scope.trim().equals("DDL_ONLY"))) {
        colstatsFile = new File(outputDir, colstatsFileName);
        bw = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(outputDir + File.separator + colstatsFileName), "UTF-8"));
        bw.write(colstatsStr);
        bw.flush();
        bw.close();
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.infoLogTrace(className, methodName,
              "Write the colstats file:" + this.outputDir + colstatsFile.getName());
        }
      }
    } catch (Exception e) {
      String[] tokens = new String[2];
      tokens[0] = colstatsFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to writeOutput the colstats file:" + tokens[0] + " because " + tokens[1]);
      }

      throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
    }


    // The parameter file is always written. Exceptions from SSIbmServiceDataParser are not wrapped
    // here.
    parmFile = new File(outputDir, parmFileName);
    (new SSIbmServiceDataParser()).writeOutput(parmStr, parmFile, this.outputDir,
        this.pmrNumber_parts);

    // sqlFile must be set before the call, because writeSQLStatementIntoFile takes its file name
    // from it.
    if (this.dataLists.getListOfStatement().size() > 0) {
      sqlFile = new File(outputDir, sqlFileName);
      writeSQLStatementIntoFile(this.dataLists.getListOfStatement());
    }


    try {
      // The explain file is written only when there is explain text.
      if (explStr != null && explStr.length() > 0) {
        explFile = new File(outputDir, explFileName);
        bw = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream(outputDir + File.separator + explFileName), "UTF-8"));
        bw.write(explStr);
        bw.flush();
        bw.close();
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.infoLogTrace(className, methodName,
              "Write the EXPL file:" + this.outputDir + explFile.getName());
        }
      }
    } catch (Exception e) {
      String[] tokens = new String[2];
      tokens[0] = explFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to writeOutput the expl file:" + tokens[0] + " because " + tokens[1]);
      }

      throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
    }
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(className, methodName);
    }
  }

  /**
   * Two calls in the same minute with the same inputs give the same prefix, so the later files
   * overwrite the earlier ones.
   */
  private String getFileNamePrefix(Date pli8Timestamp) {
    String prefix = "";
    // Date part: "D", the last two digits of the year, then two-digit month and day from
    // pli8Timestamp. For March 5 this ends in "0305".
    String pli8Date = "D" + String.valueOf(new Date().getYear() + 1900).substring(2);
    if (pli8Timestamp.getMonth() + 1 > 9) {
      pli8Date += (pli8Timestamp.getMonth() + 1);
    } else {
      pli8Date += "0" + (pli8Timestamp.getMonth() + 1);
    }
    if (pli8Timestamp.getDate() > 9) {
      pli8Date += pli8Timestamp.getDate();
    } else {
      pli8Date += "0" + pli8Timestamp.getDate();
    }
    // Time part: "V", currentVersion, then two-digit hour and minute. With version 10 at 09:07
    // this is "V100907".
    String pli8Hour = "V" + this.currentVersion;
    if (pli8Timestamp.getHours() > 9) {
      pli8Hour += pli8Timestamp.getHours();
    } else {
      pli8Hour += "0" + pli8Timestamp.getHours();
    }
    if (pli8Timestamp.getMinutes() > 9) {
      pli8Hour += pli8Timestamp.getMinutes();
    } else {
      pli8Hour += "0" + pli8Timestamp.getMinutes();
    }


    // When pmrNumber_parts is non-null and its first part is non-blank, it must hold at least four
    // non-null elements, or this throws.
    if (this.pmrNumber_parts != null && this.pmrNumber_parts[0].trim().length() > 0) {
      prefix = this.pmrNumber_parts[0].trim() + "." + this.pmrNumber_parts[1].trim() + "."
          + this.pmrNumber_parts[2].trim();
      // With a non-blank fourth part, the hour and minute are dropped and at most four characters
      // of that part follow the version, as in "a.b.c.D..0305.V10ABCD".
      if (this.pmrNumber_parts[3].trim().length() > 0) {
        prefix = prefix + "." + pli8Date;
        prefix = prefix + ".V" + this.currentVersion;
        if (this.pmrNumber_parts[3].trim().length() > 4) {
          prefix = prefix + this.pmrNumber_parts[3].trim().substring(0, 4);
        } else {
          prefix = prefix + this.pmrNumber_parts[3].trim();
        }
      } else {
        prefix = prefix + "." + pli8Date + "." + pli8Hour;
      }
    } else {
      // With no usable parts, the prefix is "Pli8.", the date part and the time part.
      prefix = "Pli8." + pli8Date + "." + pli8Hour;
    }

    return prefix;
  }

  /**
   * Rebuilds sqlStr from scratch on every call, so earlier content is discarded.
   */
  private void writeSQLStatementIntoFile(List listOfStatement) throws ServiceSQLException {
    final String methodName = "writeSQLStatementIntoFile";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(className, methodName);
    }
    this.sqlStr = getJCLHeader(false);
    this.sqlStr += SSRoutine.getComment("Sql statements ", true);
    for (int i = 0; i < listOfStatement.size(); i++) {
      String statement = (String) listOfStatement.get(i);
      // A semicolon anywhere in the statement, even inside a literal, suppresses the appended
      // terminator.
      int pos = statement.indexOf(";");
      if (pos < 0)
        statement = statement + ";";
      // QUERYNO is the 1-based list position, so the first statement is QUERYNO 1.
      this.sqlStr += "EXPLAIN ALL SET QUERYNO = " + (i + 1) + " FOR \r\n";
      // Splits on CR and LF. StringTokenizer skips empty tokens, so blank lines are dropped before
      // each line is formatted.
      StringTokenizer st = new StringTokenizer(statement, "\r\n");
      while (st.hasMoreTokens()) {
        this.sqlStr += SSRoutine.formatCharStr(st.nextToken());
      }
    }
    BufferedWriter bw;
    try {
      bw = new BufferedWriter(new OutputStreamWriter(
          new FileOutputStream(outputDir + File.separator + sqlFile.getName()), "UTF-8"));
      bw.write(this.sqlStr);
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.infoLogTrace(className, methodName, "Write the file " + this.outputDir + sqlFile
            + " to the disk.\n");
      }
      bw.flush();
      bw.close();
    } catch (Exception e) {
      String[] tokens = new String[2];
      tokens[0] = sqlFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to write SQLStatement into the file:" + tokens[0] + " because " + tokens[1]);
      }
      throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
    }
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(className, methodName);
    }
  }

  /**
   * Base tables are processed before MQTs, all through one SystableStrGenerator built from the
   * source and target versions and the connection.
   */
  private void generateSystablesUpdateStmt() throws TableStatGenException {
    final String methodName = "generateSystablesUpdateStmt";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(className, methodName);
    }
    SystableStrGenerator systableStrGen =
        new SystableStrGenerator(this.convertToVersion, this.currentVersion, this.connection);

    for (int i = 0; i < this.dataLists.getListOfBaseTable().size(); i++) {
      Table table = (Table) this.dataLists.getListOfBaseTable().get(i);
      systableStrGen.generateSystablesUpdateStmt(table);
    }

    for (int i = 0; i < this.dataLists.getListOfMQT().size(); i++) {
      Table mqt = (Table) this.dataLists.getListOfMQT().get(i);
      systableStrGen.generateSystablesUpdateStmt(mqt);
    }
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(className, methodName);
    }
  }
}
