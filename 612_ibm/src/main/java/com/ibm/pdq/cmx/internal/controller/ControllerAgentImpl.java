/*
 * Keeps one connection to a controller server and uses it to look up and register properties for
 * monitored data sources. The address comes from an explicit host:port string, from the
 * pdq.cmx.controllerURL property, or, when neither gives one, from multicast autodiscovery.
 * Discovery is scheduled once per class on the ControlDataSourcePool timer, and the address it
 * finds is held in a static field shared by all instances. Connections are taken from
 * CMXConnectionFactory's shared connections and kept only if the controller processor handshake
 * succeeds. lookupOverNetwork and registerMonitorDataSource both connect on demand first. Lookups
 * reconnect at a throttled rate and skip silently when still unconnected, while registration
 * throws.
 */
package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.CMXConnectionFactory;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.MulticastClient;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.net.InetSocketAddress;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The implementation of the ControllerAgent interface.  Provides :
 * 
 * 1) connectivity to controller servers with facilities to automatically attempt to reconnect
 * 2) API for looking up and registering data source properties with a controller server
 */
public class ControllerAgentImpl implements ControllerAgent
{
    /**
     * Created lazily by getInstanceForRegistration and guarded by that method's class lock.
     */
    private static ControllerAgentImpl registrationInstance_ = null;
    /**
     * Replaced only after a successful handshake in createConnection; volatile so that isConnected
     * sees the latest connection without holding the instance lock.
     */
    private volatile CMXConnection cmxConnection_;
    private InetSocketAddress fixedControllerAddress_;
    private DataLogger logger_ = Log.getGlobalLogger();
    private String controllerIdForAutoDiscovery_;
    /**
     * Time in ms of the last throttled reconnect attempt; starting at 0 lets the first attempt run
     * at once.
     */
    private long lastFixedLookupConnectRetryTime_ = 0;

	/**
	 * The data source lookup interval, converted from minutes to ms, sets the spacing of lookup
	 * reconnect attempts.
	 */
	private long fixedLookupConnectRetryInterval_ = 
		Integer.parseInt(DataProperties.getProperty("pdq.cmx.dataSourceLookupInterval")) * 60 * 1000;

    /**
     * Read and written only while holding autoDiscoveryLock_.
     */
    private static boolean autoDiscoveryInitialized_ = false;
    /**
     * The last address found by autodiscovery, shared by every instance and used as the reconnect
     * target when no fixed address exists.
     */
    private static volatile InetSocketAddress autoDiscoveryControllerAddress_ = null;
    /**
     * Used with tryLock, so a thread that finds discovery setup in progress skips it instead of
     * waiting.
     */
    private static Lock autoDiscoveryLock_ = new ReentrantLock();
    
    /**
     * Returns an instance of ControllerAgentImpl that can be used to register data sources
     * without being associated with a controller id or url 
     * 
     * @return the shared registration instance
     */
    public static synchronized ControllerAgentImpl getInstanceForRegistration(){
        if (registrationInstance_ == null) { // Lazy initialization check. 
        	registrationInstance_= new ControllerAgentImpl(); 
        }
        return registrationInstance_;        
    }
    
    /*
     * This constructor should only be called by getInstanceForRegistration(),
     * which is a static factory method.
     */
    private ControllerAgentImpl() {
        // no controller id; only the configured controller URL is used
        controllerIdForAutoDiscovery_ = null;
        // Only parses pdq.cmx.controllerURL: it neither connects nor starts autodiscovery, so the
        // first registration makes the connection.
        initializeFixedAddress();
    }
    
    /**
     * With a null URL, the configured controller URL is parsed without connecting. With a URL
     * given, it is parsed and a connection is tried at once on the calling thread.
     */
    public ControllerAgentImpl(String controllerIdForAutoDiscovery, String controllerURLFromConfigValidator)
    {
        if (logger_ != null)
            logger_.enter(this, "<init>", controllerIdForAutoDiscovery, controllerIdForAutoDiscovery, controllerURLFromConfigValidator);

        controllerIdForAutoDiscovery_ = controllerIdForAutoDiscovery;
        if (controllerURLFromConfigValidator == null) {
        	//no controller url given, so use the one from the configuration, if any
        	initializeFixedAddress();
        } else {
            // parse IP/address and port, then set fixed controller address
    		fixedControllerAddress_ =getAddress(controllerURLFromConfigValidator) ;
    		//if we have an invalid address, exit immediately
            if(fixedControllerAddress_ == null){
            		// An explicit URL that fails to parse leaves the agent with no address and,
            		// because of this early return, no autodiscovery either.
            		return;
            }
        	
            // maybe connect
            // note we will reuse a shared connection if it exists. 
           	connectUsingFixedAddressWithCurrentThread();	
        }
            
        // Reached with a null fixed address only on the configured path, when
        // pdq.cmx.controllerURL is unset or does not parse.
        if (null == fixedControllerAddress_)
            startAutoDiscovery();
        
    }

