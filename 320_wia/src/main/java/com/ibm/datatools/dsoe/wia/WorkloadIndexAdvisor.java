/*
 * Runs workload index analysis, either on a background thread (asyncProcess) or on the calling
 * thread (process). Both paths follow the same steps: check the inputs, confirm through
 * WIATableManager that the connection is enabled, build a per-call WIAConfiguration from the
 * static global configuration or from defaults, add explain-procedure settings to the caller's
 * Properties, validate them, then hand everything to a WorkloadIndexAnalysisInfoGenerator.
 * initialize may be called beforehand to replace the global configuration that every later call
 * starts from. The async path returns the initial analysis info at once and leaves the analysis to
 * WorkloadIndexAdvisorThread.
 */
package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAEnablementException;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAdvisorThread;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Workload index analysis advisor. This class allows clients to do
 * synchronous or asynchronous workload index analysis.
 */
public class WorkloadIndexAdvisor implements WorkloadProcessor {

	/**
	 * Static, so it is shared by every WorkloadIndexAdvisor instance. It stays null until
	 * initialize succeeds. Analyses never validate into it directly; each builds its own
	 * WIAConfiguration from it.
	 */
	private static WIAConfiguration globalConfig = null;
	private static final String CLASS_NAME = WorkloadIndexAdvisor.class.getName();

	/**
	 * Sets up the global configuration of WIA.
	 * 
	 * @param properties
	 *            the configuration parameters; must not be null.
	 */
	public void initialize(Properties properties) throws DSOEException 
	{
		// Setup logging
		final String METHOD_NAME = "initialize(Properties)";
		// Entry, exit and error records are written when either tracing or logging is on, while
		// traceInfo calls check tracing alone.
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize WIA");	
		}
		
