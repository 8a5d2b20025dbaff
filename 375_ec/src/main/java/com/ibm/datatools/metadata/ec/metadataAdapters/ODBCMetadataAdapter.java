package com.ibm.datatools.metadata.ec.metadataAdapters;

import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogResources;
import com.ibm.datatools.metadata.ec.util.DBUtil;
import com.ibm.datatools.metadata.ec.util.ODBCErrorConstants;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Metadata adapter for ODBC remote data sources.
 * </p>
 * <p>
 * Uses a combination of DB2 builtin stored procedures, if available, and JDBC/ODBC bridge 
 * otherwise.
 * </p>
 */
public class ODBCMetadataAdapter implements IMetadataAdapter {

	/**
	 * @see com.ibm.datatools.metadata.ec.metadataAdapters.IMetadataAdapter#getRemoteTables(java.sql.Connection, java.lang.String, java.lang.String, java.lang.String, com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter, com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter, java.lang.String, boolean)
	 */
	public ResultSet getRemoteTables(Connection con, 
			String remoteServerType,
		    String remoteServer,
		    String remoteServerVersion,
			QueryFilter remoteSchemaFilter, 
			QueryFilter remoteTableFilter, 
			String remoteTableType, 
			boolean orderResults) throws SQLException {
		
		ResultSet result = null;
		
		/* get some information about the remote database.
		 * i.e.: we need to know before hand from which type of database we are trying to
		 * extract tables
		 */
		ResultSet underlyingDbMetadata = getUnderlyingDatabaseMetadata(con, remoteServer,
				remoteServerType, remoteServerVersion);
		
		if (underlyingDbMetadata != null && underlyingDbMetadata.next()) {
			String dbType = underlyingDbMetadata.getString("DBTYPE"); //$NON-NLS-1$
			try {
				ODBCDataSourceConfiguration config = 
					EnterpriseCatalogPlugin.getDefault().
							getODBCDataSourceConfigurationFactory().
							getConfigurationFor(dbType);	
				
				/*
				 * Look if filter should be post applied
				 */
				QueryFilter schemaFilterToApply = remoteSchemaFilter;
				QueryFilter tableFilterToApply = remoteTableFilter;
				// IN filters and filters with a NOT modifier are not passed to the stored
				// procedure or the bridge; the unfiltered result is fetched and the original
				// filter is applied afterwards by filterResultSet.
				boolean needsSchemaNamePostFiltering = needsPostFiltering(remoteSchemaFilter);
				boolean needsTableNamePostFiltering = needsPostFiltering(remoteTableFilter);
				
				if(needsSchemaNamePostFiltering)
					schemaFilterToApply = null;
				if(needsTableNamePostFiltering)
					tableFilterToApply = null;
				
				SQLException spException = null;
				try{
					result = getRemoteTablesViaSp(con, remoteServerType, remoteServer, remoteServerVersion,
							schemaFilterToApply, tableFilterToApply, remoteTableType,
							orderResults, config);
				}catch(SQLException e){
					spException = e;
				}
				/* if we could not find the stored procedure, or an exception occured
				 * use the jdbc/odbc bridge to extract the metadata information.
				 */
				SQLException bridgeException = null;
				try{
					// The bridge runs only when the stored procedure gave no result, either
					// because it threw or because it returned null.
					if(result == null)
						result = getRemoteTablesViaBridge(con, remoteServerType, remoteServer, remoteServerVersion,
								schemaFilterToApply, tableFilterToApply, remoteTableType,
								orderResults, config);
				}catch(SQLException e){
					bridgeException = e;
				}
					
				/*
				 * both the sp and the bridge failed.
				 */
				if(result == null){
					// The stored procedure error is preferred over the bridge error when both
					// failed, since it is the first path tried.
					if(spException != null){
						handleException(spException);
					}else if(bridgeException != null){
						handleException(bridgeException);
					}					
				}else{
					/*if filters where postApplied, apply them now
					 */
					if(needsSchemaNamePostFiltering || needsTableNamePostFiltering){
						// The cast holds because both getRemoteTablesViaSp and
						// getRemoteTablesViaBridge build an ECATResultSet; filterResultSet needs
						// its deleteRow and beforeFirst.
						result = filterResultSet((ECATResultSet)result, remoteSchemaFilter, remoteTableFilter, null,
								"TABLE_SCHEMA", "TABLE_NAME", null);  //$NON-NLS-1$//$NON-NLS-2$
					}
				}
			
			}catch(Exception e){
				//an exception occurred with the jdbc/odbc
				handleException(e);
			}finally {
				DBUtil.closeDatabaseResource(underlyingDbMetadata);
			}

		}
			
		return result;
	}

	/**
	 * True only for a non-null filter whose operator is IN or carries a NOT modifier; such filters
	 * cannot be pushed down to the source and must be applied in memory.
	 */
	private boolean needsPostFiltering(QueryFilter filter) {
		
		if(filter != null && (filter.getOperator().isIn() ||
					filter.getOperator().hasNotModifier())){
			return true;
		}else
			return false;
	}


	/**
	 * @param result
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter 
	 * @param remoteColumnFilter
	 * @param schemaColumnName
	 * @param tableColumnName
	 * @param columnColumnName
	 * @return
	 * @throws SQLException
	 */
	private ECATResultSet filterResultSet(
			ECATResultSet result,
			QueryFilter remoteSchemaFilter, 
			QueryFilter remoteTableFilter,
			QueryFilter remoteColumnFilter, 
			String schemaColumnName,
			String tableColumnName, String columnColumnName) throws SQLException {

		//start at the begining
		result.beforeFirst();
		
		// Rows are removed in place while iterating, so the result set is rewound before and after
		// so callers always see it positioned before the first row.
		while(result.next()){
			
			boolean keepSchema = true;
			// A null filter or null column name keeps the row on that criterion; a row is dropped
			// when any one active filter rejects it.
			if(remoteSchemaFilter != null && schemaColumnName != null){
				String schemaName = result.getString(schemaColumnName);
				keepSchema = remoteSchemaFilter.keepObject(schemaName);
			}
			
			boolean keepTable = true;
			if(remoteTableFilter != null && tableColumnName != null){
				String tableName = result.getString(tableColumnName);
				keepTable = remoteTableFilter.keepObject(tableName);
			}				
			
			boolean keepColumn = true;
			if(remoteColumnFilter != null && columnColumnName != null){
				String columnName = result.getString(columnColumnName);
				keepColumn = remoteColumnFilter.keepObject(columnName);
			}				
			
			if(!(keepSchema && keepTable && keepColumn)){
				//delete the row from the result set
				result.deleteRow();
			}
			
		}
		
		//put back at the begining, as it was
		result.beforeFirst();
		
		return result;
		
	}


	/**
	 * Handles an exception
	 * @param e the exception to be handled
	 * @throws SQLException if it is an SQLException
	 */
	private void handleException(Exception e) throws SQLException {
		// Every path in this method either throws or, for the corrupted-bridge state, only traces;
		// in that one case the caller continues and may return null.
		if(e instanceof SQLException){
			SQLException sqlException = (SQLException)e;
			//look if the SQL State and error code correspond to a login error
			ODBCLoginError odbcLoginError = new ODBCLoginError(
					sqlException.getSQLState(),
					sqlException.getErrorCode());
			// The DSN-not-found check runs before the login check, so a state in both sets is
			// reported as an old DB2 or invalid DSN.
			if(ODBCErrorConstants.DSN_NOT_FOUND_SQL_STATES.contains(sqlException.getSQLState())){
				/* this actually means that either DB2 on the mainframe
				 * is old and that it does not even support stored procedures
				 * or it could be that the user did not define a DSN in his metadata
				 */
				throw new SQLException(
						EnterpriseCatalogResources.COM_IBM_DATATOOLS_METADATA_EC_OLD_DB2_OR_INVALID_DSN);
			}else if(ODBCMetadataAdapter.RDA_BRIDGE_CORRUPTED_STATE.equals(sqlException.getSQLState())){
				EnterpriseCatalogPlugin.getDefault().trace(e.getMessage());
			}else if(ODBCErrorConstants.LOGIN_ERROR_IDENTIFIERS.contains(
					odbcLoginError)){
				// SQL state and error code 999003 mark an authentication failure so callers can
				// tell it apart from the generic 999002 rethrow below.
				throw new SQLException(EnterpriseCatalogResources.COM_IBM_DATATOOLS_METADATA_EC_INVALID_ODBC_AUTHENTICATION,
						"ODBC_LOGIN_ERROR", 999003); //$NON-NLS-1$
			}else{
				//resend the exception (good user friendly message, but provide SQL State
				//and errorCode, just in case)
				throw new SQLException(sqlException.getLocalizedMessage(), 
						"ODBC_UNKNOWN_ERROR", //$NON-NLS-1$
						999002);
			}
		}else{
			/* this is not an SQLException
			 */
			throw new SQLException(e.getLocalizedMessage());
		}		
	}


