/*
 * Creates, checks and migrates the tables and views of one table type, using the versioned
 * definitions a DDLManager loads for that type. getTableManager caches one manager per type.
 * checkTableStatus matches an existing table against the latest version and then the older ones,
 * newest first. migrate brings an old version up to the latest, either with ALTER TABLE statements
 * or by renaming the table aside, recreating it and copying its rows back. Static generators build
 * table, index and auxiliary-table DDL as text, then either run it through a dynamic SQL executor
 * or return it as DDL-only output. Both migration paths turn auto-commit off and work while locked
 * on the connection; they commit on success, roll back on SQL or connection failures, and then
 * restore auto-commit if it was on.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * GenericTableManager provides a set of methods to manage a specified kind of tables by its type.
 */

public class GenericTableManager {
	// Trace members
	private static final String className = GenericTableManager.class.getName();

	/**
	 * One manager per table type, cached for the life of the class; getTableManager is
	 * synchronized so that each type gets a single manager.
	 */
	private static HashMap<TableType, GenericTableManager> genericTBManagers = new HashMap<TableType, GenericTableManager>();
	/**
	 * Holds every versioned definition for this manager's type; the constructor loads it once, and
	 * all version lookups go through it.
	 */
	private DDLManager ddlManager;
	private TableType type;

	/**
	 * Platform line separator placed between DDL clauses, so the generated text differs by
	 * platform.
	 */
	private static String lineSeparator = System.getProperty("line.separator");

	/**
	 * The COLUMN_*_DIFF values are the kinds of column difference; they serve as keys of
	 * columnsDiffDetail and members of distinctDiffItems, so only their distinctness matters.
	 */
	private static int COLUMN_NAME_DIFF = 1;

	private static int COLUMN_TYPE_DIFF = 2;

	private static int COLUMN_FORBITDATA_DIFF = 3;

	private static int COLUMN_DEFAULT_DIFF = 4;

	private static int COLUMN_OTHER_DIFF = 10;

	/**
	 * When false, migrateByDropRecreate drops and recreates the table without copying its rows.
	 * Every caller of getTableManager for the same type shares this manager, so the setting
	 * applies to all of them.
	 */
	private boolean isMigrateContent = true;

	/**
	 * When true, migrateByDropRecreate saves the table's privileges before dropping the table and
	 * restores them after the commit.
	 */
	private boolean isMigratePrivilege = true;

	/**
	 * Package-private, so instances normally come from getTableManager. If loadDDL throws, nothing
	 * is cached, and the next call for that type tries again.
	 */
	GenericTableManager(TableType type) throws XMLParserFailException {
		ddlManager = new DDLManager();
		ddlManager.loadDDL(type);

		this.type = type;
	}

	/**
	 * Changes this flag on the shared manager for the type, so later migrations by any caller see
	 * it.
	 */
	public void setIsMigrateContent(boolean isMigrateContent) {
		this.isMigrateContent = isMigrateContent;
	}

	public void setIsMigratePrivilege(boolean isMigratePrivilege) {
		this.isMigratePrivilege = isMigratePrivilege;
	}

	/**
	 * return the GenericTableManager instance for this type.
	 * 
	 * @param type
	 */
	public static synchronized GenericTableManager getTableManager(TableType type)
			throws XMLParserFailException {
		GenericTableManager tableManager = null;
		// The check-then-put needs the method-level lock; without it, two threads could each build
		// and store a manager for the same type.
		if (genericTBManagers.containsKey(type)) {
			tableManager = genericTBManagers.get(type);
		} else {
			tableManager = new GenericTableManager(type);
			genericTBManagers.put(type, tableManager);
		}

		return tableManager;
	}

	/**
	 * Get the name list of tables belong to this type.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 */
	public ArrayList<String> getTableNameList(int dbVersion, int dbMode) {
		// Names are taken from the key set of the latest-version map, so their order follows that
		// map's iteration.
		HashMap<String, VersionedTable> tablesHash = ddlManager
				.getLatestVersionedTables(dbVersion, dbMode);
		return new ArrayList<String>(tablesHash.keySet());
	}

	/**
	 * Get the latest table by name.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param name
	 */
	public VersionedTable getLatestVersionedTable(int dbVersion, int dbMode,
			String name) {
		// For the EXPLAIN type at version 8 with mode 5 or below, a request for DSN_VIRTUAL_INDEX
		// is answered with the DSN_VIRTUAL_INDEXES definition. For version 8 with mode below 5,
		// genTableQuery turns that name back into DSN_VIRTUAL_INDEX when it creates the table.
		if (name.equalsIgnoreCase("DSN_VIRTUAL_INDEX")
				&& this.type.toString().equalsIgnoreCase(TableType.EXPLAIN.toString()) 
				&& dbVersion == 8 && dbMode <= 5) {
			name = "DSN_VIRTUAL_INDEXES";
		}
		return ddlManager.getLatestVersionedTable(dbVersion, dbMode, name);
	}

	/** As getLatestVersionedTable(dbVersion, dbMode, name); the connection's tables are not read. */
	public VersionedTable getLatestVersionedTable(int dbVersion, int dbMode,
			String name, Connection conn) {
		return getLatestVersionedTable(dbVersion, dbMode, name);
	}

	/**
	 * Migrates the table from oldTable's version to newTable's (as migrate does), or, when
	 * isGenerateDDLOnly, only appends to ddl the statements that would: the table renamed aside,
	 * the new version created in its table space, the columns both versions hold copied back, and
	 * the old table dropped.
	 */
	public void migrateOrGenerateDDLOnly(Connection conn, String qualifier, String name,
			int dbVersion, int dbMode, VersionedTable oldTable, VersionedTable newTable,
			boolean isGenerateDDLOnly, StringBuffer ddl) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException, SQLException,
			TableManagerException {
		// When executing, this delegates to migrate with only oldTable's ID; migrate looks up both
		// versions itself, and newTable, dbVersion, dbMode and ddl are not used on this path.
		if (!isGenerateDDLOnly) {
			migrate(conn, qualifier, name, oldTable.getID());
			return;
		}
		String table = qualifier + "." + name;
		// The backup keeps the same qualifier. For example, Q.T is renamed to T_BAK, and the later
		// INSERT and DROP statements refer to Q.T_BAK.
		String bak = name + "_BAK";
		// Without a connection both names stay null, so the generated CREATE TABLE gets no IN
		// clause, because genTableQuery skips it when both names are empty.
		String[] dbAndTs = conn == null ? new String[2] : TableManager.getDbAndTsName(conn, qualifier, name);
		ddl.append("RENAME TABLE ").append(table).append(" TO ").append(bak).append(";").append(lineSeparator);
		// Produces the CREATE text only, for the given version and mode, with no auxiliary table
		// spaces and no index storage group.
		ddl.append(generateDDLandCreateTable(conn, qualifier, name, newTable, dbAndTs[0], dbAndTs[1], null,
				null, true, dbVersion, dbMode));
		// Builds the list of new-table columns, in new-table order, whose names exactly match a
		// column of the old table. For example, old A,B,C and new A,C,D give "A, C".
		StringBuilder cols = new StringBuilder();
		for (ColumnVO newCol : newTable.getColumns()) {
			if (newCol == null)
				continue;
			for (ColumnVO oldCol : oldTable.getColumns())
				if (oldCol != null && oldCol.getName().equals(newCol.getName())) {
					if (cols.length() > 0)
						cols.append(", ");
					cols.append(newCol.getName());
					break;
				}
		}
		// With no shared column the INSERT is left out, but the backup is still dropped.
		if (cols.length() > 0)
			ddl.append("INSERT INTO ").append(table).append(" (").append(cols).append(") SELECT ").append(cols)
					.append(" FROM ").append(qualifier).append('.').append(bak).append(";").append(lineSeparator);
		ddl.append("DROP TABLE ").append(qualifier).append('.').append(bak).append(";").append(lineSeparator);
	}

	/**
	 * Get the latest tables in a hash by version and mode.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 */
	public LinkedHashMap<String, VersionedTable> getLatestVersionedTables(
			int dbVersion, int dbMode) {
		return ddlManager.getLatestVersionedTables(dbVersion, dbMode);
	}

	/**
	 * Get the old versions of one table.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param tabName
	 */
	public ArrayList<VersionedTable> getOldVersionedTables(int dbVersion,
			int dbMode, String tabName) {
		return ddlManager.getOldVersionedTables(dbVersion, dbMode, tabName);
	}

	/**
	 * Get the old version table by the version number.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param tabName
	 * @param versionID
	 */
	public VersionedTable getOldVersionedTable(int dbVersion, int dbMode,
			String tabName, int versionID) {
		// Linear search by version ID over the older versions; returns null when no older version
		// has that ID.
		ArrayList<VersionedTable> oldTables = getOldVersionedTables(dbVersion,
				dbMode, tabName);

		for (int i = 0; i < oldTables.size(); i++) {
			if (oldTables.get(i).getID() == versionID) {
				return oldTables.get(i);
			}
		}
		return null;
	}

