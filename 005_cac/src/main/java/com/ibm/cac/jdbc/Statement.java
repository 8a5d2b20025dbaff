/*
 * Implements java.sql.Statement over a SqlCli object and an SQLStmt handle, which must both be set
 * through setCliObject and setSqlStmt before any execute call. execute reads the first keyword:
 * SELECT text goes to executeQuery, which prepares the text, opens a cursor and wraps the handle
 * in a ResultSet. Other statements are prepared, executed and, under auto-commit, committed or
 * rolled back through SQLTransact. Batches collect SQL strings, or argument vectors when the
 * object is a PreparedStatement, and replay them through executeBatch1 and executeUpdate. CLI
 * return codes become SQLException, with server message tokens from the SQLCA header when one
 * exists.
 */
package com.ibm.cac.jdbc;

import com.ibm.cac.cacapi.CXErr;
import com.ibm.cac.sqlcli.SQLFetchScroll;
import com.ibm.cac.sqlcli.SQLStmt;
import com.ibm.cac.sqlcli.SqlCli;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.Vector;

public class Statement implements java.sql.Statement {

	/**
	 * Performs prepare, execute, open, transact and cancel; null until setCliObject, and again
	 * after a close that commits, so a later close returns at once.
	 */
	SqlCli cliObject 		= null;
	/**
	 * Current result set: set by executeQuery, prepareStatement and call execution; cleared by
	 * cancel, clearResultSet, executeBatch, the commit path of close and non-call execute.
	 */
	java.sql.ResultSet rs 	= null;
	/**
	 * Thread that built this statement, passed to every handle given to setSqlStmt.
	 */
	Thread executingthread 	= null;
	SQLStmt sqlStmt 		= null;
	/**
	 * Set once close has committed, so a later close skips the commit; executeQuery and
	 * prepareStatement reset it to false.
	 */
	boolean bclose			= false;
	/**
	 * When true, execute skips SQLPrepare, executeQuery reuses or creates rs without preparing,
	 * and executeBatch replays argument vectors instead of SQL strings.
	 */
	boolean bPreparedStatement = false;
    boolean bexecute       	= false;
	/**
	 * Set through setCallStatement; call statements are not prepared by execute, run through the
	 * one-argument SQLExecute, and are never committed by execute or close.
	 */
	boolean bCallStatement  = false;
	Connection connection   = null;	
	int fetchSize			= 1;
	/**
	 * Pushed onto rs by each execute variant before the statement runs.
	 */
	int fetchDirection      = ResultSet.FETCH_FORWARD;
	/**
	 * This and ResultSetConcurrency are cached copies of values that the setters also forward to
	 * sqlStmt.
	 */
	int ResultSetType       = ResultSet.TYPE_FORWARD_ONLY;
	int ResultSetConcurrency= ResultSet.CONCUR_READ_ONLY;
	/**
	 * Passed to SQLOpen each time executeQuery opens a cursor; setMaxRows stores it without a
	 * range check.
	 */
	int iMaxRows			= 0;//Maximum rows allowed to be fetched
	boolean bIsBatch		= false;//If this is a batch statement
	boolean bHasResultSet		= false;//If batch statement has a ResultSet
	/**
	 * True only while the parameter setters for one prepared batch row run.
	 */
	boolean bExecuteBatch	= false;//During the execution of batch statements
	/**
	 * Holds addBatch strings in call order; created by the constructor and replaced by clearBatch.
	 */
	Vector v_SqlStatements	= null;		//Vector to contain the sql statements
	/**
	 * Per-row vectors of CXArg entries read by executeBatch for prepared batches; null until
	 * clearBatch first replaces it.
	 */
	Vector v_Arguments		= null;		//Vector to contain the arguments
    
	//Meta Data Information Store Parameter Information
	ParameterMetaData m_pmd = null;
	/**
	 * Only the statement vector is created here; the CLI object, handle and argument vector stay
	 * null until set.
	 */
	public Statement() {
		executingthread = Thread.currentThread();
 		v_SqlStatements	= new Vector();
	}
	/**
	 * Only appends the string, stored as given; nothing is parsed or sent until executeBatch.
	 */
	public void addBatch(String arg0) throws SQLException {
		bIsBatch = true;
		v_SqlStatements.add(arg0);
		
	}

	/**
	 * Needs cliObject and sqlStmt set; after the CLI cancel, the statement forgets its result set.
	 */
	public void cancel() throws SQLException {
		if ( CXAErr.TraceLevel != 0) 
		 	CXAErr.printTraceInformation(this,1,null,"cancel()");
			
			
		cliObject.SQLCancel(sqlStmt);
		rs = null;
	}

