package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.sampling.DataSourceParameter;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.sampling.SamplingAgent;
import com.ibm.datatools.metadata.discovery.util.ConnectionUtility;
import com.ibm.datatools.metadata.modelmgr.ModelManager;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public abstract class JdbcSamplingAgent implements SamplingAgent
{
	
	//Fields
	private DB2CacheServerParameter		_cacheDbParameter = null;	//The cache DB server
	private String						_cacheSchemaName;
	private DataSourceParameter			_dataSourceParameter;		//The source DB server
	private int							_maxRows;
	private double						_samplingRate;
	protected Connection				_sourceDbConn;
	protected ConnectionInfo			_sourceDbConnectionInfo;
	private Hashtable					_schemaTablePathToTableSampleInfo;	// Map of qualified table names to TableSampleInfo objects
	
	private boolean fUsesMemoryCaching;
	private boolean fUsesDbCaching = false; 
	
	public 
    JdbcSamplingAgent( JdbcServerParameter db2ServerParameter, DB2CacheServerParameter db2CacheServerParameter,
				 double samplingRate, int maxRows ) 
    		   throws DiscoveryException 
	{
		_dataSourceParameter = db2ServerParameter;
		_cacheDbParameter = db2CacheServerParameter;
		
		//Retrieve a unique schema name for the cache db
		if( ( fUsesDbCaching ) && ( _cacheDbParameter != null ) )
		{
			Connection cacheDbConn = db2CacheServerParameter.getCacheDBConnection();
			
			_cacheSchemaName = DB2CacheServerParameter.getNextCachingSchemaName( cacheDbConn );
		}
		else //nulls not allowed
		{
			// The empty string keeps later string concatenation free of "null"; SQL built with it
			// is only run once DB caching has been enabled.
			_cacheSchemaName = "";
		}
			
		_maxRows = maxRows;
		_samplingRate = samplingRate;
		_schemaTablePathToTableSampleInfo = new Hashtable();
		_sourceDbConnectionInfo = ConnectionUtility.checkConnection( db2ServerParameter.getConnectionInfo() );
		_sourceDbConn = getConnection( _sourceDbConnectionInfo );
	}

	/**
	 * Issues CREATE TABLE in the cache database for the samplable columns of the saved result-set
	 * metadata. A null info, or one with no samplable columns, is returned unchanged and no table
	 * is created.
	 */
	private TableSampleInfo createCacheTable( TableSampleInfo tableSampInfo )
								throws DiscoveryException
	{
		TableSampleInfo localTableSampInf = tableSampInfo;
		String sampleTableName = null;
		
		if( tableSampInfo == null )
		{
			return localTableSampInf;
		}
		//This table has no columns to sample
		if( ( tableSampInfo.getSamplableColumnsNumber() == 0 ) )
		{
			return localTableSampInf;
		}
		
		try
		{
			//Retrieve the name for the table to be stored in the cachedbdatabase
			sampleTableName = createCacheTableName( tableSampInfo.getSchemaName(), tableSampInfo.getTableName() );
			
			StringBuffer sqlBuffer = new StringBuffer( 1000 );
			sqlBuffer.append( "CREATE TABLE " );
			sqlBuffer.append( sampleTableName );
			sqlBuffer.append( " ( " );
			
			int numColsInSample = 0;
			ResultSetMetaData rsmd = tableSampInfo.getResultSetMetaData();
			int numCols = rsmd.getColumnCount();
			
			// report on the results
			for ( int i = 1; i <= numCols; i++ )
			{
				// The separator is added whenever a column has already been written, even when the
				// current column is then skipped as non-samplable. A skipped column after a kept
				// one therefore leaves an extra ", " in the statement.
				if ( numColsInSample > 0 )
				{
					sqlBuffer.append( ", " );
				}
				String colName = rsmd.getColumnName( i );
				
				//only copy the information for the columns we are interested in
				if( tableSampInfo.getSamplableColumnNames().contains( colName ) )
				{
					sqlBuffer.append( colName );
					sqlBuffer.append( " " );
					int columnType = rsmd.getColumnType( i );
					String colTypeName = _cacheDbParameter.getCacheDbTypeName( columnType );
					sqlBuffer.append( colTypeName );
					int colType = rsmd.getColumnType( i );
					//if the column is a character string, we need to provide a length
					if ( ( colType == java.sql.Types.CHAR ) || ( colType == java.sql.Types.VARCHAR ) )
					{
						sqlBuffer.append( "(" );
						int len = rsmd.getColumnDisplaySize( i );
						sqlBuffer.append( Integer.toString( len ) );
						sqlBuffer.append( ")" );
					}
					numColsInSample++;
				}
			}
			sqlBuffer.append( ")" );
			String sqlString = sqlBuffer.toString();
	
			// Create the table
			Statement stmt = _cacheDbParameter.getCacheDBConnection().createStatement();
			try
			{
				DiscoveryPlugin.getDefault().trace(sqlString);
				stmt.execute( sqlString );
			}
			finally
			{
				stmt.close();
			}
	
		} catch ( SQLException sqle )
		{
			throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
										  new String[]{ _cacheDbParameter.getConnectionInfo().getName() + ": " + sqle.getLocalizedMessage() } );
		}
	
		return localTableSampInf;
	}

	/**
	* Create a prepared statement for inserting data into this table
	* @param sampleInfo
	* @return PreparedStatement
	*/
	private PreparedStatement createInsertStatement( TableSampleInfo sampleInfo )
									   throws DiscoveryException
	{
		StringBuffer sqlBuffer = new StringBuffer( 300 );
		sqlBuffer.append( "INSERT INTO " );
		sqlBuffer.append( _cacheSchemaName );
		sqlBuffer.append( "." );
		sqlBuffer.append( sampleInfo.getSchemaTableName() );
		sqlBuffer.append( "  VALUES ( " );
	
		//Append the number of question marks equal to the number of fields
		for ( int i = sampleInfo.getSamplableColumnsNumber() - 1; i >= 0; i-- )
		{
			sqlBuffer.append( "?" );
	
			if ( i != 0 )
			{
				sqlBuffer.append( "," );
			}
		}
	
		sqlBuffer.append( " ) " );
		String sqlString = sqlBuffer.toString();
	
		// Now we have a fully qualified INSERT statement with parameter markers
		PreparedStatement stmt = null;
	
		try {
			stmt = _cacheDbParameter.getCacheDBConnection().prepareStatement( sqlString );
		}
		catch ( SQLException sqle ) 
		{
			throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
										  new String[]{ _cacheDbParameter.getConnectionInfo().getName() + ": " + sqle.getLocalizedMessage() } );
		}
	
		return stmt;
	}

	/**
	* Create a name for the cache table
	* We must enclose the schema and table name in double-quotes in case of special
	* characters or mixed case names in the source database
	* @return String
	*/
	private String createCacheTableName( String schemaName, String tableName )
	{
		// Create the name for the new table
		StringBuffer cacheTableNameBuffer = new StringBuffer( "\"" );
		cacheTableNameBuffer.append( _cacheSchemaName );
		cacheTableNameBuffer.append( "\".\"" );
		cacheTableNameBuffer.append( schemaName );
		cacheTableNameBuffer.append( "_" );
		cacheTableNameBuffer.append( tableName );
		cacheTableNameBuffer.append( "\"" );
	
		return cacheTableNameBuffer.toString();
	}

	/**
	* calculateSamplingRate - calculateSamplingRate modifies the selection probability accorting to it's arguments;
	* @param tableName
	* @param samplingRate
	* @param maxRows
	* @return double
	* @throws DiscoveryException
	*/
	private double calculateSamplingRate( String tableName, double samplingRate, int maxRows )
								throws DiscoveryException
	{
		//In case the user has not imposed a max-rows restriction
		//do not modify the sampling rate aquired
		if ( maxRows == -1 )//error condition for not set value
		{
			return samplingRate;
		}
		
		int countedRows = -1;
	
		try
		{
			countedRows = getTableRowCount( tableName );
		} catch ( SQLException sqle )
		{
			throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
										  new String[]{ _sourceDbConnectionInfo.getName() +
										  ": " + sqle.getLocalizedMessage() } );
		}
	
		//In case we couldn't retrieve the number of rows
		if ( countedRows == -1 )
		{
			return samplingRate;
		}
	
		//What we need to take care of:
		//If there are too many rows to pick even with the sampling probability then
		//modify the selection probability by an appropriate ratio 
		//Otherwise just use current sampling_rate:
		//In other words, the returned value would be either:
		//1.samplingRate//In the case that countedRows*samplingRate < maxRows
		//2.MAX_SAMPLING_RATE//in the case that countedRows <maxRows
		//3.maxRows/countRows//In the case that countedRows*samplingRate > maxRows
		//and countedRows>maxRows
	
		//countedRows < maxRows => no need to modify the probability 
		if ( countedRows < maxRows )
		{
			return SampleManager.MAX_SAMPLING_RATE;
		}
	
		//countedRows*samplingRate < maxRows
		//=> current samplingRate is ok
		//in any other case =>modify samplingRate such that countedRows*sampleingRate = maxRows
	
		//compute ratio between maxRows and countedRows
		double sampRateFromMaxRowsAndCount =
			Double.valueOf( Integer.toString( maxRows ) ).doubleValue() /
			Double.valueOf( Integer.toString( countedRows ) ).doubleValue();
	
		double finalSamplingRate = Math.min( sampRateFromMaxRowsAndCount, samplingRate );
	
		return finalSamplingRate;
	}

	/**
	 * Fills in all column names, their JDBC type codes and the samplable subset for the table from
	 * DatabaseMetaData.getColumns. If the shared source connection has been closed, it is
	 * re-established first.
	 */
	private TableSampleInfo getColumnDetails( TableSampleInfo tableSampInf )
								throws DiscoveryException
	{
		TableSampleInfo localtableSampInf = tableSampInf;
		
		ArrayList columnNames = new ArrayList();
		ArrayList columnDataTypes = new ArrayList();
	
		//List of column names for which we are interested in retrieving samples
		//Columns in the XSD need to map to this list
		ArrayList samplableColumnNames = new ArrayList();
	
		try
		{
			//Test whether connection is stale
			if( _sourceDbConn.isClosed() )
			{
	  			// Disconnect first
	    		IConnectionProfile connProfile = _sourceDbConnectionInfo.getConnectionProfile();
	    		if( connProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE )
	    		{
	    			connProfile.disconnect();
	    		}
				
	    		// Reconnect
	    		IStatus connStatus = connProfile.connectWithoutJob();
	    		
	    		if( connStatus.getSeverity() == IStatus.OK )
	    		{
	    			IManagedConnection managedConn = connProfile.getManagedConnection(
	    				"org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo" );
	    			if( managedConn != null )
	    			{
	    				IConnection connObj = managedConn.getConnection();
	    				Object rawConn = connObj.getRawConnection();
	    				if( rawConn != null )
	    				{
	    					if( rawConn instanceof ConnectionInfo )
	    					{
	    						_sourceDbConnectionInfo = ( ConnectionInfo ) rawConn;
	    						_sourceDbConn = getConnection( _sourceDbConnectionInfo );
	    					}
	    					else if( rawConn instanceof Connection )
	    					{
	    						_sourceDbConn = ( Connection ) rawConn;
	    					}
	    				}
	    			}
	    		}

	    		
			}
			
			DatabaseMetaData databaseMetaData = _sourceDbConn.getMetaData();
			ResultSet databaseMetaDataRs = databaseMetaData.getColumns( null, localtableSampInf.getSchemaName(),
																   localtableSampInf.getTableName(), null );
	
			while ( databaseMetaDataRs.next() )
			{
				// Column 4 is COLUMN_NAME and column 5 is DATA_TYPE in the result of
				// DatabaseMetaData.getColumns.
				String columnName = databaseMetaDataRs.getString( 4 );
				int dataType = databaseMetaDataRs.getInt( 5 );
				columnNames.add( columnName );
				columnDataTypes.add( new Integer( dataType ) );
	
				//Do not add unsamplable types to the list - i.e. Blobs, etc.
				if ( isTypeSamplable( dataType ) )
				{
					samplableColumnNames.add( columnName );
				}
			}
	
			databaseMetaDataRs.close(); // Close result set
		} catch ( SQLException sqle )
		{
			throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
										  new String[]{ _sourceDbConnectionInfo.getName() +
										  ": " + sqle.getMessage() } );
		}
	
		localtableSampInf.setColumnNames( columnNames );
		localtableSampInf.setSamplableColumnNames( samplableColumnNames );
		localtableSampInf.setColumnDataTypes( columnDataTypes );
		return localtableSampInf;
	}

	/**
	* <p>Get the sampled values of the database column referenced by the given
	* XSD element. The sample information of the table is kept, so that later
	* calls for the same table reuse it.
	* <p>Note, this method will return SQL &quot;NULL&quot; values as empty
	* strings when caching in the cache database.
	*
	* @param xsdElementLocator A reference to the XSD element that descends from
	* the table level
	* @return The sampled records. Each record is expressed in String format. If
	* the element cannot be sampled, null is returned.
	* @throws DiscoveryException Thrown if there are retrieval errors.
	*/
	@Override
	public ArrayList getDataSample( XSDElementLocator xsdElementLocator, ModelManager modelManager, double rate,
								   int maxRows ) throws DiscoveryException
	{
		ResultSet dataSampleResultSet = null;
		
		String xsdElemLocInstancePath = xsdElementLocator.getInstanceXpath();
		
		RDBPathExpression rdbExpr = new RDBPathExpression( xsdElemLocInstancePath );
		
		if( rdbExpr == null )
		{
			return null;
		}
		
		XSDElementLocator tableElem = null;
		
		// Path type 4 is a column element, so the table is its instance parent; path type 3 is the
		// table element itself. Any other kind cannot be sampled and yields null.
		if( rdbExpr.pathType() == 4 )//this is a column element
		{
			//Get the XSDelementLocator for the table
			tableElem = xsdElementLocator.getInstanceParent();
		}
		else if( rdbExpr.pathType() == 3 )//this is a table element
		{
			tableElem = xsdElementLocator;
		}
		else
		{
			DiscoveryPlugin.getDefault().traceAndLog( "An internal error occurred. The selected schema element " + //$NON-NLS-1$
										rdbExpr.getQualifiedTableName() + " can not be sampled." ); //$NON-NLS-1$
			return null;
		}
	
		String sampledColumnName = rdbExpr.getColumnName();
		String sampledTableName = rdbExpr.getTableName();
		String sampledQualifiedTableName = rdbExpr.getQualifiedTableName();
		String sampledSchemaName = rdbExpr.getSchemaName();
	
		// Check to see if data for this table was already sampled
		TableSampleInfo tableSampleInfo = ( TableSampleInfo )
			_schemaTablePathToTableSampleInfo.get( sampledQualifiedTableName );
			
		StringResults strResult = null;
		// There is no table sample data or no samplable columns in this table
		if( ( tableSampleInfo == null ) ||
		    ( tableSampleInfo.getSamplableColumnsNumber() == 0 ) )
		{
			//create a new TableSampleInfo object to be populated with data
			tableSampleInfo = new TableSampleInfo(this, sampledSchemaName, sampledTableName );
	
			// Check if this column in the XSD is valid -
			// i.e. there is a corresponding column in the db with this name
	
			ArrayList allTableColumns = tableElem.getLeafElements( 0 );
	
			// All the columns in this table are theretically
			//mapped to some field in the XSD

			if( ( allTableColumns != null )	&& 
				( !tableElem.isLeaf() ) )
			{
				// get the various information maintained by JDBC about the columns in this table
				tableSampleInfo = getColumnDetails( tableSampleInfo );
				
				//iterate through all the columns in the XSD for this table
				Iterator iter = allTableColumns.iterator();
				while( iter.hasNext() )
				{
					XSDElementLocator xsdElemLoc = ( XSDElementLocator )iter.next(); 
					// Every leaf element of the table in the XSD must name an existing database
					// column; the first unmatched name fails the whole request with a
					// model-mismatch error.
					if ( !tableSampleInfo.getColumnNames().contains( xsdElemLoc.getShortName() ) )
					{
						throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_DATABASE_MODEL_MISMATCH,
										new String[]{ xsdElemLoc.getShortName(), _sourceDbConnectionInfo.getName() } );
					}
				}
			}
			else
			{
				return null;
			}
			
			//map the table name to the TableSampleInfo object
			mapTableNameToTableSampleInfo( sampledQualifiedTableName, tableSampleInfo );
	
			//At this point the table has columns for which we need to retrieve data
			//calculate sampling rate based on the max rows, actual nr of rows stored in table and the new call for sampling rate (parameter)
	
			if( tableSampleInfo.getSamplableColumnNames().size() == 0 )
			{
				//No samplable columns in this table
				return null;
			}

			//Get row count only if there are samplable columns
			double usedSamplingRate = calculateSamplingRate( sampledQualifiedTableName, rate, maxRows );
			
			try
			{
				// Retrieve the first batch of data from the database
				dataSampleResultSet = getDataSampleFromSourceDb( tableSampleInfo, usedSamplingRate );
				// Metadata and rate are saved before caching so that createCacheTable can read the
				// column layout, and later non-caching calls can re-select at the same rate.
				tableSampleInfo.saveResultMetaData( dataSampleResultSet );
				tableSampleInfo.setSamplingRate( usedSamplingRate );
	
				if ( fUsesDbCaching )
				{
					try
					{
						//Create the sampledata table from the resultset metadata
						//Metadata will include only the columns that are samplable
						tableSampleInfo = createCacheTable( tableSampleInfo );
	
						//Create the prepared statement for inserting data into
						//the cache table
						PreparedStatement insertStatement = createInsertStatement( tableSampleInfo );
											
						//Insert data into the cache table
						try
						{
							strResult = storeSampleData( insertStatement, dataSampleResultSet );
						}
						finally
						{
							insertStatement.close();
						}
						//when caching in the db, we keep the resultset as strings
						mapTableNameToTableSampleInfo( sampledQualifiedTableName, tableSampleInfo );
					}
					catch ( SQLException sqle )
					{
						DiscoveryPlugin.getDefault().traceAndLog( sqle );
						_schemaTablePathToTableSampleInfo.remove( sampledQualifiedTableName );
						throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
													  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
													  ": " + sqle.getLocalizedMessage() } );
					}
					catch ( DiscoveryException de )
					{
						_schemaTablePathToTableSampleInfo.remove( sampledQualifiedTableName );
						throw de;
					}
				}
				else if ( fUsesMemoryCaching )
				{
					// *when caching in memory, we keep the
					// resultset as string objects so that they can be retrieved quickly in memory
					// note that this migth be also expensive in terms of memory
					strResult = new StringResults( dataSampleResultSet );
					tableSampleInfo.setSamplingResults( strResult );
				}
				else
				{
					strResult = new StringResults( dataSampleResultSet );
				}
			}
			catch ( SQLException sqle )
			{
				throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
											  new String[]{ _sourceDbConnectionInfo.getName() +
											  ": " + sqle.getLocalizedMessage() } );
			}
		} else
		{
			// This table already has sampling data
			try
			{
				// Get the current result if it is still available
				if ( fUsesMemoryCaching )
				{
					strResult = tableSampleInfo.getSamplingResults();
				} else if ( fUsesDbCaching )
				{
					//Get the data from the cache db
					dataSampleResultSet = getDataSampleFromCacheDb( tableSampleInfo );
					strResult = new StringResults( dataSampleResultSet );
					dataSampleResultSet.getStatement().close();
				} else
				{
					// without caching, just re-select the data
					// using the original sampling rate
					dataSampleResultSet = getDataSampleFromSourceDb(
							tableSampleInfo, tableSampleInfo.getSamplingRate() );
					strResult = new StringResults( dataSampleResultSet );
				}
			}
			catch ( SQLException sqle )
			{
				throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
											  new String[]{ ( fUsesDbCaching ? _cacheDbParameter.getConnectionInfo().getName() : _sourceDbConnectionInfo.getName() ) +
											  ": " + sqle.getLocalizedMessage() } );
			}
		}
		
		// Null here means that a memory-cached info held no results.
		if ( strResult == null )
		{
			return null;
		}
	
		return strResult.getStringsFor( sampledColumnName );
	}

	/**
	 * Reads every row back from the cache table. SQL NULLs were stored as whatever
	 * setValueIntoInsertStmt bound and are returned by the driver as such.
	 */
	private ResultSet getDataSampleFromCacheDb( TableSampleInfo relSampleInfo )
										 throws DiscoveryException 
	 {
	 	ResultSet rs = null;
	 	
	 	StringBuffer sqlBuffer = new StringBuffer( 100 );
	 	sqlBuffer.append( "SELECT * FROM " );
	 	sqlBuffer.append( _cacheSchemaName );
	 	sqlBuffer.append( "." );
	 	sqlBuffer.append( relSampleInfo.getSchemaTableName() );
	 	String sqlString = sqlBuffer.toString();
	 
	 	try
	 	{
	 		Statement stmt = _cacheDbParameter.getCacheDBConnection().createStatement();
	 		DiscoveryPlugin.getDefault().trace(sqlString);
	 		rs = stmt.executeQuery( sqlString );
	 	} catch ( SQLException sqle )
	 	{
	 		throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
	 										  new String[]
	 										  {
	 										  _cacheDbParameter.getConnectionInfo().getName() + ".: " + sqle.getMessage()
	 										  } );
	 	}
		return rs;
	}

	/**
	* Retrieve the sample data for the given table from the source database.
	*/
	protected abstract ResultSet getDataSampleFromSourceDb( TableSampleInfo tableSampleInfo,
														   double samplingRate )	throws DiscoveryException;

	@Override
	public DataSourceParameter getDataSourceParameter() {
		return _dataSourceParameter;
	}

	@Override
	public int getMaxRows() {
		return _maxRows;
	}

	@Override
	public double getSamplingRate() {
		return _samplingRate;
	}

	/**
	 * Counts all rows of the fully qualified table on the source connection.
	 */
	private int getTableRowCount( String tableName )
					   throws SQLException
	{
		int count = -1;
		
		count = getCount( tableName, null, _sourceDbConn );
		
		return count;
	}

	/**
	 * Only these scalar types are sampled. CLOB is handled by setValueIntoInsertStmt but never
	 * reaches it, because CLOB columns are excluded here.
	 */
	private boolean isTypeSamplable( int type )
	{
		switch ( type )
		{
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR:
			case java.sql.Types.BIGINT:
	
			case java.sql.Types.DATE:
			case java.sql.Types.TIME:
			case java.sql.Types.TIMESTAMP:
			case java.sql.Types.REAL:
	
			case java.sql.Types.NUMERIC:
			case java.sql.Types.DECIMAL:
			case java.sql.Types.SMALLINT:
			case java.sql.Types.INTEGER:
			case java.sql.Types.FLOAT:
			case java.sql.Types.DOUBLE:
			case java.sql.Types.BOOLEAN:
				return true;
	
			default:
				return false;
		}
	
	}

	/**
	 * Copies each row of rs into the cache table, and at the same time collects every value as a
	 * String per column; a null value is recorded as "". A row whose insert fails is logged and
	 * skipped, yet its values stay in the returned data, so the strings may hold rows the cache
	 * table does not.
	 */
	private StringResults storeSampleData( PreparedStatement insertStatement,ResultSet rs )
									throws SQLException, DiscoveryException
	{
		ResultSetMetaData rsmd = rs.getMetaData();
		int numCols = rsmd.getColumnCount();
		ArrayList columnNames = new ArrayList();
		ArrayList []data = null;
		data = new ArrayList[numCols];
		
		// report on the results
		for ( int i = 0; i < numCols; i++ )
		{
			data[i] = new ArrayList();
			columnNames.add( rsmd.getColumnName( i + 1 ) );
		}
		
		while ( rs.next() )
		{
			int statementParamIndex = 1;
			
			try
			{
				// Parameter index and result-set ordinal advance together, so cache-table
				// parameter i+1 receives source column i+1.
				for ( int i = 0; i < numCols; i++ )
				{
					Object obj = rs.getObject( i + 1 );
	
					if ( obj != null )
					{
						data[i].add( obj.toString() );
					}
					else
					{
						data[i].add( "" );
					}
					
					int colType = rsmd.getColumnType( i + 1 );
					
					int colOrdinal = i + 1;
					//	fill out the insert statement for the current column					  
					insertStatement = setValueIntoInsertStmt(
										  insertStatement, rs, colOrdinal, colType,
										  statementParamIndex );
					statementParamIndex++;
				
				}
				insertStatement.executeUpdate();
			}
			catch ( SQLException sqle )
			{
				//in case we cannot save a row, log this fact
				//and continue with the next row
				DiscoveryPlugin.getDefault().traceAndLog(
					"An internal error occurred when inserting a value into the cache datababse. Ignoring the value." +
					" SQLException: " + sqle.getMessage() ); //$NON-NLS-1$
			}
		}
	
		return new StringResults( columnNames, data );
	}

	public void mapTableNameToTableSampleInfo( String longTableName, TableSampleInfo tabSampleInfo )
	{
		//full table name cannot be null
		if ( longTableName == null )
		{
			return;
		}
		
		if ( tabSampleInfo == null )
		{
			return;
		}
		
		// A later put for the same name replaces the earlier info.
		_schemaTablePathToTableSampleInfo.put( longTableName, tabSampleInfo );
	}

	/**
	 * Drops each cached table, then the cache schema, and finally clears the map. Because the map
	 * is then set to null, any later getDataSample or release call on this agent throws
	 * NullPointerException.
	 */
	@Override
	public void releaseAllSamples()
					throws SQLException
	{
		//call drop table for every table loaded into cache
		//remove references to all TableSampInfo objects
		//return nothing
		if ( _cacheDbParameter == null )
		{
			//nothing to clean up
			return;
		}
		String longTableName;
		// Each key is removed from the Hashtable during this enumeration; a Hashtable key
		// Enumeration is not fail-fast, so the loop still visits the remaining keys.
		Enumeration enumeration = _schemaTablePathToTableSampleInfo.keys();
		
		while ( enumeration.hasMoreElements() )
		{
			longTableName = ( String ) enumeration.nextElement();
			try
			{
				releaseSampleForTable( longTableName );
			} catch ( SQLException e )
			{
				//just log the exception
				DiscoveryPlugin.getDefault().traceAndLog( e );
			}
		}
	
		_cacheDbParameter.dropSchemaFromCacheDB( _cacheSchemaName, _cacheDbParameter.getCacheDBConnection() );
	
		//any reference to old table info
		_schemaTablePathToTableSampleInfo = null;
	}

	/**
	 * Removes the table from the map before dropping it, so a failed DROP still forgets the table
	 * and it will not be retried.
	 */
	public void releaseSampleForTable( String longTableName )
						throws SQLException
	{
		Object sampleInfo = _schemaTablePathToTableSampleInfo.remove( longTableName );
	
		if ( sampleInfo != null )
		{
			TableSampleInfo tableSampInf = ( TableSampleInfo ) sampleInfo;
	
			StringBuffer sqlBuffer = new StringBuffer( 100 );
			sqlBuffer.append( "DROP TABLE " );
			sqlBuffer.append( _cacheSchemaName );
			sqlBuffer.append( "." );
			sqlBuffer.append( tableSampInf.getSchemaTableName() );
			String sqlString = sqlBuffer.toString();
	
			Statement stmt = _cacheDbParameter.getCacheDBConnection().createStatement();
			stmt.execute( sqlString );
		}
	}

	@Override
	public void setCacheDB( DB2CacheServerParameter cacheDB )
	{
		_cacheDbParameter = cacheDB;
	}

	/**
	* Set the value of the given column into the insert statement.
	* Returns null for data types that are not handled.
	*/
	private PreparedStatement setValueIntoInsertStmt(
								  PreparedStatement insertStatement,
								  ResultSet rs, int colOrdinal, int colType, int statementParamIndex )
						throws SQLException, DiscoveryException
	{
		double doubleValue;
		float floatValue;
		int iValue;
		BigDecimal numericValue;
		BigDecimal decimalValue;
		long longValue;
		String sValue;
		Date dateValue;
		Time timeValue;
		Timestamp tmsValue;
		boolean boolValue;
		Clob clobData;
		
		PreparedStatement modifiedInsertStatement = insertStatement;
		
		switch ( colType )
		{
			case java.sql.Types.DOUBLE:
	
				doubleValue = rs.getDouble( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setDouble( statementParamIndex, doubleValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
	
				break;
	
			case java.sql.Types.REAL:
			case java.sql.Types.FLOAT:
	
				floatValue = rs.getFloat( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setFloat( statementParamIndex, floatValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
	
				break;
	
			case java.sql.Types.INTEGER:
			case java.sql.Types.SMALLINT:
	
				iValue = rs.getInt( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setInt( statementParamIndex, iValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
	
				break;
	
			case java.sql.Types.BIGINT:
	
				longValue = rs.getLong( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setLong( statementParamIndex, longValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
	
				break;
	
			case java.sql.Types.NUMERIC:
	
				numericValue = rs.getBigDecimal( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setBigDecimal( statementParamIndex, numericValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.DECIMAL:
	
				decimalValue = rs.getBigDecimal( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setBigDecimal( statementParamIndex, decimalValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
	
				break;
	
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR:
	
				sValue = rs.getString( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setString( statementParamIndex, sValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.DATE:
	
				dateValue = rs.getDate( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setDate( statementParamIndex, dateValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.TIME:
	
				timeValue = rs.getTime( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setTime( statementParamIndex, timeValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.TIMESTAMP:
	
				tmsValue = rs.getTimestamp( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setTimestamp( statementParamIndex, tmsValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.BOOLEAN:
				boolValue = rs.getBoolean( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setBoolean( statementParamIndex, boolValue );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			case java.sql.Types.CLOB:
				clobData = rs.getClob( colOrdinal );
	
				try
				{
					modifiedInsertStatement.setClob( statementParamIndex, clobData );
				}
				catch ( SQLException sqle )
				{
					throw new DiscoveryException( DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION,
												  new String[]{ _cacheDbParameter.getConnectionInfo().getName() +
												  ": " + sqle.getLocalizedMessage() } );
				}
				break;
	
			default: /* Log this: we have found a case when handling a datatype we don't know how to handle yet */
				DiscoveryPlugin.getDefault().traceAndLog( "Found unexpected data type during insertion into cache database: " + colType );
				return null;
		}
		if ( rs.wasNull() )
		{
			modifiedInsertStatement.setNull( statementParamIndex, colType );
		}
		return modifiedInsertStatement;
	}

	/**
	 * Only DB caching leaves state outside this object; memory-cached results are simply dropped
	 * together with the agent.
	 */
	@Override
	public void terminate()
				   throws SQLException
	{
		if( fUsesDbCaching )
		{
			// Clean up cache database
			releaseAllSamples();
		}
	}

	/**
	 * A fresh cache schema name is taken on every call that enables DB caching with a cache server
	 * set. Enabling it after tables were cached makes later inserts, reads and drops use the new
	 * schema.
	 */
	@Override
	public void setUsesDbCaching( boolean usesDbCaching )
	{
		fUsesDbCaching = usesDbCaching;
		
		//Retrieve a unique schema name for the cache db
		if( ( fUsesDbCaching ) && ( _cacheDbParameter != null ) )
		{
			_cacheSchemaName = DB2CacheServerParameter.getNextCachingSchemaName( _cacheDbParameter.getCacheDBConnection() );
		}
		else //nulls not allowed
		{
			_cacheSchemaName = "";
		}
	}

	@Override
	public void setUsesMemoryCaching( boolean usesMemoryCaching )
	{
		fUsesMemoryCaching = usesMemoryCaching;
	}

    /**
     * Returns the shared JDBC connection of the given connection info.
     */
    public static Connection getConnection( ConnectionInfo connectionInfo ) throws DiscoveryException {
        return connectionInfo.getSharedConnection();
    }

	/**
	 * Runs SELECT COUNT(*) FROM tableName, or COUNT(DISTINCT columnName) when a column is given.
	 * Returns -1 only when tableName is null; otherwise the first column of the first row is
	 * returned, so an empty result set surfaces as an SQLException from getInt.
	 */
	private static int getCount( String tableName, String columnName, Connection jdbcConn )
				  throws SQLException
	{
		ResultSet rs;
		
		int count = -1;
		
		if( tableName != null )
		{
			StringBuffer sb = new StringBuffer( 100 );
			sb.append( "SELECT " );
			
			// Use * in case no column name is provided as a parameter
			if( columnName == null )
			{
				sb.append( " COUNT(*) " );
			}
			else
			{
				sb.append( " COUNT( DISTINCT " );
				sb.append( columnName );
				sb.append( " ) " );
			}
			
			sb.append( " FROM " );
			sb.append( tableName );
	
			// Get the statement and resulting count
			String sqlString = sb.toString();
			Statement stmt = jdbcConn.createStatement();
			try
			{
								
				DiscoveryPlugin.getDefault().trace(sqlString);
				rs = stmt.executeQuery( sqlString );
				rs.next();
				count = rs.getInt( 1 );
				rs.close(); // Close resultset
			}
			finally
			{
				stmt.close();
			}
		}
		
		return count;
	}

	/**
	 * Null or empty input yields ""; anything else is wrapped in double quotes with no escaping of
	 * embedded quotes.
	 */
	public String wrapString( String inString )
	{
		String outString = "";
		
		if( ( inString != null ) && ( inString.length() > 0 ) )
		{
			String tempString = "\"" + inString + "\"";
			outString = tempString;
		}
	
		return outString;
	}
}