	/**
	 * Executes the stored procedure ODBC_DISCOVERY to retrieve some
	 * informations.
	 * Throws an exception if the call failed.
	 * @param con
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @param remoteTableType
	 * @param orderResults
	 * @param config
	 * @return
	 * @throws SQLException
	 */
	public ResultSet getRemoteTablesViaSp(Connection con, 
			String remoteServerType,
		    String remoteServer,
		    String remoteServerVersion,
			QueryFilter remoteSchemaFilter, 
			QueryFilter remoteTableFilter, 
			String remoteTableType, 
			boolean orderResults,
			ODBCDataSourceConfiguration config) throws SQLException {
		
				
		ECATResultSet result = null;
		ResultSet tables = null;
		CallableStatement stmt = null;
		try{

			// When the data source cannot filter by table type, the type is dropped rather than
			// sent, so all types come back.
			if(!config.isFilteringByTableTypeSupported())
				remoteTableType = null;
			
			// Empty strings are later turned into SQL NULL by setStmtParameter, so an absent
			// filter reaches the procedure as NULL.
			String schemaOperator = ""; //$NON-NLS-1$
			String schemaName = ""; //$NON-NLS-1$
			if(remoteSchemaFilter != null){
				schemaOperator = remoteSchemaFilter.getOperator().getType();
				schemaName = remoteSchemaFilter.getValueNoQuotes();
			}
			
			String tableOperator = ""; //$NON-NLS-1$
			String tableName = ""; //$NON-NLS-1$
			if(remoteTableFilter != null){
				tableOperator = remoteTableFilter.getOperator().getType();
				tableName = remoteTableFilter.getValueNoQuotes();
			}
	
			/* if an exception occurs (SQLException), leave it to the caller to handle it.
			 */				
			tables = runStoredProcedure(con, schemaOperator, schemaName, tableOperator, tableName,
					remoteServer, remoteServerType, remoteServerVersion);
			if(tables != null)
				stmt = (CallableStatement)tables.getStatement();
			
			if(tables != null){
				
				/*
				 * Prepare the retrieved ResultSet for filtering
				 */
				result = new ECATResultSet();
				result.populate(tables);
				
				// Reshapes the procedure output to the same layout the bridge path produces: no
				// catalog column, TABLE_SCHEMA instead of TABLE_SCHEM, and the three server
				// columns at positions 4 to 6.
				result.deleteColumn("TABLE_CAT"); //$NON-NLS-1$
				result.renameColumn("TABLE_SCHEM", "TABLE_SCHEMA"); //$NON-NLS-1$ //$NON-NLS-2$
				result.insertColumn("SERV_NAME", 4, remoteServer, String.class); //$NON-NLS-1$
				result.insertColumn("SERV_TYPE", 5, remoteServerType, String.class); //$NON-NLS-1$
				result.insertColumn("SERV_VERSION", 6, remoteServerVersion, String.class); //$NON-NLS-1$
								
			}		
		}finally{
			// The CallableStatement here is the one runStoredProcedure left open for the
			// returned result set.
			DBUtil.closeDatabaseResource(tables);
			DBUtil.closeDatabaseResource(stmt);
		}
		return result;
	}


	/**
	 * SQL state used to tag a failed bridge driver load; handleException recognises it and only
	 * traces the message, so callers get a null result rather than an exception.
	 */
	private final static String RDA_BRIDGE_CORRUPTED_STATE = "RDA_BRIDGE_CORRUPTED"; //$NON-NLS-1$
	public ResultSet getRemoteTablesViaBridge(Connection con, 
			String remoteServerType,
		    String remoteServer,
		    String remoteServerVersion,
			QueryFilter remoteSchemaFilter, 
			QueryFilter remoteTableFilter, 
			String remoteTableType, 
			boolean orderResults,
			ODBCDataSourceConfiguration config)
			throws SQLException {

		ECATResultSet result = new ECATResultSet();
		ResultSet tables = null;
		Connection connectionToODBCSource = null;
		try{
			/*
			 * Get a connection to the remote ODBC Data source
			 */
			connectionToODBCSource = getConnectionToFederatedDatabase(
					con, 
					remoteServer, remoteServerType, remoteServerVersion);
			
			/*
			 * Retrieve the remote metadata and return it
			 */
			DatabaseMetaData metadata = connectionToODBCSource.getMetaData();
			
			if(!config.isFilteringByTableTypeSupported())
				remoteTableType = null;
			
			String[] tableTypes = (String[])null;
			// A blank table type is treated like no type, so getTables receives null and returns
			// every type.
			if(remoteTableType != null && remoteTableType.trim().length() > 0){
				tableTypes = new String[]{remoteTableType};
			}
			
			String remoteSchemaPattern = null;
			if(remoteSchemaFilter != null){
				remoteSchemaPattern = remoteSchemaFilter.getValueNoQuotes();
			}
			
			String remoteTablePattern = null;
			if(remoteTableFilter != null){
				remoteTablePattern = remoteTableFilter.getValueNoQuotes();
			}
			
			// Catalog is always null; schema and table values go to getTables as JDBC patterns, so
			// a stored '%' or '_' acts as a wildcard.
			tables = metadata.getTables(
					null, 
					remoteSchemaPattern, 
					remoteTablePattern, 
					tableTypes);
		
			// Column names reported by the ODBC driver differ per source; the config maps each
			// driver-specific name onto the names this adapter returns.
			result.populate(tables, config.getColumnsToExcludeFromGetTable());
			
			result.renameColumn(config.getColumnMapping("TABLE_SCHEMA"), "TABLE_SCHEMA");
			result.renameColumn(config.getColumnMapping("TABLE_NAME"), "TABLE_NAME");  //$NON-NLS-1$//$NON-NLS-2$
			result.renameColumn(config.getColumnMapping("TABLE_TYPE"), "TABLE_TYPE");
			result.renameColumn(config.getColumnMapping("REMARKS"), "REMARKS");
		
			// Server columns are inserted at positions 4 to 6 to match the layout built by
			// getRemoteTablesViaSp.
			result.insertColumn("SERV_NAME", 4, remoteServer, String.class); //$NON-NLS-1$
			result.insertColumn("SERV_TYPE", 5, remoteServerType, String.class); //$NON-NLS-1$
			result.insertColumn("SERV_VERSION", 6, remoteServerVersion, String.class); //$NON-NLS-1$
						
		}finally{
			DBUtil.closeDatabaseResource(tables);
			DBUtil.closeDatabaseResource(connectionToODBCSource);
		}
				
		return result;
	}
	
	
	/**
	 * Executes the stored procedure ODBC_DISCOVERY with the provided schema and table filter
	 * and corresponding operators
	 * @param con
	 * @param schemaOperator
	 * @param schemaName
	 * @param tableOperator
	 * @param tableName
	 * @param remoteServer
	 * @param remoteServerType
	 * @param remoteServerVersion
	 * @return RS returned by the stored procedure
	 * @throws SQLException
	 */
	private ResultSet runStoredProcedure(Connection con, String schemaOperator,
			String schemaName, String tableOperator, String tableName, 
			String remoteServer, String remoteServerType, 
			String remoteServerVersion) throws SQLException {
		ResultSet result = null;
		CallableStatement stmt = null;
		try{
			// The DSN is resolved first so a missing or ambiguous DSN fails before any call is
			// prepared.
			String dsn = getDsnForServerName(con, 
					remoteServer, remoteServerType, 
					remoteServerVersion);
			stmt = con.prepareCall("{CALL SYSPROC.ODBC_DISCOVERY(?,?,?,?,?,?,?,?,?,?,?,?)}"); //$NON-NLS-1$
			
			ODBCAuthorization auth = EnterpriseCatalogPlugin.getDefault().
					getODBCPasswordManager().
					getAuthorizationFor(remoteServer);
			
			String id = null;
			String pwd = null;
			if(auth != null){
				id = auth.getId();
				pwd = auth.getPassword();
			}

			// Procedure argument order is fixed: DSN, user id, password, two unused NULL slots,
			// then schema operator and value, table operator and value.
			setStmtParameter(stmt, 1, dsn);
			setStmtParameter(stmt, 2, id);
			setStmtParameter(stmt, 3, pwd);
			setStmtParameter(stmt, 4, null);
			setStmtParameter(stmt, 5, null);
			setStmtParameter(stmt, 6, schemaOperator);
			setStmtParameter(stmt, 7, schemaName);
			setStmtParameter(stmt, 8, tableOperator);
			setStmtParameter(stmt, 9, tableName);
			
			/* the last three (10-12) are the output parameters:
			 * error code, SQL state and message
			 */
			stmt.registerOutParameter(10, Types.INTEGER);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			
			// On success the statement is left open because closing it would close the returned
			// result set; callers close it through getStatement.
			result = stmt.executeQuery();
			
		}catch(SQLException e){
			//the statement was never prepared, so there are no output parameters to read
			if(stmt == null)
				throw e;
			/* rethrow using the error code, SQL state and message
			 * returned by the stored procedure
			 */
			int errorCode;
			String sqlState;
			String message;
			try{
				errorCode = stmt.getInt(10);
				// Parameters 10 to 12 are the procedure's own error code, SQL state and message; they
				// replace the driver exception so callers see the remote source's error.
				sqlState = stmt.getString(11);
				message = stmt.getString(12);
			}catch(SQLException readError){
				//the output parameters could not be read, so keep the original error
				DBUtil.closeDatabaseResource(stmt);
				throw e;
			}
			DBUtil.closeDatabaseResource(stmt);
			// result is still null here since executeQuery threw before it was assigned.
			DBUtil.closeDatabaseResource(result);
			throw new SQLException(message, sqlState, errorCode);
		}
		return result;
	}


