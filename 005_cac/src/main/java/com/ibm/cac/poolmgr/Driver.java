/*
 * Connects JDBC URLs that start with the "jdbc:cac:poolmgr:" prefix to one pool manager shared by
 * every instance of this driver. A static initializer registers one instance with DriverManager,
 * and the first call to connect or setInitialPoolSize creates the pool using the current pool
 * size. The version, property-info and compliance methods pass through to the pool's dx object
 * once it exists, and return fixed defaults until then.
 */
package com.ibm.cac.poolmgr;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Class that creates the CAC Pool Manager.
 * <code>Driver</code> registers itself with the <code>DriverManager</code> 
 * so that the Driver can be used to obtain connections. 
 *
 */

public class Driver implements java.sql.Driver
{

   /**
    * Prefix checked by acceptsURL and connect; any URL that does not start with it is not handled
    * by this driver.
    */
   private static final String driverURL = "jdbc:cac:poolmgr:";
   /**
    * Static, so the pool is shared by all Driver instances and is created at most once under the
    * Driver.class lock.
    */
   private static PoolManager poolManager = null;
   /**
    * Size passed to PoolManager when the pool is created; changing it later has no effect on a
    * pool that already exists.
    */
   private static int iConnections = 1;
   
   private static boolean bRegistered = false;
   
   /**
    * Runs once when the class loads; a failed registration is ignored, so the driver is then
    * simply not found by DriverManager.
    */
   static 
   {
   	  try 
   	  {	   		 
		if (!bRegistered) 
		{ 		
			DriverManager.registerDriver(new Driver()); 
   	    	bRegistered = true;
		}
   	  }
   	  catch (SQLException e) 
      {
	    // registration failure is ignored
 	  }
   }
   
   public boolean acceptsURL(String url) 
   {
      return url.startsWith(driverURL);
   }
      
   public java.sql.Connection connect(String url, Properties info) throws SQLException
   {
   	  try
   	  {	     	  
	  	  // The pool is created here even when the URL is rejected below.
	  	  synchronized (Driver.class)
	  	  {
	  	  	if (poolManager == null)
	  	 		poolManager = new PoolManager(iConnections);
	  	  }
		
		  // if 'url' is NOT IN URL form
		  if (!url.startsWith(driverURL, 0)) 
		  {
		  	 // Returning null tells DriverManager this driver does not accept the URL, so it can
		  	 // try other registered drivers.
		  	 return null;
		  }
  
	  	  String uid = info.getProperty("user");
	  	  String password = info.getProperty("password");
	  
	  	  return poolManager.getConnection(url, uid, password);
   	  }
   	  catch (Exception e)
   	  {
   		// Any failure, including one from the pool, is rethrown as an SQLException that keeps only
   		// the message text.
   		throw new SQLException(e.getMessage());	
   	  }
		
   }
 
   public int getInitialPoolSize()
   { return iConnections; }
   
   public int getMajorVersion()
   {
   	  // Before a pool and its dx exist the driver reports version 1.0, no property info and not
   	  // compliant.
   	  if (poolManager != null && poolManager.dx != null)
   	  	return poolManager.dx.getMajorVersion();
   	  else
   	  	return 1;
   }
   
   public int getMinorVersion()
   {
   	  if (poolManager != null && poolManager.dx != null)
   	  	return poolManager.dx.getMinorVersion();
   	  else
   	  	return 0;
   }
   
   public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException
   {
   	  if (poolManager != null && poolManager.dx != null)
   	  	return poolManager.dx.getPropertyInfo(url, info);
   	  else
   	  	return new DriverPropertyInfo[0];
   }
   
   public boolean jdbcCompliant()
   {
   	  if (poolManager != null && poolManager.dx != null)
   	  	return poolManager.dx.jdbcCompliant();
   	  else
   	  	return false;
   }
   
   public void setInitialPoolSize(int size) throws SQLException
   { 
   	Driver.iConnections = size;
   	
   	// Only the first creation uses the new size; if connect already made the pool, the size set
   	// above is stored but not applied.
   	synchronized (Driver.class)
   	{
   		if (Driver.poolManager == null)
   			Driver.poolManager = new PoolManager(Driver.iConnections);
   	}
   	
   }

    @Override
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException("Not supported yet.");
    }
}
