/*
 * Creates, checks, migrates and drops the DB2 LUW explain and advise tables and explain functions
 * that live under a caller-given schema qualifier. Existence and format checks read the catalog
 * (SYSCAT and SYSIBM views) through a DynamicSQLExecutor taken from SQLExecutorFactory and
 * released in finally blocks. The database level is turned into an integer such as 9070, built
 * from the product version string, and it picks which table lists and DDL apply. enable and
 * migrate switch CURRENT SCHEMA to the qualifier and run their DDL with autocommit off, then
 * commit or roll back, restore the caller's autocommit and restore the old schema. State shared
 * across calls sits in static fields: ddlManager, which the three-argument checkEnabled loads and
 * the format checks read, and two partial flags that checkPackageStatus writes.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Properties;

/**
 * All members are static. enable, both checkEnabled methods, checkPackageStatus and disable are
 * static synchronized, so they lock the class object and serialize their use of the static fields;
 * migrate and the two getters take no lock. A call from one locked method to another, as when
 * checkEnabled(Connection, String) calls enable, re-enters the same monitor without blocking.
 */
public class LUWExplainTableManager {

	/**
	 * Get the current package status for statement.
	 * FULL: all the tables and functions are created
	 * PARTIAL: part of the tables or functions are created,not full, but has some item.
	 * EMPTY: no one item is created.
	 */
	public enum packageStatus {FULL,PARTIAL,EMPTY};
	
	//the class name  
	private static String className = LUWExplainTableManager.class.getName();
	
	/**
	 * Set to true by checkPackageStatus when some, but not all, of the explain tables and explain
	 * functions exist. Being static, it holds the outcome of the most recent call for any
	 * connection and qualifier; getIsExplainPartial reads it.
	 */
	private static Boolean isExplainPartial = false;
	
	/**
	 * Set to true by checkPackageStatus when the explain objects were all present or all absent
	 * and the advise tables did not match that state, for example explain complete but one advise
	 * table missing. It is shared by all callers, like isExplainPartial.
	 */
	private static Boolean isAdvisePartial = false;

	/**
	 * Replaced by a new, freshly loaded DDLManager at the start of each call to
	 * checkEnabled(Connection, String, String). checkTableStatus reads it without loading it, so
	 * the format checks work only when reached through that method; the class lock stops another
	 * caller from swapping it mid-check.
	 */
	private static DDLManager ddlManager;

	/**
	 * Values for the tableType argument of checkEnabled(Connection, String, String). There, only
	 * EXPLAIN, matched case-insensitively, adds the explain-function check, and the same string is
	 * passed to DDLManager to select the table definitions.
	 */
	public final static String EXPLAIN = "EXPLAIN";
	public final static String ADVISE = "ADVISE";
	
	public final static String EXPLAIN_N_ADVISE = "EXPLAIN AND ADVISE";
	
	/**
	 * Type marker for checkTableOrFunctionExist: with it the method queries SYSCAT.FUNCTIONS by
	 * FUNCNAME and collects no TableProperties, while any other type value queries
	 * SYSIBM.SYSTABLES.
	 */
	private final static String FUNCTION = "FUNCTION";
	
	/**
	 * Return codes of checkEnabled(Connection, String, String): MISSING when any table, or for
	 * EXPLAIN any function, is absent; ENABLED when all exist and their formats pass.
	 */
	public final static int MISSING = 0;
	
	public final static int ENABLED = 1;


