package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.ss.zos.exception.PlantableRecordGenException;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.ss.zos.exception.DDLGenException;
import com.ibm.datatools.dsoe.ss.zos.exception.TableStatGenException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import java.util.Date;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

/**
 * Builds the service SQL: the statistics output for base tables and MQTs, and the JCL header
 * that is placed ahead of the generated SQL.
 */
/**
 * Reads the run options, validates them, and drives the service steps in
 * order, checking for cancellation of asynchronous runs along the way.
 */
public class ServiceSQL implements Processor {
  /**
   * JDBC connection of the current run; rawProcess assigns it before any catalog query, and every
   * generator created in this class is handed it.
   */
  private Connection connection;

  /**
   * Dynamic executor that rawProcess creates for each run from the connection;
   * parseListOfAllTable, processSynonyms, processAliases, processView and getListOfDBAndTS reuse
   * it by setting a new statement before each query.
   */
  private DynamicSQLExecutor sqlExecutor;

  /**
   * Every object collected during a run (base, auxiliary and clone tables, views, MQTs, aliases,
   * synonyms, databases, table spaces, plan table records, service data, statements, missing
   * objects); resetAllData replaces it at the start of each run.
   */
  private ServiceSQLDataList dataLists;

  /**
   * Entries of SIMPLE_TABLES split on ';', each expected as creator.name; null when the option
   * value was blank.
   */
  private String[] inputSimpleTables;

  /**
   * Tables of the ExplainInfo query, or null when no ExplainInfo was given; parseListOfAllTable
   * sorts them by TableType into the typed lists.
   */
  private Tables inputComplexTables;

  // default scope
  private static String defaultScope;

  // default edited value
  private static String defaultEdited;

  // default parallelism degree
  private static String defaultParallelism;

  // default convertToVersion value
  private static String defaultVersionFormat;

  // default output directory value
  private static String defaultOutputDir;

  // default import_mqt value
  private static String defaultImportMqt;

  // scope input from config
  private String scope;

  // edited input from config
  private String edited;

  // parallelism degree from config
  private String parallelism;

  // version format to output
  private int convertToVersion;

  // parts of the PMR number
  private String[] pmrNumber_parts = null;

  /**
   * "YES" or "NO"; with "YES", parseListOfAllTable calls importMqt to add the MQTs defined on the
   * collected base tables and views.
   */
  private String importMqt;

  // Db2 host version
  private int currentVersion;

  // the host new function mode
  private boolean currentNewFunctionMode = false;

  /**
   * Never changed in this class, so it stays true; it makes generateFinalResult start the DDL,
   * stats and colstats texts with a JCL job header and is passed to every SSRoutine.getComment
   * call.
   */
  private boolean hostFormat = true;

  // whether the output is generated in new function mode
  private boolean convertToNFMode = false;

  // sql file
  private String sqlStr = "";

  // ddl file
  private String ddlStr = "";

  // stats stmt
  private String statsStr = "";

  // col stats stmt
  private String colstatsStr = "";

  /**
   * Text of the parm file: the processed service data of the plan table records followed by the
   * zparm settings; built only under DDL_ONLY and ALL, yet always handed to
   * SSIbmServiceDataParser.writeOutput.
   */
  private String parmStr = "";

  /**
   * Text of the expl file; stays empty unless the DDL_ONLY or ALL path runs with non-blank
   * statement text, and writeOutput skips the file while it is empty.
   */
  private String explStr = "";

  // Output directory
  private String outputDir;

  // The additional files
  private String[] additionalFiles;

  // SQL product DDL
  private String sqlProdDdl = "";

  // sql file
  private File sqlFile;

  // parm file
  private File parmFile;

  // ddl file
  private File ddlFile;

  // stats file
  private File statsFile;

  // colstats file
  private File colstatsFile;

  // expl list file
  private File explFile;

  /**
   * Class name used as the source of every trace and log entry.
   */
  private String className = this.getClass().getName();

  /**
   * Creates the data lists so a new instance holds empty lists before its first run; rawProcess
   * replaces them anyway through resetAllData.
   */
  public ServiceSQL() {
    this.dataLists = new ServiceSQLDataList();
  }