	public void clearArgs() {
		sqlStmt.clearArgs();
	}
	public void clearBatch() throws SQLException {
		// Resetting the flags makes executeBatch throw until addBatch is called again.
		bIsBatch = false;
		bHasResultSet = false;
		bExecuteBatch = false;
		// The statement and argument vectors are replaced with empty ones, so addBatch works again
		// after clearBatch or executeBatch.
		v_SqlStatements = new Vector();
		v_Arguments = new Vector();
		
	}
	/**
	 * The data buffer is cleared only when a handle is set; a null sqlStmt is skipped.
	 */
	public void clearResultSet() {
		rs = null;
		if ( sqlStmt != null )
			sqlStmt.clearDataBuffer();
	}
	public void clearWarnings() throws SQLException {
		
	}
	/**
	 * Frees the handle first, then commits only under auto-commit for a statement that is neither
	 * already closed nor a call. Only that commit path sets bclose and drops the handle, CLI
	 * object and result set; every other return keeps them, so close can run again.
	 */
	public void close () throws java.sql.SQLException {		
		//TODO: We should close all ResultSet also
		
		if ( cliObject == null )
			return;
		boolean bAutoCommit = cliObject.getAutoCommit();
		
		if ( sqlStmt != null ) {
	
			cliObject.SQLFreeStmt(sqlStmt);
		}				
					
		
		if ( !bAutoCommit )
			return;
		
		if ( bclose || bCallStatement )
			return;
		
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Entered : close()");
	
		
		// A return of -1 is a failed commit, and its code is read from the CLI object's exception.
		int iRetCode = cliObject.SQLTransact(1);//COMMIT
		if ( iRetCode  == -1 ) {
			int iErrCode;
			iErrCode = cliObject.getCXException().getErrorCode();
			if ( CXAErr.TraceLevel != 0) 
			 	CXAErr.printTraceInformation(this,1,null,"Error : commit()" + iErrCode );
			
			String sErrMsg = null; 
			// With an SQLCA header the server's message tokens build the text; without one only
			// the local error table is used.
			if ( cliObject.getSQLCAHdr() != null )
				// Server has returned error, So get Error Message from the Server
				sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
			else
				sErrMsg = CXErr.getErrorString(iErrCode);
			
			// A failed commit leaves bclose false and all references set.
			throw new SQLException(sErrMsg,CXState.getSQLState(10),iErrCode);

		}
		
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Exited : close()");				
			
		// Reached only after a successful commit.
		bclose				= true;
		sqlStmt      		= null;
		cliObject 	 		= null;
		rs 					= null;
	}
	/**
	 * Classifies by the first six characters after leading spaces, newlines, tabs and '('
	 * characters. Example: "  (select * from t)" skips three characters and reads "select", which
	 * becomes SELECT and goes to executeQuery. Text that is empty, shorter than six characters
	 * after skipping, or made only of skipped characters throws StringIndexOutOfBoundsException.
	 */
	public boolean execute(String arg0) throws SQLException {
		
		int iRetCode 	= 0;//Return value
		int curCount 	= 0;	//Index
		int curOffset	= 0;//Index
		int stype 		= 0;//Statement Type
		int iErrCode	= 0;//Error Code
		String sqlStat  = "";//SQL Statement
 
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Entered: execute(), SQL :" + arg0);
  
	    //Get the SQL Statement Type
  
		while (	( arg0.charAt(curCount) == ' ' ) 	||
			   ( arg0.charAt(curCount) == '\n' )  ||
			   ( arg0.charAt(curCount) == '\t' )  ||
			   ( arg0.charAt(curCount) == '(' ) 	 )// skip spaces, tabs etc.
			curCount++;	
		
		sqlStat = (new String(arg0.substring(curCount,curCount+6))).toUpperCase();
		String sqlStat2 = new String(arg0.substring(curCount,curCount+5));
		
		// The SELECT path returns true with no commit or rollback issued here.
		if (sqlStat.equals("SELECT")) {
			rs = executeQuery(arg0);			
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
			
			return true;
		}
		else {
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
		}
		
		// Read once; it decides both the rollback on failure and the commit on success.
		boolean bAutoCommit = cliObject.getAutoCommit();
   		
		// Prepared statements were prepared earlier and call statements are not prepared here, so
		// only plain statements reach SQLPrepare.
		if ( !bPreparedStatement  && !bCallStatement) {
			//Prepare the sql statement
			iRetCode = cliObject.SQLPrepare(sqlStmt,arg0,arg0.length(),2,bCallStatement);
			// Any non-zero return throws; a return of 1 first reads the warning code for the
			// trace, then the error code replaces it.
			if ( iRetCode  != 0 ) {
				//There might be warning too, so get and print it out
				if ( iRetCode == 1 ) {
					iErrCode = cliObject.getCXException().getWarning();
					if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
  	
				}
				//Now get the error code
				iErrCode = cliObject.getCXException().getErrorCode();
    
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
				
				// Under auto-commit a failed prepare is rolled back first; if the rollback also
				// fails, its code is thrown and the prepare error is lost.
				if ( bAutoCommit ) {
					//Rollback the statement
					iRetCode = cliObject.SQLTransact(2);
        
					if ( iRetCode  == -1 ) {        
						int iRollBackErrCode = cliObject.getCXException().getErrorCode();
		
						if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
		
						String sErrMsg = null; 
						if ( cliObject.getSQLCAHdr() != null )
							// Server has returned error, So get Error Message from the Server
							sErrMsg = CXErr.getErrorString(iRollBackErrCode,getSqlerrmc());
						else
							sErrMsg = CXErr.getErrorString(iRollBackErrCode);
         			throw new SQLException(sErrMsg,CXState.getSQLState(10),iRollBackErrCode);
     
					}
				}

				String sErrMsg = null; 
				if ( cliObject.getSQLCAHdr() != null )
					// Server has returned error, So get Error Message from the Server
					sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
				else
					sErrMsg = CXErr.getErrorString(iErrCode);
 				throw new SQLException(sErrMsg,CXState.getSQLState(5),iErrCode);
                                                  
			}
			//Now we will execute the statements
		}
		//If this is a CallStatement then execute and create the resultset
		if ( bCallStatement ) {
			iRetCode = cliObject.SQLExecute(sqlStmt);
			// A return of 1 means the call produced rows: a ResultSet is built on this statement,
			// the handle's data vector is initialised, a SQLFetchScroll is started for any type
			// other than forward-only, and the code is reset to 0 so the error check below passes.
			if ( iRetCode == 1 ) {
				//Create a Result Set Object
				ResultSet rs1 = new ResultSet(this);
				rs = rs1;
				rs.getMetaData()  ;
				sqlStmt.initDataVector();
				if (sqlStmt.getResultSetType() != ResultSet.TYPE_FORWARD_ONLY) {
					SQLFetchScroll fs = new SQLFetchScroll(sqlStmt,cliObject);
					fs.start();
				}
				iRetCode = 0;
				
			}
		}
		else {
			// curOffset is never changed from 0 in this method, so rs is always cleared for
			// non-call statements.
			iRetCode = cliObject.SQLExecute(sqlStmt,true);
			if ( curOffset == 0)
				rs	= null;												
        
		}
		// Same handling as prepare: code 1 traces the warning, then the error code drives the
		// rollback and the exception.
		if ( iRetCode  != 0 ) {
			if ( iRetCode == 1 ) {
				iErrCode = cliObject.getCXException().getWarning();
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute Error Code  :" + iErrCode );
  	
			}
    
			iErrCode = cliObject.getCXException().getErrorCode();
    
    
			if ( CXAErr.TraceLevel != 0) 
				CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute  Error Code  :" + iErrCode );
			
			// The rollback runs before the 100 check, so under auto-commit a statement ending with
			// code 100 is rolled back and then still reaches the commit below without an
			// exception.
			if ( bAutoCommit ) {
				//Rollback the statement
				iRetCode = cliObject.SQLTransact(2);
				if ( iRetCode  == -1 ) {        
					int iRollBackErrCode = cliObject.getCXException().getErrorCode();
    
					if ( CXAErr.TraceLevel != 0) 
						CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
    
					String sErrMsg 		 = null; 
					if ( cliObject.getSQLCAHdr() != null )
						// Server has returned error, So get Error Message from the Server
						sErrMsg = CXErr.getErrorString(iRollBackErrCode,getSqlerrmc());
					else
						sErrMsg = CXErr.getErrorString(iRollBackErrCode);
                  
					throw new SQLException(sErrMsg,CXState.getSQLState(10),iRollBackErrCode);
        
				}
			}
      
			//100 means no data was returned, which is not an error here
			if (iErrCode != 100 ) {

				String sErrMsg = null; 
				if ( cliObject.getSQLCAHdr() != null )
					// Server has returned error, So get Error Message from the Server
					sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
				else
					sErrMsg = CXErr.getErrorString(iErrCode);
       
				throw new SQLException(sErrMsg,CXState.getSQLState(3),iErrCode);
			}       
		}							
		 
							
		// Call statements are never committed here; every other statement is committed under
		// auto-commit, and -1 becomes an SQLException.
		if ( bAutoCommit && !bCallStatement) {
			int iCommit = 0;	
			//Commit the statement
			iRetCode = cliObject.SQLTransact(1);
			if ( iRetCode  == -1 ) {
				int iCommitErrCode = cliObject.getCXException().getErrorCode();
  					
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(COMMIT) Error Code  :" + iCommitErrCode  );
  					
				String sErrMsg = null; 
				if ( cliObject.getSQLCAHdr() != null )
					// Server has returned error, So get Error Message from the Server
					sErrMsg = CXErr.getErrorString(iCommitErrCode,getSqlerrmc());
				else
					sErrMsg = CXErr.getErrorString(iCommitErrCode);
        
			
    	 		throw new SQLException(sErrMsg,CXState.getSQLState(10),iCommitErrCode);
			}
			
			
		}
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Exited: execute()");
      		
		// curOffset is still 0 here, so non-SELECT statements return false.
		if ( (curOffset != 0) )
			return true;
		else
			return false;
		
	}
	public boolean execute(String arg0, int arg1) throws SQLException {
		return false;
	}
	/**
	 * Same flow as execute(String) except that '(' is not skipped, errors use only the local
	 * message text, and the method returns false for non-SELECT statements.
	 */
	public boolean execute(String arg0, int[] arg1) throws SQLException {
		
		int iRetCode 	= 0;//Return value
		int curCount 	= 0;	//Index
		int curOffset	= 0;//Index
		int stype 		= 0;//Statement Type
		int iErrCode	= 0;//Error Code
		String sqlStat  = "";//SQL Statement
 
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Entered: execute(), SQL :" + arg0);
  
	    //Get the SQL Statement Type
  
		while (	( arg0.charAt(curCount) == ' ' ) 	||
			   ( arg0.charAt(curCount) == '\n' )  ||
			   ( arg0.charAt(curCount) == '\t' ) 	)// skip spaces, tabs etc.
			curCount++;	
		
		sqlStat = (new String(arg0.substring(curCount,curCount+6))).toUpperCase();
		String sqlStat2 = new String(arg0.substring(curCount,curCount+5));
		
		if (sqlStat.equals("SELECT")) {
			rs = executeQuery(arg0);			
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
			
			return true;
		}
		else {
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
		}
		
		boolean bAutoCommit = cliObject.getAutoCommit();
   		
		if ( !bPreparedStatement  && !bCallStatement) {
			//Prepare the sql statement
			iRetCode = cliObject.SQLPrepare(sqlStmt,arg0,arg0.length(),2,bCallStatement);
			if ( iRetCode  != 0 ) {
				//There might be warning too, so get and print it out
				if ( iRetCode == 1 ) {
					iErrCode = cliObject.getCXException().getWarning();
					if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
  	
				}
				//Now get the error code
				iErrCode = cliObject.getCXException().getErrorCode();
    
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
				
				if ( bAutoCommit ) {
					//Rollback the statement
					iRetCode = cliObject.SQLTransact(2);
        
					if ( iRetCode  == -1 ) {        
						int iRollBackErrCode = cliObject.getCXException().getErrorCode();
		
						if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
		
         			throw new SQLException(CXErr.getErrorString(iRollBackErrCode),CXState.getSQLState(10),iRollBackErrCode);
     
					}
				}

 				throw new SQLException(CXErr.getErrorString(iErrCode),CXState.getSQLState(5),iErrCode);
                                                  
			}
			//Now we will execute the statements
		}
		//If this is a CallStatement then execute and create the resultset
		if ( bCallStatement ) {
			iRetCode = cliObject.SQLExecute(sqlStmt);
			if ( iRetCode == 1 ) {
				//Create a Result Set Object
				ResultSet rs1 = new ResultSet(this);
				rs = rs1;
				rs.getMetaData()  ;
				sqlStmt.initDataVector();
				if (sqlStmt.getResultSetType() != ResultSet.TYPE_FORWARD_ONLY) {
					SQLFetchScroll fs = new SQLFetchScroll(sqlStmt,cliObject);
					fs.start();
				}
				iRetCode = 0;
				
			}
		}
		else {
			iRetCode = cliObject.SQLExecute(sqlStmt,true);
			if ( curOffset == 0)
				rs	= null;												
        
		}
		if ( iRetCode  != 0 ) {
			if ( iRetCode == 1 ) {
				iErrCode = cliObject.getCXException().getWarning();
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute Error Code  :" + iErrCode );
  	
			}
    
			iErrCode = cliObject.getCXException().getErrorCode();
    
    
			if ( CXAErr.TraceLevel != 0) 
				CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute  Error Code  :" + iErrCode );
			
			if ( bAutoCommit ) {
				//Rollback the statement
				iRetCode = cliObject.SQLTransact(2);
				if ( iRetCode  == -1 ) {        
					int iRollBackErrCode = cliObject.getCXException().getErrorCode();
    
					if ( CXAErr.TraceLevel != 0) 
						CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
                  
					throw new SQLException(CXErr.getErrorString(iRollBackErrCode),CXState.getSQLState(10),iRollBackErrCode);
        
				}
			}
      
			//100 means no data was returned, which is not an error here
			if (iErrCode != 100 ) {
				throw new SQLException(CXErr.getErrorString(iErrCode),CXState.getSQLState(3),iErrCode);
			}       
		}							
		 
							
		if ( bAutoCommit && !bCallStatement) {
			int iCommit = 0;	
			//Commit the statement
			iRetCode = cliObject.SQLTransact(1);
			if ( iRetCode  == -1 ) {
				int iCommitErrCode = cliObject.getCXException().getErrorCode();
  					
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(COMMIT) Error Code  :" + iCommitErrCode  );
			
    	 		throw new SQLException(CXErr.getErrorString(iCommitErrCode),CXState.getSQLState(10),iCommitErrCode);
			}
			
			
		}
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Exited: execute()");
      		
		return false;
		
	}
	/**
	 * Column names are ignored; the body follows execute(String, int[]) step for step, including
	 * the unskipped '(' and messages built only from the local table.
	 */
	public boolean execute(String arg0, String[] arg1) throws SQLException {
		
		int iRetCode 	= 0;//Return value
		int curCount 	= 0;	//Index
		int curOffset	= 0;//Index
		int stype 		= 0;//Statement Type
		int iErrCode	= 0;//Error Code
		String sqlStat  = "";//SQL Statement
 
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Entered: execute(), SQL :" + arg0);
  
	    //Get the SQL Statement Type
  
		while (	( arg0.charAt(curCount) == ' ' ) 	||
			   ( arg0.charAt(curCount) == '\n' )  ||
			   ( arg0.charAt(curCount) == '\t' ) 	)// skip spaces, tabs etc.
			curCount++;	
		
		sqlStat = (new String(arg0.substring(curCount,curCount+6))).toUpperCase();
		String sqlStat2 = new String(arg0.substring(curCount,curCount+5));
		
		if (sqlStat.equals("SELECT")) {
			rs = executeQuery(arg0);			
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
			
			return true;
		}
		else {
			if ( rs != null )
				rs.setFetchDirection(fetchDirection);
		}
		
		boolean bAutoCommit = cliObject.getAutoCommit();
   		
		if ( !bPreparedStatement  && !bCallStatement) {
			//Prepare the sql statement
			iRetCode = cliObject.SQLPrepare(sqlStmt,arg0,arg0.length(),2,bCallStatement);
			if ( iRetCode  != 0 ) {
				//There might be warning too, so get and print it out
				if ( iRetCode == 1 ) {
					iErrCode = cliObject.getCXException().getWarning();
					if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
  	
				}
				//Now get the error code
				iErrCode = cliObject.getCXException().getErrorCode();
    
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), Prepare Error Code  :" + iErrCode );
				
				if ( bAutoCommit ) {
					//Rollback the statement
					iRetCode = cliObject.SQLTransact(2);
        
					if ( iRetCode  == -1 ) {        
						int iRollBackErrCode = cliObject.getCXException().getErrorCode();
		
						if ( CXAErr.TraceLevel != 0) 
							CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
		
         			throw new SQLException(CXErr.getErrorString(iRollBackErrCode),CXState.getSQLState(10),iRollBackErrCode);
     
					}
				}

 				throw new SQLException(CXErr.getErrorString(iErrCode),CXState.getSQLState(5),iErrCode);
                                                  
			}
			//Now we will execute the statements
		}
		//If this is a CallStatement then execute and create the resultset
		if ( bCallStatement ) {
			iRetCode = cliObject.SQLExecute(sqlStmt);
			if ( iRetCode == 1 ) {
				//Create a Result Set Object
				ResultSet rs1 = new ResultSet(this);
				rs = rs1;
				rs.getMetaData()  ;
				sqlStmt.initDataVector();
				if (sqlStmt.getResultSetType() != ResultSet.TYPE_FORWARD_ONLY) {
					SQLFetchScroll fs = new SQLFetchScroll(sqlStmt,cliObject);
					fs.start();
				}
				iRetCode = 0;
				
			}
		}
		else {
			iRetCode = cliObject.SQLExecute(sqlStmt,true);
			if ( curOffset == 0)
				rs	= null;												
        
		}
		if ( iRetCode  != 0 ) {
			if ( iRetCode == 1 ) {
				iErrCode = cliObject.getCXException().getWarning();
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute Error Code  :" + iErrCode );
  	
			}
    
			iErrCode = cliObject.getCXException().getErrorCode();
    
    
			if ( CXAErr.TraceLevel != 0) 
				CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLExecute  Error Code  :" + iErrCode );
			
			if ( bAutoCommit ) {
				//Rollback the statement
				iRetCode = cliObject.SQLTransact(2);
				if ( iRetCode  == -1 ) {        
					int iRollBackErrCode = cliObject.getCXException().getErrorCode();
    
					if ( CXAErr.TraceLevel != 0) 
						CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(ROLLBACK) Error Code  :" + iRollBackErrCode );
                  
					throw new SQLException(CXErr.getErrorString(iRollBackErrCode),CXState.getSQLState(10),iRollBackErrCode);
        
				}
			}
      
			//100 means no data was returned, which is not an error here
			if (iErrCode != 100 ) {
				throw new SQLException(CXErr.getErrorString(iErrCode),CXState.getSQLState(3),iErrCode);
			}       
		}							
		 
							
		if ( bAutoCommit && !bCallStatement) {
			int iCommit = 0;	
			//Commit the statement
			iRetCode = cliObject.SQLTransact(1);
			if ( iRetCode  == -1 ) {
				int iCommitErrCode = cliObject.getCXException().getErrorCode();
  					
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: execute(), SQLTransact(COMMIT) Error Code  :" + iCommitErrCode  );
			
    	 		throw new SQLException(CXErr.getErrorString(iCommitErrCode),CXState.getSQLState(10),iCommitErrCode);
			}
			
			
		}
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Exited: execute()");
      		