	/**
	 * Check whether the existing table matches the latest or an old version format.
	 * 
	 * @param conn
	 * @param dbVersion
	 * @param dbMode
	 * @param qualifier
	 * @param existTable
	 * @throws ConnectionFailException
	 * @throws StaticSQLExecutorException
	 * @throws XMLParserFailException
	 */
	TableStatusType checkTableStatus(Connection conn, int dbVersion,
			int dbMode, String qualifier, TableProperties existTable)
			throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException, XMLParserFailException {
		String methodName = "checkTableStatus()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.traceOnly(
							className,
							methodName,
							"TableType is " + this.type.toString()
									+ ", check the table: " + qualifier + "."
									+ existTable.getName() + " dbVersion:"
									+ dbVersion + " dbMode:" + dbMode);
		}

		// The name goes through the DSN_VIRTUAL_INDEX mapping, so a version 8 EXPLAIN table under
		// the old name finds the DSN_VIRTUAL_INDEXES definition.
		VersionedTable verTable = getLatestVersionedTable(dbVersion, dbMode,
				existTable.getName());

		// A view is matched on column count alone, so two versions with the same count cannot be
		// told apart.
		if (verTable.isView()) {
			// for view, compare column count
			if (existTable.getColCount() == verTable.getColCount()) {
				return TableStatusType.CORRECT_FORMAT;
			}

			// Checking to see whether it is matches a old view?
			ArrayList<VersionedTable> oldVersionedTables = this
					.getOldVersionedTables(dbVersion, dbMode,
							existTable.getName());

			// check the newer to older version
			for (int temp = oldVersionedTables.size() - 1; temp >= 0; temp--) {
				verTable = oldVersionedTables.get(temp);
				if (existTable.getColCount() == verTable.getColCount()) {
					// A new status object is built each time rather than changing the shared
					// OLD_VERSION constant; it carries the matching version ID, which migrate
					// later uses to look that version up.
					TableStatusType tsType = new TableStatusType(
							TableStatusType.OLD_VERSION.toString());
					tsType.setVersionID(verTable.getID());
					return tsType;
				}
			}

			// Neither the latest version nor any older one has the existing view's column count.
			return TableStatusType.UNKNOWN_FORMAT;
		} else {
			// the catalog's columns of the existing table, compared with each version's
			ArrayList<ColumnVO> columnDefs = TableManagerUtil.getColumnsDef4Table(conn,
					existTable.getName(), qualifier);
			// The catalog columns are read once and reused for each version checked below.
			if (verTable.isSameTableFormat(qualifier, existTable, columnDefs)) {
				return TableStatusType.CORRECT_FORMAT;
			}

			// Checking to see whether it is matches a old format?
			ArrayList<VersionedTable> oldVersionedTables = this
					.getOldVersionedTables(dbVersion, dbMode,
							existTable.getName());

			// check the newer to older version
			for (int temp = oldVersionedTables.size() - 1; temp >= 0; temp--) {
				verTable = oldVersionedTables.get(temp);
				if (verTable.isSameTableFormat(qualifier, existTable, columnDefs)) {
					TableStatusType tsType = new TableStatusType(
							TableStatusType.OLD_VERSION.toString());
					tsType.setVersionID(verTable.getID());
					return tsType;
				}
			}

			return TableStatusType.UNKNOWN_FORMAT;
		}
	}

	/**
	 * Create the table only, no data migrating. The table will be created to the specified
	 * qualifier.
	 * 
	 * @param conn
	 * @param qualifier
	 * @param name
	 * @param dbName
	 * @param tsName
	 * @param auxTsName
	 * @param idxStorGroup
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public boolean createTable(Connection conn, String qualifier, String name,
			String dbName, String tsName, String[] auxTsName, String idxStorGroup)
			throws OSCSQLException, ConnectionFailException {
		String methodName = "createTable(Connection conn, String qualifier, String name, String dbName, String tsName, String auxTsName, boolean isVolatile)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"begin to create table: " + qualifier + "." + name + ", "
							+ dbName + ", " + tsName + ", " + java.util.Arrays.toString(auxTsName) + ", "
							+ idxStorGroup);
		}

		// The version and mode come from the connection, are possibly replaced by the coexistence
		// version, and are then revised for this type; the result picks which definition is
		// created.
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int dbMode = ConnectionFactory.getDbMode(conn);

		int coexistHighDBVersion = ConnectionFactory.getCoexistDBVersion(conn);
		if (AdminConst.isTraceEnabled()) {
			AdminConst.traceOnly(className, methodName,
					"coexistHighDBVersion=" + coexistHighDBVersion);
		}

		// For example, a coexistence version of 10 gives dbVersion 10 and dbMode 0, whatever the
		// connection reported.
		if (coexistHighDBVersion != 0) {
			dbVersion = coexistHighDBVersion;
			dbMode = 0;
		}

		// Returns a two-element array of version and mode, in that order.
		int[] dbVersionAndMode = TableManagerUtil.getRevisedDBVersionAndMode(
				conn, dbVersion, dbMode, this.type);
		dbVersion = dbVersionAndMode[0];
		dbMode = dbVersionAndMode[1];

		VersionedTable verTable = this.getLatestVersionedTable(dbVersion,
				dbMode, name);

		// Runs the DDL rather than just generating it; the -1 version and mode are ignored,
		// because createVersionTable reads them from the connection when executing. The returned
		// text is discarded, and the method returns true unless an exception is thrown.
		generateDDLandCreateTable(conn, qualifier, name, verTable, dbName,
				tsName, auxTsName, idxStorGroup, false, -1, -1);
		return true;
	}

	/**
	 * Creates the table with one auxiliary table space (or none). Whether the table is volatile is
	 * the callers' choice by the database's mode, which genTableQuery makes the same way (no VOLATILE
	 * in V8 compatibility mode).
	 */
	public boolean createTable(Connection conn, String qualifier, String name,
			String dbName, String tsName, String auxTsName, boolean isVolatile)
			throws OSCSQLException, ConnectionFailException {
		// isVolatile is not passed on. A single auxiliary table-space name becomes a one-element
		// array, null stays null, and no index storage group is used.
		return createTable(conn, qualifier, name, dbName, tsName,
				auxTsName == null ? null : new String[] { auxTsName }, null);
	}

	/**
	 * Generate DDL, if needed, Create the table only, no data migrating. The table will be created
	 * to the specified qualifier.
	 * 
	 * @param conn
	 * @param qualifier
	 * @param name
	 * @param verTable
	 * @param dbName
	 * @param tsName
	 * @param auxTsName
	 * @param idxStorGroup
	 * @param isGenerateDDLOnly
	 * @param genDDLdbVersion
	 * @param genDDLdbMode
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static String generateDDLandCreateTable(Connection conn,
			String qualifier, String name, VersionedTable verTable,
			String dbName, String tsName, String[] auxTsName,
			String idxStorGroup, boolean isGenerateDDLOnly, int genDDLdbVersion,
			int genDDLdbMode) throws ConnectionFailException, OSCSQLException {
		// The view branch builds the DDL text in both modes, but runs it only when not DDL-only;
		// the executed statement has no terminator and no leading spaces.
		String returnedDDL = "";

		if (verTable.isView()) {
			DynamicSQLExecutor sqlExecutor = null;
			String viewDDLText = "";
			if (isGenerateDDLOnly) {
				viewDDLText += "  ";
			}

			viewDDLText += "CREATE VIEW " + qualifier + "." + name + " AS ";
			viewDDLText += verTable.getViewDDLText();
			returnedDDL = viewDDLText + lineSeparator + "  ;" + lineSeparator;

			if (!isGenerateDDLOnly) {
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				try {
					sqlExecutor.setSQLStatement(viewDDLText);
					sqlExecutor.executeUpdate();
				} finally {
					// The executor is released even when the CREATE VIEW fails.
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
		} else {
			// Tables are created with the normal index and auxiliary names (isUseNewIdxName
			// false).
			returnedDDL = GenericTableManager.createVersionTable(verTable,
					conn, qualifier, name, dbName, tsName, auxTsName,
					idxStorGroup, false, isGenerateDDLOnly, genDDLdbVersion,
					genDDLdbMode);
		}
		return returnedDDL;
	}

	/**
	 * Works like createTable but skips the coexistence override, and builds indexes and auxiliary
	 * tables with names whose first character is replaced by M. migrateByDropRecreate uses it when
	 * RENAME INDEX is unavailable, because the old indexes then keep their original names on the
	 * backup table.
	 */
	private boolean createTableWithNewIdxName(Connection conn,
			String qualifier, String name, String dbName, String tsName,
			String[] auxTsName) throws OSCSQLException, ConnectionFailException {
		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int dbMode = ConnectionFactory.getDbMode(conn);

		int[] dbVersionAndMode = TableManagerUtil.getRevisedDBVersionAndMode(
				conn, dbVersion, dbMode, this.type);
		dbVersion = dbVersionAndMode[0];
		dbMode = dbVersionAndMode[1];

		VersionedTable verTable = this.getLatestVersionedTable(dbVersion,
				dbMode, name);

		if (verTable.isView()) {
			String viewDDLText = "CREATE VIEW " + qualifier + "." + name
					+ " AS " + verTable.getViewDDLText();
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
					.newDynamicSQLExecutor(conn);
			sqlExecutor.setSQLStatement(viewDDLText);
			sqlExecutor.executeUpdate();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		} else {
			// Indexes are created with no storage group clause.
			GenericTableManager.createVersionTable(verTable, conn, qualifier,
					name, dbName, tsName, auxTsName, null, true, false, -1, -1);
		}
		return true;
	}

	/**
	 * Create a table with the given VersionedTable. The table will be created to the specified
	 * qualifier.
	 * 
	 * @param verTable
	 * @param conn
	 * @param qualifier
	 * @param name
	 * @param dbName
	 * @param tsName
	 * @param auxTsName
	 * @param idxStorGroup
	 * @param isUseNewIdxName
	 * @param isGenerateDDLOnly
	 * @param genDDLdbVersion
	 * @param genDDLdbMode
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static String createVersionTable(VersionedTable verTable,
			Connection conn, String qualifier, String name, String dbName,
			String tsName, String[] auxTsName, String idxStorGroup,
			boolean isUseNewIdxName, boolean isGenerateDDLOnly,
			int genDDLdbVersion, int genDDLdbMode) throws OSCSQLException,
			ConnectionFailException {
		StringBuffer returnedDDL = new StringBuffer();

		int dbVersion = -1;
		int dbMode = -1;

		// DDL-only output uses the caller's version and mode; execution reads them from the
		// connection, which is why executing callers pass -1.
		if (isGenerateDDLOnly) {
			dbVersion = genDDLdbVersion;
			dbMode = genDDLdbMode;
		} else {
			dbVersion = ConnectionFactory.getDBVersion(conn);
			dbMode = ConnectionFactory.getDbMode(conn);
		}

		DynamicSQLExecutor sqlExecutor = null;
		// The same query text is both returned, with a "  ;" terminator line, and executed, so the
		// two cannot differ.
		String query = genTableQuery(dbVersion, dbMode, verTable, qualifier,
				dbName, tsName);
		if (isGenerateDDLOnly) {
			returnedDDL.append(query);
			returnedDDL.append(lineSeparator);
			returnedDDL.append("  ;");
			returnedDDL.append(lineSeparator);
		}

		try {

			if (!isGenerateDDLOnly) {
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
			}

			// Indexes are created after the table because they are built on it; their text is
			// appended only in DDL-only mode, since createIndexes returns an empty string when
			// executing.
			String indexDDLs = GenericTableManager.createIndexes(conn,
					dbVersion, dbMode, verTable, qualifier, idxStorGroup,
					isUseNewIdxName, isGenerateDDLOnly);

			if (isGenerateDDLOnly) {
				returnedDDL.append(indexDDLs);
			}

			// one auxiliary table for each LOB column, each in its own LOB table space
			ArrayList<AuxTableVO> auxTables = verTable.getAuxTableList();
			for (int i = 0; i < auxTables.size(); i++) {
				// Auxiliary table spaces pair with auxiliary tables by position. For example, two
				// aux tables and a one-element array give the second one a null table-space name.
				String auxTs = auxTsName != null && i < auxTsName.length ? auxTsName[i] : null;
				String auxDDL = GenericTableManager.createAuxTable(verTable, auxTables.get(i),
						conn, qualifier, dbName, auxTs, isUseNewIdxName,
						isGenerateDDLOnly);
				// The separators are appended in both modes; when executing, createAuxTable
				// returns an empty string, so only the separators are added.
				returnedDDL.append(lineSeparator);
				returnedDDL.append(auxDDL);
				returnedDDL.append(lineSeparator);

			}

		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			// sqlExecutor stays null in DDL-only mode, so the release may be given null.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return returnedDDL.toString();
	}

	/**
	 * Builds the CREATE TABLE text: a column list, an optional primary key and foreign keys, a
	 * placement clause, then VOLATILE (except in V8 compatibility mode) and CCSID UNICODE, with no
	 * statement terminator. V8 compatibility mode here means version 8 with mode below 5.
	 */
	static String genTableQuery(int dbVersion, int dbMode,
			VersionedTable verTable, String qualifier, String dbName,
			String tsName) {
		boolean isV8cm = false;
		if (dbVersion == 8 && dbMode < 5) {
			isV8cm = true;
		}

		StringBuffer query = new StringBuffer("  CREATE TABLE ");

		String tabName = verTable.getName();
		// In V8 compatibility mode the table is created under the shorter name, the same name
		// getLatestVersionedTable maps from.
		if (tabName.equalsIgnoreCase("DSN_VIRTUAL_INDEXES") && isV8cm) {
			tabName = "DSN_VIRTUAL_INDEX";
		}
		String fullname = new String();
		// An empty or null qualifier leaves the table name unqualified.
		if (qualifier != null && !qualifier.equals("")) {
			fullname = qualifier + "." + tabName;
		} else {
			fullname = tabName;
		}
		query.append(fullname);
		query.append(lineSeparator);
		query.append("   (");
		query.append(lineSeparator);

		String blanksBeforeColumn = "    ";
		// Every column except the last is followed by a comma, so at least one column is needed;
		// with zero columns the index getColCount()-1 would be -1.
		for (int i = 0; i < verTable.getColCount() - 1; i++) {
			query.append(blanksBeforeColumn
					+ genColumnClause(verTable.getColumns()[i], false));
			query.append(",");
			query.append(lineSeparator);
		}
		query.append(blanksBeforeColumn);
		query.append(genColumnClause(
				verTable.getColumns()[verTable.getColCount() - 1], false));

		// Key clauses are each preceded by a comma, because the last column was written without
		// one.
		if (verTable.getPrimaryKey() != null) {
			query.append(",");
			query.append(lineSeparator);
			query.append(blanksBeforeColumn);
			query.append(GenericTableManager.genPrimaryKeyClause(verTable
					.getPrimaryKey()));
		}

		for (int i = 0; i < verTable.getForeignKeys().size(); i++) {
			ForeignKeyVO foreignKey = verTable.getForeignKeys().get(i);
			// Null entries in the foreign-key list are skipped without adding a comma.
			if (foreignKey != null) {
				query.append(",");
				query.append(lineSeparator);
				query.append(blanksBeforeColumn);
				query.append(GenericTableManager.genForeignKeyClause(foreignKey, qualifier));
			}
		}

		query.append(lineSeparator);
		query.append("   )");

		// Database and table space give "IN db.ts", a database alone gives "IN DATABASE db", a
		// table space alone gives "IN ts", and neither adds nothing.
		if (dbName != null && dbName.length() > 0) {
			query.append(lineSeparator);
			query.append("   ");
			if (tsName != null && tsName.length() > 0) {
				query.append("IN " + dbName + "." + tsName);
			} else {
				query.append("IN DATABASE " + dbName);
			}
		} else if (tsName != null && tsName.length() > 0) {
			query.append(lineSeparator);
			query.append("   ");
			query.append("IN " + tsName);
		}

		query.append(lineSeparator);

		if (!isV8cm) {
			query.append("   VOLATILE");
			query.append(lineSeparator);
		}

		query.append("   CCSID UNICODE");
		return query.toString();
	}

	/**
	 * Builds one column definition: the name padded to 27 characters, the type padded to 16, then
	 * the attributes. isForMigrate marks the ALTER ... ADD case, where a NOT NULL column without a
	 * declared default gets WITH DEFAULT so the rows already there receive a value.
	 */
	private static String genColumnClause(ColumnVO column, boolean isForMigrate) {
		StringBuffer query = new StringBuffer();

		// Continuation line indented so that later attributes line up under the attribute column.
		String newLine = lineSeparator + "                                               ";
		// whether the next attribute (for bit data, not null, with default, ...)
		// has to start on a new line because another one precedes it
		boolean useNewLine = false;

		String temp = String.format("%-27s", column.getNameWithDoubleQuotes());
		query.append(temp);
		String colType = column.getType();
		String colLength = column.getLength();

		// Only these four types carry a length. FLOAT and DOUBLE carry one unless it is "0", so a
		// DOUBLE with length "0" is written as plain DOUBLE.
		if (colType.equals("CHAR") || colType.equals("VARCHAR")
				|| colType.equals("BLOB") || colType.equals("CLOB")) {
			temp = String.format("%-16s", colType + "(" + colLength + ")");
		} else if (colType.equals("FLOAT") || colType.equals("DOUBLE")) {
			if (colLength.equals("0")) {
				temp = String.format("%-16s", colType);
			} else {
				temp = String.format("%-16s", colType + "(" + colLength + ")");
			}
		} else {
			temp = String.format("%-16s", colType);
		}
		query.append(temp);

		String identity = column.getIdentity();
		// Identity columns other than ROWID return early, after GENERATED ... AS IDENTITY and an
		// optional NOT NULL, so they get no FOR BIT DATA, default or CHECK clause.
		if (identity != null && !colType.equals("ROWID")) {
			query.append("GENERATED " + identity + newLine + "AS IDENTITY ");

			if (!column.isNullable()) {
				query.append(newLine + "NOT NULL");
			}

			return query.toString();
		}

		if (column.isForBitdata()) {
			useNewLine = true;
			query.append("FOR BIT DATA ");
		}
		// The first attribute follows the padded type on the same line; each later one starts on
		// the indented continuation line.
		if (!column.isNullable()) {
			if (useNewLine) {
				query.append(newLine);
			} else {
				useNewLine = true;
			}
			query.append("NOT NULL");
		}
		if (column.isWithDefault()) {
			String defaultValue = column.getDefaultValue();
			// An empty or null default value gives a bare WITH DEFAULT, leaving the database to
			// pick the default.
			if (defaultValue == null || defaultValue.length() == 0) {
				if (useNewLine) {
					query.append(newLine);
				} else {
					useNewLine = true;
					query.append(" ");
				}

				query.append("WITH DEFAULT ");
			} else {
				if (useNewLine) {
					query.append(newLine);
				} else {
					useNewLine = true;
					query.append(" ");
				}

				query.append("WITH DEFAULT " + defaultValue + " ");
			}
		} else if (isForMigrate && !column.isNullable()) {
			query.append(" WITH DEFAULT ");
		}

		// ROWID columns end with GENERATED plus their identity setting, or GENERATED ALWAYS when
		// they have none.
		if (colType.equals("ROWID")) {
			if (useNewLine) {
				query.append(newLine);
			} else {
				useNewLine = true;
				query.append(" ");
			}

			if (identity != null) {
				query.append("GENERATED " + identity);
			} else {
				query.append("GENERATED ALWAYS");
			}
		}

		String check = column.getCheck();
		// A CHECK constraint always goes on its own line, whatever came before it.
		if (check != null) {
			useNewLine = true;
			query.append(lineSeparator);
			query.append("      " + "CHECK " + check);
		}

		return query.toString();
	}

	/**
	 * Joins the key names with " , " inside parentheses; keys A and B give "PRIMARY KEY (A , B)".
	 */
	private static String genPrimaryKeyClause(PrimaryKeyVO pKey) {
		String clause = "PRIMARY KEY ";

		Iterator<IdxKeyVO> itr = pKey.getKeys().iterator();
		int keyCount = 0;

		while (itr.hasNext()) {
			if (keyCount == 0) {
				clause += "(";
			} else {
				clause += " , ";
			}

			IdxKeyVO curKey = itr.next();
			clause += curKey.getCreateName();
			keyCount++;
		}

		clause += ")";

		return clause;
	}

	/**
	 * Builds "FOREIGN KEY (k1 , k2)", then REFERENCES on the next line, the referenced table with
	 * its keys, and an optional ON DELETE rule on its own line.
	 */
	private static String genForeignKeyClause(ForeignKeyVO foreignKey, String qualifier) {
		String clause = "FOREIGN KEY ";

		Iterator<IdxKeyVO> itr = foreignKey.getKeys().iterator();
		int keyCount = 0;
		while (itr.hasNext()) {
			if (keyCount == 0) {
				clause += "(";
			} else {
				clause += " , ";
			}

			IdxKeyVO curKey = itr.next();
			clause += curKey.getCreateName();
			keyCount++;
		}
		clause += ")";
		
		clause += lineSeparator;
		clause += "      " + "REFERENCES" + lineSeparator;
		
		// Without a referenced table the clause ends right after the REFERENCES line.
		if (foreignKey.getRefTable() != null) {
			clause += genReferenceClause(foreignKey.getRefTable(), qualifier, "      ");
		}

		String ondelete = foreignKey.getOndelete();
		if (ondelete != null && ondelete.length() != 0) {
			clause += lineSeparator;
			clause += "      ";
			clause += "ON DELETE " + ondelete;
		}

		return clause;
	}

	/**
	 * Qualifies the referenced table and lists its keys joined by ", ". For qualifier DB2OE, a
	 * reference to a DSN_WCC table points to DB2OSC instead: DSN_WCC_X with keys K1,K2 gives
	 * "DB2OSC.DSN_WCC_X(K1, K2)".
	 */
	private static String genReferenceClause(ReferenceTableVO referenceTable, String qualifier, String blanks) {
		String name = referenceTable.getName();
		String fullname = null;
		String baseQualifier = qualifier;

		// qualifier is dereferenced before the null check below, so a null qualifier fails here.
		if (qualifier.equalsIgnoreCase("DB2OE")
				&& name.toUpperCase().startsWith("DSN_WCC")) {
			baseQualifier = "DB2OSC";
		}

		if (baseQualifier != null && !baseQualifier.equals("")) {
			fullname = baseQualifier + "." + name;
		} else {
			fullname = name;
		}

		String clause = blanks + fullname;

		Iterator<IdxKeyVO> itr = referenceTable.getKeys().iterator();
		int keyCount = 0;
		while (itr.hasNext()) {
			if (keyCount == 0) {
				clause += "(";
			} else {
				clause += ", ";
			}

			IdxKeyVO curKey = itr.next();
			clause += curKey.getCreateName();
			keyCount++;
		}

		clause += ")";

		return clause;
	}

	/**
	 * Creates or returns the DDL for each index that can be created at this version and mode and
	 * whose own qualifier is empty or matches the target qualifier, ignoring case. In DDL-only
	 * mode each index gets a leading blank line and a "  ;" terminator line; when executing, each
	 * runs on its own executor and the result is an empty string.
	 */
	private static String createIndexes(Connection conn, int dbVersion,
			int dbMode, VersionedTable verTable, String qualifier,
			String idxStorGroup, boolean isUseNewIdxName,
			boolean isGenerateDDLOnly) throws OSCSQLException,
			ConnectionFailException {
		StringBuffer returnedDDL = new StringBuffer();

		// In V8 compatibility mode DSN_VIRTUAL_INDEXES gets no indexes at all.
		if (verTable.getName().equalsIgnoreCase("DSN_VIRTUAL_INDEXES")
				&& dbVersion == 8 && dbMode < 5) {
			return "";
		}

		for (int i = 0; i < verTable.getIndexes().size(); i++) {
			IndexVO idx = verTable.getIndexes().get(i);

			String tbName = verTable.getName();
			if (idx.canBeCreated(dbVersion, dbMode)
					&& (idx.getQualifer().equals("") || idx.getQualifer()
							.equalsIgnoreCase(qualifier))) {

				String query = genIndexQuery(verTable, idx, tbName, qualifier,
						idxStorGroup, isUseNewIdxName, dbVersion, dbMode);

				if (isGenerateDDLOnly) {
					returnedDDL.append(lineSeparator);
					returnedDDL.append("  ");
					returnedDDL.append(query);
					returnedDDL.append(lineSeparator);
					returnedDDL.append("  ;");
					returnedDDL.append(lineSeparator);
				} else {
					DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(conn);
					try {
						sqlExecutor.setSQLStatement(query);
						sqlExecutor.executeUpdate();
					} catch (OSCSQLException oscSqlEx) {
						throw oscSqlEx;
					} catch (ConnectionFailException conFailEx) {
						throw conFailEx;
					} finally {
						SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
					}
				}
			}
		}

		return returnedDDL.toString();
	}

	/**
	 * Builds CREATE [UNIQUE] INDEX q.name ON q.table, with key columns padded to 25 characters and
	 * marked ASC or DESC, then optional USING STOGROUP, CLUSTER and NOT PADDED lines.
	 */
	private static String genIndexQuery(VersionedTable verTable,
			IndexVO index, String tbName, String qualifier,
			String idxStorGroup, boolean isUseNewIdxName, int dbVersion,
			int dbMode) {
		String name = index.getName();
		if (isUseNewIdxName) {
			// Replaces the first character, so an index named XABC becomes MABC; the name must be
			// at least one character long.
			name = "M" + name.substring(1);
		}

		// V8 compatibility mode uses a shorter index name when the name is too long
		if (dbVersion == 8 && dbMode < 5 &&
				name.length() > 17) {
			name = index.getNameForV8CM();
		}
		
		String fullname = new String();
		String fulltbname = new String();
		if (qualifier != null && !qualifier.equals("")) {
			fullname = qualifier + "." + name;
			fulltbname = qualifier + "." + tbName;
		} else {
			fullname = name;
			fulltbname = tbName;
		}

		String idx = "INDEX ";
		String unique = index.getUnique();
		// "Y" gives UNIQUE, "NOTNULL" gives UNIQUE WHERE NOT NULL, and any other value a plain
		// index; getUnique must not be null.
		if (unique.equalsIgnoreCase("Y")) {
			idx = "UNIQUE INDEX ";
		} else if (unique.equalsIgnoreCase("NOTNULL")) {
			idx = "UNIQUE WHERE NOT NULL INDEX ";
		}

		String createStr = "CREATE " + idx;
		String query = createStr + fullname + lineSeparator + "   " + "ON "
				+ fulltbname + lineSeparator + "   " + "(" + lineSeparator;

		String blanks = "   ";
		for (int i = 0; i < index.getKeys().size(); i++) {
			IdxKeyVO key = index.getKeys().get(i);
			query += blanks + String.format("%-25s", key.getCreateName());

			if (key.isDesc()) {
				query += " DESC";
			} else {
				query += " ASC";
			}

			// Every key except the last gets a trailing comma.
			if (i != index.getKeys().size() - 1) {
				query += ",";
			}

			query += lineSeparator;
		}

		query += "   )";

		if (idxStorGroup != null && !idxStorGroup.equals("")) {
			query += lineSeparator;
			query += "   ";
			query += "USING STOGROUP " + idxStorGroup;
		}

		// generate 'CLUSTER' for a clustering index
		if (index.getCluster().compareTo("Y") == 0) {
			query += lineSeparator;
			query += "   ";
			query += "CLUSTER";
		}

		// add NOT PADDED where the index needs it, except in V8 compatibility mode
		if ((dbVersion != 8 || dbMode >= 5)
				&& TableManagerUtil.isIndexNotPadded(verTable, index)) {
			query += lineSeparator;
			query += "   ";
			query += "NOT PADDED";
		}

		return query;
	}

	/**
	 * Builds CREATE AUX TABLE q.aux IN db.ts STORES q.base COLUMN col, followed by an index on the
	 * auxiliary table that has no key list. In DDL-only mode both statements come back with "  ;"
	 * terminators; when executing, both run in that order on one executor and an empty string is
	 * returned.
	 */
	private static String createAuxTable(VersionedTable verTable, AuxTableVO auxTable,
			Connection conn, String qualifier, String aux_db_name,
			String aux_ts_name, boolean isUseNewIdxName,
			boolean isGenerateDDLOnly) throws OSCSQLException,
			ConnectionFailException {
		StringBuffer returnedDDL = new StringBuffer();

		String auxTableName = auxTable.getAuxTableName();
		String auxIdxName = auxTable.getAuxIdxName();

		// With new names, both the auxiliary table and its index get M as their first character,
		// matching the index renaming in genIndexQuery.
		if (isUseNewIdxName) {
			auxTableName = "M" + auxTableName.substring(1);
			auxIdxName = "M" + auxIdxName.substring(1);
		}

		String name = verTable.getName();

		String fullTbName = auxTableName;
		String fullIdxName = auxIdxName;
		String fullBaseTable = name;
		if (qualifier != null && !qualifier.equals("")) {
			fullBaseTable = qualifier + "." + name;
		} else {
			fullBaseTable = name;
		}

		if (qualifier != null && !qualifier.equals("")) {
			fullTbName = qualifier + "." + auxTableName;
		} else {
			fullTbName = auxTableName;
		}

		if (qualifier != null && !qualifier.equals("")) {
			fullIdxName = qualifier + "." + auxIdxName;
		} else {
			fullIdxName = auxIdxName;
		}

		// The IN clause always joins database and table space with a dot, whether or not either
		// one is set.
		String query1 = "CREATE AUX TABLE " + fullTbName + lineSeparator
				+ "   IN " + aux_db_name + "." + aux_ts_name
				+ System.getProperty("line.separator") + "   STORES "
				+ fullBaseTable + lineSeparator + "   COLUMN "
				+ auxTable.getAuxColName();

		String query2 = "CREATE INDEX " + fullIdxName + lineSeparator
				+ "   ON " + fullTbName;

		if (isGenerateDDLOnly) {
			returnedDDL.append("  " + query1);
			returnedDDL.append(lineSeparator);
			returnedDDL.append("  ;");
			returnedDDL.append(lineSeparator);
			returnedDDL.append(lineSeparator);
			returnedDDL.append("  " + query2);
			returnedDDL.append(lineSeparator);
			returnedDDL.append("  ;");
		} else {
			DynamicSQLExecutor sqlExecutor = null;
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try {
				sqlExecutor.setSQLStatement(query1);
				sqlExecutor.executeUpdate();

				sqlExecutor.setSQLStatement(query2);
				sqlExecutor.executeUpdate();
			} catch (OSCSQLException oscSqlEx) {
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx) {
				throw conFailEx;
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		return returnedDDL.toString();
	}

	/**
	 * Migrate the table from the given old version to the latest version, including its data.
	 * 
	 * @param conn
	 * @param qualifier
	 * @param name
	 * @param versionID
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws TableManagerException
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 */
	public boolean migrate(Connection conn, String qualifier, String name,
			int versionID) throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException, SQLException, TableManagerException {
		String methodName = "migrate()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"Began to migrate the table " + qualifier + "." + name
							+ " from version(" + versionID + ") to the latest");
		}

		// Version 0 of DSN_VIRTUAL_INDEX differs only in its name, so renaming it to
		// DSN_VIRTUAL_INDEXES is the whole migration.
		if (versionID == 0 && name.equalsIgnoreCase("DSN_VIRTUAL_INDEX")) {
			TableManager.renameTable(conn, qualifier, "DSN_VIRTUAL_INDEX",
					"DSN_VIRTUAL_INDEXES");
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName,
						"Succeeded to migrate the table " + qualifier + "."
								+ name + " from version(" + versionID
								+ ") to the latest");
			}

			return true;
		}

		int dbVersion = ConnectionFactory.getDBVersion(conn);
		int dbMode = ConnectionFactory.getDbMode(conn);
		int[] dbVersionAndMode = TableManagerUtil.getRevisedDBVersionAndMode(
				conn, dbVersion, dbMode, this.type);
		dbVersion = dbVersionAndMode[0];
		dbMode = dbVersionAndMode[1];
		// Both versions are looked up with the revised version and mode, the same ones the table
		// is later created with.
		VersionedTable oldTable = this.getOldVersionedTable(dbVersion, dbMode,
				name, versionID);
		VersionedTable newTable = this.getLatestVersionedTable(dbVersion,
				dbMode, name);

		// A view needs no migration here; the method returns true without changing anything.
		if (oldTable.isView()) {
			return true;
		}

		// Only the first oldColCount positions are compared; columns beyond them are additions,
		// handled by ADD on the alter path or filled with default values on the recreate path.
		if (oldTable.getColCount() <= newTable.getColCount()) {
			// 1. When to use ALTER
			ArrayList<Integer> diffColumnNums = new ArrayList<Integer>();

			LinkedHashMap<Integer, ArrayList<Integer>> columnsDiffDetail = new LinkedHashMap<Integer, ArrayList<Integer>>();

			HashSet<Integer> distinctDiffItems = new HashSet<Integer>();

			// Fills the three collections: the differing positions, the positions for each kind of
			// difference, and the set of kinds found.
			compareColumnsDifference(oldTable, newTable,
					oldTable.getColCount(), dbVersion, dbMode, diffColumnNums,
					columnsDiffDetail, distinctDiffItems);

			boolean canUseAlterTable = true;

			ArrayList<Integer> colsAddedInMiddle = new ArrayList<Integer>();
			if (!diffColumnNums.isEmpty()) {
				// Picks ALTER or drop and recreate. For example, version 8 with a renamed column,
				// or version 9 with mode 3 and a changed default outside V10 CM9, forces
				// recreation; so does any OTHER difference or any column added in the middle.
				boolean isV10CM8 = ConnectionFactory.isV10CM8(conn);
				boolean isV10CM9 = ConnectionFactory.isV10CM9(conn);

				// check for columns name or default change
				if (dbVersion == 8 || isV10CM8) {
					if (canUseAlterTable
							&& distinctDiffItems.contains(COLUMN_NAME_DIFF)) {
						canUseAlterTable = false;
					}
					// V8CM can't be altered for data type changes.
					if (dbMode < 5 && canUseAlterTable
							&& distinctDiffItems.contains(COLUMN_TYPE_DIFF) && !isV10CM8) {
						canUseAlterTable = false;
					}
					if ((dbMode >= 5 ||  isV10CM8) && canUseAlterTable
							&& distinctDiffItems.contains(COLUMN_DEFAULT_DIFF)) {
						canUseAlterTable = false;
					}
				}
				if ((dbVersion == 9 || isV10CM9) && canUseAlterTable
						&& dbMode < 5) {
					if (canUseAlterTable
							&& distinctDiffItems.contains(COLUMN_NAME_DIFF)
							&& !isV10CM9) {
						canUseAlterTable = false;
					}
					if (canUseAlterTable
							&& distinctDiffItems.contains(COLUMN_DEFAULT_DIFF)
							&& !isV10CM9) {
						canUseAlterTable = false;
					}
				}
				// Nullability, identity and check changes have no ALTER path.
				if (distinctDiffItems.contains(COLUMN_OTHER_DIFF)) {
					canUseAlterTable = false;
				}
				// A run of name differences can mean a column was inserted rather than renamed;
				// any inserted column rules out ALTER, and the list goes on to drop and recreate
				// for the copy.
				if (distinctDiffItems.contains(COLUMN_NAME_DIFF)) {
					findColumnsAddedInMiddle(oldTable, newTable,
							columnsDiffDetail, colsAddedInMiddle);
					if (colsAddedInMiddle.size() > 0) {
						canUseAlterTable = false;
					}
				}
			}

			if (canUseAlterTable) {
				this.migrateByAlterTable(conn, qualifier, name, oldTable,
						newTable, diffColumnNums, columnsDiffDetail);
			} else {
				try {
					// Each failure is traced and rethrown unchanged. SQL failures arrive here
					// already wrapped in a TableManagerException by migrateByDropRecreate.
					this.migrateByDropRecreate(conn, qualifier, name,
							this.isMigratePrivilege, this.isMigrateContent,
							oldTable, newTable, distinctDiffItems,
							colsAddedInMiddle);
				} catch (ConnectionFailException e) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exceptionTraceOnly(e, className, methodName,
								"Failed to migrate the table " + qualifier
										+ "." + name + " from version("
										+ versionID + ") to the latest");
					}
					throw e;
				} catch (StaticSQLExecutorException e) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exceptionTraceOnly(e, className, methodName,
								"Failed to migrate the table " + qualifier
										+ "." + name + " from version("
										+ versionID + ") to the latest");
					}
					throw e;
				} catch (SQLException e) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exceptionTraceOnly(e, className, methodName,
								"Failed to migrate the table " + qualifier
										+ "." + name + " from version("
										+ versionID + ") to the latest");
					}
					throw e;
				} catch (TableManagerException e) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exceptionTraceOnly(e, className, methodName,
								"Failed to migrate the table " + qualifier
										+ "." + name + " from version("
										+ versionID + ") to the latest");
					}
					throw e;
				}
			}
		} else {
			// When the old version has more columns than the latest, nothing is changed and true
			// is returned.
			int oldColumnCount = oldTable.getColCount();
			int newColumnCount = newTable.getColCount();
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to migrate the table " + qualifier + "." + name
							+ " from version(" + versionID + ") to the latest");
		}
		return true;
	}

	/**
	 * Not supported; always returns false.
	 */
	public boolean migrate(Connection conn, String qualifier, String name,
			int versionID, String dbName, String tsName, String auxTsName,
			boolean isVolatile) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException, SQLException,
			TableManagerException {
		return false;
	}

	/**
	 * Compares the columns at each position up to colNumber and records: a name difference
	 * (ignoring case), a type or length difference, a bit-data flag difference, a with-default
	 * flag difference, and any nullability, identity or check difference as OTHER. For example,
	 * VARCHAR(100) against VARCHAR(200) at position 2 gives diffColumnNums [2], detail {TYPE:[2]},
	 * kinds {TYPE}. newTable must have at least colNumber columns.
	 */
	private static void compareColumnsDifference(VersionedTable oldTable,
			VersionedTable newTable, int colNumber, int dbVersion,
			int dbMode, ArrayList<Integer> diffColumnNums,
			HashMap<Integer, ArrayList<Integer>> columnsDiffDetail,
			HashSet<Integer> distinctDiffItems) {
		for (int i = 0; i < colNumber; i++) {
			ColumnVO oldColumn = oldTable.getColumns()[i];
			ColumnVO newColumn = newTable.getColumns()[i];

			if (!oldColumn.getName().equalsIgnoreCase(newColumn.getName())) {
				recordDifference(i, COLUMN_NAME_DIFF, diffColumnNums,
						columnsDiffDetail, distinctDiffItems);
			}

			if (!oldColumn.getType().equalsIgnoreCase(newColumn.getType())
					|| !oldColumn.getLength().equalsIgnoreCase(
							newColumn.getLength())) {
				recordDifference(i, COLUMN_TYPE_DIFF, diffColumnNums,
						columnsDiffDetail, distinctDiffItems);
			}

			if (oldColumn.isForBitdata() != newColumn.isForBitdata()) {
				recordDifference(i, COLUMN_FORBITDATA_DIFF, diffColumnNums,
						columnsDiffDetail, distinctDiffItems);
			}

			// Only the with-default flag is compared, not the default value, so a changed default
			// value alone is not recorded.
			if (oldColumn.isWithDefault() != newColumn.isWithDefault()) {
				recordDifference(i, COLUMN_DEFAULT_DIFF, diffColumnNums,
						columnsDiffDetail, distinctDiffItems);
			}

			// The branches are exclusive, so a column gets at most one OTHER entry, whether the
			// cause is nullability, identity or check.
			if (oldColumn.isNullable() == newColumn.isNullable()) {
				String oldIdentity = oldColumn.getIdentity();
				String newIdentity = newColumn.getIdentity();

				if ((oldIdentity != null && newIdentity != null && oldIdentity
						.equals(newIdentity)) || oldIdentity == null
						&& newIdentity == null) {

					String oldCheck = oldColumn.getCheck();
					String newCheck = newColumn.getCheck();

					if ((oldCheck != null && newCheck != null && oldCheck
							.equals(newCheck)) || oldCheck == null
							&& newCheck == null) {
						// same check constraint, no difference
					} else {
						recordDifference(i, COLUMN_OTHER_DIFF, diffColumnNums,
								columnsDiffDetail, distinctDiffItems);
					}
				} else {
					recordDifference(i, COLUMN_OTHER_DIFF, diffColumnNums,
							columnsDiffDetail, distinctDiffItems);
				}
			} else {
				recordDifference(i, COLUMN_OTHER_DIFF, diffColumnNums,
						columnsDiffDetail, distinctDiffItems);
			}
		}
	}

	/**
	 * Adds the position to diffColumnNums once, in the order first seen, adds the kind to the set,
	 * and appends the position to that kind's list, creating the list on first use. The caller
	 * records each kind at most once per column, so the per-kind lists have no repeats.
	 */
	private static void recordDifference(int colNum, int diffItem,
			ArrayList<Integer> diffColumnNums,
			HashMap<Integer, ArrayList<Integer>> columnsDiffDetail,
			HashSet<Integer> distinctDiffItems) {
		if (!diffColumnNums.contains(colNum)) {
			diffColumnNums.add(colNum);
		}

		distinctDiffItems.add(diffItem);

		ArrayList<Integer> oldColNums = columnsDiffDetail.get(diffItem);
		if (oldColNums == null) {
			oldColNums = new ArrayList<Integer>();
			columnsDiffDetail.put(diffItem, oldColNums);
		}

		oldColNums.add(colNum);
	}

	private void migrateByDropRecreate(Connection conn, String qualifier,
			String name, boolean isMigratePrivilege, boolean isMigrateContent,
			VersionedTable oldTable, VersionedTable newTable,
			HashSet<Integer> distinctDiffItems,
			ArrayList<Integer> colsAddedInMiddle) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException, SQLException,
			TableManagerException {
		String methodName = "migrateByDropRecreate()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"begin to migrate the table " + qualifier + "." + name);
		}

		int oldVerID = oldTable.getID();
		int newVerID = newTable.getID();

		// The original database and table space are read before anything changes, so the new table
		// and its LOB table spaces are placed in the same database.
		String[] dbAndTsName = TableManager
				.getDbAndTsName(conn, qualifier, name);
		String orgDbName = dbAndTsName[0];
		String orgTsName = dbAndTsName[1];

		String[] auxTsName = null;

		// 1.Preserve table privileges and authorities
		DSOETableAuth ta = new DSOETableAuth(qualifier, name);
		// Privileges are saved before the table is renamed or dropped, while the original table
		// still exists.
		if (isMigratePrivilege) {
			ta.preserve(conn);
		}

		// Auto-commit is turned off so that the rename, create, copy and drop form one
		// transaction. If it was already off, the caller's pending work is committed first, so a
		// rollback here cannot undo it.
		boolean isAutoCommit = conn.getAutoCommit();
		if (isAutoCommit) {
			conn.setAutoCommit(false);
		} else {
			conn.commit();
		}

		try {
			// synchronize on conn to ensure only one thread migrate the table at one
			// time
			synchronized (conn) {
				if (isMigrateContent) {
					// 1. rename the table to a temp name
					boolean isReNameSucc = false;

					// The random suffix also names the renamed auxiliary tables and indexes below,
					// so all backups of one migration share it.
					int temp = 0;
					String bakTabName = null;
					Random r = new Random();
					// Retries with a new random name while the rename fails on a name clash
					// (-601); any other failure propagates.
					while (!isReNameSucc) {
						// For example, nextInt returning 12345 gives the backup name T_BAK_12345.
						temp = Math.abs(r.nextInt());
						bakTabName = "T_BAK_" + temp;
						try {
							TableManager.renameTable(conn, qualifier, name,
									bakTabName);
							isReNameSucc = true;
						} catch (ConnectionFailException e) {
							throw e;
						} catch (OSCSQLException e) {
							if (!e.getSqlCode().equalsIgnoreCase("-601")) {
								throw e;
							}
							continue;
						}
					}

					try {
						boolean canRenameIndex = true;
						int dbVersion = ConnectionFactory.getDBVersion(conn);
						int dbMode = ConnectionFactory.getDbMode(conn);
						// RENAME INDEX is treated as unavailable in V9 or V10 compatibility modes
						// and on any version 8, where V8 new-function mode is version 8 with mode
						// 5 or above.
						if (ConnectionFactory.isV9CM(conn)
								|| ConnectionFactory.isV10CM8(conn)
								|| ConnectionFactory.isV8CM(conn)
								|| dbVersion == 8 && dbMode >= 5) {
							canRenameIndex = false;
							if (AdminConst.isTraceEnabled()) {
								AdminConst.traceOnly(className, methodName,
										"the database can't support RENAME INDEX statement");
							}
						}

						if (canRenameIndex) {
							//
							// 1.1 change old index names
							//
							Iterator<IndexVO> oldIndexes = oldTable
									.getIndexes().iterator();
							while (oldIndexes.hasNext()) {
								IndexVO oldIndex = oldIndexes.next();
								// Each old index takes M as its first character, which frees the
								// original names for the new table's indexes; a name clash (-601)
								// or a missing index (-204) is passed over.
								String tempName = "M"
										+ oldIndex.getName().substring(1);
								DynamicSQLExecutor executor = SQLExecutorFactory
										.newDynamicSQLExecutor(conn);
								executor.setSQLStatement("RENAME INDEX "
										+ qualifier + "." + oldIndex.getName()
										+ " TO " + tempName);
								try {
									executor.executeUpdate();
								} catch (OSCSQLException e) {
									if (!e.getSqlCode()
											.equalsIgnoreCase("-601")
									// may be dropped before by other operator
											&& !e.getSqlCode()
													.equalsIgnoreCase("-204")) {
										throw e;
									}
								} finally {
									SQLExecutorFactory.releaseSQLExecutor(executor);
								}
							}

							// Auxiliary tables of the old version become T_AUX_<n>, T_AUX_<n>_1,
							// and so on, and their indexes become I_AUX_<n>, I_AUX_<n>_1; with n =
							// 12345 and two aux tables the second ones are T_AUX_12345_1 and
							// I_AUX_12345_1.
							if (TableManagerUtil.hasClobColumn(oldTable)) {
								//
								// rename tables
								//
								for (int a = 0; a < oldTable.getAuxTableList().size(); a++) {
								AuxTableVO oldAux = oldTable.getAuxTableList().get(a);
								String newAuxTabName = "T_AUX_" + temp + (a > 0 ? "_" + a : "");
								try {
									TableManager.renameTable(conn, qualifier,
											oldAux.getAuxTableName(),
											newAuxTabName);
								} catch (OSCSQLException e) {
									// may be dropped before by other operator
									if (!e.getSqlCode()
											.equalsIgnoreCase("-204")) {
										throw e;
									}
								}

								//
								// rename aux index
								//
								String newAuxIdxName = "I_AUX_" + temp + (a > 0 ? "_" + a : "");
								DynamicSQLExecutor executor = SQLExecutorFactory
										.newDynamicSQLExecutor(conn);
								executor.setSQLStatement("RENAME INDEX "
										+ qualifier + "."
										+ oldAux.getAuxIdxName() + " TO "
										+ newAuxIdxName);
								try {
									executor.executeUpdate();
								} catch (OSCSQLException e) {
									// may be dropped before by other operator
									if (!e.getSqlCode()
											.equalsIgnoreCase("-204")) {
										throw e;
									}
								} finally {
									SQLExecutorFactory.releaseSQLExecutor(executor);
								}
								}
							}
						}

						// One new LOB table space is made for each auxiliary table of the new
						// version. Names come from a static counter in TableManagerUtil that steps
						// forward until isNewTablespace accepts a name, and the counter keeps its
						// value for later calls.
						if (TableManagerUtil.hasClobColumn(newTable)) {
							// 2. create a new lob table space for each auxiliary table of the new version
							auxTsName = new String[newTable.getAuxTableList().size()];
							for (int a = 0; a < auxTsName.length; a++) {
							String tempTSName = TableManagerUtil.newTSNamePart1
									+ TableManagerUtil.newTSNamePart2;
							while (TableManager.isNewTablespace(conn,
									orgDbName, tempTSName) == false) {
								TableManagerUtil.newTSNamePart2++;
								tempTSName = TableManagerUtil.newTSNamePart1
										+ TableManagerUtil.newTSNamePart2;
							}

							TableManager.createLOBTS(conn, orgDbName,
									tempTSName, null);
							auxTsName[a] = tempTSName;
							}
						}

						// 3. create a new table use the original table name
						if (canRenameIndex) {
							try {
								createTable(conn, qualifier, name, orgDbName,
										orgTsName, auxTsName, null);
							} catch (OSCSQLException e) {
								// A -646 failure is retried once with the same arguments; a second
								// failure propagates and so does any other SQL code.
								if (e.getSqlCode().equalsIgnoreCase("-646")) {
									createTable(conn, qualifier, name,
											orgDbName, orgTsName, auxTsName,
											null);
								} else {
									throw e;
								}
							}
						} else {
							try {
								createTableWithNewIdxName(conn, qualifier,
										name, orgDbName, orgTsName, auxTsName);
							} catch (OSCSQLException e) {
								if (e.getSqlCode().equalsIgnoreCase("-646")) {
									createTableWithNewIdxName(conn, qualifier,
											name, orgDbName, orgTsName,
											auxTsName);
								} else {
									throw e;
								}
							}
						}

						// for transform stmt text
						String colList = "";
						String intoColList = "";
						String[] newColumns = null;
						String[] newValues = null;
						// For DSN_WCC_STMT_TEXTS going from version 1 to 2, the copy uses a fixed
						// column list, and the two new columns get 0 and an empty string.
						if (this.type
								.equals(TableType.WCC)
								&& name.equalsIgnoreCase("DSN_WCC_STMT_TEXTS")
								&& oldVerID == 1 && newVerID == 2) {
							colList = "STMT_TEXT_ID, QUALIFIER , STMT_TEXT, HASHKEY, TRANSFORMED_HASKEY";
							intoColList = colList;

							newColumns = new String[2];
							newColumns[0] = "STMT_LENGTH";
							newColumns[1] = "STMT_TEXT_LONG";

							newValues = new String[2];
							newValues[0] = "0";
							newValues[1] = "''";
						} else {
							// The select list covers the old columns by position, skipping ROWID
							// columns and any column whose new counterpart is the for-bit-data
							// IBM_SERVICE_DATA; CLOB columns are read through VARCHAR(). For
							// example, old columns A INTEGER, B CLOB, C ROWID give "A,
							// VARCHAR(B)".
							for (int i = 0; i < oldTable.getColCount(); i++) {
								// exclude IBM_SERVICE_DATA clob
								if (newTable.getColumns()[i].isForBitdata()
										&& newTable.getColumns()[i].getName()
												.equalsIgnoreCase(
														"IBM_SERVICE_DATA")) {
									continue;
								}

								// exclude ROWID
								if (oldTable.getColumns()[i].getType()
										.equalsIgnoreCase("ROWID")) {
									continue;
								}

								if (oldTable.getColumns()[i].getType()
										.equalsIgnoreCase("CLOB")) {
									colList += "VARCHAR("
											+ oldTable.getColumns()[i]
													.getName() + ")";
								} else {
									colList += oldTable.getColumns()[i]
											.getName();
								}

								if (i < oldTable.getColCount() - 1) {
									colList += ", ";
								}
							}
							// Removes the trailing separator left behind when the last column was
							// skipped.
							if (colList.endsWith(", ")) {
								colList = colList.substring(0, colList.length() - 2);
							}

							// if there is columns added in middle, this won't include added columns;
							int colsAndAddedColsCount = oldTable.getColCount()
									+ colsAddedInMiddle.size();

							// With renames, the insert list comes from the new table's names,
							// skipping inserted columns. For example, old A,B,C and new A,X,B,C
							// with colsAddedInMiddle [1] give "A, B, C", which lines up with the
							// select list.
							if (distinctDiffItems.contains(COLUMN_NAME_DIFF)) {
								// There are some columns name changed,
								// including added columns in middle here,
								// compare newTable instead of oldTable
								for (int i = 0; i < colsAndAddedColsCount; i++) {
									// exclude IBM_SERVICE_DATA clob
									if (newTable.getColumns()[i]
											.isForBitdata()
											&& newTable.getColumns()[i]
													.getName()
													.equalsIgnoreCase(
															"IBM_SERVICE_DATA")) {
										continue;
									}

									// exclude ROWID
									if (newTable.getColumns()[i].getType()
											.equalsIgnoreCase("ROWID")) {
										continue;
									}

									// exclude added column in middle,
									if (colsAddedInMiddle.contains(i)) {
										continue;
									}

									intoColList += newTable.getColumns()[i]
											.getName();
									if (i < colsAndAddedColsCount - 1) {
										intoColList += ", ";
									}
								}
								if (intoColList.endsWith(", ")) {
									intoColList = intoColList.substring(0, intoColList.length() - 2);
								}
							} else {
								intoColList = colList;
							}

							// for the new added column, if any
							int addedColCount = newTable.getColCount()
									- oldTable.getColCount();
							newColumns = new String[addedColCount];
							newValues = new String[addedColCount];

							temp = 0;
							ColumnVO addedColumn = null;

							for (int i = colsAndAddedColsCount; i < newTable
									.getColCount() + colsAddedInMiddle.size(); i++) {
								temp = i - colsAndAddedColsCount;
								if (i < newTable.getColCount()) {
									addedColumn = newTable.getColumns()[i];
								} else {
									addedColumn = newTable.getColumns()[colsAddedInMiddle
											.get(i - newTable.getColCount())];
								}

								newColumns[temp] = addedColumn.getName();

								// Numeric types are filled with 0, TIMESTAMP with a fixed
								// timestamp literal, and every other type with an empty string
								// literal.
								if (addedColumn.getType().equals("SMALLINT")
										|| addedColumn.getType().equals(
												"INTEGER")
										|| addedColumn.getType().equals(
												"BIGINT")
										|| addedColumn.getType().equals("INT")
										|| addedColumn.getType()
												.equals("FLOAT")
										|| addedColumn.getType().equals(
												"DOUBLE")
										|| addedColumn.getType().equals("REAL")) {
									newValues[temp] = "0";
								} else if (addedColumn.getType().equals(
										"TIMESTAMP")) {
									newValues[temp] = "'2010-07-09 13:48:30.123456'";
								}

								else {
									newValues[temp] = "''";
								}
							}
						}

						// Copies the rows from the backup into the new table, using the select and
						// insert lists plus constant values for the added columns.
						TableManager.copyTableContents(conn, qualifier + "."
								+ bakTabName, qualifier + "." + name, colList,
								intoColList, newColumns, newValues, true);

						// 5. delete the old table
						TableManager.dropTB(conn, qualifier, bakTabName, false);

					} catch (OSCSQLException e) {
						// rename the table back to the original name
						try {
							// The backup is renamed back to the original name; if that rename
							// fails too, it is only traced, and the first exception is still
							// rethrown to the outer handler, which rolls back.
							TableManager.renameTable(conn, qualifier,
									bakTabName, name);
						} catch (OSCSQLException e1) {
							if (AdminConst.isTraceEnabled()) {
								AdminConst.traceOnly(className, methodName,
										"e1.getSqlCode()=" + e1.getSqlCode());
								AdminConst.traceOnly(className, methodName,
										"error, faile to rename the table back, bakTabName="
												+ bakTabName + ", name=" + name);
							}
						}
						throw e;
					}
				} else {
					// Without content migration the table is simply dropped and recreated in the
					// same database and table space.
					TableManager.dropTB(conn, qualifier, name, false);
					// 1.2 re-create table, ex Table space is been dropped,
					// need to recreate it

					try {
						createTable(conn, qualifier, name, orgDbName,
								orgTsName, null, null);
					} catch (OSCSQLException e) {
						// A -204 failure is treated as a missing table space, which is created
						// before one more attempt; any other code is rethrown.
						if (!e.getSqlCode().equalsIgnoreCase("-204")) {
							throw e;
						}

						TableManager.createTS(conn, orgDbName, orgTsName, 0,
								null, 0, 0, 0, 0, null, "UNICODE");
						createTable(conn, qualifier, name, orgDbName,
								orgTsName, null, null);
					}
				}

				// One commit covers every step; before it, each failure path ends in the rollback
				// below.
				conn.commit();
			}
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failes to create the object, the transaction is rollback.");
			}
			// Rollback covers SQL and connection failures; other exception types leave without an
			// explicit rollback.
			conn.rollback();
			// SQL failures reach the caller as a TableManagerException that wraps the original
			// exception.
			throw new TableManagerException(e,
					new OSCMessage("17020104", "EXPLAIN TABLES"));
		} catch (ConnectionFailException e) {
			conn.rollback();
			throw e;
		} catch (SQLException e) {
			conn.rollback();
			throw e;
		} finally {
			// Auto-commit is switched back on only if it was on at entry; otherwise the connection
			// stays in manual commit.
			if (isAutoCommit) {
				conn.setAutoCommit(true);
			}
		}

		// restore the preserved privileges and authorities on the recreated table
		if (isMigratePrivilege) {
			// Privileges are restored after the commit, outside the lock; an exception above skips
			// this.
			ta.restore(conn);
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					"succeed to migrate the table " + qualifier + "." + name);
		}
	}

	/**
	 * Runs, in order: one RENAME COLUMN per renamed column; one combined ALTER for type, bit-data
	 * and default changes; separate ALTERs for bit-data and default changes on columns whose type
	 * also changed; one ADD per appended column; and VOLATILE for the DB2OSC qualifier.
	 */
	private void migrateByAlterTable(Connection conn, String qualifier,
			String name, VersionedTable oldTable, VersionedTable newTable,
			ArrayList<Integer> diffColumnNums,
			HashMap<Integer, ArrayList<Integer>> columnsDiffDetail)
			throws OSCSQLException, ConnectionFailException, SQLException {

		String methodName = "migrateByAlterTable()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"begin to migrate the table " + qualifier + "." + name
							+ " by Alter Table");
		}

		// One executor is reused for every statement and released in the finally block.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);

		boolean isAutoCommit = conn.getAutoCommit();
		if (isAutoCommit) {
			conn.setAutoCommit(false);
		} else {
			// it is assumed that caller transaction is rollback if any failure
			// occurs
			conn.commit();
		}

		try {
			// synchronize on conn to ensure only one thread migrate the table at one
			// time
			synchronized (conn) {
				// 1. build alter table stat
				String alterTable = "ALTER TABLE " + qualifier + "." + name
						+ " ";

				int colNum = 0;
				ArrayList<Integer> nameDiffCols = columnsDiffDetail
						.get(COLUMN_NAME_DIFF);
				if (nameDiffCols != null) {
					// Each rename runs as its own statement, using the old and new names at the
					// same position.
					for (int i = 0; i < nameDiffCols.size(); i++) {
						String alterQuery = alterTable;
						colNum = nameDiffCols.get(i);
						ColumnVO oldCol = oldTable.getColumns()[colNum];
						ColumnVO newCol = newTable.getColumns()[colNum];
						alterQuery += "RENAME COLUMN \"" + oldCol.getName()
								+ "\" TO " + "\"" + newCol.getName() + "\"";
						sqlExecutor.setSQLStatement(alterQuery);
						sqlExecutor.executeUpdate();
					}
				}

				ArrayList<Integer> typeDiffCols = columnsDiffDetail
						.get(COLUMN_TYPE_DIFF);
				ArrayList<Integer> bitDataDiffCols = columnsDiffDetail
						.get(COLUMN_FORBITDATA_DIFF);
				ArrayList<Integer> defaultDiffCols = columnsDiffDetail
						.get(COLUMN_DEFAULT_DIFF);

				if (typeDiffCols != null || bitDataDiffCols != null
						|| defaultDiffCols != null) {
					String alterQuery = alterTable;
					HashSet<Integer> processedCols = new HashSet<Integer>();
					// Type changes go first, and their positions are marked as processed.
					if (typeDiffCols != null) {
						// build alter to change datatype clause
						for (int i = 0; i < typeDiffCols.size(); i++) {
							colNum = typeDiffCols.get(i);
							ColumnVO newCol = newTable.getColumns()[colNum];

							alterQuery += " ALTER COLUMN \""
									+ newCol.getName()
									+ "\" "
									+ "SET DATA TYPE "
									+ buildSetDataTypeClause(newCol)
									+ " ";

							processedCols.add(colNum);
						}
					}

					// add the bit data changes of columns not yet processed to
					// the same statement
					if (bitDataDiffCols != null) {
						for (Iterator<Integer> iterator = bitDataDiffCols
								.iterator(); iterator.hasNext();) {
							colNum = iterator.next();
							if (processedCols.contains(colNum)) {
								continue;
							}

							ColumnVO newCol = newTable.getColumns()[colNum];
							alterQuery += buildSetBitDataClause(newCol);
							// Removing the entry from columnsDiffDetail's list means the bit-data
							// pass further down handles only the columns whose type was also
							// changed.
							iterator.remove();
							processedCols.add(colNum);
						}
					}

					// add the default value changes of columns not yet
					// processed to the same statement
					if (defaultDiffCols != null) {
						for (Iterator<Integer> iterator = defaultDiffCols
								.iterator(); iterator.hasNext();) {
							colNum = iterator.next();
							if (processedCols.contains(colNum)) {
								continue;
							}

							ColumnVO oldCol = oldTable.getColumns()[colNum];
							ColumnVO newCol = newTable.getColumns()[colNum];
							alterQuery += buildDefaultClause(oldCol, newCol);
							// As with bit data, the later default pass handles only the columns
							// already altered in this statement.
							iterator.remove();
							processedCols.add(colNum);
						}
					}

					// The statement runs only if some clause was added; for example, when every
					// default change removes a default, buildDefaultClause adds nothing.
					if (!alterQuery.trim().equals(alterTable.trim())) {
						sqlExecutor.setSQLStatement(alterQuery);
						sqlExecutor.executeUpdate();
					}
				}

				if (bitDataDiffCols != null) {
					String alterQuery = alterTable;
					boolean hasOneorMore = false;

					for (int i = 0; i < bitDataDiffCols.size(); i++) {
						colNum = bitDataDiffCols.get(i);
						ColumnVO newCol = newTable.getColumns()[colNum];

						alterQuery += buildSetBitDataClause(newCol);

						hasOneorMore = true;
					}

					if (hasOneorMore) {
						if (!alterQuery.trim().equals(alterTable.trim())) {
							sqlExecutor.setSQLStatement(alterQuery);
							sqlExecutor.executeUpdate();
						}
					}
				}

				if (defaultDiffCols != null) {
					String alterQuery = alterTable;
					boolean hasOneorMore = false;

					for (int i = 0; i < defaultDiffCols.size(); i++) {
						colNum = defaultDiffCols.get(i);
						ColumnVO oldCol = oldTable.getColumns()[colNum];
						ColumnVO newCol = newTable.getColumns()[colNum];

						alterQuery += buildDefaultClause(oldCol, newCol);
						hasOneorMore = true;
					}

					if (hasOneorMore) {
						if (!alterQuery.trim().equals(alterTable.trim())) {
							sqlExecutor.setSQLStatement(alterQuery);
							sqlExecutor.executeUpdate();
						}
					}
				}

				// Add column if needed
				// 2. build add column clause and execute them
				for (int i = 0; i < newTable.getColCount()
						- oldTable.getColCount(); i++) {
					ColumnVO newCol = newTable.getColumns()[i
							+ oldTable.getColCount()];

					String alterQuery = alterTable + " ADD "
							+ genColumnClause(newCol, true);
					sqlExecutor.setSQLStatement(alterQuery);
					sqlExecutor.executeUpdate();
				}

				// Outside V8 compatibility mode, tables under the DB2OSC qualifier are set
				// VOLATILE after each alter migration.
				if (qualifier.equalsIgnoreCase("DB2OSC")
						&& !ConnectionFactory.isV8CM(conn)) {
					String alterQuery = alterTable + " VOLATILE";
					sqlExecutor.setSQLStatement(alterQuery);
					sqlExecutor.executeUpdate();
				}
			}

			conn.commit();

		} catch (OSCSQLException oscSqlEx) {
			// it is assumed that caller transaction is rollback if any failure
			// occurs
			conn.rollback();
			// The rollback undoes any ALTERs already run in this transaction before the exception
			// is rethrown.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			// it is assumed that caller transaction is rollback if any failure
			// occurs
			conn.rollback();
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			throw conFailEx;
		} finally {
			if (isAutoCommit) {
				conn.setAutoCommit(true);
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					"succeed to migrate the table " + qualifier + "." + name
							+ " by Alter Table");
		}

		return;
	}

	/**
	 * CHAR and VARCHAR get their length, matched ignoring case; every other type is written bare,
	 * so VARCHAR length 200 gives "VARCHAR(200)" and INTEGER gives "INTEGER".
	 */
	private String buildSetDataTypeClause(ColumnVO column) {
		String ret = "";

		if (column.getType().equalsIgnoreCase("CHAR")
				|| column.getType().equalsIgnoreCase("VARCHAR")) {
			ret = column.getType() + "(" + column.getLength() + ")";
		} else {
			ret = column.getType();
		}

		return ret;
	}

	/**
	 * For example, column N of type VARCHAR length 10 gives ` ALTER COLUMN "N" SET DATA TYPE
	 * VARCHAR(10) FOR BIT DATA `.
	 */
	private String buildSetBitDataClause(ColumnVO newCol) {
		String alterQuery = " ALTER COLUMN \"" + newCol.getName() + "\" "
				+ "SET DATA TYPE ";

		alterQuery += buildSetDataTypeClause(newCol) + " " + "FOR BIT DATA ";

		return alterQuery;
	}

	/**
	 * Adding a default gives SET WITH DEFAULT, with the new value if one is given; removing a
	 * default gives an empty string, so nothing is altered for that column.
	 */
	private String buildDefaultClause(ColumnVO oldCol, ColumnVO newCol) {
		String defaultClause = " ALTER COLUMN \"" + newCol.getName() + "\" ";

		if (oldCol.isWithDefault() && !newCol.isWithDefault()) {
			defaultClause = "";
		} else if (!oldCol.isWithDefault() && newCol.isWithDefault()) {
			if (newCol.getDefaultValue() == null
					|| newCol.getDefaultValue().equals("")) {
				defaultClause += "SET WITH DEFAULT ";
			} else {
				defaultClause += "SET WITH DEFAULT "
						+ newCol.getDefaultValue();
			}
		}

		return defaultClause;
	}

	/**
	 * For each run of consecutive name-difference positions, takes the old column at the first
	 * position, finds the column with the same name in the new table, and records every position
	 * between the two ids as inserted. For example, old A,B,C against new A,X,B,C give name
	 * differences [1,2]; B moves from id 2 to id 3, so position 1 is recorded. Callers must make
	 * sure a COLUMN_NAME_DIFF list exists.
	 */
	private void findColumnsAddedInMiddle(VersionedTable oldTable,
			VersionedTable newTable,
			HashMap<Integer, ArrayList<Integer>> columnsDiffDetail,
			ArrayList<Integer> colsAddedInMiddle) {
		ArrayList<Integer> nameDiffCols = columnsDiffDetail
				.get(COLUMN_NAME_DIFF);

		for (int i = 0; i < nameDiffCols.size(); i++) {
			if (i != 0) {
				// Later positions of the same run are skipped, because the run's first column
				// already accounts for the shift.
				if (nameDiffCols.get(i) == nameDiffCols.get(i - 1) + 1) {
					continue;
				}
			}
			ColumnVO oldCol = oldTable.getColumns()[nameDiffCols.get(i)];
			ColumnVO sameCol = newTable.getColumn(oldCol.getName());
			// A column renamed outright is not found in the new table, so it adds nothing.
			if (sameCol != null) {
				for (int temp = oldCol.getId(); temp < sameCol.getId(); temp++) {
					// The column id is one more than its zero-based position, so subtracting 1
					// gives the position used in colsAddedInMiddle.
					colsAddedInMiddle.add(temp - 1);
				}
			}
		}
	}
}
