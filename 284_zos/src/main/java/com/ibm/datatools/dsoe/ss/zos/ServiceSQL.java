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
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ServiceSQL implements Processor {
  private Connection connection;

  private DynamicSQLExecutor sqlExecutor;

  private ServiceSQLDataList dataLists;

  private String[] inputSimpleTables;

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

  private String importMqt;

  // Db2 host version
  private int currentVersion;

  // the host new function mode
  private boolean currentNewFunctionMode = false;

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

  private String parmStr = "";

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

  private String className = this.getClass().getName();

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
      String[] token = {"SIMPLE_TABLES"};
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }
    String st = ((String) parameters.getProperty("SIMPLE_TABLES")).trim();
    // string array with the form of creator1.name1
    this.inputSimpleTables = st.split(";");

    // if separator ";" is not included and the dot '.' is not included, throw
    // exception
    if (this.inputSimpleTables.length == 1 && !st.equals("") && st.indexOf('.') == -1) {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.errorLogTrace(this.className, methodName,
            "Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
      }
      String[] token = {"SIMPLE_TABLES"};
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (this.inputSimpleTables.length == 1 && this.inputSimpleTables[0].equals("")) {
      this.inputSimpleTables = null;
    }

    if (this.inputSimpleTables != null) {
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

      if (parseInfo == null) {
        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.infoTrace(this.className, methodName, "----- The ParseInfo does NOT exist.\r\n");
        }
      }

      else {
        ExplainInfo relatedExplainInfo = parseInfo.getCorrespondingExplainInfo(sql);

        if (info == relatedExplainInfo) {
          TabRefIterator parsedTables = parseInfo.getStatement().getTabRefs().iterator();

          while (parsedTables.hasNext()) {
            TabRef tableRef = parsedTables.next();

            if (tableRef.getType() == FMTableType.TABLE) {
              String creator = ((FMTable) tableRef).getCreator();
              String name = ((FMTable) tableRef).getName();
              name = SpecialCharUtil.CAndRTablename(name, SpecialCharUtil.PredicateUsed);
              // have a check on SysTables
              String query = new StringBuilder()
                  .append("SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '")
                  .append(creator.replace("'", "''"))
                  .append("' AND NAME = '").append(name).append("'").toString();
              try {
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
              } catch (Throwable ex) {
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
    if (info == null) {
      if (SSRoutine.isTraceEnabled()) {
        SSRoutine.exitTrace(this.className, methodName);
      }
      return;
    }

    // get all plan table records
    Iterator allRecords = info.getQuery().getPlanTableRecords().iterator();

    while (allRecords.hasNext()) {
      Map record = (Map) allRecords.next();
      String timestamp = (String) record.get("TIMESTAMP");
      int queryNo = new Integer((String) record.get("QUERYNO")).intValue();
      PlantableRecord ptRecord = new PlantableRecord(queryNo, timestamp);
      PlantableRecordGenerator ptrGenerator = new PlantableRecordGenerator();
      String ptRecordInsertStr =
          ptrGenerator.generateInsertPlanTableStmt(this.convertToVersion,
            this.convertToNFMode, record);
      ptRecord.setInsertStr(ptRecordInsertStr);
      this.dataLists.getListOfPlantableRecord().add(ptRecord);

      String serviceDataValue = (String) record.get("IBM_SERVICE_DATA");
      ServiceData serviceData = new ServiceData();
      serviceData.setCreatorName((String) record.get("CREATOR"));
      serviceData.setTableName((String) record.get("TNAME"));
      serviceData.setServiceData(serviceDataValue);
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
    com.ibm.datatools.dsoe.explain.zos.Table complexTable = null;
    String tableCreator = null;
    String tableName = null;

    try {
      if (this.inputSimpleTables != null) {
        int size = this.inputSimpleTables.length;
        for (int i = 0; i < size; i++) {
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
          tableName = SpecialCharUtil.CAndRTablename(tableName, SpecialCharUtil.PredicateUsed);
          String query = new StringBuilder()
              .append("SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '")
              .append(tableCreator.replace("'", "''"))
              .append("' AND NAME = '").append(tableName).append("'").toString();

          this.sqlExecutor.setSQLStatement(query);
          ResultSet rs = this.sqlExecutor.executeQuery();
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
            String[] tablePair = new String[2];
            tablePair[0] = tableCreator;
            tablePair[1] = tableName;
            this.dataLists.getListOfNonExistTable().add(tablePair);
          }
          rs.close();
        }

        // process view
        if (this.dataLists.getListOfView().size() > 0 || this.dataLists.getListOfMQT().size() > 0) {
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
          trace = new StringBuilder().append(trace).append(complexTable.getName()).append("(")
              .append(complexTable.getType()).append("), ").toString();
        }
        if (SSRoutine.isTraceEnabled()) {
          SSRoutine.infoTrace(this.className, methodName, new StringBuilder()
              .append("----- The table(s) in ExplainInfo is:").append(trace).append("\r\n")
              .toString());
        }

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

        if (this.importMqt.equals("YES")) {
          this.importMqt();
        }
        // process view
        if (this.dataLists.getListOfView().size() > 0 || this.dataLists.getListOfMQT().size() > 0) {
          this.processView();
        }
      } else if (SSRoutine.isTraceEnabled()) {
        SSRoutine.infoTrace(this.className, methodName, "There is no input Complex tables.");
      }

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
          AuxTable auxTable = new AuxTable(rs.getString("AUXTBOWNER"), rs.getString("AUXTBNAME"));
          this.dataLists.getListOfAuxTable().add(auxTable);
        }
        rs.close();
      }

      // process clone table
      if (this.dataLists.getListOfCloneTables().size() > 0) {
        this.processCloneTable();
      }

      // process alias table
      this.dataLists.setListOfAlias(this.processAliases(this.dataLists.getListOfBaseTable(),
        this.dataLists.getListOfMQT(), this.dataLists.getListOfView()));

      // process synonym table
      this.dataLists.setListOfSynonym(this.processSynonyms(this.dataLists.getListOfBaseTable(),
        this.dataLists.getListOfMQT(), this.dataLists.getListOfView()));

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
}