		return false;
	}
	/**
	 * Each batched statement runs in order through executeBatch1. A SELECT returns -2, which
	 * clears the batch and ends the run; the counts gathered so far are returned, or null when
	 * there are none.
	 */
	public int[] executeBatch() throws SQLException, BatchUpdateException {
		//Here we enter when execute Batch is called
		//here we iterator through the vector containing the sql Statements
		//and execute them
		//If a batched statement is a SELECT, execution stops and
		//the update counts gathered so far are returned
		
		
		int i 				=  0;
		int iIndex			=  0;
		int iUpdateCount[] = null;
		String sArg 		= null;
		Vector v_Add 		= new Vector();
		
		// Any earlier result set is dropped before the batch runs.
		rs = null;
		if ( bIsBatch ) {
			// The prepared text first runs with its current bindings, then is rebound and rerun
			// for each argument vector; the loop stops one short of v_Arguments.size(), so with
			// three stored rows the current bindings run first, followed by rows 0 and 1.
			if ( bPreparedStatement ) {
				PreparedStatement p = (PreparedStatement)this;
				iIndex = executeBatch1(p.sqlStr);
				// A SELECT as the prepared text returns null at once, before any count is
				// gathered.
				if ( iIndex == -2 ) {
					clearBatch();
					return iUpdateCount;
				}
				else
					v_Add.add(new Integer(iIndex));
				for ( int k = 0; k < v_Arguments.size()-1; k++ ) {
					Vector v1 = (Vector)v_Arguments.elementAt(k);
					bExecuteBatch = true;
					// Each CXArg is bound by 1-based position j+1; a null object is bound with
					// setNull under its stored type.
					for ( int j = 0; j < v1.size(); j++ ) {
						CXArg arg = (CXArg)v1.elementAt(j);
						Object o1 = arg.getObject();
						int iType = arg.getType();
						if ( o1 == null ) {
							p.setNull(j+1,iType);
							continue;
						}
						//Make the Necessary Calls
						
						switch (iType) {
							case Types.BIGINT:
								break;
							case Types.CHAR:
							case Types.VARCHAR:
								p.setString(j+1,(String)o1);
								break;
							case Types.DATE:
								break;
							case Types.DECIMAL:
								p.setBigDecimal(j+1,(BigDecimal)o1);
								break;
							case Types.DOUBLE:
								p.setDouble(j+1,((Double)o1).doubleValue());
								break;
							// FLOAT values are stored as Double and narrowed to float, and
							// SMALLINT values below are stored as Integer and narrowed to short.
							case Types.FLOAT:
								p.setFloat(j+1,(float)((Double)o1).doubleValue());
								break;
							case Types.INTEGER:
								p.setInt(j+1,((Integer)o1).intValue());
								break;
							case Types.LONGVARCHAR:
								p.setLongString(j+1,(String)o1);
								break;
							case Types.SMALLINT:
								p.setShort(j+1,((Integer)o1).shortValue());
								break;
							case Types.TIMESTAMP:
								break;
						}
					}
					bExecuteBatch = false;
					// Each rebound row goes through the same SELECT test and executeUpdate as the
					// first run.
					iIndex = executeBatch1(p.sqlStr);
					if ( iIndex == -2 ) {
						clearBatch();
						//Construct the Update Count To Here
						if ( v_Add.size() >= 1) {
							iUpdateCount = new int[v_Add.size()];
							for ( int l = 0; l < v_Add.size(); l++ ) 
								iUpdateCount[l] = ((Integer)v_Add.elementAt(l)).intValue();
						}
						
						return iUpdateCount;
					}
					else
						v_Add.add(new Integer(iIndex));
				}
				
			}
			
			else {
				// Plain batches run each stored string in addBatch order and collect the update
				// counts in v_Add.
				for ( int k = 0; k < v_SqlStatements.size(); k++ ) {
					sArg = (String)v_SqlStatements.elementAt(k);
					iIndex = executeBatch1(sArg);
					// If the second of three strings is a SELECT, the first count is returned as a
					// one-element array and the third string never runs.
					if ( iIndex == -2 ) {
						//Retrieved a Result Set
						clearBatch();
						
						//Construct the Update Count To Here
						if ( v_Add.size() >= 1) {
							iUpdateCount = new int[v_Add.size()];
							for ( int l = 0; l < v_Add.size(); l++ ) 
								iUpdateCount[l] = ((Integer)v_Add.elementAt(l)).intValue();
						}
						return iUpdateCount;
					}
					else
						v_Add.add(new Integer(iIndex));
				}
			
			}
			
			
				
			
			//return 
			clearBatch();
			// After a full run the batch is cleared and every count is returned; when no count was
			// gathered, null is returned.
			if ( v_Add.size() >= 1 ) {
				iUpdateCount = new int[v_Add.size()];
				for ( int l = 0; l < v_Add.size(); l++ ) 
					iUpdateCount[l] = ((Integer)v_Add.elementAt(l)).intValue();
			
			}
		}
		else {
			// Thrown when addBatch has not been called since the last clearBatch or executeBatch.
			throw new BatchUpdateException("No Batch Statements to Update",null);
		}
		return iUpdateCount;
	}
	/** Executes one batched statement and returns its update count,
	 *  or -2 if the statement is a SELECT
	 */


	private int executeBatch1(String arg0) throws SQLException {
		
		
		int curCount 	= 0;	//Index
		String sqlStat = "";
		//Get the SQL Statement Type
  

		while (	( arg0.charAt(curCount) == ' ' ) 	||
			   ( arg0.charAt(curCount) == '\n' )  ||
			   ( arg0.charAt(curCount) == '\t' ) 	)//skip spaces, tabs etc.
			curCount++;	
		// Same six-character test as execute, without skipping '('; bHasResultSet stays true until
		// clearBatch.
		sqlStat = (new String(arg0.substring(curCount,curCount+6))).toUpperCase();
		String sqlStat2 = new String(arg0.substring(curCount,curCount+5));
		if (sqlStat.equals("SELECT")) {
			bHasResultSet = true;
			return -2;
		}
		else {
			// executeUpdate runs the text through execute and reads the update count from the CLI
			// object.
			return executeUpdate(arg0);
		}
			
	}
	/**
	 * Plain statements are always prepared here. A prepared statement skips SQLPrepare and reuses
	 * its existing rs, or creates one without metadata when rs is null. A call statement with an
	 * existing rs skips the whole block.
	 */
	public java.sql.ResultSet executeQuery(String arg0) throws SQLException {
	
		int iRetCode 	= 0;
		int curCount	= 0;
		int iErrCode	= 0;
		int i 	        = 0;
		bclose			= false;
	
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Entered: executeQuery() SQL : " + arg0);
			
		if ( rs == null || ( !bPreparedStatement && !bCallStatement ) ) {
			if ( CXAErr.TraceLevel != 0) 
				CXAErr.printTraceInformation(this,1,null,"Calling: executeQuery() Prepare()");			
		
			// A call statement that reaches here is prepared too, but its metadata is fetched only
			// after the cursor opens.
			if ( !bPreparedStatement ) {
				// Executes the SQLPrepare
				iRetCode = cliObject.SQLPrepare(sqlStmt,arg0,arg0.length(), 1, bCallStatement);
				
				// Any non-zero prepare return throws, with code 1 reading the warning first;
				// unlike execute, no rollback is attempted.
				if ( iRetCode != 0 ) {
					if ( iRetCode == 1 )
						iErrCode = cliObject.getCXException().getWarning();
            
        
					iErrCode = cliObject.getCXException().getErrorCode();
									
					if ( CXAErr.TraceLevel != 0) 
						CXAErr.printTraceInformation(this,1,null,"Error: executeQuery() Prepare() Error :" + iErrCode);			
		
					String sErrMsg = null; 
					if ( cliObject.getSQLCAHdr() != null )
						// Server has returned error, So get Error Message from the Server
						sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
					else
						sErrMsg = CXErr.getErrorString(iErrCode);
					throw new SQLException(sErrMsg,CXState.getSQLState(5),iErrCode);
		
				}         
			
				//Create the result set for select statement		
			
				if ( rs == null )
					rs = new ResultSet(this);			
				if ( !bCallStatement )
					rs.getMetaData();
				
			}
			else {				
				rs = new ResultSet(this);
			
				if ( !bCallStatement && !bPreparedStatement ) {
					rs.getMetaData(); 
				}

			}
		}
		 
		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Calling: executeQuery() Cursor Open()");			
		
		// Any non-zero return from opening the cursor throws, again with no rollback.
		iRetCode = cliObject.SQLOpen(sqlStmt,iMaxRows);
		
      	if ( iRetCode != 0 ) {         
      		iErrCode = cliObject.getCXException().getErrorCode();
      		if ( CXAErr.TraceLevel != 0) 
      			CXAErr.printTraceInformation(this,1,null,"Error: executeQuery() Cursor Open()" +iErrCode );
      		
      		String sErrMsg = null; 
			if ( cliObject.getSQLCAHdr() != null )
				// Server has returned error, So get Error Message from the Server
				sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
			else
				sErrMsg = CXErr.getErrorString(iErrCode);
      		throw new SQLException(sErrMsg,CXState.getSQLState(2),iErrCode);
		}
 		
 		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Calling: executeQuery() Creating resultset()");			
		    	 	
 		// Metadata is fetched after the open on every path, including prepared and call
 		// statements.
 		rs.getMetaData()  ;
 	    
 		if ( CXAErr.TraceLevel != 0) 
			CXAErr.printTraceInformation(this,1,null,"Exited: executeQuery()");
  
      	
		return rs;
	}
	/**
	 * Runs the text through execute; when execute reports a result set, 0 is returned instead of a
	 * count, otherwise the CLI object's count for the handle.
	 */
	public int executeUpdate(String arg0) throws SQLException {
		
		if ( CXAErr.TraceLevel != 0 ) 
			CXAErr.printTraceInformation(this,1,null,"Entered: executeUpdate(), SQL :" + arg0);
		
		int iCount 	= 0;
		if ( execute(arg0) ) {
		 	
		 	return 0;//A result Set is Returned
		}
		else {
			iCount = cliObject.getUpdateCount(sqlStmt);
		}
		return iCount;
	}
	/*
	 * @see java.sql.Statement#executeUpdate(java.lang.String, int)
	 */
	public int executeUpdate(String sql, int autoGeneratedKeys)
			throws SQLException {
		if ( CXAErr.TraceLevel != 0 ) 
			CXAErr.printTraceInformation(this, 1, null,
					"Entered: executeUpdate(), SQL :" + sql);

		if (execute(sql))
			return 0; // A result Set is Returned

		return cliObject.getUpdateCount(sqlStmt);
	}
	public int executeUpdate(String arg0, String[] arg1) throws SQLException {
		return 0;
	}
	public int executeUpdate(String arg0, int[] arg1) throws SQLException {
		return 0;
	}
	public SqlCli getCliObject() {
		return cliObject;
	}

	/**
	 * At trace level 10 or above each of these accessors calls the handle twice, once for the
	 * trace text and once for the result.
	 */
	public int getColumnCount() {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnCount()" + sqlStmt.getColumnCount());
		return sqlStmt.getColumnCount();
	}
	

	public int getColumnIndex(String arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnIndex()" + sqlStmt.getColumnIndex(arg0));
		return sqlStmt.getColumnIndex(arg0);
	}

	/**
	 * Takes a 1-based column and passes arg0-1 to the handle, while the neighbouring accessors
	 * pass the index unchanged; column 3 reads the handle's entry 2.
	 */
	public int getColumnLen(int arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnLen() column: " + arg0 + "ColumnLen : " + sqlStmt.getColumnLen(arg0-1));
		return sqlStmt.getColumnLen(arg0-1);
	}

	public String getColumnName(int arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnName()" + sqlStmt.getColumnName(arg0));
		return sqlStmt.getColumnName(arg0);
	}
	public int getColumnPrecision(int arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnPrecision()" + sqlStmt.getColumnPrecision(arg0));
		return sqlStmt.getColumnPrecision(arg0);
	}
	public int getColumnScale(int arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnScale() column :" + arg0 + "Scale : " + sqlStmt.getColumnScale(arg0));
		return sqlStmt.getColumnScale(arg0);
	}
	public int getColumnType(int arg0) {
		if ( CXAErr.TraceLevel >= 10 )
			CXAErr.printTraceInformation(this,1,null,"getColumnType(), column:" +arg0 + "type : " + sqlStmt.getColumnType(arg0));		
		return sqlStmt.getColumnType(arg0);
	}
	/*
	 * @see java.sql.Statement#getConnection()
	 */

	public java.sql.Connection getConnection() throws SQLException {
		return connection;
	}
	/**
	 * Returns the same field as getConnection, typed as this package's Connection.
	 */
	public Connection getCXAConnectionObj() {
		return connection;
	}
	public int getFetchDirection() throws SQLException {
		return fetchDirection;

	}
	public int getFetchSize() throws SQLException {

		return fetchSize;
	}

	/*
	 * @see java.sql.Statement#getGeneratedKeys()
	 */
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		return null;
	}
	public int getMaxFieldSize() throws SQLException {
		return 0;
	}
	public int getMaxRows() throws SQLException {
		return iMaxRows;
	}
	/*
	 * @see java.sql.Statement#getMoreResults(int)
	 */
	public boolean getMoreResults(int current) throws SQLException {
		return false;
	}
	public boolean getMoreResults()
	throws SQLException {
		return false;
	

	}
	public boolean getPreparedStatement() {
		return bPreparedStatement;
	}
	public int getQueryTimeout() throws SQLException {
		return 0;

	}
	public int getRawCurrentRow() {
		return sqlStmt.getRawCurrentRow();

	}
	/*
	 * @see java.sql.Statement#getResultSetHoldability()
	 */
	public int getResultSetHoldability() throws SQLException {
		return 0;
	}
	/**
	 * Returns rs as last left by executeQuery, call execution or prepareStatement; it is null
	 * after a non-call, non-SELECT execute.
	 */
	public java.sql.ResultSet getResultSet() throws SQLException {
		return rs;
	}

	public int getResultSetConcurrency() throws SQLException {
		return ResultSetConcurrency;
	}

	public int getResultSetType() throws SQLException {
		return ResultSetType;
	}

	public int getRevRowNumber() {
		return sqlStmt.getRevRowNumber();
	}

	public int getRowNumber() {
		return sqlStmt.getRowNumber();
	}
	/**
	 * Call only after getSQLCAHdr returned non-null, as every caller here checks first.
	 */
	private Vector getSqlerrmc() {
		return cliObject.getSQLCAHdr().getSqlerrmc();
	}
	public SQLStmt getSqlStatement() {
		return sqlStmt;
	}
	public SQLStmt getSqlStmt() {
		return sqlStmt;
	}
	public int getUpdateCount() throws SQLException {
		//An update count is only reported when there is no result set
		//and no further results
		if ( (getMoreResults() == false) && (rs == null) )
			return sqlStmt.getUpdateCount();
		else
			return -1;
	}
	/*
	 * @see java.sql.Statement#getWarnings()
	 */
	public SQLWarning getWarnings() throws SQLException {
		return sqlStmt.getWarnings();
	}
	private boolean hasResultSet() {
		return bHasResultSet;
	}

	private boolean isBatch() {
		return bIsBatch;
	}

	/**
	 * Prepares with the same numeric argument as executeQuery, throws on any non-zero return
	 * without a rollback, then replaces rs with a new ResultSet, loads column metadata except for
	 * call statements, and builds a fresh ParameterMetaData bound to the handle.
	 */
	public void prepareStatement(String arg0) throws SQLException {
		//Prepare the SQL stat to be executed
		String sqlStat = arg0;
		int iRetCode  = 0;
		int iErrCode  = 0;
		bclose			= false;
		
		iRetCode = cliObject.SQLPrepare(sqlStmt,sqlStat,sqlStat.length(), 1, bCallStatement);
			
			if ( iRetCode != 0 ) {
				if ( iRetCode == 1 )
					iErrCode = cliObject.getCXException().getWarning();
            
        
				iErrCode = cliObject.getCXException().getErrorCode();
									
				if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Error: prepareStatement  :" + iErrCode);			
		
				String sErrMsg = null; 
				if ( cliObject.getSQLCAHdr() != null )
					// Server has returned error, So get Error Message from the Server
					sErrMsg = CXErr.getErrorString(iErrCode,getSqlerrmc());
				else
					sErrMsg = CXErr.getErrorString(iErrCode);
				throw new SQLException(sErrMsg,CXState.getSQLState(5),iErrCode);
		
			}         
			// The previous result set is discarded, so rs always reflects the latest preparation.
			if ( rs != null )
				rs = null;
			rs = new ResultSet(this);	
			
			if ( !bCallStatement )
			rs.getMetaData();
			//Prepare parameter Meta Data
			m_pmd = new ParameterMetaData();
			//Set the Statement Handle to Parameter Meta Data
			if ( sqlStmt != null ) {			
				m_pmd.setStatement(sqlStmt);
			}	
		if ( CXAErr.TraceLevel != 0) 
					CXAErr.printTraceInformation(this,1,null,"Exited: prepareStatement()");			
	}
	public void resetUpdates(){
		sqlStmt.resetUpdates();
	}
	public void setCallStatement(boolean b){
		bCallStatement = b;
	}
	public void setCliObject(SqlCli cliObject) {
		this.cliObject = cliObject;
	}
	/**
	 * Passing true makes the next close free the handle but skip its commit.
	 */
	public void setCloseFlag(boolean bclose) {
		this.bclose = bclose;
	}

	/**
	 * Sets the conn.
	 * @param conn The conn to set
	 */
	public void setConnection(Connection conn) {
		this.connection		= conn;
	}
	/**
	 * @see java.sql.Statement#setCursorName(String)
	 */
	public void setCursorName(String name) throws SQLException {

	}

	/**
	 * @see java.sql.Statement#setEscapeProcessing(boolean)
	 */
	public void setEscapeProcessing(boolean enable) throws SQLException {

	}

	/**
	 * @see java.sql.Statement#setFetchDirection(int)
	 */
	public void setFetchDirection(int direction) throws SQLException {
		fetchDirection = ResultSet.FETCH_FORWARD;
		
	}

	/**
	 * @see java.sql.Statement#setFetchSize(int)
	 */
	public void setFetchSize(int rows) throws SQLException {
		fetchSize	= rows;
	}

	/**
	 * @see java.sql.Statement#setMaxFieldSize(int)
	 */
	public void setMaxFieldSize(int max) throws SQLException {

	}

	/**
	 * @see java.sql.Statement#setMaxRows(int)
	 */
	public void setMaxRows(int max) throws SQLException {
		iMaxRows = max;
	}

	/**
	 * @see java.sql.Statement#setQueryTimeout(int)
	 */
	public void setQueryTimeout(int seconds) throws SQLException {

	}

	public void setRawCurrentRow(int iRow) {
		sqlStmt.setRawCurrentRow(iRow);
	}

	
	/**
	 * Keeps the cached field and the handle in step; sqlStmt must already be set.
	 */
	public void setResultSetConcurrency(int concurrency) {
		ResultSetConcurrency	= concurrency;
		sqlStmt.setResultSetConcurrency(concurrency);

	}

	
	public void setResultSetType(int type) {
		ResultSetType = type;
		sqlStmt.setResultSetType(type);
	}

	/**
	 * Every handle is told which thread created this statement; a null stmt throws at that call.
	 */
	public void setSqlStmt(SQLStmt stmt) {
		sqlStmt = stmt;
		sqlStmt.setExecutingThread(executingthread);
	}

    @Override
    public boolean isClosed() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setPoolable(boolean arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isPoolable() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void closeOnCompletion() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isCloseOnCompletion() throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public <T> T unwrap(Class<T> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public boolean isWrapperFor(Class<?> arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
