/*
 * Holds the data access component's error codes and trace message texts, plus static helpers that
 * forward entry, exit, message and exception traces to Tracer under one fixed component ID.
 * Callers such as ConnToConnInfoMap check isTraceEnabled before building a message, so string
 * building is skipped when tracing is off. The log-named and trace-named helpers make the same
 * Tracer calls. Only the exception helpers differ, in how much of a SQLException chain they
 * record.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.SQLException;

/**
 * Constants for DA component
 * 
 *
 * 
 */
public class DAConst {


	/**
	 * Passed as the component ID on every Tracer call in this class.
	 */
	private static int DA_ID = 4;
	
	//error or warnning codes

	public static final String NOT_FOUND_JDBC_DRIVER ="04010101";
	
	/**
	 * Codes are kept as strings so their leading zeros survive when shown or compared.
	 */
	public static final String FAIL_LOAD_JDBC_DRIVER ="04010102";
	
	public static final String FAIL_GET_CONNECTION ="04010103";
	
	public static final String FAIL_BIND_TYPE4 ="04010104";
	
	public static final String CONNECTION_LOST ="04010105";
	
	public static final String CONNECTION_PARA_WRONG ="04010106";
	
	public static final String SQL_ERROR ="04010201";
	
	public static final String SQL_NOT_MATCH_METHOD ="04010202";
	
	public static final String SQL_NOT_EXIST ="04010203";
	
	public static final String LENGTH_NOT_SAME ="04010204";
	
	public static final String PARAMETER_NOT_MATCH ="04010205";
	
	public static final String PARAMETER_NULL ="04010206";
	
	public static final String HOST_VAR_OVER_FLOW ="04010207";
	
	public static final String SQL_WARNING ="04010208";	
	
	public static final String FAIL_GENERATE_STATIC_SQLEXECUTOR ="04010301";	
	
	//trace messages
	
	public static final String T_START_GET_CONNECTION="Starts to get a database connection...";
	
	public static final String T_SUCCESS_GET_CONNECTION="Succeeds to get a database connection.";
	
	public static final String T_START_BIND_TYPE4="Starts to bind type 4 JDBC driver...";
	
	public static final String T_SUCEECSS_BIND_TYPE4="Succeeds to bind type 4 JDBC driver.";
	
	public static final String T_FAIL_BIND_TYP4=" Fails to bind type 4 JDBC driver.";
	
	public static final String T_USE_JDBC_TYPE4="To use type 4 JDBC driver.";
	
	public static final String T_USE_JDBC_TYPE2="To use type 2 JDBC driver.";
	
	public static final String T_PARAMETER_NOT_TYPE2_4="Connection parameter is neither for JDBC driver type 4 nor for JDBC driver type 2.";
	
	public static final String T_START_CLOSE_CONNECTION="Starts to close a database connection";
	
	public static final String T_SUCCESS_CLOSE_CONNECTION="Succeeds to close database connection.";
	
	public static final String T_FAILE_CLOSE_CONNECTION="Fails to close the database connection.";
	
	public static final String T_FAIL_GET_CONNECTION="Fails to get a database connection.";
	

	/**
	 * Ends in a newline so text appended after it starts on its own line.
	 */
	public static final String T_START_SQL_EXECUTE="Starts to execute the SQL statement:\n";
	
	public static final String T_SUCESS_SQL_EXECUTE="Succeeds to execute the SQL statement.";
	
	public static final String T_FAIL_SQL_EXECUTE="Fails to execute the SQL statement.";
	
	public static final String T_LENGTH_PARA_TYPE_NOT_SAME="Length of input parameters and parameter types are not same";
	
	public static final String T_FAIL_GETMORERESULT="Fails to get more ResultSet.";
	
	
	public static final String T_START_CLOSE_SQLEXECUTOR="Starts to close the SQL executor.";
	
	public static final String T_FAIL_CLOSE_STATMENT="Fails to close statement.";
	
	public static final String T_FAIL_CLOSE_SQLEXECUTOR="Fails to close SQL executor.";
	
	public static final String T_SUCCESS_CLOSE_SQLEXECUTOR="Succeeds to close the SQL executor.";
	
	public static final String T_PARAMETER_NUMBER_NOT_MATCH="Input parameter's number doesn't match the host variable's number.";
	
	public static final String T_PARAMETER_NULL="The parameter, which should not be null, is null.";
	
	public static final String T_PARAMETER_NOT_MATCH="The parameter for a SQL statement does not match the SQL statement.";
	
	public static final String T_SQL_NOT_EXIST="SQL number exceeds the number of SQLs in the static SQL executor.";
	
	public static final String T_HOST_VAR_OVER_FLOW="Host variables' number exceeds the limitation.";
	
	
	/**
	 * Records only the given exception, not any chained SQLExceptions, and then the message.
	 */
	public static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg){
		Tracer.exception(DA_ID, className, methodName, ex);
		Tracer.trace(DA_ID, className, methodName, msg);
	}

	public static void entryLogTrace(String className, String methodName, String msg){
		Tracer.entry(DA_ID, className, methodName, msg);
	}
	
	public static void exitLogTrace(String className, String methodName, String msg){
		Tracer.exit(DA_ID, className, methodName, msg);
	}
	
	public static void infoLogTrace(String className, String methodName, String msg){
		Tracer.trace(DA_ID, className, methodName, msg);
	}

	/**
	 * Warning, error and info helpers make the identical Tracer.trace call, with no level passed.
	 */
	public static void warningLogTrace(String className, String methodName, String msg){
		Tracer.trace(DA_ID, className, methodName, msg);
	}

	public static void errorLogTrace(String className, String methodName, String msg){
		Tracer.trace(DA_ID, className, methodName, msg);
	}

	/**
	 * Does the same as infoLogTrace: a plain Tracer.trace with the component ID.
	 */
	public static void traceOnly(String className, String methodName, String msg) {
			Tracer.trace(DA_ID, className, methodName, msg);
	}

	/**
	 * Writes the message, then each SQLException in the getNextException chain, then the message
	 * again, so the message brackets the exception details. A non-SQL throwable is recorded once.
	 */
	public static void exceptionTraceOnly(Throwable ex,String className, String methodName, String msg) {
		Tracer.trace(DA_ID, className, methodName, msg);
		if ( ex instanceof SQLException ) {
			SQLException sqle = (SQLException) ex;
			Tracer.exception(DA_ID, className, methodName, sqle);
			sqle = sqle.getNextException();			
			while (sqle != null) {
				Tracer.exception(DA_ID, className, methodName, sqle);
				sqle = sqle.getNextException();
			}
		} else {
			Tracer.exception(DA_ID, className, methodName, ex);
		}		
		Tracer.trace(DA_ID, className, methodName, msg);
	}

	/**
	 * Entry and exit helpers come in log and trace pairs that call the same Tracer method.
	 */
	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(DA_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(DA_ID, className, methodName, msg);
	}
	
	/**
	 * Check if the trace is enable
	 * @return
	 */
	public static boolean isTraceEnabled() {
		// Delegates to Tracer, and every guard around trace calls depends on this value.
		return Tracer.isEnabled();
	}

	/**
	 * Check if the log trace is enabled
	 * @return
	 */
	public static boolean isLogEnabled () {
		// Always false, so any code guarded by it never logs.
		return false;
	}

}
