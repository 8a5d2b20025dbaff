package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.core.CMXConnection;
import com.ibm.pdq.cmx.internal.core.CMXConnectionFactory;
import com.ibm.pdq.cmx.internal.core.Message;
import com.ibm.pdq.cmx.internal.core.MulticastClient;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Controller agent implementation.
 * 
 */
public class ControllerAgentImpl implements ControllerAgent
{
    // Shared instance used for registration.
	private static ControllerAgentImpl instance_ = null;

    // TODO Connection should be managed by connection pool instead of a class instance?
    private volatile CMXConnection	cmxConnection_;

    /**
     * Set from pdq.cmx.controllerURL. When it is non-null, discovery connects to this address and
     * multicast lookup is skipped.
     */
    private InetSocketAddress controllerFixedAddress_;

	private DataLogger logger_ = Log.getGlobalLogger();

	private String   controllerId_;

	Timer controllerTimer_;


	/**
	 * Create a registration controller agent implementation.
	 */
	public ControllerAgentImpl()
	{
		// The registration agent starts no discovery timer, so controllerTimer_ stays null.
		if ( logger_ != null ) logger_.enter( this, "<init>");
		
		this.controllerId_ = null;
		initializeFixedAddress();
		
		if ( logger_ != null ) logger_.exit( this, "<init>", null );
	}
	
	/**
	 * Create a controller agent that looks for a controller for the given id
	 * according to the controller discovery interval property.
	 */
	public ControllerAgentImpl(String controllerId)
	{
		if ( logger_ != null ) logger_.enter( this, "<init>",  controllerId);

		this.controllerId_ = controllerId;
		initializeFixedAddress();

		// The property must be present and numeric, otherwise parseInt throws and construction
		// fails.
		int discoveryInterval = Integer.parseInt( DataProperties.getProperty ("pdq.cmx.controllerDiscoveryInterval"));
		// -2 disables discovery, -1 runs it once at startup
		if ( discoveryInterval != -2 )
		{
			TimerTask discoveryTask = new Discovery();
			// -1 runs discovery once, immediately. A positive value repeats it every given number
			// of minutes with no initial delay; for example, 10 gives 600000 ms. 0 and values
			// below -2 only log a warning.
			if ( discoveryInterval == -1)
			{
				// Daemon timer, so discovery never keeps the JVM running.
				controllerTimer_ = new Timer( "discovery:" + DataLogger.getShortName( this ), true );
			
				controllerTimer_.schedule( discoveryTask, 0 );
			}
			else if ( discoveryInterval > 0)
			{
				controllerTimer_ = new Timer( "discovery:" + DataLogger.getShortName( this ), true );
				
				long discoveryPeriod = discoveryInterval * 60 * 1000;
				controllerTimer_.schedule( discoveryTask, 0,discoveryPeriod );				
			}
			else
			{
				logger_.logConfigHighVis( this, "<init>", "WARNING: Invalid value: " + discoveryInterval + " for property " + "pdq.cmx.controllerDiscoveryInterval" + ".  No attempt will be made to connect to a controller.");
			}
		}
	
		if ( logger_ != null ) logger_.exit( this, "<init>", null );
	}
	
	private void initializeFixedAddress() 
	{
		String controllerURL = DataProperties.getProperty( "pdq.cmx.controllerURL" );
		if (controllerURL != null) controllerFixedAddress_ = getAddress(controllerURL);
	}

	/**
	 * Created on first call and shared; it has no discovery timer.
	 */
	public static synchronized ControllerAgentImpl getInstanceForRegistration()
	{
		if ( instance_ == null )
		{
			instance_ = new ControllerAgentImpl();
		}
		
		return instance_;
	}
	
	/**
	 * Splits at the last colon, so "ctl.host:7000" gives host ctl.host and port 7000. With no
	 * colon, or a colon at index 0, the port is 0. A non-numeric port or a port above 65535
	 * returns null, and discovery then falls back to multicast.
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
				serverName = controllerURL.substring(0,portIndex);
				port = Integer.valueOf(controllerURL.substring(portIndex+1).trim()).intValue();
			}
			
			return new InetSocketAddress(serverName, port);
		}
		catch (Exception ex)
		{
			// invalid url string
			return null;
		}
	}


	/**
	 * Exceptions are caught here because an uncaught exception in a TimerTask cancels the whole
	 * Timer. That would end all later discovery attempts.
	 */
	private class Discovery extends java.util.TimerTask implements  Runnable 
	{
		public void run()
		{
			try
			{
				controllerDiscovery();
				ControlDataSourcePool.getInstance().refreshUninitialized();
			}
			catch (Exception e)
			{ 
				if ( logger_ != null )
				{
					logger_.logTrappedMonitoringException(this, "run", e, "Unable to connect to controller" );
				}
			}
			
		}

	}
	
