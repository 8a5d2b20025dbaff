/*
 * Reads DB2 catalog and monitoring data over one JDBC Connection and turns it into profiling
 * results: ProfilingRecord lists, SourceReference lists, or Object[][] tables whose rows are
 * arrays of column values. setupEventMonitor creates a STMTS table and a STMTMON statement event
 * monitor filtered on one application id, and getProceduresMonitored, getDiscoveryData and the
 * generated reports later read the rows it writes; removeEventMonitor turns the monitor off and
 * drops it. setI_dbConn must be called before any method that uses the connection. Unless the
 * connection was set as part of an external transaction, most methods end their own transaction in
 * a finally block: query methods roll back, while methods that change the database (and
 * getSpecificName) commit. setCurrentSchemaToUSER and restoreCurrentSchema form a pair that goes
 * through a DatabaseService on the ConnectionInfo's shared connection, not through i_dbConn.
 */
package com.ibm.datatools.routines.dbservices.profiling.db;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.profiling.util.SourceReference;
import com.ibm.datatools.routines.dbservices.profiling.util.SqlScript;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class DbAccess 

{

  /**
   * Connection used by every query method except the two schema methods; it stays null until
   * setI_dbConn is called, so calling a query method earlier throws NullPointerException.
   */
  private Connection		i_dbConn;

  // Flag indicates if this DbAccess object is being used within a an external
  // transaction scope.
  // If true, then the transaction is being managed outside of this DbAccess
  // object
  // and is the responsibility of the caller.  
  private boolean inExternalTransactionScope = false;  
  
  /**
   * Replaced on each getAccessRepData call with the result's column names; the same array object
   * is also stored as row 0 of the returned table, so changing one changes the other.
   */
  public  String[]	  	i_columnNames;
 

  /**
   * Sets the current schema to the authid of the specified connection.
   * 
   * @param dbCon
   * @return The original current schema prior to setting the current schema to the current user.
   * @throws Exception 
   * @throws SQLException 
   */
  public String setCurrentSchemaToUSER(ConnectionInfo dbCon) throws SQLException, Exception {
	  

	  // Read before the change so the caller can later hand the value to restoreCurrentSchema.
	  String previousSchema=null;
	  
		DatabaseService dbService=ServiceFactory.createDatabaseService(dbCon,dbCon.getSharedConnection());

		// Get the current schema prior to changing it to the authid
		previousSchema=dbService.getSpecialRegister("CURRENT SCHEMA");
		// The user name comes from the connection profile's base properties and is converted by
		// SQLIdentifier.convertAuthID for this connection before it is used as a schema name.
		String authID = dbCon.getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.username");
		
		
		dbService.setCurrentSchema(SQLIdentifier.convertAuthID(authID, dbCon));
		
		return previousSchema;
  }
 
  /**
   * Gets event monitor data.
   * Data is from an event monitor setup to track statement execution
   * Variance of query depending on reporting for a module or not.
   * @param schema
   * @param moduleName Name of the module; may be null
   * @param specificName
   * @param evtData
   * @return A list of profiling records
   */
  public List<ProfilingRecord> getEventMonitorData(String schema, String moduleName, String specificName, String evtData)
  {


	  // Only moduleName chooses the script: a non-null module name gives the module report, null
	  // gives the routine report, and both get false as their second argument.
	  SqlScript sqlScript = new SqlScript();
	  String query_str;
	  if (moduleName != null)
	  
		  query_str= sqlScript.getSqlScriptForModuleReport(evtData, false);
	  else		  
		  query_str = sqlScript.getSqlScriptForRep(evtData,false);
	   
    List<ProfilingRecord> list = new ArrayList<ProfilingRecord>();

    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "getAccessRepData()", new Object[] { query_str });
    }
    
	Statement	stmt = null;
	ResultSet 	rs = null;

	try
	{
    	
		// Scroll-insensitive, read-only statement; the loop below only moves forward.
		stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );

		String sql =  query_str;

	    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
	      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "getAccessRepData()", "sql before execute = {0}", sql);
	    }
	    
		rs = stmt.executeQuery(sql);

		ResultSetMetaData rsetmd = rs.getMetaData();
	   // get the column count
	   rsetmd.getColumnCount();
	      

	    while(rs.next())
	    {
	    	// One record per result row, in the order the script returns them.
	    	ProfilingRecord record=new ProfilingRecord();

	    	// N instances
	    	record.numberOfExecutions=(rs.getLong("NUM_ITERATION")>0)?new Long(rs.getLong("NUM_ITERATION")):null;

	    	// Statement number
	    	record.stmtNo=( (Long)rs.getObject("ROWNUM")).intValue();

	    	// Source text
	    	record.sourceText=(String)rs.getObject("TEXT");

	    	
	    	// Metrics are read only for statements that ran at least once; other records carry
	    	// only the statement number and source text.
	    	if (record.numberOfExecutions!=null)
	    	{
	    		
	    		// ELAPSED_TIME is read as a BigDecimal of seconds; for example 0.0025 becomes
	    		// 0.0025 * 1,000,000 = 2500.0 and rounds to 2500 microseconds.
	    		Object elapsedTime=(BigDecimal)rs.getObject("ELAPSED_TIME");
		    	if (elapsedTime!=null)
		    	   // To convert seconds to microseconds, multiply by 1000,000, then round
		    		record.elapsedTimeMicro=Math.round(((BigDecimal)elapsedTime).doubleValue()*1000000.);  

		    	
		    	// Total user cpu microseconds
		    	record.userCPUTime =(Long)rs.getObject("CPU(microseconds)");

				// Total sort time
				record.totalSortTime=(Long)rs.getObject("TOTAL_SORT_TIME"); 

				
				// Total sorts
				record.totalSorts=(Long)rs.getObject("TOTAL_SORTS");

			    // Fetch count
				rs.getObject("FETCH_COUNT");
			    
			    // Rows read
				record.rowsRead=(Long)rs.getObject("ROWS_READ");  

			    // Rows written
				record.rowsWritten=(Long)rs.getObject("ROWS_WRITTEN");  

			    // Rows deleted
				rs.getObject("INT_ROWS_DELETED");

			    // Rows inserted
				rs.getObject("INT_ROWS_INSERTED");

			    // Rows updated
				rs.getObject("INT_ROWS_UPDATED");

			    // Data logical reads
				record.poolDataLReads=rs.getLong("POOL_DATA_L_READS");  

			    // Data physical reads
				record.poolDataPReads=rs.getLong("POOL_DATA_P_READS");  

			    // Index logical reads
				record.poolIndexLReads=rs.getLong("POOL_INDEX_L_READS");  

			    // Index physical reads
				record.poolIndexPReads=rs.getLong("POOL_INDEX_P_READS");  

			    // Temp data logical reads
				record.poolTempDataLReads=rs.getLong("POOL_TEMP_DATA_L_READS");  

			    // Temp data physical reads
				record.poolTempDataPReads=rs.getLong("POOL_TEMP_DATA_P_READS");  

			    // Temp index logical reads
				record.poolTempIndexLReads=rs.getLong("POOL_TEMP_INDEX_L_READS");  

			 
	    	}
	    	
	    	// Every row is added, including rows with no executions, so the list keeps one entry
	    	// per returned statement.
	    	list.add(record);
	    }
	      
	    
	    
	}
	catch(SQLException e)
	{
		// Errors are logged, not thrown, so the caller receives the records built so far, which
		// may be an empty list.
		DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	}

	finally
	{	

		if(rs != null)
		{
			try 
			{
				rs.close();
			} 
			catch(SQLException e) 
			{
				e.printStackTrace();
			}
		}
		if( stmt != null )
		{
			try
			{
				stmt.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
		
		// The rollback ends the read transaction this method opened; when the connection belongs
		// to an external transaction, the caller ends it instead.
		if (!inExternalTransactionScope)
		{
		  try
		  {
			  i_dbConn.rollback();
		  }		
		  catch(SQLException e)
		  {
			  e.printStackTrace();
		  }
		}  
	}
	
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getAccessRepData()", query_str);
    }
    
      
    return list;
  }
 
  
  /**
   * Builds one record per source line, numbered from 1, then fills in package-cache metrics for
   * the lines whose catalog statement number matches; records without a match keep only their text
   * and number.
   */
  public List<ProfilingRecord> getPLSQLProfileData(Routine routine, List<String> source) throws SQLException {
	  
	    PreparedStatement	s				  = null;
	    ResultSet  		    rs			 	 	   = null;
	
	    List<ProfilingRecord> records=new LinkedList<ProfilingRecord>();
	    
	    try
	    {
	    	 
	 // The inner select finds the packages (BTYPE 'K') the routine depends on; the first join
	 // lists each statement of those packages and the second attaches cache metrics, and being
	 // outer joins they keep statements that have no cache entry, with null metric columns.
	 String query_str="SELECT "
		 		+ " BSCHEMA, BNAME, PKGSCHEMA, PKGNAME, STMTNO, SECTNO, SEQNO, TEXT, UNIQUE_ID, VERSION, MEMBER, SECTION_TYPE, INSERT_TIMESTAMP, EXECUTABLE_ID, PACKAGE_SCHEMA, PACKAGE_NAME, PACKAGE_VERSION_ID, SECTION_NUMBER, EFFECTIVE_ISOLATION, NUM_EXECUTIONS, NUM_EXEC_WITH_METRICS, PREP_TIME, TOTAL_ACT_TIME, TOTAL_ACT_WAIT_TIME, TOTAL_CPU_TIME, POOL_READ_TIME, POOL_WRITE_TIME, DIRECT_READ_TIME, DIRECT_WRITE_TIME, LOCK_WAIT_TIME, TOTAL_SECTION_SORT_TIME, TOTAL_SECTION_SORT_PROC_TIME, TOTAL_SECTION_SORTS, LOCK_ESCALS, LOCK_WAITS,"
		 		+ "  ROWS_MODIFIED, ROWS_READ, ROWS_RETURNED, DIRECT_READS, DIRECT_READ_REQS, DIRECT_WRITES, DIRECT_WRITE_REQS, POOL_DATA_L_READS, POOL_TEMP_DATA_L_READS, POOL_XDA_L_READS, POOL_TEMP_XDA_L_READS, POOL_INDEX_L_READS, POOL_TEMP_INDEX_L_READS, POOL_DATA_P_READS, POOL_TEMP_DATA_P_READS, POOL_XDA_P_READS, POOL_TEMP_XDA_P_READS, POOL_INDEX_P_READS, POOL_TEMP_INDEX_P_READS, POOL_DATA_WRITES, POOL_XDA_WRITES, POOL_INDEX_WRITES, TOTAL_SORTS, POST_THRESHOLD_SORTS, POST_SHRTHRESHOLD_SORTS, SORT_OVERFLOWS, WLM_QUEUE_TIME_TOTAL, WLM_QUEUE_ASSIGNMENTS_TOTAL, DEADLOCKS, FCM_RECV_VOLUME, FCM_RECVS_TOTAL, FCM_SEND_VOLUME, FCM_SENDS_TOTAL, FCM_RECV_WAIT_TIME, FCM_SEND_WAIT_TIME, LOCK_TIMEOUTS, LOG_BUFFER_WAIT_TIME, NUM_LOG_BUFFER_FULL, LOG_DISK_WAIT_TIME, LOG_DISK_WAITS_TOTAL, LAST_METRICS_UPDATE, NUM_COORD_EXEC, NUM_COORD_EXEC_WITH_METRICS, VALID, TOTAL_ROUTINE_TIME, TOTAL_ROUTINE_INVOCATIONS, ROUTINE_ID, STMT_TYPE_ID, QUERY_COST_ESTIMATE, STMT_PKG_CACHE_ID, COORD_STMT_EXEC_TIME, STMT_EXEC_TIME, TOTAL_SECTION_TIME, TOTAL_SECTION_PROC_TIME,"
		 		+ "TOTAL_ROUTINE_NON_SECT_TIME, TOTAL_ROUTINE_NON_SECT_PROC_TIME, STMT_TEXT, COMP_ENV_DESC, ADDITIONAL_DETAILS"
		 		+ " FROM"
		 		+ " (SELECT"
		 			+ " BSCHEMA, BNAME"
		 		+ " FROM"
		 			+ " SYSCAT.ROUTINEDEP AS RD"
		 		+ " WHERE"
		 			+ " RD.ROUTINESCHEMA     = ?"
		 			+ " AND (RD.ROUTINEMODULENAME = ? OR (RD.ROUTINEMODULENAME IS NULL AND ? IS NULL))"
		 			+ " AND RD.SPECIFICNAME      = ?"
		 			+ " AND RD.BTYPE = 'K') AS RD"
		 		+ " LEFT OUTER JOIN"
		 			+ "   SYSCAT.STATEMENTS AS ST"
		 		+ "   ON ST.PKGSCHEMA = RD.BSCHEMA"
		 			+ "   AND ST.PKGNAME = RD.BNAME"
		 		+ " LEFT OUTER JOIN"
		 				+ "   TABLE(SYSPROC.MON_GET_PKG_CACHE_STMT('S', NULL, NULL, -1)) AS MON"
		 			+ "   ON ST.PKGSCHEMA = MON.PACKAGE_SCHEMA"
		 			+ "   AND ST.PKGNAME = MON.PACKAGE_NAME"
		 			+ "   AND ST.SECTNO = MON.SECTION_NUMBER";
		    	
	    	
			s = i_dbConn.prepareStatement(query_str);

			s.setString(1, routine.getSchema().getName());
			// With parameters 2 and 3 both NULL, RD.ROUTINEMODULENAME = NULL is unknown while NULL
			// IS NULL is true, so only dependency rows whose module name is NULL match.
			s.setNull(2, Types.VARCHAR);  // Module name
			s.setNull(3, Types.VARCHAR); // Module name
			// All four parameter markers must be bound before executing, so parameter 4 receives a
			// value in both branches.
			if (routine.getSpecificName() == null)
			{
				// Don't restrict the query to a particular specific name
				String packageName="";
				s.setString(4, packageName);
			}
			else				
			   s.setString(4, routine.getSpecificName());  // Use specific name as names may not be unique
			
			
			rs = s.executeQuery();

			
			// Starting at 1 makes record index i hold stmtNo i + 1, which the lookup below relies
			// on when it reads records.get(statementNumber - 1).
			int stmtCount=1;
			
			// Now initialized profile records
			for (String sourceText : source)
			{
				ProfilingRecord record=new ProfilingRecord();
				record.sourceText=sourceText;
				record.stmtNo=stmtCount++;
				
				records.add(record);
				
			}
			
		    // Example: with 10 source lines, a row with STMTNO 3 updates records.get(2), and a row
		    // with STMTNO 12 is skipped by the check below.
		    while(rs.next())
		    {
		    	int statementNumber=rs.getInt("STMTNO");

		    	// Look up the record for this statement number
		    	
		    	if (statementNumber>source.size()) continue;
		    	
		    	ProfilingRecord record=records.get(statementNumber-1);
		    	
		    			    		    	
		    	// Set values
		    	record.numberOfExecutions = (rs.getObject("NUM_EXECUTIONS")!=null && ((Long)rs.getObject("NUM_EXECUTIONS")).longValue()>0)?(Long)rs.getObject("NUM_EXECUTIONS"):null;  // do not display zero values
		    	// When several rows share one STMTNO, for instance one per section, each row
		    	// overwrites the fields, and the last row read wins; ROWS_MODIFIED fills
		    	// rowsWritten, and TOTAL_SECTION_SORT_TIME fills totalSortTime.
		    	record.rowsReturned=(Long)rs.getObject("ROWS_RETURNED");
		    	record.rowsRead=(Long)rs.getObject("ROWS_READ");
		    	record.rowsWritten=(Long)rs.getObject("ROWS_MODIFIED");
		    	record.totalSorts=(Long)rs.getObject("TOTAL_SORTS"); 
		    	record.totalSortTime=(Long)rs.getObject("TOTAL_SECTION_SORT_TIME"); 
		    	record.poolDataLReads=(Long)rs.getObject("POOL_DATA_L_READS");
		    	record.poolDataPReads=(Long)rs.getObject("POOL_DATA_P_READS");
		    	record.poolIndexLReads=(Long)rs.getObject("POOL_INDEX_L_READS");
		    	record.poolIndexPReads=(Long)rs.getObject("POOL_INDEX_P_READS"); 
		    	record.poolTempDataLReads=(Long)rs.getObject("POOL_TEMP_DATA_L_READS");
		    	record.poolTempDataPReads=(Long)rs.getObject("POOL_TEMP_DATA_P_READS");
		    	record.poolTempIndexLReads=(Long)rs.getObject("POOL_TEMP_INDEX_L_READS");
		    	record.poolTempIndexPReads=(Long)rs.getObject("POOL_TEMP_INDEX_P_READS"); 

		    
		    
			}
		    
		    // The list always has exactly source.size() records, in source order.
		    return records;
		}
	   	
		
		finally  // close all resources
		{
			if(rs != null)
				rs.close();			
			if( s != null )
				s.close();
			// Errors from close or rollback are not caught here and propagate to the caller.
			if (!inExternalTransactionScope)
		      i_dbConn.rollback();
			  
		}
	   

  }

 
  /**
   * returns product version
   * @return String productVersion
   */ 
  public String getProductVersion() throws SQLException
  {
		// Taken from the JDBC metadata without a query, so this method does not end a transaction.
		String productVersion=i_dbConn.getMetaData().getDatabaseProductVersion();
						
		return productVersion;

    }


  /**
   * Gets a list of procedures being profiled to choose from.
   * @param connectionInfo Connection used to determine the database version
   *
   * @return List of procedures
   * @throws SQLException 
   */
  public List<SourceReference> getProceduresMonitored(ConnectionInfo connectionInfo) throws SQLException
  {

	  if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "getDiscoveryData()");
	    }
	  
	  // The database version decides which column layout the query selects and reads back.
	  DB2Version version=DB2Version.getSharedInstance(connectionInfo);

	  
	  
	  // Holds the specific names already turned into references; one routine can have several
	  // packages and many captured statements, so the join repeats it.
	  HashSet<String> keys=new HashSet<String>();
	  
	  List<SourceReference> procedures=new ArrayList<SourceReference>();

	  
		ResultSet rs = null;

	    StringBuffer sql = new StringBuffer();
	  
	    Statement stmt = null;

	    try {
	      stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
	  
	    	  
		  // 97 has module access
		  
	    
		boolean hasModuleSupport=version.isAtLeast(9,7);	 
		  
		// From 9.7 on, the query selects five columns (schema, name, module, language, dialect);
		// otherwise it selects three (schema, name, language); the reads at the branch below must
		// follow the same layout.
		if (hasModuleSupport)
	      sql.append("select rtrim(D.ROUTINESCHEMA), rtrim(D.ROUTINENAME), rtrim(D.ROUTINEMODULENAME), rtrim(LANGUAGE), rtrim(DIALECT) ");
		else
		  sql.append("select rtrim(D.ROUTINESCHEMA), rtrim(D.ROUTINENAME), rtrim(LANGUAGE)");
	    
	    // STMTS is unqualified, so it resolves in the current schema; joining it makes only
	    // routines whose package names appear among the captured events show up.
	    sql.append("   FROM SYSCAT.STATEMENTS ST, SYSCAT.ROUTINEDEP D, SYSCAT.ROUTINES R, STMTS EV ");
	    sql.append("   WHERE ST.PKGNAME = D.BNAME AND D.ROUTINENAME = R.SPECIFICNAME AND D.BTYPE = 'K'");
	    sql.append("   AND EV.PACKAGE_NAME = ST.PKGNAME");
	    

	    rs = stmt.executeQuery (sql.toString());
	      
	    // Remember that function name may not be unique, so use module name when appropriate
	    
	    
	    // Column layout is version dependent
	    
	    while (rs.next())
	    { 
	    	SourceReference ref;
	    	
	    	// Column 2 is the deduplication key and becomes the reference's specificName.
	    	String specificName=rs.getString(2);
	    	
	    	// Only include this name if it has not already been processed.  A routine could have multiple packages.
	    	
	    	if (!keys.contains(specificName))
	    	{
	    		
	     	  ref=new SourceReference();
		      
		      ref.specificName=specificName;
	    	  ref.schema=rs.getString(1);

		      if (hasModuleSupport)
		      {
				   // Positions 3, 4 and 5 represent module name, language and dialect data, respectively
				   ref.moduleName=rs.getString(3);
				   ref.language=rs.getString(4);
				   ref.dialect=rs.getString(5);
		      }		   
			  else
			  {
				   ref.language=rs.getString(3);
				   ref.moduleName=null;				  
			  }
			  procedures.add(ref);
			  // Recording the key after the add means later rows for the same routine are skipped,
			  // so the first row read for a routine supplies its values.
			  keys.add(specificName);  // Specific name uniquely identifies the object
			  
				  
	    	}   
	    }	      
	  }
	  catch(SQLException e)
	  {
		  // Unlike most methods here, errors are logged and then rethrown.
		  DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		  throw e;
	  }
	  finally
	  {
		  if( stmt != null )
			{
				try
				{
					stmt.close();
				}
				catch(SQLException e)
				{
					e.printStackTrace();
				}
			}

		  // An exception from this close is not caught and leaves the finally block before the
		  // rollback.
		  if( rs != null )
		  {
		     rs.close();
		  }
		  
		  
		  
		  if (!inExternalTransactionScope)
		  {
		    try
		    {
			  i_dbConn.rollback();
		    }		
		    catch(SQLException e)
		    {
			  throw e;
		    }
		  }  

			
									
	  }
	
	  if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getDiscoveryData()");
	    }

    // Duplicates are removed, but the order is whatever the database returns.
    return procedures;
  }
  
 
  /**
   * Gets a list of procedures being profiled to choose from.
   *
   * @param isRemote
   * @return Object[][]
   */
  public Object[][] getDiscoveryData(boolean isRemote)
  {

	  if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "getDiscoveryData()");
	    }
	
	  Object[][] result =null;
	  
	  
	Statement stmt = null;
	Statement stmt1 = null;
	ResultSet rs = null;
	ResultSet rs1 = null;	

	
    StringBuffer sql = new StringBuffer();
    

    try {
      // stmt is scrollable so its rows can be counted with last(); stmt1 runs the per-routine
      // lookups while rs is still open on stmt.
      stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
      stmt1 = i_dbConn.createStatement ();
      
      // rtrim removes the padding on the schema name before the '.' separator is joined on.
      sql.append("SELECT DISTINCT rtrim(routineschema) ||'.'|| routinename ");

  	  // The remote flag switches both the dependency table and the statement table to their
  	  // REMOTE_ forms; the local branch reads SYSCAT.ROUTINEDEP and the unqualified STMTS.
  	  if(isRemote) {
  		  sql.append(" FROM REMOTE_ROUTINEDEP R, REMOTE_STMTS EV ");
  	  } else {
  		  sql.append(" FROM SYSCAT.ROUTINEDEP R, STMTS EV ");
  		  
  	  } 
  
      sql.append(" WHERE R.BNAME = EV.PACKAGE_NAME ");
      // Routines whose names start with SHRED are left out of the list.
      sql.append(" AND R.ROUTINENAME NOT LIKE 'SHRED%' ");
      
       if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
	      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "routine name query, pre-execute= {0}", sql);
	    }
	      
	  rs = stmt.executeQuery (sql.toString());
	    
       if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
	      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "routine name query, successful post-execute= {0}", sql);
	    }
	      
	  // Moving to the last row and reading its number gives the row count, 0 when empty, which
	  // sizes the array; beforeFirst rewinds so the while loop reads every row.
	  rs.last();
	  int cnt = rs.getRow();
	  rs.beforeFirst();	  

      if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
     	  DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "No of schema = {0}",new Integer(cnt));
       }


     
	  result = new Object[cnt][2];
	  int j=0;
	  while(rs.next()) {
	  
		  result[j][1] = rs.getString(1);	
		  // Example: "MYSCH.PROC1" yields "MYSCH" here and "PROC1" from the second nextToken call
		  // below.
		  StringTokenizer st = new StringTokenizer(rs.getString(1),".");
		  result[j][0] = st.nextToken();

		  sql = new StringBuffer();
		  sql.append("SELECT ROUTINENAME, PARM_COUNT ");
		  if(isRemote) {
			  sql.append(" FROM REMOTE_ROUTINES R ");   
		  } else {
			  sql.append(" FROM SYSCAT.ROUTINES R ");         
		  }
		  // The second token is matched against SPECIFICNAME, with any single quotes doubled.
		  sql.append("WHERE SPECIFICNAME = '" + escapeLiteral(st.nextToken()) + "' ");
	   	      

	      
		  if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "routine parm count query, pre-execute= {0}", sql);
		   }
		  // Running a query on stmt1 closes the ResultSet it returned before, so only one rs1 is
		  // open at a time.
		  rs1 = stmt1.executeQuery (sql.toString());
		  	      	
		   if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "routine parm count query, successful post-execute= {0}", sql);
		    }	  
		  
		  // Only the first matching row is used; if none exists, getString throws an SQLException,
		  // the handler below logs it, and the partly filled array is returned.
		  rs1.next();
		  
		  // Example: schema "MYSCH", name "PROC1" and parameter count 2 give "MYSCH.PROC1(2)", the
		  // form getSpecificName parses.
		  result[j][1] = result[j][0]+"."+rs1.getString(1)+"("+rs1.getString(2)+")";

		  j++;
	    }	      
	    
		
		// These are closed here on success and closed again in the finally block; closing an
		// already closed JDBC object has no effect.
		rs.close();
		stmt.close();
		if(rs1 != null)
			rs1.close();  
		
		if(stmt1 != null)
			stmt1.close();
		
	}
	catch( SQLException e )
	{
		// On failure before the array is created, the method returns null.
		DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	}

	finally
	{	
		if( stmt != null )
		{
			try
			{
				stmt.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
		if( stmt1 != null )
		{
			try
			{
				stmt1.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
		if (!inExternalTransactionScope)
		{
		  try
		  {
			  i_dbConn.rollback();
		  }		
		  catch(SQLException e)
		  {
			  e.printStackTrace();
		  }
		}  
	}
      
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getDiscoveryData()");
    }

      
    return result;
  }

  /**
   * Gets the specific name of a routine given as "name(parmCount)".
   *
   * @param isRemote
   * @param procedure
   * @param schemaName
   * @return Object
   */
  public Object getSpecificName(boolean isRemote,String procedure, String schemaName)
  {

	  // The procedure argument must have the form name(count), as built by getDiscoveryData;
	  // without a ")", lastIndexOf gives -1 and the replace below throws an unchecked exception.
	  if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "getSpecificName()",
	          new Object[] { new Boolean(isRemote), procedure, schemaName });
	    }
	  
	  // If the query fails, the caller receives this plain Object, not null.
	  Object result = new Object();
	    Statement stmt = null;
	    StringBuffer sql = new StringBuffer();
	    StringBuffer procedureElement = new StringBuffer();
	    ResultSet rs = null;
	    
	    // Example: "PROC1(2)" loses its last ")" to become "PROC1(2", which splits on "(" into
	    // "PROC1" and "2".
	    procedureElement.append(procedure);
	    int ind = procedureElement.lastIndexOf(")");
	    procedureElement.replace(ind, ind+1,"");
	    StringTokenizer st = new StringTokenizer(procedureElement.toString(),"(");
	    String routineName = st.nextToken();
	    String parmCount = st.nextToken();
	    
	    try {
	      stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );

	      sql.append("SELECT DISTINCT SPECIFICNAME ");
	  	  if(isRemote) {
	  		  sql.append(" FROM REMOTE_ROUTINES R ");   
	  	  } else {
	  		  sql.append(" FROM SYSCAT.ROUTINES R ");         
	  	  }
	  	  sql.append(" WHERE ROUTINENAME ='"+escapeLiteral(routineName)+"' ");
	  	  // The parameter count is appended without quotes, as a numeric literal.
	  	  sql.append(" AND PARM_COUNT =" + parmCount);
	  	  sql.append(" AND ROUTINESCHEMA ='"+escapeLiteral(schemaName)+"' ");
	  	 
	      
	      if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
	          DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "showRunView()", "specific name query, pre-execute= {0}", sql);
	       }
	      rs = stmt.executeQuery (sql.toString());
	      // Only the first row is read; with no match, getObject throws, the handler logs it, and
	      // the plain Object from above is returned.
	      rs.next();
	      
	      result = rs.getObject(1);
	      
	      rs.close();
	      stmt.close();
	      
	    }
	    catch( SQLException e )
	    {
	      DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	    }

	    finally
	    {
	    	if( rs != null )
			{
				try
				{
					rs.close();
				}
				catch(SQLException e)
				{
					e.printStackTrace();
				}
			}
	      
	    	if( stmt != null )
	    	{
	    		try
	    		{
	    			stmt.close();
	    		}
	    		catch(SQLException e)
	    		{
	    			e.printStackTrace();
	    		}
	    	}
	    	if (!inExternalTransactionScope)
	        {
	    	  try
	    	  {
	    		// This method commits, unlike the other query methods, which roll back.
	    		i_dbConn.commit();
	    	  }		
	    	  catch(SQLException e)
	    	  {
	    		 e.printStackTrace();
	    	  }
	        }
	    }
	    
	    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getSpecificName()");
	    }

	    return result;
  }
  
  /**
   * Gets event monitor data, given statement and other data and report type.
   * This is for the main form.
   * @param sql
   * @return Object[][]
   */
  public Object[][] getAccessRepData(String sql)
  {


    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "getAccessRepData()", new Object[] { sql });
    }
    
	Statement	stmt = null;
	int			num_col;
	ResultSet 	rs = null;
	Object[][]  data = null; 

	try
	{
    	
		stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );

		String query_str =  sql;

	    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
	      DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "getAccessRepData()", "sql before execute = {0}", query_str);
	    }
	    
		rs = stmt.executeQuery(query_str);

		ResultSetMetaData rsetmd = rs.getMetaData();
	    // get the column names and count
	    num_col = rsetmd.getColumnCount();
	      
		// get the total number of rows
	    rs.last();
	    int cnt = rs.getRow();
	    rs.beforeFirst();

	    if( cnt <= 0 )  // row count unknown, use a default size
	      cnt = 400;	      
	    
	  	i_columnNames = new String[num_col];

	  	data = new Object[cnt+1][num_col];
	    // set the column names
	      for(int i=0; i < num_col; i++)
	      {
	    	    i_columnNames[i]= rsetmd.getColumnName(i+1);
	    	    // The same header array is assigned on every pass; after the loop, row 0 holds all
	    	    // column names.
	    	    data[0] = i_columnNames;
	      }

	    // Data starts at index 1 because row 0 holds the header.
	    int j=1;
	    while(rs.next())
	    {
	    	for(int i=0; i< num_col; i++)
	    	{
	    			// BIGINT becomes Long, DECIMAL and DOUBLE become Double, INTEGER becomes
	    			// Integer, SMALLINT becomes Short, and other types become String; for the
	    			// numeric types SQL NULL becomes -1, so a NULL BIGINT reads as 0, then wasNull
	    			// replaces it with Long -1, while a NULL string stays null.
	    			switch(rsetmd.getColumnType(i+1))
	         		{
	              		// BigInteger -- use Long object
	             		case Types.BIGINT:
	             			data[j][i] = new Long(rs.getLong(i+1));
					        if (rs.wasNull()) data[j][i] = new Long("-1");
	             			break;
	              		case Types.DECIMAL:
	              		case Types.DOUBLE:
	             			data[j][i] = new Double(rs.getDouble(i+1));
					        if (rs.wasNull()) data[j][i] = new Double(-1);
	             			break;
	             		case Types.INTEGER:
	             			data[j][i] = new Integer(rs.getInt(i+1));
					        if (rs.wasNull()) data[j][i] = new Integer("-1");
	              			break;
	             		case Types.SMALLINT:
	             			data[j][i] = new Short(rs.getShort(i+1));
					        if (rs.wasNull()) data[j][i] = new Short("-1");
	             			break;
	             		default:
	             			data[j][i] = rs.getString(i+1);
	             			break;
	         		}
	     	}
	     	j++;
	    }
	      
	    
	    
	}
	
	catch(SQLException e)
	{
		// Errors are logged; the caller gets null, or the table filled up to the failing row.
		DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	}

	finally
	{	

		if(rs != null)
		{
			try 
			{
				rs.close();
			} 
			catch(SQLException e) 
			{
				e.printStackTrace();
			}
		}
		if( stmt != null )
		{
			try
			{
				stmt.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
		
		if (!inExternalTransactionScope)
		{
		  try
		  {
			  i_dbConn.rollback();
		  }		
		  catch(SQLException e)
		  {
			  e.printStackTrace();
		  }
		}  
	}
	
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getAccessRepData()", sql);
    }
      
    return data;
  }
 

  /**
   * Sets the connection with no external transaction, so this object commits or rolls back its own
   * work.
   */
  public void setI_dbConn(Connection i_dbConn)
  {
	  setI_dbConn(i_dbConn, false);
  }
  
  
  /** 
   * 
   * Use this method if database operation is inside an existing managed transaction scope.
   * If the changes of the DbAccess object will occur within an existing transaction scope,
   * use this method rather than setI_dbConn(Connection i_dbConn) method to make sure the DbAccess
   * object does not commit or rollback changes (because these actions must be controlled by the 
   * external transaction scope).
   * 
   * @param i_dbConn
   * @param inExternalTransactionScope
   */
  public void setI_dbConn(Connection i_dbConn, boolean inExternalTransactionScope)
  {
    this.i_dbConn = i_dbConn;
    this.inExternalTransactionScope = inExternalTransactionScope;
  }

	/**
	 * Runs one update statement; the commit in the finally block runs even when executeUpdate
	 * throws, after the statement is closed.
	 */
	public void doSql(String sql) throws SQLException
	{
		Statement	stmt = null;
		try
		{
			stmt = i_dbConn.createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			stmt.executeUpdate(sql);
		}
		finally
		{
			if(stmt != null)
			  stmt.close();
			if (!inExternalTransactionScope)
			  i_dbConn.commit();
		}
	}
 

  /**
   * Call a stored procedure 
   * 
   * @param sql
   * @param inSchema
   * @param inParam
   * @param tblName
   * @throws SQLException 
   */
  
  public  void callShredProc(String sql, String inSchema, String inParam, int tblName) throws SQLException
  {
    // The call string must have four markers: schema, parameter, and an integer in, then an
    // integer OUT parameter, whose value is never read. The commit in the finally block runs
    // whether or not execute succeeds, and an exception thrown there replaces the original one.
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "callShredProc()",
          new Object[] { sql, inSchema, inParam, new Integer(tblName) });
    }
    CallableStatement	cs = null;
  
    try
	{
	 cs = i_dbConn.prepareCall(sql);
	 cs.setString(1, inSchema);
	 cs.setString(2, inParam);
	 cs.setInt(3, tblName);
	 cs.registerOutParameter (4, Types.INTEGER);
	 cs.execute();
	}
    catch(SQLException e)
    {
    	DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    	throw e;
    }
    finally
	{
		if(  cs != null )
		{
			try
			{
				cs.close();
			}
			catch(SQLException e)
			{
				DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				throw e;
			}
		}
		if (!inExternalTransactionScope)
	    {
		  try
		  {
			  i_dbConn.commit();
		  }		
		  catch(SQLException e)
		  {
			  DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			  throw e;
		  }
	    }
	} 
  
   
    
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "callShredProc()");
    }

  }

  /**
   * Call a stored procedure 
   * 
   * @param sql
   * @param inSchema 
   * @param inParam
   * @param routineID 
   * @throws SQLException 
   */
  
  public  void callShredModuleProc(String sql, String inSchema, String inParam, int routineID) throws SQLException
  {
    // Same contract as callShredProc, with routineID bound as the third input; the entry trace
    // does not include routineID.
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "callShredModuleProc()",
          new Object[] { sql, inSchema, inParam });
    }
    CallableStatement	cs = null;
  
    try
	{
	 cs = i_dbConn.prepareCall(sql);
	 cs.setString(1, inSchema);
	 cs.setString(2, inParam);
	 cs.setInt(3, routineID);
	 cs.registerOutParameter (4, Types.INTEGER);
     cs.execute();
	}
    catch(SQLException e)
    {
    	DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    	throw e;
    }
    finally
	{
		if(  cs != null )
		{
			try
			{
				cs.close();
			}
			catch(SQLException e)
			{
				DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				throw e;
			}
		}
		if (!inExternalTransactionScope)
		{
		  try
		  {
			  i_dbConn.commit();
		  }		
		  catch(SQLException e)
		  {
			  DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			  throw e;
		  }
		}
	} 
    
    if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "callShredModuleProc()");
    }

  }

 
  /**
   * Order matters: switch off and drop any old monitor, drop STMTS, create STMTS, create the
   * monitor that writes to it, and activate it. The table must exist with matching columns before
   * the monitor is created.
   */
  public void setupEventMonitor(String appId) throws SQLException
  {
	Statement s=null;
	try
	{
		s = i_dbConn.createStatement();

		
		// Delete existing monitor, if any
		try
		{
		  // Both statements share one try block, so if turning the monitor off fails, for example
		  // because it does not exist, the drop is skipped, and the error is ignored.
		  s.execute("SET EVENT MONITOR STMTMON STATE = 0");
		  s.execute("DROP EVENT MONITOR STMTMON");
		}
		catch (SQLException e)
		{
			// ignore
		}
						
		// Delete table, if exists
		try
		{
			  s.execute("DROP TABLE STMTS");
		}
		catch (SQLException e)
		{
			// ignore
		}

		
		String sql;
		
		// Each of the 27 columns matches one of the 27 elements in the monitor's INCLUDES list
		// below; adding an element needs a column in both places.
		sql = "CREATE TABLE STMTS ("
			+ "  APPL_ID CHAR(64) NOT NULL,"
			+ "  BLOCKING_CURSOR SMALLINT NOT NULL,"
			+ "  CREATOR VARCHAR(30) NOT NULL,"
			+ "  CURSOR_NAME VARCHAR(18) NOT NULL,"
			+ "  FETCH_COUNT BIGINT NOT NULL,"
			+ "  INT_ROWS_DELETED BIGINT NOT NULL,"
			+ "  INT_ROWS_INSERTED BIGINT NOT NULL,"
			+ "  INT_ROWS_UPDATED BIGINT NOT NULL,"
			+ "  PACKAGE_NAME CHAR(8) NOT NULL,"
			+ "  POOL_DATA_L_READS BIGINT NOT NULL,"
			+ "  POOL_DATA_P_READS BIGINT NOT NULL,"
			+ "  POOL_INDEX_L_READS BIGINT NOT NULL,"
			+ "  POOL_INDEX_P_READS BIGINT NOT NULL,"
			+ "  POOL_TEMP_DATA_L_READS BIGINT NOT NULL,"
			+ "  POOL_TEMP_DATA_P_READS BIGINT NOT NULL,"
			+ "  POOL_TEMP_INDEX_L_READS BIGINT NOT NULL,"
			+ "  ROWS_READ BIGINT NOT NULL,"
			+ "  ROWS_WRITTEN BIGINT NOT NULL,"
			+ "  SECTION_NUMBER BIGINT NOT NULL,"
			+ "  START_TIME TIMESTAMP NOT NULL,"
			+ "  STMT_OPERATION BIGINT NOT NULL,"
			+ "  STMT_TYPE BIGINT NOT NULL,"
			+ "  STOP_TIME TIMESTAMP NOT NULL,"
			+ "  SYSTEM_CPU_TIME BIGINT NOT NULL,"
			+ "  TOTAL_SORT_TIME BIGINT NOT NULL,"
			+ "  TOTAL_SORTS BIGINT NOT NULL,"
			+ "  USER_CPU_TIME BIGINT NOT NULL  "
			+ ")";
		
		s.execute(sql);

		
		// Create new event monitor
		sql = "CREATE EVENT MONITOR STMTMON"
				+ " FOR STATEMENTS WHERE APPL_ID ='"+escapeLiteral(appId)+"' "
				+ "WRITE TO TABLE STMT (TABLE  STMTS, "
				+ " INCLUDES(section_number, package_name, stop_time, "
				+ " start_time, system_cpu_time,  "
				+ " user_cpu_time, appl_id, creator, "
				+ " BLOCKING_CURSOR, cursor_name, stmt_type, stmt_operation "
				+ " ,TOTAL_SORT_TIME , TOTAL_SORTS , FETCH_COUNT , ROWS_READ , ROWS_WRITTEN , INT_ROWS_DELETED , INT_ROWS_INSERTED , INT_ROWS_UPDATED , POOL_DATA_L_READS , POOL_DATA_P_READS , POOL_INDEX_L_READS , POOL_INDEX_P_READS , POOL_TEMP_DATA_L_READS , POOL_TEMP_DATA_P_READS , POOL_TEMP_INDEX_L_READS "
				+ " ) ) BUFFERSIZE 40 BLOCKED";
			
		s.execute(sql);

		// The monitor starts collecting only once it is activated.
		s.execute("SET EVENT MONITOR STMTMON STATE = 1");
	}
	finally
	{
		// The commit runs even when a step above failed, and runs before the statement is closed.
		if (!inExternalTransactionScope)
		  i_dbConn.commit();
		if (s!=null)
		  s.close();
	}
			
  }

	/**
	 * Unlike setup, errors propagate, so calling this when no monitor exists throws; the STMTS
	 * table and its rows are left in place.
	 */
	public void removeEventMonitor() throws SQLException
	{
	   Statement s=null;
	  
	   try
	   {
	    	
		   s = i_dbConn.createStatement();
		   // Delete existing monitor
		   s.execute("SET EVENT MONITOR STMTMON STATE = 0");
		   s.execute("DROP EVENT MONITOR STMTMON");
	   
	   }
	   finally
	   {
		   if (!inExternalTransactionScope)
		     i_dbConn.commit();
		   if (s!=null) s.close();
		   
	   }
   
	}
  

	/**
	 * Reads a routine's stored source as a list of trimmed lines.
	 */
	public List<String> getRoutineText(Routine routine) throws SQLException
	{
	    ResultSet		 rs 	 = null;
	    PreparedStatement	s  = null;
	    
	    List<String> routineText=new LinkedList<String>();
	    
	    
	    try
	    {
	    	// Auto-commit stays off on the shared connection after this method returns.
	    	i_dbConn.setAutoCommit(false);
	    			    	
	    	
	    	
		     // Schema plus specific name identifies a single routine; a routine with no match
		     // gives an empty list.
		     s = i_dbConn.prepareStatement("SELECT TEXT FROM "
								+ "SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ? "
								+ "  AND SPECIFICNAME = ?");

		  s.setString(1, routine.getSchema().getName());
		  s.setString(2, routine.getSpecificName());  // Use specific name as names may not be unique
		  
		
		  rs = s.executeQuery();
		  
		
		    while(rs.next())
		    {
		    	Clob clob = rs.getClob(1);
		    	
		    	
		    	// The CLOB is read as a character stream; each line is trimmed,
		    	// so indentation is lost.
		    	Reader is = clob.getCharacterStream();
				Scanner scanner = new Scanner(is);  
				try
				{
					// Scanner splits on line separators, and blank lines are kept as empty
					// strings, so list positions follow the stored source lines.
					while (scanner.hasNextLine())
					{
						String line=scanner.nextLine().trim();
						
						routineText.add(line);
						
					}
				}						
				catch (Exception e)
				{
					// A read error is printed, and the lines read before it stay in the list.
					e.printStackTrace();
				}
				finally
				{
					// Closing the Scanner also closes the CLOB's Reader.
					scanner.close();
				}		    	
				    
		    	 
		    	
		    }
		    
		  return routineText;  
		    	
	    }
	    finally
	    {
			if(rs != null)
				rs.close();			
			if( s != null )
				s.close();
			if (!inExternalTransactionScope)
		      i_dbConn.rollback();
			  
	    }
		
		
		
	}  
  
	/**
	 * Restores the current schema to the schema specified (via previousSchema).
	 * @param previousSchema The schema to restore the current schema to.
	 * @throws Exception 
	 * @throws SQLException 
	 */
	public void restoreCurrentSchema(ConnectionInfo dbCon, String previousSchema)  throws SQLException, Exception {
		
		// Uses its own DatabaseService on the shared connection, so i_dbConn's schema is not
		// touched; previousSchema is normally the value setCurrentSchemaToUSER returned.
		DatabaseService dbService=ServiceFactory.createDatabaseService(dbCon,dbCon.getSharedConnection());
		
		dbService.setCurrentSchema(previousSchema);
		
	}
	
  /**
   * Returns the application id of i_dbConn's session, or null if the query returns no row.
   */
  public String getAppId() throws SQLException
  {
		String appID = null; 
		ResultSet rs = null;
		Statement stmt = null;
		Connection con=i_dbConn;
		
		
		
		try
		{
			stmt = con.createStatement();
			
			
			// Or can use 'values application_id()'
					rs = stmt.executeQuery("SELECT APPLICATION_ID() AS APPL_ID FROM SYSIBM.SYSDUMMY1");
						
					if (rs.next())
						appID = rs.getString(1);
		}
		finally
		{
			
			if (rs!=null) rs.close();
			if (stmt!=null) stmt.close();
			if (!inExternalTransactionScope)
			  i_dbConn.rollback();
		
			
			
		}		
				
		return appID;
		
  }

  // Doubles single quotes so the value can be embedded in an SQL string literal
  private static String escapeLiteral(String value)
  {
	  // Example: O'Brien becomes O''Brien; null is returned unchanged, so when concatenated into
	  // SQL it appears as the text null.
	  return value == null ? null : value.replace("'", "''");
  }
}
