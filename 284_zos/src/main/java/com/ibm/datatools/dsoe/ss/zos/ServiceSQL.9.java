package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

public class ServiceSQL implements Processor {
	private Connection connection;

	private DynamicSQLExecutor sqlExecutor;

	//Output
	private ServiceSQLDataList dataLists;

	//Input
	private String[] inputSimpleTables;

	private Tables inputComplexTables;

	//Default values
	private static String defaultScope;

	private static String defaultEdited;

	private static String defaultParallelism;

	private static String defaultVersionFormat;

	private static String defaultOutputDir;

	private String scope;

	private String edited;

	private String parallelism;

	private int convertToVersion;

	private String[] pmrNumber_parts = null;

	private String importMqt;

	//Class variable
	private int currentVersion;

	private boolean currentNewFunctionMode = false;

	private boolean convertToNFMode = false;

	private String sqlStr = "";

	private String ddlStr = "";

	private String statsStr = "";

	private String colstatsStr = "";

	private String parmStr = "";

	private String explStr = "";

	private String[] additionalFiles;

	private String sqlProdDdl = "";

	private File sqlFile;

	private File parmFile;

	private File ddlFile;

	private File statsFile;

	private File colstatsFile;

	private String className = this.getClass().getName();

	//Adds a new MQT to the MQT list unless one with the same creator and name is already there
	//Yes a new MQT was added, else not.
	private boolean addToMQTList(String tableCreator, String tableName, MQT childMQT) {
		final String methodName = "addToMQTList";
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.entryTrace(className, methodName);
		}
		boolean newMQT = true;
		// Creator and name are compared case-sensitively with compareTo, so names that differ only
		// in case count as different MQTs.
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
				for (int ii = 0; ii < this.dataLists.getListOfMQT().size(); ii++) {
					MQT mqt = (MQT) this.dataLists.getListOfMQT().get(ii);
					if (mqt.getTableCreator().compareTo(childMQT.getTableCreator()) == 0
							&& mqt.getTableName().compareTo(childMQT.getTableName()) == 0) {
						index = ii;
						break;
					}
				}
			}
			// Inserting at an index moves the entry already there one place later, so a parent
			// placed at the child's index always ends up ahead of it. With no child found, the
			// parent goes before the current last entry, not after it; in an empty list it goes at
			// 0.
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
			// The creator is quoted by doubling single quotes, while the name goes through
			// SpecialCharUtil, because both are built straight into the SQL text.
			String colname = SpecialCharUtil.CAndRTablename(table.getTableName(),
					SpecialCharUtil.PredicateUsed);
			//Query for the database and tablespace of the table
			String query = "SELECT DBNAME , TSNAME FROM SYSIBM.SYSTABLES WHERE NAME = '" + colname
					+ "' AND CREATOR ='" + table.getTableCreator().replace("'", "''") + "'";
			this.sqlExecutor.setSQLStatement(query);
			ResultSet rs1 = this.sqlExecutor.executeQuery();
			// Only the first catalog row is used. If no row matches, the table gets no database or
			// tablespace and no error is raised.
			if (rs1.next()) {
				String dbname = rs1.getString("DBNAME");
				String tsname = rs1.getString("TSNAME");

				boolean existed = false;
				Database database = null;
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
				// A tablespace is identified by its name and its database together, since the same
				// tablespace name can occur in more than one database.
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
			// Any failure, including a failed query or a null DBNAME or TSNAME reaching compareTo,
			// is wrapped with the table name and creator as message tokens.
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
			this.currentNewFunctionMode = SSRoutine.getCatalogMode(connection, this.currentVersion);
		}

		// A convertToVersion of -1 means no target was given, so the target becomes the catalog's
		// own version and mode. This has to run after the reads above so that it copies the
		// detected values.
		if (this.convertToVersion == -1) {
			this.convertToVersion = this.currentVersion;
			this.convertToNFMode = this.currentNewFunctionMode;
		}
		if (SSRoutine.isTraceEnabled()) {
			SSRoutine.exitTrace(className, methodName);
		}
	}

	/**
	 * This clears every piece of state from the previous run. convertToVersion and currentVersion
	 * go back to -1, the marker that getCatalogVersion checks for. The output lists are replaced
	 * with new ones rather than cleared, and the static defaults stay as they are.
	 */
	private void resetAllData() {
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
		this.sqlProdDdl = "";

	}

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
