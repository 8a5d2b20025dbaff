package com.ibm.datatools.sqltools.data.internal;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.sqltools.data.internal.i18n.IAManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.IColumnDataAccessor;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData2;
import org.eclipse.datatools.sqltools.data.internal.core.editor.Messages;
import org.eclipse.datatools.sqltools.data.internal.core.editor.TableDataSaveStatus;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessorConfiguration;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class TableDataImpl implements ITableData2, ITableDataInitializer {

	protected Table sqlTable = null;
	private boolean isReadOnly = true;
	protected ArrayList<Column> resultColumns = new ArrayList<Column>(); // List of sqlTable's columns, in the order they appear when displaying them in the table viewer.

	protected IColumnDataAccessor[] colDataAccessor;
	private int[] columnTypes;				// java.sql.Type values.
	private String[] columnNames;			// Column names as returned from the jdbc driver.
	private String[] columnTypeNames;		// Type names as returned from the jdbc driver.
	private Vector<IRowData> rows = new Vector<IRowData>();
	
	private boolean filtered = false;		// indicates select statement has WHERE clause or doesn't have all the columns.
	private boolean showingAllRows = true;	// false when the table has more rows than those showing now.
	private int rowCount = 0;
	
	private StringBuffer outputMessageStringBuffer;

	
	protected int numberOfUniqueKeyColumns = 0;
	
	
	public void initialize(SQLObject sqlObj, String selectSQLStatement, int maxRowCount, boolean readOnly) throws SQLException, IOException, Exception 
	{
		sqlTable = (Table)sqlObj;
		isReadOnly = readOnly;
				
		// Parse the given query
		QuerySelectStatement selectSQLStatementModel = parseSelectStatement(selectSQLStatement);
		// A null model covers parse errors, more than one statement, and a non-SELECT statement.
		// The last two have already shown an error dialog.
		if( selectSQLStatementModel == null ) {
			throw new Exception(IAManager.TABLEDATAIMPL_QUERYPARSEERROR);
		}

		String modifiedSelectSQLStatement = selectSQLStatement;

		// If the original table is updatable, add unique key columns
		if( !this.isReadonly() && isTableUpdatable() ) {
			// Subclasses may extend the query with unique key columns. The count they add, kept in
			// numberOfUniqueKeyColumns, is appended after the result columns in getKeyColumns.
			modifiedSelectSQLStatement = addUniqueKeyColumns( selectSQLStatementModel );
		}

		Connection connection = ((org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)(sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase())).getConnection();
		Statement statement = connection.createStatement();
		try {

		if( maxRowCount > 0 )
			statement.setMaxRows( maxRowCount + 1 ); // Set one extra to determine if there are more rows after this
		else 
			statement.setMaxRows( maxRowCount ); // If the given maxRowCount is 0, there's no limit for maxRows (so it's set to 0, which means no limit.)
		
		// Initialize column data accessors that will be used to create the array of columns
		initializeColumnDataAccessors();

		// Execute SQL and get data into columns
		ResultSet resultSet = statement.executeQuery(modifiedSelectSQLStatement);
		ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

		int columnCount = resultSetMetaData.getColumnCount();

		columnTypes = new int[ columnCount ];
		columnNames = new String[ columnCount ];
		columnTypeNames = new String[ columnCount ];

		// Store the type and names
		for( int i = 0; i < columnCount; i++ ) {
			columnTypes[i] = resultSetMetaData.getColumnType( i+1 );
			columnNames[i] = resultSetMetaData.getColumnName( i+1 );
			columnTypeNames[i] = resultSetMetaData.getColumnTypeName( i+1 );
			// Work around to support DECFLOAT data type
			if ( columnTypeNames[i].equals("DECFLOAT")){
				columnTypes[i] = Types.DECIMAL;
			}
			
			// The table column is taken from resultColumns at result position i. Added key columns
			// past the result columns are looked up in the table by position.
			if ( columnTypes[i] == Types.DISTINCT ) {
				// Use the distinct type's source data type
				Column sqlCol = i < resultColumns.size() ? resultColumns.get(i) : (Column)sqlTable.getColumns().get(i);
				columnTypes[ i ] = getDistinctSqlType( sqlCol.getDataType() );
			}
		}

		// Collect the data
		rowCount = 0;
		// rowCount ends as the number of rows kept, never the extra probe row. With a limit of 500
		// and 501 rows fetched, rowCount is 500 and showingAllRows is false.
		while (resultSet.next()) {
			rowCount++;
			
			// A maxRowCount of 0 means no limit, so this check never fires and every row is kept.
			// A negative value is passed straight to setMaxRows above.
			if( maxRowCount != 0 && rowCount > maxRowCount ) {
				// This row is the one that proves there is more rows in this table
				rowCount--;	// Decrease the counter, since we're not putting this row
				showingAllRows = false;	// We're not showing all, so set the flag
				break;
			}
			
			// Get data in a row
			Object[] resultSetData = new Object[ columnCount ];
			for( int columnIndex = 0; columnIndex < columnCount; columnIndex++ ) {
				// Read cell data from the result set
				resultSetData[ columnIndex ] = colDataAccessor[ columnIndex ].read( resultSet, columnIndex, columnTypes[ columnIndex ], true );
			}
			// Rows read from the database start in state 0. insertRow creates state 3 rows, and
			// deleteRow moves other rows to state 2.
			RowDataImpl row = new RowDataImpl( this, 0, resultSetData );
			rows.add( row );
		}
		
		
		// Clean-up
		resultSet.close();
		}
		finally {
			statement.close();
		}
		
		// The view counts as filtered when it shows fewer columns than the table has, or when the
		// query has a WHERE clause.
		filtered = resultColumns.size() < this.sqlTable.getColumns().size()
					|| ((QuerySelect)((selectSQLStatementModel).getQueryExpr().getQuery())).getWhereClause() != null;
		
	}

	/**
	 * Parses the query and fills resultColumns with the table column behind each effective result
	 * column. It also replaces sqlTable with the table named in FROM. It returns null on a parse
	 * failure or an unsupported statement.
	 */
	private QuerySelectStatement parseSelectStatement(String userSQLStatement) throws Exception
	{

		TableInDatabase referencedTable = null;
		QuerySelectStatement selectStatement = null;
		try {
			List<SQLQueryParseResult> parseResultList = getParserManager().parseScript(userSQLStatement);
			// Only one statement is accepted. An empty script skips the loop and returns null.
			if (parseResultList.size() > 1) {
				MessageDialog.openError( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						IAManager.TABLEDATAIMPL_ERROR, IAManager.TABLEDATAIMPL_TOOMANYSTATEMENTS );
				return null;
			}
			for (SQLQueryParseResult parseResult : parseResultList ) {
				QueryStatement queryStatement = parseResult.getQueryStatement();
				if( !(queryStatement instanceof QuerySelectStatement) ) {
					setReadonly(true);
					MessageDialog.openError( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						IAManager.TABLEDATAIMPL_ERROR, IAManager.TABLEDATAIMPL_NOTASELECTSTATEMENT );
					return null;
				}
				selectStatement = (QuerySelectStatement)queryStatement;

				/*
				 * Query result columns may be the table columns or any other expressions that
				 * include table columns. In order to get the list of table columns efficiently,
				 * this method first obtains the result column expressions, then determines the table
				 * column for each expression.
				 */   
				if ( selectStatement != null && selectStatement.getQueryExpr() != null ) {
					QuerySelect queryExpressionBody = (QuerySelect)selectStatement.getQueryExpr().getQuery();
					EList fromClause = queryExpressionBody.getFromClause();
					
					// For SELECT *, the star is expanded into explicit result columns. With
					// several FROM tables each name is qualified with its table name, so identical
					// column names stay distinct.
					if (SelectHelper.isSelectStarQuery(queryExpressionBody)) {
						List starQueryColumnsList = getAllColumnsForStarQuery(queryExpressionBody);
						for (int i=0; i<starQueryColumnsList.size(); i++) {
							String tableName = "";
							if (fromClause.size() > 1)
								tableName = ((ValueExpressionColumn)starQueryColumnsList.get(i)).getTableExpr().getName() + ".";
							SelectHelper.appendResultColumn(
									selectStatement
									, (ValueExpressionColumn)starQueryColumnsList.get(i)
									, tableName + ((ValueExpressionColumn)starQueryColumnsList.get(i)).getName());
						}
					}
					
					List<TableInDatabase> TableInDatabaseList = TableHelper.getTableInDatabaseInTableReferenceList(fromClause);
					// A join makes the data read only, but loading continues.
					if( TableInDatabaseList.size() > 1 ) {
						setReadonly(true);
						// Inform if the original table query includes more than one table in FROM clause, but continues anyway
						System.out.println( IAManager.TABLEDATAIMPL_MULTIPLETABLESCLAUSE );
					}
					// When there are several tables, the last one wins, both as sqlTable and as
					// the table that result columns are resolved against.
					for (TableInDatabase tableInDatabase : TableInDatabaseList) {
						// Get the table
						sqlTable = tableInDatabase.getDatabaseTable();
						referencedTable = tableInDatabase;
					}
					List<ValueExpressionColumn> columns = StatementHelper.getEffectiveResultColumns( selectStatement );
					for (ValueExpressionColumn columnExpression : columns) {
						String columnName = columnExpression.getSQL();
						// Result columns are matched to table columns by their SQL text. An
						// expression that names no column of referencedTable may yield a null
						// entry here.
						Column databaseColumn = (Column)TableHelper.getColumnForName( referencedTable, columnName );
						resultColumns.add(databaseColumn);
					}
				}
			}
			return selectStatement;
		} catch (SQLParserException e) {
			return null;
		} catch (SQLParserInternalException e) {
			return null;
		}
	}

	/**
	 * Builds one column expression per column of every FROM table, in FROM order and then column
	 * order. The tables are collected from the FROM entries, including those inside joins.
	 */
	private List<ValueExpressionColumn> getAllColumnsForStarQuery(QuerySelect queryExpressionBody) {
		List<ValueExpressionColumn> columnList = new ArrayList<ValueExpressionColumn>();
		
		EList fromClause = queryExpressionBody.getFromClause();
		List<TableInDatabase> tableList = TableHelper.getTableInDatabaseInTableReferenceList(fromClause);
		for (int tabCounter = 0; tabCounter < tableList.size(); tabCounter++) {
			TableInDatabase tableInDatabase = tableList.get(tabCounter);
			Table table = tableInDatabase.getDatabaseTable();
			for (int colCounter=0; colCounter<table.getColumns().size(); colCounter++) {
				Column column = (Column) table.getColumns().get(colCounter);
				ValueExpressionColumn valueExpressionColumn = ExpressionHelper.createColumnExpression(tableInDatabase, column);
				columnList.add(valueExpressionColumn);
			}
		}
		
		return columnList;
	}

	/**
	 * By default the query is only regenerated from the parsed model, with no key columns added.
	 */
	protected String addUniqueKeyColumns( QuerySelectStatement selectStatement ) {
		return selectStatement.getSQL();
	}

	/**
	 * Returns the number of unique key columns that were added 
	 * to the original result set for table updating. These columns are 
	 * listed after the result columns.
	 */
	protected int getNumberOfUniqueKeyColumns()
	{
		return numberOfUniqueKeyColumns;
	}
	
	/**
	 * Creates a column data accessor for each result column.
	 * 
	 * @throws Exception
	 */
	protected void initializeColumnDataAccessors() throws Exception 
	{
		colDataAccessor = new IColumnDataAccessor[ resultColumns.size() ];
		for (int i = 0; i < colDataAccessor.length; i++) {
			Column column = (Column) resultColumns.get(i);
			colDataAccessor[i] = DataCorePlugin.getDefault().newColumnDataAccessor(column);
		}
	}
	
	/**
	 * The parser is chosen by the connected database's product and version. Post-parse processing
	 * is tied to the table's schema, so unqualified names resolve against that schema.
	 */
	public SQLQueryParserManager getParserManager() throws Exception {
    	SQLQueryParserManager parserManager = null;
    
    	// Get database information from the model
    	Database database = sqlTable.getSchema().getCatalog() != null ? sqlTable.getSchema().getCatalog().getDatabase() : sqlTable.getSchema().getDatabase();
    	String dbProduct = "";
    	String dbVersion = "";
    	
    	if( database == null ) {
    		throw new Exception( "Internal Error: Disconnect and reconnect the connection profile, and reopen the data browser." );
    	}
    	
    	DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database); 
    	dbProduct = databaseDefinition.getProduct();
    	dbVersion = databaseDefinition.getVersion();
    	
    	// Get the parser
    	parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager( dbProduct, dbVersion );
		PostParseProcessorConfiguration postParseConfig =
			new PostParseProcessorConfiguration( database, sqlTable.getSchema().getName() );
		parserManager.configPostParseProcessors( postParseConfig );
		return parserManager;
    }

	

	// methods from ITableData2
	
	public void deleteRow(IRowData row) {
		// Inserted rows are dropped, other rows are marked as deleted
		if( ((RowDataImpl)row).getState() == 3 ) {
			rows.remove(row);
		} 
		else {
			((RowDataImpl)row).setState(2);
		}
	}
	
	public void dispose() {
	}

	public int getColumnCount() {
		return resultColumns.size();
	}
	
	public IColumnDataAccessor getColumnDataAccessor(int columnIndex) {
		return colDataAccessor[columnIndex];
	}
	
	public String getColumnHeader(int columnIndex) {

		Column column = (Column) resultColumns.get(columnIndex);

		return column.getName() + " [" + getFormattedTypeName(column) + "]";
	}
	
	private String getFormattedTypeName(Column column) {

		Database database = SQLObjectUtilities.getDatabase(sqlTable);
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		String typeString = "";

		DataType dataType = column.getDataType();
		if (dataType != null) {
			if (dataType instanceof PredefinedDataType) {
				typeString = databaseDefinition.getPredefinedDataTypeFormattedName((PredefinedDataType) dataType);
			}
			else if (dataType instanceof UserDefinedType) {
				typeString = DataCorePlugin.getQualifiedUDTName((UserDefinedType) dataType);
			} 
			else typeString = dataType.getName();
		}
		return typeString;
	}

	public String getColumnName(int columnIndex) {
		Column column = (Column) resultColumns.get(columnIndex);
		return column.getName();
	}
	
	public int getColumnType(int columnIndex) {
		return columnTypes[columnIndex];
	}
	
	public String getColumnTypeName(int columnIndex) {
		return columnTypeNames[columnIndex];
	}
	
	
	public java.sql.Connection getConnection() 
	{
		return ((org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)sqlTable).getConnection();
	}
	
	public int[] getKeyColumns() {
		ArrayList<Integer> list = new ArrayList<Integer>();
				
		for( int i = 0; i < getResultColumns().size(); i++ ) {
			int sqlDataType = getColumnType(i);
			DistinctUserDefinedType UDTType = null;
			
			if(((Column)getResultColumns().get(i)).getDataType() instanceof DistinctUserDefinedType){
				UDTType = (DistinctUserDefinedType) ((Column)getResultColumns().get(i)).getDataType();
			}

			// LOB and XML columns, including distinct types built on BLOB or CLOB, cannot be
			// compared in a WHERE clause, so they are left out of the key.
			if( sqlDataType == Types.BLOB || sqlDataType == Types.CLOB || sqlDataType == Types.SQLXML || (sqlDataType == Types.OTHER && getColumnTypeName( i ).equals( "XML")) ||
			    ( UDTType != null && (UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL ||
					UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL ) ) )
				continue;	// BLOB/CLOB/SQLXML/XML cols are not key cols.		
			
			list.add(Integer.valueOf(i));
			
		}
		
		// Added key columns get indices after the last result column. For example, with 4 result
		// columns and 2 key columns they are 4 and 5.
		for( int i = 0; i < getNumberOfUniqueKeyColumns(); i++ )
		{
			// List unique key columns last, so they don't impact original column indices
			list.add(Integer.valueOf(getResultColumns().size()+i));
		}

		int[] keyArray = new int[list.size()];
		
		for (int i = 0; i < keyArray.length; i++) {
			keyArray[i] = list.get(i).intValue();
		}
		
		return keyArray;
		
	}
	
	public String getQualifiedTableName() {
		Connection connection = ((org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject)sqlTable).getConnection();
		StringBuffer stringBuffer = new StringBuffer(50);
		
		Database db;
		if (sqlTable.getSchema().getCatalog() != null)
			db = sqlTable.getSchema().getCatalog().getDatabase();
		else
			db = sqlTable.getSchema().getDatabase();
		RDBCorePlugin plugin = RDBCorePlugin.getDefault();
		DatabaseDefinition dbDefinition = plugin.getDatabaseDefinitionRegistry().getDefinition(db);
		
		if( dbDefinition.supportsSchema() )
			stringBuffer.append(
					DataCorePlugin.quoteIdentifier(connection, sqlTable.getSchema().getName())
				).append(".");
		stringBuffer.append(DataCorePlugin.quoteIdentifier(connection, sqlTable.getName()));
		return stringBuffer.toString();
	}

	public String getQuotedColumnName(int columnIndex) {
		Database database = SQLObjectUtilities.getDatabase(sqlTable);
		return DataCorePlugin.quoteIdentifier(database, getColumnName(columnIndex));
	}
	
	/**
	 * Returns a new vector that hides rows marked deleted (state 2). Changes to the returned
	 * vector do not change rows.
	 */
	public Vector<RowDataImpl> getRows() {
		Vector<RowDataImpl> rowDataVector = new Vector<RowDataImpl>();
		Iterator<IRowData> iterator = rows.iterator();
		while(iterator.hasNext()) {
			RowDataImpl row = (RowDataImpl)iterator.next();
			if(row.getState() != 2) rowDataVector.add(row);
		}
		return rowDataVector;
	}

	public Table getSQLTable() {
		return sqlTable;
	}
	
	public IRowData insertRow() {
		Object[] data = new Object[getColumnCount()];
		IRowData row = new RowDataImpl(this, 3, data);
		rows.add(row);
		return row;
	}
	
	/*
	 * Subclasses decide whether the original table can be updated;
	 * by default it cannot.
	 */
	public boolean isTableUpdatable()
	{
		return false;
	}
	
	public boolean isReadonly() 
	{
		return isReadOnly;
	}
	
	public void setReadonly(boolean doReadonly) 
	{
		this.isReadOnly = doReadonly;
	}

	/** 
	 * Check to see if a column is read only because one or more of the following is true:
	 * 
	 *  1.  It is an identity column
	 *  2.  It is a generated column
	 *  3.  It is a BLOB or CLOB column
	 *  4.  It's a UDT whose underlying data type is BLOB or CLOB
	 */
	public boolean isColumnReadOnly(int colIndex) {	
		Column sqlCol = (Column)getResultColumns().get(colIndex);
		int sqlDataType = getColumnType(colIndex);
		DistinctUserDefinedType UDTType = null;
		
		if(sqlCol.getDataType() instanceof DistinctUserDefinedType){
			UDTType = (DistinctUserDefinedType) sqlCol.getDataType();
		}
		
		if( sqlCol.getIdentitySpecifier() != null ||
		    sqlCol.getGenerateExpression() != null ||	
		    sqlDataType == Types.BLOB || 
			sqlDataType == Types.CLOB ||
			(UDTType != null && (UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL ||
					UDTType.getPredefinedRepresentation().getPrimitiveType() == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL)) )
			return true;
		else
			return false;
	}

	/**
	 * The index only advances when a row is kept. Removing state 3 rows shifts later rows down
	 * into position i. A row in any other state would leave i unchanged and loop forever.
	 */
	public void revert() {
		int i = 0;
		while( i < rows.size() )
		{
			RowDataImpl row = (RowDataImpl)rows.elementAt(i);
			
			if( row.getState() == 1 || row.getState() == 2 ) {
				// A database row deleted or modified
				row.revertToOriginal();
				i++;	// Keep row for commit
			}
			else if( row.getState() == 3 ) {
				// A new database row inserted
				rows.remove(i);	// Remove from the table
			}
			else if( row.getState() == 0 ) 
				i++;	// Keep row for commit
		}
	}	

	/**
	 * Saves every row on a separate connection from the profile, inside one transaction when the
	 * driver allows it. Any row that affects a count other than 1, with -1 meaning not applicable,
	 * rolls back the whole save. The return code is 3 on success, 6 on a row mismatch and 7 on an
	 * error.
	 */
	public int save( Output messageQueue ) throws SQLException 
	{		
	    String endl = System.getProperty("line.separator");
		int result = 3;
		TableDataSaveStatus status = new TableDataSaveStatus();
		outputMessageStringBuffer = new StringBuffer();
		Connection aConnection = null;		
		NewConnection newConnection = new NewConnection();
		try{
			// When no connection can be made, the summary is still written, with zeroed counts,
			// before returning 7.
			aConnection = newConnection.createConnections(ConnectionUtil.getConnectionForEObject(this.sqlTable).getConnectionProfile());
		}
		catch ( Exception e ){
			messageQueue.write(e.toString());
			outputMessageStringBuffer.append( e.toString() + endl );
			result = 7;
			status.reset();
			String summaryMsg = getSummaryOutputMessage( messageQueue, result, status );
			outputMessageStringBuffer.insert( 0, summaryMsg + endl + endl );
			messageQueue.write( outputMessageStringBuffer.toString() );
			return result;
		}

		boolean setAutoCommitAllowed = true;
		// The original autocommit mode is captured so that every commit or rollback path can
		// restore it.
		boolean autocomit = aConnection.getAutoCommit();
		try
		{
			aConnection.setAutoCommit(false);
			// The commit here ends any transaction already open on the connection, so that the
			// saves start in a fresh one.
			aConnection.commit();
		}
		catch ( SQLException e )
		{
			// If can't set autocommit mode, set the flag not to use transaction.
			setAutoCommitAllowed = false;
		}
		int affectedRowCount = -1;
		try
		{
			Iterator<IRowData> iterator = rows.iterator();
			while(iterator.hasNext())
			{
				RowDataImpl row = (RowDataImpl)iterator.next();
				affectedRowCount = row.save( aConnection, status, messageQueue, outputMessageStringBuffer );
				if( affectedRowCount != -1 && affectedRowCount != 1 ) {
					if( setAutoCommitAllowed )
					{
						aConnection.rollback();
						aConnection.setAutoCommit(autocomit);
					}
					result = 6;
					// Counts are cleared because the rollback undid every row already saved.
					status.reset();
					outputMessageStringBuffer.append( IAManager.TABLEDATAIMPL_NOMATCHINGROWFOUND );
					break;
				}
			}
			// Commit only when no row failed. The mismatch path has already rolled back.
			if(result == 3 && setAutoCommitAllowed)
			{
				aConnection.commit();
				aConnection.setAutoCommit(autocomit);
			}
		}
		catch ( Exception e )
		{
			messageQueue.write(e.toString());
			outputMessageStringBuffer.append( e.toString() + endl );
			if( setAutoCommitAllowed )
			{
				try {
					aConnection.rollback();
					aConnection.setAutoCommit(autocomit);
				}
				catch ( SQLException rollbackException ) {
					aConnection.close();
					throw rollbackException;
				}
			}
			result = 7;
			status.reset();
		}
		// The connection is closed on the success and caught-exception paths. An SQLException from
		// rollback or setAutoCommit in the catch block closes the connection and then escapes.
		aConnection.close();
		if(result == 3)
		{
			// Local row states are only settled after a full commit, so a failed save leaves every
			// pending change in place for a retry.
			resetRowsToOriginal();
		}
		String summaryMsg = getSummaryOutputMessage( messageQueue, result, status );
		outputMessageStringBuffer.insert( 0, summaryMsg + endl + endl );
		messageQueue.write( outputMessageStringBuffer.toString() );
		return result;
	}
	
	/**
	 * Returns the output message collected during the last save.
	 * @return the output message
	 */
	public String getOutputMessage(){
		// This is null until save has run at least once.
		return outputMessageStringBuffer.toString();
	}

	/**
	 * Maps a distinct type's source primitive type to a java.sql.Types code. Any unmapped source,
	 * or a type that is not distinct, stays Types.DISTINCT.
	 */
	private int getDistinctSqlType(DataType type) {
		if ( type instanceof DistinctUserDefinedType ) {
			PredefinedDataType ptype = ((DistinctUserDefinedType)type).getPredefinedRepresentation();
			// Map the source type's primitive type value to its java.sql.Types code
			 switch (ptype.getPrimitiveType().getValue()) {
	            case 0:
	                return Types.CHAR;
	            case 1:
	                return Types.VARCHAR;
	            case 2:
	                return Types.CLOB;
	            case 6:
	                return Types.BINARY;
	            case 7:
	                return Types.VARBINARY;
	            case 8:
	                return Types.BLOB;
	            case 9:
	                return Types.NUMERIC;
	            case 10:
	                return Types.DECIMAL;
	            case 11:
	                return Types.SMALLINT;
	            case 12:
	                return Types.INTEGER;
	            case 13:
	                return Types.BIGINT;
	            case 14:
	                return Types.FLOAT;
	            case 15:
	                return Types.REAL;
	            case 16:
	                return Types.DOUBLE;
	            case 18:
	                return Types.DATE;
	            case 19:
	                return Types.TIME;
	            case 20:
	                return Types.TIMESTAMP;
	            default:
	                break;
			 }
		}
		return Types.DISTINCT;
	}

	/**
	 * Method used after a successful save to mark the saved rows as original
	 * and to drop the deleted rows.
	 *
	 */
	private void resetRowsToOriginal()
	{
		int i = 0;
		// As in revert, i only advances on kept rows, because removing a row shifts the rest down.
		while( i < rows.size() )
		{
			RowDataImpl row = (RowDataImpl)rows.elementAt(i);
			
			if( row.getState() == 1 || row.getState() == 3 ) {
				// A database row inserted or modified
				row.resetToOriginal();
				i++;	// Keep row
			}
			else if( row.getState() == 2 ) {
				// A database row deleted
				rows.remove(i);	// Remove from the table
			}
			else if( row.getState() == 0 ) 
				i++;	// Keep row
		}

	}
	
	/**
	 * Method used to build the summary message of a save action. It also writes
	 * the status of the save action to the output.
	 *
	 */
	protected String getSummaryOutputMessage( Output messageQueue, int result, TableDataSaveStatus saveStatus ) {
		String endl = System.getProperty("line.separator");
		String summaryMessage = "";
		// Write a line that indicates the result of the save action.
		if ( result == 3 ||
			 result == 4 ) {
			messageQueue.write( Messages.getString( "TableDataImpl.DataSuccessfullySaved" ));
		}
		else 
			messageQueue.write( Messages.getString( "TableDataImpl.ErrorSavingData" )   );
			
		if( saveStatus.duplicateRow )
			messageQueue.write( Messages.getString( "TableDataImpl.DuplicateRows" )   	);

		summaryMessage += Messages.getString( "TableDataImpl.Inserted" ) + String.valueOf( saveStatus.inserted ) + Messages.getString( "TableDataImpl.rows" ) + endl;
		summaryMessage += Messages.getString( "TableDataImpl.Updated"  ) + String.valueOf( saveStatus.updated  ) + Messages.getString( "TableDataImpl.rows" ) + endl;
		summaryMessage += Messages.getString( "TableDataImpl.Deleted"  ) + String.valueOf( saveStatus.deleted  ) + Messages.getString( "TableDataImpl.rows" );

		return summaryMessage;		
	}
	
	
	public ArrayList<Column> getResultColumns()
	{
		return resultColumns;
	}
	
	public boolean isFiltered() {
		return filtered;
	}

	public boolean isShowingAllRows() {
		return showingAllRows;
	}
	
	public int getRowCount() {
		return rowCount;
	}
}