	/**
	 * Returns at once while a live connection exists. A new connection is kept only if the
	 * negotiated level matches PROCESSOR_VERSION; otherwise it is closed. Any failure is logged
	 * and then rethrown to the caller.
	 */
	private synchronized void controllerDiscovery() throws Exception {

		if ( logger_ != null ) logger_.enter( this, "controllerDiscovery" );

		// see if we are already connected
		if (cmxConnection_ != null && cmxConnection_.isConnected()) return;
		
		try
		{
			if (controllerFixedAddress_ != null)
			{
				if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Attempting to connect to a controller server using the " + "pdq.cmx.controllerURL" + " property fixed address: " + controllerFixedAddress_ );

				CMXConnection cmxConnection = CMXConnectionFactory.getConnection( controllerFixedAddress_, new Processor[] { new ControllerProcessorAS() } );
				
				int negotiatedLevel;
				try
				{
					negotiatedLevel = cmxConnection.connectToProcessor( new ControllerProcessorAS() );
				}
				catch ( Exception e )
				{
					cmxConnection.close();
					throw e;
				}
				
				if ( negotiatedLevel == Constants.PROCESSOR_VERSION )
				{
					initializeCmxConnection(cmxConnection);
					if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Successfully connected to a controller server using the " + "pdq.cmx.controllerURL" + " property fixed address" );
				} else {
					cmxConnection.close();
					if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "WARNING: Incompatible controller server version.  Did not successfully connect to a compatible controller server using the " + "pdq.cmx.controllerURL" + " property fixed address: " + controllerFixedAddress_ );
				}

			}
			else
			{
			
				if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Autodiscovery attempting to locate a controller server");

				MulticastClient multicastClient = new MulticastClient();

				//  Locate the controller. Returns null if a controller could not be located.
				String url = multicastClient.locate( Integer.parseInt( DataProperties.getProperty( "pdq.cmx.controllerDiscoveryPort" )),this.controllerId_);

				if ( url != null )
				{
					if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Autodiscovery found a controller server at: " + url);

					// The located URL is split at its first colon into host and port.
					String lastTriedCmxHost_ = url.substring( 0, url.indexOf( ':' ) );
					int lastTriedCmxPort_    = Integer.parseInt( url.substring( url.indexOf( ':' )+1 ) );

					// Connect to the controller found at the returned host and port.
					InetSocketAddress address = new InetSocketAddress( lastTriedCmxHost_, lastTriedCmxPort_ );
					CMXConnection cmxConnection = CMXConnectionFactory.getConnection( address, new Processor[] { new ControllerProcessorAS() } );

					int negotiatedLevel;
					try
					{
						negotiatedLevel = cmxConnection.connectToProcessor( new ControllerProcessorAS() );
					}
					catch ( Exception e )
					{
						cmxConnection.close();
						throw e;
					}


					if ( negotiatedLevel == Constants.PROCESSOR_VERSION )
					{
						initializeCmxConnection(cmxConnection);
						if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Autodiscovery successfully connected to controller server");
					} else {
						cmxConnection.close();
						if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "WARNING: Incompatible controller server version.  Did not successfully connect to a compatible controller server using autodiscovery.");
					}
				} else {
					// No controller found.
					if ( logger_ != null ) logger_.logConfigHighVis( this, "controllerDiscovery", "Autodiscovery did not find a controller server with datasource: " + this.controllerId_ + " registered");
				}
			}
		} catch (Exception ex) {
			if ( logger_ != null ) {
				// The failure message is logged only when no live connection remains from an
				// earlier attempt.
				if (cmxConnection_ == null || !cmxConnection_.isConnected() ) {
					if (controllerFixedAddress_ != null)
					{
						logger_.logConfigHighVis( this, "controllerDiscovery", "Unable to successfully connect to a compatible controller server using the " + "pdq.cmx.controllerURL" + " property fixed address: " + controllerFixedAddress_ );
					}
					else {
						logger_.logConfigHighVis( this, "controllerDiscovery", "Unable to find a controller");
					}
				}
				logger_.logTrappedMonitoringException(this, "controllerDiscovery", ex, "Unable to connect to controller");
			}
			throw ex;
		}

		if ( logger_ != null ) logger_.exit( this, "controllerDiscovery", null );

		return;

	}

	/**
	 * Starting the pool refresh has effect only the first time, so a reconnect reuses the existing
	 * refresh timer.
	 */
	private void initializeCmxConnection( CMXConnection cmxConnection ) {

		cmxConnection_ = cmxConnection;
		
		ControlDataSourcePool.startRefreshingFromController();

	}

	/**
	 * Closes the connection before stopping the discovery timer.
	 */
	public void close() throws Exception {

		if ( cmxConnection_ != null ) cmxConnection_.close();
		if ( controllerTimer_ != null ) controllerTimer_.cancel();
		controllerTimer_ = null;

	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// The JVM ignores any exception thrown from a finalizer.
		close();
	}

	/**
	 * Throws a runtime data exception with code 10625 unless a live connection exists.
	 */
	private void checkPreconditions() throws Exception {
		
		if ( cmxConnection_ != null && cmxConnection_.isConnected() )
		{
			return;
		}

		throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly( null, Messages.getText( "ERR_MONITOR_UNABLE_TO_CONNECT_TO_CONTOLLER" ), null, 10625 );
	}

	/**
	 * Lookup and return a ControlDataSource from the controller.
	 * 
	 * @param repositoryDatasourceName the logical data source name.
	 * @param monitoredDatabaseServerName the monitored database server name.
	 * @param monitoredDatabasePort the monitored database server port.
	 * @param monitoredDatabaseName the monitored database name.
	 * @return the populated ControlDataSource object.
	 * @throws Exception 
	 */
	public synchronized ControlDataSourceImpl lookupOverNetwork( String repositoryDatasourceName, String monitoredDatabaseServerName, String monitoredDatabasePort, String monitoredDatabaseName ) throws Exception
	{
		if ( logger_ != null ) logger_.enter( this, "lookupOverNetwork", repositoryDatasourceName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName );
				
		
		ControllerMessageHelper helper = ControllerMessageHelper.getInstance();

		//Create the request
		Message reply = cmxConnection_.sendRequest( 
				helper.createLookupRequest( repositoryDatasourceName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName ) );
		
		// Get the controller reply and update the ControlDataSource					
		ControlDataSourceImpl cds = helper.parseLookupReply( reply, repositoryDatasourceName, monitoredDatabaseServerName, monitoredDatabasePort, monitoredDatabaseName );
		
		if ( null != cds && null != logger_ )
		{
			logger_.logControlDataSource( this, "lookupOverNetwork", cds );
		}
		if ( logger_ != null ) logger_.exit( this, "lookupOverNetwork", cds );
		
		return cds;
	}

	/**
	 * Send a registration request to a controller.
	 * 
	 * @param logicalName logical data source name
	 * @param monitorServer monitor server name
	 * @param monitorPort monitor port
	 * @param monitorEnabled monitor enabled setting
	 * @param monitorLevel monitor level
	 * @param monitorCollectionInterval monitor collection interval
	 * @throws Exception 
	 */
	public void registerMonitorDataSource(String logicalName, String monitorServer, int monitorPort, int monitorEnabled, int monitorLevel, int monitorCollectionInterval)
	throws Exception
	{
		// Discovery runs first and does nothing if already connected; its exceptions reach the
		// caller. The controller's reply to the register request is not used.
		if ( logger_ != null ) logger_.enter( this, "registerMonitorDataSource", logicalName, monitorServer, new Integer(monitorPort), new Integer(monitorEnabled), new Integer(monitorLevel), new Integer(monitorCollectionInterval));

		// See if we can connect to any controller.
		controllerDiscovery();
		checkPreconditions();
		
		ControllerMessageHelper helper = ControllerMessageHelper.getInstance();
		
		//Create the register data source request
		cmxConnection_.sendRequest( 
				helper.createRegisterRequest(logicalName, monitorServer, monitorPort, monitorEnabled, monitorLevel, monitorCollectionInterval) );
		
		if ( logger_ != null ) logger_.exit( this, "registerMonitorDataSource", null );
	}
	
	/**
	 * Send a registration request to a controller.
	 * 
	 * @param monitoredDatabaseServerName monitored database server name
	 * @param monitoredDatabaseServerPort monitored database server port
	 * @param monitoredDatabaseName monitored database name
	 * @param monitorServer monitor server name
	 * @param monitorPort monitor port
	 * @param monitorEnabled monitor enabled setting
	 * @param monitorLevel monitor level
	 * @param monitorCollectionInterval monitor collection interval
	 * @throws Exception 
	 */
	public void registerMonitorDataSource(String monitoredDatabaseServerName, int monitoredDatabaseServerPort, String monitoredDatabaseName, String monitorServer,
			int monitorPort, int monitorEnabled, int monitorLevel, int monitorCollectionInterval)
	throws Exception
	{
		// The port is sent as text, built by string concatenation.
		if ( logger_ != null ) logger_.enter( this, "registerMonitorDataSource", monitoredDatabaseServerName, monitoredDatabaseServerPort, monitoredDatabaseName, monitorServer, new Integer(monitorPort), new Integer(monitorEnabled), new Integer(monitorLevel), new Integer(monitorCollectionInterval));

		// See if we can connect to any controller.
		controllerDiscovery();
		checkPreconditions();
		
		ControllerMessageHelper helper = ControllerMessageHelper.getInstance();
		
		//Create the register data source request
		cmxConnection_.sendRequest( 
				helper.createRegisterRequest(monitoredDatabaseServerName, monitoredDatabaseServerPort+"", monitoredDatabaseName, monitorServer, monitorPort, monitorEnabled, monitorLevel, monitorCollectionInterval) );
		
		if ( logger_ != null ) logger_.exit( this, "registerMonitorDataSource", null );
	}
	
	public boolean isConnected() 
	{
		return cmxConnection_ != null && cmxConnection_.isConnected();
	}
	
	/**
	 * Each appended line ends with a newline.
	 */
	public void getControllerInfo(StringBuilder sb)
	{		
		if ( cmxConnection_ != null )
		{  
			sb.append( "  Controller Agent Connection URL: " + cmxConnection_.getUrl() + "\n" ); 
			sb.append( "  Controller Agent Connection Active: " + isConnected() + "\n" );
		}
		else
		{
			sb.append("  No controller connection.\n");
		}
	}
}
