/*
 * Collects the database objects behind one SQL statement and writes service files describing them:
 * DDL, catalog statistics updates, column statistics, parameters, the statement itself, explain
 * records and three HTML query reports. process and asyncProcess check the arguments and options
 * and hand off to rawProcess, which either delegates collection to a stored procedure through
 * SPHelper or gathers everything locally. On the local path, addTables and parseListOfAllTable
 * fill the shared dataLists with typed objects, the generator classes annotate those objects,
 * generateFinalResult concatenates their strings and writeOutput writes the files. Per-run state
 * lives in instance fields that resetAllData clears, while option defaults are static fields that
 * initialize sets for options a caller leaves out.
 */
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
import java.io.IOException;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessor;
import com.ibm.datatools.dsoe.report.zos.eia.EIAReporter;
import com.ibm.datatools.dsoe.report.zos.query.PredicateReportWriter;
import com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;
import com.ibm.datatools.dsoe.report.zos.query.TableReportWriter;
import java.util.StringTokenizer;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;

/**
 * This is the entrance class for Service SQL component.
 * 
 * <p>In service SQL, data of given sql is extracted.
 * Different types of service sql generation could be performed based on the option input.</p>
 *
 * <p><c>asyncProcess</c> validates the options, attaches a ServiceSQLInfo with STARTED status onto the SQL
 * and runs the processing in a child thread, which sends the caller a notification when it ends.</p>
 */
public class ServiceSQL implements Processor {

	/**
	 * Connection for the current run. rawProcess assigns it before getCatalogVersion and before
	 * any catalog query, and every generator receives it as well.
	 */
	private Connection connection;
	/**
	 * Shared executor built from connection in rawProcess. parseListOfAllTable, processView,
	 * processSynonyms, processAliases and getListOfDBAndTS reuse it by setting a new statement
	 * before each query, so each result set is read to the end and closed before the next query
	 * starts.
	 */
	private DynamicSQLExecutor sqlExecutor;
	/**
	 * Working set of everything found during the run. resetAllData replaces it, and the
	 * generators, getJCLHeader and rawProcess all read this same instance.
	 */
	private ServiceSQLDataList dataLists;
	/**
	 * Entries of SIMPLE_TABLES split on ';', each expected in the form creator.name. The field is
	 * null when the option is empty.
	 */
	private String[] inputSimpleTables;
	/**
	 * Tables listed by the explain query, or null when no ExplainInfo was supplied.
	 */
	private Tables inputComplexTables;

	/**
	 * Defaults set by initialize and used when a call omits the option. Because they are static,
	 * every instance shares them and the most recent initialize call wins.
	 */
	private static String defaultScope;
	private static String defaultEdited;
	private static String defaultParallelism;
	private static String defaultVersionFormat;
	private static String defaultOutputDir;
	private static String defaultImportMqt;
	/**
	 * Unlike the other defaults, this one has a value before initialize runs. initialize then
	 * replaces it with SP_USED, or with NO when that option is absent.
	 */
	private static String defaultUseSP = "NO";

	/**
	 * Validated option values for the current run. SCOPE is DDL_ONLY, STAT_ONLY or ALL, and EDITED
	 * and PARALLELISM are YES or NO.
	 */
	private String scope;
	private String edited;
	private String parallelism;
	/**
	 * Target catalog version for the generated text. -1 means no conversion, and getCatalogVersion
	 * then replaces it with the catalog's own version.
	 */
	private int convertToVersion;
	/**
	 * PMR_NUMBER split on '-' and padded to four parts when only three are given; the fourth part
	 * may be empty. getJCLHeader and getFileNamePrefix read it.
	 */
	private String[] pmrNumber_parts = null;
	private String importMqt;
	/**
	 * Catalog version from SSRoutine.getCatalogVersion, -1 until it is read. It also appears in
	 * file names and in the plan name of the job header.
	 */
	private int currentVersion;
	/**
	 * Version reported by ConnectionFactory.getDBVersion. The header shows it for catalog versions
	 * 8 and 9.
	 */
	private int realVersion;
	/**
	 * Whether the catalog is in new function mode. It is queried only when currentVersion is 8 or
	 * higher.
	 */
	private boolean currentNewFunctionMode = false;
	/**
	 * Passed to SSRoutine.getComment, and it decides whether generateFinalResult opens the outputs
	 * with job headers. Nothing in the class changes it from true.
	 */
	private boolean hostFormat = true;
	/**
	 * Target mode paired with convertToVersion. When no conversion is requested it is copied from
	 * currentNewFunctionMode.
	 */
	private boolean convertToNFMode = false;
	/**
	 * Output texts built during a run and written by writeOutput or writeSQLStatementIntoFile.
	 * resetAllData empties all of them.
	 */
	private String sqlStr = "";
	private String ddlStr = "";
	private String statsStr = "";
	private String colstatsStr = "";
	private String parmStr = "";
	private String explStr = "";
	/**
	 * Output folder. rawProcess first adds a trailing separator to build the log file name, then
	 * reassigns the folder from the options without one.
	 */
	private String outputDir;
	/**
	 * ADDITIONAL_FILES split on ';'. process hands it to the info object it attaches to the SQL.
	 */
	private String[] additionalFiles;
	/**
	 * DDL of the routine named by the SQL's ROUTINEID attribute; empty when there is no such
	 * attribute.
	 */
	private String sqlProdDdl = "";
	/**
	 * Files written in the current run. Each stays null unless its file was actually written, and
	 * these values are what the ServiceSQLInfo receives.
	 */
	private File sqlFile;
	private File parmFile;
	private File ddlFile;
	private File statsFile;
	private File colstatsFile;
	private File explFile;
	/**
	 * Whether rawProcess delegates collection to the stored procedure through SPHelper.
	 */
	private boolean useSP = false;

	/**
	 * Per-run switches read from COLLECT_DDL, COLLECT_STATS and COLLECT_COLSTATS.
	 * COLLECT_COLSTATS=YES also forces collectSTATS on.
	 */
	private boolean collectDDL = true;
	private boolean collectSTATS = true;
	private boolean collectCOLSTATS = true;

	/**
	 * Runtime class name passed to the trace and log calls.
	 */
	private String className = this.getClass().getName();

	/**
	 * Creates an empty working set so the lists exist before the first run; rawProcess replaces it
	 * again through resetAllData.
	 */
	public ServiceSQL() {
		dataLists = new ServiceSQLDataList();
	}