    public void close() throws Exception
    {
        if (cmxConnection_ != null) cmxConnection_.close();
    }

    public boolean isConnected()
    {
        return cmxConnection_ != null && cmxConnection_.isConnected();
    }

    /**
     * Synchronized so that concurrent lookups share one reconnect attempt and send their requests
     * one at a time. If no connection can be made, it returns without error and leaves cds
     * untouched. The request carries the processor version negotiated for PROCESSOR_NAME, and
     * parseLookupReply applies the reply to cds.
     */
    public synchronized void lookupOverNetwork(ControlDataSource cds) throws Exception
    {
    	if(!isConnected()){
    		retryConnectForDataSourceLookup();
    		
    	}
    	
        if (isConnected())
        {
            if (logger_ != null)
            	logger_.logConnectedComponents(this, "lookupOverNetwork", "sending remote property lookup request for " + cds.getLogicalName()  + ", " + cds.getMonitoredServerName() + ", " + cds.getMonitoredPortNumber() + ", "  + cds.getMonitoredDatabaseName() + ", " + cds.getMonitoredLocationName() );
            
            ControllerMessageHelper helper = ControllerMessageHelper.getInstance();

            Message reply = cmxConnection_.sendRequest(helper.createLookupRequest(cds.getLogicalName(), cds.getMonitoredServerName(), cds.getMonitoredPortNumber(), cds.getMonitoredDatabaseName(),cds.getMonitoredLocationName(), cmxConnection_.getNegotiatedProcessorVersion(Constants.PROCESSOR_NAME)));
            
            helper.parseLookupReply(reply, cds);
            
            if (logger_ != null)
            {
                logger_.logControlDataSource(this, "lookupOverNetwork", cds);
                logger_.exit(this, "lookupOverNetwork", cds);
            }
        }
    }
    
    /**
     * Connects to the fixed address with no retry throttling; createConnection only logs any
     * failure.
     */
    private void connectUsingFixedAddressWithCurrentThread()
    {
        if (logger_ != null)
            logger_.logConnectedComponents(this, "connectUsingFixedAddressWithCurrentThread", "Attempting to connect to a controller server using the " + 
            "pdq.cmx.controllerURL" + " property fixed address: " + fixedControllerAddress_);
        createConnection(fixedControllerAddress_);
        
    }

    /**
     * Synchronized, and it rechecks the connection first, so a discovery run that fires after a
     * connection already exists does nothing. The multicast locate uses
     * pdq.cmx.controllerDiscoveryPort and this agent's controller id.
     */
    private synchronized void connectUsingDiscoveryWithCurrentThread() throws Exception
    {
        if (cmxConnection_ != null && cmxConnection_.isConnected())
            return;
        if (logger_ != null)            
            logger_.logConnectedComponents(this, "connectUsingDiscoveryWithCurrentThread", "Autodiscovery attempting to locate a controller server");
        
        MulticastClient multicastClient = new MulticastClient();
        String url = multicastClient.locate(Integer.parseInt(DataProperties.getProperty("pdq.cmx.controllerDiscoveryPort")), controllerIdForAutoDiscovery_);
        if (url != null)
        {
            if (logger_ != null)
                logger_.logConnectedComponents(this, "connectUsingDiscoveryWithCurrentThread", "Attempting to connect to a controller server found using Autodiscovery at: " + url);

            // Stored before connecting, so a later throttled reconnect can still target the
            // discovered address even if this attempt fails.
            autoDiscoveryControllerAddress_ = getAddress(url);
            createConnection(autoDiscoveryControllerAddress_);
        }
        else if (logger_ != null)
        	logger_.logConnectedComponents(this, "connectUsingDiscoveryWithCurrentThread", "Autodiscovery did not find a controller server with datasource: "
                	+ controllerIdForAutoDiscovery_ + " registered");
    }

