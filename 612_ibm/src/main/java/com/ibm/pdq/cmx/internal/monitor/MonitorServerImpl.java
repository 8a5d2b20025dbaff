/*
 * Runs a monitor server socket that only works with the Extended Insight license. Incoming monitor
 * messages go to a single MonitorProcessorAS, and monitored data sources or locations are
 * registered with the controller agent. Each constructor runs the superclass setup, then the
 * license check, then installs the processor, so an unlicensed configuration throws before any
 * processor exists. Event handlers are passed straight to that processor. Every public
 * registration overload funnels into one private method, which fills the identity fields the
 * caller did not supply with null or 0.
 */
package com.ibm.pdq.cmx.internal.monitor;

import com.ibm.pdq.cmx.internal.controller.ControllerAgentImpl;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.core.ServerImpl;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.server.EventHandler;
import com.ibm.pdq.cmx.server.Monitor;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.resources.Messages;

/**
* Implementation class for monitor objects.
* The monitor server accepts connections from the monitor clients
* and processes incoming monitor related messages.
*
*/
public class MonitorServerImpl extends ServerImpl implements Monitor 
{

	public final String CLASS_NAME = "MonitorServer";
    
	/**
	 * The only processor handed to the superclass; it is also the target of registerEventHandler
	 * and the source of the client level bounds shown in the log.
	 */
	public MonitorProcessorAS monitorProcessor_ = null;

	
	/**
	 * Set only by the deprecated constructor; with the other constructor it keeps the Java default
	 * of false and is still forwarded on every registration.
	 */
	boolean monitorIdRequired_;
	/**
	 * Passed by the deprecated registration overloads in place of a caller-supplied key type
	 * array, and printed in the startup log as a JSON array (empty when null).
	 */
	private int[] supportedKeyTypes_ = null;
		
    /**
     * Constructor 
     * Create a new Monitor instance
     * @param port is the port for the monitor server socket (>0)
     * @param isDaemon as false means that JVM dies when this server dies
     * @param minClientLevel is the min level of client that can connect
     * @param maxClientLevel is the max level of client that can connect
     * @param monitorIdRequired
     */
    @Deprecated
    public MonitorServerImpl(int port, boolean isDaemon, int minClientLevel, int maxClientLevel, boolean monitorIdRequired) 
    {
    	super(port,isDaemon,"MonitorServer");
    	this.monitorIdRequired_ = monitorIdRequired;
    	
    	// Runs after super() but before the processor is built, so a missing license aborts
    	// construction with a license exception and no processor is installed.
    	checkExtendedInsightLicense();
    	
    	this.monitorProcessor_ = new MonitorProcessorAS(minClientLevel, maxClientLevel, this.logger_);
    	// Wrapping the single processor in an array is how the superclass learns which processors
    	// handle connections on this port.
    	this.setProcessors(new Processor[] {monitorProcessor_});
    	
    	// logger_ comes from the superclass and may be null, so each log call in this class is
    	// guarded.
    	if (this.logger_ != null) 
    	{
    		JSONArray supportedKeys = new JSONArray();
    		if (this.supportedKeyTypes_ != null)
    		{
    			for (int i = 0; i < this.supportedKeyTypes_.length; i++)
    			{
    				supportedKeys.add(Integer.valueOf(this.supportedKeyTypes_[i]));
    			}
    		}
    		this.logger_.logConnectedComponents(this, "init", "Monitor state: monitorIdRequired: " + this.monitorIdRequired_ + ", supportedKeyTypes: " + supportedKeys);
    	}

    }
    
    /**
     * Constructor 
     * @param port is the port for the monitor server socket (>0)
     * @param isDaemon as false means that JVM dies when this server dies
     * @param minClientLevel is the min level of client that can connect
     * @param maxClientLevel is the max level of client that can connect
     */
    public MonitorServerImpl(int port, boolean isDaemon, int minClientLevel, int maxClientLevel) 
    {
    	super(port, isDaemon, "MonitorServer");
    	
    	// Same ordering as the deprecated constructor: the license is checked before any processor
    	// is created or installed.
    	checkExtendedInsightLicense();
    	
    	this.monitorProcessor_ = new MonitorProcessorAS(minClientLevel, maxClientLevel, this.logger_);
    	this.setProcessors(new Processor[] {monitorProcessor_});
    	
    	if (this.logger_ != null) 
    	{
    		JSONArray supportedKeys = new JSONArray();
    		if (this.supportedKeyTypes_ != null)
    		{
    			for (int i = 0; i < this.supportedKeyTypes_.length; i++)
    			{
    				supportedKeys.add(Integer.valueOf(this.supportedKeyTypes_[i]));
    			}
    		}
    		this.logger_.logConnectedComponents(this, "init", "Monitor state: monitorIdRequired: " + this.monitorIdRequired_ + ", supportedKeyTypes: " + supportedKeys + " minClientLevel: " + this.monitorProcessor_.minClientLevel_ + " maxClientLevel: " + this.monitorProcessor_.maxClientLevel_);
    	}

    }
    