	/**
	 * Add input tables.
	 * 
	 * @param info ExplainInfo which contains the simple or complex tables
	 * @param parameters Properties which may contain the simple tables
	 * @throws InvalidConfigurationException if error message present.
	 */
	private void addTables(ExplainInfo info, Properties parameters, SQL sql)
			throws InvalidConfigurationException,ServiceSQLException {
		// Fills the input lists. SIMPLE_TABLES is required even when empty, and at least one of it
		// or the ExplainInfo must be present. Simple entries are only split here and are resolved
		// later in parseListOfAllTable. Explain tables are kept as inputComplexTables, while
		// explain views, and parsed table references when the ParseInfo belongs to this same
		// explain, go straight into the view, MQT, base or clone lists.
		String methodName = "addTables";

		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		/***********************/
		/* Process SimpleTable */
		/***********************/
		if (parameters.getProperty("SIMPLE_TABLES") == null) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace(className, methodName, "The input parameter SIMPLE_TABLES is null");
			String[] token = { "SIMPLE_TABLES" };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);
		}

		String st = (parameters.getProperty("SIMPLE_TABLES")).trim();
		// A single entry without a dot is rejected right away. With several entries the dot check
		// waits for parseListOfAllTable, so "A.T1;BT2" passes here and fails there.
		inputSimpleTables = st.split(";");
		if (inputSimpleTables.length == 1 && !st.equals("") && (st.indexOf('.') == -1)) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace(className, methodName,
						"Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
			String[] token = { "SIMPLE_TABLES" };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);
		}

		// An empty SIMPLE_TABLES splits into one empty string, which here means no simple tables.
		if (inputSimpleTables.length == 1 && inputSimpleTables[0].equals("")) {
			inputSimpleTables = null;
		}

		if (inputSimpleTables != null) {
			String s = "";
			for (int i = 0; i < inputSimpleTables.length; i++)
				s += inputSimpleTables[i] + " ";
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "----- The accepted SIMPLE_TABLES are:" + s + "\r\n");

		}

		/***********************/
		/* Process ComplexTable */
		/***********************/

		if (info != null) {

			try {
				// Any RuntimeException from the explain objects is reported as an invalid
				// ExplainInfo configuration.
				inputComplexTables = info.getQuery().getTables();
				Tables views = info.getQuery().getViews();
				TableIterator viewIter = views.iterator();
				com.ibm.datatools.dsoe.explain.zos.Table view;
				while (viewIter.hasNext()) {
					view = viewIter.next();
					String viewCreator = view.getCreator();
					String viewName = view.getName();
					// Explain views get no dependent view here, so addToViewList puts them at its
					// default insert position.
					this.addToViewList(viewCreator, viewName, null);
				}

			} catch (RuntimeException e) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
					SSRoutine.errorLogTrace(className, methodName, "Invalid ExplainInfo input.");
				String[] token = { "ExplainInfo" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
			if (parseInfo == null) {
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "----- The ParseInfo does NOT exist.\r\n");
			} else {
				// Parsed table references are used only when ParseInfo reports this exact
				// ExplainInfo object as its counterpart. The comparison is by identity, so an
				// equal but separate object is skipped.
				ExplainInfo relatedExplainInfo = parseInfo.getCorrespondingExplainInfo(sql);
				if (info == relatedExplainInfo) {
					// add the Table in SQL statement to Table List
					TabRefIterator parsedTables = parseInfo.getStatement().getTabRefs().iterator();
					while (parsedTables.hasNext()) {
						TabRef tableRef = parsedTables.next();

						if (tableRef.getType() == FMTableType.TABLE) {
							String creator = ((FMTable) tableRef).getCreator();
							// The name goes through SpecialCharUtil.CAndRTablename before it is
							// used in the literal, while the creator has its quotes doubled.
							String name = SpecialCharUtil.CAndRTablename(((FMTable) tableRef).getName(),
									SpecialCharUtil.PredicateUsed);
							// check if it's a CLONE TABLE
							String query = "SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '"
									+ creator.replace("'", "''") + "' AND NAME = '" + name + "'";
							try {
								// Runs through SSRoutine.executeQuery on the connection rather
								// than sqlExecutor. TYPE T adds the converted name to the base
								// table list and C adds a clone table; any other type, or no row,
								// adds nothing.
								ResultSet rs = SSRoutine.executeQuery(connection, query);
								if (rs.next()) {
									String tbType = rs.getString("TYPE");
									if (tbType.equals("T")) {
										this.addToTBList(creator, name);
									} else if (tbType.equals("C")) {
										CloneTable cloneTable = new CloneTable(creator, name);
										dataLists.getListOfCloneTables().add(cloneTable);
									}

								}
								rs.close();
							} catch (Throwable ex) {
								// Any failure, SQL errors included, ends the run with a
								// ServiceSQLException that names the creator and table.
								String[] tokens = new String[2];
								tokens[0] = creator;
								tokens[1] = name;
								if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
									SSRoutine.exceptionLogTrace(ex, className, methodName,
											"Failed to parse the Table:" + creator + ":" + name);
								throw new ServiceSQLException(ex, new OSCMessage("06000003",
										tokens));
							}

						} else if (tableRef.getType() == FMTableType.VIEW) {

							String creator = ((FMTable) tableRef).getCreator();
							String name = ((FMTable) tableRef).getName();
							// Parsed views and MQTs are added without a catalog lookup and keep
							// their names as parsed.
							this.addToViewList(creator, name, null);

						} else if (tableRef.getType() == FMTableType.MQT) {

							String creator = ((FMTable) tableRef).getCreator();
							String name = ((FMTable) tableRef).getName();
							this.addToMQTList(creator, name, null);

						}

					}

				} else {
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"----- The ParseInfo does NOT match the ExplainInfo.\r\n");
				}
			}

		} else {
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName, "----- There is no ExplainInfo in input.\r\n");
		}

		// Checked last, so a present but unusable ExplainInfo has already failed above. With
		// neither source there is nothing to collect.
		if (info == null && inputSimpleTables == null) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace(className, methodName, "Neither invalid ExplainInfo nor SIMPLE_TABLES input.");
			String[] token = { "ExplainInfo and SIMPLE_TABLES" };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);
		}

		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);

	}

	/**
	 * Keeps the statement text for the .sql output. A null or empty text adds nothing, and
	 * writeOutput then writes no SQL file.
	 */
	private void addSQLStatements(SQL sql) {
		String methodName = "addSQLStatements";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		if (sql.getText() != null && !sql.getText().equals(""))
			dataLists.getListOfStatement().add(sql.getText());
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}

	/**
	 * Process plan table records.
	 */

	private void processPlantableRecords(ExplainInfo info, Properties parameters)
			throws PlantableRecordGenException {
		// Turns every plan table row of the explain query into an INSERT string and a ServiceData
		// entry. Without an ExplainInfo it returns at once and leaves both lists empty. The
		// parameters argument is not read.
		String methodName = "processPlantableRecords";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		if (info == null) {
			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);
			return;
		}

		Iterator allRecords = info.getQuery().getPlanTableRecords().iterator();

		while (allRecords.hasNext()) {
			Map record = (Map) allRecords.next();
			String timestamp = (String) record.get("TIMESTAMP");
			// QUERYNO arrives as a string. A non-numeric value throws NumberFormatException, which
			// rawProcess wraps in a ServiceSQLException.
			int queryNo = (new Integer((String) record.get("QUERYNO"))).intValue();
			PlantableRecord ptRecord = new PlantableRecord(queryNo, timestamp);
			PlantableRecordGenerator ptrGenerator = new PlantableRecordGenerator();
			// A new generator is made for each row. The targets are read after getCatalogVersion
			// has run, so no_conversion means the catalog's own version.
			String ptRecordInsertStr = ptrGenerator.generateInsertPlanTableStmt(convertToVersion, convertToNFMode,
					record);
			ptRecord.setInsertStr(ptRecordInsertStr);
			dataLists.getListOfPlantableRecord().add(ptRecord);

			// Collect ServiceData
			String serviceDataValue = (String) record.get("IBM_SERVICE_DATA");
			ServiceData serviceData = new ServiceData();
			serviceData.setCreatorName((String) record.get("CREATOR"));
			serviceData.setTableName((String) record.get("TNAME"));
			serviceData.setServiceData(serviceDataValue);
			// currentVersion is -1 only when it was never read; otherwise the label is V followed
			// by the number, such as V9.
			if (currentVersion == -1)
				serviceData.setVersion("Unknown DB2 Version");
			else
				serviceData.setVersion("V" + currentVersion);
			dataLists.getListOfServiceData().add(serviceData);

		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}

	/**
	 * Resolves every input into typed lists and expands them. In order it classifies SIMPLE_TABLES
	 * through SYSTABLES, expands views and MQTs, adds the explain tables, imports MQTs if
	 * requested, expands again, fetches aux tables of the base tables, adds base tables behind
	 * clones, reads aliases and synonyms, and finally finds the database and tablespace of each
	 * base, aux and MQT table. Any failure becomes a ServiceSQLException that names the last table
	 * handled.
	 */
	private void parseListOfAllTable() throws ServiceSQLException {
		String methodName = "parseListOfAllTable";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		// Start preparing the metadata
		Table baseTable = null;
		// Declared outside the try so the catch can name the table being handled when something
		// fails.
		com.ibm.datatools.dsoe.explain.zos.Table complexTable = null;
		String tableCreator = null;
		String tableName = null;
		try {
			/*************************************************************/
			/* Process the explained and unexplained tables. In listOfAllTable */
			/*************************************************************/
			if (inputSimpleTables != null) {
				for (int i = 0, size = inputSimpleTables.length; i < size; i++) {
					// Each entry splits at its first dot. " A . T1 " gives creator A and name T1
					// after trimming, and "A.B.C" gives creator A and name B.C.
					int pos = inputSimpleTables[i].indexOf('.');
					if (pos == -1) {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
							SSRoutine
									.errorLogTrace(className, methodName,
											"Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
						String[] token = { "SIMPLE_TABLES" };
						OSCMessage mess = new OSCMessage("06000006", token);
						throw new InvalidConfigurationException(null, mess);
					}

					tableCreator = inputSimpleTables[i].substring(0, pos).trim();
					tableName = inputSimpleTables[i].substring(pos + 1).trim();
					if (tableCreator.equals("") || tableName.equals("")) {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
							SSRoutine.errorLogTrace(className, methodName,
									"Illegal input for option SIMPLE_TABLES:The Table creator/name can't be blank. ");
						String[] token = { "SIMPLE_TABLES" };
						OSCMessage mess = new OSCMessage("06000006", token);
						throw new InvalidConfigurationException(null, mess);
					}
					// The creator has its quotes doubled and the name passes through
					// CAndRTablename before both go into the literal.
					String query = "SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '"
							+ tableCreator.replace("'", "''") + "' AND NAME = '"
							+ SpecialCharUtil.CAndRTablename(tableName, SpecialCharUtil.PredicateUsed) + "'";
					this.sqlExecutor.setSQLStatement(query);
					ResultSet rs = this.sqlExecutor.executeQuery();

					// TYPE picks the list: V for views, M for MQTs, T for base tables, C for
					// clones; other types are ignored. A missing row records the pair, which later
					// appears in the header notice and in the missing-object warning.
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
							dataLists.getListOfCloneTables().add(cloneTable);
						}

					} else {
						if (SSRoutine.isTraceEnabled())
							SSRoutine.infoTrace(className, methodName, tableCreator + "." + tableName
									+ " given in input , but not exist in systables");
						String[] tablePair = { tableCreator, tableName };
						dataLists.getListOfNonExistTable().add(tablePair);
					}

					rs.close();
				}
				// Views and MQTs found so far have their dependencies resolved before the explain
				// tables are added.
				if (dataLists.getListOfView().size() > 0 || dataLists.getListOfMQT().size() > 0)
					this.processView();
			} else {
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "----- There is no input Simple tables.");
			}
			/************************************************************************************/
			/* Process tables in ExplainInfo. Put the parsed tables to the ListOf[*]Table lists */
			/************************************************************************************/
			if (inputComplexTables != null) {
				TableIterator tableIterator = inputComplexTables.iterator();
				TableType tableType;
				// This string exists only for the trace line; the list is then walked a second
				// time to classify each table.
				String trace = "";

				while (tableIterator.hasNext()) {
					complexTable = tableIterator.next();
					trace += complexTable.getName() + "(" + complexTable.getType() + "), ";

				}
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "----- The table(s) in ExplainInfo is:" + trace
							+ "\r\n");

				tableIterator = inputComplexTables.iterator();
				while (tableIterator.hasNext()) {
					complexTable = tableIterator.next();
					tableType = complexTable.getType();
					// Duplicates are found by comparing stored names with the trimmed explain
					// names, but the untrimmed names are the ones stored.
					if (tableType.equals(TableType.TABLE)) {
						boolean dup = false;
						for (int i = 0, btCount = dataLists.getListOfBaseTable().size(); i < btCount; i++) {
							baseTable = (Table) dataLists.getListOfBaseTable().get(i);
							if (baseTable.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
									&& baseTable.getTableName().compareTo(complexTable.getName().trim()) == 0) {
								dup = true;
								break;
							}
						}
						if (!dup) {
							baseTable = new Table(complexTable.getCreator(), complexTable.getName());
							dataLists.getListOfBaseTable().add(baseTable);
						}
					} else if (tableType.equals(TableType.MQT)) {
						boolean dup = false;
						for (int i = 0, mqtCount = dataLists.getListOfMQT().size(); i < mqtCount; i++) {
							MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
							if (mqt.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
									&& mqt.getTableName().compareTo(complexTable.getName().trim()) == 0) {
								dup = true;
								break;
							}
						}
						if (!dup) {
							MQT mqt = new MQT(complexTable.getCreator(), complexTable.getName());
							dataLists.getListOfMQT().add(mqt);
						}
					} else if (tableType.equals(TableType.VIEW)) {
						boolean dup = false;
						for (int i = 0, viewCount = dataLists.getListOfView().size(); i < viewCount; i++) {
							View view = (View) dataLists.getListOfView().get(i);
							if (view.getViewCreator().compareTo(complexTable.getCreator().trim()) == 0
									&& view.getViewName().compareTo(complexTable.getName().trim()) == 0) {
								dup = true;
								break;
							}
						}
						if (!dup) {
							View view = new View(complexTable.getCreator(), complexTable.getName());
							dataLists.getListOfView().add(view);
						}
					} else if (tableType.equals(TableType.AUXILIARY)) {
						boolean dup = false;
						for (int i = 0, atCount = dataLists.getListOfAuxTable().size(); i < atCount; i++) {
							AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
							if (auxTable.getTableCreator().compareTo(complexTable.getCreator().trim()) == 0
									&& auxTable.getTableName().compareTo(complexTable.getName().trim()) == 0) {
								dup = true;
								break;
							}
						}
						if (!dup) {
							AuxTable auxTable = new AuxTable(complexTable.getCreator(), complexTable.getName());
							dataLists.getListOfAuxTable().add(auxTable);
						}
					} else if (tableType.equals(TableType.CLONE)) {
						// Clone tables are added without a duplicate check; processCloneTable
						// later adds their base tables.
						CloneTable cloneTable = new CloneTable(complexTable.getCreator(), complexTable.getName());
						dataLists.getListOfCloneTables().add(cloneTable);
					}
				}
				// do importmqt at this point
				if (importMqt.equals("YES")) {
					this.importMqt();
				}
				if (dataLists.getListOfView().size() > 0 || dataLists.getListOfMQT().size() > 0)
					this.processView();
			} else {
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "There is no input Complex tables.");
			}

			//retrieve aux tables
			for (int i = 0, btSize = dataLists.getListOfBaseTable().size(); i < btSize; i++) {
				baseTable = (Table) dataLists.getListOfBaseTable().get(i);
				tableName = SpecialCharUtil.CAndRTablename(baseTable.getTableName(), SpecialCharUtil.PredicateUsed);
				String query = SSQueryStr.getAuxTableStr(baseTable.getTableCreator(), tableName);
				this.sqlExecutor.setSQLStatement(query);
				ResultSet rs = this.sqlExecutor.executeQuery();
				while (rs.next()) {
					AuxTable auxTable = new AuxTable(rs.getString("AUXTBOWNER"), rs.getString("AUXTBNAME"));
					boolean dup = false;
					for (int j = 0, atCount = dataLists.getListOfAuxTable().size(); j < atCount; j++) {
						AuxTable listed = (AuxTable) dataLists.getListOfAuxTable().get(j);
						if (listed.getTableCreator().equals(auxTable.getTableCreator())
								&& listed.getTableName().equals(auxTable.getTableName())) {
							dup = true;
							break;
						}
					}
					if (!dup)
						dataLists.getListOfAuxTable().add(auxTable);
				}
				rs.close();
			}

			// retrieve the clone tables
			if (dataLists.getListOfCloneTables().size() > 0)
				this.processCloneTable();

			// retrieve AliasList
			dataLists.setListOfAlias(this.processAliases(dataLists.getListOfBaseTable(), dataLists.getListOfMQT(), dataLists
					.getListOfView()));

			//retrieve Synonymlist
			dataLists.setListOfSynonym(this.processSynonyms(dataLists.getListOfBaseTable(), dataLists.getListOfMQT(), dataLists
					.getListOfView()));

			//retrieve listofDBAndTS
			for (int i = 0, btCount = dataLists.getListOfBaseTable().size(); i < btCount; i++) {
				baseTable = (Table) dataLists.getListOfBaseTable().get(i);
				this.getListOfDBAndTS(baseTable);
			}
			for (int i = 0, atCount = dataLists.getListOfAuxTable().size(); i < atCount; i++) {
				AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
				this.getListOfDBAndTS(auxTable);
			}
			for (int i = 0, mtCount = dataLists.getListOfMQT().size(); i < mtCount; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
				this.getListOfDBAndTS(mqt);
			}
		} catch (Throwable ex) {
			// When neither a simple table nor an explain table was reached, tokens keeps null
			// entries. If both are set, the simple table's pair is used.
			String[] tokens = new String[2];
			if (tableName != null && tableCreator != null) {
				tokens[0] = tableName;
				tokens[1] = tableCreator;
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
					SSRoutine.exceptionLogTrace(ex, className, methodName, "Failed to parse the Table:"
							+ tableCreator + ":" + tableName);
			} else if (complexTable != null) {
				tokens[0] = complexTable.getName();
				tokens[1] = complexTable.getCreator();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
					SSRoutine.exceptionLogTrace(ex, className, methodName, "Failed to parse the Table:"
							+ tokens[1] + ":" + tokens[0]);
			}
			throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}


	/**
	 * Doubles single quotes so a value can sit inside a SQL string literal, for example A'B
	 * becomes A''B. A null value stays null.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * For each clone table, reads its base table through SSQueryStr.getCloneTableV9Str and adds
	 * the rows' CREATOR and NAME to the base table list, where addToTBList skips duplicates. It
	 * uses SSRoutine.executeQuery rather than sqlExecutor.
	 */
	private void processCloneTable() throws ConnectionFailException, OSCSQLException, SQLException
	{
		final String methodName = "processCloneTable";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		Iterator iter = dataLists.getListOfCloneTables().iterator();
		while (iter.hasNext())
		{
			CloneTable ct = (CloneTable) iter.next();
			String name = SpecialCharUtil.CAndRTablename(ct.getName(),
					SpecialCharUtil.PredicateUsed);

			String query = SSQueryStr.getCloneTableV9Str(ct.getCreator(), name);
			
			ResultSet rs = SSRoutine.executeQuery(connection, query);
			while (rs.next())
			{
				String btCreator = rs.getString("CREATOR");
				String btName = rs.getString("NAME");
				addToTBList(btCreator, btName);
			}
			rs.close();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Finds synonyms defined on any listed base table, MQT or view and builds a DDL block for
	 * each. The WHERE clause ORs one creator/name pair per object, and separators between groups
	 * are added only when both sides are non-empty. With two base tables and one view it reads "
	 * (TBCREATOR = 'A' AND TBNAME = 'T1')  OR  (... T2 ...)  OR  (... V1 ...) ". With no objects
	 * the query is skipped and an empty set is returned.
	 */
	private Set processSynonyms(List listOfBaseTable, List listOfMQT, List listOfView)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		final String methodName = "processSynonyms(List, List, List)";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		Set synonymSet = new HashSet();

		int btSize = listOfBaseTable.size();

		String where_clause = "";
		for (int i = 0; i < btSize; i++)
		{
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = escapeLiteral(basetable.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(basetable.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < btSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int mqtSize = listOfMQT.size();

		// Joins the base table group to the MQT group; when either is empty no OR is needed.
		if (btSize > 0 && mqtSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < mqtSize; i++)
		{
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = escapeLiteral(mqt.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < mqtSize - 1)
			{
				where_clause += " OR ";
			}

		}

		int viewSize = listOfView.size();

		// The view group needs a joining OR whenever anything came before it.
		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < viewSize; i++)
		{
			View view = (View) listOfView.get(i);
			String creator = escapeLiteral(view.getViewCreator());
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause = where_clause + " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name
					+ "') ";
			if (i < viewSize - 1)
			{
				where_clause += " OR ";
			}
		}

		// Empty only when all three lists are empty. This early return skips the exit trace call.
		if (where_clause.length() == 0)
		{
			return synonymSet;
		}

		String query = SSQueryStr.getSynonymStr(where_clause);

		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQuery();

		while (rs.next())
		{
			// Values are trimmed before they go into the DDL, unlike the alias values in
			// processAliases.
			String sCreator = rs.getString("CREATOR").trim();
			String sName = rs.getString("NAME").trim();
			String bCreator = rs.getString("TBCREATOR").trim();
			String bName = rs.getString("TBNAME").trim();

			Synonym synonym = new Synonym(sCreator, sName, bCreator, bName);

			// Each block sets CURRENT SQLID to the synonym's owner, because the CREATE below names
			// the synonym without a qualifier. It is followed by a commented DROP that tolerates
			// -204, a commit and the CREATE.
			String synonymDDL = SSRoutine
					.formatCharStr(" SET CURRENT SQLID = '" + sCreator + "'; ");

			synonymDDL += SSRoutine.formatCharStr("**DROP SYNONYM " + sName + ";");

			synonymDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			synonymDDL += "**COMMIT;\r\n";
			synonymDDL += SSRoutine.formatCharStr(" CREATE SYNONYM " + sName + " FOR " + bCreator
					+ "." + bName + ";\r\n");

			synonym.setSynonymDDLStr(synonymDDL);
			// A HashSet decides both the output order and which synonyms count as duplicates,
			// through Synonym's equals and hashCode.
			synonymSet.add(synonym);
		}
		rs.close();

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return synonymSet;
	}

	/**
	 * Builds the same WHERE clause as processSynonyms over the same three lists and runs it
	 * through SSQueryStr.getAliasStr. Each alias gets a commented DROP that tolerates -204, a
	 * commit and a qualified CREATE ALIAS, so no SQLID change is needed. Values are used as
	 * returned, without trimming.
	 */
	private Set processAliases(List listOfBaseTable, List listOfMQT, List listOfView)
			throws ConnectionFailException, OSCSQLException, SQLException
	{
		Set aliasSet = new HashSet();

		int btSize = listOfBaseTable.size();

		String where_clause = "";
		for (int i = 0; i < btSize; i++)
		{
			Table basetable = (Table) listOfBaseTable.get(i);
			String creator = escapeLiteral(basetable.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(basetable.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < btSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int mqtSize = listOfMQT.size();

		if (btSize > 0 && mqtSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < mqtSize; i++)
		{
			MQT mqt = (MQT) listOfMQT.get(i);
			String creator = escapeLiteral(mqt.getTableCreator());
			String name = SpecialCharUtil.CAndRTablename(mqt.getTableName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < mqtSize - 1)
			{
				where_clause += " OR ";
			}
		}

		int viewSize = listOfView.size();

		if ((btSize > 0 || mqtSize > 0) && viewSize > 0)
		{
			where_clause += " OR ";
		}

		for (int i = 0; i < viewSize; i++)
		{
			View view = (View) listOfView.get(i);
			String creator = escapeLiteral(view.getViewCreator());
			String name = SpecialCharUtil.CAndRTablename(view.getViewName(),
					SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '" + name + "') ";
			if (i < viewSize - 1)
			{
				where_clause += " OR ";
			}
		}

		if (where_clause.length() == 0)
		{
			return aliasSet;
		}

		String query = SSQueryStr.getAliasStr(where_clause);
		sqlExecutor.setSQLStatement(query);
		ResultSet rs = sqlExecutor.executeQuery();
		while (rs.next())
		{
			String aCreator = rs.getString("CREATOR");
			String aName = rs.getString("NAME");
			String bCreator = rs.getString("TBCREATOR");
			String bName = rs.getString("TBNAME");

			Alias alias = new Alias(aCreator, aName, bCreator, bName);

			String aliasDDL = SSRoutine.formatCharStr("**DROP ALIAS " + aCreator + "." + aName + ";");

			aliasDDL += "**RETCODE=SQLCHECK(0, -204);\r\n";
			aliasDDL += "**COMMIT;\r\n";
			aliasDDL += SSRoutine.formatCharStr(" CREATE ALIAS " + aCreator + "." + aName + " FOR "
					+ bCreator + "." + bName + ";\r\n");

			alias.setAliseDDLStr(aliasDDL);
			aliasSet.add(alias);
		}
		rs.close();

		return aliasSet;
	}

	/**
	 * Adds every MQT that depends on a listed base table or view. findMqt recurses into the MQTs
	 * it finds, so only base tables and views are scanned here.
	 */
	private void importMqt() throws ServiceSQLException
	{
		final String methodName = "addImportMqt";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		// scan base table list
		int size = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < size; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			findMqt(table.getTableCreator(), table.getTableName());
		}

		// scan view list
		size = dataLists.getListOfView().size();
		for (int i = 0; i < size; i++)
		{
			View view = (View) dataLists.getListOfView().get(i);
			findMqt(view.getViewCreator(), view.getViewName());
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Queries the dependents of one object with SSQueryStr.importMqtStr, adds each dependent of
	 * type M to the MQT list, then recurses on it to catch MQTs built on MQTs. A private executor
	 * is needed because the recursion runs while this result set is still open, and reusing the
	 * shared sqlExecutor would replace it. Any failure becomes a ServiceSQLException naming the
	 * starting object.
	 */
	private void findMqt(String tableCreator, String tableName) throws ServiceSQLException
	{
		final String methodName = "findMqt";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		try
		{
			String TableName = SpecialCharUtil.CAndRTablename(tableName,
					SpecialCharUtil.PredicateUsed);
			String query = SSQueryStr.importMqtStr(tableCreator, TableName);
			DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			executor.setSQLStatement(query);
			ResultSet rs = executor.executeQuery();

			while (rs.next())
			{
				String dCreator = rs.getString("DCREATOR");
				String dName = rs.getString("DNAME");
				String dType = rs.getString("DTYPE");

				if (dType.compareTo("M") == 0)
				{
					// The recursion does not depend on whether the MQT was new, so an MQT reached
					// by two paths is searched twice.
					addToMQTList(dCreator, dName, null);
					// search for mqts depending on a mqt
					findMqt(dCreator, dName);
				}

			}// while(rs.next())
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		catch (Throwable e)
		{
			String[] tokens =
			{ tableCreator, tableName };
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
			{
				SSRoutine.exceptionLogTrace(e, className, methodName,
						"Failed to import the MQT for the table:" + tokens[0] + "." + tokens[1]
								+ " because " + e.getMessage());
			}

			throw new ServiceSQLException(e, new OSCMessage("06000020", tokens));
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Asks TableGenerator to build statistics for each base table. outputBaseTableStats later
	 * reads the statistics strings from these same Table objects.
	 */
	private void generateStatOfBaseTables() throws TableStatGenException
	{
		final String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		Table table = null;
		// PARALLELISM=YES turns on the generator's parallel flag.
		boolean para = false;
		if (parallelism.equals("YES"))
			para = true;

		if (edited.equals("YES"))
		{
		}

		TableGenerator generator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);

		int btCount = dataLists.getListOfBaseTable().size();

		for (int i = 0; i < btCount; i++)
		{
			table = (Table) dataLists.getListOfBaseTable().get(i);
			generator.generateStatStr(table);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Same work as generateStatOfBaseTables, over the MQT list; outputMqtStats reads the results.
	 */
	private void generateStatOfMQTs() throws TableStatGenException
	{
		final String methodName = "generateStatOfBaseTables";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		MQT mqt = null;
		boolean para = false;
		if (parallelism.equals("YES"))
			para = true;

		TableGenerator generator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);

		int btCount = dataLists.getListOfMQT().size();

		for (int i = 0; i < btCount; i++)
		{
			mqt = (MQT) dataLists.getListOfMQT().get(i);
			generator.generateStatStr(mqt);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * Runs the DDL generators over the collected objects in a fixed order: databases, tablespaces,
	 * tables with their foreign keys, aux tables, indexes of base, MQT and aux tables, views,
	 * MQTs, stogroups when EDITED is NO, clone tables and, when the SQL has a ROUTINEID attribute,
	 * the routine. It returns the UDT entries gathered during table DDL generation, which
	 * generateFinalResult turns into UDT DDL.
	 */
	private ArrayList generateDDL(SQL sql, List warningMessages, boolean alterPartition)
			throws DDLGenException
	{
		final String methodName = "generateDDL";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}
		ArrayList udts = new ArrayList();
		boolean editedBoolean = false, para = false;
		if (edited.equals("YES"))
			editedBoolean = true;
		if (parallelism.equals("YES"))
			para = true;

		DatabaseGenerator dbGenerator = new DatabaseGenerator(currentVersion, connection,
				editedBoolean, dataLists.getListOfStogroup(), dataLists.getListOfBufferpool());
		int dbCount = dataLists.getListOfDatabase().size();
		for (int i = 0; i < dbCount; i++)
		{
			Database database = (Database) dataLists.getListOfDatabase().get(i);
			dbGenerator.generateDDLString(database);
		}

		TablespaceGenerator tsGenerator = new TablespaceGenerator(currentVersion, connection,
				editedBoolean, dataLists.getListOfStogroup(), dataLists.getListOfBufferpool(),
				this.convertToVersion, this.convertToNFMode);
		int tsCount = dataLists.getListOfTablespace().size();
		// collect the tablespaces for which the generator reports a warning
		String tsName = "";
		// Tablespaces for which the generator returns true are gathered into one warning. For
		// example, two flagged tablespaces build " DB1.TS1 DB2.TS2" as a single token.
		for (int i = 0; i < tsCount; i++)
		{
			Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
			if (tsGenerator.generateDDLString(tablespace))
			{
				tsName += " " + tablespace.getDatabaseName().trim() + "."
						+ tablespace.getTablespaceName().trim();
			}
		}

		if (tsName.length() > 0)
		{
			OSCMessage mess = new OSCMessage("06000026", new String[]
			{ tsName });
			warningMessages.add(mess);
		}

		TableGenerator tGenerator = new TableGenerator(convertToVersion, currentVersion, connection,
				para, this.convertToNFMode);
		int btCount = dataLists.getListOfBaseTable().size();

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			// alterPartition comes from PARTITION_ROTATE.
			udts.addAll(tGenerator.generateDDLString(table, alterPartition));
			tGenerator.genForeignKeyConstraintStmt(table);
		}

		AuxTableGenerator atGenerator = new AuxTableGenerator(connection);
		int atCount = dataLists.getListOfAuxTable().size();

		for (int i = 0; i < atCount; i++)
		{
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			atGenerator.generateDDLString(auxTable);
		}

		IndexDDLGenerator idGenerator = new IndexDDLGenerator(convertToVersion, currentVersion,
				connection, editedBoolean, dataLists.getListOfStogroup(), this.convertToNFMode,
				dataLists.getListOfBufferpool(), this.currentNewFunctionMode);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			// The boolean marks aux tables: base and MQT tables pass false, aux tables pass true.
			idGenerator.generateIndexDDL(table, false);
		}

		int mqtCount = dataLists.getListOfMQT().size();

		for (int i = 0; i < mqtCount; i++)
		{
			MQT mt = (MQT) dataLists.getListOfMQT().get(i);
			idGenerator.generateIndexDDL(mt, false);
		}

		for (int i = 0; i < atCount; i++)
		{
			AuxTable auxTable = (AuxTable) dataLists.getListOfAuxTable().get(i);
			idGenerator.generateIndexDDL(auxTable, true);
		}

		ViewGenerator vGenerator = new ViewGenerator(currentVersion, this.currentNewFunctionMode,
				connection);
		int viewCount = dataLists.getListOfView().size();

		for (int i = 0; i < viewCount; i++)
		{
			View view = (View) dataLists.getListOfView().get(i);
			vGenerator.generateDDLString(view);
		}

		MQTGenerator mGenarator = new MQTGenerator(connection);

		for (int i = 0; i < mqtCount; i++)
		{
			MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
			mGenarator.generateDDLString(mqt);
		}

		// Stogroup DDL is generated only for unedited output, matching the stogroup section in
		// generateFinalResult.
		if (edited.equals("NO"))
		{
			StogroupGenerator sgGenerator = new StogroupGenerator(connection);
			int sgCount = dataLists.getListOfStogroup().size();

			for (int i = 0; i < sgCount; i++)
			{
				Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup().get(i);
				sgGenerator.generateDDLString(stogroup);
			}
		}

		CloneTableGenerator ctGenerator = new CloneTableGenerator(connection, currentVersion,
				convertToVersion, this.convertToNFMode);
		Iterator iter = dataLists.getListOfCloneTables().iterator();

		while (iter.hasNext())
		{
			CloneTable ct = (CloneTable) iter.next();
			ctGenerator.generateDDLString(ct);
		}

		if (sql.getAttr("ROUTINEID") != null)
		{
			// ROUTINEID must be numeric text; otherwise parseInt throws and the run fails.
			int routineId = Integer.parseInt((String) sql.getAttr("ROUTINEID"));

			SqlProcedureGenerator spWorker = new SqlProcedureGenerator(connection, currentVersion,
					convertToVersion, this.convertToNFMode);
			sqlProdDdl = spWorker.generateDdlStmt(routineId);
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return udts;
	}

	
	/**
	 * Builds the DDL, statistics, service data and explain output strings according to the scope.
	 * 
	 * @throws ServiceSQLException
	 */
	private void generateFinalResult(ArrayList udts, SQL sql) throws ServiceSQLException {
		// Concatenates the strings produced earlier into ddlStr, statsStr, colstatsStr, parmStr
		// and explStr according to scope. DDL_ONLY returns after the DDL, service data and explain
		// parts, STAT_ONLY skips those parts, and ALL does both. Section titles come from
		// SSRoutine.getComment.
		final String methodName = "generateFinalResult";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);

		//
		// Generate DDL part
		//

		if (hostFormat) {
			// Start the DDL and statistics outputs with a JCL job header.
			ddlStr = getJCLHeader(true);
			// The DDL header reads the bufferpool list, so this method must run after generateDDL.
			// Only the DDL header carries ALTER BUFFERPOOL lines; the statistics headers do not.
			statsStr = getJCLHeader(false);
			colstatsStr = getJCLHeader(false);
		}

		if (scope.trim().equals("DDL_ONLY")
				|| scope.trim().equals("ALL")) {
			// With EDITED set to NO the output first drops the databases and recreates the
			// stogroups.
			if (edited.trim().equals("NO")) {

				//
				// Generate start step
				//

				ddlStr += SSRoutine.getComment("Stogroup DDL", hostFormat);

				//
				// Generate: commented DROP DATABASE statements, tolerating SQLCODE -204
				//

				for (int i = 0, iN = dataLists.getListOfDatabase().size(); i < iN; i++) {
					Database database = (Database) dataLists.getListOfDatabase().get(i);

					// The DROP is written commented out with a ** prefix and followed by a RETCODE
					// line that tolerates SQLCODE -204. The RETCODE lines are removed again
					// further down.
					ddlStr += SSRoutine.formatCharStr("**" + "DROP DATABASE "
							+ database.getDbName() + ";");
					ddlStr += "**RETCODE=SQLCHECK(0,-204);\r\n";
				}
				// One COMMIT follows all the DROP lines.
				ddlStr += "**COMMIT;\r\n" + "\r\n";
				//
				// Output stogroup ddl
				//

				for (int i = 0, iN = dataLists.getListOfStogroup().size(); i < iN; i++) {
					Stogroup stogroup = (Stogroup) dataLists.getListOfStogroup().get(i);
					// Stogroups without generated DDL are skipped.
					if (stogroup.getStogroupDDL() != null) {
						ddlStr += stogroup.getStogroupDDL();
					}
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "Output Stogroup DDL. ---"
								+ stogroup.getStogroupName());

				}

			} // end: if not edited

			//
			// Generate Step
			//

			ddlStr += SSRoutine.getComment("Database DDL", hostFormat);

			//
			// Output: DATABASE DDL
			//

			for (int i = 0, iN = dataLists.getListOfDatabase().size(); i < iN; i++) {
				Database database = (Database) dataLists.getListOfDatabase().get(i);

				// Databases that SSRoutine.isV9IMPDB recognises get no DDL.
				if (SSRoutine.isV9IMPDB(database.getDbName())) {

					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName,
								"V9 ImpDB DDL is not included.---" + database.getDbName());
				} else {
					ddlStr += database.getDbDDLStr();
					if (SSRoutine.isTraceEnabled())
						SSRoutine.infoTrace(className, methodName, "Output database DDL.---"
								+ database.getDbName());
				}
			}

			//
			// Generate Step : TABLESPACE DDL
			//
			ddlStr += SSRoutine.getComment("Tablespace DDL", hostFormat);

			//
			// Output: TABLESPACE DDL
			//

			for (int i = 0, iN = dataLists.getListOfTablespace().size(); i < iN; i++) {
				Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
				ddlStr += tablespace.getTableSpaceDDLStr();
				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(className, methodName, "Output tablespace DDL.---"
							+ tablespace.getTablespaceName());
			}

			//
			// Generate: UDT DDL
			//
			if (this.dataLists.getListOfBaseTable().size() > 0) {
				// Skipped when there are no base tables, because UDT entries come only from table
				// DDL generation.
				ddlStr += SSRoutine.getComment("UDT ddl", hostFormat);
				UDTGenerator udtGenerator = new UDTGenerator(connection, convertToVersion, convertToNFMode);
				// UDTGenerator receives the UDT entries collected by generateDDL together with the
				// conversion target.
				ddlStr += udtGenerator.generateUdtDDL(udts);

			}

			//
			// Generate: TABLE DDL
			//

			ddlStr += SSRoutine.getComment("Table DDL", hostFormat);

			//
			// Output: TABLEDDL,
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				// Tables, their indexes and their foreign keys are emitted in separate passes, so
				// every table's CREATE comes before any foreign key, which can name another listed
				// table.
				ddlStr += table.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output table DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: AUX TABLE DDL
			//

			ddlStr += SSRoutine.getComment("Aux table ddl", hostFormat);

			//
			// Output: AUX TABLE DDL
			//

			for (int i = 0, iN = dataLists.getListOfAuxTable().size(); i < iN; i++) {
				AuxTable table = (AuxTable) dataLists.getListOfAuxTable().get(i);
				ddlStr += table.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output aux table DDL.--"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}


			//
			// Generate Step: INDEX DDL
			//

			ddlStr += SSRoutine.getComment("Index ddl", hostFormat);

			//
			// Output: INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output base table index DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: AUX INDEX DDL
			//

			ddlStr += SSRoutine.getComment("Aux Index ddl", hostFormat);

			//
			// Output: AUX INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfAuxTable().size(); i < iN; i++) {
				AuxTable table = (AuxTable) dataLists.getListOfAuxTable().get(i);
				ddlStr += table.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output aux index DDL.---"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}

			//
			// Generate Step: FOREIGN KEY DDL
			//

			ddlStr += SSRoutine.getComment("Alter table foreign key constraint", hostFormat);

			//
			// Output: FOREIGN KEY DDL
			//

			for (int i = 0, iN = dataLists.getListOfBaseTable().size(); i < iN; i++) {
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				ddlStr += table.getForeignKeyConstraintStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output foreign key constraint.--"
							+ table.getTableCreator() + "." + table.getTableName());
				}
			}
			//
			// Generate Step: VIEW DDL
			//

			ddlStr += SSRoutine.getComment("View ddl", hostFormat);

			//
			// Output: VIEW DDL
			//

			for (int i = 0, iN = dataLists.getListOfView().size(); i < iN; i++) {
				View view = (View) dataLists.getListOfView().get(i);
				ddlStr += view.getViewDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output view DDL.---"
							+ view.getViewCreator() + "." + view.getViewName());
				}
			}

			//
			// Generate: MQTDDL
			//

			ddlStr += SSRoutine.getComment("MQT ddl", hostFormat);

			//
			// Output: MQT DDL
			//

			for (int i = 0, iN = dataLists.getListOfMQT().size(); i < iN; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);

				ddlStr += mqt.getTableDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output MQT DDL.--"
							+ mqt.getTableCreator() + "." + mqt.getTableName());
				}
			}

			//
			// Generate: MQT INDEX
			//

			ddlStr += SSRoutine.getComment("MQT Index ddl", hostFormat);

			//
			// Output: MQT INDEX DDL
			//

			for (int i = 0, iN = dataLists.getListOfMQT().size(); i < iN; i++) {
				MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
				ddlStr += mqt.getIndexDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output MQT index DDL.---"
							+ mqt.getTableCreator() + "." + mqt.getTableName());
				}
			}

			//
			// Generate: ALIAS
			//

			ddlStr += SSRoutine.getComment("Alias ddl", hostFormat);

			//
			// Output: Alias DDL
			//

			for (Iterator iter = dataLists.getListOfAlias().iterator(); iter.hasNext();) {
				Alias alias = (Alias) iter.next();

				// getAliseDDLStr returns the block built in processAliases.
				ddlStr += alias.getAliseDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output Alias DDL.--"
							+ alias.getCreator() + "." + alias.getName());
				}
			}
			//
			// Generate: synonym
			//

			ddlStr += SSRoutine.getComment("SYNONYM ddl", hostFormat);

			//
			// Output: synonym DDL
			//

			for (Iterator iter = dataLists.getListOfSynonym().iterator(); iter.hasNext();) {
				Synonym synonym = (Synonym) iter.next();

				ddlStr += synonym.getSynonymDDLStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output SYNONYMS DDL.--"
							+ synonym.getCreator() + "." + synonym.getName());
				}

			}
			
			//
			// Generate: Clone Table
			//
			ddlStr += SSRoutine.getComment("CLONE TABLE ddl", hostFormat);

			//
			// Output: Clone table DDL
			//
			for (Iterator iter = dataLists.getListOfCloneTables().iterator(); iter.hasNext();) {
				CloneTable clonetable = (CloneTable) iter.next();
				// Clone DDL comes after the DDL of the base tables that processCloneTable added.
				ddlStr += clonetable.getDdlStr();
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "Output Clone Table DDL.--"
							+ clonetable.getCreator() + "." + clonetable.getName());
				}

			}

			//
			// Generate: SQL procedure
			//
			if (sqlProdDdl.length() > 0) {
				// Added only when generateDDL produced routine DDL.
				ddlStr += SSRoutine.getComment("SQL Procedure ddl", hostFormat);
				ddlStr += sqlProdDdl;
			}

			//
			// Remove every RETCODE=SQLCHECK line and uncomment the DROP CLONE statements.
			//
			if (this.ddlStr.length() > 0) {

				// Removes the text of each line from RETCODE=SQLCHECK up to and including its
				// CRLF. The line is turned into a regex by escaping its parentheses, so
				// "RETCODE=SQLCHECK(0, -204);" becomes "RETCODE=SQLCHECK\(0, -204\);", and
				// replaceAll removes every identical copy at once. The next search starts at the
				// same position because the removal shifts later text down onto it.
				int beginPos = 0;
				while ((beginPos = ddlStr.indexOf("RETCODE=SQLCHECK", beginPos)) != -1) {

					int endPos = ddlStr.indexOf("\r\n", beginPos);
					String regex = ddlStr.substring(beginPos, endPos + 2);
					String tempStr = new String("");

					// Escape the parentheses so the line can be used as a pattern.
					for (int i = 0; i < regex.length(); i++) {
						if (regex.charAt(i) == '(' || regex.charAt(i) == ')')
							tempStr += "\\" + regex.charAt(i);
						else tempStr += regex.charAt(i);
					}

					Pattern p = Pattern.compile(tempStr);
					Matcher m = p.matcher(this.ddlStr);
					this.ddlStr = m.replaceAll("");
				}

				// Commented DROP CLONE statements become active.
				this.ddlStr=this.ddlStr.replaceAll("\\*\\* DROP CLONE;"," DROP CLONE;");
			}

			//
			// Generate: Service Data part for DDL.
			//
			parmStr = SSIbmServiceDataParser.processListOfServiceData(dataLists.getListOfServiceData());
			// The parameter text is the service data from the plan table rows followed by the text
			// getZparmSettingStr returns for the connection. It is built only for DDL_ONLY and
			// ALL.
			parmStr += SSIbmServiceDataParser.getZparmSettingStr(connection);

			//
			// Generate: Explain part.
			//
			boolean doneExplain = false;
			// The explain section is written only when the SQL has text.
			if (sql.getText() != null && !sql.getText().equals("")) {
				doneExplain = true;
			}

			//
			// Output: Explain information
			//

			if (doneExplain) {
				explStr += " ************************************************************************\r\n";
				explStr += " **     From InfoSphere Optim Query Workload Tuner for DB2 for z/OS    **\r\n";
				explStr += " **     Explain tables records info                                    **\r\n";
				explStr += " ************************************************************************ \r\n\r\n";
				explStr += "The query is:\r\n";
				explStr += SSRoutine.format1024ColStr("  " + sql.getText());
				// The QUERYNO and EXPLAIN_TIME attributes select the explain records; if either is
				// missing, only the query text is written.
				Object queryNoO = sql.getAttr("QUERYNO");
				int queryNo = -1;
				if (queryNoO != null) {
					queryNo = Integer.parseInt(queryNoO.toString());
				}
				Object explainTimeO = sql.getAttr("EXPLAIN_TIME");
				Timestamp explainTime = null;
				if (explainTimeO != null) {
					// Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form and throws
					// IllegalArgumentException otherwise.
					explainTime = Timestamp.valueOf((explainTimeO.toString()));
				}
				
				if (queryNo != -1 && explainTime != null) {
					String bindTime = explainTime.toString();
					// For V8 outside new function mode, turn "yyyy-mm-dd hh:mm:ss" into "yyyy-mm-dd-hh.mm.ss".
					if (this.currentVersion == 8 && !this.currentNewFunctionMode) 
					{
						// For version 8 outside new function mode the time is reformatted: the
						// space becomes '-' and the colons become dots, so "yyyy-mm-dd hh:mm:ss.f"
						// turns into "yyyy-mm-dd-hh.mm.ss.f".
						int spacePos = bindTime.indexOf(' ');
						bindTime=bindTime.substring(0,spacePos)+"-"+bindTime.substring(spacePos + 1).replaceAll(":", ".");
					}
					

					// Get the explain information and format the output
					ExplainTableRecorder explainTableRecorder = new ExplainTableRecorder();
					explStr += explainTableRecorder.retrieveRecords(connection, String
							.valueOf(queryNo), bindTime);
				}
			}

			// DDL_ONLY ends here, so statistics and plan table inserts are never added for it.
			if (scope.trim().equals("DDL_ONLY"))
				return;
		} // end: if DDL_ONLY or ALL

		//
		// Generate Step
		//

		if ((scope.trim().equals("STAT_ONLY"))
				|| (scope.trim().equals("ALL"))) {
			// Output base table statistics
			outputBaseTableStats();
			// Output MQT statistics
			outputMqtStats();


			//
			// Generate insert string as plan_table format.
			//

			statsStr += SSRoutine.getComment("Insert into plan_table statement", hostFormat);

			//
			// Output: insert into plan_table statement.
			//

			for (int i = 0, iN = dataLists.getListOfPlantableRecord().size(); i < iN; i++) {
				PlantableRecord plantableRecord = (PlantableRecord) dataLists
						.getListOfPlantableRecord().get(i);
				statsStr += plantableRecord.getInsertStr();
			}
			if (SSRoutine.isTraceEnabled())
				SSRoutine.infoTrace(className, methodName,
						"Output: insert into plan_table statement.\n");

			//
			// Return
			//

			if (SSRoutine.isTraceEnabled())
				SSRoutine.exitTrace(className, methodName);

			return;
		} // end: if STAT_ONLY or ALL
	} // End of generateFinalResult()

	/**
	 * Put statistics update string for all base tables into a string
	 */
	private void outputBaseTableStats()
	{
		// Adds base table statistics to statsStr section by section, each section covering all
		// base tables: SYSTABLES, SYSTABSTATS, table space, SYSINDEXES, SYSCOLUMNS, key targets
		// for version 9 or later, and SYSCOLDIST last. SYSCOLSTATS text goes to colstatsStr
		// instead, and only when PARALLELISM is YES.
		String methodName = "outputBaseTableStats";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		// 1.output systables
		this.statsStr += SSRoutine.getComment("Update Systables", hostFormat);

		int btCount = dataLists.getListOfBaseTable().size();
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystablesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systables str.\n");
		}
		// 2.output systabstats
		this.statsStr += SSRoutine.getComment("Update Systabstats", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystabstatsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systabstats str.\n");
		}
		// 3.output systablespace
		this.statsStr += SSRoutine.getComment("Update SystableSpace", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSystableSpaceStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systablespace str.\n");
		}

		// 4.output sysindexes
		this.statsStr += SSRoutine.getComment("Update Sysindexes", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysIndexesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str.\n");
		}

		this.statsStr += SSRoutine.getComment("Update Syscolumns", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysColumnsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str.\n");
		}

		// Key target sections are added for catalog version 9 or later, even though their titles
		// name V9 NFM.
		if (this.currentVersion >= 9)
		{
			this.statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.statsStr += table.getSysKeyTargetsStr();
			}
			this.statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.statsStr += table.getSysKeyTgtDistStr();
			}
		}

		// writeOutput writes colstatsStr only under this same PARALLELISM condition.
		if (parallelism.trim().equals("YES"))
		{
			this.colstatsStr += SSRoutine.getComment("Update Syscolstats", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfBaseTable().get(i);
				this.colstatsStr += table.getSysColStatsStr();
			}
			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str.\n");
			}
		}

		this.statsStr += SSRoutine.getComment("Update Syscoldist", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfBaseTable().get(i);
			this.statsStr += table.getSysColDistStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str.\n");
		}
	}

	/**
	 * This method add MQT statistic information to statsStr
	 * 
	 */
	private void outputMqtStats()
	{
		// Mirrors outputBaseTableStats for the MQT list, with (MQT) in each section title. MQTs
		// are read through the Table type.
		String methodName = "outputMqtStats";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		this.statsStr += SSRoutine.getComment("Update Systables(MQT)", hostFormat);
		int btCount = dataLists.getListOfMQT().size();
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystablesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systables str(MQT).\n");
		}
		// 2.output systabstats
		this.statsStr += SSRoutine.getComment("Update Systabstats(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystabstatsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systabstats str(MQT).\n");
		}
		// 3.output systablespace
		this.statsStr += SSRoutine.getComment("Update SystableSpace(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSystableSpaceStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output systablespace str(MQT).\n");
		}

		// 4.output sysindexes
		this.statsStr += SSRoutine.getComment("Update Sysindexes(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysIndexesStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output sysindexes str(MQT).\n");
		}

		this.statsStr += SSRoutine.getComment("Update Syscolumns(MQT)", hostFormat);

		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysColumnsStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscolumns str(MQT).\n");
		}

		if (this.currentVersion >= 9)
		{
			this.statsStr += SSRoutine.getComment("Update SYSKEYTARGETS (V9 NFM)(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.statsStr += table.getSysKeyTargetsStr();
			}
			this.statsStr += SSRoutine.getComment("Update SYSKEYTGTDIST (V9 NFM)(MQT)",
			                                      hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.statsStr += table.getSysKeyTgtDistStr();
			}
		}

		if (parallelism.trim().equals("YES"))
		{
			this.colstatsStr += SSRoutine.getComment("Update Syscolstats(MQT)", hostFormat);
			for (int i = 0; i < btCount; i++)
			{
				Table table = (Table) dataLists.getListOfMQT().get(i);
				this.colstatsStr += table.getSysColStatsStr();
			}
			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, "Output syscolstats str(MQT).\n");
			}
		}

		this.statsStr += SSRoutine.getComment("Update Syscoldist(MQT)", hostFormat);
		for (int i = 0; i < btCount; i++)
		{
			Table table = (Table) dataLists.getListOfMQT().get(i);
			this.statsStr += table.getSysColDistStr();
		}

		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.infoTrace(className, methodName, "Output syscoldist str(MQT).\n");
		}

	}

	/**
	 * Get JCL header string
	 * 
	 * @param isForDDL
	 *            true if the header is for DDL, which needs to alter the
	 *            buffer pools.
	 * @return String for JCL header
	 */
	private String getJCLHeader(boolean isForDDL)
	{
		// Builds the job text that opens an output file, then adds comment blocks: the version
		// line, a PMR line when PMR_NUMBER was given, and a list of input objects missing from
		// SYSTABLES. The plan name embeds currentVersion, so version 9 gives PLAN(DSNTEP91).
		String methodName = "getJCLHeader";
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.entryTrace(className, methodName);
		}

		String header = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
			+ "//             PASSWORD=PASSWORD                            \r\n"
			+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
			+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
			+ "//FT06F001 DD SYSOUT=A                                      \r\n"
			+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
			+ "//SYSTSIN DD *                                              \r\n"
			+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
			+ " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
			+ currentVersion
			+ "1) PARM(/'NOMIXED')        \r\n"
			+ " END                                                        \r\n"
			+ "/*                                                          \r\n" + "//SYSIN    DD *                                             \r\n";

		// The DDL variant replaces the basic header entirely. It adds an ALTER BUFFERPOOL command
		// and a commented DISPLAY line for each pool in the bufferpool list.
		if (isForDDL)
		{
			//Add DISPLAY BUFFERPOOL AND COMMAND.
			String alterBufferpool = "";
			String displayBufferpool = "";
			String bpNameStr;
			int vpSize;
			if (dataLists.getListOfBufferpool().size() > 0)
			{
				for (Iterator i = dataLists.getListOfBufferpool().iterator(); i.hasNext();)
				{
					bpNameStr = (String) i.next();
					// Pads the pool name to twelve characters in total: a one-character name gets
					// 11 spaces and each extra character removes one, so BP0 gets 9 and BP32K gets
					// 7.
					String 	blank = "           ";
					if (bpNameStr.length() > 1)
					{
						blank = blank.substring(bpNameStr.length() - 1);
					}
			    	
					String alterLine = " -ALTER BUFFERPOOL (" + bpNameStr + ") VPSIZE(&VPSIZE)" + blank + "\r\n";
					
					// The size is read per pool through DB2Command.getVPSize, using the catalog
					// version.
					vpSize = DB2Command.getVPSize(connection, bpNameStr,"NO",currentVersion);
					if (vpSize >= 0)
					{
						// replaceAll runs only over this pool's ALTER line. A negative
						// size leaves the placeholder in place, and one valid size is enough to
						// set the valid flag.
						alterLine = alterLine.replaceAll("&VPSIZE", new Integer(vpSize).toString());
			    		dataLists.setValidVPSize(true);
					}
					alterBufferpool += alterLine;
			    
			    
					displayBufferpool += "//*-DISPLAY BUFFERPOOL ( " + bpNameStr + " )        " + blank + "  \r\n";
					
				}
			}

			header = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
				+ "//             PASSWORD=PASSWORD                            \r\n"
				+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
				+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
				+ "//FT06F001 DD SYSOUT=A                                      \r\n"
				+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
				+ "//*FOR THE DDL TO EXECUTE PROPERLY THE BUFFERPOOLS ON THE EC\r\n"
				+ "//*WILL HAVE TO BE SET. IF THE VPSIZE IS NOT VALID, IT MEANS\r\n"
				+ "//*THE STORED PROCEDURE DSNACCMD DOESN'T BE INSTALLED.      \r\n"
				+ "//*PLEASE RUN THE FOLLOWING DB2 COMMANDS MANUALLY:          \r\n"
				+ displayBufferpool 
				+ "//*PLEASE MAKE SURE THE CORRECT SETTINGS SHOULD REPLACE     \r\n"
				+ "//*THE $VPSIZE.                                             \r\n"
				+ "//SYSTSIN DD *                                              \r\n"
				+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
				+ 
				alterBufferpool 
				+ " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
				+ currentVersion
				+ "1) PARM(/'NOMIXED')        \r\n"
				+ " END                                                        \r\n"
				+ "/*                                                          \r\n" + "//SYSIN    DD *                                             \r\n";

		}

		String versionText = "DB2 Version ";

		// Only versions 6 to 9 add a number, and other versions leave "DB2 Version " bare.
		// Versions 8 and 9 show realVersion followed by NFM or CM, while 6 and 7 show a fixed
		// digit.
		if (currentVersion == 9 && this.currentNewFunctionMode)
		{
			versionText += realVersion + " NFM";
		}
		else if (currentVersion == 9 && this.currentNewFunctionMode == false)
		{
			versionText += realVersion + " CM";
		}
		else if (currentVersion == 8 && this.currentNewFunctionMode)
		{
			versionText += realVersion + " NFM";
		}
		else if (currentVersion == 8 && this.currentNewFunctionMode == false)
		{
			versionText += realVersion + " CM";
		}
		else if (currentVersion == 7)
		{
			versionText += "7";
		}
		else if (currentVersion == 6)
		{
			versionText += "6";
		}

    	// The header lines go through getComment, so they appear as a comment block in the job.
    	String headText="From Query Tuner Query Environment Capture \r\n"
    		           + versionText;

    	header += SSRoutine.getComment(headText,hostFormat);

		// Add the PMR number into the program header
		if(pmrNumber_parts != null)
		{
			// pmrNumber_parts has four entries here, because every path that sets it pads a
			// three-part value; the fourth entry may be empty.
			headText = "PMR number :"
						+ pmrNumber_parts[0].trim()
						+ ","
						+ pmrNumber_parts[1].trim()
						+ ","
						+ pmrNumber_parts[2].trim()
						+ "   Documentation ID: "
						+ pmrNumber_parts[3].trim();
		
			header += SSRoutine.getComment(headText,hostFormat);
		}
		// Objects named in SIMPLE_TABLES but missing from SYSTABLES are listed one per line by
		// creator and name.
		if (dataLists.getListOfNonExistTable() != null
				&& dataLists.getListOfNonExistTable().size() > 0){
			headText = "The following objects can not be " +
						"found on user's system,it may " +
								"need some attention\r\n";
			String[] tableAndCreator;
			for(int i=0; i<dataLists.getListOfNonExistTable().size(); i++ )
			{
				tableAndCreator = (String[]) dataLists.getListOfNonExistTable().get(i);
				headText += "Object Creator:"
							+ tableAndCreator[0]
							+ "   Object Name:"
							+ tableAndCreator[1]
							+ "\r\n";			
			}
			
			header += SSRoutine.getComment(headText,hostFormat);

			if (SSRoutine.isTraceEnabled())
			{
				SSRoutine.infoTrace(className, methodName, headText);
			}
		}
		
		if (SSRoutine.isTraceEnabled())
		{
			SSRoutine.exitTrace(className, methodName);
		}

		return header;
	}

  /**
   * Reads option defaults from properties into the static fields and validates them, returning
   * true when all are acceptable. Missing options fall back to SCOPE ALL, PARALLELISM NO, EDITED
   * YES, IMPORT_MQT NO, SP_USED NO and VERSION_FORMAT no_conversion. OUTPUT_DIR has no fallback
   * and may stay null, in which case every run must pass it.
   */
  public boolean initialize(Properties properties) throws DSOEException
  {
    String methodName = "initialize";
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.entryTrace(className, methodName);
    }

    synchronized (this)
    {
      try
      {
        defaultVersionFormat = properties.getProperty("VERSION_FORMAT");
        if (defaultVersionFormat == null)
        {
          defaultVersionFormat = "no_conversion";
        }

        defaultScope = properties.getProperty("SCOPE");
        if (defaultScope == null)
        {
          defaultScope = "ALL";
        }
        else
        {
          defaultScope = defaultScope.trim();
        }

        defaultParallelism = properties.getProperty("PARALLELISM");
        if (defaultParallelism == null)
        {
          defaultParallelism = "NO";
        }
        else
        {
          defaultParallelism = defaultParallelism.trim();
        }

        defaultEdited = properties.getProperty("EDITED");
        if (defaultEdited == null)
        {
          defaultEdited = "YES";
        }
        else
        {
          defaultEdited = defaultEdited.trim();
        }

        defaultOutputDir = properties.getProperty("OUTPUT_DIR");
        if (defaultOutputDir != null)
        {
          defaultOutputDir = defaultOutputDir.trim();
        }

        defaultImportMqt = properties.getProperty("IMPORT_MQT");
        if (defaultImportMqt == null)
        {
          defaultImportMqt = "NO";
        }
        else
        {
          defaultImportMqt = defaultImportMqt.trim();
        }

        defaultUseSP =  properties.getProperty("SP_USED");
        // SP_USED is not trimmed, unlike the other options, so " YES" fails the check below.
        if(defaultUseSP  == null)
          defaultUseSP = "NO";
      }
      catch (RuntimeException e)
      {
        // The token names the first default that is still null. Defaults left over from an earlier
        // call count as set.
        String[] tokens = new String[1];
        if (defaultVersionFormat == null)
        {
          tokens[0] = "VERSION_FORMAT";
        }
        else if (defaultScope == null)
        {
          tokens[0] = "SCOPE";
        }
        else if (defaultParallelism == null)
        {
          tokens[0] = "PARALLELISM";
        }
        else if (defaultEdited == null)
        {
          tokens[0] = "EDITED";
        }
        else if (defaultOutputDir == null)
        {
          tokens[0] = "OUTPUT_DIR";
        }
        else if (defaultImportMqt == null)
        {
          tokens[0] = "IMPORT_MQT";
        }
        else if (defaultUseSP  == null)
          tokens[0] = "SP_USED";
        throw new InvalidConfigurationException(e, new OSCMessage(
            "06000001", tokens));
      }

      // Accepted values here are no_conversion, V9_NFM, V9_CM, v8_new_function_mode,
      // v8_compatibility_mode and v7, with the case exactly as written.
      if ((!defaultVersionFormat.equals("no_conversion") && !defaultVersionFormat
          .equals("V9_NFM")))
      {
        if (!defaultVersionFormat.equals("V9_CM")
            && !defaultVersionFormat.equals("v8_new_function_mode")
            && !defaultVersionFormat.equals("v8_compatibility_mode")
            && !defaultVersionFormat.equals("v7"))
        {
          if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
          {
            SSRoutine.errorLogTrace(className, methodName,
                "Illegal input for option VERSION_FORMAT");
          }
          String[] token = new String[1];
          token[0] = "VERSION_FORMAT";
          OSCMessage mess = new OSCMessage("06000006", token);
          throw new InvalidConfigurationException(null, mess);
        }
      }

      // SCOPE must be exactly DDL_ONLY, STAT_ONLY or ALL after trimming.
      if (!defaultScope.equals("DDL_ONLY") && !defaultScope.equals("STAT_ONLY")
          && !defaultScope.equals("ALL"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
        }
        String[] token = new String[1];
        token[0] = "SCOPE";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      // PARALLELISM, EDITED, IMPORT_MQT and SP_USED accept only the upper-case words YES and NO.
      if (!defaultParallelism.equals("YES") && !defaultParallelism.equals("NO"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
        }
        String[] token = new String[1];
        token[0] = "PARALLELISM";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if (!defaultEdited.equals("NO") && !defaultEdited.equals("YES"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
        }
        String[] token = new String[1];
        token[0] = "EDITED";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }

      if (!defaultImportMqt.equals("NO") && !defaultImportMqt.equals("YES"))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
        }
        String[] token = new String[1];
        token[0] = "IMPORT_MQT";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      if ((!defaultUseSP.equals("YES") && !defaultUseSP.equals("NO")))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SP_USED");
        }
        String[] token = new String[1];
        token[0] = "SP_USED";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
    }
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.exitTrace(className, methodName);
    }
    return true;
  }

  /**
   * Synchronous entry point. It checks the arguments and options, creates a ServiceSQLInfo, runs
   * rawProcess, and attaches the info to sql only after rawProcess returns, so a failed run leaves
   * no info on the SQL. rawProcess resets the fields and reads the options again, so the checks
   * here mainly reject bad input early.
   */
  public synchronized void process(Connection connection, SQL sql, Properties parameters)
      throws DSOEException
  {
    String methodName = "process";
    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.entryTrace(className, methodName);
    }

    // Only the first null argument is named in the message.
    if (connection == null || sql == null || parameters == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for ServiceSQL.process()");
      }

      String invalidInputPara = "";
      if (connection == null)
      {
        invalidInputPara = "Connection";
      }
      else if (sql == null)
      {
        invalidInputPara = " SQL";
      }
      else if (parameters == null)
      {
        invalidInputPara = " Properties ";
      }

      String[] token = new String[1];
      token[0] = invalidInputPara;
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // The cast requires the attached ExplainInfo to be an ExplainInfoImpl; any other
    // implementation throws ClassCastException.
    ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
    // An attached ExplainInfo must be COMPLETED. Having no ExplainInfo is allowed here, but
    // addTables then needs SIMPLE_TABLES to name tables.
    if (explainInfo != null
        && ((ExplainInfoImpl) explainInfo).getStatus() != SQLInfoStatus.COMPLETED)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "Invalid ExplainInfo:The status of ExplainInfo is "
                + ((ExplainInfoImpl) explainInfo).getStatus() + " instead of COMPLETED.");
      }
      String[] token = new String[1];
      token[0] = "ExplainInfo";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // Options are taken from parameters first and fall back to the static defaults; the values are
    // trimmed.
    if (parameters.getProperty("SCOPE") == null)
    {
      scope = defaultScope;
    }
    else
    {
      scope = parameters.getProperty("SCOPE").trim();
    }

    // scope can be null here only when neither the call nor initialize supplied it.
    if (scope == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option SCOPE is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "SCOPE";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!scope.equals("DDL_ONLY") && !scope.equals("STAT_ONLY") && !scope.equals("ALL"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
      }
      String[] token = new String[1];
      token[0] = "SCOPE";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option SCOPE is:" + scope
          + "\r\n");
    }

    if (parameters.getProperty("EDITED") == null)
    {
      edited = defaultEdited;
    }
    else
    {
      edited = parameters.getProperty("EDITED").trim();
    }

    if (edited == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option EDITED is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "EDITED";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!edited.equals("NO") && !edited.equals("YES"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
      }
      String[] token = new String[1];
      token[0] = "EDITED";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option EDITED is:" + edited
          + "\r\n");
    }

    if (parameters.getProperty("PARALLELISM") == null)
    {
      parallelism = defaultParallelism;
    }
    else
    {
      parallelism = parameters.getProperty("PARALLELISM").trim();
    }

    if (parallelism == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option PARALLELISM is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "PARALLELISM";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!parallelism.equals("YES") && !parallelism.equals("NO"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
      }
      String[] token = new String[1];
      token[0] = "PARALLELISM";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName,
          "-------The input option PARALLELISM is:" + parallelism + "\r\n");
    }

    String versionFormat;
    if (parameters.getProperty("VERSION_FORMAT") == null)
    {
      versionFormat = defaultVersionFormat;
    }
    else
    {
      versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
    }

    if (versionFormat == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option VERSION_FORMAT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "VERSION_FORMAT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    // VERSION_FORMAT maps to a target version and mode. V9_CM gives 9 in compatibility mode, v7
    // gives 7 and leaves the mode unchanged, and no_conversion gives -1.
    if (versionFormat.equals("no_conversion"))
    {
      convertToVersion = -1;
    }
    else if (versionFormat.equals("V10_NFM"))
    {
      convertToVersion = 10;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("V10_CM"))
    {
      convertToVersion = 10;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("V9_NFM"))
    {
      convertToVersion = 9;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("V9_CM"))
    {
      convertToVersion = 9;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("v8_new_function_mode"))
    {
      convertToVersion = 8;
      convertToNFMode = true;
    }
    else if (versionFormat.equals("v8_compatibility_mode"))
    {
      convertToVersion = 8;
      convertToNFMode = false;
    }
    else if (versionFormat.equals("v7"))
    {
      convertToVersion = 7;
    }
    else
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
      }
      String[] token = new String[1];
      token[0] = "VERSION_FORMAT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName,
          "-------The input option VERSION_FORMAT is:" + convertToVersion + "\r\n");
    }

    if(SSRoutine.isTraceEnabled())
      SSRoutine.infoTrace(className, methodName, "-------The input option NFM is:" + convertToNFMode + "\r\n");

    if (parameters.getProperty("PMR_NUMBER") == null)
    {
      pmrNumber_parts = null;
    }
    else
    {
      if (parameters.getProperty("PMR_NUMBER").trim().equals(""))
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName,
              "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
        }
        String[] token = new String[1];
        token[0] = "PMR_NUMBER";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      // "A-B-C" splits into three parts and is padded with an empty fourth, while "A-B" or
      // "A-B-C-D-E" is rejected. Parts are not trimmed here; getJCLHeader and getFileNamePrefix
      // trim them.
      pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
      if (pmrNumber_parts.length != 3 && pmrNumber_parts.length != 4)
      {
        if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
        {
          SSRoutine.errorLogTrace(className, methodName,
              "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
        }
        String[] token = new String[1];
        token[0] = "PMR_NUMBER";
        OSCMessage mess = new OSCMessage("06000006", token);
        throw new InvalidConfigurationException(null, mess);
      }
      if (pmrNumber_parts.length == 3)
      {
        String[] newPmrNumber = new String[4];
        newPmrNumber[0] = pmrNumber_parts[0];
        newPmrNumber[1] = pmrNumber_parts[1];
        newPmrNumber[2] = pmrNumber_parts[2];
        newPmrNumber[3] = "";

        pmrNumber_parts = newPmrNumber;
      }
      if (SSRoutine.isTraceEnabled())
      {
        SSRoutine.infoTrace(className, methodName, "-------The input option PMR_NUMBER is:"
            + pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " "
            + pmrNumber_parts[3] + " " + "\r\n");
      }
    }

    // OUTPUT_DIR is required, either in parameters or from initialize.
    if (parameters.getProperty("OUTPUT_DIR") == null)
    {
      outputDir = defaultOutputDir;
    }
    else
    {
      outputDir = parameters.getProperty("OUTPUT_DIR").trim();
    }

    if (outputDir == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The parameter OUTPUT_DIR is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "OUTPUT_DIR";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input parameter OUTPUT_DIR is:"
          + outputDir + "\r\n");
    }

    if (parameters.getProperty("IMPORT_MQT") == null)
    {
      importMqt = defaultImportMqt;
    }
    else
    {
      importMqt = parameters.getProperty("IMPORT_MQT").trim();
    }

    if (importMqt == null)
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName,
            "The option IMPORT_MQT is neither initialized nor passed in ServiceSQL.process()");
      }
      String[] token = new String[1];
      token[0] = "IMPORT_MQT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (!importMqt.equals("NO") && !importMqt.equals("YES"))
    {
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
      {
        SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
      }
      String[] token = new String[1];
      token[0] = "IMPORT_MQT";
      OSCMessage mess = new OSCMessage("06000006", token);
      throw new InvalidConfigurationException(null, mess);
    }

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.infoTrace(className, methodName, "-------The input option IMPORT_MQT is:"
          + importMqt + "\r\n");
    }

    // The info records timing and status; additionalFiles holds what rawProcess read in this run.
    ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
    ssInfo.setStatus(SQLInfoStatus.STARTED);
    ssInfo.setBeginTime(new Timestamp((new Date()).getTime()));

    rawProcess(connection, sql, parameters, false, ssInfo);

    ssInfo.setEndTime(new Timestamp((new Date()).getTime()));
    ssInfo.setStatus(SQLInfoStatus.COMPLETED);
    ssInfo.setAdditionalFiles(additionalFiles);
    sql.addInfo(ssInfo);

    if (SSRoutine.isTraceEnabled())
    {
      SSRoutine.exitTrace(className, methodName);
    }
  }

	/**
	 * Does the work for both entry points. Before the try it prepares the output folder, a lenient
	 * PMR parse, the catalog version and the log file, because the log name needs all three.
	 * Inside the try it resets state, reads and validates every option again, collects the
	 * objects, and then either calls the stored procedure or generates and writes the files
	 * locally. Errors leave as InvalidConfigurationException or ServiceSQLException, and the log
	 * is closed and renamed in every case.
	 */
	private synchronized void rawProcess(Connection connection, SQL sql, Properties parameters,
			boolean isAsync, ServiceSQLInfoImpl ssInfo) throws ServiceSQLException, InvalidConfigurationException
	{
		
		if (parameters.getProperty("OUTPUT_DIR") == null) {
			this.outputDir = ServiceSQL.defaultOutputDir;
		} else {
			this.outputDir = parameters.getProperty("OUTPUT_DIR").trim();
		}
		
		// A failure to create the folder is only printed; writing the files later fails instead.
		File dir = new File(this.outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		
		// Invalid PMR values are ignored here rather than rejected, because at this point they
		// only shape the log file name. The strict check comes inside the try.
		if (parameters.getProperty("PMR_NUMBER") == null || parameters.getProperty("PMR_NUMBER").trim().equals("")) {
			this.pmrNumber_parts = null;
		} else {
			this.pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-"); //PMR-NO-BRANCH-COUNTRY or UniqueID
			if (this.pmrNumber_parts.length != 3 && this.pmrNumber_parts.length != 4) {
				this.pmrNumber_parts = null;
			}

			if (this.pmrNumber_parts != null && this.pmrNumber_parts.length == 3) {
				String[] newPmrNumber = new String[4];
				newPmrNumber[0] = this.pmrNumber_parts[0];
				newPmrNumber[1] = this.pmrNumber_parts[1];
				newPmrNumber[2] = this.pmrNumber_parts[2];
				newPmrNumber[3] = "";
				
				this.pmrNumber_parts = newPmrNumber;
			}

		}
		
		this.connection = connection;
		// The version is needed now because getFileNamePrefix puts it into the log name.
		this.getCatalogVersion();
		
		// One timestamp serves every file name of the run, so the log, the service files and the
		// reports share a prefix.
		Date pli8Timestamp = new Date();
		
		// With no PMR the log is named Pli8.D<yymmdd>.V<version><hhmm>.FB1024.log inside
		// outputDir.
		String logFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB1024.log";
		
		// A separator is added because the log path is built by plain string concatenation below.
		if (this.outputDir != null && !this.outputDir.trim().equals("") && !this.outputDir.trim().endsWith(File.separator)){
			this.outputDir = this.outputDir.trim() + File.separator;
		}
		logFileName = this.outputDir + logFileName;
		
		// Opened before the try; the finally block below closes and renames it.
		SSRoutine.initialSSLogFile(logFileName);
    
		try {
			final String methodName = "rawProcess";
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.entryTrace(className, methodName);
			}
			
			if (isAsync) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "Invoked in asyncProcess()." + "\r\n");
				}
			}
			else { //sync process()
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "Invoked in process()." + "\r\n");
				}
			}
			//step 0) Initialize all the data list
			resetAllData();//clear all the data list as there may be old values left in it

		//step 1) Get the explain info of the SQL
			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			this.connection = connection;
			// One executor serves the catalog queries of the whole run.
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			
			if (sql.getText() != null) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input SQL is:" + sql.getText() + "\r\n");
				}
			}
			
			
			if (parameters.getProperty("SCOPE") == null) {
				this.scope = ServiceSQL.defaultScope;
			} else {
				this.scope = parameters.getProperty("SCOPE").trim();
			}
			
			if (!(this.scope.equals("DDL_ONLY") || this.scope.equals("STAT_ONLY") || this.scope.equals("ALL"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}
				
				String token[] = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option SCOPE is:" + this.scope + "\r\n");
			}
			
			if (parameters.getProperty("EDITED") == null) {
				this.edited = ServiceSQL.defaultEdited;
			} else {
				this.edited = parameters.getProperty("EDITED").trim();
			}
			
			if (!(this.edited.equals("NO") || this.edited.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
				}
				
				String token[] = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option EDITED is:" + this.edited + "\r\n");
			}
			
			if (parameters.getProperty("PARALLELISM") == null) {
				this.parallelism = ServiceSQL.defaultParallelism.trim();
			} else {
				this.parallelism = parameters.getProperty("PARALLELISM").trim();
			}
			
			if (!(this.parallelism.equals("YES") || this.parallelism.equals("NO"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
				}
				
				String token[] = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option PARALLELISM is:" + this.parallelism + "\r\n");
			}
			
			// outputDir is reassigned without a trailing separator. Later files use new
			// File(outputDir, name) or add File.separator themselves.
			if (parameters.getProperty("OUTPUT_DIR") == null) {
				this.outputDir = ServiceSQL.defaultOutputDir;
			} else {
				this.outputDir = parameters.getProperty("OUTPUT_DIR").trim();
			}
			
			// Remembers no_conversion, because getCatalogVersion later overwrites a
			// convertToVersion of -1 with the catalog version.
			boolean noConversion = false;
			
			String versionFormat = null;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = ServiceSQL.defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}
			
			if (versionFormat.equals("no_conversion")) {
				this.convertToVersion = -1;
				noConversion = true;
			} else if (versionFormat.equals("V10_NFM")) { //V10_NFM
				this.convertToVersion = 10;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("V10_CM")) { //V10_CM
				this.convertToVersion = 10;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("V9_NFM")) { //V9_NFM
				this.convertToVersion = 9;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("V9_CM")) { //V9_CM
				this.convertToVersion = 9;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("v8_new_function_mode")) { //V8_NFM
				this.convertToVersion = 8;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("v8_compatibility_mode")) { //V8_CM
				this.convertToVersion = 8;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("v7")) { //V7
				this.convertToVersion = 7;
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
				}
				
				String token[] = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option VERSION_FORMAT is:" + this.convertToVersion + "\r\n");
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option NFM is:" + this.convertToNFMode + "\r\n");
			}
			
			if (parameters.getProperty("PMR_NUMBER") == null) {
				this.pmrNumber_parts = null;
			} else {
				if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
					}
					
					String token[] = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				this.pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-"); //PMR-NO-BRANCH-COUNTRY or UniqueID
				if (this.pmrNumber_parts.length != 3 && this.pmrNumber_parts.length != 4) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}
					
					String token[] = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				if (this.pmrNumber_parts.length == 3) {
					String[] newPmrNumber = new String[4];
					newPmrNumber[0] = this.pmrNumber_parts[0];
					newPmrNumber[1] = this.pmrNumber_parts[1];
					newPmrNumber[2] = this.pmrNumber_parts[2];
					newPmrNumber[3] = "";
					
					this.pmrNumber_parts = newPmrNumber;
				}

				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input option PMR_NUMBER is:" + this.pmrNumber_parts[0] + " "
							+ this.pmrNumber_parts[1] + " " + this.pmrNumber_parts[2] + " " + this.pmrNumber_parts[3] + " " + "\r\n");
				}
			}
			
			// ADDITIONAL_FILES is split on ';' and stored as given, without trimming the entries.
			if (parameters.getProperty("ADDITIONAL_FILES") != null && !parameters.getProperty("ADDITIONAL_FILES").trim().equals("")) {
				this.additionalFiles = parameters.getProperty("ADDITIONAL_FILES").split(";");
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input ADDITIONAL_FILES has " + this.additionalFiles.length + " files.\r\n");
				}
			}
			
			if (parameters.getProperty("IMPORT_MQT") == null) {
				this.importMqt = ServiceSQL.defaultImportMqt.trim();
			} else {
				this.importMqt = parameters.getProperty("IMPORT_MQT").trim();
			}
			
			if (!(importMqt.equals("NO") || importMqt.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
				}
				
				String token[] = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option IMPORT_MQT is:" + this.importMqt + "\r\n");
			}
			
			// PARTITION_ROTATE defaults to no partition rotation
			boolean alterPartition;
			// PARTITION_ROTATE must match SSConst.PART_ROTATE_YES or PART_ROTATE_NO exactly after
			// trimming.
			if (parameters.getProperty("PARTITION_ROTATE") == null) {
				alterPartition = false;
			} else {
				String rotate = parameters.getProperty("PARTITION_ROTATE").trim();
				if (rotate.equals(SSConst.PART_ROTATE_YES)) {
					alterPartition = true;
				} else if (rotate.equals(SSConst.PART_ROTATE_NO)) {
					alterPartition = false;
				} else {
					String token[] = { "PARTITION_ROTATE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// SP_used
			if (parameters.getProperty("SP_USED") == null) {
				// The default is the value from initialize, or the field's own NO when initialize
				// never set it.
				String value = defaultUseSP;
				if (value.equals("YES"))
					this.useSP = true;
				else if (value.equals("NO"))
					this.useSP = false;
				else {
					String token[] = { "SP_USED" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			} else {
				String value = parameters.getProperty("SP_USED").trim();
				if (value.equals("YES"))
					this.useSP = true;
				else if (value.equals("NO"))
					this.useSP = false;
				else {
					String token[] = { "SP_USED" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// COLLECT_DDL, COLLECT_STATS and COLLECT_COLSTATS default to YES
			if (parameters.getProperty("COLLECT_DDL") == null) {
				this.collectDDL = true;
			} else {
				String value = parameters.getProperty("COLLECT_DDL").trim();
				// The COLLECT_* options accept YES and NO in any case, unlike the other options.
				if (value.equalsIgnoreCase("YES")) {
					this.collectDDL = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectDDL = false;
				} else {
					String token[] = { "COLLECT_DDL" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			if (parameters.getProperty("COLLECT_STATS") == null) {
				this.collectSTATS = true;
			} else {
				String value = parameters.getProperty("COLLECT_STATS").trim();
				if (value.equalsIgnoreCase("YES")) {
					this.collectSTATS = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectSTATS = false;
				} else {
					String token[] = { "COLLECT_STATS" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			if (parameters.getProperty("COLLECT_COLSTATS") == null) {
				this.collectCOLSTATS = true;
			} else {
				String value = parameters.getProperty("COLLECT_COLSTATS").trim();
				if (value.equalsIgnoreCase("YES")) {
					this.collectCOLSTATS = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectCOLSTATS = false;
				} else {
					String token[] = { "COLLECT_COLSTATS" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// Column statistics imply statistics, so COLLECT_COLSTATS=YES overrides
			// COLLECT_STATS=NO.
			if (this.collectCOLSTATS) {
				this.collectSTATS = true;
			}
			
			dataLists.clearAllData();
			
			// Only asynchronous runs check ssInfo for a cancel request. On cancel, the log file
			// name is still reported so the caller can read the log.
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 2) add all table names into the table list
			addTables(explainInfo, parameters, sql); //may throw ServiceSQLException
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			// Resolves the simple and explain tables into the typed lists and expands them through
			// the catalog.
			parseListOfAllTable(); //parse dataLists.listOfAllTable
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			// Read again because resetAllData set currentVersion and convertToVersion back to -1.
			// From here on, no_conversion targets the catalog's own version.
			getCatalogVersion();
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 3) add the SQL statements to the SQL statement data list 
			addSQLStatements(sql);
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			// This block is the stored procedure path and returns at its end; the code after it is
			// the local path.
			if (this.useSP) {
				// With SIMPLE_TABLES entries, the procedure receives an explicit object list;
				// without them it works from the plan table. In that case an ExplainInfo is
				// present, because addTables rejects a run with neither.
				boolean containAdditionalTables = (inputSimpleTables != null) && (inputSimpleTables.length > 0) ? true : false;
				SPHelper.SPInvocationParams parm = new SPHelper.SPInvocationParams();
				
				parm.TIMESTAMP = pli8Timestamp;
				parm.CURRENT_DB_VERSION = currentVersion;
				parm.OUTPUT_DIR = this.outputDir;
				
				// pmrNumber_parts is null or has four parts at this point, so a null value marks
				// the PMR information as unknown.
				if (this.pmrNumber_parts == null || this.pmrNumber_parts.length < 3) {
					parm.UNKNOWN_PMR_INFO = true;
					
					if (this.pmrNumber_parts != null && this.pmrNumber_parts.length == 1) {
						parm.UNIQUE_ID = this.pmrNumber_parts[0];
					}
				} else {
					parm.UNKNOWN_PMR_INFO = false;
					parm.PMR_INFO = new String[4];
					parm.PMR_INFO[0] = this.pmrNumber_parts[0];
					parm.PMR_INFO[1] = this.pmrNumber_parts[1];
					parm.PMR_INFO[2] = this.pmrNumber_parts[2];
					
					if (this.pmrNumber_parts.length >= 4) {
						parm.PMR_INFO[3] = this.pmrNumber_parts[3];
					} else {
						parm.PMR_INFO[3] = "";
					}
				}

				// DDL_ONLY never asks for statistics, whatever COLLECT_STATS says.
				if (this.scope.equals("DDL_ONLY")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					parm.COLLECT_STATS = "N";
					parm.COLLECT_COLSTATS = "N";
				} else if (this.scope.equals("STAT_ONLY")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					if (collectSTATS) {
						parm.COLLECT_STATS = "Y";
					} else {
						parm.COLLECT_STATS = "N";
					}

					if (collectCOLSTATS) {
						parm.COLLECT_COLSTATS = "Y";
					} else {
						parm.COLLECT_COLSTATS = "N";
					}
				} else if (this.scope.equals("ALL")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					if (collectSTATS) {
						parm.COLLECT_STATS = "Y";
					} else {
						parm.COLLECT_STATS = "N";
					}
					if (collectCOLSTATS) {
						parm.COLLECT_COLSTATS = "Y";
					} else {
						parm.COLLECT_COLSTATS = "N";
					}
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
					}
					
					String token[] = { "SCOPE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				
				// EDITED maps to EDIT_DDL Y or N.
				if (this.edited.equals("YES")) {
					parm.EDIT_DDL = "Y";
				} else {
					parm.EDIT_DDL = "N";
				}
				
				if (this.parallelism.equals("YES")) {
					parm.PART_ROTATION = "Y";
				} else {
					parm.PART_ROTATION = "N";
				}
				
				// noConversion is tested first because convertToVersion already holds the catalog
				// version. Version 8 targets also pass NONE, and a v7 target is rejected on this
				// path.
				if (noConversion) {
					parm.EDIT_VERSION_MODE = "NONE";
				} else if (this.convertToVersion == 8) {
					parm.EDIT_VERSION_MODE = "NONE";
				} else if (this.convertToVersion == 9) {
					if (this.convertToNFMode) {
						parm.EDIT_VERSION_MODE = "9-N";
					} else {
						parm.EDIT_VERSION_MODE = "9-C";
					}
				} else if (this.convertToVersion == 10) {
					if (this.convertToNFMode) {
						parm.EDIT_VERSION_MODE = "10-N";
					} else {
						parm.EDIT_VERSION_MODE = "10-C";
					}
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
					}
					
					String token[] = { "VERSION_FORMAT" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				
				if (!containAdditionalTables) {
					// The procedure reads PLAN_TABLE in the explain schema, using plan details
					// taken from the ExplainInfo.
					parm.TABLE_CREATOR = explainInfo.getExplainTableSchema();
					parm.TABLE_NAME = "PLAN_TABLE";
					parm.PLAN_INFO = SPHelper.getPlanInfo(explainInfo);
				}
				
				List<SPHelper.DatabaseObjectInfo> objects = new ArrayList<SPHelper.DatabaseObjectInfo>();
				
				// The object list holds base tables, views, MQTs, aliases, synonyms and clone
				// tables, each given as a creator and name.
				if (containAdditionalTables) {
					List tables = dataLists.getListOfBaseTable();
					
					if (tables != null) {
						for (Object obj : tables) {
							Table t = (Table) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getTableCreator();
							info.tableName = t.getTableName();
							objects.add(info);
						}
					}
					
					List views = dataLists.getListOfView();
					
					if (views != null) {
						for (Object obj : views) {
							View t = (View) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getViewCreator();
							info.tableName = t.getViewName();
							objects.add(info);
						}
					}
					
					List mqts = dataLists.getListOfMQT();
					
					if (mqts != null) {
						for (Object obj : mqts) {
							MQT t = (MQT) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getTableCreator();
							info.tableName = t.getTableName();
							objects.add(info);
						}
					}

					Set aliases = dataLists.getListOfAlias();
					if (aliases != null) {
						for (Object obj : aliases) {
							Alias t = (Alias) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					Set synonyms = dataLists.getListOfSynonym();
					if (synonyms != null) {
						for (Object obj : synonyms) {
							Synonym t = (Synonym) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					Set cloneTables = dataLists.getListOfCloneTables();
					if (cloneTables != null) {
						for (Object obj : cloneTables) {
							CloneTable t = (CloneTable) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					
					if (isAsync && ssInfo.isCanceling()) {
						ssInfo.setStatus(SQLInfoStatus.CANCELING);
						
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
						}
						dataLists.clearAllData();
						ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
						ssInfo.setStatus(SQLInfoStatus.CANCELLED);
						
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.exitTrace(className, methodName);
						}
						return;
					}
				}
				
				List warningMessages = new ArrayList(2);
				// Read below with the keys SQL, PARM, DDL, STATS, COLST and EXPL to get file
				// paths.
				Map<String, String> files = null;
				
				if (containAdditionalTables) {
					files = SPHelper.callSP(this.connection, parm, objects, warningMessages);
				} else {
					files = SPHelper.callSP(this.connection, parm, warningMessages);
				}
				
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				// The procedure path also fills the plan table and service data lists.
				processPlantableRecords(explainInfo, parameters);
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				if (containAdditionalTables) {
					// The SQL file is written locally, with a prefix from the same timestamp that
					// was passed to the procedure.
					String sqlFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
					
					if (dataLists.getListOfStatement().size() > 0) {
						this.sqlFile = new File(outputDir, sqlFileName);
						
						this.writeSQLStatementIntoFile(dataLists.getListOfStatement());
					}
					
					if (sql.getText() != null && !sql.getText().equals("")) {
						explStr += " ************************************************************************" + "\r\n";
						explStr += " **     From Query Tuner Query Environment Capture                     **" + "\r\n";
						explStr += " **     Explain tables records info                                    **" + "\r\n";
						explStr += " ************************************************************************ " + "\r\n" + "\r\n";
						explStr += "The query is:" + "\r\n";
						explStr += SSRoutine.format1024ColStr("  " + sql.getText());
						
						Object obj = sql.getAttr("QUERYNO");
						
						int queryNo = -1;
						if (obj != null) {
							queryNo = Integer.parseInt(obj.toString());
						}
						
						obj = sql.getAttr("EXPLAIN_TIME");
						Timestamp bindTime = null;
						
						if (obj != null) {
							bindTime = Timestamp.valueOf(obj.toString());
						}

						if (queryNo != -1 && bindTime != null) {
							String ts = bindTime.toString();
							if (currentVersion == 8 && !currentNewFunctionMode) {
								int indexOfSpace = ts.indexOf(' ');
								ts = ts.substring(0, indexOfSpace) + "-" + ts.substring(indexOfSpace + 1).replaceAll(":", ".");
							}
							ExplainTableRecorder recorder = new ExplainTableRecorder();
							explStr += recorder.retrieveRecords(connection, String.valueOf(queryNo), ts);
						}
					}
					
					String explFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";
					explFile = new File(outputDir, explFileName);
					
					// The explain file is written even when explStr is empty.
					BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir + File.separator + explFileName), "UTF-8"));
					bw.write(explStr);
					bw.flush();
					bw.close();
					
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.infoLogTrace(className, methodName, "Write the EXPL file:" + outputDir + this.explFile.getName());
					}
				}
				
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				// Query reports are produced on both paths; each of the three entries is null when
				// its report failed.
				String[] queryReportFiles = generateQueryReport(connection, sql, outputDir, pli8Timestamp);
				
				// Files the procedure wrote but the caller did not request are deleted and dropped
				// from the map, so ssInfo reports null for them. Errors while deleting are
				// ignored.
				if (!collectDDL) {
					String tempPath = files.get("DDL");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("DDL");
						} catch (Throwable e) {
							
						}
					}
				}
				
				if (!collectSTATS) {
					String tempPath = files.get("STATS");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("STATS");
						} catch (Throwable e) {
							
						}
					}
				}
				
				if (!collectCOLSTATS) {
					String tempPath = files.get("COLST");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("COLST");
						} catch (Throwable e) {
							
						}
					}
				}
				if (containAdditionalTables) {
					// The local SQL and explain files are reported by path; the other paths come
					// from the procedure's map.
					ssInfo.setServiceFileNames(this.sqlFile == null ? null : this.sqlFile.getAbsolutePath(), files.get("PARM"),
							files.get("DDL"), files.get("STATS"), files.get("COLST"), logFileName,
							this.explFile == null ? null : this.explFile.getAbsolutePath(), queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
					ssInfo.setValidVPSize(this.dataLists.isValidVPSize());

					if (this.dataLists.getListOfNonExistTable() != null && this.dataLists.getListOfNonExistTable().size() > 0) {
						// Missing pairs A.T1 and B.T2 give the token "A.T1; B.T2".
						int count = this.dataLists.getListOfNonExistTable().size();
						String token = "";
						for (int i = 0; i < this.dataLists.getListOfNonExistTable().size(); i++) {
							String[] tablePair = (String[]) this.dataLists.getListOfNonExistTable().get(i);
							if (i == count - 1) {
								token += (tablePair[0] + "." + tablePair[1]);
							} else {
								token += tablePair[0] + "." + tablePair[1] + "; ";
							}
						}
						OSCMessage mess = new OSCMessage("06000024", new String[] { token });
						warningMessages.add(mess);
					}
				} else {
					// Without additional tables every path comes from the procedure's map. No
					// missing-object warning applies, since only simple tables are checked against
					// SYSTABLES.
					ssInfo.setServiceFileNames(files.get("SQL"), files.get("PARM"),
							files.get("DDL"), files.get("STATS"), files.get("COLST"), logFileName,
							files.get("EXPL"), queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
				}
				
				ssInfo.setWarningMessages(warningMessages);
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//Without the stored procedure, collect everything here -- begin
			//step 2.1) generate the SYSTABLES UPDATE statements
			generateSystablesUpdateStmt();

			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 3) start to collect DDL, STATS and COLSTATS
			ArrayList udts = null;
			// Warnings from generateDDL and the missing-object notice collect here and go to
			// ssInfo at the end.
			List warningMessages = new ArrayList(2);
			
			// udts stays null for STAT_ONLY. generateFinalResult reads it only in the DDL part,
			// which STAT_ONLY skips.
			if (this.scope.equals("DDL_ONLY")) //scope value "DDL_ONLY"
			{
				//3.1) generate the DDL, which returns the list of UDTs
				udts = generateDDL(sql, warningMessages, alterPartition);
			} else if (this.scope.equals("STAT_ONLY")) //scope value "STAT_ONLY")
			{
				//3.2) generate the statistics of the base tables
				generateStatOfBaseTables();
				//3.3) generate the statistics of the MQTs
				generateStatOfMQTs();
			} else if (this.scope.equals("ALL")) //scope value "ALL"
			{
				//3.4) generate the DDL, which returns the list of UDTs
				udts = generateDDL(sql, warningMessages, alterPartition);
				//3.5) generate the statistics of the base tables
				generateStatOfBaseTables();
				//3.6) generate the statistics of the MQTs
				generateStatOfMQTs();
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String token[] = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			//************** Without the stored procedure -- end
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			// Plan table inserts are built after the statistics and before generateFinalResult,
			// which adds them to the output.
			processPlantableRecords(explainInfo, parameters);
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//4) Generate the final result
			generateFinalResult(udts, sql);

			//step 5) write out the result files
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null				
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
				// writeOutput must follow generateFinalResult, which fills the strings it writes.
				writeOutput(pli8Timestamp);

				// Query reports reuse pli8Timestamp, so their names share the prefix of the other
				// files.
				String[] queryReportFiles = generateQueryReport(connection, sql, outputDir, pli8Timestamp);
				//got all files, set the return value
				ssInfo.setServiceFiles(this.sqlFile, this.parmFile, this.ddlFile, this.statsFile, this.colstatsFile, logFileName, this.explFile,
						queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
				// setServiceFiles receives File objects here, while the procedure path passes path
				// strings to setServiceFileNames.
				ssInfo.setValidVPSize(this.dataLists.isValidVPSize());
				
				if (this.dataLists.getListOfNonExistTable() != null && this.dataLists.getListOfNonExistTable().size() > 0) {
					int count = this.dataLists.getListOfNonExistTable().size();
					String token = "";
					for (int i = 0; i < this.dataLists.getListOfNonExistTable().size(); i++) {
						String[] tablePair = (String[]) this.dataLists.getListOfNonExistTable().get(i);
						if (i == count - 1) {
							token += (tablePair[0] + "." + tablePair[1]);
						} else {
							token += tablePair[0] + "." + tablePair[1] + "; ";
						}
					}
					OSCMessage mess = new OSCMessage("06000024", new String[] { token });
					warningMessages.add(mess);
				}
				
				ssInfo.setWarningMessages(warningMessages);
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;

		} catch (InvalidConfigurationException e) {
			// Configuration and ServiceSQL errors are rethrown unchanged. Other DSOEExceptions and
			// any other Throwable, Errors included, are wrapped in a ServiceSQLException.
			// Asynchronous runs also log the failure.
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw e;
		} catch (ServiceSQLException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw e;
		} catch (DSOEException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw new ServiceSQLException(e);
		} catch (Throwable e) { // catches all exceptions
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessage() + "\r\n");
				}
			}
			
			throw new ServiceSQLException(e);
		} finally
		{
			// The log is closed whatever happened, then renamed to a name built from the state at
			// the end. That name can differ from the one used when the log was opened, for example
			// if currentVersion changed when the catalog was read again.
			if (isAsync && ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, "rawProcess", "The rawProcess is cancelled in asyncProcess() ."
							+ "\r\n");
				}
			}
			
			SSRoutine.closeSSLogFile();
			File logFile = new File(logFileName);
			
			logFile.renameTo(new File(outputDir, this.getFileNamePrefix(pli8Timestamp) + ".FB1024.log"));
		}
	}

  /**
   * Runs QueryReporter and IndexAssessor on the SQL and writes three UTF-8 HTML files: the table,
   * index and predicate reports. It returns their absolute paths in that order. A slot stays null
   * when that step or an earlier one failed, and failures are only printed and logged. The infos
   * the reporters attach to the SQL are removed in the finally block, so the SQL keeps no report
   * state from this run.
   */
  private String[] generateQueryReport(Connection connection, SQL query, String outputDir,
      Date pli8Timestamp) {
    final String methodName = "private String[] generateQueryReport(...)";
    String[] files = new String[3];
    QueryReportInfo queryReportInfo = null;
    IndexAssessInfo indexAssessInfo = null;
    BufferedWriter bw = null;
    try {
      QueryReporter queryReporter = new QueryReporter();
      Properties props = new Properties();
      props.put("QUERY_SHOW_TABLE_REPORT", "YES");
      props.put("QUERY_SHOW_INDEX_REPORT", "YES");
      props.put("QUERY_SHOW_PREDICATE_REPORT", "YES");
      queryReporter.process(connection, query, props);
      queryReportInfo = (QueryReportInfo) query.getInfo(QueryReportInfo.class.getName());
      // Without report info no file is written and all three slots stay null.
      if (queryReportInfo == null) {
        return files;
      }

      String fileName = getFileNamePrefix(pli8Timestamp) + ".Table.html";
      File file = new File(outputDir, fileName);
      TableReportWriter tableReportGenerator = new TableReportWriter(true, false, true);

      // The writer is reassigned for each report, so only the most recent one can still be open
      // when finally runs.
      bw =
          new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
      StringBuffer[] reportContents =
          tableReportGenerator.writeTableReportFiles(queryReportInfo.getTableReport());
      if (reportContents != null && reportContents.length > 0 && reportContents[0] != null) {
        bw.write(reportContents[0].toString());
      }
      bw.flush();
      bw.close();
      files[0] = file.getAbsolutePath();

      IndexAssessor indexAssess = new IndexAssessor();
      props = new Properties();
      indexAssess.process(connection, query, props);
      indexAssessInfo = (IndexAssessInfo) query.getInfo(IndexAssessInfo.class.getName());
      fileName = getFileNamePrefix(pli8Timestamp) + ".Index.html";
      File indexFile = new File(outputDir, fileName);
      EIAReporter indexReportGen = new EIAReporter(true, false, true);
      bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(indexFile), "UTF-8"));
      // The assessment info passed in may be null if IndexAssessor attached none.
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
      // Closes a writer left open after a failed write. Closing an already closed writer again has
      // no effect.
      if (bw != null) {
        try {
          bw.close();
        } catch (IOException e) {
        }
      }
    }
    return files;
  }

  /**
   * Writes the run's strings into the output folder, each in UTF-8 under a name from
   * getFileNamePrefix. DDL is written for DDL_ONLY and ALL when COLLECT_DDL is on, and statistics
   * for STAT_ONLY and ALL when COLLECT_STATS is on. Column statistics need COLLECT_COLSTATS,
   * PARALLELISM YES and a scope other than DDL_ONLY. The parameter file is always written, the SQL
   * file when a statement was kept, and the explain file when explStr has text. Each File field is
   * set only for a file this method writes.
   */
  private void writeOutput(Date pli8Timestamp)
      throws ServiceSQLException, InvalidConfigurationException {
    final String methodName = "writeOutput";
    if (SSRoutine.isTraceEnabled()) {
      SSRoutine.entryTrace(className, methodName);
    }
    File dir = new File(this.outputDir);
    // A folder that cannot be created is reported as an invalid OUTPUT_DIR.
    if (!dir.exists()) {
      try {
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

    // The suffix decides the kind of file; all files of one run share the prefix.
    String ddlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.ddl";
    String statsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.stats";
    String colstatsFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.colst";
    String parmFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.parm";
    String sqlFileName = getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
    String explFileName = getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";

    BufferedWriter bw = null;

    try {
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
      // ddlFile is assigned before the stream opens, so the message can name it.
      tokens[0] = ddlFile.getName();
      tokens[1] = e.getLocalizedMessage();
      if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
        SSRoutine.exceptionLogTrace(e, className, methodName,
            "Failed to writeOutput the DDL file:" + tokens[0] + " because " + e.getMessage());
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
    } finally {
      if (bw != null) {
        try {
          bw.close();
        } catch (IOException e) {
        }
      }
    }

    try {
      // Column statistics also need PARALLELISM YES, because colstatsStr receives sections only in
      // that case.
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
    } finally {
      if (bw != null) {
        try {
          bw.close();
        } catch (IOException e) {
        }
      }
    }


    // The parameter file is written by SSIbmServiceDataParser, which also receives the PMR parts.
    parmFile = new File(outputDir, parmFileName);
    (new SSIbmServiceDataParser()).writeOutput(parmStr, parmFile, this.outputDir,
        this.pmrNumber_parts);

    if (this.dataLists.getListOfStatement().size() > 0) {
      sqlFile = new File(outputDir, sqlFileName);
      writeSQLStatementIntoFile(this.dataLists.getListOfStatement());
    }


    try {
      // explStr is empty unless generateFinalResult wrote an explain section, which needs SQL text
      // and a scope of DDL_ONLY or ALL.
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

  /**
   * Builds the shared file name prefix from the timestamp, currentVersion and PMR_NUMBER. The date
   * part is D followed by the two-digit year, month and day, each padded to two digits; the time
   * part is V followed by the version, hour and minute, so version 10 at 9:05 gives V100905. With
   * no PMR the result is Pli8.<date>.<time>. With parts P0-P1-P2 it is P0.P1.P2.<date>.<time>, and
   * with a non-empty fourth part ABCDEF it is P0.P1.P2.<date>.V10ABCD.
   */
  private String getFileNamePrefix(Date pli8Timestamp) {
    String prefix = "";
    // getYear counts from 1900, so 1900 is added before the last two digits are kept.
    String pli8Date = "D" + String.valueOf(pli8Timestamp.getYear() + 1900).substring(2);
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


    if (this.pmrNumber_parts != null && this.pmrNumber_parts[0].trim().length() > 0) {
      prefix = this.pmrNumber_parts[0].trim() + "." + this.pmrNumber_parts[1].trim() + "."
          + this.pmrNumber_parts[2].trim();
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
      prefix = "Pli8." + pli8Date + "." + pli8Hour;
    }

    return prefix;
  }

  /**
   * Writes every kept statement into sqlFile under a job header without buffer pool commands. Each
   * statement gets a trailing ';' if it has none and is prefixed with EXPLAIN ALL SET QUERYNO = n
   * FOR, numbered from 1 in list order. The caller must set sqlFile first.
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
      // A ';' anywhere in the text counts, not only a trailing one.
      int pos = statement.indexOf(";");
      if (pos < 0)
        statement = statement + ";";
      this.sqlStr += "EXPLAIN ALL SET QUERYNO = " + (i + 1) + " FOR \r\n";
      // Lines are split on CR and LF and each goes through SSRoutine.formatCharStr, so "SELECT
      // *\r\nFROM T" gives two formatted lines and blank lines disappear.
      StringTokenizer st = new StringTokenizer(statement, "\r\n");
      while (st.hasMoreTokens()) {
        this.sqlStr += SSRoutine.formatCharStr(st.nextToken());
      }
    }
    BufferedWriter bw = null;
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

  /**
   * Has SystableStrGenerator produce SYSTABLES update text for every base table and MQT, using the
   * target and catalog versions. Only the local path calls it, before the scope-specific
   * generation.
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

	/**
	 * asyncProcess and rawProcess are both synchronized on this instance, so the child thread
	 * cannot begin its work until asyncProcess has returned, and a concurrent process call waits
	 * for the running job. Unlike process, it requires SIMPLE_TABLES up front.
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)
			throws DSOEException {
		String methodName = "asyncProcess";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, "asyncProcess");
		}
		/**
		 * Check if the parameters are valid
		 */
		if (connection != null && sql != null && parameters != null && caller != null) {

			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			/**
			 * If an explainInfo is attached to the input sql, its status must be COMPLETED.
			 */
			if (explainInfo != null && !explainInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Invalid ExplainInfo:The status of ExplainInfo is "
							+ explainInfo.getStatus() + " instead of COMPLETED.");
				}
				String[] token = { "ExplainInfo" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check if the options are valid
			 */

			/**
			 * Check Option: SCOPE
			 */
			String sValue;
			// The same option rules as process apply, but the values are checked without being
			// stored; rawProcess reads them again.
			if (parameters.getProperty("SCOPE") == null)// if not find the input parameters, the default value will be set
			{
				sValue = ServiceSQL.defaultScope;
			} else {
				sValue = parameters.getProperty("SCOPE").trim();
			}
			if (sValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option SCOPE is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			if (!(sValue.equals("DDL_ONLY") || sValue.equals("STAT_ONLY") || // if find the input parameters, validate it.
					sValue.equals("ALL"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option SCOPE");
				}
				String[] token = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: EDITED
			 */
			String eValue;
			if (parameters.getProperty("EDITED") == null)// if not find the input parameters, the default value will be set
			{
				eValue = ServiceSQL.defaultEdited;
			} else {
				eValue = parameters.getProperty("EDITED").trim();
			}
			if (eValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option EDITED is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(eValue.equals("NO") || eValue.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option EDITED");
				}
				String[] token = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: PARALLELISM
			 */
			String pValue;
			if (parameters.getProperty("PARALLELISM") == null)// if not find the input parameters, the default value will be set
			{
				pValue = ServiceSQL.defaultParallelism;
			} else {
				pValue = parameters.getProperty("PARALLELISM").trim();
			}
			if (pValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option PARALLELISM is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(pValue.equals("YES") || pValue.equals("NO"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option PARALLELISM");
				}
				String[] token = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: VERSION_FORMAT
			 */
			String versionFormat;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = ServiceSQL.defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}
			if (versionFormat == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option VERSION_FORMAT is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			// The accepted formats include V10_NFM and V10_CM, as in process and rawProcess.
			if (!(versionFormat.equals("no_conversion") || versionFormat.equals("V10_NFM")
					|| versionFormat.equals("V10_CM") || versionFormat.equals("V9_NFM") || versionFormat.equals("V9_CM") ||
					versionFormat.equals("v8_new_function_mode") || versionFormat.equals("v8_compatibility_mode") || versionFormat
					.equals("v7"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option VERSION_FORMAT");
				}
				String[] token = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: PMR_NUMBER
			 * Parse the pmrNumber into a string array.
			 */

			if (parameters.getProperty("PMR_NUMBER") != null) {
				if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(this.className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
					}
					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				// This assigns the field directly, but rawProcess parses PMR_NUMBER again, so the
				// value set here is used only for the trace line.
				pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-");
				if (pmrNumber_parts.length == 3 || pmrNumber_parts.length == 4) {
					// do nothing
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(this.className, methodName,
								"Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}
					String[] token = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				if (pmrNumber_parts.length == 3) {
					pmrNumber_parts = new String[] { pmrNumber_parts[0], pmrNumber_parts[1], pmrNumber_parts[2], "" };
				}

				if (SSRoutine.isTraceEnabled())
					SSRoutine.infoTrace(this.className, methodName, "-------The input option PMR_NUMBER is:"
							+ pmrNumber_parts[0] + " " + pmrNumber_parts[1] + " " + pmrNumber_parts[2] + " " + pmrNumber_parts[3] + " "
							+ "\r\n");
			}

			/**
			 * Check Option: OUTPUT_DIR
			 */
			String oValue;
			if (parameters.getProperty("OUTPUT_DIR") == null)// if not find the input parameters, the default value will be set
			{
				oValue = ServiceSQL.defaultOutputDir;
			} else {
				oValue = parameters.getProperty("OUTPUT_DIR").trim();
			}
			// A missing OUTPUT_DIR is rejected here, so the thread never starts without a folder.
			if (oValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The parameter OUTPUT_DIR is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "OUTPUT_DIR" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option: IMPORT_MQT
			 */
			String iValue;
			if (parameters.getProperty("IMPORT_MQT") == null)// if not find the input parameters, the default value will be set
			{
				iValue = ServiceSQL.defaultImportMqt;
			} else {
				iValue = parameters.getProperty("IMPORT_MQT").trim();
			}
			if (iValue == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName,
							"The option IMPORT_MQT is neither initialized nor passed in asyncProcess()");
				}
				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			if (!(iValue.equals("NO") || iValue.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "Illegal input for option IMPORT_MQT");
				}
				String[] token = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			/**
			 * Check Option : SIMPLE_TABLES
			 */
			if (parameters.getProperty("SIMPLE_TABLES") == null) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(this.className, methodName, "The input parameter SIMPLE_TABLES is null");
				}
				String[] token = { "SIMPLE_TABLES" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}

			final ServiceSQLInfoImpl ssInfo = new ServiceSQLInfoImpl();
			ssInfo.setStatus(SQLInfoStatus.STARTED);
			ssInfo.setBeginTime(new Timestamp(new Date().getTime()));
			// Attached before the thread starts, so the caller can see the info and the status it
			// will update while the run is in progress.
			sql.addInfo(ssInfo);

			/**
			 * A child thread is started to fulfill the asynchronized requirement.
			 * 
			 */
			class ChildThread extends Thread {

				/**
				 * Holds the call's arguments so the thread works with the values given to
				 * asyncProcess.
				 */
				private Connection connection;

				private SQL sql;

				private Properties parameters;

				private Notifiable caller;

				private ServiceSQLInfoImpl ssInfo;

				ChildThread(Connection connection, SQL sql, Properties parameters, Notifiable caller, ServiceSQLInfoImpl ssInfo) {
					this.connection = connection;
					this.sql = sql;
					this.parameters = parameters;
					this.caller = caller;
					this.ssInfo = ssInfo;
				}

				/**
				 * Runs the work and turns its outcome into a notification. The status is set
				 * before notify and the end time after.
				 */
				public void run() {

					try {
						ServiceSQL.this.rawProcess(this.connection, this.sql, this.parameters, true, ssInfo);
					} catch (DSOEException e) {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
							SSRoutine.exceptionLogTrace(e, ServiceSQL.this.className, "asyncProcess",
									"Failed to asyncProcess() because " + e.getMessages() + "\n");
						}
						// DSOEExceptions and RuntimeExceptions both end in FAILED, with the
						// exception as the notification data. Errors are not caught and end the
						// thread without any notification.
						this.ssInfo.setStatus(SQLInfoStatus.FAILED);
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = SQLInfoStatus.FAILED;
						notification.data = e;
						this.caller.notify(notification);
						this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
						return;
					} catch (RuntimeException e) {
						if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
							SSRoutine.exceptionLogTrace(e, ServiceSQL.this.className, "asyncProcess",
									"Failed to asyncProcess() because " + e.getMessage() + "\n");
						}
						this.ssInfo.setStatus(SQLInfoStatus.FAILED);
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = SQLInfoStatus.FAILED;
						notification.data = e;
						this.caller.notify(notification);
						this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
						return;
					}

					// A cancelled run returns normally from rawProcess, so CANCELLED is recognised
					// from the status it left behind.
					if (this.ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
						Notification notification = new Notification();
						notification.sender = this;
						notification.message = SQLInfoStatus.CANCELLED;
						this.caller.notify(notification);
						this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.infoTrace(ServiceSQL.this.className, "asyncProcess", "The asyncProcess() is cancelled.\n");
						}
						return;
					}
					this.ssInfo.setStatus(SQLInfoStatus.COMPLETED);
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = SQLInfoStatus.COMPLETED;
					this.caller.notify(notification);
					this.ssInfo.setEndTime(new Timestamp(new Date().getTime()));
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(ServiceSQL.this.className, "asyncProcess", "The asyncProcess() is COMPLETED.\n");
					}

				}
			}
			// The thread waits on the instance lock until this method returns.
			ChildThread child = new ChildThread(connection, sql, parameters, caller, ssInfo);

			child.start();

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(this.className, "asyncProcess", "ServiceSQL.asyncProcess begins.");
			}
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(this.className, "asyncProcess");
			}
		} else {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
				SSRoutine.errorLogTrace(this.className, "asyncProcess", "Illegal input for ServiceSQL.asyncProcess()");
			}
			String invalidInputPara = "";
			if (connection == null) {
				invalidInputPara = "Connection";
			} else if (sql == null) {
				invalidInputPara = " SQL";
			} else if (parameters == null) {
				invalidInputPara = " Properties ";
			} else if (caller == null) {
				invalidInputPara = " Notifiable ";
			}

			String[] token = { invalidInputPara };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);

		}
	}

	/**
	 * Process the object list which includes View and MQT
	 */
	private void processView() throws ServiceSQLException {

		// Expands views and MQTs into the objects they are built on, using
		// SSQueryStr.getViewDepStr. Base tables join the base list, and views and MQTs join their
		// own lists in dependency order. Objects marked processed are skipped, and the method
		// calls itself again whenever a pass added a view or MQT, so expansion stops after a pass
		// finds nothing new.
		String methodName = "processView";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		/**
		 * For MQT object
		 */
		boolean addedNewView = false;
		boolean addedNewMQT = false;

		// The bound is re-read on each turn. An item inserted at the current index pushes the
		// current item forward, so the next index meets that item, now marked processed, and the
		// newcomer waits for the next pass.
		for (int i = 0; i < this.dataLists.getListOfMQT().size(); i++) {

			MQT mqt = (MQT) this.dataLists.getListOfMQT().get(i);

			if (mqt.isProcessed() == true) {
				continue;
			}

			try {

				String query = SSQueryStr.getViewDepStr(mqt.getTableCreator(), mqt.getTableName());
				this.sqlExecutor.setSQLStatement(query);
				ResultSet rs = this.sqlExecutor.executeQuery();
				while (rs.next()) {
					String bCreator = rs.getString("BCREATOR");
					String bName = rs.getString("BNAME");
					String bType = rs.getString("BTYPE");
					if (bType.compareTo("T") == 0) {

						// add to baseTableList
						addToTBList(bCreator, bName);
					} else if (bType.compareTo("V") == 0) {
						// add to viewList
						boolean added = addToViewList(bCreator, bName, null);
						if (added)
							addedNewView = true;
					} else if (bType.compareTo("M") == 0) {
						// add to MQT list
						boolean added = addToMQTList(bCreator, bName, mqt);
						if (added)
							addedNewMQT = true;
					}
				}
				rs.close();

			} catch (Throwable ex) {
				String[] tokens = new String[2];
				tokens[0] = mqt.getTableName();
				tokens[1] = mqt.getTableCreator();
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(ex, this.className, methodName,
							"Failed to process the MQT:" + tokens[1] + ":" + tokens[0] + " because " + ex.getMessage());
				}
				throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
			}

			mqt.setProcessed(true);

		}

		for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
			View view = (View) this.dataLists.getListOfView().get(i);

			if (view.isProcessed() == true) {
				continue;
			}

			try {
				String query = SSQueryStr.getViewDepStr(view.getViewCreator(), view.getViewName());
				this.sqlExecutor.setSQLStatement(query);
				ResultSet rs = this.sqlExecutor.executeQuery();
				while (rs.next()) {
					String bCreator = rs.getString("BCREATOR");
					String bName = rs.getString("BNAME");
					String bType = rs.getString("BTYPE");
					if (bType.compareTo("T") == 0) {

						//add it to baseTableList
						addToTBList(bCreator, bName);
					} else if (bType.compareTo("V") == 0) {
						//add it to view list only if it does not exist
						boolean added = addToViewList(bCreator, bName, view);
						if (added)
							addedNewView = true;
					} else if (bType.compareTo("M") == 0) {
						//add it to MQT list
						boolean added = addToMQTList(bCreator, bName, null);
						if (added)
							addedNewMQT = true;
					}
				}
				rs.close();

			} catch (Throwable ex) {
				String[] tokens = new String[2];
				tokens[0] = view.getViewName();
				tokens[1] = view.getViewCreator();

				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(ex, this.className, methodName,
							"Failed to process the View:" + tokens[1] + ":" + tokens[0] + " because " + ex.getMessage());
				}
				throw new ServiceSQLException(ex, new OSCMessage("06000003", tokens));
			}
			view.setProcessed(true);

		}

		// Recursion continues until a pass adds nothing. Since duplicates are never added, the
		// lists grow only to the set of reachable objects.
		if (addedNewView || addedNewMQT) {
			processView();
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}

	}

	/**
	 * 
	 * @param tbCreator
	 *            ,the creator of the base table
	 * @param tbName
	 *            ,the name of the base table
	 */
	private void addToTBList(String tbCreator, String tbName) {
		// Adds a base table unless one with the same creator and name is already listed. Stored
		// values are compared against the trimmed arguments, but the untrimmed arguments are what
		// get stored.
		String methodName = "addToTBList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}
		boolean dup = false;
		for (int i = 0; i < this.dataLists.getListOfBaseTable().size(); i++) {
			Table table = (Table) this.dataLists.getListOfBaseTable().get(i);
			if (table.getTableCreator().compareTo(tbCreator.trim()) == 0 && table.getTableName().compareTo(tbName.trim()) == 0) {
				dup = true;
				break;
			}
		}
		if (!dup) {
			Table table = new Table(tbCreator, tbName);
			this.dataLists.getListOfBaseTable().add(table);
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
	}

	/**
	 * 
	 * @param viewCreator
	 *            ,
	 *            the creator of the view
	 * @param viewName
	 *            ,
	 *            the name of the view
	 * @param depView
	 *            ,
	 *            the dependent view
	 * @return true, have added a new view into listOfView. false, didn't do the add action.
	 */
	private boolean addToViewList(String viewCreator, String viewName, View depView) {
		// Adds a view unless the same creator and name is already listed, comparing without
		// trimming. A new view goes in front of depView when that view is listed; otherwise it
		// goes one place before the last element. With [A, B], a new view C gives [A, C, B], and
		// an empty list gives [C]. Returns whether a view was added.
		String methodName = "addToViewList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(this.className, methodName);
		}

		boolean dup = false;
		for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
			View view = (View) this.dataLists.getListOfView().get(i);
			if (view.getViewCreator().compareTo(viewCreator) == 0 && view.getViewName().compareTo(viewName) == 0) {
				dup = true;
				break;
			}
		}
		if (!dup) {
			View newView = new View(viewCreator, viewName);
			int insertPos;
			if (this.dataLists.getListOfView().size() > 0) {
				insertPos = this.dataLists.getListOfView().size() - 1;
			} else {
				insertPos = 0;
			}
			if (depView != null) {
				for (int i = 0; i < this.dataLists.getListOfView().size(); i++) {
					View view = (View) this.dataLists.getListOfView().get(i);
					if (view.getViewCreator().compareTo(depView.getViewCreator()) == 0
							&& view.getViewName().compareTo(depView.getViewName()) == 0) {
						insertPos = i;
						break;
					}
				}

			}
			// List.add with an index shifts the element at insertPos and all later ones to the
			// right.
			this.dataLists.getListOfView().add(insertPos, newView);

			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.exitTrace(this.className, methodName);
			}

			return true;
		}

		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(this.className, methodName);
		}
		return false;
	}

    /**
     * Applies the rules of addToViewList to the MQT list. Duplicates by exact creator and name are
     * skipped, and a new MQT is inserted in front of depMQT or, by default, one place before the
     * last element. Returns whether an MQT was added.
     */
    private boolean addToMQTList(String mqtCreator, String mqtName, MQT depMQT) {
        String methodName = "addToMQTList";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        boolean dup = false;
        for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
            MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
            if (mqt.getTableCreator().compareTo(mqtCreator) == 0 && mqt.getTableName().compareTo(mqtName) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) {
            MQT newMqt = new MQT(mqtCreator, mqtName);

            int insertPos;
            if (dataLists.getListOfMQT().size() > 0) {
                insertPos = dataLists.getListOfMQT().size() - 1; // make here as the default position
            } else {
                insertPos = 0;
            }

            if (depMQT != null) { // insert in front of the MQT this one depends on
                for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
                    MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
                    if (mqt.getTableCreator().compareTo(depMQT.getTableCreator()) == 0
                            && mqt.getTableName().compareTo(depMQT.getTableName()) == 0) {
                        insertPos = i;
                        break;
                    }
                }
            }

            dataLists.getListOfMQT().add(insertPos, newMqt);

            if (SSRoutine.isTraceEnabled()) {
                SSRoutine.exitTrace(className, methodName);
            }
            return true;
        } else {
            if (SSRoutine.isTraceEnabled()) {
                SSRoutine.exitTrace(className, methodName);
            }
            return false;
        }
    }

    /**
     * Looks up one table's DBNAME and TSNAME in SYSTABLES and links the table to a shared Database
     * and Tablespace, creating and listing each the first time it appears. Databases match by name
     * and tablespaces by name and database, so two tables in one tablespace share one object and
     * generateDDL emits its DDL once. When no row is found, the table is left without links.
     */
    private void getListOfDBAndTS(Table table) throws ServiceSQLException {
        String methodName = "getListOfDBAndTS";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        try {
            String tableName = SpecialCharUtil
                    .CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);
            // quotes in the creator are doubled so it stays inside the string literal
            String tableCreator = table.getTableCreator() == null ? null
                    : table.getTableCreator().replace("'", "''");
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT DBNAME , TSNAME FROM SYSIBM.SYSTABLES WHERE NAME = '");
            sb.append(tableName);
            sb.append("' AND CREATOR ='");
            sb.append(tableCreator);
            sb.append("'");
            sqlExecutor.setSQLStatement(sb.toString());
            ResultSet rs = sqlExecutor.executeQuery();

            // Only the first row is read.
            if (rs.next()) {
                String dbName = rs.getString("DBNAME");
                String tablespaceName = rs.getString("TSNAME");

                boolean dup = false;
                // add Database into dataLists
                for (int i = 0; i < dataLists.getListOfDatabase().size(); i++) {
                    Database database = (Database) dataLists.getListOfDatabase().get(i);
                    if (database.getDbName().compareTo(dbName) == 0) {
                        dup = true;
                        table.setDatabase(database);
                        break;
                    }
                }

                if (!dup) {
                    Database newDatabase = new Database(dbName);
                    table.setDatabase(newDatabase);
                    dataLists.getListOfDatabase().add(newDatabase);
                }

                // add Tablespace into dataLists
                dup = false;
                for (int i = 0; i < dataLists.getListOfTablespace().size(); i++) {
                    Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
                    if (tablespace.getTablespaceName().compareTo(tablespaceName) == 0
                            && tablespace.getDatabaseName().compareTo(dbName) == 0) {
                        dup = true;
                        table.setTablespace(tablespace);
                        break;
                    }
                }

                if (!dup) {
                    Tablespace newTablespace = new Tablespace(tablespaceName, dbName);
                    table.setTablespace(newTablespace);
                    dataLists.getListOfTablespace().add(newTablespace);
                }
            }
        } catch (Throwable ex) {
            String[] tokens = new String[2];

            tokens[0] = table.getTableName();
            tokens[1] = table.getTableCreator();
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                SSRoutine.exceptionLogTrace(ex, className, methodName,
                        "Failed to retrieve the related database and tablespace "
                                + "for the given table:" + tokens[1] + ":" + tokens[0]
                                + " because " + ex.getMessage());
            }
            throw new ServiceSQLException(ex, new OSCMessage(
                    "06000003", tokens));
        }
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.exitTrace(className, methodName);
        }
    }

    /**
     * Reads the version twice: realVersion from ConnectionFactory.getDBVersion for display, and
     * currentVersion from the catalog for generation. A conversion target of -1 becomes the
     * catalog's version and mode, so the generators get the catalog's own version when no
     * conversion is requested.
     */
    private void getCatalogVersion() {
        String methodName = "getCatalogVersion";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        realVersion = ConnectionFactory.getDBVersion(connection);
        currentVersion = SSRoutine.getCatalogVersion(connection);
        // Below version 8 the mode stays as it was, which is false after resetAllData.
        if (currentVersion >= 8) {
            currentNewFunctionMode = SSRoutine.getCatalogMode(connection, currentVersion);
        }

        if (convertToVersion == -1) {
            // no_conversion on a version 9 catalog in new function mode yields target 9 with NFM.
            convertToVersion = currentVersion;
            convertToNFMode = currentNewFunctionMode;
        }
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.exitTrace(className, methodName);
        }

    }

    /**
     * Returns the per-run state to its starting values before each run, replacing the lists and
     * emptying the output strings and files. useSP, the collect switches, realVersion, outputDir
     * and the connection are left alone, because rawProcess sets them on every run.
     */
    private void resetAllData() {
        dataLists = new ServiceSQLDataList();
        inputSimpleTables = null;
        inputComplexTables = null;

        scope = null;
        edited = null;
        parallelism = null;
        convertToVersion = -1;
        pmrNumber_parts = null;
        importMqt = null;

        currentVersion = -1;
        currentNewFunctionMode = false;
        convertToNFMode = false;

        sqlStr = ""; // in string format
        ddlStr = "";
        statsStr = "";
        colstatsStr = "";
        parmStr = "";
        explStr = "";

        additionalFiles = null;
        sqlFile = null;
        parmFile = null;
        ddlFile = null;
        statsFile = null;
        colstatsFile = null;
        explFile = null;
        sqlProdDdl = "";
    }

    /**
     * Package-level accessors for the static defaults set by initialize. Each may be null before
     * initialize has run, and the output folder may stay null even after it.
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
