/*
 * Parses one SQL statement's text into a query model for LUW databases and records the outcome in
 * a ParseInfoImpl attached to the SQL object. The parse runs either on the calling thread
 * (process) or on a ProcessorThread (asyncProcess). Both paths first go through commonProcess,
 * which validates the input, fills a missing SCHEMA from the connection's CURRENT SCHEMA register,
 * loads the REFRESHDB, SCHEMA and POSTPARSE options into this instance's fields, and builds the
 * ParseInfoImpl in STARTED state. Those three fields are instance state that each call sets again
 * from its own Properties. After a successful parse, catalog information for the referenced tables
 * is loaded unless POSTPARSE is NO.
 */
package com.ibm.datatools.dsoe.parse.luw.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.parse.luw.exception.AddParseInfoFailureException;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;
import com.ibm.datatools.dsoe.parse.luw.util.ParseObjectFactory;
import com.ibm.datatools.dsoe.parse.luw.util.ParseTracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;

public class Parser implements Processor {
	protected static String CLASS_NAME = Parser.class.getName();

	protected static String defaultALWAYS_POST_PARSE = "YES";

	/**
	 * Decides whether catalog loading follows a successful parse, and whether commonProcess
	 * requires a connection; true on a new instance, then set by initialize from POSTPARSE.
	 */
	protected boolean postParse = true;

	/**
	 * Set from REFRESHDB by initialize, copied into each ParseInfoImpl and passed on to catalog
	 * loading.
	 */
	protected boolean refreshDB;

	/**
	 * Trimmed SCHEMA value from the last initialize call; passed to the parser as default schema
	 * and stored in the ParseInfoImpl.
	 */
	protected String defaultSchema;



	public void getDBProductInfo(Connection myConnection, ParseInfoImpl myParseInfo)
			throws InvalidConfigurationException {

		// create local variable
		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, "getDBProductInfo(Connection)");
		// Copies product name and major/minor version from the connection metadata into
		// myParseInfo, and derives the fix pack ID from the version string. All setters run after
		// every metadata call has succeeded, so a SQLException leaves myParseInfo untouched and is
		// rethrown as InvalidConfigurationException.
		int majorProductVersion = 0;
		int minorProductVersion = 0;
		int fixedPackID = 0;
		String productName = null;