    /**
     * Throws an exception if extendedInsight license is not installed.
     */
    private void checkExtendedInsightLicense() 
    {
        if (!Configuration.isExtendedInsightLicensed_)
        {
            // Builds the exception from a localized message text and the numeric code 10643, with
            // no cause.
            throw ExceptionFactory.createLicenseExceptionForRuntimeOrTools(Messages.getText("ERR_EI_NOT_LICENSED"), null, 10643); //$NON-NLS-1$ 
        }
    }

    
	/**
	 * Handlers are not kept here; the processor owns the registration, so the constructor must
	 * have created it before this is called.
	 */
	public void registerEventHandler(EventHandler eventHandler)
    {
    	this.monitorProcessor_.register(eventHandler);
    }
    
    @Override
    public void start()
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "start");
    	}
    	super.start();
    }
    
    
    @Override
    public void shutdown()
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "shutdown");
    	}
    	super.shutdown();
    }
    
		
    
    @Deprecated
    public void registerMonitoredDataSource(String monitoredDataSourceName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval) 
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "registerMonitoredDataSource", monitoredDataSourceName, monitorEnabled, monitorLevel, monitorCollectionInterval);
    	}
    	// Identified by a logical name only: the server name, port and database name are sent as
    	// null, 0 and null, with no client info masks and no location.
    	this.registerMonitoredDataSource(monitoredDataSourceName, null, 0, null, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired_, supportedKeyTypes_, null, null);
    }
    
    @Deprecated
    public void registerMonitoredDataSource(String monitoredDatabaseServerName, int monitoredDatabaseServerPort, String monitoredDatabaseName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval) 
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "registerMonitoredDataSource", monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, monitorEnabled, monitorLevel, monitorCollectionInterval);
    	}
    	// Identified by database server, port and database name, with the logical name and
    	// location left null.
    	this.registerMonitoredDataSource(null, monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired_, supportedKeyTypes_, null, null);
    }
    
    public void registerMonitoredDataSource(String logicalName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval, int[] supportedKeyTypes, String[] clientInfoMasks) 
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "registerMonitoredDataSource", logicalName, monitorEnabled, monitorLevel, monitorCollectionInterval, supportedKeyTypes, clientInfoMasks);
    	}
    	// Like the deprecated logical-name form, but the caller supplies the key types and client
    	// info masks instead of the field value.
    	this.registerMonitoredDataSource(logicalName, null, 0, null, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired_, supportedKeyTypes, clientInfoMasks, null);
    }
    
    public void registerMonitoredDataSource(String monitoredDatabaseServerName, int monitoredDatabaseServerPort, String monitoredDatabaseName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval, int[] supportedKeyTypes, String[] clientInfoMasks) 
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "registerMonitoredDataSource", monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, monitorEnabled, monitorLevel, monitorCollectionInterval, supportedKeyTypes, clientInfoMasks);
    	}
    	// Server, port and database form with caller-supplied key types and masks; only the
    	// logical name and location stay null.
    	this.registerMonitoredDataSource(null, monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired_, supportedKeyTypes, clientInfoMasks, null);
    }

    public void registerMonitoredLocation(String monitoredLocationName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval, int[] supportedKeyTypes, String[] clientInfoMasks) 
    {
    	if (this.logger_ != null) 
    	{
    		this.logger_.enter(this, "registerMonitoredLocation", monitoredLocationName, monitorEnabled, monitorLevel, monitorCollectionInterval, supportedKeyTypes, clientInfoMasks);
    	}
    	// A location is registered through the same data-source path with every data-source
    	// identifier null or 0, and the location name in the last argument.
    	this.registerMonitoredDataSource(null, null, 0, null, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired_, supportedKeyTypes, clientInfoMasks, monitoredLocationName);
    }
   
    
    /**
     * Single path to the controller agent. It adds this host's address and this server's port_ to
     * the identity fields and converts the boolean enabled flag to the numeric state. Any failure,
     * checked or not, is rethrown as a RuntimeException that keeps the original message and cause,
     * so the public overloads declare no checked exceptions.
     */
    private void registerMonitoredDataSource(String monitoredDataSourceName, String monitoredDatabaseServerName, int monitoredDatabaseServerPort, String monitoredDatabaseName, boolean monitorEnabled, int monitorLevel, int monitorCollectionInterval, boolean monitorIdRequired, int[] supportedKeyTypes, String[] clientInfoMasks, String locationName) 
    {
		try 
		{
			ControllerAgentImpl ca = ControllerAgentImpl.getInstanceForRegistration(); 
			// monitor state: 1 = enabled, 2 = disabled
			ca.registerMonitorDataSource(monitoredDataSourceName, monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, Configuration.localHostAddress_, port_, monitorEnabled ? 1 : 2, monitorLevel, monitorCollectionInterval, monitorIdRequired, supportedKeyTypes, clientInfoMasks, locationName);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e.getMessage(), e);
		} 
    }

}
