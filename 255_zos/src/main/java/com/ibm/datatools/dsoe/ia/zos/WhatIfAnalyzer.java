package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.impl.WhatIfAnalyzerThread;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.util.Properties;

/**
 * 
 * <p>
 * The class WhatIfAnalyzer represents the API to process index analysis. Users can call this api to
 * analyze different types of workload, which represent SQL(s). The WhatIfAnalyzer runs in both
 * synchronous and asynchronous mode.
 * 
 **/
public class WhatIfAnalyzer
{
	/**
	 * Used as the class name in every trace and log record written here.
	 */
	private static final String className = WhatIfAnalyzer.class.getName();
  
	/**
	 * Static, so initialize() on any instance replaces the configuration that all instances copy
	 * from in later process calls.
	 */
	private static WIAConfiguration globalConfig;

  /**
   * Reused by process() across calls; asyncProcess() always replaces it with a new thread object.
   */
  private WhatIfAnalyzerThread wifaThread;

  /**
   * Default constructor
   * 
   * 
   */
  public WhatIfAnalyzer()
  {
  }

  /**
   * 
   * Initializes configurations used in this run of index analysis. If this method is not called,
   * the default configuration parameters applies to this run.
   * 
   * @param parameters
   *            configuration information encapsulated in Properties objects
   * 
   * @return true if all the configurations apply to the current run successfully
   * 
   * @throws DSOEException
   */
  public boolean initialize(Properties parameters) throws DSOEException
  {
	  final String METHOD_NAME = "initialize(parameters)";

	    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	WIATraceLogger.logEntry(className, METHOD_NAME, null);
	    // A null set of properties is rejected outright rather than falling back to defaults.
	    if(parameters == null)
	    {
	      if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	  WIATraceLogger.logError(className, METHOD_NAME, "Error: null config");
	      
	      OSCMessage msg = new OSCMessage("08010201");
	      throw new InvalidConfigurationException(null, msg);
	    }
	    
	    // The static configuration is only reassigned after validation succeeds, so a failed
	    // validation leaves the previous configuration in place.
	    WIAConfiguration newConfig = new WIAConfiguration();
	    newConfig.validateConfig(parameters);
	    globalConfig = newConfig;

	    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
	    	WIATraceLogger.logExit(className, METHOD_NAME, null);
	    return true;
  }

  /**
   * 
   * Performs index analysis on the input sqlObject. The SQL object is analyzed using default
   * configuration or configuration specified by user.
   * 
   * @param connection
   * @param sqlObj
   * @param parameters
   * @param mutuallyExclusiveVIndexes
   * @throws DSOEException
   */
  public void process(Connection connection, SQL sqlObj, Properties parameters,
      VirtualIndex[] mutuallyExclusiveVIndexes) throws DSOEException
  {

	  String methodName = "process(Connection connection, SQL sql, Properties parameters, VirtualIndex[] virtualIndexes)";
      if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() ){
    	  WIATraceLogger.logEntry(className, methodName, "Starts to process the SQL object.");
      }
    
	  // Created lazily on first use and then shared by every later synchronous call on this
	  // instance.
	  if (wifaThread == null)
	  {
		  wifaThread = new WhatIfAnalyzerThread();
	  }
	  WIAConfiguration config = null;
	
	  // The shared configuration is copied so that per-call parameters never leak into it or into
	  // other calls.
	  if (globalConfig != null)
		 config = new WIAConfiguration(globalConfig);
	  else
		 config = new WIAConfiguration();

	   // Per-call parameters are validated on top of the copy and override the global settings for
	   // this call only.
	   if (parameters != null)
	   {
	    config.validateConfig(parameters);
	   }
	  wifaThread.process(connection, sqlObj, config, mutuallyExclusiveVIndexes);
	
      if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled() )
    	  WIATraceLogger.logExit(className, methodName, "Finishes to process the SQL object.");
	  
  }

  /**
   * 
   * The method performs as same as the one described above except that the execution is
   * asynchronous mode. The SQL object is analyzed using default configuration or configuration
   * set by user, and the caller is notified when the analysis finishes.
   * 
   * @param connection
   * @param sqlObj
   * @param parameters
   * @param mutuallyExclusiveVIndexes
   * @param caller
   * @throws DSOEException
   */
  public void asyncProcess(Connection connection, SQL sqlObj, Properties parameters,
      VirtualIndex[] mutuallyExclusiveVIndexes, Notifiable caller) throws DSOEException
  {
	  // The trace method name here lists only the parameters, without the method name.
	  String methodName = "Connection connection, SQL sql, Properties parameters, VirtualIndex[] virtualIndexes, Notifiable caller";
       if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
    	   WIATraceLogger.logEntry(className, methodName, "Starts to process the SQL object by asynchronous method.");
	  
	  // A fresh thread object for each call, so an earlier asynchronous run keeps its own object;
	  // the field only tracks the latest one.
	  wifaThread = new WhatIfAnalyzerThread();
	  WIAConfiguration config = null;
	  if (globalConfig != null)
		  config = new WIAConfiguration(globalConfig);
	  else
		  config =  new WIAConfiguration();
	  if (parameters != null)
		   config.validateConfig(parameters);
	  // Returns as soon as the work is handed off; the caller is notified when the analysis
	  // completes.
	  wifaThread.asyncProcess(connection, sqlObj, config, mutuallyExclusiveVIndexes, caller);
      if( WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) 
    	  WIATraceLogger.logExit(className, methodName, "Returned, another thread is processing the SQL object.");
	  
  }

} // end class