	/**
	 * Puts a string parameter in the prepared statement
	 * @param stmt
	 * @param index
	 * @param value the string parameter to be put in the prepared statement
	 * @throws SQLException
	 */
	private void setStmtParameter(CallableStatement stmt, int index, String value) throws SQLException {
		// An empty string and null are both sent as VARCHAR NULL, so callers use "" to mean "no
		// value".
		if (value == null || "".equals(value)){ //$NON-NLS-1$
			stmt.setNull(index, Types.VARCHAR);
		}else{
			stmt.setString(index, value);
		}
	}

	/**
	 * We are first asking (via JDBC/ODBC bridge, or with DB2 builtin stored procedure if
	 * applicable) to the remote DataSource for a ResultSet of its tables
	 * Then, for each table, granted that if it is not null we can obtain the columns names
	 * At the end we join all ResultSets obtained
	 */
	public ResultSet getRemoteColumns(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion, 
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, 
			String remoteTableType,
			QueryFilter remoteColumnFilter, 
			boolean orderResults)
			throws SQLException {
		
		ResultSet result = null;
		
		/* get some information about the remote database.
		 * i.e.: we need to know before hand from which type of database we are trying to
		 * extract columns and tables
		 */			
		ResultSet underlyingDbMetadata = getUnderlyingDatabaseMetadata(con, remoteServer,
				remoteServerType, remoteServerVersion);
		if (underlyingDbMetadata != null && underlyingDbMetadata.next()) {
			
			String dbType = underlyingDbMetadata.getString("DBTYPE"); //$NON-NLS-1$
			try {
				ODBCDataSourceConfiguration config = 
					EnterpriseCatalogPlugin.
					getDefault().
					getODBCDataSourceConfigurationFactory().
					getConfigurationFor(dbType);				
					
				/*
				 * Look if filter should be post applied
				 */
				QueryFilter schemaFilterToApply = remoteSchemaFilter;
				QueryFilter tableFilterToApply = remoteTableFilter;
				QueryFilter columnFilterToApply = remoteColumnFilter;
				// The same split as in getRemoteTables: IN and NOT filters are withheld from the
				// fetch and applied by filterResultSet afterwards.
				boolean needsSchemaNamePostFiltering = needsPostFiltering(remoteSchemaFilter);
				boolean needsTableNamePostFiltering = needsPostFiltering(remoteTableFilter);
				boolean needsColumnNamePostFiltering = needsPostFiltering(remoteColumnFilter);
				
				if(needsSchemaNamePostFiltering)
					schemaFilterToApply = null;
				if(needsTableNamePostFiltering)
					tableFilterToApply = null;
				if(needsColumnNamePostFiltering)
					columnFilterToApply = null;
				
				/*
				 * Get remote columns
				 */
				SQLException spException = null;
				try{
					result = getRemoteColumnsViaSp(con, remoteServerType, remoteServer, 
							remoteServerVersion, 
							schemaFilterToApply, tableFilterToApply, 
							remoteTableType, columnFilterToApply,
							orderResults, config);
				}catch(SQLException e){
					spException = e;
				}
				SQLException bridgeException = null;
				try{
					if(result == null)
						result = getRemoteColumnsViaBridge(con, remoteServerType, 
								remoteServer, remoteServerVersion, 
								schemaFilterToApply, tableFilterToApply, remoteTableType,
								columnFilterToApply, orderResults, config);
				}catch(SQLException e){
					bridgeException = e;
				}
					
				
				if(result == null){
					if(spException != null){
						handleException(spException);
					}else if(bridgeException != null){
						handleException(bridgeException);
					}					
				}else{
					/*if filters where postApplied, apply them now
					 */
					if(needsSchemaNamePostFiltering || needsTableNamePostFiltering || 
							needsColumnNamePostFiltering){
						// Cast is valid because both column paths return an ECATResultSet.
						result = filterResultSet((ECATResultSet)result, remoteSchemaFilter, remoteTableFilter, remoteColumnFilter,
								"TABLE_SCHEMA", "TABLE_NAME", "COLUMN_NAME");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					}
				}
			}catch(Exception e){
				//an exception occurred with the jdbc/odbc
				handleException(e);
			}finally {
				DBUtil.closeDatabaseResource(underlyingDbMetadata);
			}	
		}

		return result;
	}
	
	
	/**
	 * Wrapper for the DB2 builtin ODBC_DISCOVERY stored procedure. The signature is compatible
	 * with the IMetadataAdapter interface.
	 * Returns null if the result set returned by the stored procedure does not have the
	 * expected columns.
	 * @param con
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @param remoteTableType
	 * @param remoteColumnFilter
	 * @param orderResults
	 * @param config
	 * @return
	 * @throws SQLException
	 */
	public ResultSet getRemoteColumnsViaSp(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion, 
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, 
			String remoteTableType,
			QueryFilter remoteColumnFilter, 
			boolean orderResults,
			ODBCDataSourceConfiguration config)
			throws SQLException {
		ECATResultSet result = null;
		ResultSet columns = null;
		CallableStatement stmt = null;
		try{
			/* if an exception occurs (SQLException), leave it to the caller to handle it.
			 */
			
			if(!config.isFilteringByTableTypeSupported())
				remoteTableType = null;
			
			String schemaOperator = ""; //$NON-NLS-1$
			String schemaName = ""; //$NON-NLS-1$
			if(remoteSchemaFilter != null){
				schemaOperator = remoteSchemaFilter.getOperator().getType();
				schemaName = remoteSchemaFilter.getValueNoQuotes();
			}
			
			// The "=>LIST_COLUMNS" prefix switches the procedure to column listing; a table
			// operator is appended after a comma, e.g. "=>LIST_COLUMNS,=".
			String tableOperator = "=>LIST_COLUMNS"; //$NON-NLS-1$
			String tableName = ""; //$NON-NLS-1$
			if(remoteTableFilter != null){				
				tableOperator = new StringBuffer(tableOperator).
					append(",").append(remoteTableFilter.getOperator().getType()).toString(); //$NON-NLS-1$
				tableName = remoteTableFilter.getValueNoQuotes();
			}
			
			columns = runStoredProcedure(con, schemaOperator, 
						schemaName, tableOperator, tableName,
						remoteServer, remoteServerType, remoteServerVersion);
			if(columns != null)
				stmt = (CallableStatement)columns.getStatement();
						
			String[] expectedColumnsFromSp = new String[] {
					"TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					"COLUMN_NAME", "DATA_TYPE", "TYPE_NAME", "COLUMN_SIZE",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
					"BUFFER_LENGTH",  //$NON-NLS-1$
					"DECIMAL_DIGITS", "NUM_PREC_RADIX", "NULLABLE",  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					"REMARKS", "COLUMN_DEF",  //$NON-NLS-1$//$NON-NLS-2$
					"SQL_DATA_TYPE", "SQL_DATATIME_SUB",  //$NON-NLS-1$//$NON-NLS-2$
					"CHAR_OCTET_LENGTH", "ORDINAL_POSITION", "IS_NULLABLE" //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
				};

			// If the procedure output does not have exactly these 18 columns in this order, null
			// is returned and the caller falls back to the bridge.
			if(checkResultSet(columns, expectedColumnsFromSp))
			{
					result = new ECATResultSet();
					/* Clones columns
					 */
					result.populate(columns);
					
					//delete not needed columns
					result.deleteColumn("TABLE_CAT"); //$NON-NLS-1$
					result.deleteColumn("DATA_TYPE"); //$NON-NLS-1$
					result.deleteColumn("TYPE_NAME"); //$NON-NLS-1$
					result.deleteColumn("COLUMN_SIZE"); //$NON-NLS-1$
					result.deleteColumn("NUM_PREC_RADIX"); //$NON-NLS-1$
					result.deleteColumn("NULLABLE"); //$NON-NLS-1$
					result.deleteColumn("CHAR_OCTET_LENGTH"); //$NON-NLS-1$
					
					//rename mismatching columns
					result.renameColumn("TABLE_SCHEM", "TABLE_SCHEMA"); //$NON-NLS-1$//$NON-NLS-2$
					// The original COLUMN_SIZE was deleted above, so BUFFER_LENGTH can take its
					// name without a clash.
					result.renameColumn("BUFFER_LENGTH", "COLUMN_SIZE");  //$NON-NLS-1$//$NON-NLS-2$
					result.renameColumn("DECIMAL_DIGITS", "COLUMN_SCALE");  //$NON-NLS-1$//$NON-NLS-2$
					result.renameColumn("ORDINAL_POSITION", "COLUMN_NUMBER");  //$NON-NLS-1$//$NON-NLS-2$
					// NULLABLE is deleted first so IS_NULLABLE can be renamed to it.
					result.renameColumn("IS_NULLABLE", "NULLABLE"); //$NON-NLS-1$ //$NON-NLS-2$
					result.renameColumn("COLUMN_DEF", "DATA_DEFAULT"); //$NON-NLS-1$ //$NON-NLS-2$
					
					
					/*
					 * Adding remote info and data base specific info
					 */
					result.addColumn("SERV_NAME", remoteServer, String.class); //$NON-NLS-1$
					result.addColumn("SERV_TYPE", remoteServerType, String.class); //$NON-NLS-1$
					result.addColumn("SERV_VERSION", remoteServerVersion, String.class); //$NON-NLS-1$
					
					
					/*
					 * Adding table types
					 */
					setTableTypes(con, remoteServerType, remoteServer, 
							remoteServerVersion, remoteSchemaFilter,
							remoteTableFilter, remoteTableType, 
							orderResults, result);

					
					/*
					 * change the sql type code to ODBC type name 
					 * SQL_DATA_TYPE and SQL_DATETIME_SUB
					 */
					replaceSqlTypeCodeByOdbcName(result, "SQL_DATA_TYPE", "SQL_DATATIME_SUB"); //$NON-NLS-1$ //$NON-NLS-2$

					//enforce the expected column order
					
					String[] expectedColumnOrder = new String[]{
							"COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE", "COLUMN_SCALE", //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
							"TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE", "NULLABLE", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
							"DATA_DEFAULT", "COLUMN_NUMBER", //$NON-NLS-1$ //$NON-NLS-2$
							"SERV_NAME", "SERV_TYPE", "SERV_VERSION", "REMARKS" //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
							};
								
					// Same column order as getRemoteColumnsViaBridge so callers see one layout
					// whichever path was used.
					result.enforceColumnOrder(Arrays.asList(expectedColumnOrder));
					
			}						
		}finally{
			DBUtil.closeDatabaseResource(columns);
			DBUtil.closeDatabaseResource(stmt);
		}
		return result;
	}
	
