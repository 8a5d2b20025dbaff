package com.ibm.datatools.routines.dbservices.iseries.sql.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.iseries.IseriesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.APIUtil;

import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Builds an SQL procedure on iSeries, creating its schema first when the server reports SQLState
 * 42704 on create.
 */
public class SqlSPAS400Builder extends BasicSQLSPBuilder implements Builder {
	public static final String SCHEMA_NOT_FOUND=  "42704";

	public SqlSPAS400Builder(ConnectionInfo aConInfo, Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}
	/**
	 * build it
	 */	
	public void run() {
		// Schema and path are set before the existence check and the create, so both resolve
		// against them. The finally block restores path, then schema, then autocommit, even after
		// a failure.
		try{
			buildStarted();
			// always want autocommit to be false
			setAutoCommitToFalse();
			// Issue set current schema owner
			setCurrentSchema();  
			// Issue set current path
			setCurrentPath();
			// check if it exist, if it exists then stop.
			checkItExistingInServer();
			// drop if required
			dropIt();		      
			// create it 
			createIt();
			// successful completion
			buildCompleted();
		}
		// process the sqlexception
		catch ( SQLException sqle ) {
			// SQL errors are shown to the user at level 5 but are not written to the plugin log.
			getServices().putMessage(
			    	5, 
			    	sqle.getMessage() );
			
			buildFailed( sqle );
		}
		// process the other exceptions
		catch ( Exception e ) {
			// Existing-object and build exceptions are expected outcomes, so only other exceptions
			// get a stack trace and a log entry.
			if( !(e instanceof ExistingServerObjectException || e instanceof BuildException)) {
			e.printStackTrace(System.err);
				IseriesPlugin.getPlugin().writeLog(4, 0, e.getMessage(), e );
			};
			getServices().putMessage(
			    	5, 
			    	e.getMessage() );
			
			buildFailed( e );
		}
		finally {
			// restore the autocommit mode ...
			try {
				// Issue set current path. Restore it.
				restoreCurrentPath();
				// Issue set current schema back. Restore it.
				restoreCurrentSchema();   
				// reset the autocommit mode
				restoreAutoCommit();
			}
			catch( SQLException sqle ) {
				// A failed restore is only logged; it does not change the build result already
				// reported.
				IseriesPlugin.getPlugin().writeLog(4, 0, sqle.getMessage(), sqle);
			}
		}
	}

	protected String genCreateDDL() {
		return myCreateString;
	}
		/**
		 * This method attempts to execute the DDLs of CREATE command
		 * @throws SQLException
		 */
		protected void createIt() throws SQLException, Exception {

			String ddl = genCreateDDL();
			Routine myRtn = (Routine)buildObject;
			
			if (ddl == null) {
				String[] subs = {"BasicSPBuilder", "the create ddl is null, possible model error."};
				throw new Exception( NLS.bind(DbServicesMessages.MSG_ERROR_122,subs));
			}
			displaySQL(ddl);
			Statement stmt = null;
			try {
				stmt = myCon.createStatement();
				stmt.execute(ddl);
			}
			catch (SQLException se) {
				// SQLState - 42704: schema not found
				String MSG_ERROR_CODE_42704 = "42704";
				// if the error is not schema not found error.
				if( !MSG_ERROR_CODE_42704.equals( se.getSQLState() ) ){
					// Any SQLState other than 42704 becomes a BuildException, which run reports
					// without logging.
					BuildException bldException = new BuildException(se.getMessage());
					throw bldException;
				}
				// For 42704 the schema is created and the same DDL is executed once more. A second
				// failure propagates as an SQLException.
				getServices().putMessage( 5, se.getMessage());
				String schema = APIUtil.getSchemaName(myRtn);
				String sqlSchema = SQLIdentifier.toSQLFormat(schema,
						myConnectionInfo);
				       
				// Version 5 uses CREATE SCHEMA and version 4 uses CREATE COLLECTION. Other
				// versions create nothing before the retry.
				int dbVersion = getDB2Version().getVersion();
				//Printing the informational message
				printCreateSchema(sqlSchema);
				
				//creating schema for this database version
				if (dbVersion == 5) 
				    createSchema(sqlSchema);
				else if (dbVersion == 4)
					createCollection(sqlSchema);
				//re-invoking the statement to create routine.
				stmt.execute(ddl);
			}
			finally {
				// Closed on every path, including after the retry.
				if( stmt != null) {
					stmt.close();
				}
			}
			// Only reached when the create, or its retry, succeeded.
			printCreateCompleted(true);
		}
		 protected void createCollection(String schema ) throws SQLException {
		    	Statement sqlStmt = null;
		    	String createSQL  = null;
		    	try {
		    	  if(schema != null) 
		    	    createSQL = "CREATE COLLECTION " + schema ;
		    	  
		    	  sqlStmt  = myCon.createStatement();
		    	  sqlStmt.executeUpdate(createSQL);
		    	}
		    	finally {
		    		if( sqlStmt != null ) {
		    			sqlStmt.close();
		    		}
		    	}
		    }
		 protected void createSchema(String schema) throws SQLException {
		    	Statement sqlStmt = null;
		    	String createSQL  = null;
		    	try {
		    		if(schema != null) {
		    			createSQL = "CREATE SCHEMA " + schema ;
		    		}
			      	
		        	sqlStmt  = myCon.createStatement();
		        	sqlStmt.executeUpdate(createSQL);
		    	}
		    	finally {
		    		if( sqlStmt != null ) {
		    			sqlStmt.close();
		    		}	
		    	}
		    }
			/**
			 * Writes an informational message to the Routine Build message dialog
			 * when creating schema
			 * @param schema
			 */
			protected void printCreateSchema(String schema)
			{
				getServices().putMessage( 5,
						NLS.bind( DbServicesMessages.AS400_CREATE_SCHEMA, schema)
						);
			}
}