		// A null Properties is rejected with message 24010201 before any configuration object is
		// built.
		if(properties == null)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: null config");	
			}
			OSCMessage message = new OSCMessage("24010201");
			throw new InvalidConfigurationException(null, message);
		}
		
		// Set up the configuration for WIA
		WIAConfiguration newConfig = new WIAConfiguration();
		// Validation runs on a fresh object and is assigned only afterwards, so if validateConfig
		// throws, the previous global configuration stays in effect. Any warnings it returns are
		// discarded here.
		newConfig.validateConfig(properties);
		globalConfig = newConfig;

		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "WIA is initialized successfully");
		}
	}

	/**
	 * Starts asynchronous workload-based analysis.
	 * @param con the database connection for WIA to use
	 * @param workload a wrapper to describe the input SQL workload
	 * @param parameters the input configuration parameters
	 * @param caller the notifiable instance to called explicitly.
	 * @return an WorkloadIndexAnalysisInfo instance to hold analysis information
	 */
	public WorkloadInfo asyncProcess(Connection con, Workload workload, Properties parameters, Notifiable caller) throws DSOEException
	{
		// Set up log
		final String METHOD_NAME = "asyncProcess(Connection,Workload,Properties,Notifiable)";
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous workload-based index analysis");	
		}

		// Validate input objects
		validateInput(con, workload);
		
		// Check input database connection to see if WIA is enabled.
		if(!WIATableManager.checkEnabled(con))
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");	
			}
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			}
			// throw out non-enablement exception
			OSCMessage message = new OSCMessage("24010601");
			// Raised after input validation, so a null connection or workload fails with
			// IllegalArgumentException before the database is queried.
			throw new WIAEnablementException(null, message);
		}
		
		// WIA is enabled; continue working
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");	
		}
		
		// Load configuration
		WIAConfiguration config = null;
		// With no prior initialize, each analysis starts from a default WIAConfiguration instead.
		if(WorkloadIndexAdvisor.globalConfig != null){
			config = new WIAConfiguration(WorkloadIndexAdvisor.globalConfig);
		}
		else{
			config = new WIAConfiguration();
		}
		config.setWorkload(workload);
		// This must run before validateConfig, because it writes EXPLAIN_BYPROC, PROCSCHEMA and
		// PROCNAME into the caller's own Properties. Any values the caller supplied for those keys
		// are overwritten, and the object stays changed after the call returns.
		loadParameterFromWCC(con, parameters);
		OSCMessage[] initWarnMsgs = config.validateConfig(parameters);
		
		// Generate initial WIA information
		WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator(con);
		WorkloadIndexAnalysisInfo wiaInfo = null;
		try {
			// The no-argument generate only builds the initial info object that is returned to the
			// caller. The analysis itself happens later on the thread. Each database failure below
			// is rethrown as WIADatabaseException with its own message code.
			wiaInfo = wiaInfoGenerator.generate();
		}
		catch(ConnectionFailException cfe)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, "Connection is failed when analyzing workload "+workload.getName()+", exception caught: "+cfe.getMessage());	
			}
			OSCMessage message = new OSCMessage("24010501");
			throw new WIADatabaseException(cfe, message);
		}
		catch(OSCSQLException sqle)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getSqlCode() +" and state "+sqle.getSqlState() +": "+sqle.getMessage());	
			}
			// Tokens go in the order SQL code, SQL state, workload name. The plain SQLException
			// branch below passes the same three values in the same order.
			String[] tokens = new String[] {sqle.getSqlCode(), sqle.getSqlState(), workload.getName()};
			OSCMessage message = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, message);			
		}
		catch(SQLException sqle)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getErrorCode() +" and state "+sqle.getSQLState() +": "+sqle.getMessage());	
			}
			// getErrorCode is an int and is converted because the message tokens are strings. For
			// example, error code -204 becomes "-204".
			String[] tokens = new String[] {Integer.toString(sqle.getErrorCode()), sqle.getSQLState(), workload.getName()};
			OSCMessage message = new OSCMessage("24010502", tokens);
			throw new WIADatabaseException(sqle, message);			
		}		
		catch(StaticSQLExecutorException ssee)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName() +": "+ssee.getMessage());	
			}
			String[] token = new String[] {workload.getName()};
			OSCMessage message = new OSCMessage("24010503", token);
			throw new WIADatabaseException(ssee, message);			
		}	
		catch(WIADatabaseException dbe)
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, "Database error when analyzing workload "+workload.getName());	
			}
			String[] token = new String[] {workload.getName()};
			OSCMessage message = new OSCMessage("24010503", token);
			// The incoming WIADatabaseException is replaced by one with message 24010503 and the
			// workload name, and no cause is attached.
			throw new WIADatabaseException(null, message);			
		}			

        // store initial warning messages into WIA info			
		wiaInfoGenerator.initialize(initWarnMsgs);		
		
		// analyze workload
		WorkloadIndexAdvisorThread wiaThread = new WorkloadIndexAdvisorThread(wiaInfoGenerator, con, workload, config, caller);
		// The thread receives the generator, connection, workload, per-call config and the
		// Notifiable caller. This method returns before the analysis ends, so wiaInfo reflects
		// only the state set by generate and initialize.
		wiaThread.start();
		
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "A thread is started to perform asynchronous workload-based index analysis");	
		}
		// return WIA information
		return (WorkloadInfo) wiaInfo;		
	}
	
	/**
	 * Both analysis paths call this on the Properties they receive, so parameters must not be
	 * null. Three keys are set on both branches, so validateConfig always finds all three.
	 */
	private void loadParameterFromWCC(Connection con, Properties parameters) 
	{
		if (WorkloadControlCenterFacade.isExplainSPEnabled(con)) {
			parameters.put("EXPLAIN_BYPROC", "Y");
			parameters.put("PROCSCHEMA",
					WorkloadControlCenterFacade.getExplainSPSchema(con));
			parameters.put("PROCNAME",
					WorkloadControlCenterFacade.getExplainSPName(con));
		} else {
			parameters.put("EXPLAIN_BYPROC", "N");
			// When the explain stored procedure is disabled, schema and name are set to empty
			// strings rather than left unset.
			parameters.put("PROCSCHEMA", "");
			parameters.put("PROCNAME", "");
		}
	}

	/**
	 * Starts synchronous workload-based index analysis.
	 * @param con the connection to use
	 * @param workload the workload to be analyzed
	 * @param parameters the input configuration parameters
	 * @return analysis information
	 */
	public WorkloadInfo process(Connection con, Workload workload, Properties parameters) throws DSOEException 
	{
		// Set up log
		final String METHOD_NAME = "process(Connection,Workload,Properties)";
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous workload-based index analysis");	
		}
		
		// Validate input objects
		validateInput(con, workload);

		// Check input database connection to see if WIA is enabled.
		if(!WIATableManager.checkEnabled(con))
		{
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");	
			}
			if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
				WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			}
			// throw out non-enablement exception
			OSCMessage message = new OSCMessage("24010601");
			throw new WIAEnablementException(null, message);
		}
		
		// WIA is enabled; continue working
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");	
		}
		
		// Load configuration
		WIAConfiguration config = null;
		if(WorkloadIndexAdvisor.globalConfig != null){
			config = new WIAConfiguration(WorkloadIndexAdvisor.globalConfig);
		}
		else{
			config = new WIAConfiguration();
		}
		config.setWorkload(workload);
		loadParameterFromWCC(con, parameters);
		OSCMessage[] initWarnMsgs = config.validateConfig(parameters);
		
		// Generate initial WIA information
		WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator(con);

        // store initial warning messages into WIA info			
		wiaInfoGenerator.initialize(initWarnMsgs);
		
		// Unlike the async path, this generate call runs the whole analysis on the calling thread.
		// Here initialize runs before generation, and no exceptions are translated, so whatever
		// generate throws reaches the caller unchanged.
		WorkloadIndexAnalysisInfo wiaInfo = wiaInfoGenerator.generate(con, workload, config);
		
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()){
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous workload-based index analysis");	
		}		
		return (WorkloadInfo) wiaInfo;			

	}
	
	/**
	 * Shared precondition check for both analysis entry points. It throws IllegalArgumentException
	 * with no message, so callers cannot tell which condition failed.
	 */
	private void validateInput(Connection conn, Workload workload)
	{
		final String METHOD_NAME = "validateInput(Connection,Workload)";

		// A workload whose name is null or "" is rejected just like a null workload. The null
		// check comes first, so getName is never called on a null workload.
		if (conn == null || workload == null ||
			workload.getName() == null ||
			workload.getName().length() == 0) 
		{
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "null connection or null workload, throwing exception ...");
			}
			throw new IllegalArgumentException();
		}
	}	
}
