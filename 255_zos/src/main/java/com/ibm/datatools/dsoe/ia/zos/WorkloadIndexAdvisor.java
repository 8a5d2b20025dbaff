/*
 * Runs workload-based index analysis in one of two ways: synchronously, returning a finished
 * result, or asynchronously, returning an info object while a started background thread carries
 * on. Both paths first validate the connection and workload. They then resolve a qualifier from
 * the SQLID parameter or the connection's current SQLID, and stop unless the explain-table
 * enablement check returns 1. Each call then builds its own configuration from the static
 * globalConfig, or from defaults, applies the per-call parameters, and passes the resulting
 * warnings to a WorkloadIndexAnalysisInfoGenerator. Calling initialize is optional, and it affects
 * only calls made after it.
 */
package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.exception.IADatabaseAccessException;
import com.ibm.datatools.dsoe.ia.zos.exception.IAEnablementException;
import com.ibm.datatools.dsoe.ia.zos.impl.Notifiable;
import com.ibm.datatools.dsoe.ia.zos.impl.Workload;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAdvisorThread;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadInfo;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadProcessor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The class WorkloadIndexAdvisor performs workload-based index analysis.
 * 
 */

public class WorkloadIndexAdvisor implements WorkloadProcessor
{
	/**
	 * Shared by every instance and every call; it stays null until initialize succeeds, and while
	 * null each call starts from a default configuration instead.
	 */
	private static WIAConfiguration globalConfig; 
	private static final String CLASS_NAME = WorkloadIndexAdvisor.class.getName();
	