    /**
     * Connects on demand, then throws through checkPreconditions if still unconnected, so callers
     * see a failure rather than a silent skip. The port is sent as a decimal string.
     */
    public void registerMonitorDataSource(String logicalName, String monitoredDatabaseServerName, int monitoredDatabaseServerPort, String monitoredDatabaseName, String monitorServer, int monitorPort, int monitorEnabled, int monitorLevel, int monitorCollectionInterval, boolean monitorIdRequired, int [] supportedKeyTypes, String []clientInfoMasks, String locationName) throws Exception
    {
        if (logger_ != null)
        {
            logger_.enter(this, "registerMonitorDataSource", logicalName, monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName
                    , monitorServer, monitorPort, supportedKeyTypes,monitorLevel, monitorCollectionInterval
                    , monitorIdRequired, supportedKeyTypes, clientInfoMasks, locationName);
        }
        
        // maybe connect
        connectToControllerUsingCurrentThread();
        
        // throw exception if this is not connected to a controller server
        checkPreconditions();

        ControllerMessageHelper helper = ControllerMessageHelper.getInstance();

        if (logger_ != null)
            logger_.logConnectedComponents(this, "registerMonitorDataSource", "sending register monitor datasource request");

        cmxConnection_.sendRequest(helper.createRegisterRequest(logicalName, monitoredDatabaseServerName, monitoredDatabaseServerPort+"", monitoredDatabaseName, monitorServer, monitorPort, monitorEnabled, monitorLevel, monitorCollectionInterval, monitorIdRequired, supportedKeyTypes, clientInfoMasks, locationName));
    }
    
    /**
     * Prefers the fixed address; otherwise discovery runs on the calling thread rather than on the
     * timer.
     */
    private synchronized void connectToControllerUsingCurrentThread() throws Exception
    {
        if (isConnected()) 
            return;
            
        // connect using fixed or discover an address (a controller)
        if (null != fixedControllerAddress_ )
            connectUsingFixedAddressWithCurrentThread();
        else
            connectUsingDiscoveryWithCurrentThread();
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        close();
    }

    private void initializeFixedAddress()
    {
        String controllerURL = DataProperties.getProperty("pdq.cmx.controllerURL");
        
        if (controllerURL != null)
            fixedControllerAddress_ = getAddress(controllerURL);
    }

    /**
     * Splits at the last colon, so "dbhost:50000" gives host dbhost and port 50000. Text with no
     * colon, or whose only colon is at index 0, is kept whole as the host with port 0. A
     * non-numeric port is logged and yields null. A port outside 0 to 65535 makes
     * InetSocketAddress throw IllegalArgumentException, which is not caught here.
     */
    private InetSocketAddress getAddress(String controllerURL)
    {
        try
        {
            String serverName = controllerURL;
            int port = 0;
            int portIndex = controllerURL.lastIndexOf(':');
            if (portIndex > 0)
            {
                serverName = controllerURL.substring(0, portIndex);
                port = Integer.valueOf(controllerURL.substring(portIndex + 1).trim());
            }
            
            return new InetSocketAddress(serverName, port);
        }
        catch (NumberFormatException ex)
        {            
        	if (logger_ != null)
                logger_.lowImpactLogger(this, "getAddress", "Invalid number format when parsing controllerURL: '" + controllerURL + "'", ex);
        }
        return null;
    }

    /**
     * Does nothing when no address is known at all, and it never reruns discovery. Otherwise it
     * prefers the fixed address over a discovered one.
     */
    private void retryConnectForDataSourceLookup()
    {
    	//if there is neither a fixed address or a discovered address, then quit
    	if(fixedControllerAddress_ == null && autoDiscoveryControllerAddress_ == null){
    		//no controller url configured and no controller server discovered yet, so don't try to open a connection
    		return;
    	}
    	
    	long currentTime = System.currentTimeMillis();     	
    	// Allows a new attempt after 80% of the interval, e.g. a 5 minute lookup interval gives
    	// 300000 ms, so attempts come at least 240000 ms apart.
    	if(currentTime >= (lastFixedLookupConnectRetryTime_ + (fixedLookupConnectRetryInterval_ * 0.8)) ){
    		lastFixedLookupConnectRetryTime_ = currentTime;
    		
        	createConnection((fixedControllerAddress_ != null) ? fixedControllerAddress_ : autoDiscoveryControllerAddress_);
    	}
	}
    