	/**
	 * Replace a data type column, which contains data type code, by the corresponding ODBC
	 * type name.
	 * @param columnsResultSet The result set of columns
	 * @param dataTypeColumnName The name of the column contaning data type 
	 * @throws SQLException
	 */
	private void replaceSqlTypeCodeByOdbcName(ECATResultSet columnsResultSet, 
			String dataTypeColumnName,
			String datatimeSubColumnName) throws SQLException {
		
		//make sure we are at the begining
		columnsResultSet.beforeFirst();
		
		List odbcTypeNameColumn = new ArrayList();
		while(columnsResultSet.next()){
			// getInt yields 0 for a SQL NULL type code, which is passed to the mapper as is.
			int sqlType = columnsResultSet.getInt(dataTypeColumnName);
			
			//if SQL_DATATIME_SUB exists
			int sqlDateTimeSub = 0;
			// With no sub-type column the sub-type is taken as 0.
			if(datatimeSubColumnName != null)
				sqlDateTimeSub = columnsResultSet.getInt(datatimeSubColumnName);
			String odbcTypeName = 
				EnterpriseCatalogPlugin.getDefault().getTypeCodeToNameMapper().getOdbcTypeName(
					sqlType, sqlDateTimeSub);
			odbcTypeNameColumn.add(odbcTypeName);
		}
		
		//delete old column from result set
		columnsResultSet.deleteColumn(dataTypeColumnName);
		if(datatimeSubColumnName != null)
			columnsResultSet.deleteColumn(datatimeSubColumnName);
			
		//add new type name to result set
		columnsResultSet.addColumn("DATA_TYPE", odbcTypeNameColumn, String.class); //$NON-NLS-1$
		
		//get back to begining
		columnsResultSet.beforeFirst();
	}

	
	/**
	 * Adds a TABLE_TYPE column to the columns result set. The table type of each
	 * column is deduced from the table type of its parent table.
	 * 
	 * @param con
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter 
	 * @param remoteTableType
	 * @param orderResults  
	 * @param ecatColumns
	 */
	private void setTableTypes(
			Connection con,
			String remoteServerType,
		    String remoteServer,
		    String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, 
			String remoteTableType, 
			boolean orderResults,
			ECATResultSet ecatColumns) throws SQLException {
		
		// Tables are keyed by name only, so two tables with the same name in different schemas
		// share whichever type was read last; a column of a table absent from the map gets a null
		// type.
		ResultSet tables = getRemoteTables(con, remoteServerType,
				remoteServer, remoteServerVersion, remoteSchemaFilter,
				remoteTableFilter, remoteTableType, orderResults);
						
		HashMap tableTypesMap = createMapOfTableTypes(tables);
		
		/*
		 * for each column of this table, set the parent table as it will be the
		 * closest info known
		 */
		List tableTypeColumn = new ArrayList();
		//make sure we are at the beginning of the result set
		ecatColumns.beforeFirst();
		while(ecatColumns.next()){
			String tableName = ecatColumns.getString("TABLE_NAME"); //$NON-NLS-1$
			String tableType = (String)tableTypesMap.get(tableName);
			tableTypeColumn.add(tableType);
		}
		ecatColumns.addColumn("TABLE_TYPE", tableTypeColumn, String.class); //$NON-NLS-1$
		
		//get back to the beginning for further possible processing
		ecatColumns.beforeFirst();
	}


