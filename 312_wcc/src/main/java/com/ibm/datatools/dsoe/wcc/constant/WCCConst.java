/*
 * Collects constants, trace helpers and DB2 access helpers shared by the workload capture code.
 * Static SQL executors are built by reading the database version and mode from the connection and
 * then choosing one of several implementation class names. Each current-register helper follows
 * the same steps: it creates an executor, runs one query or SET statement, releases the executor
 * in a finally block, and wraps any failure in DataAccessException with a message id. Every trace
 * helper forwards to Tracer under one component id, and callers guard those calls with
 * isTraceEnabled. Some static state can change and is shared by every caller in the process: the
 * task log, temp and zip paths, and the lazily filled list of string-typed statement cache
 * columns.
 */
package com.ibm.datatools.dsoe.wcc.constant;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WCCConst {

	public final static int REFRESH_COUNT = 50;

	// per batch insert number	
	public final static int BATCH_COPY_ACCESS_PLAN = 500;
	
	//batch copy access plan with union all mode
	// per query
	public final static int BATCH_COPY_ACCESS_PLAN_UNIONALL = 100;

	// per batch update number
	public final static int BATCH_UPDATE = 100;	

	// per batch explain xml file number
	public final static int BATCH_EXPLAIN_XML_FILE = 100;

	//workload capture component id.
	final static int WCC_ID = 14;

	public static final String SCHEMA = "DB2OSC";
	public static final String ALIAS = "DB2OSCA";
	
	
	/**
	 * Factory method to build a batch static sql executor
	 *
	 * @param con connection
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException 
	 */
	public static BatchStaticSQLExecutor newBatchStaticSQLExecutor(Connection con)
	throws OSCSQLException, StaticSQLExecutorException{		
		// Builds the executor through newStaticSQLExecutor and casts it, so the chosen
		// implementation class must be a BatchStaticSQLExecutor. A null result from an unmatched
		// version passes the cast and is returned as null.
		return (BatchStaticSQLExecutor) newStaticSQLExecutor(con);
	}
	
	/**
	 * Factory method to build a static sql executor
	 *
	 * @param con connection
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException 
	 */
	public static StaticSQLExecutor newStaticSQLExecutor(Connection con)
	throws OSCSQLException, StaticSQLExecutorException{	

		// Stays null for any version other than 8, 9 or 10, so callers get null in that case.
		StaticSQLExecutor executor = null;
		int version = ConnectionFactory.getDBVersion(con);
		// A mode of 4 or less is treated as CM, the same threshold that isDB2V10 and isDB2V11 use.
		// Version 8 in CM gets the V8CM implementation class; otherwise it gets the plain V8 one.
		if( 8 == version ){
			if(ConnectionFactory.getDbMode(con) <= 4){//CM mode
				 executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV8CM);
			}else{//normal mode
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV8);
			}
		}else if( 9 == version ){

			// Version 9 uses one implementation class whatever its mode.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV9);
		}else if( 10 == version ){
			// Worked case: version 10, mode 3 and isV10CM8 true selects the V8 class. The same
			// with isV10CM8 false selects V9, and version 10 with mode 5 selects V10.
			if(ConnectionFactory.getDbMode(con) <= 4){//CM mode
				if(ConnectionFactory.isV10CM8(con)){
					executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV8);
				}else{
					executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV9);
				}
			}else{//normal mode
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorV10);
			}
		}
		return executor;		
	}
	
	/**
	 * Return the hash code from string
	 *
	 */
	public static int hash(String key){
		// Returns String.hashCode unchanged, for example "a" gives 97. A null key throws
		// NullPointerException.
		final int h = key.hashCode();		
		return h;
	}

	/**
	 * Trace exception logging
	 * 
	 * @param ex, exception
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void exceptionLogTrace(Throwable ex, String className,
			String methodName, String msg) {
		// Records the exception first, then the message, both under WCC_ID. The method does not
		// test isTraceEnabled itself, so callers test it before calling, as getCurrentTimestamp
		// does.
		Tracer.exception(WCCConst.WCC_ID, className, methodName, ex);
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace entry logging
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void entryLogTrace(String className, String methodName,
			String msg) {
		Tracer.entry(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace exit logging
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void exitLogTrace(String className, String methodName,
			String msg) {
		Tracer.exit(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace info logging
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void infoLogTrace(String className, String methodName,
			String msg) {
		// The info, warning and error helpers all make the same Tracer.trace call, so the three
		// differ only in the message their callers pass.
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace warning logging
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void warningLogTrace(String className, String methodName,
			String msg) {
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);		
	}

	/**
	 * Trace error logging
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void errorLogTrace(String className, String methodName,
			String msg) {
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace info
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace exception
	 * 
	 * @param ex, exception
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void exceptionTraceOnly(Throwable ex, String className,
			String methodName, String msg) {
		// Passes the message, then the exception, then the same message again, so the exception
		// call sits between two identical message calls.
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
		Tracer.exception(WCCConst.WCC_ID, className, methodName, ex);
		Tracer.trace(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace entry
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void entryTraceOnly(String className, String methodName,
			String msg) {
		Tracer.entry(WCCConst.WCC_ID, className, methodName, msg);
	}

	/**
	 * Trace exit
	 * 
	 * @param className, class name
	 * @param methodName, method name
	 * @param msg, short message
	 */
	public static void exitTraceOnly(String className, String methodName,
			String msg) {
		Tracer.exit(WCCConst.WCC_ID, className, methodName, msg);
	}
	
	/**
	 * Get current timestamp from DB2
	 */
	public static Timestamp getCurrentTimestamp(Connection con) throws DataAccessException{		
		// The methodName string is only a label passed to the trace helpers.
		String  methodName = "Timestamp getCurrentTimestamp(Connection con)";
		if (WCCConst.isTraceEnabled()){
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve current timestmap from DB2.");
		}
		 Timestamp currentTimestamp= null;
		StaticSQLExecutor executor = null;
		try {
			// The executor comes from newStaticSQLExecutor, so statement 1069 is whatever the
			// version-specific implementation holds under that number.
			executor = newStaticSQLExecutor(con);
			ResultSet rs = executor.executeQuery(1069, null, null);
			// Keeps the value from the last row read. If no row comes back, the method returns
			// null.
			while (rs.next()) {
				currentTimestamp= rs.getTimestamp(1);
			}
			rs.close();
			// Returning inside try still runs the finally block, which releases the executor and
			// writes the exit trace. That block also runs when one of the catch blocks throws.
			return currentTimestamp;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection" );
			}
			// Every failure is traced and rethrown as DataAccessException with the cause kept.
			// Connection failures map to message 14010101, JDBC and OSC SQL errors to 14010102,
			// and executor creation failures to 14010113.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve current timestamp because of JDBC error" );
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}  catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve current timestamp because of JDBC error" );
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()){
				WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to initialize a static sql executor." );
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}  finally {			
			// The executor is still null here when newStaticSQLExecutor threw before the
			// assignment.
			SQLExecutorFactory.releaseSQLExecutor(executor);
			if (WCCConst.isTraceEnabled()){
				WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve current timestmap from DB2.");
			}				
		}		
	}

	/**
	 * Get current schema from DB2
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static String getCurrentSchema(Connection con) throws DataAccessException{		
		String  methodName = "getCurrentSchema(Connection con)";
		if (WCCConst.isTraceEnabled()){
			WCCConst.entryTraceOnly(className, methodName, "starts to retrieve current schema from DB2.");
		}
		 String currentSchema = null;
		StaticSQLExecutor executor = null;
		try {
			executor = newStaticSQLExecutor(con);
			// Same pattern as getCurrentTimestamp, using statement number 1070. Here the exit
			// trace sits after the finally block, so it is written only on success.
			ResultSet rs = executor.executeQuery(1070, null, null);
			while (rs.next()) {
				currentSchema= rs.getString(1);
			}
			rs.close();
			// Trims the value, so "DB2OSC  " becomes "DB2OSC". When no row is returned the value
			// stays null and is returned as null.
			if(currentSchema!= null)
				currentSchema = currentSchema.trim();			
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection" );
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve current timestamp because of JDBC error" );
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}  catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve current timestamp because of JDBC error" );
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()){
				WCCConst.exceptionLogTrace(ssee, className, methodName, "fail to initialize a static sql executor." );
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}  finally {			
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}		
		if (WCCConst.isTraceEnabled()){
			WCCConst.exitTraceOnly(className, methodName, "succeeds to retrieve current schema from DB2.");
		}	
		return currentSchema;
	}
	
	/**
	 * set current schema to DB2
	 * @param con
	 * @param schema
	 * @throws DataAccessException
	 */
	public static void setCurrentSchema(Connection con, String schema) throws DataAccessException{		
		String  methodName = "setCurrentSchema(Connection con, String schema)";
		if (WCCConst.isTraceEnabled()){
			WCCConst.entryTraceOnly(className, methodName, "starts to set current schema to " + schema);
		}
		// Trimming before binding means " ABC " is sent as "ABC". A null schema is bound as null.
		if(schema!= null)
			schema = schema.trim();	
		DynamicSQLExecutor executor = null;
		ParaType[] hvType = new ParaType[1];
		Object[] hvData = new Object[1];
		// The schema is passed as a VARCHAR parameter of a prepared SET CURRENT SCHEMA statement
		// instead of being joined into the SQL text.
		hvType[0] = ParaType.VARCHAR;
		hvData[0] = schema;
		try {	
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			executor.setSQLStatement("SET CURRENT SCHEMA = ?");
			// Changes the CURRENT SCHEMA special register for this connection's session, so later
			// unqualified names on con resolve against the new schema.
			executor.executeUpdatePreparedStmt(hvType,hvData);
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection" );
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve current timestamp because of JDBC error" );
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}  finally {			
			// Release runs whether or not the update succeeded. The exit trace below is reached
			// only on success.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}		
		if (WCCConst.isTraceEnabled()){
			WCCConst.exitTraceOnly(className, methodName, "succeeds to set current schema to " + schema);
		}	
	}
	
	/**
	 * get current path from DB2
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static String getCurrentPath(Connection con) throws DataAccessException{
		String  methodName = "getCurrentPath(Connection con)";
		if (WCCConst.isTraceEnabled()){
			WCCConst.entryTraceOnly(className, methodName, "starts to get current path");			
		}
		String path = null;
		DynamicSQLExecutor executor = null;
		// Uses a dynamic executor with literal SQL instead of a numbered static statement, so it
		// does not depend on the version-specific class. The executor is created before the try
		// block, so exceptions from these two calls are not wrapped by the catch blocks below.
		executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		executor.setSQLStatement("SELECT CURRENT PATH FROM SYSIBM.SYSDUMMY1");
		try {
			ResultSet rs = executor.executeQuery();
			// Keeps the last row's value. SYSIBM.SYSDUMMY1 holds a single row, so one value is
			// expected.
			while (rs.next()){
				path = rs.getString(1);
			}
			rs.close();
			if (path!=null)
				path = path.trim();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection" );
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve current path because of JDBC error" );
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}  catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve current path because of JDBC error" );
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {			
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}		
		if (WCCConst.isTraceEnabled()){
			WCCConst.exitTraceOnly(className, methodName, "succeeds to get current path");
		}	
		return path;
	}
	
	/**
	 * get current member from DB2
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static String getCurrentMember(Connection con) throws DataAccessException{
		String  methodName = "getCurrentMember(Connection con)";
		if (WCCConst.isTraceEnabled()){
			WCCConst.entryTraceOnly(className, methodName, "starts to get current member");			
		}
		String member = null;
		DynamicSQLExecutor executor = null;
		executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		// Same flow as getCurrentPath, but reads the CURRENT MEMBER register.
		executor.setSQLStatement("SELECT CURRENT MEMBER FROM SYSIBM.SYSDUMMY1");
		try {
			ResultSet rs = executor.executeQuery();
			while (rs.next()){
				member = rs.getString(1);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection" );
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to retrieve current member because of JDBC error" );
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}  catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to retrieve current member because of JDBC error" );
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {			
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}		
		if (WCCConst.isTraceEnabled()){
			WCCConst.exitTraceOnly(className, methodName, "succeeds to get current member");
		}	
		return member.trim();
	}
	
	/**
	 * The path setters replace static fields shared by the whole process, so every later caller of
	 * the matching getter sees the change.
	 */
	public static void setTaskLogPath(String path) {
		WCCConst.TASK_LOG_PATH = path;
	}

	public static String getTaskLogPath() {
		return WCCConst.TASK_LOG_PATH;
	}

	/**
	 * ZIP_TEMP_PATH is derived from TEMP_PATH only once, when the class initializes. setTempPath
	 * does not update it, so both must be set when the temp directory moves.
	 */
	public static void setTempZipPath(String path) {
		WCCConst.ZIP_TEMP_PATH = path;
	}

	public static String getTempZipPath() {
		return WCCConst.ZIP_TEMP_PATH;
	}

	public static void setTempPath(String path) {
		WCCConst.TEMP_PATH = path;
	}

	public static String getTempPath() {
		return WCCConst.TEMP_PATH;
	}
	
	/**
	 * Ids of 10000 and above get no padding and simply make the name longer, for example 12345
	 * gives "TASK_ID_12345".
	 */
	public static String AdminTaskIDToName(int id){
		String adminName = "TASK_ID_";
		// Pads the id to four digits after the prefix, e.g. 7 -> "TASK_ID_0007", 42 ->
		// "TASK_ID_0042", 123 -> "TASK_ID_0123", 1234 -> "TASK_ID_1234". AdminTaskNameToID reverses
		// this.
		if (id < 10)
			adminName = adminName + "000" + new Integer(id).toString();
		else if (id < 100)
			adminName = adminName + "00" + new Integer(id).toString();
		else if (id < 1000)
			adminName = adminName + "0" + new Integer(id).toString();
		else 
			adminName = adminName + new Integer(id).toString();
		return adminName;
	}
	
	public static int AdminTaskNameToID(String adminName){
		int id;
		// skip the "TASK_ID_" prefix
		String strId = adminName.substring(8);
		// Parses the digits left after the prefix, leading zeros included, for example
		// "TASK_ID_0042" gives "0042" and then 42. Text after the prefix that is not an integer
		// makes new Integer throw NumberFormatException, and a name shorter than eight characters
		// makes substring throw.
		id = new Integer(strId).intValue();
		return id;
	}


	/**
	 * Reports whether a statement cache column name is one of the 21 string-typed columns listed
	 * below. The match is exact and case-sensitive, and CACHE_SCHEMA adds the name "SCHEMA".
	 */
	public static synchronized boolean isString(String columnName){
		
		// The shared list is filled lazily on the first call. Synchronization stops two first
		// callers from both seeing it empty and adding the names twice, and stops readers from
		// seeing a half-filled list.
		if(cacheColumns.isEmpty()){
			cacheColumns.add(STMT_TOKEN);
			cacheColumns.add(COLLID);
			cacheColumns.add(PROGRAM_NAME);
			cacheColumns.add(INV_DROPALT);
			cacheColumns.add(INV_REVOKE);
			cacheColumns.add(INV_LRU);
			cacheColumns.add(INV_RUNSTATS);
			cacheColumns.add(CACHED_TS);
			cacheColumns.add(PRIMAUTH);
			cacheColumns.add(CURSQLID);
			cacheColumns.add(BIND_QUALIFIER);
			cacheColumns.add(BIND_ISO);
			cacheColumns.add(BIND_CDATA);
			cacheColumns.add(BIND_DYNRL);
			cacheColumns.add(BIND_DEGRE);
			cacheColumns.add(BIND_SQLRL);
			cacheColumns.add(BIND_CHOLD);
			cacheColumns.add(STAT_TS);
			cacheColumns.add(EXPLAIN_TS);
			cacheColumns.add(CACHE_SCHEMA);
			cacheColumns.add(STMT_TEXT);
		}
		
		return cacheColumns.contains(columnName);
	}

	/**
	 * Check if the target database is V8.
	 * A version-10 database in CM8 mode is also treated as V8,
	 * otherwise the database product version is checked.
	 * @param con
	 * @return
	 */
	public static boolean isDB2V8(Connection con){
		if(ConnectionFactory.isV10CM8(con))
			return true;
		return isRealDB2V8(con);
	}
	
	public static boolean isRealDB2V8(Connection con){
		String methodName = "isRealDB2V8(Connection con)";
		
		boolean isV8 = false;
		try {
			// A SQLException from reading the metadata skips the version test, is traced, and
			// leaves the result false.
			final DatabaseMetaData meta = con.getMetaData();
			final String dbVersion = meta.getDatabaseProductVersion(); 
			// True only when the connection reports major version 8.
			if (ConnectionFactory.getDBVersion(con) == 8) {
				isV8 = true;
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()){
				// Logs the outcome in both cases, so the trace shows "true" or "false" after the
				// text.
				WCCConst.infoLogTrace(className, methodName, "the database is version 8 " + isV8);
			}
		} catch (SQLException sqle) {	
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to check db2 version");
			}
		}			
		return isV8;
	}
	
	/**
	 * Check if the target database is version 11 in new function mode (a mode above 4).
	 * @param con
	 * @return
	 */
	public static boolean isDB2V11(Connection con){
		String methodName = "isDB2V11(Connection con)";
		boolean isCMmode = false;
		try {
			// If reading the mode fails, isCMmode stays false, so the answer then rests on the
			// version alone.
			isCMmode = ConnectionFactory.getDbMode(con) <= 4;
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to check db2 version");
			}
		}
		// Example: version 11 with mode 5 gives true, while version 11 with mode 4, or version 10
		// with any mode, gives false.
		return ConnectionFactory.getDBVersion(con) == 11 && !isCMmode;
	}

	/**
	 * Factory method to build the static sql executor of the statements common to all versions
	 *
	 * @param con connection
	 * @throws OSCSQLException
	 * @throws StaticSQLExecutorException 
	 */
	public static BatchStaticSQLExecutor getCommonStaticSQLExecutor(Connection con)
	throws OSCSQLException, StaticSQLExecutorException{
		// Ignores version and mode and always builds the common implementation, cast to
		// BatchStaticSQLExecutor.
		return (BatchStaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(con, sqlExecutorCommon);
	}

	/**
	 * Check if the target database is version 10.
	 * A version-10 database in any CM mode is not treated as version 10.
	 * @param con
	 * @return
	 */
	public static boolean isDB2V10(Connection con){
		String methodName = "isDB2V10(Connection con)";
		// Reads the version separately from the mode, so a failed mode read still leaves the
		// version test in force.
		boolean isDB2V10 = (ConnectionFactory.getDBVersion(con) == 10);
		boolean isCMmode = false;
        try {
			// As in isDB2V11, a failed mode read leaves isCMmode false. Example: version 10 with
			// mode 5 gives true, and with mode 2 gives false.
			isCMmode = ConnectionFactory.getDbMode(con) <= 4;
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled()){
				WCCConst.exceptionTraceOnly(e, className, methodName, "fail to check db2 version");
			}
		}
		if(isDB2V10 && isCMmode == false)
			return true;
		else
			return false;
	}
	
	/**
	 * Simply return database alias
	 * @param con connection
	 * @return 
	 */
	public static String getDBAlias(Connection con){
		return ConnectionFactory.getDBAlias(con);
	}
	
	
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	public static boolean isLogEnabled() {
		// Fixed at false, so every "isLogEnabled() || isTraceEnabled()" check in this class
		// depends on the trace flag alone.
		return false;
	}	
	
	public static final int SAMPLING_INTERVAL= 60*1000;	//1 minute
	
	static String TASK_LOG_PATH = DSOEConstants.LOG_PATH;
	static String TEMP_PATH = DSOEConstants.TEMP_PATH;
	/**
	 * Built by joining strings, so DSOEConstants.TEMP_PATH must end with a separator for the zip
	 * folder to sit inside it.
	 */
	static String ZIP_TEMP_PATH = DSOEConstants.TEMP_PATH+"zip"+File.separator;
	public static Map connectionProperties = new HashMap();
	
	/**
	 * Public and not final, so any caller can switch it while the program runs.
	 */
	public static boolean DATA_SHARING_ENABLED = false;
	public static final boolean MEASURE_PERFORMANCE = false;
	public final static boolean UT_MODE = false;
	public final static String LOG_PATH_FOR_UT = DSOEConstants.LOG_PATH;	
	
	public final static short LOCK_STATEMENT_CACHE_TABLE_COUNT = 5;
	public final static short BATCH_UPDATE_COUNT = 100;

	public final static int STMTCACHE_ID_COUNT = 1000000;
		
	/**
	 * Fully qualified class names handed to SQLExecutorFactory.newStaticSQLExecutor.
	 * newStaticSQLExecutor picks one of the versioned names by version and mode, and
	 * getCommonStaticSQLExecutor uses sqlExecutorCommon.
	 */
	public static final String sqlExecutorV8CM = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8CM";
	public static final String sqlExecutorV8 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV8";
	public static final String sqlExecutorV9 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV9";
	public static final String sqlExecutorV10 = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplV10";
	public static final String sqlExecutorCommon = "com.ibm.datatools.dsoe.common.da.WCCStaticSQLExecutorImplCommon";

	public static final String WARNING_NO_STMT = "WARNING:NO_STMT";
	public static final String WARNING_NO_WLINFO = "WARNING:NO_WLINFO";
	
	
	// statement cache columns of string type
	private static final String STMT_TOKEN = "STMT_TOKEN";
	private static final String COLLID = "COLLID";
	private static final String PROGRAM_NAME = "PROGRAM_NAME";
	private static final String INV_DROPALT = "INV_DROPALT";
	private static final String INV_REVOKE = "INV_REVOKE";
	private static final String INV_LRU = "INV_LRU";
	private static final String INV_RUNSTATS = "INV_RUNSTATS";
	private static final String CACHED_TS = "CACHED_TS";
	private static final String PRIMAUTH="PRIMAUTH";
	private static final String CURSQLID = "CURSQLID";
	private static final String BIND_QUALIFIER="BIND_QUALIFIER";
	private static final String BIND_ISO = "BIND_ISO";
	private static final String BIND_CDATA = "BIND_CDATA";
	private static final String BIND_DYNRL = "BIND_DYNRL";
	private static final String BIND_DEGRE = "BIND_DEGRE";
	private static final String BIND_SQLRL = "BIND_SQLRL";
	private static final String BIND_CHOLD = "BIND_CHOLD";
	private static final String STAT_TS = "STAT_TS";
	private static final String EXPLAIN_TS = "EXPLAIN_TS";
	private static final String CACHE_SCHEMA = "SCHEMA";
	private static final String STMT_TEXT = "STMT_TEXT";
	
	/**
	 * Filled and read by isString, which adds the names only while the list is empty.
	 */
	private static List cacheColumns = new ArrayList();

	/**
	 * Passed as the class name in every trace call made by this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.constant.WCCConst";

	
}
