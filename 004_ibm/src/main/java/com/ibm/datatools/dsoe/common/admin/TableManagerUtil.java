/*
 * Static helpers that judge whether the tool's DB2 table groups exist in the expected format,
 * build and cache that status, and produce or run the DDL that creates, drops, grants and revokes
 * those tables. getTableStatus is the usual entry: it reads the cached status or calls
 * buildTableStatusFromDB, which narrows the expected table list by version and mode, queries the
 * catalog through checkTableExistStatus and grades each table in checkExistingTableFormat.
 * checkDbAndTs creates the database and table spaces and fills two static maps that getTsName
 * reads afterwards, so it must run first. The report methods turn cached statuses into Properties
 * entries holding a qualifier, a name and suggested DDL.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

/**
 * This is the utility class for managing the tables.
 * 
 */
public class TableManagerUtil
{

	/**
	 * Class name passed as the source to every trace and log call in this class.
	 */
	public static final String className = TableManagerUtil.class.getName();

	/**
	 * Fixed prefix of the table-space names that checkDbAndTs generates when a predefined table
	 * space already exists; newTSNamePart2 is appended to it.
	 */
	public static final String newTSNamePart1 = new String("EPTS");

	/**
	 * Numeric suffix for generated table-space names. It is static and mutable, and checkDbAndTs
	 * only ever increases it while probing for a free name, so the value carries over between
	 * calls: after EPTS1000 through EPTS1002 were found in use, the next call starts probing at
	 * EPTS1003.
	 */
	public static int newTSNamePart2 = 1000;

	/**
	 * Maps a table to the predefined table space named for it, filled by checkDbAndTs and read by
	 * getTsName. Keys are the bare table name when the table space's qualifier is USER!!,
	 * otherwise qualifier.table. It is shared by all callers and cleared at the start of each
	 * checkDbAndTs.
	 */
	private static Properties TB_TS_MAP = new Properties();

	/**
	 * Same keys as TB_TS_MAP, but holds the generated EPTS names used in place of predefined table
	 * spaces that already existed; getTsName consults this map first, so a generated name always
	 * wins over the predefined one.
	 */
	private static Properties TB_CHANGED_TS_MAP = new Properties();

	/**
	 * Property key under which the report methods store an entry's qualifier.
	 */
	public static String TABLE_QUALIFIER = "TABLE_QUALIFIER";

	/**
	 * Property key for the table or sequence name in report entries.
	 */
	public static String TABLE_NAME = "TABLE_NAME";

	/**
	 * Property key for the DDL text that a report entry suggests running.
	 */
	public static String DDL_TO_FIX = "DDL_TO_FIX";

	/**
	 * Token passed as the table-space storage group when getAllMissingObjects asks for report DDL,
	 * and written into the COMMENT ON TABLE text it appends.
	 */
	protected static String TABLESPACE_STORE_GROUP = "TSSG!";

	/**
	 * Token passed as the index storage group for report DDL and also written into the appended
	 * comment text.
	 */
	protected static String INDEX_STORE_GROUP = "IXSG!";

	/**
	 * Token used as the 4K data buffer pool for report DDL and in the comment text; the 8K, 16K
	 * and 32K tokens below play the same role for their page sizes.
	 */
	protected static String BUFFER_POOL_4K = "BP4KTS!";

	protected static String BUFFER_POOL_8K = "BP8K!";

	protected static String BUFFER_POOL_16K = "BP16K!";

	protected static String BUFFER_POOL_32K = "BP32K!";

	/**
	 * Token used as the 4K index buffer pool for report DDL and in the comment text.
	 */
	protected static String BUFFER_POOL_4K_INDEX = "BP4KIX!";

	/**
	 * Database name that getDefaultDBName returns for every non-explain, non-cache group, and for
	 * explain or cache tables under DB2OSC, DB2OE or SYSIBM.
	 */
	protected final static String AOCQTDB = "AOCQTDB";

	/**
	 * Database name getDefaultDBName returns for explain and cache tables under any other
	 * qualifier; it is also the first field of the explain comment text in getAllMissingObjects.
	 */
	protected final static String EPDB_VAR = "EXPDB!";

	/**
	 * Value that isCreate79ColsCacheTab returns when it is called without a connection; with a
	 * connection this setting is not consulted.
	 */
	public static boolean IS_CREATE_79COLS_CACHE_TAB = false;