	/**
	 * Create the LUW explain tables and indexes under the given qualifier.
	 * @param connection the connection provided by caller
	 * @param qualifier the DB2 table owner (case insensitive)
	 * @return true if all explain tables creation is successful
	 * @throws TableManagerException if failed to create explain table
	 */
	public synchronized static boolean enable(Connection connection,
			String qualifier) throws TableManagerException {
		String methodName = "enable(Connection connection,String qualifier)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(
					className,
					methodName,
					("Begin to create LUW explain tables for " + qualifier));
		}

		// reset records whether the session schema was switched, so the finally block puts back
		// the previous schema only in that case. The switch makes any unqualified object names in
		// the DDL resolve to the qualifier.
		boolean reset = false;
		String old = "";
		try {
			old = getCurrentSchema(connection);
			// The comparison ignores case because setCurrentSchema uppercases its value, so a
			// lower-case qualifier equal to the current schema causes no switch.
			if (!old.equalsIgnoreCase(qualifier)) {
				LUWExplainTableManager.setCurrentSchema(connection, qualifier);
				reset = true;
			}
		} catch (DSOEException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						("Failed to create LUW explain tables for " + qualifier));
			}
			throw new TableManagerException(e, new OSCMessage("17020101",
					"LUW EXPLAIN TABLES"));
		}

		// Autocommit is turned off so that all the CREATE statements below share one transaction,
		// which the finally block commits or rolls back. isAutoCommit keeps the caller's setting
		// so it can be put back. The schema switch above already happened under the caller's own
		// setting.
		boolean isAutoCommit = false;

		try {
			isAutoCommit = connection.getAutoCommit();
			if (isAutoCommit)
				connection.setAutoCommit(false);
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check and set auto commit status.");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"LUW EXPLAIN TABLES"));
		}

		DynamicSQLExecutor sqlExecutor = null;
		boolean ok = false;
		try {

			// The level comes from the product version string; for example SQL09070 gives 9 * 1000
			// + 7 * 10 + 0 = 9070. It selects which CREATE TABLE and CREATE INDEX lists
			// LUWExplainTableDDL returns.
			int dbrel = getDBVerRelMod_int(connection);
			String[] createTable = getCreateTable(dbrel);
			String[] createIndex = getCreateIndex(dbrel);

			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Starts to set the current schema.");

			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

			// The loop condition guards a null list. Tables are created before indexes because an
			// index needs its table to exist.
			for (int i = 0; createTable != null && i < createTable.length; i++) {
				String createTableSQL = createTable[i];
				// createTableOrIdx ignores SQL codes -601 and -456, so objects that already exist
				// do not stop the run, and calling enable again can complete a partly built
				// schema.
				createTableOrIdx(connection, createTableSQL, sqlExecutor);
			}

			for (int i = 0; createIndex != null && i < createIndex.length; i++) {
				createTableOrIdx(connection, createIndex[i], sqlExecutor);
			}

			// Set only after the last statement succeeds. The finally block uses it to choose
			// between commit and rollback, and to decide whether a failure to restore the schema
			// is reported.
			ok = true;
		} catch (DSOEException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						("Failed to create LUW explain tables for " + qualifier));
			}
			// A failure in the level read or the DDL is wrapped with the create-failure message.
			// The instance that DBCFGExceptionMapper returns, with a user-action message attached,
			// is the one thrown.
			TableManagerException tme = new TableManagerException(e,
					new OSCMessage("17020101", "LUW EXPLAIN TABLES"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020150");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} finally {
			// The executor is released first, whether the DDL succeeded or not, and only then is
			// the transaction ended.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			try {
				if (ok)
					connection.commit();
				else
					connection.rollback();

				// Autocommit goes back on only after the commit or rollback, so switching it back
				// cannot commit the partial work of a failed run.
				if (isAutoCommit)
					connection.setAutoCommit(true);
			} catch (SQLException e) {
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to commit or rollback the connection.");
				// An exception thrown from the finally block replaces any exception already
				// leaving the try block, so a commit or rollback failure hides the DDL error.
				throw new TableManagerException(e, new OSCMessage("17020101",
						"LUW EXPLAIN TABLES"));
			}

			// The schema is restored after autocommit is back to the caller's setting, so
			// setCurrentSchema commits on its own only when the caller had autocommit off.
			if (reset) {
				try {
					LUWExplainTableManager.setCurrentSchema(connection, old);
				} catch (DSOEException e) {
					// A restore failure is reported only after a successful run. After a failed
					// run it is dropped, so the caller sees the DDL exception that is already in
					// flight.
					if (ok) {
						if (AdminConst.isTraceEnabled()) {
							AdminConst
									.exceptionTraceOnly(
											e,
											className,
											methodName,
											("Failed to create LUW explain tables for " + qualifier));
						}
						throw new TableManagerException(e, new OSCMessage(
								"17020101", "LUW EXPLAIN TABLES"));
					}

				}
			}
		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					("Succeeded to create LUW explain tables for " + qualifier));
		// Every failure leaves by exception, so reaching this return means ok is true.
		return ok;
	}

	/**
	 * This method is to set the current schema
	 * 
	 * @param con
	 *            Connection: Connection that will be used to run the SQL
	 *            statement
	 * @param schema
	 *            String: schema name
	 * @throws OSCSQLException
	 *             if a database error occurs
	 * @throws ConnectionFailException
	 *             if there is a database connection error
	 */
	private static void setCurrentSchema(Connection con, String schema)
			throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		// The schema is passed as a string literal, uppercased and with its single quotes doubled:
		// qualifier db2admin becomes SET CURRENT SCHEMA = 'DB2ADMIN', matching the uppercased
		// names the catalog queries in this class look up.
		String query = "SET CURRENT SCHEMA = '" + escapeLiteral(schema.toUpperCase()) + '\'';
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			// With autocommit off, the statement is committed here, and so is any other work
			// pending on the connection. With autocommit on, the driver has already committed it.
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} catch (SQLException sqlEx) {
			// Driver errors are wrapped with their SQL code and SQLSTATE so that callers can
			// inspect the code; the two project exceptions pass through unchanged.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * This method is to get the current schema
	 * 
	 * @param con
	 *            Connection: Connection that will be used to run the SQL
	 *            statement
	 * @return the current schema
	 * @throws OSCSQLException
	 *             if a database error occurs
	 * @throws ConnectionFailException
	 *             if there is a database connection error
	 */
	private static String getCurrentSchema(Connection con)
			throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		try {
			ResultSet rs = null;
			// Starts empty so that a query returning no row yields an empty string.
			String curSchema = "";
			String query = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
			sqlExecutor.setSQLStatement(query);
			rs = sqlExecutor.executeQuery();
			// The loop reads only the first row and then breaks, since SYSIBM.SYSDUMMY1 is DB2's
			// one-row table. Trimming removes surrounding blanks before callers compare the value
			// with the qualifier.
			while (rs.next()) {
				curSchema = rs.getString(1);
				if (curSchema != null)
					curSchema = curSchema.trim();
				break;
			}
			return curSchema;
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Determine the format status of an existing table compared with the
	 * latest and the older versioned definitions.
	 * 
	 * @param existTable
	 * @param columns
	 * @param pKey
	 * @return the status of the existing table format
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException 
	 */
	private static TableStatusType checkTableStatus(Connection connection, String qualifier, ArrayList<ColumnVO> columns, 
			PrimaryKeyVO pKey, int dbVersion, TableProperties existTable) throws OSCSQLException, ConnectionFailException, SQLException {
		
		// Looks up the newest definition of this table for the given level. ddlManager must
		// already hold the loaded LUW definitions, which checkEnabled(Connection, String, String)
		// provides.
		VersionedTable verTable = ddlManager.getLatestVersionedTableLUW(String.valueOf(dbVersion), existTable.getName());

		// Views are judged by column count alone. For example, a view with 10 columns whose newest
		// definition has 12 is compared with the older definitions: the first one found with 10
		// columns gives OLD_VERSION with that definition's ID, and if none has 10 the result is
		// UNKNOWN_FORMAT.
		if(verTable.isView()){
			if (existTable.getColCount() == verTable.getColCount()){
				return TableStatusType.CORRECT_FORMAT;
			}else{
				ArrayList<VersionedTable> oldVersionedTables=ddlManager.getOldVersionedTablesLUW(String.valueOf(dbVersion), existTable.getName());
				// Older definitions are scanned from the end of the list toward the start, so when
				// several match, the one latest in the list wins.
				for(int temp=oldVersionedTables.size()-1;temp>=0;temp--){
					verTable=oldVersionedTables.get(temp);
					if (existTable.getColCount() == verTable.getColCount()){
						// A new TableStatusType is built instead of returning the shared
						// OLD_VERSION constant, so the per-table version ID is not written into
						// the constant. Because of this, callers compare results by toString
						// rather than by identity.
						TableStatusType tsType = new TableStatusType(TableStatusType.OLD_VERSION.toString());
						tsType.setVersionID(verTable.getID());
						return tsType;
					}
				}
				return TableStatusType.UNKNOWN_FORMAT;
							
			}
		}

		// Tables are compared through isSameTableFormatLUW, using the catalog columns and primary
		// key that the caller read in batch. Either can be null when the catalog returned no rows
		// for this name; pKey, for example, is null for a table without a primary key.
		if (verTable.isSameTableFormatLUW(connection, qualifier, columns, pKey, existTable)){	
			return TableStatusType.CORRECT_FORMAT;
		}
		else{
			ArrayList<VersionedTable> oldVersionedTables=ddlManager.getOldVersionedTablesLUW(String.valueOf(dbVersion), existTable.getName());
			for(int temp=oldVersionedTables.size()-1;temp>=0;temp--){
				verTable=oldVersionedTables.get(temp);
				if (verTable.isSameTableFormatLUW(connection, qualifier, columns, pKey, existTable)){
					TableStatusType tsType = new TableStatusType(TableStatusType.OLD_VERSION.toString());
					tsType.setVersionID(verTable.getID());
					return tsType;
				}
			}
			return TableStatusType.UNKNOWN_FORMAT;
		}
	}
	
	
	/**
	 * Reads the columns of all existing tables with one SYSIBM.SYSCOLUMNS query and groups them
	 * into ColumnVO lists by table name. existingTables must hold at least one entry, because its
	 * first element is read without a check to start the IN list.
	 */
	private static HashMap<String, ArrayList<ColumnVO>> getTableColumns(Connection connection, String qualifier, ArrayList<TableProperties> existingTables)
					throws ConnectionFailException, OSCSQLException{
		
		HashMap<String, ArrayList<ColumnVO>> tableColumns = new HashMap<String, ArrayList<ColumnVO>>();
		
		Iterator<TableProperties> tableItr = existingTables.iterator();
		// Builds the IN list; for tables A, B and C it is 'A', 'B', 'C'.
		String inList = "'" + (tableItr.next()).getName() + "'";
		while(tableItr.hasNext()) {
			TableProperties existTable = tableItr.next();
			inList = inList + ", '" + existTable.getName() + "'";
		}
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		String sql = "SELECT NAME, COLTYPE, LONGLENGTH, NULLS, DEFAULT, TBNAME FROM SYSIBM.SYSCOLUMNS WHERE TBNAME IN ("
			+ inList + ") AND TBCREATOR= '" + escapeLiteral(qualifier.toUpperCase())
			+ "' ORDER BY TBNAME";
		
		sqlExecutor.setSQLStatement(sql);
		try {

			ResultSet rs = sqlExecutor.executeQuery();
			String tableName = "";

			ArrayList<ColumnVO> columns = null;
			while(rs.next()) {
				String newName = rs.getString("TBNAME");
				// Rows are ordered by TBNAME, so a new name closes the previous group. For rows
				// T1, T1, T2, T1's two columns are stored when T2 appears, and T2's group is
				// stored after the loop. The empty starting name keeps the first change from
				// storing anything.
				if(!(newName.equals(tableName))) {
					if (tableName.length() != 0){
						tableColumns.put(tableName, columns);
					}
					
					columns = new ArrayList<ColumnVO>();
					tableName = newName;
				}

				// A NULLS value of Y marks the column as nullable, and any non-empty DEFAULT value
				// marks it as having a default.
				boolean nullable = rs.getString("NULLS").trim()
						.equals("Y") ? true : false;
				String defaultV = rs.getString("DEFAULT");

				boolean withDefault = false;
				if (defaultV != null && defaultV.length() > 0) {
					withDefault = true;
				}

				String colName = rs.getString("NAME").trim();
				String colType = rs.getString("COLTYPE").trim();
				int colLength = rs.getInt("LONGLENGTH");

				ColumnVO column = new ColumnVO(colName, colType, colLength,
						nullable, withDefault);
				columns.add(column);
			}
			// Stores the last open group. If the query returned no rows, this puts a null list
			// under the empty name, and lookups by real table names then return null.
			tableColumns.put(tableName, columns);
			return tableColumns;
		} catch (SQLException ex) {
			throw new OSCSQLException(ex, new OSCMessage("04010201"),
					ex.getErrorCode(), ex.getSQLState());
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	
	}
	
	/**
	 * Reads the primary-key columns of all existing tables with one query that joins
	 * SYSCAT.KEYCOLUSE to SYSCAT.TABCONST on constraint name, limited to primary keys in the
	 * qualifier's schema. Rows are grouped per table as in getTableColumns. A table with no
	 * primary key gets no entry, and existingTables must not be empty.
	 */
	private static HashMap<String, PrimaryKeyVO> getTablePrimaryKeys(Connection connection, String qualifier, ArrayList<TableProperties> existingTables)
			throws ConnectionFailException, OSCSQLException{
		
		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = new HashMap<String, PrimaryKeyVO>();
		
		Iterator<TableProperties> tableItr = existingTables.iterator();
		String inList = "'" + (tableItr.next()).getName() + "'";
		while(tableItr.hasNext()) {
			TableProperties existTable = tableItr.next();
			inList = inList + ", '" + existTable.getName() + "'";
		}
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		String sql = "SELECT K.COLNAME, K.COLSEQ, K.TABNAME, T.TYPE "
				+ "FROM SYSCAT.KEYCOLUSE K, SYSCAT.TABCONST T "
				+ "WHERE K.CONSTNAME = T.CONSTNAME "
				+ "AND T.TYPE = 'P' "
				+ "AND K.TABNAME IN ("
				+ inList
				+ ") AND K.TABSCHEMA = '"
				+ escapeLiteral(qualifier.toUpperCase().trim()) + "' ORDER BY K.TABNAME, K.COLSEQ" ;
		
		sqlExecutor.setSQLStatement(sql);

		try {
			ResultSet rs = sqlExecutor.executeQuery();
			String tableName = "";
			PrimaryKeyVO pKey = null;
			while (rs.next()) {
				String type = rs.getString("TYPE");
		      
		        if (!type.equalsIgnoreCase("P")){
		      	   continue;
		        }
				 
				String newName = rs.getString("TABNAME");
				if(!(newName.equals(tableName))) {
					if (tableName.length() != 0){
						tablePrimaryKeys.put(tableName, pKey);
					}
					
					pKey = new PrimaryKeyVO();
		    		tableName = newName;
				}
				String colName = rs.getString("COLNAME");
				int colSEQ = rs.getInt("COLSEQ");
				// The key sequence serves both as the key's string identifier and as its position:
				// the column at COLSEQ 2 becomes IdxKeyVO("2", name, null), set at position 2.
				IdxKeyVO key = new IdxKeyVO(colSEQ + "", colName, null);
				pKey.setKey(colSEQ, key);
			}
			
			// pKey stays null when no rows came back, so an empty result leaves the map empty
			// instead of adding a null entry.
			if (pKey != null){
				tablePrimaryKeys.put(tableName, pKey);
			}
			return tablePrimaryKeys;
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	
	}
	
	/** 
	 * check and get the existing table format
	 * 
	 * @param connection connection provided by caller
	 * @param qualifier the DB2 table owner (case insensitive)
	 * @param tableType the table type
	 * @param dbVersion the version of the database
	 * @param existingTables the existing tables
	 * @throws OSCSQLException 
	 * @throws TableManagerException
	 * @throws ConnectionFailException 
	 * @throws SQLException 
	 */
	private static void checkExistingTableFormat(Connection connection, String qualifier, String tableType,
			int dbVersion, ArrayList<TableProperties> existingTables) 
			throws TableManagerException, OSCSQLException, ConnectionFailException, SQLException{
		String methodName = "checkExistingTableFormat()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check the existing tables' format of the "
							+ tableType + " tables of " + qualifier
							+ "  from the server.");
		}
		// oldVersionTables maps each table whose layout matches an older definition to that
		// definition's version ID. unknownTbNames collects the tables that match no definition.
		HashMap<String, Integer> oldVersionTables=new HashMap<String, Integer>();
		ArrayList<String> unknownTbNames = new ArrayList<String>();
		
		// Columns and primary keys for all tables come from two batch queries made up front,
		// instead of one catalog query per table.
		HashMap<String, ArrayList<ColumnVO>> tableColumns = getTableColumns(connection, qualifier, existingTables);
		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = getTablePrimaryKeys(connection, qualifier, existingTables);
		
		Iterator<TableProperties> tableItr = existingTables.iterator();
		tableItr = existingTables.iterator();
		
		while (tableItr.hasNext()) {
				
			TableProperties table = tableItr.next();
			
			ArrayList<ColumnVO> columns = tableColumns.get(table.getName());
			PrimaryKeyVO pKey = tablePrimaryKeys.get(table.getName());
				
			TableStatusType tsType = checkTableStatus(connection, qualifier, columns, pKey, dbVersion, table);
			// Results are compared by toString because checkTableStatus returns a new instance for
			// OLD_VERSION, which an identity check against the constant would not match.
			if (!tsType.toString().equals(TableStatusType.CORRECT_FORMAT.toString())) {
				if ((tsType.toString().equals(TableStatusType.UNKNOWN_FORMAT.toString()))) {
					unknownTbNames.add(table.getName());
				}else if (tsType.toString().equals(TableStatusType.OLD_VERSION.toString())) {
					oldVersionTables.put(table.getName(), tsType.getVersionID());
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName, table
								.getName()
								+ " is a old version table, its version ID is "
								+ tsType.getVersionID());
					}
				}
			}
		}
		
		// Unknown formats are reported first. If any exist, the exception lists them, for example
		// Q.T1, Q.T2, and tables that are only out of date are not reported in that call.
		if (unknownTbNames.size() > 0) {
			String errorToken = "";
			Iterator<String> itr = unknownTbNames.iterator();
			errorToken = qualifier + "." + itr.next();
			while (itr.hasNext()) {
				errorToken = errorToken + ", " + qualifier + "."
						+ itr.next();
			}
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exitTraceOnly(
								className,
								methodName,
								("The format of tables "
										+ errorToken + " is not supported."));
			}
			throw new TableManagerException(null, new OSCMessage(
					"17020115", errorToken));
		}

		// Out-of-date tables are listed in HashMap iteration order, not table-list order. The
		// message gets two tokens, the table list and the ALTER hint; the second stays null when
		// the condition below does not hold.
		if (oldVersionTables.size() > 0) {
			
			int dbrel=getDBVerRelMod_int(connection);
			String[] errorToken = new String[2];
			Iterator<String> itr = oldVersionTables.keySet().iterator();
			errorToken[0] = qualifier + "." + itr.next();
			// The BIGINT ALTER hint is given only above level 9050, and only when ADVISE_INDEX is
			// among the out-of-date tables.
			if (dbrel > 9050
					&& oldVersionTables.containsKey("ADVISE_INDEX")) {
				errorToken[1] = "ALTER TABLE "
						+ qualifier
						+ ".ADVISE_INDEX ALTER COLUMN NLEAF SET DATA TYPE BIGINT;\n"
						+ "ALTER TABLE "
						+ qualifier
						+ ".ADVISE_INDEX ALTER COLUMN SEQUENTIAL_PAGES SET DATA TYPE BIGINT;\n";
			}
			while (itr.hasNext()) {
				errorToken[0] = errorToken[0] + ", " + qualifier + "."
						+ itr.next();
			}
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName,
						("The format of the tables " + errorToken[0] + " is out of date."));
			}
			throw new TableManagerException(null, new OSCMessage(
					"17020116", errorToken));
		}
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.exitTraceOnly(className, methodName,
							"Succeeded to check the status of the "
									+ tableType + " tables of " + qualifier
									+ "  from the server.");
		}
	}

	/**
	 * Determine whether the tables of the given type (and, for EXPLAIN, the
	 * explain functions) exist under the qualifier and have the current format.
	 * 
	 * @param connection the connection provided by caller
	 * @param qualifier the table owner
	 * @param tableType the table type
	 * @return ENABLED if everything exists, otherwise MISSING
	 * @exception XMLParserFailException if the table definitions cannot be loaded
	 * @exception TableManagerException if the check fails
	 */
	public synchronized static int checkEnabled(Connection connection,
			String qualifier, String tableType) throws XMLParserFailException, TableManagerException {
		String methodName = "boolean checkEnabled(Connection connection, String qualifier, String tableType)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(
					className,
					methodName,
					("Begin to check LUW explain tables for " + qualifier));
		}
		
		
		// A new DDLManager loaded with the LUWEXPLAIN definitions replaces the shared one on every
		// call. The format checks reached below read it through checkTableStatus.
		ddlManager = new DDLManager();
		ddlManager.loadDDL(TableType.LUWEXPLAIN);
		// The definitions are keyed by table name in a LinkedHashMap, so tableNames, and the
		// existing and missing lists built from it, keep definition order. The level is passed as
		// a string such as "9070".
		LinkedHashMap<String, VersionedTable> tables=ddlManager.getLatestVersionedTablesLUW(String.valueOf(getDBVerRelMod_int(connection)), tableType);
		ArrayList<String> tableNames=new ArrayList<String>();
		ArrayList<String> existingTableNames=new ArrayList<String>();
		ArrayList<TableProperties> existingTables=new ArrayList<TableProperties>();
		ArrayList<String> missingTableNames=new ArrayList<String>();
		
		Iterator<String> names=tables.keySet().iterator();
		
		// Placeholder only: each path through the try block sets MISSING or ENABLED, and every
		// catch throws.
		int status = -1;
		
		while(names.hasNext()){
			tableNames.add(names.next());
		}

		try {			
			// One catalog query splits tableNames into existingTableNames and missingTableNames,
			// and collects TableProperties for the existing tables into existingTables. It reads
			// the first element of tableNames unconditionally, so the definitions must name at
			// least one table.
			checkTableOrFunctionExist(connection,qualifier,tableType, tableNames, existingTables, existingTableNames, missingTableNames);
			
			if (missingTableNames.size() > 0) {
				for (int j = 0; j < missingTableNames.size(); j++) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName,
								("The table doesn't exist: " + qualifier
										+ "." + missingTableNames.get(j)));
					}
				}
				// the format is only checked when some of the tables exist
				if(missingTableNames.size()<tableNames.size()){
					// Only TableManagerException is caught here, so catalog or connection errors
					// from the format check still reach the outer handlers, and the result stays
					// MISSING.
					try{
						checkExistingTableFormat(connection,qualifier, tableType, getDBVerRelMod_int(connection),existingTables);
					}catch(TableManagerException tme){
						// format errors are ignored while tables are missing
					}
				}
				status = MISSING;
			}else{
				status = ENABLED;
			}
			
			// Explain functions are checked only for the EXPLAIN type and only once all the tables
			// exist; a missing function turns ENABLED back into MISSING.
			if(((status == ENABLED) && tableType.equalsIgnoreCase(EXPLAIN))){
				String[] funcs=LUWExplainTableDDL.func_list;
				ArrayList<String> functionNames=new ArrayList<String>();
				ArrayList<String> existingFunctionNames=new ArrayList<String>();
				ArrayList<String> missingFunctionNames=new ArrayList<String>();
				for(int j=0;j< funcs.length;j++){
					functionNames.add(funcs[j]);
				}
				// existingTables is passed as null, which the FUNCTION type allows because that
				// path adds nothing to it.
				checkTableOrFunctionExist(connection,qualifier,FUNCTION, functionNames, null, existingFunctionNames, missingFunctionNames);
				if (missingFunctionNames.size() > 0) {
					for (int j = 0; j < missingFunctionNames.size(); j++) {
						if (AdminConst.isTraceEnabled()) {
							AdminConst.exitTraceOnly(className, methodName,
									("The function doesn't exist: " + qualifier
											+ "." + missingFunctionNames.get(j)));
						}
					}
					status = MISSING;
				}
			}
			
			// With everything present, the format check runs, and its unknown-format or
			// out-of-date TableManagerException is not caught locally, unlike on the MISSING path.
			if (status == ENABLED) {
				checkExistingTableFormat(connection,qualifier, tableType,getDBVerRelMod_int(connection), existingTables);
			}
		} catch (OSCSQLException oscsqle) {
			TableManagerException tme = new TableManagerException(oscsqle,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", "EXPLAIN");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (ConnectionFailException cfe) {
			TableManagerException tme = new TableManagerException(cfe,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", "EXPLAIN");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (SQLException e) {
			TableManagerException tme = new TableManagerException(e,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", "EXPLAIN");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		}
		
		return status;

	}
	
	/**
	 * Whether the LUW explain tables enabled or not. This will check if all the
	 * LUW explain tables under the specified qualifier exist.
	 * 
	 * @param connection
	 *            Connection to use to check if the LUW explain tables exist
	 * @param qualifier
	 *            qualifier of the LUW explain table owner
	 * @return true if the LUW explain tables exist, otherwise false
	 */
	public synchronized static boolean checkEnabled(Connection connection,
			String qualifier) throws TableManagerException {
		String methodName = "boolean checkEnabled(Connection connection, String qualifier)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(
					className,
					methodName,
					("Begin to check LUW explain tables for " + qualifier));
		}
		String[] mins, tables;
		boolean flag;
		int dbrel;
		String errorToken = "";
		try {
			// The minimum list is checked first. If any of its tables is missing, the method
			// returns false and creates nothing, unlike the path below.
			mins = LUWExplainTableDDL.table_list_minimum;

			String notExist[] = isTableOrFuncExist(connection, qualifier,
					mins, true);
			// if there are not minimum explain tables
			if (notExist.length > 0) {
				for (int i = 0; i < notExist.length; i++) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName,
								("The table doesn't exist: " + qualifier
										+ "." + notExist[i]));
					}
				}
				return false;
			}
			
			// From here on, a missing table in the second list or a missing function leads to
			// enable being called rather than to an error.
			flag = true;
			dbrel = getDBVerRelMod_int(connection);
			tables = LUWExplainTableDDL.table_list91and95;
			notExist = isTableOrFuncExist(connection, qualifier, tables,
					true);
			if (notExist.length > 0) {
				for (int i = 0; i < notExist.length; i++) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName,
								("The table doesn't exist: " + qualifier
										+ "." + notExist[i]));
					}
				}
				flag = false;
			}

			// Functions are looked up only when all the tables in the second list exist.
			if (flag) {
				String[] funcs = LUWExplainTableDDL.func_list;
				notExist = isTableOrFuncExist(connection, qualifier, funcs,
						false);
				if (notExist.length > 0) {
					for (int i = 0; i < notExist.length; i++) {
						if (AdminConst.isTraceEnabled()) {
							AdminConst
									.exitTraceOnly(className, methodName,
											("The function doesn't exist: "
													+ qualifier + "." + notExist[i]));
						}
					}
					flag = false;
				}
			}
			// When anything is missing, enable creates the whole set under the qualifier, and its
			// result, true on success, is returned, so this check can change the database.
			if(!flag){
				return enable(connection, qualifier); 
			}else if(flag){
				// When all objects exist, levels 9051 to 9070 are checked for an ADVISE_INDEX
				// whose NLEAF column is still INTEGER. A product version of SQL09070, for example,
				// gives 9070, and with such a column the tables are reported as out of date.
				if (dbrel > 9050	&& dbrel <= 9070
						&& isLUWV91Flag(connection, qualifier)) {
					errorToken = qualifier + ".ADVISE_INDEX";
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName,
								("The format of the EXPLAIN table " + errorToken
										+ " is out of date."));
					}
					throw new TableManagerException(null, new OSCMessage(
							"17020116", errorToken));
				}
				
				// the existing tables are out of date if EXPLAIN_ACTUALS is missing
				if (dbrel > 9070) {
					// Above 9070, for example SQL09071 giving 9071, the one-name lookup returns
					// EXPLAIN_ACTUALS when that table is absent, and a non-empty result throws.
					String[] explainActuals = new String[] { "EXPLAIN_ACTUALS" };
					if (isTableOrFuncExist(connection, qualifier,
							explainActuals, true).length>0) {
						errorToken = qualifier + "." + "EXPLAIN_ACTUALS";
						if (AdminConst.isTraceEnabled()) {
							AdminConst
									.exitTraceOnly(
											className,
											methodName,
											("The EXPLAIN tables are out of date, without table: "	+ errorToken + "."));
						}
						throw new TableManagerException(null, new OSCMessage(
								"17020116", errorToken));
					}
				}
			}
		} catch (ConnectionFailException cfe) {
			TableManagerException tme = new TableManagerException(cfe,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", "EXPLAIN");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (OSCSQLException oscsqle) {
			TableManagerException tme = new TableManagerException(oscsqle,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", "EXPLAIN");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					("All the LUW explain tables under the specified qualifier exists: "
							+ qualifier));
		}
		// Reached only when every object exists and no out-of-date layout was found for the level.
		return true;
	}
	/**
	 * Get the creation status of the LUW explain and advise tables and the
	 * explain functions under the specified qualifier.
	 * 
	 * @param connection
	 *            Connection to use to check if the LUW explain tables exist
	 * @param qualifier
	 *            qualifier of the LUW explain table owner
	 * @return FULL, PARTIAL or EMPTY
	 */
	public synchronized static packageStatus checkPackageStatus(Connection connection,
			String qualifier) throws TableManagerException {
		String methodName = "boolean checkEnabled(Connection connection, String qualifier)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(
					className,
					methodName,
					("Begin to check LUW explain tables for " + qualifier));
		}
		String[] tables;
		boolean flag;
		try {
			flag = true;
			// The shared flags are cleared before any query, so a failing call leaves them false
			// instead of holding an earlier result.
			isExplainPartial = false;
			isAdvisePartial = false;
			boolean explainTablesEmpty=false;//no one explain tables created.
			boolean explainTablesPartial=false;//part of explain tables created.
			boolean enable = false;
			// These counts hold how many objects are missing, not how many exist. They are
			// compared with the list lengths to tell all-missing from partly missing.
			int explainTableCount=0;
			int explainFunctionCount=0;
			int adviseTableCount=0;
			
			int dbrel = getDBVerRelMod_int(connection);
			tables = LUWExplainTableDDL.explain_table_list91and95;
			// releases above 9070 use the 9.7 table list
			if (dbrel > 9070) {
				tables = LUWExplainTableDDL.explain_table_list97;
			}
			String[] funcs = LUWExplainTableDDL.func_list;
			String[] notExist = isTableOrFuncExist(connection, qualifier, tables,
					true);
			if (notExist.length > 0) {
				for (int i = 0; i < notExist.length; i++) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.exitTraceOnly(className, methodName,
								("The table doesn't exist: " + qualifier
										+ "." + notExist[i]));
					}
				}
				flag = false;
			}
			explainTableCount=notExist.length;

			notExist = isTableOrFuncExist(connection, qualifier, funcs,
					false);
			if (notExist.length > 0) {
				for (int i = 0; i < notExist.length; i++) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst
								.exitTraceOnly(className, methodName,
										("The function doesn't exist: "
												+ qualifier + "." + notExist[i]));
					}
				}
				flag = false;
			}
			explainFunctionCount=notExist.length;

			// When any explain object is missing, the explain side counts as empty only if every
			// table and every function is missing, and as partial otherwise. For example, 3 tables
			// missing with all functions present gives partial.
			if (!flag) {
				// 0 explain table & 0 explain function
				if ((explainTableCount == tables.length)
						&& (explainFunctionCount == funcs.length)) {
					explainTablesEmpty = true;
				} else {
					explainTablesPartial = true;
					// The static flags are cleared at the start of each call and set to true
					// here.
					isExplainPartial = true;
				}
				
			}

			// check advise table
			if (!explainTablesPartial) {
				String[] advise_tables = LUWExplainTableDDL.advise_table_list;

				notExist = isTableOrFuncExist(connection, qualifier,
						advise_tables, true);
				if (notExist.length > 0) {
					for (int i = 0; i < notExist.length; i++) {
						if (AdminConst.isTraceEnabled()) {
							AdminConst.exitTraceOnly(className, methodName,
									("The advise table doesn't exist: "
											+ qualifier + "." + notExist[i]));
						}
					}
					flag = false;
				}
				adviseTableCount=notExist.length;
				// At this point flag is false if the explain side is empty, if advise tables are
				// missing, or both. EMPTY needs an empty explain side and every advise table
				// missing; any other mix is partial and sets isAdvisePartial.
				if (!flag) {
					if (explainTablesEmpty && (adviseTableCount == advise_tables.length)) {
						explainTablesEmpty = true;
					} else {
						explainTablesPartial = true;
						isAdvisePartial = true;
					}
				}
			}

			// FULL requires flag to still be true, which means every explain table, explain
			// function and advise table was found.
			if (enable || flag) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className,
							methodName,
							("All the LUW explain tables under the specified qualifier exists: "
									+ qualifier));
				}
				return packageStatus.FULL;
			}else if(explainTablesEmpty){
				return packageStatus.EMPTY;
				
			}
			return packageStatus.PARTIAL;
		} catch (ConnectionFailException cfe) {
			TableManagerException tme = new TableManagerException(cfe,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			throw tme;
		} catch (OSCSQLException oscsqle) {
			TableManagerException tme = new TableManagerException(oscsqle,
					new OSCMessage("17020106", "LUW EXPLAIN"));
			throw tme;
		}


	}
	/**
	 * Disable the LUW explain table. This will drop the explain functions and
	 * the explain tables that exist under the qualifier.
	 * 
	 * @param connection
	 *            Connection to use to drop the LUW EXPLAIN tables
	 * @param qualifier
	 *            qualifier of the LUW EXPLAIN table schema
	 * @return true if this operation was successful
	 */
	public synchronized static boolean disable(Connection connection,
			String qualifier) throws TableManagerException {

		String methodName = "disable(Connection connection, String qualifier)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.entryTraceOnly(
							className,
							methodName,
							("Begin to drop LUW explain tables for " + qualifier));
		}

		try {
			// Functions are dropped before tables. A name is dropped only when it is not among the
			// names reported missing, compared case-insensitively: with functions F1 and F2 and F2
			// missing, only F1 is dropped.
			String[] funcs = LUWExplainTableDDL.func_list;
			String[] notExist = isTableOrFuncExist(connection, qualifier, funcs,
					false);
			for (int i = 0; i < funcs.length; i++) {
				boolean exist = true;
				for (int j = 0; j < notExist.length; j++) {
					if (funcs[i].equalsIgnoreCase(notExist[j])) {
						exist = false;
						break;
					}
				}
				if (exist) {
					dropTableOrFunc(connection, qualifier, funcs[i],
							false);
				}
			}
			// The table list depends on the level: above 9070 the 9.7 list is used, otherwise the
			// 9.1 and 9.5 list.
			int dbrel = getDBVerRelMod_int(connection);
			String[] tables = LUWExplainTableDDL.table_list91and95;
			if (dbrel > 9070) {
				tables = LUWExplainTableDDL.table_list97;
			}
			notExist = isTableOrFuncExist(connection, qualifier, tables,
					true);
			for (int i = 0; i < tables.length; i++) {
				boolean exist = true;
				for (int j = 0; j < notExist.length; j++) {
					if (tables[i].equalsIgnoreCase(notExist[j])) {
						exist = false;
						break;
					}
				}
				if (exist) {
					// Each drop is committed as it happens, by dropTableOrFunc when autocommit is
					// off or by autocommit otherwise, so a failure partway leaves the earlier
					// drops in place.
					dropTableOrFunc(connection, qualifier,
							tables[i], true);
				}
			}
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exitTraceOnly(
								className,
								methodName,
								("Succeeded to drop LUW explain tables for " + qualifier));
			}
		} catch (ConnectionFailException cfe) {
			TableManagerException tme = new TableManagerException(cfe,
					new OSCMessage("17020102", "LUW EXPLAIN"));
			throw tme;
		} catch (OSCSQLException oscsqle) {
			TableManagerException tme = new TableManagerException(oscsqle,
					new OSCMessage("17020102", "LUW EXPLAIN"));
			throw tme;
		}

		// Returns true whenever no exception was thrown, including when nothing existed to drop.
		return true;

	}

	/**
	 * This method is to create the tables or indexes. Errors for objects that
	 * already exist (-601, -456) are ignored.
	 * 
	 * @param conn
	 *            the database connection
	 * @param query
	 *            the SQL query to use
	 * @param sqlExecutor
	 *            the SQL executor
	 * @throws OSCSQLException
	 *             if a database error occurs
	 * @throws ConnectionFailException
	 *             if there is a database connection error
	 */
	private static void createTableOrIdx(Connection conn, String query,
			DynamicSQLExecutor sqlExecutor) throws OSCSQLException,
			ConnectionFailException {
		// The caller's executor is reused and nothing is committed here, so each statement stays
		// in the transaction that enable or migrate ends.
		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
		} catch (OSCSQLException oscSqlEx) {
			String code = oscSqlEx.getSqlCode();
			// The SQL code is compared as a string. Codes -601 and -456 are ignored so that
			// existing objects are skipped, and any other code is rethrown.
			if (!"-601".equals(code) && !"-456".equals(code)) {
				throw oscSqlEx;
			}
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		}
	}

	/**
	 * Drop the explain table or function
	 * 
	 * @param conn
	 *            the database connection
	 * @param name
	 *            the table or function name
	 * @param table
	 *            true to drop a table, false to drop a function
	 * @throws OSCSQLException
	 *             if a database error occurs
	 * @throws ConnectionFailException
	 *             if there is a database connection error
	 */
	private static void dropTableOrFunc(Connection conn, String qualifier,
			String name, boolean table) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		String query = "";
		// The qualifier is trimmed, uppercased and quoted as a delimited identifier, so " q1 "
		// becomes "Q1"; the object name is appended unquoted.
		String schema = quoteIdentifier(qualifier.trim().toUpperCase());
		if (table) {
			query = "DROP TABLE " + schema + "." + name;
		} else {
			query = "DROP FUNCTION " + schema + "." + name;
		}

		try {
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			// Each drop is committed on its own when autocommit is off, along with any other work
			// pending on the connection. In migrate, this means the drops are committed before the
			// CREATE statements run.
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}
	
	
	
	/**
	 * Looks up every name in nameList with one catalog query and sorts the names into
	 * existingNames and missingNames. For tables, it also adds one TableProperties per found name
	 * to existingTables, in nameList order. nameList must not be empty, since its first element
	 * starts the IN list.
	 */
	private static synchronized void checkTableOrFunctionExist(Connection conn,
			String qualifier, String type, ArrayList<String> nameList, ArrayList<TableProperties> existingTables,
			ArrayList<String> existingNames, ArrayList<String> missingNames) throws OSCSQLException,
			ConnectionFailException, XMLParserFailException {

		String methodName = "checkTableExistStatus()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check the existing tables for " + type + " tables");
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		HashMap<String, TableProperties> existingHash = new HashMap<String, TableProperties>();
		String inList = "'" + nameList.get(0) + "'";
		for(int i = 1; i < nameList.size(); i++) {
			inList = inList + ", '" + nameList.get(i) + "'";
		}
		
		String sql="";
		// Tables, views and aliases are read from SYSIBM.SYSTABLES with their name, creator, base
		// name, TYPE and column count. The FUNCTION type reads only the names from
		// SYSCAT.FUNCTIONS.
		if(!type.equalsIgnoreCase(FUNCTION)){
			sql="SELECT NAME, CREATOR, BASE_NAME, BASE_SCHEMA, TYPE, COLCOUNT FROM SYSIBM.SYSTABLES WHERE NAME IN ("
					+ inList + ")" + " AND CREATOR='" + escapeLiteral(qualifier.trim().toUpperCase()) + "'";
		}else{
			sql="SELECT FUNCNAME FROM SYSCAT.FUNCTIONS WHERE FUNCNAME IN ("
					+ inList + ")"
					+ " AND FUNCSCHEMA='"
					+ escapeLiteral(qualifier.trim().toUpperCase()) + "'";
		}
		
		sqlExecutor.setSQLStatement(sql);
		try {

			ResultSet rs = sqlExecutor.executeQuery();
			String fnName = "";
			String tbName = "";
			String tbCreator = "";
			String baseTbName = "";
			String baseTbCreator = "";
			String tableType = "";
			int colCount = 0;
			while (rs.next()) {
				if(!type.equalsIgnoreCase(FUNCTION)){
					tbName = rs.getString("NAME").trim();
					// the database product returns the table owner in
					// uppercase,
					// remember to trim it.
					tbCreator = rs.getString("CREATOR").trim();
					baseTbName = rs.getString("BASE_NAME");
					baseTbCreator = rs.getString("BASE_SCHEMA");
					tableType = rs.getString("TYPE").trim();
					colCount = rs.getInt("COLCOUNT");
					
					TableProperties tb=new TableProperties();
					tb.setName(tbName);
					tb.setQualifier(tbCreator);
					tb.setColCount(colCount);
					
					// A non-empty BASE_NAME marks the entry as an alias, and the trimmed base
					// table and base schema are recorded.
					if(baseTbName!=null && baseTbName.length()>0){
						tb.setAlias(true);
						tb.setBaseName(baseTbName.trim());
						tb.setBaseQualifier(baseTbCreator.trim());						
					}
					
					// TYPE V marks a view, which checkTableStatus then judges by column count
					// only.
					if(tableType.equalsIgnoreCase("V")){
						tb.setIsView(true);
					}					
					
					// existingNames receives names in result-set order, while existingHash lets
					// the pass below fetch each TableProperties by name; functions map to null.
					existingHash.put(tbName, tb);
					existingNames.add(tbName);
				}else{
					fnName = rs.getString("FUNCNAME").trim();
					existingHash.put(fnName, null);
					existingNames.add(fnName);
				}
			}

		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// The second pass follows nameList order with exact, case-sensitive matching, so catalog
		// names must be spelled as listed. For nameList A, B, C and catalog rows C, A,
		// existingTables becomes A then C and missingNames gets B, while existingNames stays C, A.
		for(int i = 0; i < nameList.size(); i++) {
			if(existingNames.contains(nameList.get(i))){
				if(!type.contains(FUNCTION)){
					existingTables.add(existingHash.get(nameList.get(i)));
				}
			}else{
				missingNames.add(nameList.get(i));
			}
		}

		existingHash.clear();
		existingHash = null;

		if (AdminConst.isTraceEnabled()
				&& missingNames.size() > 0) {
			if(!type.equalsIgnoreCase(FUNCTION)){
				AdminConst.traceOnly(className, methodName,
						"missing tables = "
								+ missingNames.toString());
			}else{
				AdminConst.traceOnly(className, methodName,
						"missing functions = "
								+ missingNames.toString());
			}

		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to check the existing tables for " + type + " tables");
		}
	}
	
	/**
	 * Returns the names that the catalog does not list under the qualifier, in input order; table
	 * selects SYSCAT.TABLES instead of SYSCAT.FUNCTIONS. Callers use the length of the result, and
	 * compare it with the input length, to tell none, some or all missing.
	 */
	private static String[] isTableOrFuncExist(Connection conn,
			String qualifier, String[] names, boolean table)
			throws OSCSQLException, ConnectionFailException {

		// An empty input is returned as it is, without a query.
		if (names.length == 0)
			return names;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		ArrayList<String> notExist = new ArrayList<String>();
		String inList = "'" + names[0] + "'";
		// Every name starts as missing, and each returned row removes its first exact match: for
		// names A, B, C and rows A, C the result is B.
		notExist.add(names[0]);
		for(int i = 1; i < names.length; i++) {
			inList = inList + ", '" + names[i] + "'";
			notExist.add(names[i]);
		}
		
		String sql="";
		if(table){
			sql="SELECT TABNAME FROM SYSCAT.TABLES WHERE TABNAME IN ("
					+ inList + ")" + " AND TABSCHEMA='"
					+ escapeLiteral(qualifier.trim().toUpperCase()) + "'";
		}else{
			sql="SELECT FUNCNAME FROM SYSCAT.FUNCTIONS WHERE FUNCNAME IN ("
					+ inList + ")"
					+ " AND FUNCSCHEMA='"
					+ escapeLiteral(qualifier.trim().toUpperCase()) + "'";
		}
		
		sqlExecutor.setSQLStatement(sql);
		try {
			ResultSet rs = sqlExecutor.executeQuery();
			while (rs.next()) {
				String name = rs.getString(1);
				if (name != null) {
					notExist.remove(name);
				}
			}
			
			String[] toReturn = new String[notExist.size()];
			Iterator<String> itr = notExist.iterator();
			int i = 0;
			while (itr.hasNext()) {
				toReturn[i++] = itr.next();
			}
			return toReturn;
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscsqle) {
			throw oscsqle;
		} catch (ConnectionFailException cfe) {
			throw cfe;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Returns true when the qualifier's ADVISE_INDEX table has an NLEAF column of type INTEGER,
	 * and false when that column is absent or has any other type, such as BIGINT. Only the first
	 * row is read.
	 */
	private static boolean isLUWV91Flag(Connection conn, String qualifier)
			throws OSCSQLException, ConnectionFailException {

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);

		String sql = "SELECT TYPENAME FROM SYSCAT.COLUMNS WHERE TABNAME = 'ADVISE_INDEX' AND TABSCHEMA='"
				+ escapeLiteral(qualifier.trim().toUpperCase())
				+ "'"
				+ " AND COLNAME = 'NLEAF'";
		sqlExecutor.setSQLStatement(sql);
		try {
			ResultSet rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				String type = rs.getString("TYPENAME");
				if (type.equalsIgnoreCase("INTEGER")) {
					return true;
				}
			}
		} catch (SQLException sqlEx) {
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscsqle) {
			throw oscsqle;
		} catch (ConnectionFailException cfe) {
			throw cfe;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return false;
	}

	/**
	 * Double the single quotes of a value placed inside an SQL string literal.
	 */
	private static String escapeLiteral(String value) {
		// Doubles single quotes so that the value stays inside one SQL string literal: AB'C
		// becomes AB''C.
		return value.replace("'", "''");
	}

	/**
	 * Quote a name as a delimited SQL identifier.
	 */
	private static String quoteIdentifier(String name) {
		// Wraps the name in double quotes and doubles any inner ones, so a"b becomes "a""b".
		// Delimited identifiers are case-sensitive in SQL, which is why callers uppercase the name
		// first.
		return '"' + name.replace("\"", "\"\"") + '"';
	}

	/**
	 * Get the create index list according to the DB2 version.
	 */
	private static String[] getCreateIndex(int dbrel) {
		// enable and migrate test the returned arrays for null before looping over them.
		return LUWExplainTableDDL.getCreateIndex(dbrel);
	}

	/**
	 * Get the create table list according to the DB2 version.
	 */
	private static String[] getCreateTable(int dbrel) {
		return LUWExplainTableDDL.getCreateTable(dbrel);
	}

	/**
	 * Combines the three parts of the product version into one comparable number: version 9,
	 * release 7 and mod 0 give 9 * 1000 + 7 * 10 + 0 = 9070. Because mod occupies the units digit,
	 * distinct levels give distinct numbers only while mod is below 10. Each part reads the
	 * connection metadata again, and a null connection or an unreadable version gives 0.
	 */
	private static int getDBVerRelMod_int(Connection connection) {
		int version = getDBVer(connection);
		int release = getDBRel(connection);
		int mod = getDBMod(connection);
		int dbrel = version * 1000 + release * 10 + mod;
		return dbrel;
	}

	/**
	 * Return the version of the DB2 database that the connection is connected
	 * to.
	 * 
	 * @return String The version of the DB2 database
	 */
	private static String getDatabaseVersion(Connection connection) {

		String methodName = "getDatabaseVersion(Connection connection)";
		String productVersion = null;
		// A null connection returns null without touching the metadata. A metadata SQLException is
		// traced and also yields null, which the parsers below turn into 0.
		try {
			if (connection == null)
				return null;
			// the product version is expected in the form SQLVVRRM...
			productVersion = connection.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failes to get the Database Version.");
		}
		return productVersion;
	}

	/**
	 * Return the modification level from the product version.
	 */
	private static int getDBMod(Connection connection) {
		String mm = getDatabaseVersion(connection);
		if (mm != null && !mm.equals("")) {
			// The characters from index 7 onward form the mod; for SQL09070 that is 0. The string
			// must have at least eight characters, with digits at these positions, or this line
			// throws.
			return new Integer(mm.substring(7)).intValue();
		}

		return 0;

	}

	/**
	 * Return the release from the product version.
	 */
	private static int getDBRel(Connection connection) {
		String rr = getDatabaseVersion(connection);
		if (rr != null && !rr.equals("")) {
			// Characters 5 and 6 form the release; for SQL09070, 07 parses to 7.
			return new Integer(rr.substring(5, 7)).intValue();
		}

		return 0;
	}

	/**
	 * Return the version from the product version.
	 */
	private static int getDBVer(Connection connection) {
		String vv = getDatabaseVersion(connection);
		if (vv != null && !vv.equals("")) {
			// Characters 3 and 4 form the version; for SQL09070, 09 parses to 9.
			return new Integer(vv.substring(3, 5)).intValue();
		}
		return 0;
	}
	
	/**
	 * Drops the explain functions and each existing table of the 9.7 list, then recreates the
	 * tables and indexes for the current level. It uses the same schema switch, autocommit
	 * handling and restore order as enable, but unlike the other table-changing entry points it is
	 * not synchronized.
	 */
	public static void migrate(Connection connection, String qualifier) throws TableManagerException {
		String methodName = "migrate(Connection con, String qualifier)";
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName,
					"Begin to migrate the LUW explain tables for " + qualifier
							+ ".");

		boolean reset = false;
		String old = "";
		try {
			old = getCurrentSchema(connection);
			if (!old.equalsIgnoreCase(qualifier)) {
				LUWExplainTableManager.setCurrentSchema(connection, qualifier);
				reset = true;
			}
		} catch (DSOEException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						("Failed to migrate LUW explain tables for " + qualifier));
			}
			throw new TableManagerException(e, new OSCMessage("17020104",
					"LUW EXPLAIN TABLES"));
		}

		boolean isAutoCommit = false;

		try {
			isAutoCommit = connection.getAutoCommit();
			if (isAutoCommit)
				connection.setAutoCommit(false);
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check and set auto commit status.");
			throw new TableManagerException(e, new OSCMessage("17020104",
					"LUW EXPLAIN TABLES"));
		}

		DynamicSQLExecutor sqlExecutor = null;
		boolean ok = false;
		try {
			String[] funcs = LUWExplainTableDDL.func_list;
			String[] notExist = isTableOrFuncExist(connection, qualifier, funcs,
					false);
			
			// Names are matched as in disable. Autocommit is already off here, so dropTableOrFunc
			// commits each drop itself, and a later rollback cannot bring dropped objects back.
			for (int i = 0; i < funcs.length; i++) {
				boolean exist = true;
				for (int j = 0; j < notExist.length; j++) {
					if (funcs[i].equalsIgnoreCase(notExist[j])) {
						exist = false;
						break;
					}
				}
				if (exist) {
					dropTableOrFunc(connection, qualifier, funcs[i],
							false);
				}
			}
			
			// The 9.7 table list is used at every level here, whereas disable picks the list by
			// level.
			String[] tables = LUWExplainTableDDL.table_list97;
			notExist = isTableOrFuncExist(connection, qualifier, tables,
					true);
			for (int i = 0; i < tables.length; i++) {
				boolean exist = true;
				for (int j = 0; j < notExist.length; j++) {
					if (tables[i].equalsIgnoreCase(notExist[j])) {
						exist = false;
						break;
					}
				}
				if (exist) {
					dropTableOrFunc(connection, qualifier, tables[i],
							true);
				}
			}

			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exitTraceOnly(
								className,
								methodName,
								("Succeeded to drop old LUW explain tables for " + qualifier));
			}
			
			// create new PKG
			int dbrel = getDBVerRelMod_int(connection);
			// Creation uses the DDL lists for the connection's level, as in enable, and
			// createTableOrIdx skips any objects that still exist.
			String[] createTable = getCreateTable(dbrel);
			String[] createIndex = getCreateIndex(dbrel);

			if (AdminConst.isTraceEnabled())
				AdminConst.entryTraceOnly(className, methodName,
						"Starts to set the current schema.");

			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

			for (int i = 0; createTable != null && i < createTable.length; i++) {
				String createTableSQL = createTable[i];
				createTableOrIdx(connection, createTableSQL, sqlExecutor);
			}

			for (int i = 0; createIndex != null && i < createIndex.length; i++) {
				createTableOrIdx(connection, createIndex[i], sqlExecutor);
			}

			ok = true;
		} catch (DSOEException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						("Failed to migrate LUW explain tables for " + qualifier));
			}
			TableManagerException tme = new TableManagerException(e,
					new OSCMessage("17020104", "LUW EXPLAIN TABLES"));
			Properties props = DBCFGExceptionMapper
					.addUserActionMessage("17020150");
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			try {
				if (ok)
					connection.commit();
				else
					connection.rollback();

				if (isAutoCommit)
					connection.setAutoCommit(true);
			} catch (SQLException e) {
				if (AdminConst.isTraceEnabled())
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to commit or rollback the connection.");
				throw new TableManagerException(e, new OSCMessage("17020101",
						"LUW EXPLAIN TABLES"));
			}

			if (reset) {
				try {
					LUWExplainTableManager.setCurrentSchema(connection, old);
				} catch (DSOEException e) {
					// As in enable, a failure to restore the schema is reported only after a
					// successful run, and here no trace entry is written.
					if (ok) {
						throw new TableManagerException(e, new OSCMessage(
								"17020104", "LUW EXPLAIN TABLES"));
					}
				}
			}
		}
	}
	
	/**
	 * These flags are written only by checkPackageStatus, which clears them at the start of each call.
	 */
	public static Boolean getIsExplainPartial(){
		// Returns the value left by the most recent checkPackageStatus call from any caller; this
		// getter takes no lock.
		return isExplainPartial;
	}
	
	/**
	 * Returns the advise flag from that same most recent checkPackageStatus call.
	 */
	public static Boolean getIsAdvisePartial(){
		return isAdvisePartial;
	}
}