		try {
			// Get database product version number
			String dbProductVer = myConnection.getMetaData().getDatabaseProductVersion();
			// Only the final character of the version string is parsed as the fix pack ID: a
			// string ending in 3 gives 3. A non-digit last character makes parseInt throw
			// NumberFormatException, which the SQLException handler does not catch.
			int dbProVerLength = dbProductVer.length();
			majorProductVersion = myConnection.getMetaData().getDatabaseMajorVersion();
			minorProductVersion = myConnection.getMetaData().getDatabaseMinorVersion();
			// Get the database product name
			productName = myConnection.getMetaData().getDatabaseProductName();

			// Get fix pack ID.
			fixedPackID = Integer
					.parseInt(String.valueOf(dbProductVer.charAt(dbProVerLength - 1)));

			myParseInfo.setProductMajorVersion(majorProductVersion);
			myParseInfo.setProductMinorVersion(minorProductVersion);
			myParseInfo.setProductName(productName);
			myParseInfo.setProductFixedPackID(fixedPackID);

		} catch (SQLException se) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(se, CLASS_NAME, "getDBProductInfo(Connection)",
						"Production information is not available");
			OSCMessage mess = new OSCMessage("16010101", new String[] {"LUW Parser",
					"DB product info"});
			throw new InvalidConfigurationException(null, mess);
		}

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceExit(CLASS_NAME, "getDBProductInfo(Connection)");
	}

	/*
	 * common process 
	 * 
	 * @throws DSOEException
	 */

	private ParseInfoImpl commonProcess(Connection connection, SQL sql,
			java.util.Properties parameters, boolean async) throws DSOEException {
		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, "commonProcess(Connection)");
		// ///////////////////////////////////////////////////
		// check input
		// ///////////////////////////////////////////////////
		ParseInfoImpl parseInfo = null;
		// A null SQL is rejected first, because its text is read right after.
		if (sql == null) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceError(CLASS_NAME, "commonProcess(Connection)",
						"Illegal input for Parser.process() (LUW)");
			String invalidInputPara = "SQL";
			String[] token = new String[] {"Parser", invalidInputPara};
			OSCMessage message = new OSCMessage("16010801", token);
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Illegal input for Parser.process() (LUW): " + invalidInputPara, null);

			throw new InvalidConfigurationException(null, message);
		}
		String queryStmt = null;
		// ///////////////////////////////////////////////////
		// check parameters
		// ///////////////////////////////////////////////////
		queryStmt = sql.getText();
		// Whitespace-only text counts as missing: "   " trims to length 0 and is rejected like
		// null.
		if (queryStmt == null || queryStmt.trim().length() == 0) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceError(CLASS_NAME, "commonProcess(Connection)",
						"Query Statement not available");
			OSCMessage mess = new OSCMessage("16010801", new String[] {"LUW Parser",
					"Query Statement"});
			ParseLUWUtilPlugin.writeLog(4, 0, "Query statement not available.", null);

			throw new InvalidConfigurationException(null, mess);
		}
		// ///////////////////////////////////////////////////
		// get default schema, post parse and refresh db
		// ///////////////////////////////////////////////////
		getSchemaName(connection, parameters);
		// getSchemaName must run before initialize: it may write the connection's CURRENT SCHEMA
		// into parameters as SCHEMA, and initialize throws when SCHEMA is still absent or blank.
		// Both read parameters directly, so it must not be null.
		this.initialize(parameters);

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceInfo(CLASS_NAME, "commonProcess(Connection)", "Default schema is "
					+ defaultSchema + " Refresh DB is " + refreshDB + "Post Parse is " + postParse);

		// A connection is required on the asynchronous path and whenever catalog loading follows
		// the parse. Only a synchronous call with POSTPARSE=NO may pass a null connection, and
		// then the model is built from the text alone.
		if (connection == null && (async || postParse)) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceError(CLASS_NAME, "commonProcess(Connection)",
						"Illegal input for Parser.process() (LUW)");
			String invalidInputPara = "Connection";
			String[] token = new String[] {"Parser", invalidInputPara};
			OSCMessage message = new OSCMessage("16010801", token);
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Illegal input for Parser.process() (LUW): " + invalidInputPara, null);

			throw new InvalidConfigurationException(null, message);
		}

		// initialize parseInfo

		parseInfo = (ParseInfoImpl) ParseObjectFactory.generate(ParseInfoImpl.class.getName());
		// Product info is fetched only when a connection exists; without one these product fields
		// are not set here.
		if (connection != null)
			getDBProductInfo(connection, parseInfo);

		parseInfo.setDefaultSchema(defaultSchema);
		parseInfo.setQueryText(queryStmt);
		parseInfo.setRefreshDB(refreshDB);
		parseInfo.setStatus(SQLInfoStatus.STARTED);
		parseInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		// Connection info is filled in later, by process when a connection exists or by
		// ProcessorThread.run.
		parseInfo.setConnectionInfo(null);

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, "commonProcess(Connection)");

		return parseInfo;

	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.common.input.Processor#process(java.sql.Connection,
	 * com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties)
	 */
	public void process(Connection connection, SQL sql, java.util.Properties parameters)
			throws DSOEException {
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(CLASS_NAME, "process(Connection)", sql == null ? "" : sql
					.getText());
			ParseTracer.traceEntry(CLASS_NAME, "process(Connection)",
					"Parser Properties (LUW): " + (parameters == null ? "null" : parameters.toString()));
		}
        
		ParseInfoImpl parseInfo = null;

		parseInfo = commonProcess(connection, sql, parameters, false);
		// commonProcess has already rejected a null sql and set the option fields read below.
		String queryStmt = sql.getText();
		ConnectionInfo connectionInfo = null;
		if (connection != null) {
			connectionInfo = ConnectionFactory.getConnectionInfo(connection);
			parseInfo.setConnectionInfo(connectionInfo);
		}

		SQLQueryParseResult parseResult = null;
		boolean parseFailed = false;
		try {
			// With connection info the model is built against that database using the default
			// schema; without it only the statement text is passed.
			if (connectionInfo != null)
				parseResult = ModelHelper.generateQueryModel(queryStmt,
						connectionInfo, defaultSchema, false);
			else
				parseResult = ModelHelper.generateQueryModel(queryStmt);

		} catch (ParseErrorException er) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(er, CLASS_NAME, "process(Connection)",
						"Parse resultObject contains error");
		
			parseResult = null;
			// Both parse exception types are handled alike: the result is dropped, nothing is
			// rethrown, and parseFailed stops the later success block from overwriting FAILED/BAD.
			// The outcome is visible only through the ParseInfoImpl.
			parseFailed = true;
            parseInfo.setStatus(SQLInfoStatus.FAILED);
            parseInfo.setHealthStatus(HealthStatus.BAD);

		} catch (ParseFailureException er) {
			parseResult = null;
			parseFailed = true;
            parseInfo.setHealthStatus(HealthStatus.BAD);
            parseInfo.setStatus(SQLInfoStatus.FAILED);
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceException(er, CLASS_NAME, "process(Connection)",
						"DS SQL Query Parser failed");
		}
		
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceInfo(CLASS_NAME, "process(Connection)", "Parse Result (LUW): "
					+ (parseResult == null ? "null" : parseResult.getQueryStatement().getSQL()));
		}

		if (parseResult != null) {
			parseInfo.setParseResult(parseResult.getQueryStatement());

			// Catalog loading runs only after a successful parse with POSTPARSE not NO. It is not
			// inside a try, so an exception from it leaves process before sql.addInfo runs.
			if (postParse)
				ModelHelper.loadAllTablesCatInfo(parseResult.getQueryStatement(),
						parseInfo.isRefreshDB());
			parseInfo.setHealthStatus(HealthStatus.GOOD);
            parseInfo.setStatus(SQLInfoStatus.COMPLETED);
		} else { 
			parseInfo.setParseResult(null);
		}

		// ///////////////////////////////////////////////////
		// set information to parseInfo, and return
		// ///////////////////////////////////////////////////
		if (!parseFailed) {
			parseInfo.setStatus(SQLInfoStatus.COMPLETED);
			parseInfo.setHealthStatus(HealthStatus.GOOD);
		}
		// The end time is set on both outcomes, so a failed parse also records when it finished.
		parseInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceInfo(CLASS_NAME, "process(Connection)",
					"The parseInfo has been evaluated (LUW)");
		}
		// The ParseInfoImpl is attached to the SQL only after its final status is set. A false
		// return from addInfo becomes AddParseInfoFailureException.
		if (sql.addInfo(parseInfo) == false) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceError(CLASS_NAME, "process(Connection)",
						"Failed to add parseInfo to sql (LUW)");
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Failed to add parseInfo to sql (LUW).", null);
			throw new AddParseInfoFailureException(null, new OSCMessage("16010101"));
		}

		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceExit(CLASS_NAME, "process(Connection)");
		}

		return;

	}

	/**
	 * initialize
	 * 
	 * @return true when the configuration is valid
	 * @throws DSOEException
	 */

	public boolean initialize(java.util.Properties params) throws DSOEException {
		// Reads the three options from params into the fields. It returns true whenever it does
		// not throw.
		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, "initialize(Properties)");

		// get refresh db
		String refreshDBOption = (String) params.getProperty("REFRESHDB");
		// REFRESHDB: absent means false, and YES or NO in any case map to true or false. Any other
		// value, such as "Y", throws InvalidConfigurationException.
		if (refreshDBOption == null)
			refreshDB = false;
		else if (refreshDBOption.equalsIgnoreCase("YES"))
			refreshDB = true;
		else if (refreshDBOption.equalsIgnoreCase("NO"))
			refreshDB = false;
		else {
			// throw exception
			String[] token = new String[2];
			token[0] = "LUW Parser";
			token[1] = "REFRESHDB";

			if(ParseTracer.isTraceEnabled()){
				ParseTracer.traceError(CLASS_NAME, "initialize(Properties)", "Parser configuration error");
			}
			
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Parser configuration error: " + token[1], null);

			throw new InvalidConfigurationException(null, new OSCMessage(
					"16010801", token));

		}

		// get schema name
		String defaultSchemaName = params.getProperty("SCHEMA");
		// SCHEMA is mandatory here; callers going through commonProcess rely on getSchemaName
		// having filled it from the connection. The stored value is trimmed, so " APP " becomes
		// "APP".
		if (defaultSchemaName == null || defaultSchemaName.trim().equals("")) {
			String[] token = new String[2];
			token[0] = "LUW Parser";
			token[1] = "SCHEMA";

			if(ParseTracer.isTraceEnabled()){
				ParseTracer.traceError(CLASS_NAME, "initialize(Properties)", "Parser configuration error");
			}
			
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Parser configuration error: " + token[1], null);

			throw new InvalidConfigurationException(null, new OSCMessage(
					"16010801", token));
		} else
			defaultSchema = defaultSchemaName.trim();

		// get post parse option
		String postParseOption = params.getProperty("POSTPARSE");

		// POSTPARSE: absent or YES gives true, and NO gives false. Any other value raises no error
		// and leaves postParse as the previous call set it (true on a new instance).
		if (postParseOption == null)
			postParse = true;
		else if (postParseOption.equalsIgnoreCase("YES"))
			postParse = true;
		else if (postParseOption.equalsIgnoreCase("NO"))
			postParse = false;

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceExit(CLASS_NAME, "initialize(Properties)");

		return true;
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.common.input.Processor#asyncProcess(java.sql.Connection
	 * , com.ibm.datatools.dsoe.common.input.SQL, java.util.Properties,
	 * com.ibm.datatools.dsoe.common.input.Notifiable)
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql,
			java.util.Properties parameters, Notifiable caller) throws DSOEException {
		if (ParseTracer.isTraceEnabled()) {
			ParseTracer.traceEntry(CLASS_NAME, "asyncProcess(Connection)", sql == null ? "" : sql
					.getText());
			ParseTracer.traceEntry(CLASS_NAME, "asyncProcess(Connection)",
					"Parser Properties (LUW): " + (parameters == null ? "null" : parameters.toString()));
		}

		// ////////////////////////////////////
		// check input
		// ////////////////////////////////////
		ParseInfoImpl parseInfo = null;

		// async=true makes commonProcess require a non-null connection, since ProcessorThread
		// resolves connection info from it. The method is synchronized on this Parser, so
		// concurrent asyncProcess calls cannot interleave their updates to the option fields;
		// process is not synchronized.
		parseInfo = commonProcess(connection, sql, parameters, true);

		// get ready for separate thread
		Properties clonedInitialProperties = null;
		// The thread gets its own Properties copy, taken after getSchemaName may have added
		// SCHEMA, so later changes to the caller's object do not reach the running parse.
		if (parameters != null)
			clonedInitialProperties = (Properties) parameters.clone();
		else
			clonedInitialProperties = new Properties();

		// The ParseInfoImpl is attached in STARTED state before the thread starts, so it is
		// reachable through the SQL while parsing runs. If attaching fails, no thread is started.
		if (sql.addInfo(parseInfo) == false) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceError(CLASS_NAME, "asyncProcess(Connection)",
						"Failed to add parseInfo to sql");
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Failed to add parseInfo to sql (LUW).", null);
			throw new AddParseInfoFailureException(null, new OSCMessage("16010101"));
		}

		ProcessorThread thread = new ProcessorThread(connection, sql, clonedInitialProperties,
				caller, parseInfo);
		// asyncProcess returns right after start; results arrive through parseInfo and the
		// caller's notify.
		thread.start();

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceExit(CLASS_NAME, "asyncProcess(Connection)");

		return;
	}

	private void getSchemaName(Connection conn, Properties params) {
		// Fills SCHEMA in the caller's params from the connection when none was given; it writes
		// into that object and never removes SCHEMA. Lookup failures are only traced, so they
		// surface afterwards as initialize's missing-SCHEMA error.
		String methodName = "getSchemaName";
		String schemaName = null;
		DynamicSQLExecutor dSQLExecutor = null;

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceEntry(CLASS_NAME, methodName, "Starts to get the schema name.");

		// If the schema name in properties is valid, use it
		schemaName = params.getProperty("SCHEMA");
		if (schemaName != null && schemaName.trim().length() > 0) {
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceExit(CLASS_NAME, methodName,
						"A valid schema is in the properties: " + schemaName);
			return;
		}

		// If connection is not valid but schema name is already available,
		// we can continue to use the parser without connection.
		else if (schemaName != null && schemaName.trim().length() != 0 || conn != null) {

		} else { // No DB connecting and no schema name
			// With SCHEMA absent or blank, the branch above can no longer match, so only conn
			// decides. With no connection the method returns with SCHEMA unset, and initialize
			// reports it.
			if (ParseTracer.isTraceEnabled())
				ParseTracer.traceExit(CLASS_NAME, methodName,
						"Errorin that we cannot find a not null connection");
			return;
		}

		// If no valid schema name in properties and has a valid connection, we
		// will try to
		// retrieve the current schema information from current special register.
		if (schemaName == null || schemaName.trim().length() == 0) {

			if (dSQLExecutor == null) {
				dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			}
			try {

				// CURRENT SCHEMA is read with a one-row query on sysibm.sysdummy1. A null or blank
				// result leaves params unchanged.
				dSQLExecutor
						.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");

				ResultSet rsRegister = dSQLExecutor.executeQuery();
				rsRegister.next();
				schemaName = rsRegister.getString(1);
				if (schemaName != null && schemaName.trim().length() > 0) {
					if (ParseTracer.isTraceEnabled())
						ParseTracer.traceInfo(CLASS_NAME, methodName, "Found CURRENT SCHEMA "
								+ schemaName);
					params.setProperty("SCHEMA", schemaName);

				}
				rsRegister.close();
			} catch (OSCSQLException e) {
				// Every lookup failure is only traced; SCHEMA stays unset in params.
				schemaName = null;
				if (ParseTracer.isTraceEnabled())
					ParseTracer.traceException(e, CLASS_NAME, methodName,
							"Failed to get special register: CURRENT SCHEMA OSCSQLException");
			} catch (ConnectionFailException e) {
				schemaName = null;
				if (ParseTracer.isTraceEnabled())
					ParseTracer
							.traceException(e, CLASS_NAME, methodName,
									"Failed to get special register: CURRENT SCHEMA connect failed");
			} catch (Exception e) {
				schemaName = null;
				if (ParseTracer.isTraceEnabled())
					ParseTracer.traceException(e, CLASS_NAME, methodName,
							"Failed to get special register: CURRENT SCHEMA");
			}
		}

		// The executor is released on success and failure alike, because this check runs after the
		// try.
		if (dSQLExecutor != null) {
			SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
			dSQLExecutor = null;
		}

		if (ParseTracer.isTraceEnabled())
			ParseTracer.traceExit(CLASS_NAME, methodName,
					"Succeeds to set the environment parameters of the LUW database.");
	}

}