	/**
	 * Get the status of the existing tables and missing tables of a group.
	 * 
	 * @param conn The specified connection to the server.
	 * @param qualifier The qualifier of tables.
	 * @param tableNameList The list of all common tables of qualifier.
	 * @param existingTables The output parameter of the list of the existing common tables of
	 *            qualifier.
	 * @param missingTbNames The output parameter of the list of the missing common tables of
	 *            qualifier.
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws XMLParserFailException
	 */
	private static synchronized void checkTableExistStatus(Connection conn, String qualifier, TableType tabType,
			ArrayList<String> tableNameList, ArrayList<TableProperties> existingTables,
			ArrayList<String> existingTbNames, ArrayList<String> missingTbNames) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException, XMLParserFailException
	{
		String methodName = "checkTableExistStatus()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder(
					"Began to check the existing tables for ").append(tabType.toString()).append(" tables").toString());
		}
		// Copies the expected names into a fixed array of 40 slots, and slots past the list's size
		// stay null. The whole array is bound to the query as a single host variable, next to the
		// qualifier.
		String[] tbNameList = new String[40];
		for (int i = 0; i < tableNameList.size(); i++)
		{
			tbNameList[i] = tableNameList.get(i);
		}
		HashMap<String, TableProperties> existingTablesHash = new HashMap<String, TableProperties>();
		StaticSQLExecutor sqlExecutor = null;
		try
		{
			// Both host variables are typed VARCHAR, in the order name array first, then
			// qualifier.
			ParaType[] pType = new ParaType[]
				{
						ParaType.VARCHAR, ParaType.VARCHAR
				};
			Object[] hostVars = new Object[]
				{
						tbNameList, qualifier
				};
			// The executor is created here and released in the finally block whether the query
			// succeeds or throws.
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = null;
			// Runs prepared statement 14 of TableManagerStaticSQLExecutorImpl with the names and
			// qualifier; each returned row describes one catalog object together with its alias
			// target, type, column count and encoding scheme.
			rs = sqlExecutor.executeQuery(14, pType, hostVars);
			String tbName = "";
			String tbCreator = "";
			String baseTbName = "";
			String baseTbCreator = "";
			String type = "";
			int colCount = 0;
			String encodingScheme = "";
			// Each row becomes a TableProperties keyed by its trimmed NAME. A later row with the
			// same name replaces the earlier one in the hash, while every row's name is appended
			// to existingTbNames in result-set order.
			while (rs.next())
			{
				tbName = rs.getString("NAME").trim();
				tbCreator = rs.getString("CREATOR").trim();
				baseTbName = rs.getString("TBNAME").trim();
				baseTbCreator = rs.getString("TBCREATOR").trim();
				type = rs.getString("TYPE").trim();
				colCount = rs.getInt("COLCOUNT");
				encodingScheme = rs.getString("ENCODING_SCHEME").trim();
				TableProperties tb = new TableProperties();
				tb.setName(tbName);
				tb.setQualifier(tbCreator);
				tb.setColCount(colCount);
				tb.setEncodingScheme(encodingScheme);
				// A non-empty TBNAME marks the object as an alias pointing to TBCREATOR.TBNAME;
				// buildTableStatus later uses these fields to decide whether the group is an alias
				// group.
				if (baseTbName.length() > 0)
				{
					tb.setAlias(true);
					tb.setBaseName(baseTbName);
					tb.setBaseQualifier(baseTbCreator);
				}
				// TYPE V marks a view; disable drops such objects with DROP VIEW instead of
				// dropping a table.
				if (type.equalsIgnoreCase("V"))
					tb.setIsView(true);
				existingTablesHash.put(tbName, tb);
				existingTbNames.add(tbName);
			}
		}
		catch (SQLException sqlEx)
		{
			// Only JDBC errors raised while reading the result set are wrapped here; the
			// executor's own exception types are rethrown unchanged by the catches that follow.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}
		catch (OSCSQLException oscSqlEx)
		{
			throw oscSqlEx;
		}
		catch (ConnectionFailException conFailEx)
		{
			throw conFailEx;
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			throw staticSqlE;
		}
		finally
		{
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Splits the expected names in the order of tableNameList: names the query returned go to
		// existingTables, the rest to missingTbNames. Matching is exact, so a name differing in
		// case counts as missing. For an expected list A, B, C with only B returned,
		// existingTables gets B and missingTbNames gets A then C.
		for (int i = 0; i < tableNameList.size(); i++)
		{
			if (existingTbNames.contains(tableNameList.get(i)))
			{
				existingTables.add(existingTablesHash.get(tableNameList.get(i)));
			}
			else
			{
				missingTbNames.add(tableNameList.get(i));
			}
		}
		existingTablesHash.clear();
		existingTablesHash = null;
		if (AdminConst.isTraceEnabled() && missingTbNames.size() > 0)
		{
			AdminConst.traceOnly(className, methodName, new StringBuilder("missing tables = ").append(
					missingTbNames.toString()).toString());
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeded to check the existing tables for ").append(tabType.toString()).append(" tables")
					.toString());
		}
	}

	/**
	 * Check the existing tables whether they are correct format, unknown format or old-version
	 * format. Only set the values in the output parameters oldVersionTables,unknownTbNames for old
	 * version tables and unknown format tables. The status will be set to the passed TableStatus
	 * object outside.
	 * 
	 * @param conn The connection.
	 * @param dbVersion The DB version.
	 * @param dbMode The DB mode.
	 * @param qualifier The qualifier.
	 * @param existingTables The existing table names.
	 * @param oldVersionTables The out parameter for old version tables.
	 * @param unknownTbNames The out parameter for unknown format tables.
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws XMLParserFailException
	 */
	private static void checkExistingTableFormat(Connection conn, int dbVersion, int dbMode, TableType type,
			String qualifier, ArrayList<TableProperties> existingTables, HashMap<String, Integer> oldVersionTables,
			ArrayList<String> unknownTbNames) throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException, XMLParserFailException
	{
		String methodName = "checkExistingTableFormat()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					new StringBuilder("Began to check the existing tables' format of the ").append(type.toString())
							.append(" tables of ").append(qualifier).append("  from the server.").toString());
		}
		if (oldVersionTables == null)
		{
			oldVersionTables = new HashMap<String, Integer>();
		}
		if (unknownTbNames == null)
		{
			unknownTbNames = new ArrayList<String>();
		}
		// The manager for this table type decides, per table, whether its definition matches the
		// current layout, an older layout or no known layout.
		GenericTableManager tableManager = GenericTableManager.getTableManager(type);
		for (int i = 0; i < existingTables.size(); i++)
		{
			TableProperties existTable = existingTables.get(i);
			TableStatusType tsType = tableManager.checkTableStatus(conn, dbVersion, dbMode, qualifier, existTable);
			String existingTableName = existTable.getName();
			// Statuses are compared by their text. A CORRECT_FORMAT table is skipped without being
			// recorded anywhere, so it appears only in the existing lists.
			if (tsType.toString().equals(TableStatusType.CORRECT_FORMAT.toString()))
			{
				continue;
			}
			else if (tsType.toString().equals(TableStatusType.UNKNOWN_FORMAT.toString()))
			{
				unknownTbNames.add(existingTableName);
				// Only PLAN_TABLE, DSN_STATEMNT_TABLE and DSN_DETCOST_TABLE under DB2OE in the WIA
				// group get a second check, this time against the coexisting higher DB2 version,
				// whose layout these tables may follow instead.
				if (type.equals(TableType.WIA) && qualifier.equals("DB2OE")
						&& (existingTableName.equals("PLAN_TABLE")
								|| existingTableName.equals("DSN_STATEMNT_TABLE") || existingTableName
								.equals("DSN_DETCOST_TABLE")))
				{
					// A coexist version of zero means there is no higher version to try, and the
					// table stays on the unknown list.
					int coexistHighDBVersion = ConnectionFactory.getCoexistDBVersion(conn);
					if (coexistHighDBVersion != 0)
					{
						if (AdminConst.isTraceEnabled())
							AdminConst.traceOnly(className, methodName,
									new StringBuilder("it is coexisting environment, the coexixt high db2 version is ")
											.append(coexistHighDBVersion).toString());
						tsType = tableManager.checkTableStatus(conn, coexistHighDBVersion, dbMode, qualifier, existTable);
						// Any result other than unknown takes the table off the unknown list; the
						// table is not added to oldVersionTables in this branch, whatever the
						// recheck reports.
						if (!tsType.toString().equals(TableStatusType.UNKNOWN_FORMAT.toString()))
						{
							unknownTbNames.remove(existingTableName);
						}
					}
				}
			}
			else if (tsType.toString().equals(TableStatusType.OLD_VERSION.toString()))
			{
				// Stores the version ID carried by the status so that getAllOldVersionTables can
				// later load the matching old definition and build migration DDL from it.
				oldVersionTables.put(existingTableName, tsType.getVersionID());
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName, new StringBuilder(existTable.getName()).append(
							" is a old version table, its version ID is ").append(tsType.getVersionID()).toString());
				}
			}
		}
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					new StringBuilder("Succeeded to check the status of the ").append(type.toString())
							.append(" tables of ").append(qualifier).append("  from the server.").toString());
	}

	/**
	 * Get the status of the tables that were created before.
	 * 
	 * @param conn The specified connection to database.
	 * @param tableType What type of tables would be checked.
	 * @param qualifier The schema in which the tables will be created.
	 * @return
	 * @throws XMLParserFailException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static TableStatus getTableStatus(Connection conn, TableType tableType, String qualifier)
			throws XMLParserFailException, OSCSQLException, ConnectionFailException, StaticSQLExecutorException

	{
		String methodName = "getTableStatus()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder("Began to get the status of the ")
					.append(tableType.toString()).append(" tables of ").append(qualifier).toString());
		}
		TableStatus tableStatus = null;
		// With the cache on, a stored status is returned as is; a cache miss, or a disabled cache,
		// rebuilds the status from the catalog and writes it both to the cache and to saved
		// storage, so the next cached read finds it.
		if (TableManager.isCacheEnabled())
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.traceOnly(className, methodName,
						"cache is enabled. Try to get the status from the cache");
			}
			tableStatus = TableStatusManager.getCachedTableStatus(conn, tableType, qualifier);
			if (tableStatus == null)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName,
							"cached table status is unavalable, try to get the status from database");
				}
				tableStatus = buildTableStatusFromDB(conn, tableType, qualifier);
				TableStatusManager.updateTableStatusCache(conn, tableStatus);
				TableStatusManager.saveTableStatus(conn, tableStatus);
			}
		}
		else
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.traceOnly(className, methodName,
						"cache is disabled. Try to get the status from the database");
			}
			tableStatus = buildTableStatusFromDB(conn, tableType, qualifier);
			TableStatusManager.updateTableStatusCache(conn, tableStatus);
			TableStatusManager.saveTableStatus(conn, tableStatus);
		}
		// Explain and cache groups may consist of aliases for tables under another qualifier; in
		// that case the base qualifier's status is looked up and attached. Every path above leaves
		// tableStatus set before this check.
		if ((tableType.equals(TableType.EXPLAIN) || tableType.equals(TableType.CACHE))
				&& tableStatus.isAlias())
		{
			TableStatus baseTableStatus = null;
			// Aliases whose base tables live under the alias's own qualifier are not looked up
			// further: both the alias status and a new base status are marked unknown format.
			if (tableStatus.getQualifier().equalsIgnoreCase(tableStatus.getBaseQualifier()))
			{
				if (AdminConst.isTraceEnabled())
					AdminConst
							.traceOnly(className, methodName,
									new StringBuilder(
											"error, the aliases and the base tables are undering the same qualifier ")
											.append(tableStatus.getQualifier()).toString());
				baseTableStatus = new TableStatus(tableType, tableStatus.getBaseQualifier());
				baseTableStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
				tableStatus.setBaseTableStatus(baseTableStatus);
				tableStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
			}
			else
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName,
							new StringBuilder("The tables under ").append(qualifier)
									.append(" are aliases. The qualifier of the base tables is ")
									.append(tableStatus.getBaseQualifier())
									.append(". Try to get the status of the base tables").toString());
				}
				// The base status is fetched exactly like the top-level status: from the cache
				// when enabled and present, otherwise rebuilt from the catalog, cached and saved.
				if (TableManager.isCacheEnabled())
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName,
								"cache is enabled. Try to get the status from the cache");
					}
					baseTableStatus = TableStatusManager.getCachedTableStatus(conn, tableType,
							tableStatus.getBaseQualifier());
					if (baseTableStatus == null)
					{
						if (AdminConst.isTraceEnabled())
						{
							AdminConst.traceOnly(className, methodName,
									"cached table status is unavalable, try to get the status from database");
						}
						baseTableStatus = buildTableStatusFromDB(conn, tableType, tableStatus.getBaseQualifier());
						TableStatusManager.updateTableStatusCache(conn, baseTableStatus);
						TableStatusManager.saveTableStatus(conn, baseTableStatus);
					}
				}
				else
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName,
								"cache is disabled. Try to get the status from the database");
					}
					baseTableStatus = buildTableStatusFromDB(conn, tableType, tableStatus.getBaseQualifier());
					TableStatusManager.updateTableStatusCache(conn, baseTableStatus);
					TableStatusManager.saveTableStatus(conn, baseTableStatus);
				}
				// The alias status keeps its own status type; only the freshly fetched base status
				// replaces whatever base status it held before.
				tableStatus.setBaseTableStatus(baseTableStatus);
			}
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeded to get the status of the ").append(tableType.toString()).append(" tables of ").append(
					qualifier).toString());

		}
		return tableStatus;
	}

	/**
	 * Get the status of the tables that were created before from database without read cache.
	 * 
	 * @param conn
	 * @param tableType
	 * @param qualifier
	 * @return
	 * @throws XMLParserFailException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 */
	public static TableStatus getTableStatusFromDB(Connection conn, TableType tableType, String qualifier)
			throws XMLParserFailException, OSCSQLException, ConnectionFailException, StaticSQLExecutorException
	{
		String methodName = "getTableStatusFromDB()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder("Began to get the status of the ")
					.append(tableType.toString()).append(" tables of ").append(qualifier).append(
							" from database without cache").toString());
		}
		TableStatus tableStatus = null;

		// disable the cache temporarily so the status is read from the database
		boolean oldCacheStatus = TableManager.isCacheEnabled();
		// The cache switch is global: while it is off, every caller of getTableStatus reads from
		// the database. The previous setting is put back only after getTableStatus returns or throws.
		if (oldCacheStatus)
		{
			TableManager.setCacheEnabled(false);
		}
		try
		{
			// getTableStatus still writes the fresh result into the cache and saved storage, so
			// later cached reads see what this call found.
			tableStatus = getTableStatus(conn, tableType, qualifier);
		}
		finally
		{
			if (oldCacheStatus)
			{
				TableManager.setCacheEnabled(true);
			}
		}

		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeded to get the status of the ").append(tableType.toString()).append(" tables of ").append(
					qualifier).append(" from database without cache").toString());

		}
		return tableStatus;

	}

	/**
	 * Build the status of the tables that were created before.
	 * 
	 * @param conn The specified connection to database.
	 * @param tableType What type of tables would be checked.
	 * @param qualifier The schema in which the tables will be created.
	 * @return
	 * @throws XMLParserFailException
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private static TableStatus buildTableStatusFromDB(Connection conn, TableType tableType, String qualifier)
			throws XMLParserFailException, OSCSQLException, ConnectionFailException, StaticSQLExecutorException

	{
		String methodName = "getTableStatusFromDB()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder("Began to get the status of the ")
					.append(tableType.toString()).append(" tables of ").append(qualifier).append("  from the database.")
					.toString());
		}
		// Version, mode and the V8 compatibility flag are read once here and passed down, so every
		// table of the group, including a base group reached through aliases, is judged against
		// the same level.
		boolean isV8CM = ConnectionFactory.isV8CM(conn);
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int dbMode = ConnectionFactory.getDbMode(conn);
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.traceOnly(className, methodName, new StringBuilder("dbVersion is ").append(dbVersion).append(
					", dbMode is ").append(dbMode).toString());
		}
		TableStatus tbStatus = new TableStatus(tableType, qualifier);
		GenericTableManager tableManager = GenericTableManager.getTableManager(tableType);
		buildTableStatus(tableManager, conn, dbVersion, dbMode, isV8CM, tableType, qualifier, tbStatus);
		// For explain or cache groups on version 8 or 9 at mode 5 or above that did not come out
		// in correct format, the status is rebuilt against the coexisting higher version with mode
		// 0. When that higher version is 0 the first result stands.
		if (((tableType.equals(TableType.EXPLAIN))
				|| (tableType.equals(TableType.CACHE)))
				&& tbStatus.getStatusType() != null
				&& !tbStatus.getStatusType().equals(TableStatusType.CORRECT_FORMAT)
				&& dbMode >= 5 && (dbVersion == 8 || dbVersion == 9))
		{
			int coexistHighDBVersion = ConnectionFactory.getCoexistDBVersion(conn);
			if (coexistHighDBVersion != 0)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName,
							new StringBuilder("it is coexisting environment, the coexixt high db2 version is ").append(
									coexistHighDBVersion).toString());
				}
				TableStatus newTBStatus = new TableStatus(tableType, qualifier);
				buildTableStatus(tableManager, conn, coexistHighDBVersion, 0, isV8CM, tableType, qualifier,
						newTBStatus);
				// The first status is dropped and wholly replaced by the rebuilt one, whichever of
				// the two is better.
				tbStatus.drop();
				tbStatus = newTBStatus;
			}
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeded to get the status of the ").append(tableType.toString()).append(" tables of ").append(
					qualifier).append("  from the database.").toString());

		}
		return tbStatus;
	}

	/**
	 * Build the status of the tables that were created before.
	 * 
	 * @param tableManager
	 * @param conn
	 * @param dbVersion
	 * @param dbMode
	 * @param isV8CM
	 * @param tableType
	 * @param qualifier
	 * @param tbStatus
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws XMLParserFailException
	 */
	private static void buildTableStatus(GenericTableManager tableManager, Connection conn, int dbVersion, int dbMode,
			boolean isV8CM, TableType tableType, String qualifier, TableStatus tbStatus) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException, XMLParserFailException
	{
		String methodName = "buildTableStatus()";
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder("Began to build the status of the ")
					.append(tableType.toString()).append(" tables of ").append(qualifier).append("  from the database.")
					.toString());
		}
		// Version and mode are revised first; for cache and WCC groups on version 10 below mode 5
		// they become 8/5 or 9/5, so both the expected list and the format checks below use the
		// older layout.
		int[] dbVersionAndMode = getRevisedDBVersionAndMode(conn, dbVersion, dbMode, tableType);
		int revisedDBVersion = dbVersionAndMode[0];
		int revisedDBMode = dbVersionAndMode[1];
		ArrayList<String> tableNameList = tableManager.getTableNameList(revisedDBVersion, revisedDBMode);
		// Version 10 at mode 0 does not expect DSN_USERQUERY_TABLE in the group.
		if (revisedDBVersion == 10 && revisedDBMode == 0)
		{
			tableNameList.remove("DSN_USERQUERY_TABLE");
		}
		// The three virtual index names are removed first and then added back by rule, so the
		// expected list holds exactly the variant that fits this server and qualifier.
		if (tableType.equals(TableType.EXPLAIN))
		{
			tableNameList.remove("DSN_VIRTUAL_INDEXES");
			tableNameList.remove("DSN_VIRTUAL_INDEX");
			tableNameList.remove("DSN_VIRTUAL_KEYTARGETS");
			// Qualifiers DB2OSC, DB2OSCA and SYSIBM expect none of the virtual index tables.
			// Otherwise a V8 compatibility server expects DSN_VIRTUAL_INDEX only; version 8 at
			// mode 5 or above expects DSN_VIRTUAL_INDEXES and DSN_VIRTUAL_INDEX; any other level
			// expects DSN_VIRTUAL_INDEXES, plus DSN_VIRTUAL_KEYTARGETS on version 11 at mode 5 or
			// above.
			if (!qualifier.equalsIgnoreCase("DB2OSC") && !qualifier.equalsIgnoreCase("DB2OSCA")
					&& !qualifier.equalsIgnoreCase("SYSIBM"))
			{
				if (isV8CM)
				{
					tableNameList.add("DSN_VIRTUAL_INDEX");
				}
				else
				{
					if (revisedDBVersion == 8 && revisedDBMode >= 5)
					{
						tableNameList.add("DSN_VIRTUAL_INDEXES");
						tableNameList.add("DSN_VIRTUAL_INDEX");
					}
					else
					{
						tableNameList.add("DSN_VIRTUAL_INDEXES");
						if (revisedDBVersion == 11 && revisedDBMode >= 5)
						{
							tableNameList.add("DSN_VIRTUAL_KEYTARGETS");
						}
					}
				}
			}
		}
		if (tableType.toString().equals(TableType.EXPLAIN.toString()))
		{
			// Explain tables under DB2OSC or SYSIBM do not expect DSN_PREDICATE_SELECTIVITY, and
			// under SYSIBM DSN_QUERYINFO_TABLE is not expected either.
			if(qualifier.equalsIgnoreCase("DB2OSC") || qualifier.equalsIgnoreCase("SYSIBM"))
			{
				if(qualifier.equalsIgnoreCase("SYSIBM"))
				{
					tableNameList.remove("DSN_QUERYINFO_TABLE");
				}
				tableNameList.remove("DSN_PREDICATE_SELECTIVITY");
				if (revisedDBVersion == 11)
				{
					tableNameList.remove("DSN_PREDICATE_SELECTIVITY");
				}
			}
		}		
		// The status object's own lists are passed in and filled in place, so tbStatus holds the
		// results without any copying back.
		ArrayList<TableProperties> existingTables = tbStatus.getExistingTables();
		ArrayList<String> existingTbNames = tbStatus.getExistingTableNames();
		ArrayList<String> missingTbNames = tbStatus.getMissingTables();
		checkTableExistStatus(conn, qualifier, tableType, tableNameList, existingTables, existingTbNames,
				missingTbNames);
		if (tableType.equals(TableType.EXPLAIN))
		{
			// Only a V8 compatibility server needs DSN_VIRTUAL_INDEX; on any other server its
			// absence is not counted as missing.
			if (!isV8CM)
				missingTbNames.remove("DSN_VIRTUAL_INDEX");
			// When the newer DSN_VIRTUAL_INDEXES exists, a DSN_VIRTUAL_INDEX that is also present
			// is taken out of both existing lists, so it is neither graded below nor dropped later
			// by disable.
			if (existingTbNames.contains("DSN_VIRTUAL_INDEXES"))
			{
				existingTbNames.remove("DSN_VIRTUAL_INDEX");
				Iterator<TableProperties> iterator = existingTables.iterator();
				while (iterator.hasNext())
				{
					TableProperties tabProp = iterator.next();
					if (tabProp.getName().equalsIgnoreCase("DSN_VIRTUAL_INDEX"))
					{
						iterator.remove();
						break;
					}
				}
			}
		}
		// The first alias found sets the group's alias flag and base qualifier; only that alias's
		// base qualifier is recorded, even if later aliases point elsewhere.
		for (int i = 0; i < existingTables.size(); i++)
		{
			if (existingTables.get(i).isAlias())
			{
				tbStatus.setAlias(true);
				tbStatus.setBaseQualifier(existingTables.get(i).getBaseQualifier());
				break;
			}
		}
		if (tbStatus.isAlias)
		{
			Iterator<TableProperties> itr = existingTables.iterator();
			String diffBaseNames = "";
			String diffAliasNames = "";
			while (itr.hasNext())
			{
				TableProperties tabPro = itr.next();
				if (tabPro.isAlias())
				{
					// An alias is accepted only when it keeps the base table's name and points to
					// a different qualifier, for example DB2OSCA.T for DB2OSC.T. Any other alias
					// is added to the two name lists used in the trace and makes the whole group
					// unknown format.
					if (tabPro.getBaseName().equalsIgnoreCase(tabPro.getName())
							&& !tabPro.getBaseQualifier().equalsIgnoreCase(tabPro.getQualifier()))
					{

					}
					else
					{
						if (diffBaseNames.length() == 0)
						{
							diffBaseNames = new StringBuilder(diffBaseNames).append(tabPro.getBaseQualifier())
									.append(".").append(tabPro.getBaseName()).toString();
						}
						else
						{
							diffBaseNames = new StringBuilder(diffBaseNames).append(", ").append(
									tabPro.getBaseQualifier()).append(".").append(tabPro.getBaseName()).toString();
						}
						if (diffAliasNames.length() == 0)
						{
							diffAliasNames = new StringBuilder(diffAliasNames).append(tabPro.getQualifier()).append(".")
									.append(tabPro.getName()).toString();
						}
						else
						{
							diffAliasNames = new StringBuilder(diffAliasNames).append(", ").append(
									tabPro.getQualifier()).append(".").append(tabPro.getName()).toString();
						}
					}
				}
				else
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName, new StringBuilder(tabPro.getQualifier()).append(".")
								.append(tabPro.getName()).append(" is base table").toString());
					}
				}
			}
			// With at least one rejected alias, both this status and a new base status, which is
			// never queried, are marked unknown format.
			if (diffBaseNames.length() > 0)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst
							.traceOnly(
									className,
									methodName,
									new StringBuilder("The aliases ")
											.append(diffAliasNames)
											.append(
													" are created for the base tables with different name or under different schema: ")
											.append(diffBaseNames).toString());
				}
				TableStatus baseTabStatus = new TableStatus(tableType, tbStatus.getBaseQualifier());
				baseTabStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
				tbStatus.setBaseTableStatus(baseTabStatus);
				tbStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
			}
			else
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName,
							new StringBuilder("Began to build the status of the ").append(tableType.toString()).append(
									" tables under ").append(tbStatus.getBaseQualifier()).append(
									"  from the database which is the base table of ").append(qualifier).toString());
				}
				// Otherwise the base qualifier is built recursively with the original, unrevised
				// version and mode, which the recursion revises itself. The alias group is missing
				// when any of its own names are missing; otherwise it takes over the base group's
				// status type.
				TableStatus baseTabStatus = new TableStatus(tableType, tbStatus.getBaseQualifier());
				buildTableStatus(tableManager, conn, dbVersion, dbMode, isV8CM, tableType, tbStatus.getBaseQualifier(),
						baseTabStatus);
				tbStatus.setBaseTableStatus(baseTabStatus);
				if (tbStatus.getMissingTables().size() > 0)
				{
					tbStatus.setStatusType(TableStatusType.MISSING);
				}
				else
				{
					tbStatus.setStatusType(baseTabStatus.getStatusType());
				}
			}
			// The alias path returns here, without format checks on the aliases themselves and
			// without writing the exit trace.
			return;
		}
		else
		{
			HashMap<String, Integer> oldVersionTables = tbStatus.getOldVersionTables();
			ArrayList<String> unknownTbNames = tbStatus.getUnknownTables();
			// Format checks use the revised version and mode, matching the expected list built
			// above.
			checkExistingTableFormat(conn, revisedDBVersion, revisedDBMode, tableType, qualifier, existingTables,
					oldVersionTables, unknownTbNames);	
			// On version 8 at mode 5 or above, an existing DSN_VIRTUAL_INDEX with no
			// DSN_VIRTUAL_INDEXES, and with no format problem of its own, is treated as an old
			// version with ID 0 rather than as a missing table, so the group becomes old version
			// instead of missing.
			if (tableType.equals(TableType.EXPLAIN) && revisedDBVersion == 8 && revisedDBMode >= 5)
			{
				if (existingTbNames.contains("DSN_VIRTUAL_INDEX")
						&& missingTbNames.contains("DSN_VIRTUAL_INDEXES")
						)
				{
					if (unknownTbNames.contains("DSN_VIRTUAL_INDEX")
							|| oldVersionTables.keySet().contains("DSN_VIRTUAL_INDEX"))
					{
						
					}
					else
					{
						missingTbNames.remove("DSN_VIRTUAL_INDEXES");
						oldVersionTables.put("DSN_VIRTUAL_INDEX", 0);
					}
				}
			}
			// Status precedence: any missing table outranks unknown format, which outranks old
			// version; only when all three collections are empty is the group in correct format.
			if (missingTbNames.size() > 0)
			{
				tbStatus.setStatusType(TableStatusType.MISSING);
			}
			else if (unknownTbNames.size() > 0)
			{
				tbStatus.setStatusType(TableStatusType.UNKNOWN_FORMAT);
			}
			else if (oldVersionTables.size() > 0)
			{
				tbStatus.setStatusType(TableStatusType.OLD_VERSION);
			}
			else
			{
				tbStatus.setStatusType(TableStatusType.CORRECT_FORMAT);
			}
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
					"Succeeded to build the status of the ").append(tableType.toString()).append(" tables of ").append(
					qualifier).append("  from the database.").toString());

		}
	}

	/**
	 * Disable the tables of a group(WCC, WIA, WSA, WAPC) by delete the already exist tables.
	 * 
	 * @param conn The connection.
	 * @param tableType The table type.
	 * @param qualifier The qualifier.
	 * @return true.
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws XMLParserFailException
	 */
	public static boolean disable(Connection conn, TableType tableType, String qualifier)
			throws XMLParserFailException, OSCSQLException, ConnectionFailException, StaticSQLExecutorException

	{
		String methodName = "boolean disable()";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder("Began to disable the ").append(
					tableType.toString()).append(" tables for the user ").append(qualifier).toString());
		// Reads the status straight from the catalog, bypassing the cache, so stale cache entries
		// neither hide tables nor list ones already gone.
		TableStatus tableStatus = TableManagerUtil.getTableStatusFromDB(conn, tableType, qualifier);
		ArrayList<String> missingTbNames = tableStatus.getMissingTables();
		ArrayList<TableProperties> existingTables = tableStatus.getExistingTables();
		Iterator<TableProperties> itr = existingTables.iterator();
		ArrayList<String> aliasList = new ArrayList<String>();
		while (itr.hasNext())
		{
			TableProperties tablePro = itr.next();
			String tname = tablePro.getName();
			// Aliases in the group are dropped as aliases only; the objects they point to are left
			// in place.
			if (tablePro.isAlias())
			{
				TableManager.dropAlias(conn, qualifier, tname);
			}
			else
			{
				if (!tablePro.isView())
				{
					// After dropping a base table, aliases reported for it that carry the same
					// name are dropped under their own qualifiers, for example DB2OSCA.T once
					// DB2OSC.T is gone; each such qualifier is collected once.
					TableManager.dropTB(conn, qualifier, tname, true);
					ArrayList<TableProperties> aliases = TableManager.getAliasList(conn, qualifier, tname);
					for (TableProperties alias : aliases)
					{
						if (alias.getName().equalsIgnoreCase(tname))
						{
							TableManager.dropAlias(conn, alias.getQualifier(), tname);
							if (!aliasList.contains(alias.getQualifier()))
								aliasList.add(alias.getQualifier());
						}
					}
				}
				else
				{
					try
					{
						TableManager.dropView(conn, qualifier, tname);
					}
					catch (OSCSQLException e)
					{
						//ignore the already dropped error
						if (!e.getSqlCode().equalsIgnoreCase("-204"))
							throw e;
					}
				}
			}
			// Every processed object is moved from the existing list to the missing list, keeping
			// the status in line with the catalog after the drops.
			itr.remove();
			missingTbNames.add(tname);
		}
		if (tableStatus.getUnknownTables() != null)
			tableStatus.getUnknownTables().clear();
		if (tableStatus.getOldVersionTables() != null)
			tableStatus.getOldVersionTables().clear();
		// With every object dropped, the status is forced to MISSING and written to both the cache
		// and saved storage, so later getTableStatus calls see the group as missing.
		tableStatus.setStatusType(TableStatusType.MISSING);
		if (tableType.equals(TableType.EXPLAIN))
		{
			for (int i = 0; i < aliasList.size(); i++)
			{
			}
		}
		TableStatusManager.updateTableStatusCache(conn, tableStatus);
		TableStatusManager.saveTableStatus(conn, tableStatus);
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					new StringBuilder("Succeeded to disable the ").append(tableType.toString()).append(
							" tables for the user ").append(qualifier).toString());
		// Returns true once all drops succeed; a failed drop throws instead, leaving the cache and
		// saved status as they were.
		return true;
	}
	
	/**
	 * True exactly when the table definition lists at least one auxiliary table; no column types
	 * are examined.
	 */
	public static boolean hasClobColumn(VersionedTable verTable)
	{
		if (verTable.getAuxTableList().size()>0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns a new {version, mode} array. Only cache and WCC groups on version 10 below mode 5
	 * are revised, and the real version is read from the connection rather than taken from
	 * dbVersion: V10 CM8 or real version 8 gives {8, 5}, V10 CM9 or real version 9 gives {9, 5},
	 * anything else stays unchanged. For example, version 10 mode 0 on a CM8 server yields {8, 5}.
	 */
	static int[] getRevisedDBVersionAndMode(Connection conn, int dbVersion, int dbMode, TableType tableType)
	{
		int[] dbVersionAndMode = new int[]
			{
					dbVersion, dbMode
			};
		if (dbVersion == 10 && dbMode < 5
				&& (tableType.toString().equalsIgnoreCase(TableType.CACHE.toString()) || tableType.toString()
						.equalsIgnoreCase(TableType.WCC.toString())))
		{
			int dbRealVersion = ConnectionFactory.getDBVersion(conn);
			if (ConnectionFactory.isV10CM8(conn) || dbRealVersion == 8)
			{
				dbVersionAndMode[0] = 8;
				dbVersionAndMode[1] = 5;
			}
			else if (ConnectionFactory.isV10CM9(conn) || dbRealVersion == 9)
			{
				dbVersionAndMode[0] = 9;
				dbVersionAndMode[1] = 5;
			}
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.traceOnly(className, "getRevisedDBVersionAndMode()", new StringBuilder("dbVer=").append(
					dbVersionAndMode[0]).append(" dbMode=").append(dbVersionAndMode[1]).toString());
		}
		return dbVersionAndMode;
	}

	/**
	 * Picks the table-space set for the group by version: version 8 splits at mode 5 into V8C
	 * below and V8N at or above, versions 9 and 10 map directly, and 11 or higher share V11.
	 * Versions below 8 return null.
	 */
	public static List<TableSpace> getTablespaces(TableType tableType, int dbVersion, int dbMode)
	{
		List<TableSpace> tablespaces = null;
		TableSpaceManager tsManager = TableSpaceManager.getInstance();
		if (dbVersion == 8)
		{
			if (dbMode < 5)
				tablespaces = tsManager.getTableSpaces(tableType, TableSpace.DBVersion.V8C);
			else
				tablespaces = tsManager.getTableSpaces(tableType, TableSpace.DBVersion.V8N);
		}
		else if (dbVersion == 9)
		{
			tablespaces = tsManager.getTableSpaces(tableType, TableSpace.DBVersion.V9);
		}
		else if (dbVersion == 10)
		{
			tablespaces = tsManager.getTableSpaces(tableType, TableSpace.DBVersion.V10);
		}
		else if (dbVersion >= 11)
		{
			tablespaces = tsManager.getTableSpaces(tableType, TableSpace.DBVersion.V11);
		}
		return tablespaces;
	}

	/**
	 * Chooses among the four names by page size in KB, so 4 gives the first name, 8 the second, 16
	 * the third and 32 the fourth. Any other size returns null.
	 */
	public static String getBufferpoolName(int bpType, String bp3, String bp8, String bp16, String bp32)
	{
		String bpName = null;
		if (bpType == 4)
			bpName = bp3;
		else if (bpType == 8)
			bpName = bp8;
		else if (bpType == 16)
			bpName = bp16;
		else if (bpType == 32)
			bpName = bp32;
		return bpName;
	}

	/**
	 * Check whether the database exists or not. If no, create it. And check whether the table spaces
	 * are ready. If not, create them.
	 * 
	 * @param bp4k The buffer pool for table spaces whose page is 4kb.
	 * @param bp8k The buffer pool for table spaces whose page is 8kb.
	 * @param bp16k The buffer pool for table spaces whose page is 16kb.
	 * @param bp32k The buffer pool for table spaces whose page is 32kb.
	 * @param tablespaces The list of table spaces to be checked.
	 * @param dbName The database name.
	 */
	public static void checkDbAndTs(Connection con, String dbName, String stgGroup, String bp4k, String bp8k, String bp16k,
			String bp32k, String bp4k_idx, List<TableSpace> tablespaces, TableType tabType) throws TableManagerException
	{
		String methodName = "checkDbAndTs(Connection con, String dbName,"
				+ "String stgGroup, String bp4k, String bp8k, String bp16k,"
				+ "String bp32k, String bp4k_idx, List<TableSpace> tablespaces,"
				+ "TableType tabType)";
		// Drops the last four characters of the type's text for use in messages; a ten-character
		// text keeps its first six.
		String tabTypeString = tabType.toString().substring(0, tabType.toString().length() - 4);
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.entryTraceOnly(className, methodName,
					new StringBuilder("Began to check the databases and tablespaces for the ").append(tabTypeString)
							.append(" tables.").toString());
		}
		// Both maps are cleared so that getTsName reflects only the table spaces handled by this
		// call.
		TB_TS_MAP.clear();
		TB_CHANGED_TS_MAP.clear();
		// Defaults used whenever the matching buffer pool argument is null or blank after
		// trimming.
		String bp4 = "BP0";
		String bp4_idx = "BP1";
		String bp8 = "BP8K0";
		String bp16 = "BP16K0";
		String bp32 = "BP32K";
		String storageGroup = "SYSDEFLT";
		if (bp4k != null && bp4k.trim().length() > 0)
		{
			bp4 = bp4k;
		}
		if (bp4k_idx != null && bp4k_idx.trim().length() > 0)
			bp4_idx = bp4k_idx;
		if (bp8k != null && bp8k.trim().length() > 0)
			bp8 = bp8k;
		if (bp16k != null && bp16k.trim().length() > 0)
			bp16 = bp16k;
		if (bp32k != null && bp32k.trim().length() > 0)
			bp32 = bp32k;
		// A given storage group must already exist, otherwise a TableManagerException naming it is
		// thrown before any database or table space is touched. A null or empty value leaves
		// SYSDEFLT for the database.
		if (stgGroup != null && stgGroup.length() != 0)
		{
			try
			{
				if (!TableManager.isStgExist(con, stgGroup))
				{
					String oldStgGrop = stgGroup;
					stgGroup = null;
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.exitLogTrace(className, methodName, new StringBuilder(
								"The specified storage group ").append(oldStgGrop).append(" does not exist.")
								.toString());
					}
					throw new TableManagerException(null, new OSCMessage("17020134",
							oldStgGrop));
				}
				storageGroup = stgGroup;
			}
			catch (OSCSQLException e)
			{
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WSA tables.");
				}
				throw new TableManagerException(e, new OSCMessage("17020101", "WSA TABLES"));
			}
			catch (ConnectionFailException e)
			{
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WSA tables.");
				}
				throw new TableManagerException(e, new OSCMessage("17020101", "WSA TABLES"));
			}
			catch (StaticSQLExecutorException e)
			{
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WSA tables.");
				}
				throw new TableManagerException(e, new OSCMessage("17020101", "WSA TABLES"));
			}
		}
		else
		{
			stgGroup = null;
		}
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		try
		{
			// The database is created in UNICODE with the 4K data and index pools and the chosen
			// storage group, and only when it does not exist yet; its failures are rethrown with
			// the message they carry.
			if (TableManager.isNewDatabase(con, dbName))
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.traceOnly(className, methodName, new StringBuilder("Database ").append(dbName).append(
							" does not exist.").toString());
				}
				try
				{
					TableManager.createDB(con, dbName, bp4, bp4_idx, storageGroup, "UNICODE");
				}
				catch (DSOEException e)
				{
					throw new TableManagerException(null, e.getOSCMessage());
				}
			}
			Iterator<TableSpace> tsIt = tablespaces.iterator();
			boolean isPreDefinedTSExist = false;
			while (tsIt.hasNext())
			{
				TableSpace ts = tsIt.next();
				String tsName = ts.getName();
				String tbQualifier = ts.getTableQualifier();
				String tbName = ts.getTableName();
				// Every table space with a table qualifier is recorded in TB_TS_MAP, whether it is
				// created under its own name below or replaced by a generated one.
				if (tbQualifier != null)
				{
					if (tbQualifier.equals("USER!!"))
						TB_TS_MAP.put(tbName, tsName);
					else
					{
						String fullTbName = new StringBuilder(tbQualifier).append(".").append(tbName).toString();
						TB_TS_MAP.put(fullTbName, tsName);
					}
				}
				// Once any predefined table space is found to exist, the flag stays set and every
				// later table space in the list also gets a generated name, without its predefined
				// name being checked.
				if (!isPreDefinedTSExist && TableManager.isNewTablespace(con, dbName, tsName))
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(dbName, methodName, new StringBuilder("tablespace ").append(tsName).append(
								" does not exist.").toString());
					}
					String createTsDDL = generateTabspaceDDL(con, dbName, ts, false, bp4, bp8, bp16, bp32);
					sqlExecutor.setSQLStatement(createTsDDL);
					sqlExecutor.executeUpdate();
					// Each table-space DDL is committed at once when autocommit is off, so the
					// existence checks that follow see it.
					if (!con.getAutoCommit())
						con.commit();
				}
				else
				{
					if (!isPreDefinedTSExist && AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(dbName, methodName, new StringBuilder("tablespace ").append(tsName)
								.append(" does exist, then create a new one").toString());
					}
					isPreDefinedTSExist = true;
					// Probes EPTS plus the counter until a free name turns up; if EPTS1000 exists
					// the counter moves to 1001. Because each created space then exists, the next
					// probe moves past it and names never repeat.
					String tempTSName = new StringBuilder(newTSNamePart1).append(newTSNamePart2).toString();
					while (!TableManager.isNewTablespace(con, dbName, tempTSName))
					{
						newTSNamePart2++;
						tempTSName = new StringBuilder(newTSNamePart1).append(newTSNamePart2).toString();
					}
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(dbName, methodName, new StringBuilder("tablespace ").append(tempTSName)
								.append(" does not exist.").toString());
					}
					ts.setChangedName(tempTSName);
					String createTsDDL = generateTabspaceDDL(con, dbName, ts, true, bp4, bp8, bp16, bp32);
					sqlExecutor.setSQLStatement(createTsDDL);
					sqlExecutor.executeUpdate();
					if (!con.getAutoCommit())
						con.commit();
					// The generated name is recorded under the same key format as TB_TS_MAP, so
					// getTsName returns it in preference to the predefined name.
					if (tbQualifier != null)
					{
						if (tbQualifier.equals("USER!!"))
							TB_CHANGED_TS_MAP.put(tbName, tempTSName);
						else
						{
							String fullTbName = new StringBuilder(tbQualifier).append(".").append(tbName).toString();
							TB_CHANGED_TS_MAP.put(fullTbName, tempTSName);
						}
					}
				}
			}
		}
		catch (ConnectionFailException conFailEx)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(conFailEx, className, methodName,
						new StringBuilder("Failed to create ").append(tabTypeString).append(" tables.").toString());
			}
			// Each failure is logged and wrapped in a TableManagerException whose message names
			// the shortened type text followed by TABLES.
			throw new TableManagerException(conFailEx, new OSCMessage("17020101", tabTypeString
					+ " TABLES"));
		}
		catch (OSCSQLException oscSqlE)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(oscSqlE, className, methodName,
						new StringBuilder("Failed to create ").append(tabTypeString).append(" tables.").toString());
			}
			throw new TableManagerException(oscSqlE, new OSCMessage("17020101", tabTypeString
					+ " TABLES"));
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(staticSqlE, className, methodName,
						new StringBuilder("Failed to create ").append(tabTypeString).append(" tables.").toString());
			}
			throw new TableManagerException(staticSqlE, new OSCMessage("17020101", tabTypeString
					+ " TABLES"));
		}
		catch (SQLException sqlE)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionLogTrace(sqlE, className, methodName,
						new StringBuilder("Failed to create ").append(tabTypeString).append(" tables.").toString());
			}
			throw new TableManagerException(sqlE, new OSCMessage("17020101", tabTypeString
					+ " TABLES"));
		}
		finally
		{
			// The dynamic executor is released on both success and failure.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (AdminConst.isTraceEnabled())
		{
			AdminConst.exitTraceOnly(className, methodName,
					new StringBuilder("Finish to check the databases and tablespaces for the ").append(tabTypeString)
							.append(" tables.").toString());
		}
	}

	/**
	 * Get the create database DDL statement string.
	 * 
	 * @param dbName The database name.
	 * @param bpName The buffer pool name.
	 * @return The string.
	 */
	public static String getDatabaseDDL(String dbName, String bpName, String indexbp, String storgroup, String ccsid)
	{
		// The argument order differs from the parameters: Database receives the storage group
		// before the data and index buffer pools.
		Database db = new Database(dbName, storgroup, bpName, indexbp, ccsid);
		return db.generateDDL();
	}

	/**
	 * Get the table space name according to the table name.
	 * 
	 * @param tbName The table name.
	 * 
	 * @return The table space name which contains the specified table.
	 */
	public static String getTsName(String tbName)
	{
		// Returns the generated table space if the last checkDbAndTs made one for this table, else
		// the predefined one, else an empty string. The key must match the map format: bare name
		// for USER!! tables, qualifier.table otherwise.
		String tsName = "";
		String changedTsName = getChangedTsName(tbName);
		if (!changedTsName.equals(""))
		{
			tsName = changedTsName;
		}
		else
		{
			Object obj = TB_TS_MAP.get(tbName);
			if (obj != null)
			{
				tsName = obj.toString();
			}
		}
		return tsName;
	}

	/**
	 * Get the changed table space name of the table according to the table name whose original
	 * database's buffer pool is not compatible with the current database's.
	 * 
	 * @param tbName The table name.
	 * 
	 * @return The changed table space name which changed according to the table.
	 */
	static String getChangedTsName(String tbName)
	{
		// Empty string when the table kept its predefined table space or was not among the table
		// spaces of the last checkDbAndTs.
		String tsName = "";
		Object obj = TB_CHANGED_TS_MAP.get(tbName);
		if (obj != null)
		{
			tsName = obj.toString();
		}
		return tsName;
	}

	/**
	 * Generate the create table and index DDL statements of the tables of the given type.
	 * 
	 * @param tableType The table type.
	 * @param dbVersion The DB version.
	 * @param dbMode The DB mode.
	 * @param idxStoreGroup The storage group for the indexes.
	 * 
	 * @return retDDLsHash The DDL statements keyed by the qualified table name.
	 */
	public static LinkedHashMap<String, String> generateCreateTabAndIndexDDLs(TableType tableType, int dbVersion,
			int dbMode, String idxStoreGroup)
	{
		// Keys are qualifier.table, and LinkedHashMap keeps them in the order the DDL was
		// generated, which is the order callers read it back.
		LinkedHashMap<String, String> retDDLsHash = new LinkedHashMap<String, String>();
		try
		{
			String tableQualifier = "";
			GenericTableManager tableManager = GenericTableManager.getTableManager(tableType);
			LinkedHashMap<String, VersionedTable> tablesHash = null;
			// Cache and WCC definitions on version 10 use older layouts: mode 0 takes the 8/5
			// tables and mode 2 the 9/5 tables; every other case uses the given version and mode.
			if (dbVersion == 10 && dbMode == 0
					&& (tableType.toString().equalsIgnoreCase(TableType.CACHE.toString()) || tableType.toString()
							.equalsIgnoreCase(TableType.WCC.toString())))
			{
				tablesHash = tableManager.getLatestVersionedTables(8, 5);
			}
			else if (dbVersion == 10 && dbMode == 2
					&& (tableType.toString().equalsIgnoreCase(TableType.CACHE.toString()) || tableType.toString()
							.equalsIgnoreCase(TableType.WCC.toString())))
			{
				tablesHash = tableManager.getLatestVersionedTables(9, 5);
			}
			else
			{
				tablesHash = tableManager.getLatestVersionedTables(dbVersion, dbMode);
			}

			ArrayList<String> monTabQualifierList = null;
			if (tableType.toString().equals(TableType.PLANCOMP.toString()))
				tableQualifier = "DB2OSC";// create plan compare tables under qualifier of DB2OSC
			else if (tableType.toString().equals(TableType.SA.toString()))
				tableQualifier = "DB2OSC";
			else if (tableType.toString().equals(TableType.MONITOR.toString()))
			{
				// Monitor groups also receive the explain tables, minus the virtual index and
				// query-info tables, and on version 11 minus the predicate-selectivity table.
				GenericTableManager tempTableManager = GenericTableManager.getTableManager(TableType.EXPLAIN);
				LinkedHashMap<String, VersionedTable> temp = tempTableManager.getLatestVersionedTables(dbVersion,
						dbMode);
				temp.remove("DSN_VIRTUAL_INDEXES");
				temp.remove("DSN_QUERYINFO_TABLE");
				if (dbVersion == 11)
				{
					temp.remove("DSN_PREDICATE_SELECTIVITY");
				}
				tablesHash.putAll(temp);
				monTabQualifierList = new ArrayList<String>();
				// One SYSIBM qualifier per table so far; the loop below reads this list by
				// position, which matches LinkedHashMap insertion order.
				for (int i = 0; i < tablesHash.size(); i++)
				{
					monTabQualifierList.add("SYSIBM");
				}
				// Two more entries under extra keys reuse the runtime-info table definitions so
				// those tables are also created under DB2OSC. Since the result key comes from the
				// definition's name, the map holds, for example, both
				// SYSIBM.DSN_STATEMENT_RUNTIME_INFO and DB2OSC.DSN_STATEMENT_RUNTIME_INFO.
				tablesHash.put("tabUnderDB2OSC1", tablesHash.get("DSN_STATEMENT_RUNTIME_INFO"));
				monTabQualifierList.add("DB2OSC");
				tablesHash.put("tabUnderDB2OSC2", tablesHash.get("DSN_OBJECT_RUNTIME_INFO"));
				monTabQualifierList.add("DB2OSC");
			}
			else if (tableType.toString().equals(TableType.WCC.toString()))
			{
				tableQualifier = "DB2OSC";
				// WCC groups add the explain tables except the virtual index and query-info
				// tables, and by level the user-query and predicate-selectivity tables, all under
				// DB2OSC.
				GenericTableManager tempTableManager = GenericTableManager.getTableManager(TableType.EXPLAIN);
				LinkedHashMap<String, VersionedTable> temp = tempTableManager.getLatestVersionedTables(dbVersion,
						dbMode);
				temp.remove("DSN_VIRTUAL_INDEXES");
				temp.remove("DSN_VIRTUAL_INDEX");
				temp.remove("DSN_VIRTUAL_KEYTARGETS");
				temp.remove("DSN_QUERYINFO_TABLE");
				if (dbVersion == 10 && dbMode == 0)
					temp.remove("DSN_USERQUERY_TABLE");
				if (dbVersion == 11)
				{
					temp.remove("DSN_PREDICATE_SELECTIVITY");
				}
				tablesHash.putAll(temp);
				// Cache tables are added at every level except version 8 mode 0.
				if (!(dbVersion == 8 && dbMode == 0))
				{
					getCacheTableToBeCreated(dbVersion, dbMode, tablesHash);
				}
			}
			else if (tableType.toString().equals(TableType.WSA.toString()))
				tableQualifier = "DB2OSC";
			else if (tableType.toString().equals(TableType.WIA.toString()))
				tableQualifier = "DB2OE";
			else if (tableType.toString().equals(TableType.EXPLAIN.toString()))
			{
				// Explain tables use the USER!! qualifier, the same one the table-space lookups
				// use for user schemas.
				tableQualifier = "USER!!";
				if (dbVersion == 10 && dbMode == 0)
					tablesHash.remove("DSN_USERQUERY_TABLE");
				if (!(dbVersion == 8 && dbMode == 0))
				{
					getCacheTableToBeCreated(dbVersion, dbMode, tablesHash);
				}
			}
			else if (tableType.toString().equals(TableType.WAPC.toString()))
				tableQualifier = "DB2OSC";
			else if (tableType.toString().equals(TableType.SCA.toString()))
				tableQualifier = "DB2OSC";

			Iterator<VersionedTable> tablesIt = tablesHash.values().iterator();
			TableSpaceManager tsManager = TableSpaceManager.getInstance();
			String databaseName = "";
			// Explain tables go in the user explain database; every other group goes in the query
			// tuner database.
			if (tableType.toString().equals(TableType.EXPLAIN.toString()))
				databaseName = tsManager.getUserExplainDB().getName();
			else
				databaseName = tsManager.getQueryTunerDB().getName();
			String tabName = "";
			String tsName = "";
			String[] auxTsNames = null;
			String key = "";
			int pos = 0;
			LinkedHashMap<String, VersionedTable> viewsHash = null;
			while (tablesIt.hasNext())
			{
				tsName = "";
				auxTsNames = null;
				VersionedTable verTable = tablesIt.next();
				tabName = verTable.getName();
				// On version 8 mode 0 the DSN_VIRTUAL_INDEXES definition is created under the name
				// DSN_VIRTUAL_INDEX; the map key is renamed the same way for every mode below 5.
				if (tabName.equalsIgnoreCase("DSN_VIRTUAL_INDEXES") && dbVersion == 8
						&& dbMode == 0)
				{
					tabName = "DSN_VIRTUAL_INDEX";
				}
				if (!verTable.isView())
				{
					if (tableType.toString().equals(TableType.MONITOR.toString()))
					{
						tableQualifier = monTabQualifierList.get(pos++);
					}
					// The table and each of its auxiliary tables get the predefined table space
					// registered for the chosen qualifier and name.
					tsName = tsManager.getTableSpace(tableQualifier, tabName).getName();
					if (verTable.getAuxTableList().size() > 0)
					{
						auxTsNames = new String[verTable.getAuxTableList().size()];
						for (int i = 0; i < verTable.getAuxTableList().size(); i++)
						{
							auxTsNames[i] = tsManager.getTableSpace(tableQualifier,
									verTable.getAuxTableList().get(i).getAuxTableName()).getName();
						}
					}
					// The DDL is produced without a connection.
					Connection conn = null;
					String tableDDL = GenericTableManager.generateDDLandCreateTable(conn, tableQualifier,
							tabName, verTable, databaseName, tsName, auxTsNames, idxStoreGroup, true, dbVersion, dbMode);
					key = verTable.getName();
					if (key.equalsIgnoreCase("DSN_VIRTUAL_INDEXES") && dbVersion == 8
							&& dbMode < 5)
					{
						key = "DSN_VIRTUAL_INDEX";
					}
					key = new StringBuilder(tableQualifier).append(".").append(key).toString();
					retDDLsHash.put(key, tableDDL);
				}
				else
				{
					// Views are held back and generated after all tables, so every view's DDL
					// comes after all table DDL in the returned order.
					if (viewsHash == null)
					{
						viewsHash = new LinkedHashMap<String, VersionedTable>();
					}
					viewsHash.put(tabName, verTable);
				}
			}
			if (viewsHash != null)
			{
				String viewName = "";
				tablesIt = viewsHash.values().iterator();
				while (tablesIt.hasNext())
				{
					VersionedTable view = tablesIt.next();
					Connection conn = null;
					viewName = view.getName();
					String viewDDL = GenericTableManager.generateDDLandCreateTable(conn, tableQualifier, viewName, view,
							databaseName, "", null, "", true, dbVersion, dbMode);
					key = new StringBuilder(tableQualifier).append(".").append(viewName).toString();
					retDDLsHash.put(key, viewDDL);
				}
			}
		}
		catch (XMLParserFailException e)
		{
			// A definition parse failure prints its stack trace; connection and SQL failures are
			// silent. In every case the DDL collected so far is returned.
			e.printStackTrace();
		}
		catch (ConnectionFailException e)
		{
		}
		catch (OSCSQLException e)
		{
		}
		return retDDLsHash;
	}

	/**
	 * Adds the cache group's latest tables to tablesHash in place, with the same version 10
	 * remapping as the caller: mode 0 uses 8/5, mode 2 uses 9/5. Entries with an equal key are
	 * replaced.
	 */
	private static void getCacheTableToBeCreated(int dbVersion, int dbMode,
			LinkedHashMap<String, VersionedTable> tablesHash) throws XMLParserFailException
	{
		GenericTableManager tempTableManager;
		LinkedHashMap<String, VersionedTable> temp;
		tempTableManager = GenericTableManager.getTableManager(TableType.CACHE);
		if (dbVersion == 10 && dbMode == 0)
		{
			temp = tempTableManager.getLatestVersionedTables(8, 5);
			tablesHash.putAll(temp);
		}
		else if (dbVersion == 10 && dbMode == 2)
		{
			temp = tempTableManager.getLatestVersionedTables(9, 5);
			tablesHash.putAll(temp);
		}
		else
		{
			temp = tempTableManager.getLatestVersionedTables(dbVersion, dbMode);
			tablesHash.putAll(temp);
		}
	}

	/**
	 * the method is called to drop the table and its aux table if any
	 * 
	 * @param conn
	 * @param qualifier
	 * @param name
	 * @param dropEmptyTS
	 * @param verTable
	 * @param dropEmptyLobTS
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static void dropTableAndAuxTableIfAny(Connection conn, String qualifier, String name, boolean dropEmptyTS,
			VersionedTable verTable, boolean dropEmptyLobTS) throws OSCSQLException, ConnectionFailException
	{
		String methodName = "dropTableAndAuxTableIfAny()";
		// The main table is dropped first and its failures propagate; each named auxiliary table
		// is then dropped with dropEmptyLobTS, and failures there are only traced so the remaining
		// ones are still tried.
		TableManager.dropTB(conn, qualifier, name, dropEmptyTS);
		for (AuxTableVO auxTable : verTable.getAuxTableList())
		{
			String auxTabName = auxTable.getAuxTableName();
			// Auxiliary entries without a name are skipped.
			if (auxTabName != null && auxTabName.length() != 0)
			{
				try
				{
					TableManager.dropTB(conn, qualifier, auxTabName, dropEmptyLobTS);
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName, e.getMessage());
						AdminConst.traceOnly(className, methodName, new StringBuilder(
								"fail to drop the aux table, auxTabName=").append(auxTabName).toString());
					}
					//ignore exception
				}
				catch (ConnectionFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.traceOnly(className, methodName, e.getMessage());
						AdminConst.traceOnly(className, methodName, new StringBuilder(
								"fail to drop the aux table, auxTabName=").append(auxTabName).toString());
					}
					//ignore exception
				}
				
			}
		}
	}

	public static boolean isIndexNotPadded(VersionedTable verTable, IndexVO index)
	{
		// True as soon as one key column of the index is VARCHAR in the table definition; keys
		// whose column is not found are ignored, and an index with no keys gives false.
		boolean ret = false;
		for (int i = 0; i < index.getKeys().size(); i++)
		{
			IdxKeyVO key = (IdxKeyVO) index.getKeys().get(i);
			ColumnVO column = verTable.getColumn(key.getName());
			if(column!=null)
			{
				if (column.getType().equalsIgnoreCase("VARCHAR"))
				{
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public static ArrayList<Properties> getAllMissingObjects(Connection conn, String UIChangedSQLID)
	{
		// Builds one entry per missing table across all cached statuses for the given SQLID, each
		// holding qualifier, name and the DDL to create it, including any database and table-space
		// DDL it needs.
		ArrayList<Properties> missingTables = new ArrayList<Properties>();
		int missingTabNumber = 0;
		Properties dbtsCheckResult = null;
		boolean haveCreateAOCQTDBDDL = false; // Have created AOCQTDB database
												// DDL for the missing table
		boolean haveCreateEPDBDDL = false; // Have created the explain database DDL
											// for the missing table
		boolean isMissQTTable = false;
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			String dbName = getDefaultDBName(cacheTabStatus);
			for (String missingTabName : cacheTabStatus.getMissingTables())
			{
				Properties missTabProp = new Properties();
				try
				{
					// call method 1 times for improte performance
					if (++missingTabNumber == 1)
					{
						// One table-space check covers every missing table and is reused for all
						// later entries. Its IS_AOCQTDB_EXIST flag seeds haveCreateAOCQTDBDDL, so
						// no CREATE DATABASE is emitted for AOCQTDB when that database already
						// exists.
						dbtsCheckResult = checkDBandTSForMissTabInReport(conn, UIChangedSQLID, TABLESPACE_STORE_GROUP,
								BUFFER_POOL_4K, BUFFER_POOL_8K, BUFFER_POOL_16K, BUFFER_POOL_32K, INDEX_STORE_GROUP,
								BUFFER_POOL_4K_INDEX);
						haveCreateAOCQTDBDDL = ((Boolean) (dbtsCheckResult.get("IS_AOCQTDB_EXIST")));
					}
					missTabProp.put(TABLE_QUALIFIER, cacheTabStatus.getQualifier());
					missTabProp.put(TABLE_NAME, missingTabName);
					StringBuffer createDBTSTabDDLs = new StringBuffer();
					// A CREATE DATABASE is prefixed once, to the first missing table of each
					// database kind; the explain database flag is not seeded from the check, so
					// its CREATE DATABASE is always emitted once.
					if (dbName.equals(AOCQTDB))
					{
						// add database DDL at first
						if (!haveCreateAOCQTDBDDL)
						{
							createDBTSTabDDLs.append(getDatabaseDDL(dbName, dbtsCheckResult.getProperty("bp4k"),
									dbtsCheckResult.getProperty("bp4k_idx"), dbtsCheckResult.getProperty("stgGroup"),
									"UNICODE"));
							createDBTSTabDDLs.append("\n\n");
							haveCreateAOCQTDBDDL = true;
						}
					}
					else
					{
						if (!haveCreateEPDBDDL)
						{
							createDBTSTabDDLs.append(getDatabaseDDL(dbName, dbtsCheckResult.getProperty("bp4k"),
									dbtsCheckResult.getProperty("bp4k_idx"), dbtsCheckResult.getProperty("stgGroup"),
									"UNICODE"));
							createDBTSTabDDLs.append("\n\n");
							haveCreateEPDBDDL = true;
						}
					}

					int dbVersion = ConnectionFactory.getDBVersion(conn);
					int dbMode = ConnectionFactory.getDBMod(conn);
					VersionedTable verTable = getVersionTable(cacheTabStatus.getTableType(), conn, missingTabName);
					// Views need no table space, so only their create DDL is added.
					if (verTable.isView())
					{
						createDBTSTabDDLs.append(GenericTableManager.generateDDLandCreateTable(null,
								cacheTabStatus.getQualifier(), missingTabName, verTable, dbName, null, null,
								dbtsCheckResult.getProperty("stgGroup_idx"), true, dbVersion, dbMode));
					}
					else
					{
						// A table with no table-space DDL in the check result is left out of the
						// list entirely, since continue bypasses the add at the end of the loop
						// body.
						if (dbtsCheckResult.getProperty(cacheTabStatus.getQualifier() + "." + missingTabName
								+ ".TSDDL") == null)
						{
							if (AdminConst.isTraceEnabled())
							{
								AdminConst.traceOnly(className, "getAllMissingTables", "check why no tsddl for "
										+ cacheTabStatus.getQualifier() + "." + missingTabName);
							}
							continue;
						}
						createDBTSTabDDLs.append(dbtsCheckResult.getProperty(cacheTabStatus.getQualifier() + "."
								+ missingTabName + ".TSDDL"));
						createDBTSTabDDLs.append("\n\n");
						String[] auxTsNames = null;
						// Tables with auxiliary tables also get the auxiliary table-space DDL and
						// the auxiliary table-space names from the check result.
						if (verTable.getAuxTableList().size() > 0)
						{
							createDBTSTabDDLs.append(dbtsCheckResult.getProperty(cacheTabStatus.getQualifier() + "."
									+ missingTabName + ".AUXTSDDLS"));
							auxTsNames = (String[]) (dbtsCheckResult.get(cacheTabStatus.getQualifier() + "."
									+ missingTabName + ".AUXTSNAMES"));
						}
						createDBTSTabDDLs.append(GenericTableManager.generateDDLandCreateTable(null,
								cacheTabStatus.getQualifier(), missingTabName, verTable, dbName,
								dbtsCheckResult.getProperty(cacheTabStatus.getQualifier() + "." + missingTabName
										+ ".TSNAME"), auxTsNames, dbtsCheckResult.getProperty("stgGroup_idx"), true,
								dbVersion, dbMode));
					}
					// create the DB2OSCA alias for the explain tables under DB2OSC
					if (cacheTabStatus.getTableType().toString().equals(TableType.EXPLAIN.toString())
							&& cacheTabStatus.getQualifier().equalsIgnoreCase("DB2OSC"))
					{
						createDBTSTabDDLs.append("\n");
						createDBTSTabDDLs.append("CREATE ALIAS DB2OSCA.");
						createDBTSTabDDLs.append(missingTabName);
						createDBTSTabDDLs.append(" FOR DB2OSC.");
						createDBTSTabDDLs.append(missingTabName);
						createDBTSTabDDLs.append(";\n");
					}
					missTabProp.put(DDL_TO_FIX, createDBTSTabDDLs.toString());
				}
				catch (ConnectionFailException e)
				{
					// Connection and SQL failures are traced; the entry is still added with
					// whatever properties were set before the failure.
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllMissingTables", "");
					}
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllMissingTables", "");
					}
				}
				missingTables.add(missTabProp);
			}
			// For WCC groups on servers that support sequences, a missing DSN_WCC_TUNING_BATCH_ID
			// sequence is reported like a table, with its CREATE SEQUENCE DDL.
			if (cacheTabStatus.getTableType().toString()
					.equals(TableType.WCC.toString())&&isSupportSequence(conn))
			{
				try
				{
					if (!WCCTableManager.checkSequenceExist(conn, "DSN_WCC_TUNING_BATCH_ID", "DB2OSC"))
					{
						Properties missObjProp = new Properties();
						missObjProp.put(TABLE_QUALIFIER, "DB2OSC");
						missObjProp.put(TABLE_NAME, "DSN_WCC_TUNING_BATCH_ID");
						missObjProp.put(DDL_TO_FIX, "CREATE SEQUENCE DB2OSC.DSN_WCC_TUNING_BATCH_ID AS BIGINT START WITH 1\n"
								+ "INCREMENT BY 1 NO MAXVALUE NO CYCLE ORDER;");
						missingTables.add(missObjProp);
					}
				}
				catch (TableManagerException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllMissingObjects", "DSN_WCC_TUNING_BATCH_ID");
					}
				}
			}
			if (cacheTabStatus.getMissingTables().size() > 0)
			{
				// For explain groups under other qualifiers, a COMMENT ON TABLE for that
				// qualifier's DSN_DETCOST_TABLE is appended to the last entry's DDL, holding the
				// database token, storage groups, buffer pools and qualifier separated by colons.
				// Any other group with missing tables only sets isMissQTTable.
				if (cacheTabStatus.getTableType().toString().equals(TableType.EXPLAIN.toString())
						&& !cacheTabStatus.getQualifier().equalsIgnoreCase("DB2OSC"))
				{
					Properties missTabProp = missingTables.get(missingTables.size() - 1);
					StringBuffer ddl4Tab = new StringBuffer(missTabProp.getProperty(DDL_TO_FIX, ""));
					ddl4Tab.append("\n");
					ddl4Tab.append("COMMENT ON TABLE \"");
					ddl4Tab.append(cacheTabStatus.getQualifier());
					ddl4Tab.append("\".DSN_DETCOST_TABLE IS '");
					ddl4Tab.append(EPDB_VAR);
					ddl4Tab.append(":");
					ddl4Tab.append(TABLESPACE_STORE_GROUP);
					ddl4Tab.append(":");
					ddl4Tab.append(INDEX_STORE_GROUP);
					ddl4Tab.append(":");
					ddl4Tab.append(BUFFER_POOL_4K);
					ddl4Tab.append(":");
					ddl4Tab.append(BUFFER_POOL_4K_INDEX);
					ddl4Tab.append(":");
					ddl4Tab.append(BUFFER_POOL_8K);
					ddl4Tab.append(":");
					ddl4Tab.append(BUFFER_POOL_16K);
					ddl4Tab.append(":");
					ddl4Tab.append(BUFFER_POOL_32K);
					ddl4Tab.append(":");
					ddl4Tab.append(cacheTabStatus.getQualifier());
					ddl4Tab.append("';");
					ddl4Tab.append("\n");
					missTabProp.put(DDL_TO_FIX, ddl4Tab.toString());
				}
				else
					isMissQTTable = true;
			}
		}
		// After all statuses, a single COMMENT ON TABLE for DB2OSC.DSN_SA_PROFILES is appended to
		// the very last entry, with the same field layout but AOCQTDB and DB2OSC in the first and
		// last fields.
		if (isMissQTTable && missingTables.size() > 0)
		{
			Properties missTabProp = missingTables.get(missingTables.size() - 1);
			StringBuffer ddl4Tab = new StringBuffer(missTabProp.getProperty(DDL_TO_FIX, ""));
			ddl4Tab.append("\n");
			ddl4Tab.append("COMMENT ON TABLE \"DB2OSC\".DSN_SA_PROFILES IS '");
			ddl4Tab.append(AOCQTDB);
			ddl4Tab.append(":");
			ddl4Tab.append(TABLESPACE_STORE_GROUP);
			ddl4Tab.append(":");
			ddl4Tab.append(INDEX_STORE_GROUP);
			ddl4Tab.append(":");
			ddl4Tab.append(BUFFER_POOL_4K);
			ddl4Tab.append(":");
			ddl4Tab.append(BUFFER_POOL_4K_INDEX);
			ddl4Tab.append(":");
			ddl4Tab.append(BUFFER_POOL_8K);
			ddl4Tab.append(":");
			ddl4Tab.append(BUFFER_POOL_16K);
			ddl4Tab.append(":");
			ddl4Tab.append(BUFFER_POOL_32K);
			ddl4Tab.append(":");
			ddl4Tab.append("DB2OSC");
			ddl4Tab.append("';");
			ddl4Tab.append("\n");
			missTabProp.put(DDL_TO_FIX, ddl4Tab.toString());
		}
		return missingTables;
	}
	
	public static ArrayList<String> getAllExistCorrectVerTabs(Connection conn, String UIChangedSQLID)
	{
		// Collects qualifier.name for every existing table of every cached status, whatever its
		// format result, plus the WCC sequence when it exists, and sorts the names alphabetically.
		ArrayList<String> existTabFullNames = new ArrayList<String>();
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			for (String existTabName : cacheTabStatus.getExistingTableNames())
			{
				existTabFullNames.add(new StringBuilder(cacheTabStatus.getQualifier()).append(".").append(existTabName).toString());
			}
			if (cacheTabStatus.getTableType().toString().equals(TableType.WCC.toString()) && isSupportSequence(conn))
			{
				try
				{
					if (WCCTableManager.checkSequenceExist(conn,"DSN_WCC_TUNING_BATCH_ID", "DB2OSC"))
					{
						existTabFullNames.add("DB2OSC.DSN_WCC_TUNING_BATCH_ID");
					}
				}
				catch (TableManagerException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllMissingObjects", "DSN_WCC_TUNING_BATCH_ID");
					}
				}
			}
		}
		Collections.sort(existTabFullNames);
		return existTabFullNames;
	}
	
	public static boolean isSupportSequence(Connection conn)
	{
		// Sequences count as unsupported only on V10 CM8 and V9 CM servers; every other level
		// returns true.
		boolean ret = true;
		if (ConnectionFactory.isV10CM8(conn) 
				|| ConnectionFactory.isV9CM(conn))
		{
			ret = false;
		}
		return ret;
	}

	public static ArrayList<Properties> getAllUnknownTables(Connection conn, String UIChangedSQLID)
	{
		// Each unknown table of each cached status yields an entry with its qualifier and name, in
		// status order.
		ArrayList<Properties> unknownTables = new ArrayList<Properties>();
		int unKnownTabNumber = 0;
		Properties dbtsCheckResult = null;
		boolean isNeedDDLToFix = false;
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			String dbName = getDefaultDBName(cacheTabStatus);
			for (String unknownTabName : cacheTabStatus.getUnknownTables())
			{
				unKnownTabNumber++;
				if (isNeedDDLToFix && unKnownTabNumber == 1)
					dbtsCheckResult = checkDBandTSForUnknownTabInReport(conn, UIChangedSQLID, TABLESPACE_STORE_GROUP,
							BUFFER_POOL_4K, BUFFER_POOL_8K, BUFFER_POOL_16K, BUFFER_POOL_32K, INDEX_STORE_GROUP,
							BUFFER_POOL_4K_INDEX);
				Properties unknownTabProp = new Properties();
				unknownTabProp.put(TABLE_QUALIFIER, cacheTabStatus.getQualifier());
				unknownTabProp.put(TABLE_NAME, unknownTabName);
				try
				{
					if (isNeedDDLToFix)
					{
						GenericTableManager genTabManager = new GenericTableManager(cacheTabStatus.getTableType());
						int dbVersion = ConnectionFactory.getDBVersion(conn);
						int dbMode = ConnectionFactory.getDBMod(conn);
						VersionedTable verTable = genTabManager.getLatestVersionedTable(dbVersion, dbMode,
								unknownTabName, conn);
						StringBuffer ddlToFix = new StringBuffer();
						ddlToFix.append("RENAME TABLE ");
						ddlToFix.append(cacheTabStatus.getQualifier());
						ddlToFix.append(".");
						ddlToFix.append(unknownTabName);
						ddlToFix.append(" TO ");
						ddlToFix.append(cacheTabStatus.getQualifier());
						ddlToFix.append(".");
						ddlToFix.append(unknownTabName);
						ddlToFix.append("_BAK");
						ddlToFix.append("\n\n");
						if (verTable.getAuxTableList().size() > 0)
						{
							for (int i = 0; i < verTable.getAuxTableList().size(); i++)
							{
								ddlToFix.append("RENAME TABLE ");
								ddlToFix.append(cacheTabStatus.getQualifier());
								ddlToFix.append(".");
								ddlToFix.append(verTable.getAuxTableList().get(i).getAuxTableName());
								ddlToFix.append(" TO ");
								ddlToFix.append(cacheTabStatus.getQualifier());
								ddlToFix.append(".");
								ddlToFix.append(verTable.getAuxTableList().get(i).getAuxTableName());
								ddlToFix.append("_BAK");
								ddlToFix.append("\n\n");
							}
						}
						String[] auxTsNames = null;
						if (verTable.getAuxTableList().size() > 0)
						{
							ddlToFix.append(dbtsCheckResult.getProperty(cacheTabStatus.getQualifier() + "."
									+ unknownTabName + ".AUXTSDDLS"));
							auxTsNames = (String[]) (dbtsCheckResult.get(cacheTabStatus.getQualifier() + "."
									+ unknownTabName + ".AUXTSNAMES"));
						}
						ddlToFix.append(GenericTableManager.generateDDLandCreateTable(null, cacheTabStatus
								.getQualifier(), unknownTabName, verTable, dbName, dbtsCheckResult
								.getProperty(cacheTabStatus.getQualifier() + "." + unknownTabName + ".TSNAME"),
								auxTsNames, null, true, dbVersion, dbMode));
						unknownTabProp.put(DDL_TO_FIX, ddlToFix.toString());
					}
				}
				catch (XMLParserFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllUnknownTables", "");
					}
				}
				catch (ConnectionFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllUnknownTables", "");
					}
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, "getAllUnknownTables", "");
					}
				}
				unknownTables.add(unknownTabProp);
			}
		}
		return unknownTables;
	}

	public static ArrayList<Properties> getAllOldVersionTables(Connection conn, String UIChangedSQLID)
	{
		String methodName = "getAllOldVersionTables";
		ArrayList<Properties> oldVersionTables = new ArrayList<Properties>();
		ArrayList<Properties> oldVersionViews = new ArrayList<Properties>();
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			HashMap<String, Integer> oldVersionTableHash = cacheTabStatus.getOldVersionTables();
			// Each key is an old-version table name; its value is the version ID recorded by
			// checkExistingTableFormat.
			for (String oldVerTabName : oldVersionTableHash.keySet())
			{
				Properties oldVerTabProp = new Properties();
				oldVerTabProp.put(TABLE_QUALIFIER, cacheTabStatus.getQualifier());
				oldVerTabProp.put(TABLE_NAME, oldVerTabName);
				try
				{
					GenericTableManager genTabManager = new GenericTableManager(cacheTabStatus.getTableType());
					int dbVersion = ConnectionFactory.getDBVersion(conn);
					int dbMode = ConnectionFactory.getDBMod(conn);
					VersionedTable newTable = genTabManager.getLatestVersionedTable(dbVersion, dbMode, oldVerTabName,
							conn);
					StringBuffer ddlToFix = new StringBuffer();
					// For a view, the DDL drops it and then creates the latest definition.
					if (newTable.isView())
					{
						ddlToFix.append("DROP VIEW ");
						ddlToFix.append(cacheTabStatus.getQualifier());
						ddlToFix.append(".");
						ddlToFix.append(oldVerTabName);
						ddlToFix.append(";");
						ddlToFix.append("\n");
						ddlToFix.append(GenericTableManager.generateDDLandCreateTable(null, cacheTabStatus
								.getQualifier(), oldVerTabName, newTable, null, null, null, null, true, dbVersion,
								dbMode));
					}
					else
					{
						// For a table, the old definition is loaded by its version ID and
						// migrateOrGenerateDDLOnly appends DDL leading from it to the latest
						// definition into ddlToFix.
						VersionedTable oldTable = genTabManager.getOldVersionedTable(dbVersion, dbMode, oldVerTabName,
								oldVersionTableHash.get(oldVerTabName).intValue());
						genTabManager.migrateOrGenerateDDLOnly(
							conn, 
							cacheTabStatus.getQualifier(), 
							oldVerTabName, 
							dbVersion, dbMode,
							oldTable,
							newTable,
							true,
							ddlToFix);
					}
					// An entry is added only after its DDL is built, so any failure leaves that
					// table out of the result and is only traced.
					oldVerTabProp.put(DDL_TO_FIX, ddlToFix.toString());
					if (newTable.isView())
					{
						oldVersionViews.add(oldVerTabProp);
					}
					else
					{
						oldVersionTables.add(oldVerTabProp);
					}
				}
				catch (XMLParserFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (ConnectionFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (SQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (StaticSQLExecutorException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (TableManagerException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
			}
		}
		// View entries follow all table entries in the returned list.
		oldVersionTables.addAll(oldVersionViews);
		return oldVersionTables;
	}

	/**
	 * Revoke the privileges of the tables/views of a group from the specified userid. If the
	 * group's tables were not created, just throw exception.
	 * 
	 * @param connection The connection to a database server.
	 * @param group The table group whose privileges would be revoked.
	 * @param authID The user id whose privileges would be revoked.
	 */
	public static boolean revoke(Connection connection, String group, String authID)
			throws TableManagerException

	{
		String methodName = "boolean revoke(Connection connection, String sqlid,"
				+ "String qualifier, String authID)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, new StringBuilder(
					"Began to revoke the privileges of ").append(group).append(" tables from ")
					.append(authID).append(".").toString());
		// The same four privileges are revoked on every table of the group.
		ArrayList<String> priviList = new ArrayList<String>();
		priviList.add("SELECT");
		priviList.add("INSERT");
		priviList.add("UPDATE");
		priviList.add("DELETE");
		String qualifier = "";
		TableType tableType = null;
		// Maps the group name, case-insensitively, to its qualifier and table type: WIA uses
		// DB2OE, SCA_SP maps to the SCA type, and the rest use DB2OSC.
		if (group.equalsIgnoreCase("WCC"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WCC;
		}
		else if (group.equalsIgnoreCase("WIA"))
		{
			qualifier = "DB2OE";
			tableType = TableType.WIA;
		}
		else if (group.equalsIgnoreCase("WSA"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WSA;
		}
		else if (group.equalsIgnoreCase("SCA_SP"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.SCA;
		}
		else if (group.equalsIgnoreCase("WAPC"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WAPC;
		}
		else if (group.equalsIgnoreCase("SA"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.SA;
		}
		else
		{
			// Any other group name is accepted and nothing is revoked.
			return true;
		}
		// Group, qualifier and authorization ID fill the tokens of the failure message.
		String[] tokens = new String[]
			{
					group, qualifier, authID
			};
		try
		{
			TableStatus ts = null;
			try
			{
				// Status read failures are wrapped as TableManagerException; as that is thrown
				// inside the outer try, the outer handler maps it again and adds its user action
				// message.
				ts = TableManagerUtil.getTableStatus(connection, tableType, qualifier);
			}
			catch (OSCSQLException oscSqlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(oscSqlE, new OSCMessage(
						"17020106", group));
			}
			catch (ConnectionFailException conFailE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(conFailE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(conFailE, new OSCMessage(
						"17020106", group));
			}
			catch (XMLParserFailException xmlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(xmlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(xmlE, new OSCMessage(
						"17020106", group));
			}
			catch (StaticSQLExecutorException staticSqlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(staticSqlE, new OSCMessage(
						"17020106", group));
			}
			List existingTb = ts.getExistingTableNames();
			List missingTbs = ts.getMissingTables();
			// Revoking needs the whole group: if any table is missing, an exception lists them as
			// qualifier.name joined by commas, for example DB2OSC.A, DB2OSC.B.
			if (missingTbs.size() > 0)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName, new StringBuilder(
							"Failed to revoke the privileges of workload tuning tables/views from ").append(
							authID).append(" because some ").append(group).append(" tables are missing.").toString());
				Iterator itr = missingTbs.iterator();
				String missingTbNames = "";
				while (itr.hasNext())
				{
					if (missingTbNames.length() == 0)
					{
						missingTbNames = new StringBuilder(qualifier).append(".").append((String) itr.next())
								.toString();
					}
					else
					{
						missingTbNames = new StringBuilder(missingTbNames).append(", ").append(qualifier)
								.append(".").append((String) itr.next()).toString();
					}
				}
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName, new StringBuilder("The following tables ").append(
							missingTbNames).append(" are missing.").toString());
				throw new TableManagerException(null, new OSCMessage(
						"17020135", missingTbNames));
			}
			// Builds a comma list of quoted names, for example "DB2OSC"."T1","DB2OSC"."T2", so
			// that a single statement covers the group.
			Iterator itr = existingTb.iterator();
			String tbName = "";
			boolean isFirst = true;
			StringBuffer tabNames = new StringBuffer();
			while (itr.hasNext())
			{
				tbName = (String) itr.next();
				if (!isFirst)
				{
					tabNames.append(",");
				}
				tabNames.append("\"");
				tabNames.append(qualifier);
				tabNames.append("\".");
				tabNames.append("\"");
				tabNames.append(tbName);
				tabNames.append("\"");
				isFirst = false;
			}
			// The authorization ID is quoted as well, so it is used as a delimited identifier with
			// its case kept.
			TableManager.revokeTable(connection, tabNames.toString(), priviList, new StringBuilder("\"").append(
					authID).append("\"").toString());
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
						"Succeeded to revoke the privileges of ").append(group).append(" tables from ")
						.append(authID).append('.').toString());
			//revoke the explain tables/alias for WCC
			if (group.equalsIgnoreCase("WCC"))
			{
				ExplainTableManager.revoke(connection, qualifier, authID, priviList);
				// The sequence privilege is revoked only where isSupportSequence reports sequence
				// support.
				if(isSupportSequence(connection))
				{
					TableManager.revokeSequence(connection, "DB2OSC.DSN_WCC_TUNING_BATCH_ID", authID);
				}
			}
			return true;

		}
		catch (OSCSQLException oscSqlEx)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append(".")
						.toString());
			// Database and connection failures become a message with the group, qualifier and ID
			// tokens and are then mapped with a user action message; TableManagerException
			// failures get a different user action message.
			TableManagerException tme = new TableManagerException(oscSqlEx, new OSCMessage(
					"17020124", tokens));
			tme = DBCFGExceptionMapper
					.mapException(tme, DBCFGExceptionMapper
							.addUserActionMessage("17020153"));
			throw tme;
		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(conFailE, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append('.')
						.toString());
			TableManagerException tme = new TableManagerException(conFailE, new OSCMessage(
					"17020124", tokens));
			tme = DBCFGExceptionMapper
					.mapException(tme, DBCFGExceptionMapper
							.addUserActionMessage("17020153"));
			throw tme;
		}
		catch (TableManagerException e)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append('.')
						.toString());
			TableManagerException e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper
					.addUserActionMessage("17020175"));
			throw e1;
		}

	}

	/**
	 * Grant the privileges of the tables/views of a group to the specified userid. If the group's
	 * tables were not created, just throw exception.
	 * 
	 * @param connection The connection to a database server.
	 * @param group The table group whose privileges would be granted.
	 * @param authID The user id which would be granted the privileges to use the tables/views.
	 */
	public static boolean grant(Connection connection, String group, String authID)
			throws TableManagerException

	{
		String methodName = "boolean grant(Connection connection, String sqlid,"
				+ "String qualifier, String authID)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					new StringBuilder("Began to grant the privileges of ").append(group).append(" tables to ")
							.append(authID).append(".").toString());
		ArrayList<String> priviList = new ArrayList<String>();
		priviList.add("SELECT");
		priviList.add("INSERT");
		priviList.add("UPDATE");
		priviList.add("DELETE");
		String qualifier = "";
		TableType tableType = null;
		// Same group mapping as in revoke.
		if (group.equalsIgnoreCase("WCC"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WCC;
		}
		else if (group.equalsIgnoreCase("WIA"))
		{
			qualifier = "DB2OE";
			tableType = TableType.WIA;
		}
		else if (group.equalsIgnoreCase("WSA"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WSA;
		}
		else if (group.equalsIgnoreCase("SCA_SP"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.SCA;
		}
		else if (group.equalsIgnoreCase("WAPC"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.WAPC;
		}
		else if (group.equalsIgnoreCase("SA"))
		{
			qualifier = "DB2OSC";
			tableType = TableType.SA;
		}
		String[] tokens = new String[]
			{
					group, qualifier, authID
			};
		try
		{
			TableStatus ts = null;
			try
			{
				// As in revoke, wrapped status failures are caught a second time by the outer
				// TableManagerException handler.
				ts = TableManagerUtil.getTableStatus(connection, tableType, qualifier);
			}
			catch (OSCSQLException oscSqlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(oscSqlE, new OSCMessage(
						"17020106", group));
			}
			catch (ConnectionFailException conFailE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(conFailE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(conFailE, new OSCMessage(
						"17020106", group));
			}
			catch (XMLParserFailException xmlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(xmlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(xmlE, new OSCMessage(
						"17020106", group));
			}
			catch (StaticSQLExecutorException staticSqlE)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, new StringBuilder(
							"Failed to check whether the ").append(group)
							.append(" tables are created for ").append(qualifier).append('.').toString());
				throw new TableManagerException(staticSqlE, new OSCMessage(
						"17020106", group));
			}
			List existingTb = ts.getExistingTableNames();
			List missingTbs = ts.getMissingTables();
			// Granting also needs every table of the group to exist; missing ones are listed in
			// the thrown message.
			if (missingTbs.size() > 0)
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName, new StringBuilder(
							"Failed to grant the privileges of WCC tables/views to ").append(authID).append(
							" because some wcc tables are missing.").toString());
				Iterator itr = missingTbs.iterator();
				String missingTbNames = "";
				while (itr.hasNext())
				{
					if (missingTbNames.length() == 0)
					{
						missingTbNames = new StringBuilder(qualifier).append(".").append((String) itr.next())
								.toString();
					}
					else
					{
						missingTbNames = new StringBuilder(missingTbNames).append(", ").append(qualifier)
								.append(".").append((String) itr.next()).toString();
					}
				}
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, methodName, new StringBuilder("The following tables ").append(
							missingTbNames).append(" are missing.").toString());
				throw new TableManagerException(null, new OSCMessage(
						"17020135", missingTbNames));
			}
			Iterator itr = existingTb.iterator();
			String tbName = "";
			boolean isFirst = true;
			StringBuffer tabNames = new StringBuffer();
			while (itr.hasNext())
			{
				tbName = (String) itr.next();
				if (!isFirst)
				{
					tabNames.append(",");
				}
				tabNames.append("\"");
				tabNames.append(qualifier);
				tabNames.append("\".");
				tabNames.append("\"");
				tabNames.append(tbName);
				tabNames.append("\"");
				isFirst = false;
			}
			// One grant statement names all existing tables with the four privileges.
			TableManager.grantTable(connection, tabNames.toString(), priviList, new StringBuilder("\"").append(
					authID).append("\"").toString());
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, new StringBuilder(
						"Succeeded to grant the privileges of ").append(group).append(" tables to ")
						.append(authID).append('.').toString());
			//grant the explain tables/alias for WCC
			if(group.equalsIgnoreCase("WCC"))
			{
				ExplainTableManager.grant(connection, qualifier, authID, priviList);
				// The sequence grant follows the same support check as in revoke.
				if(isSupportSequence(connection))
				{
					TableManager.grantSequence(connection, "DB2OSC.DSN_WCC_TUNING_BATCH_ID", authID);
				}
			}
			
			return true;

		}
		catch (OSCSQLException oscSqlEx)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(oscSqlEx, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append(".")
						.toString());
			TableManagerException tme = new TableManagerException(oscSqlEx, new OSCMessage(
					"17020124", tokens));
			tme = DBCFGExceptionMapper
					.mapException(tme, DBCFGExceptionMapper
							.addUserActionMessage("17020153"));
			throw tme;
		}
		catch (ConnectionFailException conFailE)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(conFailE, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append('.')
						.toString());
			TableManagerException tme = new TableManagerException(conFailE, new OSCMessage(
					"17020124", tokens));
			tme = DBCFGExceptionMapper
					.mapException(tme, DBCFGExceptionMapper
							.addUserActionMessage("17020153"));
			throw tme;
		}
		catch (TableManagerException e)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, new StringBuilder(
						"Failed to grant the privileges of explain tables to ").append(authID).append('.')
						.toString());
			TableManagerException e1 = DBCFGExceptionMapper.mapException(e, DBCFGExceptionMapper
					.addUserActionMessage("17020175"));
			throw e1;
		}

	}

	static public Properties checkDBandTSForMissTabInReport(Connection conn, String UIChangedSQLID, String stgGroup,
			String bp4k, String bp8k, String bp16k, String bp32k, String stgGroup_idx, String bp4k_idx)
	{
		String methodName = "checkDBandTSForMissTabInReport()";
		// Result keys: the arguments under stgGroup, stgGroup_idx and the bp names, set once a
		// missing table is seen; per table qualifier.table.TSNAME, .TSDDL and, with auxiliary
		// tables, .AUXTSDDLS and .AUXTSNAMES; plus IS_AOCQTDB_EXIST and missingTabNumber. Flags,
		// counts and name arrays are stored as objects, so callers read them with get rather than
		// getProperty.
		Properties ret = new Properties();
		int missingTabNumber = 0;
		int missingQTTabNumber = 0;
		TableSpaceManager tsManager = null;
		String dbName = null;
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			dbName = getDefaultDBName(cacheTabStatus);
			for (String missingTabName : cacheTabStatus.getMissingTables())
			{
				missingTabNumber++;
				// Counts missing tables that belong in AOCQTDB, which decides below whether that
				// database's existence has to be checked.
				if (dbName.equals(AOCQTDB))
					missingQTTabNumber++;
				if (missingTabNumber == 1)
				{
					ret.put("stgGroup", stgGroup);
					ret.put("stgGroup_idx", stgGroup_idx);
					ret.put("bp4k", bp4k);
					ret.put("bp8k", bp8k);
					ret.put("bp16k", bp16k);
					ret.put("bp32k", bp32k);
					ret.put("bp4k_idx", bp4k_idx);
					// call getInstance() for improte performance
					tsManager = TableSpaceManager.getInstance();
				}
				TableSpace tbSpace = getTableSpace(tsManager, cacheTabStatus.getQualifier(), missingTabName);
				// skip the tables without a predefined table space
				if (tbSpace == null)
				{
					continue;
				}
				try
				{
					String createTsDDL = "";
					// A free predefined name is used as is; if it exists already, the DDL uses the
					// name from generateChangedTsNameForReport instead. Whichever name is used is
					// stored under .TSNAME for the table DDL.
					if (TableManager.isNewTablespace(conn, dbName, tbSpace.getName()))
					{
						createTsDDL = generateTabspaceDDL(conn, dbName, tbSpace, false, bp4k, bp8k, bp16k, bp32k);
						ret.put(cacheTabStatus.getQualifier() + "." + missingTabName + ".TSNAME", tbSpace.getName());
					}
					else
					{
						String oriName = tbSpace.getName();
						tbSpace.setChangedName(generateChangedTsNameForReport(oriName));
						createTsDDL = generateTabspaceDDL(conn, dbName, tbSpace, true, bp4k, bp8k, bp16k, bp32k);
						ret.put(cacheTabStatus.getQualifier() + "." + missingTabName + ".TSNAME", tbSpace
								.getChangedName());
					}
					ret.put(cacheTabStatus.getQualifier() + "." + missingTabName + ".TSDDL", createTsDDL);
					VersionedTable verTable = getVersionTable(cacheTabStatus.getTableType(), conn, missingTabName);
					String[] auxTabSpaces = null;
					StringBuffer auxTabSpacesDDL = null;
					String auxTabSpaceDDL = null;
					if (verTable.getAuxTableList().size() > 0)
					{
						auxTabSpaces = new String[verTable.getAuxTableList().size()];
						auxTabSpacesDDL = new StringBuffer();
						for (int i = 0; i < verTable.getAuxTableList().size(); i++)
						{
							TableSpace auxtbSpace = getTableSpace(tsManager, cacheTabStatus.getQualifier(), verTable
									.getAuxTableList().get(i).getAuxTableName());
							// Auxiliary table spaces follow the same rule one by one; their DDL is
							// joined with blank lines and their names kept in auxiliary table
							// order.
							if (TableManager.isNewTablespace(conn, dbName, auxtbSpace.getName()))
							{
								auxTabSpaceDDL = generateTabspaceDDL(conn, dbName, auxtbSpace, false, bp4k, bp8k,
										bp16k, bp32k);
								auxTabSpaces[i] = auxtbSpace.getName();
							}
							else
							{
								String oriName = auxtbSpace.getName();
								auxtbSpace.setChangedName(generateChangedTsNameForReport(oriName));
								auxTabSpaceDDL = generateTabspaceDDL(conn, dbName, auxtbSpace, true, bp4k, bp8k,
										bp16k, bp32k);
								auxTabSpaces[i] = auxtbSpace.getChangedName();
							}
							auxTabSpacesDDL.append(auxTabSpaceDDL);
							auxTabSpacesDDL.append("\n\n");
						}
						ret.put(cacheTabStatus.getQualifier() + "." + missingTabName + ".AUXTSDDLS",
								auxTabSpacesDDL.toString());
						ret.put(cacheTabStatus.getQualifier() + "." + missingTabName + ".AUXTSNAMES", auxTabSpaces);
					}
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						// A failed check is traced, and that table keeps only the keys written
						// before the failure.
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (ConnectionFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (StaticSQLExecutorException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
			}
		}
		// The database check runs only when some missing table needs AOCQTDB; otherwise the flag
		// is true so no CREATE DATABASE is produced. A failed check leaves the flag false.
		if (missingQTTabNumber > 0)
		{
			boolean isAOCQTDBExist = false;
			try
			{
				isAOCQTDBExist = !TableManager.isNewDatabase(conn, AOCQTDB);
			}
			catch (OSCSQLException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			catch (ConnectionFailException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			catch (StaticSQLExecutorException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			ret.put("IS_AOCQTDB_EXIST", isAOCQTDBExist);
		}
		else
		{
			ret.put("IS_AOCQTDB_EXIST", true);
		}
		ret.put("missingTabNumber", missingTabNumber);
		return ret;
	}

	static public Properties checkDBandTSForUnknownTabInReport(Connection conn, String UIChangedSQLID,
			String stgGroup, String bp4k, String bp8k, String bp16k, String bp32k, String stgGroup_idx, String bp4k_idx)
	{
		String methodName = "checkDBandTSForUnknownTabInReport()";
		// Same keys and rules as checkDBandTSForMissTabInReport, applied to the unknown tables,
		// with the count stored under unKnownTabNumber.
		Properties ret = new Properties();
		int unKnownTabNumber = 0;
		int unKnownQTTabNumber = 0;
		TableSpaceManager tsManager = null;
		String dbName = null;
		ArrayList<TableStatus> cachedTableStatusList = TableStatusManager.getAllCachedTableStatus(conn, UIChangedSQLID);
		for (TableStatus cacheTabStatus : cachedTableStatusList)
		{
			dbName = getDefaultDBName(cacheTabStatus);
			for (String unKnownTabName : cacheTabStatus.getUnknownTables())
			{
				unKnownTabNumber++;
				if (dbName.equals(AOCQTDB))
					unKnownQTTabNumber++;
				if (unKnownTabNumber == 1)
				{
					ret.put("stgGroup", stgGroup);
					ret.put("stgGroup_idx", stgGroup_idx);
					ret.put("bp4k", bp4k);
					ret.put("bp8k", bp8k);
					ret.put("bp16k", bp16k);
					ret.put("bp32k", bp32k);
					ret.put("bp4k_idx", bp4k_idx);
					// call getInstance() for improte performance
					tsManager = TableSpaceManager.getInstance();
				}
				TableSpace tbSpace = getTableSpace(tsManager, cacheTabStatus.getQualifier(), unKnownTabName);
				try
				{
					String createTsDDL = "";
					if (TableManager.isNewTablespace(conn, dbName, tbSpace.getName()))
					{
						createTsDDL = generateTabspaceDDL(conn, dbName, tbSpace, false, bp4k, bp8k, bp16k, bp32k);
						ret.put(cacheTabStatus.getQualifier() + "." + unKnownTabName + ".TSNAME", tbSpace.getName());
					}
					else
					{
						String oriName = tbSpace.getName();
						tbSpace.setChangedName(generateChangedTsNameForReport(oriName));
						createTsDDL = generateTabspaceDDL(conn, dbName, tbSpace, true, bp4k, bp8k, bp16k, bp32k);
						ret.put(cacheTabStatus.getQualifier() + "." + unKnownTabName + ".TSNAME", tbSpace
								.getChangedName());
					}
					ret.put(cacheTabStatus.getQualifier() + "." + unKnownTabName + ".TSDDL", createTsDDL);
					VersionedTable verTable = getVersionTable(cacheTabStatus.getTableType(), conn, unKnownTabName);
					String[] auxTabSpaces = null;
					StringBuffer auxTabSpacesDDL = null;
					String auxTabSpaceDDL = null;
					if (verTable.getAuxTableList().size() > 0)
					{
						auxTabSpaces = new String[verTable.getAuxTableList().size()];
						auxTabSpacesDDL = new StringBuffer();
						for (int i = 0; i < verTable.getAuxTableList().size(); i++)
						{
							TableSpace auxtbSpace = getTableSpace(tsManager, cacheTabStatus.getQualifier(), verTable
									.getAuxTableList().get(i).getAuxTableName());
							if (TableManager.isNewTablespace(conn, dbName, auxtbSpace.getName()))
							{
								auxTabSpaceDDL = generateTabspaceDDL(conn, dbName, auxtbSpace, false, bp4k, bp8k,
										bp16k, bp32k);
								auxTabSpaces[i] = auxtbSpace.getName();
							}
							else
							{
								String oriName = auxtbSpace.getName();
								auxtbSpace.setChangedName(generateChangedTsNameForReport(oriName));
								auxTabSpaceDDL = generateTabspaceDDL(conn, dbName, auxtbSpace, true, bp4k, bp8k,
										bp16k, bp32k);
								auxTabSpaces[i] = auxtbSpace.getChangedName();
							}
							auxTabSpacesDDL.append(auxTabSpaceDDL);
							auxTabSpacesDDL.append("\n\n");
						}
						ret.put(cacheTabStatus.getQualifier() + "." + unKnownTabName + ".AUXTSDDLS",
								auxTabSpacesDDL.toString());
						ret.put(cacheTabStatus.getQualifier() + "." + unKnownTabName + ".AUXTSNAMES", auxTabSpaces);
					}
				}
				catch (OSCSQLException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (ConnectionFailException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
				catch (StaticSQLExecutorException e)
				{
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "");
					}
				}
			}
		}
		if (unKnownQTTabNumber > 0)
		{
			boolean isAOCQTDBExist = false;
			try
			{
				isAOCQTDBExist = !TableManager.isNewDatabase(conn, AOCQTDB);
			}
			catch (OSCSQLException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			catch (ConnectionFailException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			catch (StaticSQLExecutorException e)
			{
				if (AdminConst.isTraceEnabled())
				{
					AdminConst.exceptionTraceOnly(e, className, methodName, "");
				}
			}
			ret.put("IS_AOCQTDB_EXIST", isAOCQTDBExist);
		}
		else
		{
			ret.put("IS_AOCQTDB_EXIST", true);
		}
		ret.put("unKnownTabNumber", unKnownTabNumber);
		return ret;
	}

	protected static Properties generateTSDDLForOldVerTabInReport(Connection conn, TableType tableType,
			String qualifier, String tableName, String dbName, String bpName)
	{
		// Always uses the changed table-space name and a single buffer pool for the main and
		// auxiliary spaces, and stores results under keys without the qualifier.table prefix:
		// TSNAME, TSDDL, AUXTSDDLS, AUXTSNAMES.
		Properties ret = new Properties();
		TableSpaceManager tsManager = TableSpaceManager.getInstance();
		TableSpace tbSpace = getTableSpace(tsManager, qualifier, tableName);
		String createTsDDL = "";
		boolean appendNoLog = isAppendNoLogForTablespace(conn);
		String oriName = tbSpace.getName();
		tbSpace.setChangedName(generateChangedTsNameForReport(oriName));
		createTsDDL = tbSpace.genDDLWithChangedName(dbName, bpName, appendNoLog);
		ret.put("TSNAME", tbSpace.getChangedName());
		ret.put("TSDDL", createTsDDL);
		VersionedTable verTable = getVersionTable(tableType, conn, tableName);
		String[] auxTabSpaces = null;
		StringBuffer auxTabSpacesDDL = null;
		String auxTabSpaceDDL = null;
		if (verTable.getAuxTableList().size() > 0)
		{
			auxTabSpaces = new String[verTable.getAuxTableList().size()];
			auxTabSpacesDDL = new StringBuffer();
			for (int i = 0; i < verTable.getAuxTableList().size(); i++)
			{
				TableSpace auxtbSpace = getTableSpace(tsManager, qualifier, verTable.getAuxTableList().get(i)
						.getAuxTableName());
				oriName = auxtbSpace.getName();
				auxtbSpace.setChangedName(generateChangedTsNameForReport(oriName));
				auxTabSpaceDDL = auxtbSpace.genDDLWithChangedName(dbName, bpName, appendNoLog);
				auxTabSpaces[i] = auxtbSpace.getChangedName();
				auxTabSpacesDDL.append(auxTabSpaceDDL);
				auxTabSpacesDDL.append("\n\n");
			}
			ret.put("AUXTSDDLS", auxTabSpacesDDL.toString());
			ret.put("AUXTSNAMES", auxTabSpaces);
		}
		return ret;

	}

	private static boolean isAppendNoLogForTablespace(Connection conn)
	{
		// The flag is false on V10 CM8, V9 CM and V8 servers and true everywhere else, including
		// when the level cannot be read.
		boolean appendNoLog = true;

		try
		{
			appendNoLog = !ConnectionFactory.isV10CM8(conn) && !ConnectionFactory.isV9CM(conn)
					&& !ConnectionFactory.isV8(conn);
		}
		catch (OSCSQLException e)
		{
			if (AdminConst.isTraceEnabled())
			{
				AdminConst.exceptionTraceOnly(e, className, "isAppendNoLogForTablespace", "");
			}

			appendNoLog = true;
		}
		return appendNoLog;
	}

	private static String generateTabspaceDDL(Connection conn, String dbName, TableSpace ts, boolean isUseChangedName,
			String bp4, String bp8, String bp16, String bp32)
	{
		// The table space's page size picks the buffer pool name, and isUseChangedName selects
		// whether the DDL uses its predefined or its changed name.
		int bpType = ts.getBufferPool();
		String bpName = getBufferpoolName(bpType, bp4, bp8, bp16, bp32);
		boolean appendNoLog = isAppendNoLogForTablespace(conn);
		String createTsDDL = null;
		if (!isUseChangedName)
		{
			createTsDDL = ts.generateDDL(dbName, bpName, appendNoLog);
		}
		else
		{
			createTsDDL = ts.genDDLWithChangedName(dbName, bpName, appendNoLog);
		}
		return createTsDDL;
	}

	private static String getDefaultDBName(TableStatus cacheTabStatus)
	{
		return getDefaultDBName(cacheTabStatus.getTableType().toString(), cacheTabStatus.getQualifier());
	}

	public static String getDefaultDBName(String tableTypeString, String qualifier)
	{
		// The qualifier comparison ignores case. For example, EXPLAIN under DB2OE gives AOCQTDB,
		// EXPLAIN under a user schema gives EPDB_VAR, and any WCC status gives AOCQTDB.
		if (tableTypeString.equals(TableType.EXPLAIN.toString())
				|| tableTypeString.equals(TableType.CACHE.toString()))
		{
			if (qualifier.equalsIgnoreCase("DB2OSC") || qualifier.equalsIgnoreCase("DB2OE")
					|| qualifier.equalsIgnoreCase("SYSIBM"))
			{
				return AOCQTDB;
			}
			else
			{
				return EPDB_VAR;
			}
		}
		else
		{
			return AOCQTDB;
		}
	}

	private static VersionedTable getVersionTable(TableType tableType, Connection conn, String tabName)
	{
		GenericTableManager genTabManager = null;
		try
		{
			genTabManager = new GenericTableManager(tableType);
		}
		catch (XMLParserFailException e1)
		{
		}
		// The latest definition is looked up for the connection's own version and mode.
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int dbMode = ConnectionFactory.getDBMod(conn);
		VersionedTable verTable = genTabManager.getLatestVersionedTable(dbVersion, dbMode, tabName, conn);
		return verTable;
	}

	private static TableSpace getTableSpace(TableSpaceManager tsManager, String qualifier, String tabName)
	{
		// Qualifiers other than DB2OSC, DB2OE and SYSIBM are looked up under USER!!; this
		// comparison is case-sensitive, unlike getDefaultDBName. The result can be null, which
		// checkDBandTSForMissTabInReport checks for.
		if (!qualifier.equals("DB2OSC") && !qualifier.equals("DB2OE")
				&& !qualifier.equals("SYSIBM"))
			qualifier = "USER!!";
		
		TableSpace tbSpace = tsManager.getTableSpace(qualifier, tabName);
		
		return tbSpace;
	}

	private static String generateChangedTsNameForReport(String oriName)
	{
		String ret = null;
		// Replaces the first AOCO with AOCR, or failing that the first AOCU; AOCOX1 and AOCUX1
		// both become AOCRX1. A name containing neither comes back unchanged.
		if (oriName.indexOf("AOCO") != -1)
		{
			ret = oriName.replaceFirst("AOCO", "AOCR");
		}
		else
		{
			ret = oriName.replaceFirst("AOCU", "AOCR");
		}
		return ret;
	}
	
	protected static ArrayList<ColumnVO> getColumnsDef4Table(Connection conn, String tabName, String tabSchema) throws StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException
	{
		ArrayList<ColumnVO> columnDefList = new ArrayList<ColumnVO>();
		StaticSQLExecutor sqlExecutor = null;
		try
		{
			ParaType[] pTypeAtt = new ParaType[]
				{
						ParaType.VARCHAR, ParaType.VARCHAR
				};
			String[] hostVarsAtt = new String[]
				{
						tabName, tabSchema
				};
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					TableManagerStaticSQLExecutorImpl.class.getName());
			// Runs prepared statement 9 with table name then schema; each row describes one
			// column.
			ResultSet rs = sqlExecutor.executeQuery(9, pTypeAtt, hostVarsAtt);
			boolean nullable = false;
			boolean withDefault = false;
			String colName = null;
			String colType = null;
			int colLength = 0;
			int colNo = 1;
			while (rs.next())
			{
				// NULLS and DEFAULT are read as Y flags; any other value means false.
				nullable = rs.getString("NULLS").trim().equals("Y");
				withDefault = rs.getString("DEFAULT").trim().equals("Y");
				colName = rs.getString("NAME").trim();
				colType = rs.getString("COLTYPE").trim();
				colLength = rs.getInt("LENGTH");
				ColumnVO colDef = new ColumnVO(colNo, colName, colType, String.valueOf(colLength), nullable, withDefault);
				columnDefList.add(colDef);
			}
		}
		catch (OSCSQLException oscSqlEx)
		{
			// Executor exceptions pass through unchanged; only JDBC errors from reading the result
			// set are wrapped.
			throw oscSqlEx;
		}
		catch (ConnectionFailException conFailEx)
		{
			throw conFailEx;
		}
		catch (StaticSQLExecutorException sterE)
		{
			throw sterE;
		}
		catch (SQLException ex)
		{
			throw new OSCSQLException(ex, new OSCMessage("04010201"), ex.getErrorCode(), ex.getSQLState());
		}
		finally
		{
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return columnDefList;
	}
	
	public static boolean isCreate79ColsCacheTab(Connection conn)
	{
		boolean ret = false;
		// Without a connection the static setting decides; with one, the connection's own check
		// decides.
		if (conn == null)
		{
			ret = IS_CREATE_79COLS_CACHE_TAB;
		}
		else
		{
			ret = ConnectionFactory.canCrtNewCacheTabOnV10NFM(conn);
		}
		return ret;
	}
}