    /**
     * Takes the factory's shared connection for the address and keeps it only if
     * connectToProcessor returns a level other than -1. On -1 it closes that connection and logs
     * an incompatible version. Socket failures are logged and leave cmxConnection_ unchanged, so
     * any earlier connection stays in place.
     */
    private void createConnection(InetSocketAddress addr)
    {
        CMXConnection cmxConnection;
        
        try
        {
        	cmxConnection = CMXConnectionFactory.getSharedConnection(addr.getHostName(), addr.getPort());
        }
        catch (Exception ex)
        {
            if (logger_ != null)
                logger_.lowImpactLogger(this, "createConnection", "WARNING: Failed to establish a socket connection to controller server at " + addr, ex);
            return;
        }
        
        int negotiatedLevel = cmxConnection.connectToProcessor(new ControllerProcessorAS());
        if (negotiatedLevel != -1)
        {
            cmxConnection_ = cmxConnection;
            if (logger_ != null)
                logger_.logConfigHighVis(this, "createConnection", "Successfully connected to a controller server at " + addr, false);
        }
        else
        {
            try
            {
                cmxConnection.close();
            }
            catch (Exception ex)
            {
                if (logger_ != null)
                    logger_.logTrappedMonitoringException(this, "createConnection", ex, null);
            }
            if (logger_ != null)
                logger_.lowImpactLogger(this, "createConnection", "WARNING: Incompatible controller server version.  Did not successfully connect to a compatible controller server at " + addr, null);
        }       
    }

    /**
     * Throws an exception if the {@link ControllerAgent} is not connected to a controller server
     * 
     * @throws Exception
     */
    private void checkPreconditions() throws Exception
    {
        if (cmxConnection_ != null && cmxConnection_.isConnected())
            return;
        
        // Registration callers receive this error, code 10625, when no controller could be
        // reached.
        throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(
                null, 
                Messages.getText("ERR_MONITOR_UNABLE_TO_CONNECT_TO_CONTOLLER"), 
                null, 
                10625);
    }

    /**
     * The Active line lets the dump show a connection object that exists but is no longer
     * connected.
     */
    public void getControllerInfo(StringBuilder dump)
    {

        if (cmxConnection_ != null)
        {
            dump.append("  Controller Agent Connection URL: " + cmxConnection_.getUrl() + "\n");
            dump.append("  Controller Agent Connection Active: " + isConnected() + "\n");
        }
        else
            dump.append("  No controller connection.\n");
    }
    
    /**
     * Only a thread that wins the lock does setup. The finally block marks discovery as
     * initialized even on the early returns, so an interval of -2 or an invalid value turns
     * discovery off for every later instance too.
     */
    private void startAutoDiscovery()
    {
        boolean lockAcquired = autoDiscoveryLock_.tryLock();
        
        if (lockAcquired) {
	        try {
		        if (autoDiscoveryInitialized_)
		        	return;
		        if (fixedControllerAddress_!=null)
		        	return;
		            
		        // The property is in minutes: -2 means never and -1 means one immediate run. For
		        // example, 10 schedules discovery every 600000 ms starting now, while 0 or any
		        // other negative value only logs a warning.
		        int discoveryInterval = Integer.parseInt(DataProperties.getProperty("pdq.cmx.controllerDiscoveryInterval"));
		        
		        // exit if an autodiscovery never runs.
		        if (discoveryInterval == Integer.parseInt("-2"))
		            return;
		             
		        TimerTask discoveryTask = new Discovery();
		        
		    	if( discoveryInterval == Integer.parseInt("-1") ) {
		            // discover only once
		            ControlDataSourcePool.getInstance().scheduleLookupTask(discoveryTask, 0);
		        }
		        else if ( discoveryInterval > 0 ){
		            // convert min to ms
		            long discoveryPeriod = discoveryInterval * 60 * 1000;
		            ControlDataSourcePool.getInstance().scheduleLookupTask(discoveryTask, 0, discoveryPeriod);
		        } 
		        else if (logger_ != null) {
		        	logger_.logTrappedMonitoringException(this, "startThreadForControllerDiscovery", null, 
		                    "WARNING: Invalid value: " + discoveryInterval + " for property " +  "pdq.cmx.controllerDiscoveryInterval" + 
		                    ".  No attempt will be made to connect to a controller.");
		        }             
		        
	        } finally {
	        	autoDiscoveryInitialized_ = true;
	        	autoDiscoveryLock_.unlock();
	        }
        }           
    }
    
    /**
     * Each timer run tries to discover and connect; errors are logged so that they do not escape
     * run.
     */
    private class Discovery extends TimerTask implements Runnable
    {
        public void run()
        {
	        try
	        {
	        	connectUsingDiscoveryWithCurrentThread();
	        }
	        catch (Exception e)
	        {
	            if (logger_ != null)
	                logger_.logTrappedMonitoringException(this, "run", e, "Unable to connect to controller");
	        }
        }
    }

}
