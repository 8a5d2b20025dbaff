/*
 * Holds the identity of one monitored data server along with two property sets: client-supplied
 * defaults and monitor overrides. It resolves property values from these sets, with overrides
 * taking priority. When built with performLookup, it gets a controller agent whose id is this
 * source's pool key and schedules a DataSourcePropertyLookup task on the shared pool timer. Each
 * run of that task calls refresh, which asks the agent to fetch the properties over the network.
 * init replaces either set only when it differs and then bumps a version counter, so callers can
 * compare getVersion results to detect new data.
 */
package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.Service;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.util.Properties;
import java.util.TimerTask;

/**
 * Used primarily by the controller agent to store connection management properties for monitored data servers. 
 * It contains both the client site properties and the monitor overrides. 
 * Set performLookup to true to periodically retrieve the properties from the controller. 
 * 
 */
public class ControlDataSource 
   {
	   
	   // control data source attribute
	   private String logicalName_;
	   private String monitoredServerName_;
	   private String monitoredPortNumber_;
	   private String monitoredDatabaseName_;
	   public   String monitoredLocationName_;
	   
	   // remember the state of matching (for statement id handling)
	   public int matchingKeySet_ = -1;
	   
	   // user provided properties 
	   private Properties defaults_	 = null;
	   // monitor provided properties to override user defaults
	   private Properties overrides_ = null;
	   
	   /**
	    * Counts the init calls that changed at least one property set; it stays 0 until the first
	    * data arrives.
	    */
	   private int version_ = 0;
	   
	   // background lookup 
	   private ControllerAgentImpl controllerAgent_;
	   
	   // lookup interval mins
	   private int lookupInterval_; 
	   
	   /**
	    * Non-null once a lookup task has been scheduled, which limits each instance to one
	    * scheduled task.
	    */
	   private TimerTask timerTask_;

	   public ControlDataSource(String lName, String serverName, String portNumber, String dbName, boolean performLookup, String locationName)
	   {
		   logicalName_ = lName;
		   // The stored server name is resolved through Configuration.resolveToIPAddress, but the
		   // pool key built below uses the unresolved serverName.
		   monitoredServerName_ = Configuration.resolveToIPAddress(serverName);
		   monitoredPortNumber_ = portNumber;
		   monitoredDatabaseName_ = dbName;
		   monitoredLocationName_ = locationName;
		   // Read even when performLookup is false, so the property must always parse as an
		   // integer; the value is in minutes.
		   lookupInterval_ = Integer.parseInt(DataProperties.getProperty("pdq.cmx.dataSourceLookupInterval"));
		   if (performLookup)
		   {
				String key = ControlDataSourcePool.createKey(lName, serverName, portNumber, dbName, locationName);
				// A null URL makes the agent fall back to the configured controller URL or to
				// autodiscovery, with the pool key serving as the discovery id.
				controllerAgent_ = (ControllerAgentImpl) Service.getControllerAgent(key,null);
				initializeLookupTask();			   
		   }
	   }

	   public void initializeLookupTask()
	   {
		   	// Makes repeat calls do nothing once a task exists.
		   	if (timerTask_!=null)
		   		return;
		  
	        // A positive interval gives a repeating refresh that starts immediately, e.g. 5
	        // minutes becomes 5 * 60 * 1000 = 300000 ms. Zero or a negative value schedules one
	        // immediate refresh only.
	        if (lookupInterval_ > 0)
			{
				/////////////////////////////////////////////////////
				// Allocate the background timer task for the pool //
				/////////////////////////////////////////////////////
				timerTask_ = new DataSourcePropertyLookup();
				
				// convert min to ms
				long dsLookupPeriod = lookupInterval_ * 60 * 1000;
				
				ControlDataSourcePool.getInstance().scheduleLookupTask(timerTask_, 0, dsLookupPeriod);
			}
			else
			{
				timerTask_ = new DataSourcePropertyLookup();
				ControlDataSourcePool.getInstance().scheduleLookupTask(timerTask_, 0);
			}
	   }
	   
	/**
	 * Each timer run calls refresh on the enclosing instance, so network lookups happen on the
	 * pool's timer thread and not on the caller's.
	 */
	private class DataSourcePropertyLookup extends TimerTask implements Runnable
	   {
			public void run()
			{
			    // get changes from controller
				refresh();
			}
	   }
	   
	   /**
	    * Both arguments must be non-null because equals is called on them. Synchronized so that
	    * two concurrent updates cannot both compare against the same stale sets.
	    */
	   synchronized void init(Properties defaults, Properties overrides, int martchingKeySet)
	   {
		   boolean dataChanged = false;
		   
		   if (!defaults.equals(defaults_))
		   {
			   defaults_ = defaults;
			   dataChanged = true;
		   }
		   
		   if (!overrides.equals(overrides_))
		   {
			   overrides_ = overrides;
			   dataChanged = true;
		   }
		   
		   if (dataChanged)
		   {
			   // Rises once per call however many sets changed; changing both defaults and
			   // overrides moves it from 2 to 3.
			   version_++;
		   }
	   }
	   
	   public Properties getDefaults()
	   {
		   return defaults_;
	   }

	   public String getLogicalName()
	   {
		   return logicalName_;
	   }

	   public String getMonitoredServerName()
	   {
		   return monitoredServerName_;
	   }

	   public String getMonitoredPortNumber()
	   {
		   return monitoredPortNumber_;
	   }

	   public String getMonitoredDatabaseName()
	   {
		   return monitoredDatabaseName_;
	   }

	   public String getMonitoredLocationName()
	   {
		   return monitoredLocationName_;
	   }
	   
	   public Properties getOverrides()
	   {
		   return overrides_;
	   }

	   public String getPropertyValue(String propertyName, String defaultValue)
	   {
		   return getPropertyValue(propertyName, defaults_, overrides_, defaultValue);
	   }

	   public int getPropertyValue(String propertyName, int defaultValue)
	   {
		   return getPropertyValue(propertyName, defaults_, overrides_, defaultValue);
	   }
	   
	   /**
	    * Resolution order is overrides, then a non-null defaultValue, then the stored defaults. A
	    * non-null defaultValue therefore hides the stored defaults completely. null is returned
	    * only when defaultValue is null and neither set holds the name.
	    */
	   private String getPropertyValue(String propertyName, Properties defaults, Properties overrides, String defaultValue)
	   {
		   String result = null;
		   
		   if (overrides!=null && overrides.containsKey(propertyName))
			   result = overrides.getProperty(propertyName);
		   else if (defaultValue!=null)
			   result = defaultValue;
		   else if (defaults!=null && defaults.containsKey(propertyName))
			   result = defaults.getProperty(propertyName);
		   
		   return result;
	   }

	   /**
	    * Unlike the String form, the int default is used only as a last resort: overrides win,
	    * then stored defaults. A stored value that is not an integer makes Integer.parseInt throw
	    * NumberFormatException.
	    */
	   private int getPropertyValue(String propertyName, Properties defaults, Properties overrides, int defaultValue)
	   {
		   int result = defaultValue;
		   
		   if (overrides!=null && overrides.containsKey(propertyName))
			   result = Integer.parseInt(overrides.getProperty(propertyName));
		   else if (defaults!=null && defaults.containsKey(propertyName))
			   result = Integer.parseInt(defaults.getProperty(propertyName));
		   
		   return result;
	   }
	   
	   public int getVersion()
	   {
		   return version_;
	   }
	   
	   public void refresh()
	   {
		   // Without an agent, which is the case when performLookup was false, refresh does
		   // nothing.
		   if (controllerAgent_==null)
			   return;
		   try
		   {
			controllerAgent_.lookupOverNetwork(this);
		   }
		   catch (Exception e)
		   {
		       // Lookup failures are logged at low impact and not rethrown, so no exception leaves
		       // the timer task's run.
		       DataLogger logger = Log.getGlobalLogger();
		       if (logger != null)
		    	   logger.lowImpactLogger(this, "refresh", "unable to retrieve updated properties " +
		    			"from controller ", e);	  
		   } 
	   }
	   
	   public ControllerAgentImpl getControllerAgent()
	   {
		   return controllerAgent_;
	   }

	   }
