/*
 * Copies the rows of one source query into a target table by way of a temporary table on the
 * target connection, then reports source and target row counts in the results view. run gets a
 * source and target connection, either leased from the pool or the shared ones, and calls
 * copyDataToTarget. copyDataToTarget executes the source query, names the temp table and builds
 * its DDL and a parameterized insert, then streams rows into the temp table. It then moves them
 * with one INSERT ... SELECT into the real table. The temp name, the DDL text, the empty-result
 * flag and both connections are instance state shared across these steps, so the order of calls
 * matters.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;
import com.ibm.datatools.om.datamovement.SourceTargetFactory;
import com.ibm.datatools.om.datamovement.TargetFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ApproximateNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.BinaryStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ExactNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FixedPrecisionDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.IntegerDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.PredefinedDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.IResultSetRow;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;

@SuppressWarnings("restriction")
public class SimpleDataResultRunnable extends AbstractSimpleDeployRunnable {

	private PersistentTable _targetTable = null;
	private String _sourceSelectSQL = null;
	private int _noOfRowsCopied = 0;
	/**
	 * Stays true until the first source row is read; copyDataToTarget skips the move into the real
	 * table while it is true.
	 */
	private boolean _resultSetEmpty = true;
	/**
	 * Set to "T" plus the current milliseconds before any row is copied. It is reset to null when
	 * no temp table was created, so the finally block of run drops a table only if one exists.
	 */
	private String _tempTabName = null;
	private DatabaseDefinition _dbDef = null;
	private Connection _srcConn = null;
	private Schema _srcSchema = null;
	/**
	 * DDL built before the first row arrives and executed lazily by createTempTable, so an empty
	 * source result never creates the table.
	 */
	String _tempTableStmt = null;
	/**
	 * When true, rows are added to a batch that is executed in the finally block of
	 * copyDataToTempTable; when false, each row is executed as soon as it is bound.
	 */
	private boolean _isUseBatch = true;
	
	/**
	 * The database definition comes from the target connection info, so every TargetFactory lookup
	 * in this class uses the target dialect.
	 */
	public SimpleDataResultRunnable(OMOptionsInfo deployOption, PersistentTable table, String sourceStmt, OperationCommand parentCommand, 
			final String parentDisplayName, final String consumerName, IProgressMonitor parentMonitor, Schema srcSchema)
	{
		super(parentDisplayName, consumerName, deployOption.getTrgtDBID(), deployOption, parentMonitor);		
		_targetTable = table;
		_sourceSelectSQL = sourceStmt;		
		_parentOperCommand = parentCommand; 	
		_dbDef = deployOption.getTargetConnectionInfo().getDatabaseDefinition();
		_srcSchema = srcSchema;
	}

	/**
	 * Runs on _srcConn, which run must set first. The Statement is left open here and closed
	 * through rs.getStatement() at the end of copyDataToTempTable.
	 */
	private ResultSet copyData(String sourceSQL) throws SQLException
	{
		Statement stmt = null;
		ResultSet rs = null;			
		stmt = _srcConn.createStatement();		
		rs = stmt.executeQuery(sourceSQL);	   
		return rs;
	}
	
	/**
	 * Delegates the dialect-specific CREATE text to TargetFactory; setTempTableName must have been
	 * called first, because _tempTabName is embedded in the result.
	 */
	protected String getTempTableSQLStmt(final String trgtSchemaName)
	{
		final String targetTabName = getFullyQualifiedTableName(_targetTable);		
		TargetFactory targetFactory = TargetFactory.getInstance(_dbDef);		
		String tempTableStmt =targetFactory.getTempTableSQLStmt(_tempTabName, targetTabName);	
		return tempTableStmt;    		
	}
	
	/**
	 * The schema is read from _targetTable while the table name comes from the argument. With
	 * schema S and table T the result is quoted S, a dot, then quoted T; a null or empty schema
	 * yields only the quoted table name.
	 */
	protected String getFullyQualifiedTableName(Table table)
	{
		String qualifiedTblName = null;
		Schema schema = _targetTable.getSchema();
		String schemaName = null;
		String tableName = table.getName();
		if ( schema != null )
		{		
			schemaName = schema.getName();
		}
		if ( schemaName != null && !schemaName.isEmpty() )
		{
			qualifiedTblName = quoteStrings(schemaName) + "." + quoteStrings(tableName);
		}
		else
		{
			qualifiedTblName = quoteStrings(tableName);
		}
		return qualifiedTblName;
	}
	
	/**
	 * Progress is reported in steps of 10, 40 and 50, summing to 100. Any failure goes to
	 * handleError, which throws OperationCanceledException when stop-on-first-error is set and
	 * otherwise only records the error.
	 */
	private void copyDataToTarget(final PersistentTable targetTable, final String trgtSchemaName, Schema srcSchema, ConnectionInfo targetConnInfo, ConnectionInfo srcConnInfo, String sourceSQL, OMOptionsInfo omOptionsInfo) throws Exception
	{					
		handleCanceledMonitor(_monitor);	
		try
		{	
			ResultSet rs = null;

			rs = copyData(sourceSQL);	
			_monitor.worked(10);
			
			// The millisecond timestamp gives each run its own temp table name, provided no two
			// runs start in the same millisecond.
			setTempTableName("T" + System.currentTimeMillis()); //$NON-NLS-1$			
			_tempTableStmt = getTempTableSQLStmt(trgtSchemaName);			
			// Must follow setTempTableName, since getInsertSpecs appends _tempTabName to the
			// insert prefix.
			String insertStmt = generateInsertStmt();
			
			// Copy Data into temp table						
			copyDataToTempTable(rs, insertStmt, omOptionsInfo);
			_monitor.worked(40);
			// Copy data from temp table into physical table
			if ( _resultSetEmpty == false  )
			{
				moveDataToTable(trgtSchemaName);
			}
			
			_monitor.worked(50);
			
		}	
		catch (Exception e)
		{						
			handleError(omOptionsInfo.isStoponFirstError(), omOptionsInfo.isRollBackonError(), e);
		}		
	}
	
	protected PersistentTable getTargetTable()
	{
		return _targetTable;
	}
	
	protected void setTempTableName(final String tempTableName)
	{
		_tempTabName = tempTableName;
	}
	
	/**
	 * A null targetSchemaName leaves the target unqualified. The column lists skip identity
	 * columns so the target generates those values. For non-identity columns A and B this builds
	 * INSERT INTO target(A, B) SELECT A, B FROM the factory's temp schema qualifier followed by
	 * the temp name, with each name passed through quoteStrings.
	 */
	protected void moveDataToTable(final String targetSchemaName) throws Exception, SQLException 
	{
		Statement targetStmt = null;		
		String tableName = null;
		
		if ( targetSchemaName != null )
		{
			tableName = quoteStrings(targetSchemaName) + "." + quoteStrings(_targetTable.getName()); //$NON-NLS-1$
		}
		else
		{
			tableName = quoteStrings(_targetTable.getName());
		}
				
		try {			
			targetStmt = _connection.createStatement();		
			String insertSelectStmt = ""; //$NON-NLS-1$
			Iterator<?> it = _targetTable.getColumns().iterator();			
			String insertStmt = "INSERT INTO " + tableName; //$NON-NLS-1$
			String insertList = ""; //$NON-NLS-1$
			String selectList = ""; //$NON-NLS-1$
			String select = " SELECT "; //$NON-NLS-1$
			
			while (it.hasNext())
			{					
				Column col = (Column) it.next();	
				if ( col.getIdentitySpecifier() == null ) // don't inspect identity columns
				{
					insertList = insertList + quoteStrings(col.getName());				
					selectList = selectList + quoteStrings(col.getName());
					
					if (it.hasNext() )
					{
						insertList = insertList + ", " ; //$NON-NLS-1$
						selectList = selectList + ", "; //$NON-NLS-1$
					}
					else
					{
						selectList = selectList + " "; //$NON-NLS-1$
					}
				}	

			}
			insertSelectStmt = insertStmt + "(" + insertList  +")" + select + selectList + " FROM " 
			+ (TargetFactory.getInstance(_dbDef)).getTempTableSChemaQualifier() + _tempTabName;	    				
			targetStmt.executeUpdate(insertSelectStmt);
		}
		finally
		{  
			// Closes the statement even when executeUpdate fails; the exception still propagates
			// to copyDataToTarget.
			targetStmt.close();			
		}		    	      
	}
	
	/**
	 * Emits one placeholder per non-identity column, in the same column order that
	 * copyDataToTempTable binds with colPosition. For columns A and B it yields the insert prefix
	 * followed by (A, B) VALUES (?, ?).
	 */
	private String generateInsertStmt()
	{
		String insertStmt = ""; //$NON-NLS-1$
		String colNamesList = ""; //$NON-NLS-1$
		String valuesList = ""; //$NON-NLS-1$
		
		Iterator<?> it = _targetTable.getColumns().iterator();				

		while (it.hasNext())
		{
			Column col = (Column) it.next();
			if ( col.getIdentitySpecifier() == null )
			{ 
				colNamesList = colNamesList + quoteStrings(col.getName());		
				valuesList = valuesList + "?"; //$NON-NLS-1$
				if ( it.hasNext() )
				{				
					colNamesList = colNamesList + ", "; //$NON-NLS-1$
					valuesList = valuesList + ", "; //$NON-NLS-1$
				}				
			}
		}
		insertStmt = getInsertSpecs() + "(" +   colNamesList + ") VALUES (" + valuesList + ")"; //$NON-NLS-3$ //$NON-NLS-4$
		return insertStmt;
	}
	
	/**
	 * The dialect's insert prefix from genInsert, followed directly by the temp table name.
	 */
	protected String getInsertSpecs()
	{
		return (TargetFactory.getInstance(_dbDef)).genInsert() + _tempTabName;
	}
	
	/**
	 * The temp table is created and the insert is prepared only on the first row, so an empty
	 * result leaves prepStmt null. A failure inside one row goes to handleError; unless
	 * stop-on-first-error is set, the loop moves on to the next row. Bindings follow the model
	 * type of each target column, not the source metadata.
	 */
	private void copyDataToTempTable(final ResultSet rs, final String insertStmt, OMOptionsInfo omOptionsInfo) throws Exception 
	{	
		int colPosition = 1;
		PreparedStatement prepStmt = null;
				
		try {  					
			while(rs.next())							
			{	
				handleCanceledMonitor(_monitor);				
				if ( prepStmt == null )
				{
					createTempTable();	
					prepStmt = _connection.prepareStatement(insertStmt);
				}
				try
				{
					// Walks the target model columns in the same order as generateInsertStmt, so
					// colPosition lines up with the placeholders.
					Iterator<?> it = _targetTable.getColumns().iterator();  
										
					while (it.hasNext())
					{
						if ( _monitor.isCanceled() )
						{
							// Refreshes the results view status before the cancel check ends the
							// copy in the middle of a row.
							resultsViewAPI.updateStatus(getOperationCommand(), resultsViewAPI.calculateStatus(getOperationCommand()));
							handleCanceledMonitor(_monitor);
						}
						Column col = (Column) it.next();										
						if ( col.getIdentitySpecifier() == null )
						{
							String colName = col.getName();						
							SQLDataType dataType = col.getContainedType();
							String dataTypeName = dataType.getName();
							if ( dataType instanceof CharacterStringDataTypeImpl )
							{							
								// CLOB and DBCLOB are streamed with a length supplied by the
								// target factory; every other character type is bound as a String.
								if ( "CLOB".equalsIgnoreCase(dataTypeName) || "DBCLOB".equalsIgnoreCase(dataTypeName) ) //$NON-NLS-1$ //$NON-NLS-2$
								{
									// LOB columns are streamed with the target's LOB stream length
									prepStmt.setAsciiStream(colPosition, rs.getAsciiStream(colName), 
											(TargetFactory.getInstance(_dbDef)).getLobInputStreamLength());				
								}
								else
								{
									prepStmt.setString(colPosition, rs.getString(colName));
								}						
							}
							else if ( dataType instanceof ExactNumericDataTypeImpl )
							{
								// BIGINT is tested first. After that, any name containing INT,
								// SMALLINT included, is bound with setInt.
								if ( dataType instanceof IntegerDataTypeImpl )
								{
									if ( "BIGINT".equalsIgnoreCase(dataTypeName) ) //$NON-NLS-1$
									{
										prepStmt.setLong(colPosition, rs.getLong(colName)); 
									}
									else if ( "INTEGER".equalsIgnoreCase(dataTypeName) || dataTypeName.contains("INT") ) //$NON-NLS-1$ //$NON-NLS-2$
									{
										prepStmt.setInt(colPosition, rs.getInt(colName));
									}
									else if ( "SMALLINT".equalsIgnoreCase(dataTypeName) ) //$NON-NLS-1$
									{
										prepStmt.setShort(colPosition, rs.getShort(colName));
									}								
								} 
								else if ( dataType instanceof FixedPrecisionDataTypeImpl )
								{
									prepStmt.setBigDecimal(colPosition, rs.getBigDecimal(colName));
								}
								// wasNull refers to the value just read, so a SQL NULL overwrites
								// the bound value with setNull, using the source column's JDBC
								// type found by name.
								if ( rs.wasNull() )
								{
									prepStmt.setNull(colPosition, rs.getMetaData().getColumnType(rs.findColumn(colName)));
								}
							} 
							else if ( dataType instanceof ApproximateNumericDataTypeImpl )
							{
								prepStmt.setFloat(colPosition, rs.getFloat(colName));
								if ( rs.wasNull() )
								{
									prepStmt.setNull(colPosition, rs.getMetaData().getColumnType(rs.findColumn(colName)));
								}
							}
							else if ( dataType instanceof BinaryStringDataTypeImpl )
							{	
								// Fixed-size binary names are bound as byte arrays; any other
								// binary type is streamed like a LOB.
								if ( dataTypeName.contains("FOR BIT DATA") //$NON-NLS-1$
										|| "RAW".equalsIgnoreCase(dataTypeName) //$NON-NLS-1$
										|| "BINARY".equalsIgnoreCase(dataTypeName)							 //$NON-NLS-1$
										|| "VARBINARY".equalsIgnoreCase(dataTypeName) //$NON-NLS-1$
										|| "ROWID".equalsIgnoreCase(dataTypeName) ) //$NON-NLS-1$
								{
									prepStmt.setBytes(colPosition, rs.getBytes(colName));
								} 
								else 
								{
									// LOB columns are streamed with the target's LOB stream length
									prepStmt.setBinaryStream(colPosition, rs.getBinaryStream(colName),
										(TargetFactory.getInstance(_dbDef)).getLobInputStreamLength());
								}						
							} 							
							else if ( dataType instanceof PredefinedDataTypeImpl )
							{
								// TIMESTAMP is tested before DATE, and TIME must match exactly.
								// Any other predefined type raises a SQLException, which the
								// per-row handler reports before the next row.
								if ( dataTypeName.contains("TIMESTAMP") ) //$NON-NLS-1$
								{
									prepStmt.setTimestamp(colPosition, rs.getTimestamp(colName));
									
								}
								else if ( dataTypeName.contains("DATE") ) //$NON-NLS-1$
								{
									prepStmt.setDate(colPosition, rs.getDate(colName));							
								}
								else if ( dataTypeName.equalsIgnoreCase("TIME") ) //$NON-NLS-1$
								{
									prepStmt.setTime(colPosition, rs.getTime(colName));								
								}
								else 
								{
									String msg = dataTypeName + OMMessages.DataMovement_DATATYPE_NOT_SUPPORTED; 
									Throwable reason  = new Throwable(msg);
									throw new SQLException(reason);
								}
							}	
							colPosition++;
						}
					}
					// With batching, nothing reaches the temp table until executeBatch in the
					// finally block.
					if ( _isUseBatch )
					{
						prepStmt.addBatch();
					}
					else
					{
						prepStmt.execute();
					}
					// Counts rows that were bound or added to the batch, not rows confirmed by the
					// database.
					_noOfRowsCopied++;
				}
				catch ( Exception rowEx )
				{
					handleError(omOptionsInfo.isStoponFirstError(), omOptionsInfo.isRollBackonError(), rowEx);						
				}
				
				// Reset for each row, because the binding index restarts at 1 for every execution.
				colPosition = 1;
				// Cleared after any row is read, even one whose binding failed, so the move step
				// still runs.
				if ( _resultSetEmpty )
				{
					_resultSetEmpty = false;
				}
			}		
		}
		catch (Exception loopEx)
		{
			handleError(omOptionsInfo.isStoponFirstError(), omOptionsInfo.isRollBackonError(), loopEx);						
		}
		finally 
		{
			if ( prepStmt != null )
			{
				if ( _isUseBatch )
				{
					// Runs the pending batch even after an error was handled, so rows bound before
					// the error are still sent.
					prepStmt.executeBatch();
				}
				prepStmt.close();
			}
			else if ( _tempTabName != null )
			{				
				// No temp table was created, so clear the name to skip dropping it later
				_tempTabName = null;
			}
			// Closes the statement that copyData opened on the source connection, together with
			// its result set.
			rs.getStatement().close();		
			rs.close();
		}				
	}
	
	/**
	 * Runs the DDL prepared in _tempTableStmt on the target connection.
	 */
	protected void createTempTable() throws SQLException
	{
		// Create physical temp table					
		Statement tempStmt = _connection.createStatement();		
		tempStmt.execute(_tempTableStmt);
		tempStmt.close();		
		
	}
	
	
	@Override
	protected IStatus run(IProgressMonitor monitor) 
	{
		
		// Stays null unless a pair is leased; only a leased pair is handed back to the pool in the
		// finally block.
		ConnectionPooling.ConnectionPair connPair = null;
		
		try
		{
			// Initialisation must come before getOMOptionsInfo and before any connection is used.
			handleInit(monitor, _connection);												
			OMOptionsInfo omOptionsInfo = getOMOptionsInfo();
			
			/*
			 *  While connection pooling is serving, try to lease a
			 *  source/target connection pair for this job
			 */
			while ( !monitor.isCanceled() && _connPooling.isServing() && connPair == null )
			{			
				connPair = _connPooling.lease(omOptionsInfo.getSourceConnectionInfo(), 
											  omOptionsInfo.getTargetConnectionInfo());
			}
					
			if ( connPair != null )
			{						
				this._srcConn = connPair.getSrcConn();
				this._connection = connPair.getTrgtConn();
			}
			else
			{
				this._srcConn = omOptionsInfo.getSourceConnectionInfo().getSharedConnection();
				this._connection = omOptionsInfo.getTargetConnectionInfo().getSharedConnection();
			}
	
			ConnectionInfo targetConnInfo = null;			
			ConnectionInfo srcConnInfo = null;			
			String targetSchemaName = null;
			Schema targetSchema = omOptionsInfo.getTargetSchema();
	
			targetConnInfo = omOptionsInfo.getTargetConnectionInfo();	
			srcConnInfo = omOptionsInfo.getSourceConnectionInfo();
			
			if ( targetSchema != null )
			{
				targetSchemaName = targetSchema.getName();
			}
			omOptionsInfo.isReplaceRows();
					
			// Copies first; the summary below then counts rows on the shared connections of both
			// sides.
			copyDataToTarget(_targetTable, targetSchemaName, 
					_srcSchema, targetConnInfo, srcConnInfo, _sourceSelectSQL, omOptionsInfo);	
					
			IResultSetObject summary = getSummaryResult(srcConnInfo, targetConnInfo, _srcSchema.getName(), 
					targetSchemaName, _targetTable.getName());
			
			resultsViewAPI.appendResultSet(getOperationCommand(), summary);
		}
		catch ( Exception  ex )
		{
			// Status 6 is the same value handleError uses to mark a failure, and the exception
			// message is shown in the results view.
			setSatusResult(6);
			String msg = ex.getMessage();			
			resultsViewAPI.appendStatusMessage(getOperationCommand(), msg);
		}
		finally
		{					
			try
			{
				if ( connPair != null )
				{
					_connPooling.returnConn(connPair);									
				}
				
				// Still set only when a temp table was created; a failure to drop it is logged
				// rather than shown in the results view.
				if ( _tempTabName != null )
				{					
					try
					{
						dropTempTable();
					}
					catch ( SQLException ex )
					{
						String msg = ex.getLocalizedMessage();
						MessageLogger.writeToLog(4, 0, msg, ex, DatamovementPlugin.getDefault());
					}
				}				
				handleTaskStaus();
				monitor.done();
			}
			catch ( Exception preEx )
			{
				String msg = preEx.getLocalizedMessage();
				MessageLogger.writeToLog(4, 0, msg, preEx, DatamovementPlugin.getDefault());
			}			
		}
		// Returns OK even after a failure; the outcome is carried by the status result and the
		// results view, not by the IStatus.
		return Status.OK_STATUS;
	}
	
	/**
	 * Truncates first only when the dialect returns a truncate statement, then drops the table,
	 * both on the target connection.
	 */
	public void dropTempTable() throws SQLException 
	{
		Connection targetConn = this._connection;
		String truncSQL = (TargetFactory.getInstance(_dbDef)).truncateStatement(_tempTabName);
		String dropSQL = (TargetFactory.getInstance(_dbDef)).dropTempTableStatement(_tempTabName);

		Statement dropStmt = targetConn.createStatement();
		if (truncSQL != null) dropStmt.execute(truncSQL);
		dropStmt.execute(dropSQL);	
		dropStmt.close();
	}
 
	/**
	 * Builds five label/source/target rows for vendor, schema, database, table and row count. The
	 * column widths are 8, 21 and 21.
	 */
	public IResultSetObject getSummaryResult(ConnectionInfo srcConnInfo, ConnectionInfo trgtConnInfo, 
			String srcSchemaName, String trgtSchemaName, String tableName) throws SQLException 
	{			
		boolean isSrcDatabase = false;
		// Counts source rows on the shared connection, whether or not the copy used a leased one.
		Connection srcConn = srcConnInfo.getSharedConnection();		
				
		srcSchemaName = quoteStrings(srcSchemaName);
		
		String srcVendor = srcConnInfo.getDatabaseDefinition().getProduct();
		
		isSrcDatabase = true;
		
		// Source database - source schema and table name  
		String srcRowCount = rowsInTable(srcConn, srcSchemaName, quoteStrings(tableName), isSrcDatabase);
		
		String srcDBName = srcConnInfo.getDatabaseName();
		  
		if ( trgtSchemaName != null )
		{
			trgtSchemaName = quoteStrings(trgtSchemaName);
		}
		
		String trgtVendor = trgtConnInfo.getDatabaseDefinition().getProduct();	
		isSrcDatabase = false;
		
		String trgtRowCount = rowsInTable(trgtConnInfo.getSharedConnection(), trgtSchemaName, 
				quoteStrings(tableName), isSrcDatabase);
		
		String trgtDBName = trgtConnInfo.getDatabaseName();		
		
		// The null check comes after the count, so a null target schema counts the unqualified
		// table but displays the fixed label.
		if ( trgtSchemaName == null )
		{
			trgtSchemaName = "DEFAULT USER SCHEMA"; //$NON-NLS-1$;
		}
		
		ResultSetRow vendorRow = new ResultSetRow(new String [] {OMMessages.DataMovement_VENDOR, srcVendor,  trgtVendor });
		ResultSetRow schemaRow = new ResultSetRow(new String [] {OMMessages.DataMovement_SCHEMA, srcSchemaName, trgtSchemaName });
		ResultSetRow databaseRow = new ResultSetRow(new String [] {OMMessages.DataMovement_DATABASE, srcDBName,  trgtDBName });		
		ResultSetRow tableRow = new ResultSetRow(new String [] {OMMessages.DataMovement_TABLENAME, tableName, tableName });		
		ResultSetRow rowCountRow = new ResultSetRow(new String [] {OMMessages.DataMovement_ROW_COUNT, srcRowCount,  trgtRowCount });		

		final List<IResultSetRow>  rows = new ArrayList<IResultSetRow>(); 
		rows.add(vendorRow);
		rows.add(schemaRow);
		rows.add(databaseRow);
		rows.add(tableRow);
		rows.add(rowCountRow);
		
		IResultSetObject rs = new ResultSetObject(rows, new String [] {"", OMMessages.DataMovement_SOURCE,   //$NON-NLS-1$
				OMMessages.DataMovement_TARGET}, new int [] {1, 1, 1}, new int [] {8, 21, 21});	// column widths
				
		return rs;
	}
	
	
	/**
	 * Qualifies the table when a schema is given and wraps it in a count query from the matching
	 * dialect. The source side uses the source database definition and the target side uses
	 * _dbDef.
	 */
	private String rowsInTable(Connection conn, String schemaName, String tableName, 
			boolean isSrcDatabase ) throws SQLException {
    	
		String sql = "";		//$NON-NLS-1$
    	if ( schemaName != null )
    	{
    		sql = sql + schemaName + "." ;	    			 //$NON-NLS-1$
    	}
    	sql = sql + tableName; 
    	
    	if ( isSrcDatabase )
    	{
    		sql = (SourceTargetFactory.getInstance(getOMOptionsInfo().getSourceConnectionInfo().getDatabaseDefinition())).selectCountQuery(sql, tableName);
    	}
    	else
    	{
    		sql = (TargetFactory.getInstance(_dbDef)).selectCountQuery(sql, tableName);
    	}
    	
    	
		String count = null;  		
   		try {
		count = OMUtil.getRowCount(conn, sql);
   		} catch ( SQLException ex ) {
   			
   			// The error text is shown in the results view and then rethrown, so run's catch marks
   			// the task failed.
   			count = ex.getMessage();
   			resultsViewAPI.appendPlainMessage(getOperationCommand(), count);
   			throw ex;
   		}
		    	    	    
    	return count;
    }
	
	/**
	 * Always leaves the status at 6. When stop-on-error is set it throws before anything is
	 * reported. Otherwise each SQLException in the getNextException chain gets its own entry in
	 * the results view.
	 */
	@Override
	protected final void handleError(boolean isStopOnErr, boolean isRollBackOnErr, Exception ex) throws OperationCanceledException
	{	
		if ( getSatusResult() != 6 )
		{
			setSatusResult(6);
		} 		
		
		if ( isStopOnErr )
		{
			throw new OperationCanceledException();
		}
				
		if ( ex instanceof SQLException )
		{									
			String msg = ex.getMessage();
			// Only for this SQLState is the message prefixed with the user temporary tablespace
			// message; other states keep the driver's text.
			if ( "42727".equalsIgnoreCase(((SQLException)ex).getSQLState()) ) //$NON-NLS-1$
			{
				msg = OMMessages.usertemp_tblspace_not_existing + "  \n" + ex.getMessage(); //$NON-NLS-1$
			}
			updateResultView(getOperationCommand(), ex, msg, getSatusResult()); 
			ex = ((SQLException)ex).getNextException();
			
			while ( ex != null )	
			{								
				updateResultView(getOperationCommand(), ex, ex.getMessage(), getSatusResult());				 				
				ex = ((SQLException)ex).getNextException();				
			}	
		}
		else
		{			
			updateResultView(getOperationCommand(), ex, ex.getMessage(), getSatusResult());			
		}		
	}
	
	
	@Override
	protected int getWorkLoad() 
	{
		// The job counts as a single unit of work.
		return 1;
	}
	
    @Override
	protected String getTaskName() 
	{
		return _consumerName;
	}

	@Override
	protected boolean handleInitTransaction(boolean isStopOnError, Connection conn) throws SQLException 
	{		
		// Returns false without using the connection or flag.
		return false;
		 
	}
	
	/**
	 * Must be called before run, because copyDataToTempTable reads the flag both when binding rows
	 * and in its finally block.
	 */
	protected void setUseBatch(final boolean isUseBatch)
	{		
		_isUseBatch = isUseBatch;
	}
}
