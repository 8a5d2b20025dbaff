package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.Service;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.util.Properties;

/**
 * ControlDataSource provides access to a data source definition.
 * 
 */
public class ControlDataSourceImpl implements ControlDataSource
{	
	// Data source names.
	public String 			 logicalName_;
	public String			 monitoredDatabaseServerName_;
	public String			 monitoredDatabasePort_;
	public String			 monitoredDatabaseName_;
	
	// Defaults and Overrides returned by the controller
	Properties defaults_  = null;
	Properties overrides_ = null;
	
	// Monitoring related properties.
	public String	monitorServer_	=  null;
	public int 	    monitorPort_	= -1;
	public int      monitorEnabled_ =  0;
	public int      monitorInterval_ = 0;
	
	private int version_			 =  0;
	
	ControllerAgentImpl controllerAgent_;
	
	/**
	 * The agent is looked up under the full four-part key, even when the pool itself keys this
	 * instance by logical name only.
	 */
	ControlDataSourceImpl( String logicalName, String monitoredDatabaseServerName, String monitoredDatabasePort, String monitoredDatabaseName )
	{
		logicalName_ = logicalName;
		monitoredDatabaseServerName_ = monitoredDatabaseServerName;
		monitoredDatabasePort_ = monitoredDatabasePort;
		monitoredDatabaseName_ = monitoredDatabaseName;
		
		String key = ControlDataSourcePool.createKey(logicalName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName);
		controllerAgent_ = (ControllerAgentImpl)Service.getControllerAgent(key);

	}
	
	/**
	 * Re-reads the monitor settings using the order override, then client value, then default. The
	 * client values passed here are never used: null for strings, and 0 or -1 for ints, which are
	 * not positive. version_ goes up at most once per call, and only if some value changed. A
	 * non-numeric property throws NumberFormatException partway through. Fields assigned before
	 * that point keep their new values, and version_ is not bumped.
	 */
	synchronized void init( Properties defaults, Properties overrides )
	{

		boolean updated = false;
		
		defaults_  = defaults;
		overrides_ = overrides;
		
		// Monitor property initialization.
		String monitorServer = getPropertyValue( Constants.MONITOR_SERVER, null );					
		if ( ! areStringsEqual( monitorServer_, monitorServer ))
		{
			monitorServer_ = monitorServer;
			updated = true;
		}
		
		int monitorPort = getPropertyValue( Constants.MONITOR_PORT, 0 );					
		if ( monitorPort != monitorPort_ )
		{
			monitorPort_ = monitorPort;
			updated = true;
		}
		
		// The -1 passed here never wins. If no override or default exists, the result is 0, the
		// same as ENABLED_NOT_SET.
		int monitorEnabled = getPropertyValue( Constants.MONITOR_ENABLED, -1 );					
		if ( monitorEnabled != monitorEnabled_ )
		{
			monitorEnabled_ = monitorEnabled;
			updated = true;
		}
		
		int monitorInterval = getPropertyValue( Constants.MONITOR_INTERVAL, -1 );					
		if ( monitorInterval != monitorInterval_ )
		{
			monitorInterval_ = monitorInterval;
			updated = true;
		}
		
		// version_ stays 0 until some call finds a change. refreshUninitialized uses 0 to pick
		// data sources that never received properties.
		if ( updated ) version_++;
	}
	
	/**
	 * Null-safe equality: two nulls are equal, and null against a non-null value is not.
	 */
	private boolean areStringsEqual( String oldValue, String newValue )
	{
		if ( null == oldValue && null == newValue )
		{
			return true;
		}									
		
		if ( null != oldValue && oldValue.equals(newValue))
		{
			return true;
		}
		
		return false;
	}
		
	/**
	 * Get the defaults for this ControlDataSource.	 
	 * @return defaults all DataProperties including defaulted properties
	 */
	public Properties getDefaults()
	{
		return defaults_;
	}
	
	/**
	 * Get the name for this ControlDataSource.
	 * @return the name		 
	 */
	public String getName()
	{
		return logicalName_;
	}
	
	public String getMonitoredDatabaseServerName()
	{
		return monitoredDatabaseServerName_;
	}
	
	public String getMonitoredDatabasePort()
	{
		return monitoredDatabasePort_;
	}
	
	public String getMonitoredDatabaseName()
	{
		return monitoredDatabaseName_;
	}
		
	/**
	 * Get the overrides for this ControlDataSource.
	 * @return the overrides DataProperties returned by the controller agent
	 * that take precedence over data source defaults.		 
	 */
	public Properties getOverrides()
	{
		return overrides_;
	}
	
	/**
	 * Get a property value using a specified name.
	 * @param propertyName the name of the property
	 * @param clientValue the configured value of the property
	 * @return the value of the named property
	 */
	public String getPropertyValue( String propertyName, String clientValue )
	{
		// If the controller agent provided the property use it.
		if (( null != overrides_ ) && ( overrides_.containsKey( propertyName )))
		{
			return overrides_.getProperty( propertyName );
		}
		// If the client already has a value use it.
		else if ( null != clientValue )
		{
			return clientValue;
		}
		// If the agent does not provide the property, use one provided by the server.		
		else if (( null != defaults_ ) && ( defaults_.containsKey( propertyName )))
		{
			return defaults_.getProperty( propertyName );
		}
		else return null;
	}
	

	/**
	 * Get a property value using a specified name.
	 * @param propertyName the name of the property
	 * @param clientValue the configured value of the property
	 * @return the value of the named property
	 */
	public int getPropertyValue( String propertyName, int clientValue )
	{
		// Same order as the String form, except that only a positive client value counts as set.
		// When nothing is found the result is 0. Text that is not a number throws
		// NumberFormatException.
		if (( null != overrides_ ) && ( overrides_.containsKey( propertyName )))
		{
			return Integer.parseInt(overrides_.getProperty( propertyName ));
		}
		else if ( clientValue > 0)
		{
			return clientValue;
		}
		else if (( null != defaults_ ) && ( defaults_.containsKey( propertyName )))
		{
			return Integer.parseInt(defaults_.getProperty( propertyName ));
		}
		else return 0;
	}
	
	
	public int getVersion()
	{
		return version_;
	}
	
	/**
	 * Does nothing while the agent is disconnected. Lookup failures are logged and not thrown, so
	 * a pool sweep goes on to the next data source.
	 */
	public void refresh()
	{	   		
		if ( controllerAgent_.isConnected()) 
		{
			try
			{
				controllerAgent_.lookupOverNetwork( logicalName_, monitoredDatabaseServerName_, monitoredDatabasePort_, monitoredDatabaseName_ );
			}
			catch ( Exception e)
			{
				DataLogger logger = Log.getGlobalLogger();	
				
				if ( null != logger )
				{
					logger.logTrappedMonitoringException(this, "refresh", e, "unable to retrieve updated properties from controller");
				}
			}
		}
	}
	
	
	public ControllerAgentImpl getControllerAgent()
	{		
		return controllerAgent_;
	}
	
}