	/**
	 * Installs a validated configuration as the starting point for later process and asyncProcess
	 * calls on any instance.
	 */
	@Override
	public void initialize(Properties properties) throws DSOEException
	{
		final String METHOD_NAME = "initialize(Properties)";
		
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    		  WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize WIA");
	    // A null Properties is rejected with an InvalidConfigurationException rather than treated
	    // as an empty configuration.
	    if(properties == null)
	    {
	      if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	  WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: null config");
	      
	      OSCMessage msg = new OSCMessage("08010201");
	      throw new InvalidConfigurationException(null, msg);
	    }
	    
	    // Validation runs on a fresh object and globalConfig is replaced only afterwards, so if
	    // validateConfig throws, the previously installed configuration stays in force.
	    WIAConfiguration newConfig = new WIAConfiguration();
	    newConfig.validateConfig(properties);
	    globalConfig = newConfig;

	    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	  WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "WIA is initialized successfully");
	}
	
	 /**
	  * Performs the same checks and setup as process, generates the info object on the calling
	  * thread, then starts a WorkloadIndexAdvisorThread that shares the generator and receives
	  * caller; it returns without waiting for the analysis.
	  */
	 @Override
	public WorkloadInfo asyncProcess(Connection con, Workload workload,
            Properties parameters, Notifiable caller) throws DSOEException
	{
		String METHOD_NAME = "asyncProcess(Connection,Workload,Properties,Notifiable)";
		
		if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    		  WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous workload-based index analysis");
	   
		// Fails fast with IllegalArgumentException before any database access.
		validateInput(con,workload);
		
		// The qualifier selects which explain tables are checked; only a result of exactly 1 from
		// checkEnabled counts as enabled, and any other value aborts with IAEnablementException
		// carrying the qualifier as a message token.
		String qualifier = getSQLID(parameters, con);
		
		//check if enabled
		if(ExplainTableManager.checkEnabled(con,qualifier) != 1)
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    		  WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");
			 if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		    	  WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			OSCMessage msg = new OSCMessage("08010601",qualifier);
			 throw new IAEnablementException(null, msg);
		}
		
		if (WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");
		
		
		// A new configuration is built for each call, from globalConfig when initialize has run,
		// so the workload and per-call parameters are applied to this object rather than to the
		// shared globalConfig reference.
		WIAConfiguration config = null;
	    if (globalConfig != null)
		   config = new WIAConfiguration(globalConfig);
	    else
		   config = new WIAConfiguration();
	    config.setWorkload(workload);
	    
	     
	       // set configurations before the WIA thread started.   
    	    
			OSCMessage[] initWarnMsgs = config.validateConfig(parameters);
	    	
	     	//we generate the information first
	    	WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator(con);
			WorkloadIndexAnalysisInfo wiaInfo = null;
			// Each failure from generate becomes an IADatabaseAccessException: connection failures
			// get 08010501, SQL errors get 08010502 with code, state and workload name as tokens,
			// and static-executor or nested database errors get 24010503 with the workload name.
			try
			{
				wiaInfo = wiaInfoGenerator.generate();
			}catch(ConnectionFailException cfe)
			{
				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
					WIATraceLogger.logException(cfe, CLASS_NAME, METHOD_NAME, "Connection is failed when analyzing workload "+workload.getName()+", exception caught: "+cfe.getMessage());
    			OSCMessage msg = new OSCMessage("08010501");
    			throw new IADatabaseAccessException(cfe,msg);
			}catch(OSCSQLException sqle)
			{
				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getSqlCode()+" and state "+sqle.getSqlState()+": "+sqle.getMessage());
				String[] tokens = new String[]
				{sqle.getSqlCode(),sqle.getSqlState(),workload.getName()};
				OSCMessage msg = new OSCMessage("08010502",tokens);
				throw new IADatabaseAccessException(sqle,msg);
			}catch(SQLException sqle)
			{
				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
					WIATraceLogger.logException(sqle, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName()+" with code "+sqle.getErrorCode()+" and state "+sqle.getSQLState()+": "+sqle.getMessage());
				// The JDBC vendor error code is an int, so it is converted to text to fill the
				// same token slot that OSCSQLException's code fills.
				String[] tokens = new String[]
				{Integer.toString(sqle.getErrorCode()),sqle.getSQLState(),workload.getName()};
				OSCMessage msg = new OSCMessage("08010502",tokens);
				throw new IADatabaseAccessException(sqle,msg);
			}catch(StaticSQLExecutorException ssee)
			{
				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
					WIATraceLogger.logException(ssee, CLASS_NAME, METHOD_NAME, "SQL exception caught when analyzing workload "+workload.getName()+": "+ssee.getMessage());
				String[] tokens = new String[]
				{workload.getName()};
				OSCMessage msg = new OSCMessage("24010503",tokens);
				throw new IADatabaseAccessException(ssee,msg);
			}
			catch(IADatabaseAccessException dbe)
			{
				if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
					WIATraceLogger.logException(dbe, CLASS_NAME, METHOD_NAME, "Database error when analyzing workload "+workload.getName());
				// A nested IADatabaseAccessException is rethrown as a new one with no cause,
				// carrying only the workload name as a token.
				String[] tokens = new String[]
				{workload.getName()};
				OSCMessage msg = new OSCMessage("24010503",tokens);
				throw new IADatabaseAccessException(null,msg);
				
				
			}
			 
			// The configuration warnings are handed to the generator before the generator is
			// passed to the thread.
			wiaInfoGenerator.initialize(initWarnMsgs);
			// The thread gets the same generator, connection, workload, configuration and caller;
			// start returns at once, so the analysis continues after this method returns.
			WorkloadIndexAdvisorThread wiaThread = new WorkloadIndexAdvisorThread(wiaInfoGenerator,con,workload,config,caller);
			//run the analysis in a separate thread
			wiaThread.start();
			if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		    	  WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,"A thread is started to perform asynchronous workload-based index analysis");
		    
		    // The returned object is the one produced before the thread started, not a finished
		    // result.
		    return wiaInfo;

		
	}
	
	/**
	 * Runs the whole analysis on the calling thread and returns only after generate finishes; the
	 * validation, enablement and configuration steps match asyncProcess.
	 */
	@Override
	public WorkloadInfo process(Connection con, Workload workload,
			Properties parameters) throws DSOEException
	{
		final String METHOD_NAME = "process(Connection,Workload,Properties)";
	   
    	if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
    		WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous workload-based index analysis");
    	
		validateInput(con,workload);
	
		String qualifier = getSQLID(parameters, con);
	//check if enabled
		if(ExplainTableManager.checkEnabled(con,qualifier) != 1)
		{
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    		  WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "WIA is not enabled");
	    		 
			 if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		    	  WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Throwing exception since WIA is not enabled");
			// Unlike the asynchronous path, this enablement error carries no qualifier token.
			OSCMessage msg = new OSCMessage("08010601");
			 throw new IAEnablementException(null, msg);	    		 
		    	 
		}
		else
		{
		    if (WIATraceLogger.isTraceEnabled())
			  WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "WIA is enabled");
		}
		
		WIAConfiguration config = null;
		if( globalConfig != null )
			config = new WIAConfiguration(globalConfig);   
		else
			config = new WIAConfiguration();
		
		config.setWorkload(workload);
		
	    // Warnings from validating the per-call parameters are kept and given to the generator
	    // before generation starts.
	    OSCMessage[] initWarnMsgs = config.validateConfig(parameters);
		   
	    WorkloadIndexAnalysisInfoGenerator wiaInfoGenerator = new WorkloadIndexAnalysisInfoGenerator(con);
	    wiaInfoGenerator.initialize(initWarnMsgs);
	    
	    // Unlike asyncProcess, errors thrown by this three-argument generate are not remapped here
	    // and reach the caller unchanged.
	    WorkloadIndexAnalysisInfo wiaInfo = wiaInfoGenerator.generate(con,workload,config);
	    
	    if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	  WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous workload-based index analysis");
	    return wiaInfo;
	}


	/**
	 * Rejects a null connection, a null workload, or a workload whose name is null or empty; for
	 * example, a workload named "" fails the length check. The IllegalArgumentException is
	 * unchecked and is not a DSOEException.
	 */
	private void validateInput(Connection conn,Workload workload)
	{
		final String METHOD_NAME = "validateInput(Connection,Workload)";
		if(conn == null || workload == null || (workload == null || (workload != null && (workload.getName() == null || workload.getName().length() == 0))))
		{
			if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					"null connection or null workload, throwing exception ...");
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Returns the SQLID property when it is non-empty; otherwise it queries CURRENT SQLID from the
	 * single-row SYSIBM.SYSDUMMY1 table and returns the first column.
	 */
	private String getSQLID(Properties paras,Connection con) throws ConnectionFailException, OSCSQLException
	{
		final String METHOD_NAME = "getSQLID(Properties paras, Connection con)";
		
		String sqlID = (String)paras.get("SQLID");
		if(sqlID == null || sqlID.length() == 0)
		{
			  DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
              executor.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1");
              try {
                  
            	  ResultSet rs = executor.executeQuery();
                  rs.next();
                  sqlID =  rs.getString(1);
              } catch (SQLException e) {
            	  if (WIATraceLogger.isTraceEnabled())
           			WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,"Finish synchronous workload-based index analysis");
                  // JDBC failures are rewrapped as OSCSQLException, keeping the vendor error code
                  // and SQL state.
                  throw new OSCSQLException(e,null,e.getErrorCode(),e.getSQLState());
              } finally {
                  // The executor is released whether the query succeeds or throws.
                  SQLExecutorFactory.releaseSQLExecutor(executor);
              }

		}
		return sqlID;
	}
	
	
	
	
}
