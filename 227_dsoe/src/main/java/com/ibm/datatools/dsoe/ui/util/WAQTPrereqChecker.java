/*
 * Static checks that tell the UI whether the workload advisor can run against a database. Each
 * public check builds its own connection from the given connection info and releases it in a
 * finally block. The first check needs acceleration to be enabled on the server and a dispatcher
 * registered under "RunWAQTAdvisor". The second needs a DB2 for z/OS server at version 9 with mode
 * 5 or above, or at version 10 or later. The failures they catch are traced when tracing is on and
 * turn into false rather than an exception.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.waqt.impl.DWAUtility;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class WAQTPrereqChecker
{		
  private static final String CLASS_NAME = WAQTPrereqChecker.class.getName();
  
  /**
   * The class has only static members, so the private constructor keeps it from being
   * instantiated.
   */
  private WAQTPrereqChecker() {}
  
  /**
   * Check if DB enabled for WAQT
   * 
   * @param info ConnectionInfo
   * 
   * @return boolean
   */
  public static boolean isDBEnabledForWAQT(ConnectionInfo info)
  {
	// Starts false, so a null info, a connection failure or a failed sub-check all end as false.
	boolean status = false;
	if (null == info)
		return status;
	
	Connection conn = null;
	try
	{
	    //Build a connection
		conn = ConnectionFactory.buildConnection(info);
		// Both conditions must hold. The && skips the plugin lookup when acceleration is not
		// enabled, so the extension registry is only consulted for servers that pass the first
		// check.
		status = isDBEnabledForISAO(conn) && doesWAQTPluginsExist();
	}
	catch (ConnectionFailException e)
	{
          if (GUIUtil.isTraceEnabled())
    	      GUIUtil.traceOnly(CLASS_NAME, "isDBEnabledForWAQT", e.getMessage());	  
	}
	finally
	{
	    // conn is still null if buildConnection threw, so only a connection that was actually
	    // built gets released.
	    if (null != conn)
	    {
		    ConnectionFactory.releaseConnection(conn);
		    conn = null;
	    }
	}
	return status;
  }
  
  /**
   * Check if DB server release >= V9 NFM
   * 
   * @param info ConnectionInfo
   * 
   * @return boolean
   */
  public static boolean doesDBReleaseSupportWAQT(ConnectionInfo info)
  {
	boolean status = false;
	if (null == info)
		return status;

	DatabaseType databaseType = DatabaseType.UNKNOWN;
	Connection conn = null;
	// A connection is built even when the type is not DB2ZOS, but the && then skips the release
	// query for any other type, and the finally block still releases it.
	try
	{
	    //get database type
	    databaseType = DatabaseUtil.genDatabaseType(info);
	    
	    //Build a connection
    	conn = ConnectionFactory.buildConnection(info);

    	//Check if DB Server release >= V9 NFM
        status = (DatabaseType.DB2ZOS == databaseType && checkDBServerRelease(conn));
	}
	catch (ConnectionFailException e)
	{
          if (GUIUtil.isTraceEnabled())
    	      GUIUtil.traceOnly(CLASS_NAME, "doesDBReleaseSupportWAQT", e.getMessage());	  
	}
	finally
	{
	    if (null != conn)
	    {
		    ConnectionFactory.releaseConnection(conn);
		    conn = null;
	    }
	}
	return status;
  }
  
  /**
   * True for version 9 with a mode value of 5 or above, and for version 10 or later. A
   * failed query also gives false.
   */
  private static boolean checkDBServerRelease(Connection conn)
  {
      boolean status = false;
      try
      {
	      // An OSCSQLException from either call leaves status false, and that false is also what
	      // gets traced below.
	      int dbVersion = ConnectionFactory.getDBVersion(conn);
	      int dbMode = ConnectionFactory.getDbMode(conn);
	      // For example, version 9 with mode 4 gives false, version 9 with mode 5 gives true, and
	      // version 10 gives true whatever the mode.
	      if (dbVersion > 9 || (dbVersion == 9 && dbMode >= 5))
	             status = true;
		  else
	             status = false;
      }
	  catch (OSCSQLException e)
	  {
        if (GUIUtil.isTraceEnabled()) {
	    	GUIUtil.traceOnly(CLASS_NAME, "checkDBServerRelease", e.getMessage());        	
        }
      }
	  	  
 	  if (GUIUtil.isTraceEnabled())
 	      GUIUtil.traceOnly(CLASS_NAME, "checkDBServerRelease", "DB2 server release >= V9 NFM:" + status);
 	  return status;
  }
  
  private static boolean isDBEnabledForISAO(Connection conn)
  {
      boolean status = false;
      try
      {
          //Check if DB enabled for ISAO
          status = DWAUtility.isAccelerationEnabled(conn);
      }
      catch (SQLException e)
      {
	      if (GUIUtil.isTraceEnabled())
	    	   GUIUtil.traceOnly(CLASS_NAME, "isDBEnabledForISAO", e.getMessage());        	
      }
	
	  if (GUIUtil.isTraceEnabled())
	       GUIUtil.traceOnly(CLASS_NAME, "isDBEnabledForISAO", "DB2 server enabled for ISAO:" + status);
	  return status;
  }
  
  private static boolean doesWAQTPluginsExist()
  {
	  boolean flag = false;
	  try
	  { 
          // A non-null dispatcher counts as the plugins being present. Any exception from the
          // lookup is caught, traced and gives false.
          IQTApi waqt = QTApiExtensionManager.getInstance().getDispatcher("RunWAQTAdvisor");
          if (null != waqt)
              flag = true;
      }          
	  catch(Exception e)
	  {
		  if (GUIUtil.isTraceEnabled())
	    	   GUIUtil.traceOnly(CLASS_NAME, "doesWAQTPluginsExist", e.getMessage());        	
	  }
	  
	  if (GUIUtil.isTraceEnabled())
	       GUIUtil.traceOnly(CLASS_NAME, "doesWAQTPluginsExist", "WAQT plugins exist:" + flag);
      return flag;
  }
}
