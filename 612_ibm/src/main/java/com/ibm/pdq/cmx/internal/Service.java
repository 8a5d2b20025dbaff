package com.ibm.pdq.cmx.internal;

import com.ibm.pdq.cmx.internal.controller.ControllerAgent;
import com.ibm.pdq.cmx.internal.controller.ControllerAgentImpl;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgent;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgentImpl;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

/**
 * The Connection Management Service allows monitors to create monitor agents that
 * are then used to monitor connections. It also allows the creation of controller agents
 * that are used to coordinate Connection Management with a monitor.
 */
public class Service
{
	/**
	 * Class name passed to every entering and exiting trace call below.
	 */
	private static final String CLASSNAME = Service.class.getName();
	private static DataLogger logger_ = Log.getGlobalLogger();
	
	//no construstor needed


	/**
	 * Creates a new controller agent.
	 * 
	 * @param controllerID	id to associate with this controller agent
	 * @param controllerURL address and port information for the controller, formatted as host:port.  If null, the configured controller URL or AutoDiscovery will be used.
	 * @return the new controller agent
	 */
	public static ControllerAgent getControllerAgent(String controllerID, String controllerURL)
	{
		// The global logger can be null, so every trace call in this class is guarded.
		if (logger_ != null)
			logger_.entering(CLASSNAME, "getControllerAgent", new Object[] { controllerID, controllerURL });

		// Each call builds a new agent, and building one may connect to a controller or start
		// auto-discovery. An id of null and a URL of null fall back to the configured controller
		// URL.
		return new ControllerAgentImpl(controllerID, controllerURL); 
	}

	
	/**
	 * Creates and initializes a monitor agent.
	 * 
	 * @param requestedProtocolVersion	the protocol version to request
	 * @param host					host name for the monitor agent
	 * @param port					port for the monitor agent
	 * @param interval				interval for the monitor agent
	 * @param proxiedDataSource		a proxy data source
	 * @param supportedKeyTypes		the supported key types
	 * @param clientUserMask sets the mask or pattern to be matched with any three part client connection 
	 * to monitor that client by user name.
	 * @param clientHostnameMask sets the mask or pattern to be matched with any three part client connection 
	 * to monitor that client by host name.
	 * @param clientApplicationNameMask sets the mask or pattern to be matched with any three part client connection 
	 * to monitor that client by application name.
	 * @param clientAccountingInformationMask sets the mask or pattern to be matched with any three part client connection 
	 * to monitor that client by accounting information.
	 * @return the created monitor agent
	 * @throws Exception if something goes wrong 
	 */
	public static MonitorAgent getMonitorAgent(int requestedProtocolVersion, String host, int port,
			int interval, ProxiedJdbcDataSource proxiedDataSource, 
			String supportedKeyTypes,  
			String clientUserMask,
			String clientHostnameMask,
			String clientApplicationNameMask,
			String clientAccountingInformationMask)
			throws Exception
	{
		if (logger_ != null)
			logger_.entering(CLASSNAME, "getMonitorAgent");
		
		// Any exception from the constructor reaches the caller, and the exiting trace below is
		// then not written.
		MonitorAgent monitor = new MonitorAgentImpl(requestedProtocolVersion, host, port, interval, proxiedDataSource, supportedKeyTypes, clientUserMask,clientHostnameMask,clientApplicationNameMask,clientAccountingInformationMask);
		
		// Logs the created agent as the exit value.
		if (logger_ != null)
			logger_.exiting(CLASSNAME, "getMonitorAgent", monitor);
		
		return monitor;
	}
	
}
