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

	private static String defaultScope;
	private static String defaultEdited;
	private static String defaultParallelism;
	private static String defaultVersionFormat;
	private static String defaultOutputDir;
	private static String defaultImportMqt;
	private static String defaultUseSP = "NO";

	private String scope;
	private String edited;
	private String parallelism;
	private int convertToVersion;
	private String[] pmrNumber_parts = null;
	private String importMqt;
	private int currentVersion;
	private int realVersion;
	private boolean currentNewFunctionMode = false;
	private boolean hostFormat = true;
	private boolean convertToNFMode = false;
	private String sqlStr = "";
	private String ddlStr = "";
	private String statsStr = "";
	private String colstatsStr = "";
	private String parmStr = "";
	private String explStr = "";
	private String outputDir;
	private String[] additionalFiles;
	private String sqlProdDdl = "";
	private File sqlFile;
	private File parmFile;
	private File ddlFile;
	private File statsFile;
	private File colstatsFile;
	private File explFile;
	private boolean useSP = false;

	private boolean collectDDL = true;
	private boolean collectSTATS = true;
	private boolean collectCOLSTATS = true;

	private String className = this.getClass().getName();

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
		inputSimpleTables = st.split(";");
		if (inputSimpleTables.length == 1 && !st.equals("") && (st.indexOf('.') == -1)) {
			if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
				SSRoutine.errorLogTrace(className, methodName,
						"Illegal input for option SIMPLE_TABLES:The separator '.' is expected. ");
			String[] token = { "SIMPLE_TABLES" };
			OSCMessage mess = new OSCMessage("06000006", token);
			throw new InvalidConfigurationException(null, mess);
		}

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
				inputComplexTables = info.getQuery().getTables();
				Tables views = info.getQuery().getViews();
				TableIterator viewIter = views.iterator();
				com.ibm.datatools.dsoe.explain.zos.Table view;
				while (viewIter.hasNext()) {
					view = viewIter.next();
					String viewCreator = view.getCreator();
					String viewName = view.getName();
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
				ExplainInfo relatedExplainInfo = parseInfo.getCorrespondingExplainInfo(sql);
				if (info == relatedExplainInfo) {
					// add the Table in SQL statement to Table List
					TabRefIterator parsedTables = parseInfo.getStatement().getTabRefs().iterator();
					while (parsedTables.hasNext()) {
						TabRef tableRef = parsedTables.next();

						if (tableRef.getType() == FMTableType.TABLE) {
							String creator = ((FMTable) tableRef).getCreator();
							String name = SpecialCharUtil.CAndRTablename(((FMTable) tableRef).getName(),
									SpecialCharUtil.PredicateUsed);
							// check if it's a CLONE TABLE
							String query = "SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '"
									+ creator.replace("'", "''") + "' AND NAME = '" + name + "'";
							try {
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
							} catch (Throwable ex) {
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
			int queryNo = (new Integer((String) record.get("QUERYNO"))).intValue();
			PlantableRecord ptRecord = new PlantableRecord(queryNo, timestamp);
			PlantableRecordGenerator ptrGenerator = new PlantableRecordGenerator();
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
			if (currentVersion == -1)
				serviceData.setVersion("Unknown DB2 Version");
			else
				serviceData.setVersion("V" + currentVersion);
			dataLists.getListOfServiceData().add(serviceData);

		}
		if (SSRoutine.isTraceEnabled())
			SSRoutine.exitTrace(className, methodName);
	}

	private void parseListOfAllTable() throws ServiceSQLException {
		String methodName = "parseListOfAllTable";
		if (SSRoutine.isTraceEnabled())
			SSRoutine.entryTrace(className, methodName);
		// Start preparing the metadata
		Table baseTable = null;
		com.ibm.datatools.dsoe.explain.zos.Table complexTable = null;
		String tableCreator = null;
		String tableName = null;
		try {
			/*************************************************************/
			/* Process the explained and unexplained tables. In listOfAllTable */
			/*************************************************************/
			if (inputSimpleTables != null) {
				for (int i = 0, size = inputSimpleTables.length; i < size; i++) {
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
					tableName = SpecialCharUtil.CAndRTablename(tableName, SpecialCharUtil.PredicateUsed);
					String query = "SELECT * FROM SYSIBM.SYSTABLES WHERE CREATOR = '"
							+ tableCreator.replace("'", "''") + "' AND NAME = '" + tableName + "'";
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
			String[] tokens = new String[2];
			if (tableName != null && tableCreator != null) {
				tokens[0] = tableName;
				tokens[1] = tableCreator;
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled())
					SSRoutine.exceptionLogTrace(ex, className, methodName, "Failed to parse the Table:"
							+ tableCreator + ":" + tableName);
			} else {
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

}