  /**
   * Add input simple table and complex table
   * 
   * @param info
   * @param parameters
   * @param sql
   * @throws InvalidConfigurationException
   * @throws ServiceSQLException
   */
  private void addTables(ExplainInfo info, Properties parameters, SQL sql)
      throws InvalidConfigurationException, ServiceSQLException {
    String methodName = "addTables";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName);
    }

    // 1. manage the simple table
    if (parameters.getProperty("SIMPLE_TABLES") == null) {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.errorLogTrace(this.className, methodName,
            "The input parameter SIMPLE_TABLES is null");
      }
      // SIMPLE_TABLES must be present even when no table is listed: a blank value later means "no
      // simple tables", while a missing key stops the run here.
      String[] token = {"SIMPLE_TABLES"};
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    // Splits the trimmed value on ';'. Example: "A.T1; B.T2" gives "A.T1" and " B.T2";
    // parseListOfAllTable trims creator and name of each entry, so the blank after the separator
    // is dropped there.
    String st = ((String) parameters.getProperty("SIMPLE_TABLES")).trim();
    // string array with the form of creator1.name1
    this.inputSimpleTables = st.split(";");

    // if separator ";" is not included and the dot '.' is not included, throw
    // exception
    if (this.inputSimpleTables.length == 1 && !st.equals("") && st.indexOf('.') == -1) {
      // Reached only for a single non-blank entry without any '.', such as "T1"; lists with
      // several entries are checked entry by entry in parseListOfAllTable instead.
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.errorLogTrace(this.className, methodName,
            "Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
      }
      String[] token = {"SIMPLE_TABLES"};
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // A blank value splits into one empty string, since "".split(";") returns [""]; that case is
    // turned into null so every later step treats it as having no simple tables.
    if (this.inputSimpleTables.length == 1 && this.inputSimpleTables[0].equals("")) {
      this.inputSimpleTables = null;
    }

    if (this.inputSimpleTables != null) {
      // Joins the accepted entries with blanks only for the trace message.
      String s = "";
      for (int i = 0; i < this.inputSimpleTables.length; i++) {
        s = s + this.inputSimpleTables[i] + " ";
      }
      if (SSRoutine.isTraceEnabled()) {
        SSRoutine.infoTrace(this.className, methodName,
            new StringBuilder().append("----- The accepted SIMPLE_TABLES are:").append(s)
                .append("\r\n").toString());
      }
    }

    // 2. manage the complex table
    if (info != null) {
      try {
        // The explain query's tables are kept for parseListOfAllTable, while its views are added
        // right away with no dependent view, which inserts each before the current last view. Any
        // RuntimeException thrown while reading the ExplainInfo is reported as invalid
        // configuration rather than passed on.
        this.inputComplexTables = info.getQuery().getTables();
        // add all views to the view list
        Tables views = info.getQuery().getViews();
        TableIterator viewIter = views.iterator();
        while (viewIter.hasNext()) {
          com.ibm.datatools.dsoe.explain.zos.Table view = viewIter.next();
          String viewCreator = view.getCreator();
          String viewName = view.getName();
          this.addToViewList(viewCreator, viewName, null);
        }
      } catch (RuntimeException e) {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.errorLogTrace(this.className, methodName, "Invalid ExplainInfo input.");
        }
        String[] token = {"ExplainInfo"};
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      // extract the tables from the SQL statement
      ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());

      // ParseInfo is optional; without it only the tables and views from the ExplainInfo are used.
      if (parseInfo == null) {
        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.infoTrace(this.className, methodName, "----- The ParseInfo does NOT exist.\r\n");
        }
      }

      else {
        // Parsed table references are taken only when the ParseInfo's explain info is the very
        // same object passed in, a reference comparison, so parsed data is combined only with the
        // explain data it belongs to.
        ExplainInfo relatedExplainInfo = parseInfo.getCorrespondingExplainInfo(sql);

        if (info == relatedExplainInfo) {
          TabRefIterator parsedTables = parseInfo.getStatement().getTabRefs().iterator();

          while (parsedTables.hasNext()) {
            TabRef tableRef = parsedTables.next();

            // Only TABLE, VIEW and MQT references are handled. A TABLE reference is looked up in
            // SYSIBM.SYSTABLES, and its TYPE decides the list: 'T' goes to the base tables, 'C' to
            // the clone tables, and any other type or a missing row adds nothing.
            if (tableRef.getType() == FMTableType.TABLE) {
              String creator = ((FMTable) tableRef).getCreator();
              String name = ((FMTable) tableRef).getName();
              // The name is escaped by SpecialCharUtil for the quoted predicate and the creator
              // has its single quotes doubled; note that the escaped name, not the parsed one, is
              // what addToTBList and CloneTable receive in this branch.
              name = SpecialCharUtil.CAndRTablename(name, SpecialCharUtil.PredicateUsed);
              // have a check on SysTables
              String query = new StringBuilder()
                  .append("SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '")
                  .append(creator.replace("'", "''"))
                  .append("' AND NAME = '").append(name).append("'").toString();
              try {
                // Runs through SSRoutine.executeQuery on the connection, and closeResultSet
                // afterwards closes the statement as well as the result set.
                ResultSet rs = SSRoutine.executeQuery(this.connection, query);
                if (rs.next()) {
                  String tbType = rs.getString("TYPE");
                  if (tbType.equals("T")) {
                    this.addToTBList(creator, name);
                  } else if (tbType.equals("C")) {
                    CloneTable cloneTable = new CloneTable(creator, name);
                    this.dataLists.getListOfCloneTables().add(cloneTable);
                  }
                }
                closeResultSet(rs);
              } catch (Throwable ex) {
                // Any failure here, including a null TYPE value, is wrapped with the creator and
                // name as message tokens and ends the run.
                String[] tokens = new String[2];
                tokens[0] = creator;
                tokens[1] = name;
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                  SSRoutine.exceptionLogTrace(ex, this.className, methodName,
                    new StringBuilder().append("Failed to parse the Table:").append(creator)
                        .append(":").append(name).toString());
                }
                throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
              }
            } else if (tableRef.getType() == FMTableType.VIEW) {
              String creator = ((FMTable) tableRef).getCreator();
              String name = ((FMTable) tableRef).getName();
              this.addToViewList(creator, name, null);
            } else if (tableRef.getType() == FMTableType.MQT) {
              String creator = ((FMTable) tableRef).getCreator();
              String name = ((FMTable) tableRef).getName();
              this.addToMQTList(creator, name, null);
            }
          }
        } else if (SSRoutine.isTraceEnabled())
          SSRoutine.infoTrace(this.className, methodName,
              "----- The ParseInfo does NOT match the ExplainInfo.\r\n");
      }
    } else if (SSRoutine.isTraceEnabled()) {
      SSRoutine.infoTrace(this.className, methodName,
          "----- There is no ExplainInfo in input.\r\n");
    }

    // At least one source of tables is required, an ExplainInfo or a non-blank SIMPLE_TABLES; with
    // both missing the run stops before any list is built from the catalog.
    if (info == null && this.inputSimpleTables == null) {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.errorLogTrace(this.className, methodName,
            "Neither invalid ExplainInfo nor SIMPLE_TABLES input.");
      }
      String[] token = {"ExplainInfo and SIMPLE_TABLES"};
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
  }

  /**
   * Add SQL statement
   * 
   * @param sql
   */
  private void addSQLStatements(SQL sql) {
    // Only non-blank statement text is recorded; writeSQLStatementIntoFile later numbers the
    // recorded statements from 1, and writeOutput writes no sql file when nothing was recorded.
    String methodName = "addSQLStatements";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName);
    }
    // add the SQL Statement
    if (sql.getText() != null && !sql.getText().equals(""))
      this.dataLists.getListOfStatement().add(sql.getText());

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
  }

  /**
   * Process the plan table records of the ExplainInfo into insert statements and service data
   * 
   * @param info
   * @param parameters
   * @throws PlantableRecordGenException
   */
  private void processPlantableRecords(ExplainInfo info, Properties parameters)
      throws PlantableRecordGenException {
    String methodName = "processPlantableRecords";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName);
    }
    // Without an ExplainInfo there are no plan table records, so neither plan table inserts nor
    // service data are produced and the parm text gets no service data entries.
    if (info == null) {
      if (SSRoutine.isTraceEnabled()) {
        SSRoutine.exitTrace(this.className, methodName);
      }
      return;
    }

    // get all plan table records
    Iterator allRecords = info.getQuery().getPlanTableRecords().iterator();

    while (allRecords.hasNext()) {
      // Each record is a map from column name to string value; QUERYNO must parse as an int,
      // otherwise the NumberFormatException from the Integer constructor leaves the loop and the
      // run.
      Map record = (Map) allRecords.next();
      String timestamp = (String) record.get("TIMESTAMP");
      int queryNo = new Integer((String) record.get("QUERYNO")).intValue();
      PlantableRecord ptRecord = new PlantableRecord(queryNo, timestamp);
      PlantableRecordGenerator ptrGenerator = new PlantableRecordGenerator();
      // A new generator per record builds the INSERT for the target version and mode, so
      // convertToVersion must already hold its final value; the second getCatalogVersion call in
      // rawProcess has replaced a -1 by then.
      String ptRecordInsertStr =
          ptrGenerator.generateInsertPlanTableStmt(this.convertToVersion,
            this.convertToNFMode, record);
      ptRecord.setInsertStr(ptRecordInsertStr);
      this.dataLists.getListOfPlantableRecord().add(ptRecord);

      // One service data entry per record, naming the creator and table from CREATOR and TNAME;
      // generateFinalResult later turns this list into the start of parmStr.
      String serviceDataValue = (String) record.get("IBM_SERVICE_DATA");
      ServiceData serviceData = new ServiceData();
      serviceData.setCreatorName((String) record.get("CREATOR"));
      serviceData.setTableName((String) record.get("TNAME"));
      serviceData.setServiceData(serviceDataValue);
      // The label comes from the catalog version, not the target: currentVersion 9 gives "V9",
      // while -1, the value after resetAllData, gives the unknown-version text.
      if (this.currentVersion == -1) {
        serviceData.setVersion("Unknown DB2 Version");
      } else {
        serviceData.setVersion(new StringBuilder().append("V").append(this.currentVersion)
            .toString());
      }
      this.dataLists.getListOfServiceData().add(serviceData);
    }

    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
  }

  /**
   * Collect all tables, views, MQTs, auxiliary and clone tables of the input, their aliases and
   * synonyms, and their databases and table spaces
   * 
   * @throws ServiceSQLException
   */
  private void parseListOfAllTable() throws ServiceSQLException {
    String methodName = "parseListOfAllTable";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(this.className, methodName);
    }
    // These three hold the object being worked on so the catch block can name it; complexTable is
    // set only in the explain loop, tableCreator and tableName in the simple-table loop, and
    // tableName again in the auxiliary lookup below.
    com.ibm.datatools.dsoe.explain.zos.Table complexTable = null;
    String tableCreator = null;
    String tableName = null;

    try {
      if (this.inputSimpleTables != null) {
        int size = this.inputSimpleTables.length;
        for (int i = 0; i < size; i++) {
          // Splits each entry at its first '.': "A.B.C" gives creator "A" and name "B.C", and an
          // entry without a dot stops the run with a configuration error.
          int pos = this.inputSimpleTables[i].indexOf('.');
          // if separator '.' is not included, throw exception
          if (pos == -1) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
              SSRoutine.errorLogTrace(this.className, methodName,
                  "Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
            }
            String[] token = {"SIMPLE_TABLES"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
          }
          // Creator and name are trimmed, so " B . T2 " becomes "B" and "T2"; a blank part on
          // either side of the dot is rejected next.
          tableCreator = this.inputSimpleTables[i].substring(0, pos).trim();
          tableName = this.inputSimpleTables[i].substring(pos + 1).trim();

          // if creator or tablename is blank, throw exception
          if (tableCreator.equals("") || tableName.equals("")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
              SSRoutine.errorLogTrace(this.className, methodName,
                  "Illegal input for option SIMPLE_TABLES:The Table creator/name can't be blank. ");
            }
            String[] token = {"SIMPLE_TABLES"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
          }
          // look up the table type in SYSTABLES
          String escapedName = SpecialCharUtil.CAndRTablename(tableName, SpecialCharUtil.PredicateUsed);
          // The same SYSTABLES lookup as in addTables, but run through sqlExecutor; here the
          // unescaped tableName is what goes into the lists.
          String query = new StringBuilder()
              .append("SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '")
              .append(tableCreator.replace("'", "''"))
              .append("' AND NAME = '").append(escapedName).append("'").toString();

          this.sqlExecutor.setSQLStatement(query);
          ResultSet rs = this.sqlExecutor.executeQuery();
          // TYPE 'V' and 'M' go to addToViewList and addToMQTList with no dependent object, 'T'
          // and 'C' to the base and clone lists; any other type is dropped without a message.
          if (rs.next()) {
            String tbType = rs.getString("TYPE");
            if (tbType.compareTo("V") == 0)
              this.addToViewList(tableCreator, tableName, null);
            else if (tbType.compareTo("M") == 0)
              this.addToMQTList(tableCreator, tableName, null);
            else if (tbType.compareTo("T") == 0)
              this.addToTBList(tableCreator, tableName);
            else if (tbType.compareTo("C") == 0) {
              CloneTable cloneTable = new CloneTable(tableCreator, tableName);
              this.dataLists.getListOfCloneTables().add(cloneTable);
            }
          } else {
            if (SSRoutine.isTraceEnabled()) {
              SSRoutine.infoTrace(this.className, methodName, new StringBuilder()
                  .append(tableCreator).append(".").append(tableName)
                  .append(" given in input , but not exist in systables").toString());
            }
            // A missing catalog row does not stop the run: the pair is kept so getJCLHeader lists
            // it in the header comment and rawProcess reports it as a warning.
            String[] tablePair = new String[2];
            tablePair[0] = tableCreator;
            tablePair[1] = tableName;
            this.dataLists.getListOfNonExistTable().add(tablePair);
          }
          rs.close();
        }

        // process view
        if (this.dataLists.getListOfView().size() > 0 || this.dataLists.getListOfMQT().size() > 0) {
          // Resolves what the views and MQTs found so far depend on, which can add base tables,
          // views and MQTs before the explain tables are merged in.
          this.processView();
        }
      } else if (SSRoutine.isTraceEnabled()) {
        SSRoutine.infoTrace(this.className, methodName, "----- There is no input Simple tables.");
      }

      if (this.inputComplexTables != null) {
        TableIterator tableIterator = this.inputComplexTables.iterator();
        // for trace
        String trace = "";
        while (tableIterator.hasNext()) {
          complexTable = (com.ibm.datatools.dsoe.explain.zos.Table) tableIterator.next();
          // Builds "NAME(TYPE), " pieces only for the trace message.
          trace = new StringBuilder().append(trace).append(complexTable.getName()).append("(")
              .append(complexTable.getType()).append("), ").toString();
        }
        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.infoTrace(this.className, methodName, new StringBuilder()
              .append("----- The table(s) in ExplainInfo is:").append(trace).append("\r\n")
              .toString());
        }

        // A second pass merges the explain tables into the typed lists. Base tables, MQTs, views
        // and auxiliary tables are skipped when an entry with the same creator and name, explain
        // side trimmed, already exists; clone tables are added without that check.
        tableIterator = this.inputComplexTables.iterator();
        while (tableIterator.hasNext()) {
          complexTable = (com.ibm.datatools.dsoe.explain.zos.Table) tableIterator.next();
          TableType tableType = complexTable.getType();
          if (tableType.equals(TableType.TABLE)) {
            boolean dup = false;
            int btCount = this.dataLists.getListOfBaseTable().size();
            for (int i = 0; i < btCount; i++) {
              Table baseTable = (Table) this.dataLists.getListOfBaseTable().get(i);
              if (baseTable.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
                  && baseTable.getTableName().compareTo(complexTable.getName().trim()) == 0) {
                dup = true;
                break;
              }
            }
            if (!dup) {
              Table baseTable = new Table(complexTable.getCreator(), complexTable.getName());
              this.dataLists.getListOfBaseTable().add(baseTable);
            }
          } else if (tableType.equals(TableType.MQT)) {
            boolean dup = false;
            int mqtCount = this.dataLists.getListOfMQT().size();
            for (int i = 0; i < mqtCount; i++) {
              MQT mqt = (MQT) this.dataLists.getListOfMQT().get(i);
              if (mqt.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
                  && mqt.getTableName().compareTo(complexTable.getName().trim()) == 0) {
                dup = true;
                break;
              }
            }
            if (!dup) {
              MQT mqt = new MQT(complexTable.getCreator(), complexTable.getName());
              this.dataLists.getListOfMQT().add(mqt);
            }
          } else if (tableType.equals(TableType.VIEW)) {
            boolean dup = false;
            int viewCount = this.dataLists.getListOfView().size();
            for (int i = 0; i < viewCount; i++) {
              View view = (View) this.dataLists.getListOfView().get(i);
              if (view.getViewCreator().compareTo(complexTable.getCreator().trim()) == 0
                  && view.getViewName().compareTo(complexTable.getName().trim()) == 0) {
                dup = true;
                break;
              }
            }
            if (!dup) {
              View view = new View(complexTable.getCreator(), complexTable.getName());
              this.dataLists.getListOfView().add(view);
            }
          } else if (tableType.equals(TableType.AUXILIARY)) {
            boolean dup = false;
            int atCount = this.dataLists.getListOfAuxTable().size();
            for (int i = 0; i < atCount; i++) {
              AuxTable auxTable = (AuxTable) this.dataLists.getListOfAuxTable().get(i);
              if (auxTable.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
                  && auxTable.getTableName().compareTo(complexTable.getName().trim()) == 0) {
                dup = true;
                break;
              }
            }
            if (!dup) {
              AuxTable auxTable = new AuxTable(complexTable.getCreator(), complexTable.getName());
              this.dataLists.getListOfAuxTable().add(auxTable);
            }
          } else if (tableType.equals(TableType.CLONE)) {
            CloneTable cloneTable = new CloneTable(complexTable.getCreator(), complexTable
                .getName());
            this.dataLists.getListOfCloneTables().add(cloneTable);
          }
        }

        // Only reached when explain tables exist, so a run with only simple tables never imports
        // MQTs. With "YES", MQTs defined on the collected base tables and views are added before
        // the next processView call, which then resolves their dependencies too.
        if (this.importMqt.equals("YES")) {
          this.importMqt();
        }
        // process view
        if (this.dataLists.getListOfView().size() > 0 || this.dataLists.getListOfMQT().size() > 0) {
          // Runs again even if the simple-table branch already called it; objects handled then are
          // marked processed and are not queried a second time.
          this.processView();
        }
      } else if (SSRoutine.isTraceEnabled()) {
        SSRoutine.infoTrace(this.className, methodName, "There is no input Complex tables.");
      }

      // Every base table, including those added through dependency resolution, is asked for its
      // auxiliary tables; new ones are appended after a trimmed duplicate test, so two base tables
      // that share an auxiliary table add it once.
      int btSize = this.dataLists.getListOfBaseTable().size();
      for (int i = 0; i < btSize; i++) {
        Table baseTable = (Table) this.dataLists.getListOfBaseTable().get(i);
        tableName = SpecialCharUtil.CAndRTablename(baseTable.getTableName(),
          SpecialCharUtil.PredicateUsed);
        String query =
            SSQueryStr.getAuxTableStr(baseTable.getTableCreator(), tableName);
        this.sqlExecutor.setSQLStatement(query);
        ResultSet rs = this.sqlExecutor.executeQuery();
        while (rs.next()) {
          String auxCreator = rs.getString("AUXTBOWNER");
          String auxName = rs.getString("AUXTBNAME");
          boolean dup = false;
          for (int j = 0; j < this.dataLists.getListOfAuxTable().size(); j++) {
            AuxTable auxTable = (AuxTable) this.dataLists.getListOfAuxTable().get(j);
            if (auxTable.getTableCreator().trim().compareTo(auxCreator.trim()) == 0
                && auxTable.getTableName().trim().compareTo(auxName.trim()) == 0) {
              dup = true;
              break;
            }
          }
          if (!dup) {
            AuxTable auxTable = new AuxTable(auxCreator, auxName);
            this.dataLists.getListOfAuxTable().add(auxTable);
          }
        }
        rs.close();
      }

      // process clone table
      if (this.dataLists.getListOfCloneTables().size() > 0) {
        // Adds the base tables behind the clone tables before the alias, synonym and database
        // lookups below, so those lookups cover them.
        this.processCloneTable();
      }

      // process alias table
      this.dataLists.setListOfAlias(this.processAliases(this.dataLists.getListOfBaseTable(),
        this.dataLists.getListOfMQT(), this.dataLists.getListOfView()));

      // process synonym table
      this.dataLists.setListOfSynonym(this.processSynonyms(this.dataLists.getListOfBaseTable(),
        this.dataLists.getListOfMQT(), this.dataLists.getListOfView()));

      // Attaches each base, auxiliary and MQT object to a shared Database and Tablespace entry,
      // which generateDDL later turns into database and table space DDL.
      int btCount = this.dataLists.getListOfBaseTable().size();
      for (int i = 0; i < btCount; i++) {
        Table baseTable = (Table) this.dataLists.getListOfBaseTable().get(i);
        this.getListOfDBAndTS(baseTable);
      }

      int atCount = this.dataLists.getListOfAuxTable().size();
      for (int i = 0; i < atCount; i++) {
        AuxTable auxTable = (AuxTable) this.dataLists.getListOfAuxTable().get(i);
        this.getListOfDBAndTS(auxTable);
      }

      int mtCount = this.dataLists.getListOfMQT().size();
      for (int i = 0; i < mtCount; i++) {
        MQT mqt = (MQT) this.dataLists.getListOfMQT().get(i);
        this.getListOfDBAndTS(mqt);
      }

    } catch (Throwable ex) {
      // Chooses the object named in the message: the explain table when either simple name is null
      // and an explain table was reached, otherwise the simple names, which are the last ones set.
      // Both branches order the tokens as name, then creator.
      String[] tokens = new String[2];
      if ((tableName == null || tableCreator == null) && complexTable != null) {
        tokens[0] = complexTable.getName();
        tokens[1] = complexTable.getCreator();
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.exceptionLogTrace(ex, this.className, methodName, new StringBuilder()
              .append("Failed to parse the Table:").append(tokens[1]).append(":")
              .append(tokens[0]).toString());
        }
      } else {
        tokens[0] = tableName;
        tokens[1] = tableCreator;
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
          SSRoutine.exceptionLogTrace(ex, this.className, methodName, new StringBuilder()
              .append("Failed to parse the Table:").append(tableCreator).append(":")
              .append(tableName).toString());
        }
      }
      // wrap any exception into SS exception
      throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
    }
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.exitTrace(this.className, methodName);
    }
  }

	/**
	 * connect to catalog to create cloned table data structures and store
	 * related cloned table information.
	 * 
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private void processCloneTable() throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "processCloneTable";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// For each clone table, the getCloneTableV9Str query returns CREATOR and NAME rows, and
		// each row becomes a base table through addToTBList, which skips ones already listed.
		Iterator iter = dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext()) {
			CloneTable ct = (CloneTable) iter.next();

			String name = SpecialCharUtil.CAndRTablename(ct.getName(),
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.getCloneTableV9Str(ct.getCreator(), name);
			ResultSet rs = SSRoutine.executeQuery(connection, query);
			while (rs.next()) {
				String btCreator = rs.getString("CREATOR");
				String btName = rs.getString("NAME");
				this.addToTBList(btCreator, btName);
			}
			closeResultSet(rs);
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Collects the synonyms defined on the given base tables, MQTs and views,
	 * together with their DDL.
	 * 
	 * @param listOfBaseTable
	 * @param listOfMQT
	 * @param listOfView
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private Set processSynonyms(List listOfBaseTable, List listOfMQT,
			List listOfView) throws ConnectionFailException, OSCSQLException,
			SQLException {
		String methodName = "processSynonyms(List, List, List)";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		Set synonymSet = new HashSet();
		int btSize = listOfBaseTable.size();
		// Builds one OR-joined predicate over all three lists. Example: base table A.T1 and view
		// B.V1 give " (TBCREATOR = 'A' AND TBNAME = 'T1')  OR  (TBCREATOR = 'B' AND TBNAME = 'V1')
		// ". Each loop puts OR between its own items, and an OR between groups is added only when
		// an earlier group and the current one are both non-empty.
		String where_clause = "";
		for (int i = 0; i < btSize; i++) {
			Table basetable = (Table) listOfBaseTable.get(i);
			// Creator and name both go through SpecialCharUtil here, whereas the SYSTABLES lookups
			// double the quotes in the creator instead.
			String creator = SpecialCharUtil.CAndRTablename(
					basetable.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(
					basetable.getTableName(), SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < btSize - 1)
				where_clause += " OR ";
		}

		int mqtSize = listOfMQT.size();
		if (btSize > 0 && mqtSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < mqtSize; i++) {
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					mqt.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < mqtSize - 1)
				where_clause += " OR ";
		}

		int viewSize = listOfView.size();
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < viewSize; i++) {
			View view = (View) listOfView.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					view.getViewCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < viewSize - 1)
				where_clause += " OR ";
		}

		// With all three lists empty there is nothing to match, so no query runs and an empty set
		// is returned.
		if (where_clause.length() == 0)
			return synonymSet;

		String query = SSQueryStr.getSynonymStr(where_clause);
		sqlExecutor.setSQLStatement(query);

		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next()) {
			// Catalog values are trimmed before use, so the synonym DDL carries no surrounding
			// blanks; processAliases uses its values untrimmed.
			String sCreator = rs.getString("CREATOR").trim();
			String sName = rs.getString("NAME").trim();
			String bCreator = rs.getString("TBCREATOR").trim();
			String bName = rs.getString("TBNAME").trim();
			Synonym synonym = new Synonym(sCreator, sName, bCreator, bName);

			// The drop and create name the synonym without a qualifier, so the SET CURRENT SQLID
			// line first makes the synonym's creator the current SQL ID. The RETCODE line after
			// the drop is stripped again by generateFinalResult when the DDL text is assembled.
			String synonymDDL = SSRoutine
					.formatCharStr(" SET CURRENT SQLID = '" + sCreator + "'; ");
			synonymDDL += SSRoutine.formatCharStr("**DROP SYNONYM " + sName
					+ ";");
			synonymDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			synonymDDL += "**COMMIT;\r\n";
			synonymDDL += SSRoutine.formatCharStr(" CREATE SYNONYM " + sName
					+ " FOR " + bCreator + "." + bName + ";\r\n");
			synonym.setSynonymDDLStr(synonymDDL);
			synonymSet.add(synonym);
		}
		rs.close();
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return synonymSet;
	}

	/**
	 * Collects the aliases defined on the given base tables, MQTs and views,
	 * together with their DDL.
	 * 
	 * @param listOfBaseTable
	 * @param listOfMQT
	 * @param listOfView
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private Set processAliases(List listOfBaseTable, List listOfMQT,
			List listOfView) throws ConnectionFailException, OSCSQLException,
			SQLException {
		// Same predicate building as processSynonyms; the difference lies in the DDL below, which
		// qualifies the alias with its creator and therefore needs no SET CURRENT SQLID line.
		Set aliasSet = new HashSet();
		int btSize = listOfBaseTable.size();
		String where_clause = "";
		for (int i = 0; i < btSize; i++) {
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					basetable.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(
					basetable.getTableName(), SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < btSize - 1)
				where_clause += " OR ";
		}

		int mqtSize = listOfMQT.size();
		if (btSize > 0 && mqtSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < mqtSize; i++) {
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					mqt.getTableCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < mqtSize - 1)
				where_clause += " OR ";
		}

		int viewSize = listOfView.size();
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
			where_clause += " OR ";
		for (int i = 0; i < viewSize; i++) {
			View view = (View) listOfView.get(i);
			String creator = SpecialCharUtil.CAndRTablename(
					view.getViewCreator(), SpecialCharUtil.PredicateUsed);
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";

			if (i < viewSize - 1)
				where_clause += " OR ";
		}

		if (where_clause.length() == 0)
			return aliasSet;

		String query = SSQueryStr.getAliasStr(where_clause);
		sqlExecutor.setSQLStatement(query);

		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next()) {
			String aCreator = rs.getString("CREATOR");
			String aName = rs.getString("NAME");
			String bCreator = rs.getString("TBCREATOR");
			String bName = rs.getString("TBNAME");
			Alias alias = new Alias(aCreator, aName, bCreator, bName);

			// Drop, return-code check, commit, then create, the same pattern as the synonym DDL;
			// the text is stored through setAliseDDLStr and emitted in the alias section of the
			// DDL file.
			String aliasDDL = SSRoutine.formatCharStr("**DROP ALIAS "
					+ aCreator + "." + aName + ";");
			aliasDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			aliasDDL += "**COMMIT;\r\n";
			aliasDDL += SSRoutine.formatCharStr(" CREATE ALIAS " + aCreator
					+ "." + aName + " FOR " + bCreator + "." + bName + ";\r\n");
			alias.setAliseDDLStr(aliasDDL);
			aliasSet.add(alias);
		}
		rs.close();

		return aliasSet;
	}

	private void importMqt() throws ServiceSQLException {
		String methodName = "addImportMqt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Calls findMqt for every base table and then every view; findMqt only extends the MQT
		// list, so the sizes read here stay valid for these loops.
		int size = this.dataLists.getListOfBaseTable().size();

		for (int i = 0; i < size; i++) {
			Table table = (Table) this.dataLists.getListOfBaseTable().get(i);
			findMqt(table.getTableCreator(), table.getTableName());
		}

		size = this.dataLists.getListOfView().size();
		for (int i = 0; i < size; i++) {
			View view = (View) this.dataLists.getListOfView().get(i);
			findMqt(view.getViewCreator(), view.getViewName());
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void findMqt(String tableCreator, String tableName)
			throws ServiceSQLException {
		String methodName = "findMqt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		try {
			// Only the table name is escaped by SpecialCharUtil; the creator is passed to
			// importMqtStr as given.
			String TableName = SpecialCharUtil.CAndRTablename(tableName,
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.importMqtStr(tableCreator, TableName);

			// Each call opens its own executor, so the recursive call below runs its query while
			// this level's result set is still being read.
			DynamicSQLExecutor executor = SQLExecutorFactory
					.newDynamicSQLExecutor(this.connection);
			executor.setSQLStatement(query);
			ResultSet rs = executor.executeQuery();

			while (rs.next()) {
				String dCreator = rs.getString("DCREATOR");
				String dName = rs.getString("DNAME");
				String dType = rs.getString("DTYPE");

				// Only dependents of type 'M' are kept; each is added with no child MQT and then
				// searched in turn, so a chain of MQTs built on MQTs is followed to its end. The
				// search recurses even when the MQT was already in the list.
				if (dType.compareTo("M") == 0) {
					this.addToMQTList(dCreator, dName, null);

					// find more nested MQT;
					this.findMqt(dCreator, dName);
				}

			}
			closeResultSet(rs);
		} catch (Throwable e) {
			// A failure at a nested level is caught again by every enclosing call and rewrapped,
			// so the final message names the table this search started from.
			String[] tokens = { tableCreator, tableName };

			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {

				SSRoutine.exceptionLogTrace(
						e,
						className,
						methodName,
						"Failed to import the MQT for the table:"
								+ tokens[0] + "." + tokens[1] + " because " + e.getMessage());
			}
			throw new ServiceSQLException(e, new OSCMessage("06000020", tokens));

		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Generate the stat string for base tables.
	 * 
	 * @throws TableStatGenException
	 */
	private void generateStatOfBaseTables() throws TableStatGenException {
		String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		Table table = null;
		// para is true only for exactly "YES". The generator gets target and catalog versions, the
		// connection and the target mode; its return value is not taken here, and
		// outputBaseTableStats later reads the statistics strings from the same Table objects.
		boolean para = false;
		if (parallelism.equals("YES")) {
			para = true;
		}
		if (edited.equals("YES")) {
		}
		TableGenerator generator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++) {
			table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateStatStr(table);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void generateStatOfMQTs() throws TableStatGenException {
		String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		MQT mqt = null;
		// Same as generateStatOfBaseTables over the MQT list, with a generator of its own built
		// from the same settings.
		boolean para = false;
		if (parallelism.equals("YES")) {
			para = true;
		}
		TableGenerator generator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++) {
			mqt = (MQT) dataLists.getListOfMQT().get(i);
			generator.generateStatStr(mqt);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Generate DDL from data structures. Storage groups are only generated
	 * when edited is "NO".
	 * 
	 * @param sql
	 * @param warningMessages
	 * @param alterPartition
	 * @return
	 * @throws DDLGenException
	 */
	private ArrayList generateDDL(SQL sql, List warningMessages,
			boolean alterPartition) throws DDLGenException {
		String methodName = "generateDDL";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Collects what the table generator returns for user-defined types; generateFinalResult
		// passes it to UDTGenerator for the UDT section, and it stays null under STAT_ONLY.
		ArrayList udts = new ArrayList();
		boolean editedBoolean = false;
		if (edited.equals("YES")) {
			editedBoolean = true;
		}
		boolean para = false;
		if (parallelism.equals("YES")) {
			para = true;
		}

		// Generator for Database
		DatabaseGenerator dbGenerator = new DatabaseGenerator(
				this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), dataLists.getListOfBufferpool());
		// Database DDL comes first; the database and table space generators are given the stogroup
		// and bufferpool lists of dataLists, which the storage group step below and getJCLHeader
		// read later.
		int dbCount = dataLists.getListOfDatabase().size();
		for (int i = 0; i < dbCount; i++) {
			Database database = (Database) dataLists.getListOfDatabase().get(i);
			dbGenerator.generateDDLString(database);
		}

		// Generator for Tablespace
		TablespaceGenerator tsGenerator = new TablespaceGenerator(
				this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), dataLists.getListOfBufferpool(),
				this.convertToVersion, convertToNFMode);
		int tsCount = dataLists.getListOfTablespace().size();
		// Gathers " DB.TS" for every table space whose generator call returns true. Example:
		// DB1.TS1 and DB1.TS2 give " DB1.TS1 DB1.TS2", reported as a single warning message.
		String tsName = "";
		for (int i = 0; i < tsCount; i++) {
			Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace()
					.get(i);
			if (tsGenerator.generateDDLString(tablespace)) {
				tsName += " " + tablespace.getDatabaseName().trim() + "."
						+ tablespace.getTablespaceName().trim();
			}
		}

		if (tsName.length() > 0) {
			OSCMessage mess = new OSCMessage("06000026",
					new String[] { tsName });
			warningMessages.add(mess);
		}

		// Generator for Table

		TableGenerator tGenerator = new TableGenerator(this.convertToVersion,
				this.currentVersion, connection, para, convertToNFMode);
		// Each base table gets its DDL, with alterPartition taken from PARTITION_ROTATE, and then
		// its foreign key statements, which generateFinalResult places in a section after all
		// tables and indexes.
		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);

			udts.addAll(tGenerator.generateDDLString(table, alterPartition));
			tGenerator.genForeignKeyConstraintStmt(table);
		}

		// Generator for AuxTable
		AuxTableGenerator atGenerator = new AuxTableGenerator(connection);
		int atCount = dataLists.getListOfAuxTable().size();
		for (int i = 0; i < atCount; i++) {
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			atGenerator.generateDDLString(auxTable);
		}

		// Generator for index
		IndexDDLGenerator idGenerator = new IndexDDLGenerator(
				this.convertToVersion, this.currentVersion, connection, editedBoolean,
				dataLists.getListOfStogroup(), this.convertToNFMode,
				dataLists.getListOfBufferpool(), this.currentNewFunctionMode);
		// Index DDL for base tables and MQTs is generated with false and for auxiliary tables with
		// true.
		for (int i = 0; i < btCount; i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			idGenerator.generateIndexDDL(table, false);
		}

		int mqtCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < mqtCount; i++) {
			MQT mt = (MQT) dataLists.getListOfMQT().get(i);
			idGenerator.generateIndexDDL(mt, false);
		}

		for (int i = 0; i < atCount; i++) {
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			idGenerator.generateIndexDDL(auxTable, true);
		}

		// Generator for view
		ViewGenerator vGenerator = new ViewGenerator(this.currentVersion,
				this.currentNewFunctionMode, connection);
		// Views are handled in list order, which processView and addToViewList arranged so that a
		// view comes after the views it depends on.
		int viewCount = dataLists.getListOfView().size();
		for (int i = 0; i < viewCount; i++) {
			View view = (View) dataLists.getListOfView().get(i);
			vGenerator.generateDDLString(view);
		}

		// Generator for MQT
		MQTGenerator mGenarator = new MQTGenerator(connection);
		for (int i = 0; i < mqtCount; i++) {
			MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
			mGenarator.generateDDLString(mqt);
		}

		// Generator for storage group
		if (edited.equals("NO")) {
			// Storage group DDL is generated only with EDITED "NO"; generateFinalResult pairs it
			// with DROP DATABASE statements under the same condition.
			StogroupGenerator sgGenerator = new StogroupGenerator(connection);
			int sgCount = dataLists.getListOfStogroup().size();
			for (int i = 0; i < sgCount; i++) {
				Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup()
						.get(i);
				sgGenerator.generateDDLString(stogroup);
			}
		}

		// Generator for clone tables
		CloneTableGenerator ctGenerator = new CloneTableGenerator(connection,
				this.currentVersion, this.convertToVersion, this.convertToNFMode);
		Iterator iter = this.dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext()) {
			CloneTable ct = (CloneTable) iter.next();
			ctGenerator.generateDDLString(ct);
		}

		// sql procedure ddl of the routine
		if (sql.getAttr("ROUTINEID") != null) {
			// A ROUTINEID attribute on the statement adds the DDL of that SQL procedure; it must
			// parse as an int, and the text is kept in sqlProdDdl for the last section of the DDL
			// file.
			int routineId = Integer.parseInt((String) sql
					.getAttr("ROUTINEID"));
			SqlProcedureGenerator spWorker = new SqlProcedureGenerator(connection,
					currentVersion, convertToVersion, convertToNFMode);
			this.sqlProdDdl = spWorker.generateDdlStmt(routineId);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return udts;
	}

	private void generateFinalResult(ArrayList udts, SQL sql)
			throws ServiceSQLException {
		String methodName = "generateFinalResult";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		// The DDL header is built with true and so carries the buffer pool lines; stats and
		// colstats get the plain header, and the section texts below are appended to these.
		if (this.hostFormat) {
			this.ddlStr = this.getJCLHeader(true);
			this.statsStr = this.getJCLHeader(false);
			colstatsStr = this.getJCLHeader(false);
		}

		// DDL_ONLY and ALL share this branch: ALL continues past the DDL and explain text into the
		// statistics, while DDL_ONLY returns once the explain text is built. parmStr and explStr
		// are filled only here, so STAT_ONLY leaves both empty.
		if (scope.trim().equals("DDL_ONLY") || scope.trim().equals("ALL")) {
			if (edited.trim().equals("NO")) {
				// output stogroup ddl.
				ddlStr += SSRoutine.getComment("Stogroup DDL", hostFormat);
				// With EDITED "NO" every collected database is dropped first, followed by one
				// COMMIT, and then each storage group whose DDL was generated is written.
				int size = dataLists.getListOfDatabase().size();
				for (int i = 0; i < size; i++) {
					Database dataBase = (Database) dataLists
							.getListOfDatabase().get(i);
					ddlStr += SSRoutine.formatCharStr("**DROP DATABASE "
							+ dataBase.getDbName() + ";");
					ddlStr += "**RETCODE=SQLCHECK(0,-204);\r\n";
				}
				ddlStr += "**COMMIT;\r\n\r\n";
				size = dataLists.getListOfStogroup().size();
				for (int i = 0; i < size; i++) {
					Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup()
							.get(i);
					if (stogroup.getStogroupDDL() != null) {
						ddlStr += stogroup.getStogroupDDL();
					}
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"Output Stogroup DDL. ---"
										+ stogroup.getStogroupName());
				}
			}

			// output database ddl.
			ddlStr += SSRoutine.getComment("Database DDL", hostFormat);
			// Section order: storage groups, databases, table spaces, UDTs, tables, auxiliary
			// tables, base and auxiliary indexes, foreign keys, views, MQTs, MQT indexes, aliases,
			// synonyms, clone tables, then the SQL procedure; each object is written after the
			// ones it is defined on.
			int size = dataLists.getListOfDatabase().size();

			for (int i = 0; i < size; i++) {
				Database dataBase = (Database) dataLists.getListOfDatabase()
						.get(i);
				// Databases recognized by SSRoutine.isV9IMPDB are left out of this section; the
				// table space section below does not apply that test.
				if (SSRoutine.isV9IMPDB(dataBase.getDbName())) {
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"V9 ImpDB DDL is not included." + "---"
										+ dataBase.getDbName());
					continue;
				}
				ddlStr += dataBase.getDbDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output database DDL." + "---"
									+ dataBase.getDbName());
			}

			// output tablespace ddl.
			ddlStr += SSRoutine.getComment("Tablespace DDL", hostFormat);
			size = dataLists.getListOfTablespace().size();

			for (int i = 0; i < size; i++) {
				Tablespace tableSpace = (Tablespace) dataLists
						.getListOfTablespace().get(i);
				ddlStr += tableSpace.getTableSpaceDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output tablespace DDL." + "---"
									+ tableSpace.getTablespaceName());
			}

			// output UDT DDL
			if (dataLists.getListOfBaseTable().size() > 0) {
				// The UDT section is written only when base tables exist, since the UDT list comes
				// from the table generator.
				ddlStr += SSRoutine.getComment("UDT ddl", hostFormat);
				UDTGenerator udtGenerator = new UDTGenerator(connection,
						convertToVersion, convertToNFMode);
				ddlStr += udtGenerator.generateUdtDDL(udts);
			}
			// output table ddl.
			ddlStr += SSRoutine.getComment("Table DDL", hostFormat);
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output table DDL." + "---"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output aux table ddl.
			ddlStr += SSRoutine.getComment("Aux table ddl", hostFormat);
			size = dataLists.getListOfAuxTable().size();

			for (int i = 0; i < size; i++) {
				AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable()
						.get(i);

				ddlStr += auxTable.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output aux table DDL." + "--"
									+ auxTable.getTableCreator() + "."
									+ auxTable.getTableName());
			}

			// output base table index ddl
			ddlStr += SSRoutine.getComment("Index ddl", hostFormat);
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output base table index DDL." + "---"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output aux table index ddl
			ddlStr += SSRoutine.getComment("Aux Index ddl", hostFormat);
			size = dataLists.getListOfAuxTable().size();

			for (int i = 0; i < size; i++) {
				AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable()
						.get(i);

				ddlStr += auxTable.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output aux index DDL." + "---"
									+ auxTable.getTableCreator() + "."
									+ auxTable.getTableName());
			}

			// output foreign key constraints
			ddlStr += SSRoutine.getComment("Alter table foreign key constraint",
					hostFormat);
			// Foreign keys are written after every table and its indexes, so each referenced table
			// already exists when its constraint is added.
			size = dataLists.getListOfBaseTable().size();

			for (int i = 0; i < size; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);

				ddlStr += table.getForeignKeyConstraintStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output foreign key constraint." + "--"
									+ table.getTableCreator() + "."
									+ table.getTableName());
			}

			// output view ddl.
			ddlStr += SSRoutine.getComment("View ddl", hostFormat);
			size = dataLists.getListOfView().size();

			for (int i = 0; i < size; i++) {
				View view = (View) dataLists.getListOfView().get(i);

				ddlStr += view.getViewDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output view DDL." + "---" + view.getViewCreator()
									+ "." + view.getViewName());
			}

			// output MQT ddl.
			ddlStr += SSRoutine.getComment("MQT ddl", hostFormat);
			size = dataLists.getListOfMQT().size();

			for (int i = 0; i < size; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getTableDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output MQT DDL." + "--" + mqt.getTableCreator()
									+ "." + mqt.getTableName());
			}

			// output mqt index ddl
			ddlStr += SSRoutine.getComment("MQT Index ddl", hostFormat);
			size = dataLists.getListOfMQT().size();

			for (int i = 0; i < size; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output MQT index DDL." + "---"
									+ mqt.getTableCreator() + "."
									+ mqt.getTableName());
			}

			// output alias ddl.
			ddlStr += SSRoutine.getComment("Alias ddl", hostFormat);
			// Aliases and synonyms come from sets, so their order in the DDL follows set
			// iteration, not the order of the tables they point to.
			Iterator iter = dataLists.getListOfAlias().iterator();
			while (iter.hasNext()) {
				Alias alias = (Alias) iter.next();
				ddlStr += alias.getAliseDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output Alias DDL." + "--" + alias.getCreator()
									+ "." + alias.getName());
			}

			// output synonym ddl.
			ddlStr += SSRoutine.getComment("SYNONYM ddl", hostFormat);
			iter = dataLists.getListOfSynonym().iterator();
			while (iter.hasNext()) {
				Synonym syn = (Synonym) iter.next();
				ddlStr += syn.getSynonymDDLStr();

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output SYNONYMS DDL." + "--" + syn.getCreator()
									+ "." + syn.getName());
			}

			// output clone table ddl.
			ddlStr += SSRoutine.getComment("CLONE TABLE ddl", hostFormat);
			iter = this.dataLists.getListOfCloneTables().iterator();
			while (iter.hasNext()) {
				CloneTable ctab = (CloneTable) iter.next();
				this.ddlStr += ctab.getDdlStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName,
							"Output Clone Table DDL." + "--" + ctab.getCreator()
									+ "." + ctab.getName());
			}

			// out put SQL Procedure ddl
			if (this.sqlProdDdl.length() > 0) {
				ddlStr += SSRoutine.getComment("SQL Procedure ddl", hostFormat);
				ddlStr += this.sqlProdDdl;
			}

			// remove return code in string like "**RETCODE=SQLCHECK(0,-204);"

			if (ddlStr.length() > 0) {
				// Strips every return-code line. Each pass takes the text from "RETCODE=SQLCHECK"
				// to the next CRLF, escapes its parentheses so the pattern matches literally, and
				// removes all identical copies at once; indexOf then finds the next different
				// variant, such as "(0, -204)" beside "(0,-204)", until none is left. The two
				// asterisks before each match are outside it and remain ahead of the following
				// line.
				int beginIdx = 0;
				while ((beginIdx = ddlStr.indexOf("RETCODE=SQLCHECK", beginIdx)) != -1) {
					int endIdx = ddlStr.indexOf("\r\n", beginIdx);

					String unnecessaryLinesStr = ddlStr.substring(beginIdx,
							endIdx + 2);
					String trandlateUnnecessaryLinesStr = new String("");

					for (int i = 0; i < unnecessaryLinesStr.length(); i++) {
						if (unnecessaryLinesStr.charAt(i) == '('
								|| unnecessaryLinesStr.charAt(i) == ')') {
							trandlateUnnecessaryLinesStr += "\\"
									+ unnecessaryLinesStr.charAt(i);
						} else {
							trandlateUnnecessaryLinesStr += unnecessaryLinesStr
									.charAt(i);
						}
					}

					// remove them
					Pattern pattern = Pattern
							.compile(trandlateUnnecessaryLinesStr);
					Matcher matcher = pattern.matcher(ddlStr);
					ddlStr = matcher.replaceAll("");

				}
				// turn commented-out DROP CLONE statements back into active ones
				ddlStr = ddlStr.replaceAll("\\*\\* DROP CLONE;", " DROP CLONE;");
			}

			// add zparm setting and service_data table.
			parmStr = SSIbmServiceDataParser
					.processListOfServiceData(dataLists.getListOfServiceData());

			// add zparm setting query
			parmStr += SSIbmServiceDataParser.getZparmSettingStr(this.connection);

			// The explain text is produced only for non-blank statement text: a banner, the query
			// formatted by format1024ColStr, and the explain records when they can be located.
			if (sql.getText() != null && !sql.getText().equals("")) {
				explStr += " ************************************************************************\r\n";
				explStr += " **     From OSC Service SQL (DB2PLI8) V1.0.0 2005/11/24               **\r\n";
				explStr += " **     Explain tables records info                                    **\r\n";
				explStr += " ************************************************************************ \r\n\r\n";

				explStr += "The query is:\r\n";
				explStr += SSRoutine.format1024ColStr("  " + sql.getText());

				// add explain only result
				int queryNo = -1;
				// Both QUERYNO and EXPLAIN_TIME are needed to fetch records; EXPLAIN_TIME must be
				// in the form Timestamp.valueOf accepts, or that call throws
				// IllegalArgumentException.
				Object v = sql.getAttr("QUERYNO");
				if (v != null) {
					queryNo = Integer.parseInt(v.toString());
				}
				Timestamp ts = null;
				v = sql.getAttr("EXPLAIN_TIME");
				if (v != null) {
					ts = Timestamp.valueOf(v.toString());
				}

				// retrieve/output explain rec
				if (queryNo != -1 && ts != null) {
					String timeStamp = ts.toString();
					// On version 8 outside new function mode the timestamp is rewritten:
					// "yyyy-mm-dd hh:mm:ss.f" becomes "yyyy-mm-dd-hh.mm.ss.f", the blank turned
					// into '-' and the colons into dots.
					if (this.currentVersion == 8 && !this.currentNewFunctionMode) {
						int index = timeStamp.indexOf(' ');
						timeStamp = timeStamp.substring(0, index) + "-"
								+ timeStamp.substring(index + 1).replaceAll(":", ".");
					}
					ExplainTableRecorder rec = new ExplainTableRecorder();
					explStr += rec.retrieveRecords(this.connection, String
							.valueOf(queryNo), timeStamp);
				}

			}

			if (scope.trim().equals("DDL_ONLY")) {
				return;
			}

			// output stats.
			outputBaseTableStats();

			// output MQT stats.
			outputMqtStats();
			// Plan table INSERT statements follow all statistics in the stats text, in the order
			// of the plan table records.
			statsStr += SSRoutine.getComment("Insert into plan_table statement",
					hostFormat);
			size = dataLists.getListOfPlantableRecord().size();
			for (int i = 0; i < size; i++) {
				PlantableRecord pltRec = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += pltRec.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine
						.infoTrace(className, methodName,
								"Output: insert into plan_table statement.\n");

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return;
		}

		// STAT_ONLY: statistics and plan table inserts only, with no DDL, parm data or explain
		// text built.
		if (scope.trim().equals("STAT_ONLY")) {
			// output stats
			outputBaseTableStats();
			// output MQT stats.
			outputMqtStats();
			statsStr += SSRoutine.getComment("Insert into plan_table statement",
					hostFormat);
			int size = dataLists.getListOfPlantableRecord().size();
			for (int i = 0; i < size; i++) {
				PlantableRecord pltRec = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += pltRec.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine
						.infoTrace(className, methodName,
								"Output: insert into plan_table statement.\n");

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return;
		}

	}

	private void outputBaseTableStats()
	{
		final String methodName = "outputBaseTableStats";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		// Appends one section per catalog table, each holding the strings of every base table in
		// list order: SYSTABLES, SYSTABSTATS, SYSTABLESPACE, SYSINDEXES, SYSCOLUMNS, then the key
		// target sections, then SYSCOLDIST.
		statsStr += SSRoutine.getComment("Update Systables", hostFormat);

		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSystablesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systables str.\n");

		statsStr += SSRoutine.getComment("Update Systabstats", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSystabstatsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systabstats str.\n");

		statsStr += SSRoutine.getComment("Update SystableSpace", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
			        .getSystableSpaceStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systablespace str.\n");

		statsStr += SSRoutine.getComment("Update Sysindexes", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i))).getSysIndexesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str.\n");

		statsStr += SSRoutine.getComment("Update Syscolumns", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
			        .getSysColumnsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str.\n");

		//Add SYSKEYTARGETS and SYSKEYTGTDIST if DB2 version is 9 or later
		if (currentVersion >= 9)
		{
			// The key target sections depend on the catalog version, not the target:
			// currentVersion 9 or higher includes them even when VERSION_FORMAT is "v7".
			statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
				statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysKeyTargetsStr();

			statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
				statsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysKeyTgtDistStr();
		}

		// SYSCOLSTATS statements go to colstatsStr, not statsStr, and only for PARALLELISM "YES";
		// writeOutput writes that text to the separate .colst file under the same condition.
		if (parallelism.trim().equals("YES"))
		{
			// Don't output syscolstats if this is not parallel environment
			colstatsStr += SSRoutine.getComment("Update Syscolstats", hostFormat);
			for (int i = 0; i < btCount; i++)
				colstatsStr += ((Table) (dataLists.getListOfBaseTable().get(i)))
				        .getSysColStatsStr();

			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str.\n");
		}

		statsStr += SSRoutine.getComment("Update Syscoldist", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			statsStr += table.getSysColDistStr();
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str.\n");

	}

	private void outputMqtStats()
	{
		final String methodName = "outputMqtStats";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		// Mirror of outputBaseTableStats for the MQT list, with "(MQT)" section titles; the casts
		// to Table hold because MQT is a Table subtype, as its use in getListOfDBAndTS also
		// requires.
		statsStr += SSRoutine.getComment("Update Systables(MQT)", hostFormat);

		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSystablesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systables str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Systabstats(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSystabstatsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systabstats str(MQT).\n");

		statsStr += SSRoutine.getComment("Update SystableSpace(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i)))
			        .getSystableSpaceStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output systablespace str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Sysindexes(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSysIndexesStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str(MQT).\n");

		statsStr += SSRoutine.getComment("Update Syscolumns(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
			statsStr += ((Table) (dataLists.getListOfMQT().get(i))).getSysColumnsStr();
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str(MQT).\n");

		// Add SYSKEYTARGETS and SYSKEYTGTDIST if DB2 version is 9 or later
		if (currentVersion >= 9)
		{
			statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)(MQT)",
			        hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				statsStr += table.getSysKeyTargetsStr();
			}

			statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)(MQT)",
			        hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				statsStr += table.getSysKeyTgtDistStr();
			}
		}

		if (parallelism.trim().equals("YES"))
		{
			// Don't output syscolstats if this is not parallel environment
			colstatsStr += SSRoutine
			        .getComment("Update Syscolstats(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
				colstatsStr += ((Table) (dataLists.getListOfMQT().get(i)))
				        .getSysColStatsStr();
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str(MQT).\n");
		}

		statsStr += SSRoutine.getComment("Update Syscoldist(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			statsStr += table.getSysColDistStr();
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str(MQT).\n");

	}

	private String getJCLHeader(boolean isForDDL)
	{
		final String methodName = "getJCLHeader";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		// Plain job header; the plan name joins "DSNTEP", the catalog version and "1", so version
		// 9 gives PLAN(DSNTEP91).
		String str_head1 = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
		        + "//             PASSWORD=PASSWORD                            \r\n"
		        + "/*ROUTE PRINT PRTNODE.USERID                                \r\n"
		        + "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
		        + "//FT06F001 DD SYSOUT=A                                      \r\n"
		        + "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
		        + "//SYSTSIN DD *                                              \r\n"
		        + " DSN S(SSTR) R(1) T(1)                                      \r\n"
		        + " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
		        + currentVersion
		        + "1) PARM(/'NOMIXED')        \r\n"
		        + " END                                                        \r\n"
		        + "/*                                                          \r\n"
		        + "//SYSIN    DD *                                             \r\n";

		String str = str_head1;

		// Alter buffer pool(s) before the DDL runs
		if (isForDDL)
		{
			// Only the DDL header builds buffer pool lines: an ALTER command for each pool and a
			// commented DISPLAY line for each.
			String alter_bufferpool = "";
			String display_bufferpool = "";
			if (dataLists.getListOfBufferpool().size() > 0)
			{
				Iterator bpIter = dataLists.getListOfBufferpool().iterator();
				while (bpIter.hasNext())
				{
					String bpNameStr = (String) bpIter.next();
					// Pads the line: the eleven blanks shrink by one for every name character
					// beyond the first. Example: "BP10" takes substring(3) and keeps 8 blanks,
					// "BP1" keeps 9.
					String blank = "           ";
					if (bpNameStr.length() > 1)
					{
						blank = blank.substring(bpNameStr.length() - 1);
					}
					String alterLine = " -ALTER BUFFERPOOL (" + bpNameStr
					        + ") VPSIZE(&VPSIZE)" + blank + "\r\n";
					// When DB2Command.getVPSize returns 0 or more, the &VPSIZE placeholder is
					// replaced with it and the data list is flagged as having a valid size, which
					// rawProcess copies into the result info; a negative value leaves the
					// placeholder in the line.
					int vpSize = DB2Command.getVPSize(connection, bpNameStr, "NO",
					        currentVersion);
					if (vpSize >= 0)
					{
						alterLine = alterLine.replaceAll("&VPSIZE",
						        new Integer(vpSize).toString());
						dataLists.setValidVPSize(true);
					}
					alter_bufferpool = alter_bufferpool + alterLine;

					display_bufferpool = display_bufferpool + "//*-DISPLAY BUFFERPOOL ( "
					        + bpNameStr + " )        " + blank + "  \r\n";
				}

			}

			// The DDL header replaces the plain one entirely, adding the DISPLAY lines as JCL
			// comments and the ALTER lines inside the DSN command block ahead of the RUN
			// statement.
			str = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
			        + "//             PASSWORD=PASSWORD                            \r\n"
			        + "/*ROUTE PRINT PRTNODE.USERID                                \r\n"
			        + "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
			        + "//FT06F001 DD SYSOUT=A                                      \r\n"
			        + "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
			        + "//*FOR THE DDL TO EXECUTE PROPERLY THE BUFFERPOOLS ON THE EC\r\n"
			        + "//*WILL HAVE TO BE SET. IF THE VPSIZE IS NOT VALID, IT MEANS\r\n"
			        + "//*THE STORED PROCEDURE DSNACCMD DOESN'T BE INSTALLED.      \r\n"
			        + "//*PLEASE RUN THE FOLLOWING DB2 COMMANDS MANUALLY:          \r\n"
			        + display_bufferpool
			        + "//*PLEASE MAKE SURE THE CORRECT SETTINGS SHOULD REPLACE     \r\n"
			        + "//*THE $VPSIZE.                                             \r\n"
			        + "//SYSTSIN DD *                                              \r\n"
			        + " DSN S(SSTR) R(1) T(1)                                      \r\n"
			        + alter_bufferpool
			        + " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
			        + currentVersion
			        + "1) PARM(/'NOMIXED')        \r\n"
			        + " END                                                        \r\n"
			        + "/*                                                          \r\n"
			        + "//SYSIN    DD *                                             \r\n";
		}

		String str2 = "DB2 Version ";
		// Versions 9 and 8 are labelled with NFM or CM from currentNewFunctionMode, 7 and 6
		// without a mode; any other value, including -1, leaves just "DB2 Version ".
		if ((currentVersion == 9) && currentNewFunctionMode)
			str2 += "9 NFM";
		else if ((currentVersion == 9) && !currentNewFunctionMode)
			str2 += "9 CM";
		else if ((currentVersion == 8) && currentNewFunctionMode)
			str2 += "8 NFM";
		else if ((currentVersion == 8) && !currentNewFunctionMode)
			str2 += "8 CM";
		else if (currentVersion == 7)
			str2 += "7";
		else if (currentVersion == 6)
			str2 += "6";

		str += SSRoutine.getComment("From Query Tuner Query Environment Capture \r\n"
		        + str2, hostFormat);

		// Uses all four parts; every path that sets pmrNumber_parts pads a three-part number with
		// an empty fourth part.
		if (pmrNumber_parts != null)
			str += SSRoutine.getComment("PMR number :" + pmrNumber_parts[0].trim() + ","
			        + pmrNumber_parts[1].trim() + "," + pmrNumber_parts[2].trim()
			        + "   Documentation ID: " + pmrNumber_parts[3].trim(), hostFormat);

		// Objects named in SIMPLE_TABLES but absent from SYSTABLES are listed in a header comment,
		// one creator and name per line.
		if (dataLists.getListOfNonExistTable() != null
		        && dataLists.getListOfNonExistTable().size() > 0)
		{
			String strOfNonExistTables = "The following objects can not be found on user's system,it may need some attention\r\n";
			for (int i = 0; i < dataLists.getListOfNonExistTable().size(); i++)
			{
				String[] tablePair = (String[]) dataLists.getListOfNonExistTable().get(i);
				strOfNonExistTables += "Object Creator:" + tablePair[0]
				        + "   Object Name:" + tablePair[1] + "\r\n";
			}

			str += SSRoutine.getComment(strOfNonExistTables, hostFormat);
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, strOfNonExistTables);
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

		return str;
	}

  /**
   * Do initialization, set parameters
   */
  public boolean initialize(Properties properties) throws DSOEException {
    String methodName = "initialize";
    if(SSRoutine.isTraceEnabled()){
       SSRoutine.entryTrace(className,methodName);
    }

    // Holds this instance's monitor while the static defaults are read, stored and checked.
    synchronized (this) {
      String versionFormatValue = null;
      String scopeValue = null;
      String parallelismValue = null;
      String editedValue = null;
      String outputDirValue = null;
      String importMqtValue = null;
      try {
        // VERSION_FORMAT is read without trim, so a missing key leaves it null without any
        // exception, while each other missing key throws NullPointerException at trim.
        versionFormatValue = (String) properties.getProperty("VERSION_FORMAT");
        scopeValue = ((String) properties.getProperty("SCOPE")).trim();
        parallelismValue = ((String) properties.getProperty("PARALLELISM")).trim();
        editedValue = ((String) properties.getProperty("EDITED")).trim();
        outputDirValue = ((String) properties.getProperty("OUTPUT_DIR")).trim();
        importMqtValue =  ((String)properties.getProperty("IMPORT_MQT")).trim();
      } catch (RuntimeException e) {

        // Names the first option, in reading order, whose value is still null. Such a null marks
        // the key that was missing.
        String[] tokens = new String[1];
        if (versionFormatValue == null)
          tokens[0] = "VERSION_FORMAT";
        else if (scopeValue == null)
          tokens[0] = "SCOPE";
        else if (parallelismValue == null)
          tokens[0] = "PARALLELISM";
        else if (editedValue == null)
          tokens[0] = "EDITED";
        else if (outputDirValue == null)
          tokens[0] = "OUTPUT_DIR";
        else if (importMqtValue == null)
          tokens[0] = "IMPORT_MQT";

        throw new InvalidConfigurationException(e, new OSCMessage(
            "06000001", tokens));
      }
      // A missing VERSION_FORMAT reaches this check only when every other option is present, since
      // reading it cannot throw.
      if (versionFormatValue == null) {
        throw new InvalidConfigurationException(null, new OSCMessage(
            "06000001", new String[] { "VERSION_FORMAT" }));
      }
      // The defaults are static, so every ServiceSQL instance shares them and each initialize call
      // replaces the values of the last one; process, rawProcess and asyncProcess fall back to
      // them for options missing from their parameters.
      defaultVersionFormat = versionFormatValue;
      defaultScope = scopeValue;
      defaultParallelism = parallelismValue;
      defaultEdited = editedValue;
      defaultOutputDir = outputDirValue;
      defaultImportMqt = importMqtValue;

      // Values are matched exactly and case-sensitively: "V9_NFM" passes but "v9_nfm" fails, while
      // the version 8 values are lower case. VERSION_FORMAT is not trimmed here, unlike the other
      // options.
      if ((!defaultVersionFormat.equals("no_conversion"))
          && (!defaultVersionFormat.equals("V9_NFM"))
          && (!defaultVersionFormat.equals("V9_CM"))
          && (!defaultVersionFormat.equals("v8_new_function_mode"))
          && (!defaultVersionFormat.equals("v8_compatibility_mode"))
          && (!defaultVersionFormat.equals("v7"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
        }
        String[] token = { "VERSION_FORMAT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultScope.equals("DDL_ONLY")) && (!defaultScope.equals("STAT_ONLY"))
          && (!defaultScope.equals("ALL"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
        }
        String[] token = { "SCOPE" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultParallelism.equals("YES")) && (!defaultParallelism.equals("NO"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
        }
        String[] token = { "PARALLELISM" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if ((!defaultEdited.equals("NO")) && (!defaultEdited.equals("YES"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
        }
        String[] token = { "EDITED" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      
      if ((!defaultImportMqt.equals("NO")) && (!defaultImportMqt.equals("YES"))) {
        
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
            SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
        }
        String[] token = { "IMPORT_MQT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

    }

    if(SSRoutine.isTraceEnabled()){
        SSRoutine.exitTrace(className,methodName);
     }

    // Returns true whenever no exception was thrown; there is no path returning false.
    return true;

  } 

  /**
   * Validate the options and do service SQL process
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters)
      throws DSOEException {
    String methodName = "process";
    if(SSRoutine.isTraceEnabled()){
        SSRoutine.entryTrace(className,methodName);
     }
    // All three arguments are required; the token names the first one found null.
    if (connection == null || sql == null || parameters == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for ServiceSQL.process()");
      }
      
      String invalidInputPara = "";
      if (connection == null)
        invalidInputPara = "Connection";
      else if (sql == null)
        invalidInputPara = " SQL";
      else if (parameters == null)
        invalidInputPara = " Properties ";

      String[] token = { invalidInputPara };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // An ExplainInfo, when attached, must be COMPLETED; its absence is allowed here, in which case
    // addTables requires non-blank SIMPLE_TABLES.
    ExplainInfoImpl explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
    if (explainInfo != null && explainInfo.getStatus() != SQLInfoStatus.COMPLETED) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Invalid ExplainInfo:The status of ExplainInfo is "
          + explainInfo.getStatus() + " instead of COMPLETED.");
      }
      String[] token = { "ExplainInfo" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }


    // Pattern used for each option: a value in parameters, trimmed, wins over the static default,
    // and if both are missing the option is rejected, so process works without initialize only
    // when every option is passed in.
    if (parameters.getProperty("SCOPE") == null)
      scope = defaultScope;
    else
      scope = ((String) parameters.getProperty("SCOPE")).trim();
    if (scope == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "The option SCOPE is neither initialized nor passed in ServiceSQL.process()");
      }
      
      String[] token = { "SCOPE" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if ((!scope.equals("DDL_ONLY")) && (!scope.equals("STAT_ONLY"))
        && (!scope.equals("ALL"))) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
      }
      String[] token = { "SCOPE" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option SCOPE is:" + scope + "\r\n");
    }

    if (parameters.getProperty("EDITED") == null)
      edited = defaultEdited;
    else
      edited = ((String) parameters.getProperty("EDITED")).trim();
    if (edited == null) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option EDITED is neither initialized nor passed in ServiceSQL.process()");
      }
      
      String[] token = { "EDITED" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null,mess);
    }
    
    if ((!edited.equals("NO")) && (!edited.equals("YES"))) {
      
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
      }
      String[] token = { "EDITED" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option EDITED is:" + edited + "\r\n");
    }
    if (parameters.getProperty("PARALLELISM") == null)
      parallelism = defaultParallelism;
    else
      parallelism = ((String) parameters.getProperty("PARALLELISM")).trim();
    if (parallelism == null) {
    
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option PARALLELISM is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = { "PARALLELISM" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    if ((!parallelism.equals("YES")) && (!parallelism.equals("NO"))) {
    
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
      }
      String[] token = { "PARALLELISM" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option PARALLELISM is:" + parallelism + "\r\n");
    }
    String versionFormat;
    if (parameters.getProperty("VERSION_FORMAT") == null)
      versionFormat = defaultVersionFormat;
    else
      versionFormat = ((String) parameters.getProperty("VERSION_FORMAT")).trim();
    if (versionFormat == null) {
      if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
        SSRoutine.errorLogTrace(className, methodName, "The option VERSION_FORMAT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = { "VERSION_FORMAT" };
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    
    // Example: "V9_CM" gives 9 and false. "no_conversion" gives -1, which getCatalogVersion later
    // replaces with the catalog's version and mode; "no_conversion" and "v7" leave convertToNFMode
    // as it was.
    if (versionFormat.equals("no_conversion")){
        convertToVersion = -1;
    }
    else if (versionFormat.equals("V9_NFM")){
      convertToVersion = 9;
      convertToNFMode = true; 
    }
    else if (versionFormat.equals("V9_CM")){
      convertToVersion = 9;
      convertToNFMode = false;  
      }
    else if (versionFormat.equals("v8_new_function_mode")){
        convertToVersion = 8;
        convertToNFMode = true;
      
    }
      else if (versionFormat.equals("v8_compatibility_mode")){
        convertToVersion = 8;
        convertToNFMode = false;
        }
      else if (versionFormat.equals("v7")){
          convertToVersion = 7;
      }
      else {
        if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
        }
        String[] token = { "VERSION_FORMAT" };
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
    }
    if(SSRoutine.isTraceEnabled()){
      SSRoutine.infoTrace(className, methodName, "-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
      SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");
    }
    if (parameters.getProperty("PMR_NUMBER") == null)
      pmrNumber_parts = null;
    else {
      if(parameters.getProperty("PMR_NUMBER").trim().equals("")){
          if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
           SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
         }
         String[] token = { "PMR_NUMBER" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null, mess);
      }
      // Splits on '-'. "P1-P2-P3" gets an empty fourth part, "P1-P2-P3-DOC" is kept, "P1-P2" or
      // five parts are rejected; "P1-P2-P3-" gives three parts because split drops trailing empty
      // strings.
      pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
      if (!(pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4)){
          if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
           SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
         }
         String[] token = { "PMR_NUMBER" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null, mess);
      }
      // pad a three-part number with an empty fourth part
      if(pmrNumber_parts.length == 3){
         String[] newPmrNumber = new String[4];
         newPmrNumber[0] = pmrNumber_parts[0];
         newPmrNumber[1] = pmrNumber_parts[1];
         newPmrNumber[2] = pmrNumber_parts[2];
         newPmrNumber[3] = "";
         pmrNumber_parts = newPmrNumber;
      }
      if(SSRoutine.isTraceEnabled()){
        SSRoutine.infoTrace(className, methodName, "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " " + "\r\n");
      }
    }

       // OUTPUT_DIR is only checked for presence here; rawProcess and writeOutput create the
       // directory.
       if(parameters.getProperty("OUTPUT_DIR") == null)
           outputDir = defaultOutputDir;
       else
         outputDir = ((String)parameters.getProperty("OUTPUT_DIR")).trim();
       if(outputDir == null){
               
               if(SSRoutine.isLogEnabled()|| SSRoutine.isTraceEnabled()){
                   SSRoutine.errorLogTrace(className, methodName, "The parameter OUTPUT_DIR is neither initialized nor passed in ServiceSQL.process()");
            }
            String[] token = { "OUTPUT_DIR" };
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null,mess);
       }

       if(SSRoutine.isTraceEnabled()){
          SSRoutine.infoTrace(className, methodName, "-------The input parameter OUTPUT_DIR is:" + outputDir + "\r\n");
       }

      if (parameters.getProperty("IMPORT_MQT") == null)
         importMqt = defaultImportMqt;
       else
         importMqt = parameters.getProperty("IMPORT_MQT").trim();
       if (importMqt == null) {
         
         if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
             SSRoutine.errorLogTrace(className, methodName, "The option IMPORT_MQT is neither initialized nor passed in ServiceSQL.process()");
         }
         String[] token = { "IMPORT_MQT" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null,mess);
       }
       if ((!importMqt.equals("NO")) && (!importMqt.equals("YES"))) {
         
         if(SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()){
             SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
         }
         String[] token = { "IMPORT_MQT" };
         OSCMessage mess = new OSCMessage("06000006", token);
         throw new InvalidConfigurationException(null,mess);
       }

       if(SSRoutine.isTraceEnabled()){
          SSRoutine.infoTrace(className, methodName, "-------The input option IMPORT_MQT is:" + importMqt + "\r\n");
       }

    // The result info is stamped STARTED here and added to the statement only after rawProcess
    // returns, so a failed run attaches none.
    ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
    ssInfo.setStatus(SQLInfoStatus.STARTED);
    ssInfo.setBeginTime(new Timestamp(new Date().getTime()));
   
    
    // rawProcess resets all state and reads every option again from the same parameters, so the
    // checks above act as validation before any catalog or file work; the values assigned here do
    // not carry into the run.
    this.rawProcess(connection, sql, parameters, false, ssInfo);
    
    ssInfo.setEndTime(new Timestamp(new Date().getTime()));
    ssInfo.setStatus(SQLInfoStatus.COMPLETED);
    
    ssInfo.setAdditionalFiles(additionalFiles);
    sql.addInfo(ssInfo);
    
    if(SSRoutine.isTraceEnabled()){
        SSRoutine.exitTrace(className,methodName);
     }
  }

	private synchronized void rawProcess(Connection connection, SQL sql, Properties parameters, boolean isAsync,
			ServiceSQLInfoImpl ssInfo) throws ServiceSQLException, InvalidConfigurationException {

		// initialize the output dir
		if (parameters.getProperty("OUTPUT_DIR") == null) {
			outputDir = defaultOutputDir;
		} else {
			outputDir = parameters.getProperty("OUTPUT_DIR").trim();
		}

		// The directory is created first because the log file goes there; a RuntimeException from
		// mkdirs is only printed here.
		File dir = new File(outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		// get the pmr number here
		if (parameters.getProperty("PMR_NUMBER") != null
				&& !parameters.getProperty("PMR_NUMBER").trim().equals("")) {
			// The PMR number is read early and without errors, because the log file name depends
			// on it: a count other than 3 or 4 gives null and the Pli8 form of the name; the
			// strict check comes after the reset.
			pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
			if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
				// do nothing
			} else {
				pmrNumber_parts = null;
			}
			if (pmrNumber_parts != null && pmrNumber_parts.length == 3) {
				String[] newPmrNumber = new String[4];
				newPmrNumber[0] = pmrNumber_parts[0];
				newPmrNumber[1] = pmrNumber_parts[1];
				newPmrNumber[2] = pmrNumber_parts[2];
				newPmrNumber[3] = "";
				pmrNumber_parts = newPmrNumber;
			}
		} else {
			pmrNumber_parts = null;
		}

		this.connection = connection;

		// Queries the catalog version before the log file name is built, since getFileNamePrefix
		// puts currentVersion into it.
		getCatalogVersion();

		// Generate log file
		Date pli8Timestamp = new Date();
		// The prefix plus ".FB1024.log" is placed in outputDir; a separator is appended when
		// missing, so "out" becomes "out" plus the separator before the file name.
		String logFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.log";

		if (outputDir != null && !outputDir.trim().equals("") && !outputDir.trim().endsWith(File.separator))
			outputDir = outputDir.trim() + File.separator;
		logFileName = outputDir + logFileName;
		SSRoutine.initialSSLogFile(logFileName);

		try {
			String methodName = "rawProcess";
			// Print logging information for input parameters
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.entryTrace(className, methodName);
			}
			if (isAsync) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------Invoked in asyncProcess().\r\n");
				}
			} else {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------Invoked in process().\r\n");
				}
			}

			// Initialize the java objects for this SS run
			resetAllData();

			// explain information attached to the statement
			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

			this.connection = connection;
			// A new executor per run, bound to this run's connection; resetAllData above cleared
			// currentVersion and pmrNumber_parts, which later steps set again.
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

			if (sql.getText() != null)
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName,
							"-------The input SQL is:" + sql.getText() + "\r\n");
				}

			// Options are read again after the reset with the same precedence as in process: a
			// trimmed parameter value first, the static default otherwise.
			if (parameters.getProperty("SCOPE") == null) {
				scope = defaultScope;
			} else {
				scope = parameters.getProperty("SCOPE").trim();
			}

			if (!scope.equals("DDL_ONLY") && !scope.equals("STAT_ONLY")
					&& !scope.equals("ALL")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option SCOPE is:" + scope + "\r\n");
			}

			if (parameters.getProperty("EDITED") == null) {
				edited = defaultEdited;
			} else {
				edited = parameters.getProperty("EDITED").trim();
			}

			if (!edited.equals("NO") && !edited.equals("YES")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
				}

				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option EDITED is:" + edited + "\r\n");
			}

			if (parameters.getProperty("PARALLELISM") == null) {
				// The defaults for PARALLELISM and IMPORT_MQT are trimmed here before the check.
				parallelism = defaultParallelism.trim();
			} else {
				parallelism = parameters.getProperty("PARALLELISM").trim();
			}

			if (!parallelism.equals("YES") && !parallelism.equals("NO")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
				}

				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option PARALLELISM is:" + parallelism + "\r\n");
			}

			if (parameters.getProperty("OUTPUT_DIR") == null) {
				outputDir = defaultOutputDir;
			} else {
				outputDir = parameters.getProperty("OUTPUT_DIR").trim();
			}

			String versionFormat;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}

			if (versionFormat.equals("no_conversion")) {
				convertToVersion = -1;
			} else if (versionFormat.equals("V9_NFM")) {
				convertToVersion = 9;
				convertToNFMode = true;
			} else if (versionFormat.equals("V9_CM")) {
				convertToVersion = 9;
				convertToNFMode = false;
			} else if (versionFormat.equals("v8_new_function_mode")) {
				convertToVersion = 8;
				convertToNFMode = true;
			} else if (versionFormat.equals("v8_compatibility_mode")) {
				convertToVersion = 8;
				convertToNFMode = false;
			} else if (versionFormat.equals("v7")) {
				convertToVersion = 7;
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
				}

				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");
			}

			// get the PMR number
			if (parameters.getProperty("PMR_NUMBER") == null) {
				pmrNumber_parts = null;
			} else if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName,
							"Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
				}

				String[] token = { "PMR_NUMBER" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			} else {
				pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
				if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
					// do nothing
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}

					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				if (pmrNumber_parts.length == 3) {
					String[] newPmrNumber = new String[4];
					newPmrNumber[0] = pmrNumber_parts[0];
					newPmrNumber[1] = pmrNumber_parts[1];
					newPmrNumber[2] = pmrNumber_parts[2];
					newPmrNumber[3] = "";
					pmrNumber_parts = newPmrNumber;
				}

				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(
							className, methodName, "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " "
									+ pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " "
									+ "\r\n");
				}
			}

			// ADDITIONAL_FILES is split on ';'; process passes the result on to the result info.
			if (parameters.getProperty("ADDITIONAL_FILES") != null
					&& !parameters.getProperty("ADDITIONAL_FILES").trim().equals("")) {
				additionalFiles = parameters.getProperty("ADDITIONAL_FILES").split(";");
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------The input ADDITIONAL_FILES has "
							+ additionalFiles.length + " files.\r\n");
				}
			}

			if (parameters.getProperty("IMPORT_MQT") == null) {
				importMqt = defaultImportMqt.trim();
			} else {
				importMqt = parameters.getProperty("IMPORT_MQT").trim();
			}

			if (!importMqt.equals("NO")
					&& !importMqt.equals("YES")) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
				}

				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName,
						"-------The input option IMPORT_MQT is:" + importMqt + "\r\n");
			}

			boolean alterPartition = false;
			// PARTITION_ROTATE is optional and defaults to false; a present value must equal one
			// of the two SSConst constants, otherwise the run stops with a configuration error.
			if (parameters.getProperty("PARTITION_ROTATE") == null) {
				alterPartition = false;
			} else {
				String rotate = parameters.getProperty("PARTITION_ROTATE").trim();
				if (rotate.equals(SSConst.PART_ROTATE_YES)) {
					alterPartition = true;
				} else if (rotate.equals(SSConst.PART_ROTATE_NO)) {
					alterPartition = false;
				} else {
					String[] token = { "PARTITION_ROTATE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}

			// Reset the info
			dataLists.clearAllData();

			// Cancellation is checked only between steps, so a running step always completes
			// first. On cancel the status goes through CANCELING to CANCELLED, the collected data
			// is dropped, and only the log file is reported; every later checkpoint repeats this
			// block.
			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// add the tables referenced by the statement
			addTables(explainInfo, parameters, sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// Turns the inputs into the typed lists and must follow addTables, which fills
			// inputSimpleTables and inputComplexTables. The catalog version is fetched again after
			// it, because resetAllData set currentVersion to -1 and convertToVersion may still be
			// -1 for no_conversion.
			parseListOfAllTable();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// re-get catalog version
			getCatalogVersion();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// add statement text into the SS data object
			addSQLStatements(sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// Generate systables update statements
			generateSystablesUpdateStmt();

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// udts stays null under STAT_ONLY, and generateFinalResult reads it only in its DDL
			// branch; warningMessages gathers the table space warning from generateDDL and the
			// missing-object warning added below.
			ArrayList udts = null;
			List warningMessages = new ArrayList(2);
			// SCOPE selects the generators: DDL_ONLY runs generateDDL, STAT_ONLY the statistics,
			// and ALL runs generateDDL first and then the statistics.
			if (scope.equals("DDL_ONLY")) {
				udts = generateDDL(sql, warningMessages, alterPartition);
			} else if (scope.equals("STAT_ONLY")) {
				generateStatOfBaseTables();
				generateStatOfMQTs();
			} else if (scope.equals("ALL")) {
				udts = generateDDL(sql, warningMessages, alterPartition);
				generateStatOfBaseTables();
				generateStatOfMQTs();
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// Plan table records are turned into inserts and service data before
			// generateFinalResult, which reads both lists.
			processPlantableRecords(explainInfo, parameters);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			generateFinalResult(udts, sql);

			if (isAsync) {
				if (ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess() is canceling.\r\n");
					}
					dataLists.clearAllData();
					// shut down the process
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null);
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
			}

			// Files are written only after the last cancel check, so a cancelled run leaves no
			// service files besides the log.
			writeOutput(pli8Timestamp);

			// Files that were not written remain null, as resetAllData set them.
			ssInfo.setServiceFiles(sqlFile, parmFile, ddlFile, statsFile, colstatsFile, logFileName, explFile);

			ssInfo.setValidVPSize(dataLists.isValidVPSize());

			// Builds one token listing every missing object, for example "A.T1; B.T2; ", for a
			// single warning message.
			if (dataLists.getListOfNonExistTable() != null && dataLists.getListOfNonExistTable().size() > 0) {

				String token = "";
				for (int i = 0; i < dataLists.getListOfNonExistTable().size(); i++) {
					String[] tablePair = (String[]) dataLists.getListOfNonExistTable().get(i);
					token = token + tablePair[0] + "." + tablePair[1] + "; ";
				}

				OSCMessage mess = new OSCMessage("06000024", new String[] { token });
				warningMessages.add(mess);
			}

			ssInfo.setWarningMessages(warningMessages);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(className, methodName);
			}
		} catch (InvalidConfigurationException e) {
			// In both catch blocks the exception is logged only for asynchronous runs and is
			// always rethrown.
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess",
							"Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			throw e;
		} catch (ServiceSQLException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess",
							"Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			throw e;
		} finally {
			if (isAsync && ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, "rawProcess", "The rawProcess is cancelled in asyncProcess() .\r\n");
				}
			}

			// The log is closed whatever the outcome and renamed to a name built from the values
			// current now, so a PMR number or catalog version read after the log was opened shows
			// up in the final name.
			SSRoutine.closeSSLogFile();
			File logFile = new File(logFileName);
			logFile.renameTo(new File(outputDir, getFileNamePrefix(pli8Timestamp) + ".FB1024.log"));
		}
	}

	private void writeOutput(Date pli8Timestamp) throws ServiceSQLException,
			InvalidConfigurationException {
		String methodName = "writeOutput";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Creates the directory again if it is missing; here a RuntimeException from mkdirs
		// becomes a configuration error.
		File dir = new File(outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option OUTPUT_DIR");
				}
				String[] token = new String[] { "OUTPUT_DIR" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(className, methodName, "Created the output directory:" + outputDir);
			}
		}
		// All six names share one prefix built from the same timestamp, so the files of one run
		// sort together.
		String ddlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.ddl";
		String statsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.stats";
		String colstatsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.colst";
		String parmFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.parm";
		String sqlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
		String explFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";
		BufferedWriter bw = null;
		try {
			// The DDL file is written only for DDL_ONLY and ALL, in UTF-8; ddlFile is set before
			// the stream opens so the catch block can name it.
			if (scope.trim().equals("DDL_ONLY") || scope.trim().equals("ALL")) {
				ddlFile = new File(outputDir, ddlFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + ddlFileName), "UTF-8"));
				bw.write(ddlStr);
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the DDL file " + outputDir + ddlFileName
							+ " to the disk.\n");
				}
				bw.flush();
				bw.close();
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = ddlFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName, "Failed to writeOutput the DDL file:"
						+ tokens[0] + " because " + e.getMessage());
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		} finally {
			// Closing the writer again after a successful close has no effect on a BufferedWriter;
			// the finally block matters when write or flush threw.
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}
		try {
			if (scope.trim().equals("STAT_ONLY") || scope.trim().equals("ALL")) {
				statsFile = new File(outputDir, statsFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + statsFileName), "UTF-8"));
				bw.write(statsStr);
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the Stats file:" + outputDir
							+ statsFile.getName());
				}
				bw.flush();
				bw.close();
			}
		} catch (Exception e) {
			String[] tokens = new String[2];
			tokens[0] = statsFile.getName();
			tokens[1] = e.getLocalizedMessage();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.exceptionLogTrace(e, className, methodName, "Failed to writeOutput the Stats file:"
						+ tokens[0] + " because " + tokens[1]);
			}
			throw new ServiceSQLException(e, new OSCMessage("06000007", tokens));
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}
		try {
			// The colstats file needs PARALLELISM "YES" and a scope other than DDL_ONLY, matching
			// where colstatsStr receives its sections.
			if (parallelism.trim().equals("YES") && !scope.trim().equals("DDL_ONLY")) {
				colstatsFile = new File(outputDir, colstatsFileName);

				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
						outputDir + File.separator + colstatsFileName), "UTF-8"));
				bw.write(colstatsStr);
				bw.flush();
				bw.close();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the colstats file:" + outputDir
							+ colstatsFile.getName());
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
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}
		// The parm file is handed to the parser whatever the scope, together with the output
		// directory and PMR parts; under STAT_ONLY parmStr is empty.
		parmFile = new File(outputDir, parmFileName);
		SSIbmServiceDataParser parser = new SSIbmServiceDataParser();
		parser.writeOutput(parmStr, parmFile, outputDir, pmrNumber_parts);
		// The sql file is written only when statement text was recorded; sqlFile is set first
		// because writeSQLStatementIntoFile takes its name from it.
		if (dataLists.getListOfStatement().size() > 0) {
			sqlFile = new File(outputDir, sqlFileName);
			writeSQLStatementIntoFile(dataLists.getListOfStatement());
		}
		try {
			// The expl file is written only when the explain text was built.
			if (explStr != null && explStr.length() > 0) {
				explFile = new File(outputDir, explFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir
						+ File.separator + explFileName), "UTF-8"));

				bw.write(explStr);
				bw.flush();
				bw.close();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.infoLogTrace(className, methodName, "Write the EXPL file:" + outputDir
							+ explFile.getName());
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
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	// Uses the PMR number parts if they are provided.
	// Otherwise, the format is "Pli8.D<yy><MM><dd>.V<version><HH><mm>"
	private String getFileNamePrefix(Date pli8Timestamp) {
		String prefix = "";

		// The two-digit year, month, day, hour and minute come from pli8Timestamp. Example: 5
		// March 2024 09:07 with currentVersion 10 gives "D240305" and "V100907".
		String pli8Date = "D" + String.valueOf((pli8Timestamp.getYear() + 1900)).substring(2);
		// The Date getters read the fields in the default time zone; the month is 0-based, hence
		// +1, and values below 10 get a leading zero.
		if (pli8Timestamp.getMonth() + 1 > 9) {
			pli8Date += pli8Timestamp.getMonth() + 1;
		} else {
			pli8Date += "0" + (pli8Timestamp.getMonth() + 1);
		}
		if (pli8Timestamp.getDate() > 9) {
			pli8Date += pli8Timestamp.getDate();
		} else {
			pli8Date += "0" + pli8Timestamp.getDate();
		}
		String pli8Hour = "V" + (currentVersion);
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
		// Example: parts "P1","P2","P3","DOCUMENT" with version 9 give
		// "P1.P2.P3.D<yymmdd>.V9DOCU": only the first four characters of the fourth part follow
		// the version, and hour and minute are left out. An empty fourth part gives
		// "P1.P2.P3.D<yymmdd>.V9<HHmm>"; no PMR number, or a blank first part, gives the Pli8
		// form.
		if (pmrNumber_parts != null && pmrNumber_parts[0].trim().length() > 0) {
			prefix = pmrNumber_parts[0].trim() + "." + pmrNumber_parts[1].trim() + "."
					+ pmrNumber_parts[2].trim();
			if (pmrNumber_parts[3].trim().length() > 0) {
				prefix += "." + pli8Date;
				prefix += ".V" + (currentVersion);
				if (pmrNumber_parts[3].trim().length() > 4) {
					prefix += pmrNumber_parts[3].trim().substring(0, 4);
				} else {
					prefix += pmrNumber_parts[3].trim();
				}
			} else {
				prefix += "." + pli8Date + "." + pli8Hour;
			}
		} else {
			prefix = "Pli8" + "." + pli8Date + "." + pli8Hour;
		}
		return prefix;
	}

	private void writeSQLStatementIntoFile(List listOfStatement) throws ServiceSQLException {
		String methodName = "writeSQLStatementIntoFile";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// The sql text starts with the plain JCL header, and its comment always uses host format.
		sqlStr = getJCLHeader(false);
		sqlStr += SSRoutine.getComment("Sql statements ", true);

		for (int i = 0; i < listOfStatement.size(); i++) {
			String statement = (String) listOfStatement.get(i);
			// A statement with no ';' anywhere gets one appended; a statement containing one is
			// left unchanged.
			int pos = statement.indexOf(";");
			if (pos < 0) {
				statement += ";";
			}
			// Each statement gets an EXPLAIN prefix numbered by its list position from 1, so the
			// first recorded statement runs with QUERYNO = 1.
			sqlStr += "EXPLAIN ALL SET QUERYNO = " + (i + 1) + " FOR \r\n";
			// Splits on CR and LF characters; StringTokenizer drops empty lines, and each
			// remaining line is formatted by formatCharStr.
			StringTokenizer st = new StringTokenizer(statement, "\r\n");
			while (st.hasMoreTokens()) {
				sqlStr += SSRoutine.formatCharStr(st.nextToken());
			}
		}

		BufferedWriter bw = null;
		try {
			// Only the name of sqlFile is used, joined to outputDir with a separator.
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir + File.separator
					+ sqlFile.getName()), "UTF-8"));
			bw.write(sqlStr);
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.infoLogTrace(className, methodName, "Write the file " + outputDir + sqlFile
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
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void generateSystablesUpdateStmt() throws TableStatGenException {
		String methodName = "generateSystablesUpdateStmt";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		// Runs for base tables and then MQTs with both target and catalog versions; rawProcess
		// calls it before the DDL and statistics generators.
		SystableStrGenerator generator = new SystableStrGenerator(convertToVersion, currentVersion,
				connection);
		for (int i = 0; i < dataLists.getListOfBaseTable().size(); i++) {
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateSystablesUpdateStmt(table);
		}
		for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
			Table mqt = (Table) dataLists.getListOfMQT().get(i);
			generator.generateSystablesUpdateStmt(mqt);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return;
	}

    public synchronized void asyncProcess(final Connection connection, final SQL sql,
            Properties parameters, final Notifiable caller) throws DSOEException {
        String methodName = "asyncProcess";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        // 1.check the inputs
        if (connection == null || sql == null || parameters == null || caller == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "Illegal input for ServiceSQL.asyncProcess()");
            // All four arguments are required, the Notifiable included, since the worker thread
            // reports its result through it; the token names the first null one.
            String invalidInputPara = "";
            // get invalid input parameter
            if (connection == null)
                invalidInputPara = "Connection";
            else if (sql == null)
                invalidInputPara = " SQL";
            else if (parameters == null)
                invalidInputPara = " Properties ";
            else if (caller == null)
                invalidInputPara = " Notifiable ";

            String[] token = {invalidInputPara};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check whether it has Explain Info
        ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
        if (explainInfo != null && !explainInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                SSRoutine.errorLogTrace(className, methodName,
                        "Invalid ExplainInfo:The status of ExplainInfo is "
                                + explainInfo.getStatus() + " instead of COMPLETED.");
            }
            String[] token = {"ExplainInfo"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the SCOPE
        String sValue = null;
        // Options are checked as in process but kept only in locals; rawProcess reads them again
        // on the worker thread from the same Properties object.
        sValue = (parameters.getProperty("SCOPE") == null ? defaultScope
                : parameters.getProperty("SCOPE").trim());
        if (sValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option SCOPE is neither initialized nor passed in asyncProcess()");
            String[] token = {"SCOPE"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }
        if (!sValue.equals("DDL_ONLY") && !sValue.equals("STAT_ONLY") && !sValue.equals("ALL")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
            String[] token = {"SCOPE"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the EDITED
        String eValue = null;
        eValue = (parameters.getProperty("EDITED") == null ? defaultEdited
                : parameters.getProperty("EDITED").trim());
        if (eValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option EDITED is neither initialized nor passed in asyncProcess()");
            String[] token = {"EDITED"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }
        if (!eValue.equals("NO") && !eValue.equals("YES")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
            String[] token = {"EDITED"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the PARALLELISM
        String pValue = null;
        pValue = (parameters.getProperty("PARALLELISM") == null ? defaultParallelism
                : parameters.getProperty("PARALLELISM").trim());
        if (pValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option PARALLELISM is neither initialized nor passed in asyncProcess()");
            String[] token = {"PARALLELISM"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        if (!pValue.equals("YES") && !pValue.equals("NO")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
            String[] token = {"PARALLELISM"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the VERSION_FORMAT
        String versionFormat = null;
        versionFormat = (parameters.getProperty("VERSION_FORMAT") == null ? defaultVersionFormat
                : parameters.getProperty("VERSION_FORMAT").trim());
        if (versionFormat == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option VERSION_FORMAT is neither initialized nor passed in asyncProcess()");
            String[] token = {"VERSION_FORMAT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        if (!versionFormat.equals("no_conversion") && !versionFormat.equals("V9_NFM")
                && !versionFormat.equals("V9_CM") && !versionFormat.equals("v8_new_function_mode")
                && !versionFormat.equals("v8_compatibility_mode") && !versionFormat.equals("v7")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "Illegal input for option VERSION_FORMAT");
            String[] token = {"VERSION_FORMAT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the PMR_NUMBER
        if (parameters.getProperty("PMR_NUMBER") != null) {
            // The PMR number is validated and parsed here; rawProcess resets pmrNumber_parts and
            // parses it again during the run.
            if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                    SSRoutine.errorLogTrace(className, methodName,
                            "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
                String[] token = {"PMR_NUMBER"};
                OSCMessage mess = new OSCMessage("06000006", token);
                throw new InvalidConfigurationException(null, mess);
            }
            pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
            if (pmrNumber_parts.length != 3 && pmrNumber_parts.length != 4) {
                if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                    SSRoutine.errorLogTrace(className, methodName,
                            "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
                }
                String[] token = {"PMR_NUMBER"};
                OSCMessage mess = new OSCMessage("06000006", token);
                throw new InvalidConfigurationException(null, mess);
            }
            if (pmrNumber_parts.length == 3) // only have 3 parts
            {
                String[] newPmrNumber = new String[4];
                newPmrNumber[0] = pmrNumber_parts[0];
                newPmrNumber[1] = pmrNumber_parts[1];
                newPmrNumber[2] = pmrNumber_parts[2];
                newPmrNumber[3] = "";
                pmrNumber_parts = newPmrNumber;
            }
            if (SSRoutine.isTraceEnabled())
                SSRoutine.infoTrace(className, methodName,
                        "-------The input option PMR_NUMBER is:" + pmrNumber_parts[0] + " "
                                + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " "
                                + pmrNumber_parts[3] + " " + "\r\n");
        }

        // check the OUTPUT_DIR
        String oValue = null;
        oValue = (parameters.getProperty("OUTPUT_DIR") == null ? defaultOutputDir
                : parameters.getProperty("OUTPUT_DIR").trim());
        if (oValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The parameter OUTPUT_DIR is neither initialized nor passed in asyncProcess()");
            String[] token = {"OUTPUT_DIR"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the IMPORT_MQT
        String iValue = null;
        iValue = (parameters.getProperty("IMPORT_MQT") == null ? defaultImportMqt
                : parameters.getProperty("IMPORT_MQT").trim());
        if (iValue == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The option IMPORT_MQT is neither initialized nor passed in asyncProcess()");
            String[] token = {"IMPORT_MQT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        if (!iValue.equals("NO") && !iValue.equals("YES")) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
            String[] token = {"IMPORT_MQT"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // check the SIMPLE_TABLES, it should not be null, but it may be empty
        if (parameters.getProperty("SIMPLE_TABLES") == null) {
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                SSRoutine.errorLogTrace(className, methodName,
                        "The input parameter SIMPLE_TABLES is null");
            // SIMPLE_TABLES is checked for presence before the thread starts, whereas the
            // synchronous path rejects a missing key only inside addTables during the run.
            String[] token = {"SIMPLE_TABLES"};
            OSCMessage mess = new OSCMessage("06000006", token);
            throw new InvalidConfigurationException(null, mess);
        }

        // 2.create the ServiceSQLInfo which have status STARTED
        final ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
        // The info is created with STARTED and attached before the thread starts, so the caller
        // can follow the status while the run goes on; rawProcess polls isCanceling on this same
        // object.
        ssInfo.setStatus(SQLInfoStatus.STARTED);
        ssInfo.setBeginTime(new Timestamp((new Date()).getTime()));
        sql.addInfo(ssInfo);

        // 3.create a ChildThread and start it
        class ChildThread extends Thread {
            private Connection connection;
            private SQL sql;
            private Properties parameters;
            private Notifiable caller;
            private ServiceSQLInfoImpl ssInfo;

            ChildThread(Connection connection, SQL sql, Properties parameters, Notifiable caller,
                    ServiceSQLInfoImpl ssInfo) {
                this.connection = connection;
                this.sql = sql;
                this.parameters = parameters;
                this.caller = caller;
                this.ssInfo = ssInfo;
            }

            /**
             * Sends exactly one notification per run: FAILED carrying the exception for a
             * DSOEException or RuntimeException, CANCELLED when rawProcess left that status, and
             * COMPLETED otherwise after the status is set. The end time is stamped after
             * notifying; an Error ends the thread with no notification.
             */
            public void run() {
                try {
                    rawProcess(connection, sql, parameters, true, ssInfo);
                } catch (DSOEException e) {
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(e, className, "asyncProcess",
                                "Failed to asyncProcess() because " + e.getMessages() + "\n");
                    ssInfo.setStatus(SQLInfoStatus.FAILED);

                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = SQLInfoStatus.FAILED;
                    notification.data = e;
                    caller.notify(notification);
                    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                    return;
                } catch (RuntimeException e) {
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(e, className, "asyncProcess",
                                "Failed to asyncProcess() because " + e.getMessage() + "\n");
                    ssInfo.setStatus(SQLInfoStatus.FAILED);

                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = SQLInfoStatus.FAILED;
                    notification.data = e;
                    caller.notify(notification);
                    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                    return;
                }

                if (ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
                    Notification notification = new Notification();
                    notification.sender = this;
                    notification.message = SQLInfoStatus.CANCELLED;
                    caller.notify(notification);
                    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                    if (SSRoutine.isTraceEnabled()) {
                        SSRoutine.infoTrace(className, "asyncProcess",
                                "The asyncProcess() is cancelled.\n");
                    }
                    return;
                }

                ssInfo.setStatus(SQLInfoStatus.COMPLETED);
                Notification notification = new Notification();
                notification.sender = this;
                notification.message = SQLInfoStatus.COMPLETED;
                caller.notify(notification);
                ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
                if (SSRoutine.isTraceEnabled())
                    SSRoutine.infoTrace(className, "asyncProcess",
                            "The asyncProcess() is COMPLETED.\n");
                return;
            }
        }
        // asyncProcess and rawProcess are both synchronized on this instance, so the worker's
        // rawProcess starts only after asyncProcess returns, and runs on one instance never
        // overlap.
        ChildThread child = new ChildThread(connection, sql, parameters, caller, ssInfo);
        child.start();
        if (SSRoutine.isTraceEnabled())
            SSRoutine.infoTrace(className, "asyncProcess", "ServiceSQL.asyncProcess begins.");

        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }



    /**
     * Get the view dependencies for all the MQT in the list and update the list Repeat the process
     * for any new found view until no new view is found.
     */
    private void processView() throws ServiceSQLException {
        String methodName = "processView";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean addedNewView = false;
        boolean addedNewMQT = false;
        // MQTs are handled first, then views; the bound is read on each iteration because the
        // lists grow while they are walked.
        for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
            MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
            if (!mqt.isProcessed()) {
                try {
                    String query =
                            SSQueryStr.getViewDepStr(mqt.getTableCreator(), mqt.getTableName());
                    sqlExecutor.setSQLStatement(query);
                    ResultSet rs = sqlExecutor.executeQuery();
                    while (rs.next()) {
                        String bCreator = rs.getString("BCREATOR");
                        String bName = rs.getString("BNAME");
                        String bType = rs.getString("BTYPE");
                        if (bType.compareTo("T") == 0) {
                            addToTBList(bCreator, bName);
                        } else if (bType.compareTo("V") == 0) {
                            // A view found under an MQT is added with no dependent, so it goes
                            // before the current last view; an MQT found under an MQT is inserted
                            // in front of the current one.
                            boolean added = addToViewList(bCreator, bName, null); // no depend View
                            if (added)
                                addedNewView = true;
                        } else if (bType.compareTo("M") == 0) {
                            boolean added = addToMQTList(bCreator, bName, mqt); // the depend MQT is
                                                                                // the current one
                            if (added)
                                addedNewMQT = true;
                        }
                    }
                    rs.close();
                } catch (Throwable ex) {
                    String[] tokens = new String[2];
                    tokens[0] = mqt.getTableName();
                    tokens[1] = mqt.getTableCreator();
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(ex, className, methodName,
                                "Failed to process the MQT:" + tokens[1] + ":" + tokens[0]
                                        + " because " + ex.getMessage());
                    throw new ServiceSQLException(ex,
                            new OSCMessage("06000003", tokens));
                }
                // if there is no exception so far, the MQT must be processed.
                mqt.setProcessed(true);
            }
        }

        // Inserting in front of index i shifts the current view to i+1, so the next iteration
        // meets it again, already processed, and the new view at a lower index is left to the
        // recursive call that the added flag triggers.
        for (int i = 0; i < dataLists.getListOfView().size(); i++) {
            View view = (View) dataLists.getListOfView().get(i);
            if (!view.isProcessed()) {
                try {
                    String query =
                            SSQueryStr.getViewDepStr(view.getViewCreator(), view.getViewName());
                    sqlExecutor.setSQLStatement(query);
                    ResultSet rs = sqlExecutor.executeQuery();
                    while (rs.next()) {
                        String bCreator = rs.getString("BCREATOR");
                        String bName = rs.getString("BNAME");
                        String bType = rs.getString("BTYPE");
                        if (bType.compareTo("T") == 0) {
                            addToTBList(bCreator, bName);
                        } else if (bType.compareTo("V") == 0) {
                            // The referenced view is inserted just ahead of the view that uses it.
                            // Example: V1 built on V2 turns [V1] into [V2, V1], and the DDL is
                            // written in list order.
                            boolean added = addToViewList(bCreator, bName, view);
                            if (added) {
                                addedNewView = true;
                            }
                        } else if (bType.compareTo("M") == 0) {
                            boolean added = addToMQTList(bCreator, bName, null); // no depend MQT
                            if (added) {
                                addedNewMQT = true;
                            }
                        }
                    }
                    rs.close();
                } catch (Throwable ex) {
                    String[] tokens = new String[2];
                    tokens[0] = view.getViewName();
                    tokens[1] = view.getViewCreator();
                    if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
                        SSRoutine.exceptionLogTrace(ex, className, methodName,
                                "Failed to process the View:" + tokens[1] + ":" + tokens[0]
                                        + " because " + ex.getMessage());
                    throw new ServiceSQLException(ex,
                            new OSCMessage("06000003", tokens));
                }
                // if there is no exception so far, the view must be processed.
                view.setProcessed(true);
            }
        }

        // if we find any new view or MQT, try to find the dependencies for it
        if (addedNewView || addedNewMQT) {
            // Recursion ends when a full pass adds nothing new; both add methods refuse duplicates
            // and processed objects are skipped, so each object is queried once.
            processView();
        }
        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }

    private void addToTBList(String tbCreator, String tbName) {
        String methodName = "addToTBList";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean dup = false;
        // Only the incoming names are trimmed for the comparison, and the untrimmed arguments are
        // what is stored for a new table.
        for (int i = 0; i < dataLists.getListOfBaseTable().size(); i++) {
            Table table = (Table) dataLists.getListOfBaseTable().get(i);
            if (table.getTableCreator().compareTo(tbCreator.trim()) == 0
                    && table.getTableName().compareTo(tbName.trim()) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) {
            Table table = new Table(tbCreator, tbName);
            dataLists.getListOfBaseTable().add(table);
        }

        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
    }

    // depView is non null if we are processing the view dependency for a view
    private boolean addToViewList(String viewCreator, String viewName, View depView) {
        String methodName = "addToViewList";
        if (SSRoutine.isTraceEnabled()) SSRoutine.entryTrace(className, methodName);
        boolean dup = false;
        // Creator and name are compared exactly, with no trimming on either side.
        for (int i = 0; i < dataLists.getListOfView().size(); i++) {
            View view = (View) dataLists.getListOfView().get(i);
            if (view.getViewCreator().compareTo(viewCreator) == 0
                    && view.getViewName().compareTo(viewName) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) // first check for duplicate
        {
            View newView = new View(viewCreator, viewName); // create new view to add into list

            // by default insert before the last entry of the view list
            int insertPos;
            // Default position is before the current last entry: [V1, V2] becomes [V1, new, V2],
            // and an empty list takes the view at index 0.
            if (dataLists.getListOfView().size() > 0)
                insertPos = dataLists.getListOfView().size() - 1;
            else
                insertPos = 0;
            if (depView != null) // it is for dependency
            {
                // When the dependent view is already listed, the new view goes to its index,
                // directly ahead of it; otherwise the default position stays.
                for (int i = 0; i < dataLists.getListOfView().size(); i++) {
                    View view = (View) dataLists.getListOfView().get(i);
                    if (view.getViewCreator().compareTo(depView.getViewCreator()) == 0
                            && view.getViewName().compareTo(depView.getViewName()) == 0) {
                        insertPos = i; // when view depend others, insert before it.
                        break;
                    }
                }
            }
            dataLists.getListOfView().add(insertPos, newView);

            if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);
            // the view list has been updated
            return true;
        }
        if (SSRoutine.isTraceEnabled()) SSRoutine.exitTrace(className, methodName);

        // no new view is found
        return false;
    }

	//Adds a new MQT to the MQT list unless one with the same creator and name is already there
	//Yes a new MQT was added, else not.
	private boolean addToMQTList(String tableCreator, String tableName, MQT childMQT) {
		final String methodName = "addToMQTList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		boolean newMQT = true;
		for (int ii = 0; ii < this.dataLists.getListOfMQT().size(); ii++) {
			MQT mqt = (MQT) this.dataLists.getListOfMQT().get(ii);
			if (mqt.getTableCreator().compareTo(tableCreator) == 0
					&& mqt.getTableName().compareTo(tableName) == 0) {
				newMQT = false;
				break;
			}
		}

		if (newMQT) { //never seen before
			MQT parentMQT = new MQT(tableCreator, tableName);

			//default position: index of the last entry in the list, or 0 for an empty list
			int index = 0;
			if (this.dataLists.getListOfMQT().size() > 0) {
				index = this.dataLists.getListOfMQT().size() - 1;
			}
			//if the child MQT is already in the list, insert in front of it
			if (childMQT != null) {
				// Example: with [M1, M2] and child M1 the new MQT lands at index 0, giving [new,
				// M1, M2].
				for (int ii = 0; ii < this.dataLists.getListOfMQT().size(); ii++) {
					MQT mqt = (MQT) this.dataLists.getListOfMQT().get(ii);
					if (mqt.getTableCreator().compareTo(childMQT.getTableCreator()) == 0
							&& mqt.getTableName().compareTo(childMQT.getTableName()) == 0) {
						index = ii;
						break;
					}
				}
			}
			this.dataLists.getListOfMQT().add(index, parentMQT);
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(className, methodName);
			}
			return true;
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
		return false;
	}

	private void getListOfDBAndTS(Table table) throws ServiceSQLException {
		final String methodName = "getListOfDBAndTS";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		try {
			// The name is escaped by SpecialCharUtil and the creator has its quotes doubled, as in
			// the other SYSTABLES lookups.
			String colname = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			//Query for the database and tablespace of the table
			String query = "SELECT DBNAME , TSNAME FROM SYSIBM.SYSTABLES WHERE NAME = '" + colname
					+ "' AND CREATOR ='" + table.getTableCreator().replace("'", "''") + "'";
			this.sqlExecutor.setSQLStatement(query);
			ResultSet rs1 = this.sqlExecutor.executeQuery();
			// Without a catalog row the table is left with no database or table space and nothing
			// is added.
			if (rs1.next()) {
				String dbname = rs1.getString("DBNAME");
				String tsname = rs1.getString("TSNAME");

				boolean existed = false;
				Database database = null;
				// Databases are shared by name and table spaces by name plus database, so TS1 in
				// DB1 and TS1 in DB2 are two entries; each table points to the shared object, so
				// generateDDL writes each once.
				for (int jj = 0; jj < this.dataLists.getListOfDatabase().size(); jj++) {
					database = (Database) this.dataLists.getListOfDatabase().get(jj);
					if (database.getDbName().compareTo(dbname) == 0) {
						existed = true;
						table.setDatabase(database);
						break;
					}
				}
				if (!existed) {
					database = new Database(dbname);
					table.setDatabase(database);
					this.dataLists.getListOfDatabase().add(database);
				}

				existed = false;
				Tablespace ts = null;
				for (int jj = 0; jj < this.dataLists.getListOfTablespace().size(); jj++) {
					ts = (Tablespace) this.dataLists.getListOfTablespace().get(jj);
					if (ts.getTablespaceName().compareTo(tsname) == 0
							&& ts.getDatabaseName().compareTo(dbname) == 0) {
						existed = true;
						table.setTablespace(ts);
						break;
					}
				}
				if (!existed) {
					ts = new Tablespace(tsname, dbname);
					table.setTablespace(ts);
					this.dataLists.getListOfTablespace().add(ts);
				}
			}
		} catch (Throwable t) {
			// Wraps any failure with the table name and creator as tokens, which
			// parseListOfAllTable then wraps again.
			String[] tokens = new String[2];
			tokens[0] = table.getTableName();
			tokens[1] = table.getTableCreator();
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine
						.exceptionLogTrace(
								t,
								className,
								methodName,
								"Failed to retrieve the related database and tablespace for the given table:"
										+ tokens[1] + ":" + tokens[0] + " because " + t.getMessage());
			}
			throw new ServiceSQLException(t, new OSCMessage("06000003", tokens));
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void getCatalogVersion() {
		final String methodName = "getCatalogVersion";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		//get version
		this.currentVersion = SSRoutine.getCatalogVersion(connection);
		//get mode
		if (this.currentVersion >= 8) {
			// The mode is queried only for version 8 or higher; for lower versions it keeps its
			// prior value, which is false after resetAllData.
			this.currentNewFunctionMode = SSRoutine.getCatalogMode(connection, this.currentVersion);
		}

		// Resolves "no_conversion": with a version 9 catalog in new function mode the target
		// becomes 9 with NFM true; once replaced, later calls no longer see -1.
		if (this.convertToVersion == -1) {
			this.convertToVersion = this.currentVersion;
			this.convertToNFMode = this.currentNewFunctionMode;
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	private void resetAllData() {
		// Clears all per-run state; the static defaults, the connection, sqlExecutor and outputDir
		// are left as they are.
		this.dataLists = new ServiceSQLDataList();
		this.inputSimpleTables = null;
		this.inputComplexTables = null;
		this.scope = null;
		this.edited = null;
		this.parallelism = null;
		this.convertToVersion = -1;
		this.pmrNumber_parts = null;
		this.importMqt = null;
		this.currentVersion = -1;
		this.currentNewFunctionMode = false;
		this.convertToNFMode = false;
		this.sqlStr = "";
		this.ddlStr = "";
		this.statsStr = "";
		this.colstatsStr = "";
		this.parmStr = "";
		this.explStr = "";
		this.additionalFiles = null;
		this.sqlFile = null;
		this.parmFile = null;
		this.ddlFile = null;
		this.statsFile = null;
		this.colstatsFile = null;
		this.explFile = null;
		this.sqlProdDdl = "";

	}

	private static void closeResultSet(ResultSet rs) throws SQLException {
		// The statement is fetched before the result set closes; getStatement can return null for
		// result sets not produced by a statement, hence the check.
		java.sql.Statement stmt = rs.getStatement();
		rs.close();
		if (stmt != null) {
			stmt.close();
		}
	}

	/**
	 * Package-level access to the static defaults, which stay null until initialize has run.
	 */
	String getDefaultVersionFormat() {
		return defaultVersionFormat;
	}

	String getDefaultEdited() {
		return defaultEdited;
	}

	String getDefaultOutputDir() {
		return defaultOutputDir;
	}

	String getDefaultParallelism() {
		return defaultParallelism;
	}

	String getDefaultScope() {
		return defaultScope;
	}
}