	/**
	 * Creates a map which associates a table names with its type
	 * @param tables
	 * @return a map which associates for each table its corresponding type
	 * @throws SQLException
	 */
	private HashMap createMapOfTableTypes(ResultSet tables) throws SQLException {
		HashMap result = new HashMap();
		// Later rows with an equal TABLE_NAME overwrite earlier ones.
		while(tables.next()){
			result.put(tables.getString("TABLE_NAME"), tables.getString("TABLE_TYPE")); //$NON-NLS-1$//$NON-NLS-2$
		}
		return result;
	}



	public ResultSet getRemoteColumnsViaBridge(Connection con,
			String remoteServerType, String remoteServer,
			String remoteServerVersion, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, String remoteTableType,
			QueryFilter remoteColumnFilter, boolean orderResults,
			ODBCDataSourceConfiguration config)
			throws SQLException {
		
		ECATResultSet result = new ECATResultSet();
		
		Connection connectionToODBCSource = null;
		try {
			connectionToODBCSource = getConnectionToFederatedDatabase(
					con, 
					remoteServer,
					remoteServerType, remoteServerVersion);			
			DatabaseMetaData metadata = connectionToODBCSource.getMetaData();
			
			/* the order of the columns in result set is not determined
			 * by the JDBC specification...
			 * So, at the end, we will reorder the columns in the expected order.
			 */
			String[] expectedColumnOrder = new String[]{
					"COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE", "COLUMN_SCALE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE", "NULLABLE", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
					"DATA_DEFAULT", "COLUMN_NUMBER", //$NON-NLS-1$ //$NON-NLS-2$
					"SERV_NAME", "SERV_TYPE", "SERV_VERSION", "REMARKS" //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$
					};			
			
			//ignore the table type if filtering by table type is not supported
			if(!config.isFilteringByTableTypeSupported())
				remoteTableType = null;
			
			String remoteColumnPattern = null;
			if(remoteColumnFilter != null){
				remoteColumnPattern = remoteColumnFilter.getValueNoQuotes();
			}
			
			/*
			 * Get a result set of all of the tables.
			 */
			ECATResultSet tables = (ECATResultSet)getRemoteTablesViaBridge(con, 
					remoteServerType, remoteServer, remoteServerVersion,
					remoteSchemaFilter, remoteTableFilter, remoteTableType,
					false, config);
			
			//loop through all of the tables
			while(tables.next())			
			{
				 String tableSchema = tables.getString("TABLE_SCHEMA"); //$NON-NLS-1$
				 String tableName = tables.getString("TABLE_NAME"); //$NON-NLS-1$
				 String tableType = tables.getString("TABLE_TYPE");	 //$NON-NLS-1$
				 
				 // One getColumns call per table, with schema and table taken as patterns, so a
				 // name containing '_' or '%' can also match other tables.
				 ResultSet columns = metadata.getColumns(
						 null, 
						 tableSchema, 
						 tableName, 
						 remoteColumnPattern);
				 
				ECATResultSet columnsForThisTable = new ECATResultSet();
				columnsForThisTable.populate(columns, config.getColumnsToExcludeFromGetColumns() );
				
				// Closed right away because populate has copied the rows; one result set would
				// otherwise stay open per table.
				columns.close();
				columnsForThisTable.addColumn("TABLE_TYPE", tableType, String.class); //$NON-NLS-1$
				result.append(columnsForThisTable);

			}
						
			/*
			 * Adjust the columns to the ECAT specifications.
			 */
			adjustColumnToECATSpecs("COLUMN_NAME", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("DATA_TYPE", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("COLUMN_SIZE", result, config, Integer.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("COLUMN_SCALE", result, config, Integer.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("TABLE_SCHEMA", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("TABLE_NAME", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("NULLABLE", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("DATA_DEFAULT", result, config, String.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("COLUMN_NUMBER", result, config, Integer.class); //$NON-NLS-1$
			adjustColumnToECATSpecs("REMARKS", result, config, String.class); //$NON-NLS-1$

			result.addColumn("SERV_NAME", remoteServer, String.class); //$NON-NLS-1$
			result.addColumn("SERV_TYPE", remoteServerType, String.class); //$NON-NLS-1$
			result.addColumn("SERV_VERSION", remoteServerVersion, String.class); //$NON-NLS-1$

			/*
			 * Make sure that the order is as expected
			 */
			result.enforceColumnOrder(Arrays.asList(expectedColumnOrder));
			
			
		} finally{
			DBUtil.closeDatabaseResource(connectionToODBCSource);
		}
		return result;
	}


	/**
	 * Replaces the column with columnName of the ECATResultSet resultSet
	 * with one which is confirm with ECAT specifications.
	 * For example, NULLABLE column was splitted into two columns (NULLABLE and
	 * NULLABLE_INT), if both are not set, then it adds a null column with columnName
	 * @param specsColumnName the column name to compare (specification value)
	 * @param resultSet the result set to search for the corresponding column
	 * @param config
	 * @param columnClass
	 * @throws SQLException 
	 */
	private void adjustColumnToECATSpecs(String specsColumnName, ECATResultSet resultSet, ODBCDataSourceConfiguration config, 
			Class columnClass) throws SQLException {
		// A mapped column is renamed; an unmapped NULLABLE may come from an integer column;
		// anything else becomes an all-null column of the given class.
		String currentColName = config.getColumnMapping(specsColumnName);
		if(currentColName != null){
			resultSet.renameColumn(currentColName, specsColumnName);

			if("DATA_TYPE".equalsIgnoreCase(specsColumnName)){ //$NON-NLS-1$
				/*
				 * change the sql type code to ODBC type name
				 */
				replaceSqlTypeCodeByOdbcName(resultSet, "DATA_TYPE", null); //$NON-NLS-1$				
			}
		}else if(specsColumnName.equalsIgnoreCase("NULLABLE")){ //$NON-NLS-1$
			/* NULLABLE column value might be
			 * contained in the NULLABLE_INT column
			 */
			String nullableColInt = config.getColumnMapping("NULLABLE_INT");				 //$NON-NLS-1$
			if(nullableColInt != null){
				resultSet.replaceNullableIntByNullableStrColumn(nullableColInt);
			}else{
				//add a null column
				resultSet.addColumn("NULLABLE", (Object)null, columnClass); //$NON-NLS-1$
			}
		}else{
			//add a null column
			resultSet.addColumn(specsColumnName, (Object)null, columnClass);
		}
	}


	/**
	 * Gets the schemas of the remote data source, or null if schemas are not supported.
	 */
	public ResultSet getRemoteSchemas(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
			boolean orderResults)
			throws SQLException {
		
		ResultSet result = null;
		
		/* get some information about the remote database.
		 * i.e.: we need to know before hand from which type of database we are trying to
		 * extract tables
		 */
		ResultSet underlyingDbMetadata = getUnderlyingDatabaseMetadata(con, remoteServer,
				remoteServerType, remoteServerVersion);
		
		if (underlyingDbMetadata != null && underlyingDbMetadata.next()) {
			String dbType = underlyingDbMetadata.getString("DBTYPE"); //$NON-NLS-1$
			try {
				ODBCDataSourceConfiguration config = 
					EnterpriseCatalogPlugin.getDefault().
							getODBCDataSourceConfigurationFactory().
							getConfigurationFor(dbType);	
				
				/* If schemas are not supported, then simply return null
				 */
				if(config.isSchemaSupported())
				{
					/*
					 * Filter might be posted applied
					 */
					QueryFilter schemaFilterToApply = remoteSchemaFilter;
					boolean needsSchemaNamePostFiltering = needsPostFiltering(remoteSchemaFilter);
										
					if(needsSchemaNamePostFiltering)
						schemaFilterToApply = null;
					
					/* 
					 * try to use stored procedure 
					 */
					SQLException spException = null;
					try{
						result = getRemoteSchemasViaSp(con, remoteServerType, remoteServer, remoteServerVersion,
								schemaFilterToApply,
								orderResults, config);
					}catch(SQLException e){
						spException = e;
						//continue anyway with the JDBC/ODBC bridge
					}
					
					/*
					 * use JDBC/ODBC bridge if sp failed
					 */
					SQLException bridgeException = null;
					try{
						if(result == null)
							result = getRemoteSchemasViaBridge(con, remoteServerType, remoteServer, remoteServerVersion,
									schemaFilterToApply,
									orderResults, config);
					}catch(SQLException e){
						bridgeException = e;
					}
						
					
					/*
					 * both the sp and the bridge failed.
					 */
					if(result == null){
						if(spException != null){
							handleException(spException);
						}else if(bridgeException != null){
							handleException(bridgeException);
						}					
					}else{
						/*if filters where postApplied, apply them now
						 */
						if(needsSchemaNamePostFiltering){
							result = filterResultSet((ECATResultSet)result, remoteSchemaFilter, null, null,
									"SCHEMA_NAME", null, null);  //$NON-NLS-1$
						}
					}
				}
			}catch(Exception e){
				//an exception occurred with the jdbc/odbc
				handleException(e);
			}finally {
				DBUtil.closeDatabaseResource(underlyingDbMetadata);
			}

		}
			
		return result;
	}	
	
	/**
	 * Wrapper for the DB2 stored procedure {@link #getRemoteTablesViaSp(Connection, String, String, String, QueryFilter, QueryFilter, String, boolean, ODBCDataSourceConfiguration)}.
	 * This method wrapped the ResultSet returned by the stored procedure and adapt it to
	 * match the one generated by {@link #getRemoteSchemasViaBridge(Connection, String, String, String, QueryFilter, boolean, ODBCDataSourceConfiguration)}
	 * @param con
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchemaFilter
	 * @param orderResults
	 * @param config
	 * @return
	 * @throws SQLException
	 */
	public ResultSet getRemoteSchemasViaSp(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
			boolean orderResults,
			ODBCDataSourceConfiguration config)
			throws SQLException {
		
		ECATResultSet result = null;
		ResultSet tables = null;
		CallableStatement stmt = null;
		try{
			/* if an exception occurs (SQLException), leave it to the caller to handle it.
			 */				
			tables = getRemoteTablesViaSp(con, remoteServerType, remoteServer, remoteServerVersion, remoteSchemaFilter, null, null, orderResults, config);
			if(tables != null){
				
				/*
				 * Prepare the retrieved result set for posting filtering
				 */
				TreeSet schemaNameSet = new TreeSet();
				while(tables.next()){
					schemaNameSet.add(tables.getString("TABLE_SCHEMA") ); //$NON-NLS-1$
				}
				ArrayList schemaNameList = new ArrayList(schemaNameSet);
				
				result = new ECATResultSet();
				result.addColumn("SCHEMA_NAME", schemaNameList, String.class);		 //$NON-NLS-1$
				result.addColumn("SERV_NAME", remoteServer, String.class);			 //$NON-NLS-1$
				result.addColumn("SERV_TYPE", remoteServerType, String.class);		 //$NON-NLS-1$
				result.addColumn("SERV_VERSION", remoteServerVersion, String.class); //$NON-NLS-1$

			}			
		}finally{
			DBUtil.closeDatabaseResource(tables);
			DBUtil.closeDatabaseResource(stmt);
		}
		return result;
	}
	
	/**
	 * Wrapper for the JDBC/ODBC bridge, for extracting the schemas of the remote data source
	 * A post filter is applied at the end.
	 * @param con
	 * @param remoteServerType
	 * @param remoteServer
	 * @param remoteServerVersion
	 * @param remoteSchemaFilter
	 * @param orderResults
	 * @param config
	 * @return
	 * @throws SQLException
	 */
	public ResultSet getRemoteSchemasViaBridge(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion,
			QueryFilter remoteSchemaFilter,
			boolean orderResults,
			ODBCDataSourceConfiguration config)
			throws SQLException {
		
		ECATResultSet result = null;
		ResultSet schemas = null;
		Connection connectionToODBCSource = null;
		try{
			connectionToODBCSource = getConnectionToFederatedDatabase(
					con, 
					remoteServer, remoteServerType, remoteServerVersion);
			DatabaseMetaData metadata = connectionToODBCSource.getMetaData();
			
			result = new ECATResultSet();
			schemas = metadata.getSchemas();
			result.populate(schemas, config.getColumnsToExcludeFromGetSchema());
			
			//apply post-filtering
			result = filterResultSet(result, remoteSchemaFilter, null, null,
					config.getColumnMapping("SCHEMA_NAME"), null, null);
			
			//rename column
			result.renameColumn(
					config.getColumnMapping("SCHEMA_NAME"),
					"SCHEMA_NAME");
			
			//add the remote server information
			result.addColumn("SERV_NAME", remoteServer, String.class); //$NON-NLS-1$
			result.addColumn("SERV_TYPE", remoteServerType, String.class); //$NON-NLS-1$
			result.addColumn("SERV_VERSION", remoteServerVersion, String.class); //$NON-NLS-1$

		}finally{
			DBUtil.closeDatabaseResource(schemas);
			DBUtil.closeDatabaseResource(connectionToODBCSource);
		}
		return result;
	}
	

	/**
	 * Gets the DSN from syscat.SERVEROPTIONS using remoteServerName
	 * @param conn a connection to a DB2 database 
	 * @param remoteServerName the name of the remote server of interest
	 * @return a valid DSN name (according to remoteServerName)
	 * @throws SQLException
	 */
	private String getDsnForServerName(Connection conn, 
			String remoteServerName, 
			String remoteServerType,
			String remoteServerVersion) throws SQLException{
		
		String dsn = null;		
		PreparedStatement pstmt = null;
		
		ResultSet odbcDSNs = null;
		//get dsn from remoteServerName		
		StringBuffer query = new StringBuffer();
		query.append("select setting from syscat.serveroptions where "); //$NON-NLS-1$
		// With a null server name the query is not restricted by server, so a single NODE option
		// across all servers is required to succeed.
		if(remoteServerName != null)
			query.append("servername = ? and "); //$NON-NLS-1$
		query.append("option = 'NODE'"); //$NON-NLS-1$

		try{
			pstmt = conn.prepareStatement(query.toString());			
			int parameterIndex = 1;
			if(remoteServerName != null){
				pstmt.setString(parameterIndex, remoteServerName);
				parameterIndex++;
			}
			odbcDSNs = pstmt.executeQuery();
			List dsnNames = new ArrayList();
			
						
			while(odbcDSNs.next()){
				dsnNames.add(odbcDSNs.getString(1));
			}
			
			/* no dsn matches, or more than one matches
			 */
			if(dsnNames.size() != 1){
				String errorMsg = null;
				Object[] subs = new Object[]{remoteServerName, remoteServerType, remoteServerVersion};
				if(dsnNames.size() < 1){
					errorMsg = NLS.bind(
							EnterpriseCatalogResources.COM_IBM_DATATOOLS_METADATA_EC_NO_ODBC_DSN_MATCH,
							subs);
				}else{
					errorMsg = NLS.bind(
							EnterpriseCatalogResources.COM_IBM_DATATOOLS_METADATA_EC_MORE_THAN_ONE_ODBC_DSN_MATCH,
							subs);
				}
				
				throw new SQLException(errorMsg);
			}else{
				dsn = (String)dsnNames.get(0);
				return dsn;
			}
		}finally{
			DBUtil.closeDatabaseResource(odbcDSNs);
			DBUtil.closeDatabaseResource(pstmt);
		}
	}
	
	/**
	 * Gets a connection to the remote ODBC data source, based on serverName,
	 * serverType and serverVersion.
	 * @param con a valid connection to FEDERATED LUW
	 * @param remoteServer the name of the remote server
	 * @param remoteServerType the server type of remoteServer
	 * @param remoteServerVersion the server version of remoteServer
	 * @return the connection to the remote database
	 * @throws SQLException
	 */
	private Connection getConnectionToFederatedDatabase(
			Connection con,	
			String remoteServer, 
			String remoteServerType,
			String remoteServerVersion) throws SQLException {
		Connection result = null;
		try{
			try{
				// Loading the bridge driver class can throw NullPointerException instead of
				// ClassNotFoundException; it is mapped to RDA_BRIDGE_CORRUPTED_STATE so
				// handleException only traces it rather than throwing a user-facing error.
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver"); //$NON-NLS-1$

			}catch(NullPointerException e){
				//corrupted version of JDBC/ODBC driver
				throw new SQLException("Corrupted JDBC/ODBC bridge.", RDA_BRIDGE_CORRUPTED_STATE, 999001); //$NON-NLS-1$
			}
			
			String dsn = getDsnForServerName(con, remoteServer, remoteServerType, remoteServerVersion);
			
			ODBCAuthorization auth = EnterpriseCatalogPlugin.getDefault().
					getODBCPasswordManager().
					getAuthorizationFor(remoteServer);
			
			String id = null;
			String pwd = null;
			if(auth != null){
				id = auth.getId();
				pwd = auth.getPassword();
			}
			
			// The DSN is used as the sun JDBC/ODBC bridge URL, e.g. DSN SALES gives
			// "jdbc:odbc:SALES"; id and password may be null when no authorization is stored.
			result = DriverManager.getConnection(
					new StringBuffer("jdbc:odbc:").append(dsn).toString(),  //$NON-NLS-1$
					id,
					pwd);

		}catch(ClassNotFoundException e){
			throw new SQLException(EnterpriseCatalogResources.COM_IBM_DATATOOLS_METADATA_EC_NO_BRIDGE);
		}	
		return result;
	}




	/**
	 * Not supported by this adapter; always returns null.
	 */
	public ResultSet getNicknameByTable(Connection con, 
			String remoteServerType, 
			String remoteServer, 
			String remoteServerVersion, 
			String remoteSchemaPattern, 
			String remoteTablePattern)
			throws SQLException {
		return null;
	}

	/**
	 * Gets the remote table name, remote schema and server associated with 
	 * the nickname nicknameSchema/nickname on the LUW server.
	 * @param con a connection to the LUW system
	 * @param remoteServerType the type of the remote DB (i.e. Oracle, etc)
	 * @param remoteServer the server name on the LUW system
	 * @param nicknameSchema the schema of the nickname
	 * @param nickname the nickname we are interested in
	 * @return a ResultSet containing the corresponding remote table name, remote schema
	 * and server
	 * @throws SQLException
	 */
	public ResultSet getRemoteTablebyNickname(Connection con, 
			String remoteServerType, 
			String remoteServer,
			String nicknameSchema, 
			String nickname)
			 throws SQLException {
		
		ECATResultSet result = null;
		PreparedStatement pstmt = null;
		ResultSet remoteTables = null;
		// Cross join of three single-value subqueries: a row is returned only when the nickname
		// has all three options; if any is missing the result is empty.
		String query = "select tableName, tableSchema, server from " + //$NON-NLS-1$
						"(select setting as tableName from syscat.taboptions where " + //$NON-NLS-1$
							"tabschema = ? and tabname = ? and option = 'REMOTE_TABLE') tname, " + //$NON-NLS-1$
						"(select setting as tableSchema from syscat.taboptions where " + //$NON-NLS-1$
							"tabschema = ? and tabname = ? and option = 'REMOTE_SCHEMA') tschema, " + //$NON-NLS-1$
						"(select setting as server from syscat.taboptions where " + //$NON-NLS-1$
							"tabschema = ? and tabname = ? and option = 'SERVER') tserver"; //$NON-NLS-1$
				
		try{
			pstmt = con.prepareStatement(query );
			pstmt.setString(1, nicknameSchema);
			pstmt.setString(2, nickname);
			pstmt.setString(3, nicknameSchema);
			pstmt.setString(4, nickname);
			pstmt.setString(5, nicknameSchema);
			pstmt.setString(6, nickname);

			remoteTables = pstmt.executeQuery();
			result = new ECATResultSet();
			result.populate(remoteTables);			
		}finally{
			DBUtil.closeDatabaseResource(remoteTables);
			DBUtil.closeDatabaseResource(pstmt);
		}
		return result;
	}

	/**
	 * Does nothing
	 */
	public void createEnterpriseTableView(Connection con, 
			String enterpriseViewName, 
			String enterpriseViewSchema, 
			boolean createMQT)
			throws SQLException {
		//TODO not implemented
	}

	/**
	 * Does nothing
	 */
	public void createEnterpriseColumnView(Connection con, 
			String enterpriseViewName, 
			String enterpriseViewSchema, 
			boolean createMQT)
			throws SQLException {
		//TODO not implemented		
	}

	/**
	 * @return "ODBC Adapter"
	 */
	public String getAdapterType() {
		return "ODBC Adapter"; //$NON-NLS-1$
	}

	public ResultSet getUnderlyingDatabaseMetadata(Connection connection, 
			String remoteServer, 
			String remoteServerType,
			String remoteServerVersion) throws SQLException {
		
		ResultSet result = null;
		
		/*
		 * first, try to use the stored procedure
		 */
		Exception spException = null;
		Exception bridgeException = null;
		
		try
		{
			// Any exception, not only SQLException, is caught here so the bridge is still tried.
			result = getUnderlyingDatabaseMetadataViaSp(connection, remoteServer,
					remoteServerType, remoteServerVersion);
		}catch(Exception e){
			spException = e;
		}

		if(result == null)
		{

			/*
			 * second, use bridge
			 */
			try{
				result = getUnderlyingDatabaseMetadataViaBridge(connection, remoteServer,
						remoteServerType, remoteServerVersion);
			}catch(Exception e){
				bridgeException = e;
			}		
		}
		

		/*
		 * both the sp and the bridge failed.
		 */
		if(result == null){
			if(spException != null){
				handleException(spException);
			}else if(bridgeException != null){
				handleException(bridgeException);
			}					
		}
		
		return result;
	}



	/**
	 * Uses DB2 builtin stored procedure (SYSPROC.ODBC_DISCOVERY) to retrieve informations
	 * about the remote database. If an exception occurs, then it is passed upon to the
	 * caller to handle it.
	 * @param connection
	 * @param remoteServer
	 * @param remoteServerType
	 * @param remoteServerVersion
	 * @return
	 * @throws SQLException
	 */
	private ResultSet getUnderlyingDatabaseMetadataViaSp(
			Connection connection, 
			String remoteServer, 
			String remoteServerType,
			String remoteServerVersion) throws SQLException {
		ECATResultSet result = null;
		ResultSet info = null;
		CallableStatement stmt = null;
		// Resolving the DSN up front fails fast with the DSN error before the procedure call is
		// attempted.
		getDsnForServerName(connection, remoteServer,
				remoteServerType, remoteServerVersion);
		try
		{
			/* If an exception occurs (SQLException), leave it to the caller to handle it,
			 * so that the JDBC/ODBC bridge might be tried next
			 */
	
			info = runStoredProcedure(connection, null, null, "=>GET_INFO", null, remoteServer,
					remoteServerType, remoteServerVersion);
			if(info != null)
				stmt = (CallableStatement)info.getStatement();
	
			String[] expectedColumns = new String[]{
					"SERVER_NAME", "SQL_USER_NAME", "DATABASE_NAME", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"CATALOG_TERM", "DBMS_NAME", "DBMS_VER", "DATA_SOURCE_NAME",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"DRIVER_NAME", "SQL_DRIVER_VER", "SQL_ODBC_VER", "DRIVER_ODBC_VER" //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
			};
			
			// A result set with an unexpected shape yields null, which makes the caller try the
			// bridge.
			if(checkResultSet(info, expectedColumns)){
				result = new ECATResultSet();		
				result.populate(info);
				
				//remove unwanted columns
				result.deleteColumn("SERVER_NAME"); //$NON-NLS-1$
				result.deleteColumn("SQL_USER_NAME"); //$NON-NLS-1$
				result.deleteColumn("CATALOG_TERM"); //$NON-NLS-1$
				result.deleteColumn("DATA_SOURCE_NAME"); //$NON-NLS-1$
				result.deleteColumn("SQL_DRIVER_VER"); //$NON-NLS-1$
				result.deleteColumn("SQL_ODBC_VER"); //$NON-NLS-1$
				result.deleteColumn("DRIVER_ODBC_VER");		 //$NON-NLS-1$
				
				//change columns name to match syntax
				result.renameColumn("DATABASE_NAME", "DBNAME"); //$NON-NLS-1$ //$NON-NLS-2$
				result.renameColumn("DBMS_NAME", "DBTYPE"); //$NON-NLS-1$ //$NON-NLS-2$
				result.renameColumn("DBMS_VER", "DBVERSION"); //$NON-NLS-1$ //$NON-NLS-2$
				
			}
		}finally{
			DBUtil.closeDatabaseResource(info);
			DBUtil.closeDatabaseResource(stmt);
		}

		return result;
	}
	
	/**
	 * Gets information about the underlying database via the JDBC/ODBC bridge.
	 * @param connection a valid connection to FEDERATED LUW
	 * @param remoteServer the name of the remote server
	 * @param remoteServerType the server type of remoteServer
	 * @param remoteServerVersion the server version of remoteServer
	 * @return A {@link ResultSet} containing some information about the underlying database
	 * @throws SQLException
	 */
	private ResultSet getUnderlyingDatabaseMetadataViaBridge(
			Connection connection,	
			String remoteServer, 
			String remoteServerType,
			String remoteServerVersion) throws SQLException {
		Connection connectionToODBCSource = null;
		ECATResultSet result = null;
		try{
			connectionToODBCSource = 
				getConnectionToFederatedDatabase(
						connection, 
						remoteServer,
						remoteServerType, remoteServerVersion);
			
			DatabaseMetaData metadata = connectionToODBCSource.getMetaData();
			String dbUrl = metadata.getURL();
			String dbType = metadata.getDatabaseProductName();
			String dbVersion = metadata.getDatabaseProductVersion();
			//get rid of all unseless JDBC/ODBC strings
			//eg: jdbc:odbc:sqlserver -> sqlserver
			List columnDbName = new ArrayList(1);
			// Takes the text after the last colon; for "jdbc:odbc:sqlserver" lastIndexOf gives 9
			// and the name is "sqlserver"; a URL without a colon is kept whole.
			int lastColonPos = dbUrl.lastIndexOf(':');
			String dbName = dbUrl.substring(lastColonPos + 1);
			columnDbName.add(dbName);		
			
			List columnDbType = new ArrayList(1);
			columnDbType.add(dbType);
			List columnDbVersion = new ArrayList(1);
			columnDbVersion.add(dbVersion);
			
			result = new ECATResultSet();
			result.addColumn("DBNAME", columnDbName, String.class); //$NON-NLS-1$
			result.addColumn("DBTYPE", columnDbType, String.class); //$NON-NLS-1$
			result.addColumn("DBVERSION", columnDbVersion, String.class); //$NON-NLS-1$
			
		}finally{
			DBUtil.closeDatabaseResource(connectionToODBCSource);
		}
		return result;
	}
	
	/**
	 * Checks if resultSet is of the form defined by columnsProfile.
	 * 
	 * @param resultSet The ResultSetMetaData to check
	 * @param columnsProfile A profil of the columns, where the index +1 indicates the column
	 * number, while its value contains the name of the column
	 * @return true if resultSet is of the profile, false otherwise
	 * @throws SQLException 
	 */
	private boolean checkResultSet(ResultSet resultSet, String[] columnsProfile) throws SQLException {
		ResultSetMetaData metadata = resultSet.getMetaData();
		
		int numColums = metadata.getColumnCount();
		boolean error = false;
		
		// Names are compared exactly and case-sensitively, and by position, so a reordered but
		// otherwise equal column list does not match.
		if(numColums != columnsProfile.length){
			error = true;
		}else {
			for(int i = 0; i < columnsProfile.length && !error; i++){
				error = !columnsProfile[i].equals(metadata.getColumnName(i +1));				
			}
		}
		return !error;
	}


	public ResultSet getRemoteConstraints(Connection con, String remoteServerName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter)
			throws SQLException {
		
		//TODO: check if it is possible and implement
		return null;
	}


	public ResultSet getRemoteConstraintColumnNames(Connection con,
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter)
			throws SQLException {

		//TODO: check if it is possible and implement
		return null;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.ec.metadataAdapters.IMetadataAdapter#isSchemaSupported(java.sql.Connection, java.lang.String, java.lang.String, java.lang.String)
	 */
	public boolean isSchemaSupported(
			Connection con,
			String remoteServerType,
			String remoteServer,
			String remoteServerVersion)
			throws SQLException {
		
		//get the underlying database info
		ResultSet underlyingDbInfo = getUnderlyingDatabaseMetadata(con, 
				remoteServer, 
				remoteServerType, 
				remoteServerVersion);	
		
		boolean result = false;
		try{
			// With no metadata row, schemas are reported as not supported.
			if(underlyingDbInfo != null && underlyingDbInfo.next()){		
				String dbType = underlyingDbInfo.getString("DBTYPE");
				ODBCDataSourceConfiguration config = EnterpriseCatalogPlugin.
					getDefault().
					getODBCDataSourceConfigurationFactory().
					getConfigurationFor(dbType);
				result = config.isSchemaSupported(); 
			}
		}catch(ODBCConfigurationLoadingException e){
			throw new SQLException(e.getMessage());
		}finally{
			DBUtil.closeDatabaseResource(underlyingDbInfo);
		}
		return result;
	}


	public ResultSet getForeignKeyUniqueConstraint(Connection con,
			String serverName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteFKFilter)
			throws SQLException {
		//TODO: not implemented
		return null;
	}
	
	/**
	 * Test method
	 * @param args not used
	 * @throws Exception
	 */
	public static void main(String[] args ) throws Exception {
		Connection connection = null; 

		try{
			Class.forName("com.ibm.db2.jcc.DB2Driver");
			String dbUrl = "jdbc:db2://localhost:50000/ecattest";
			
			connection = DriverManager.getConnection(dbUrl,
					"test", "<password>");
	
			ODBCMetadataAdapter tempAdapter = new ODBCMetadataAdapter();
			ResultSet rs = tempAdapter.getRemoteColumns(connection, "ODBC","ODBCSQLSERVER01", "",
			null, new QueryFilter("=", "'data_types'"), null, null, false);
			
			ECATResultSet.printResultSet(rs, System.out);
		}catch(SQLException e){
			e.printStackTrace();
			System.out.println("Error code: " + e.getErrorCode());
			System.out.println("SQL state: " + e.getSQLState());
		}finally{
			if(connection != null)
				connection.close();
		}
	}


}
