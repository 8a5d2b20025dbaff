package com.ibm.pdq.cmx.internal.controller;

import com.ibm.pdq.cmx.internal.core.MulticastServer;
import com.ibm.pdq.cmx.internal.core.Processor;
import com.ibm.pdq.cmx.internal.core.ServerImpl;
import com.ibm.pdq.cmx.server.Controller;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.DataProperties;

/**
 * Implementation of an agent controller server.
 * We define a new publication processor that is used to lookup and register datasources.
 * Internally we are using a memory hash map to store the alias to property mapping.
 */
public class ControllerServerImpl extends ServerImpl implements Controller
{
    public final ControllerProcessorAS processor_ = new ControllerProcessorAS(logger_);
    
    public static final String SERVICE_TYPE = "service:cmx";
    
    String slpServiceURL_ = null;
    
    MulticastServer multicastServer_;
    
    /**
     * Constructor for the service.
     * 
     * @param port the port on which to initialize the controller.
     * @param isDaemon whether the server runs as a daemon.
     */
    public ControllerServerImpl(int port, boolean isDaemon)
    {            
        super(port, isDaemon, "ControllerServer");
        super.setProcessors(new Processor[]{processor_});
        
        initializeMulticastServiceUrl();
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
	public void registerOverrideMonitor(String host, int port, boolean monitorEnabled, int level, int interval, int[] supportedKeyTypes)
	{     
		if(logger_!=null){
			logger_.enter(this, "registerOverrideMonitor", host, port, monitorEnabled, level, interval);		       
		}
    	processor_.registerOverrideMonitor(host, port, monitorEnabled, level, interval, supportedKeyTypes);
        
	}
    
    /**
     * integration point to start service and lazy start multicast component.
     */
    @Override public void start()
	{
    	if(logger_ != null) logger_.enter(this, "start");
    	super.start();    	
    	
    	try
        {
            //Lazy start of the multicast service
    		startJSLP();
        
        } catch (Exception e)
        {                                        
            throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null,"Error starting multicast server", e, 11053);
        }
    }  
    
    
    /**
     * {@inheritDoc}
     */
    @Override public void shutdown()    
    {      
    	if(logger_ != null) logger_.enter(this, "shutdown");
    	
    	super.shutdown();
    	
    	if(multicastServer_ != null)
    		multicastServer_.shutDown();
    }    
    
    //Private functions for issuing jslp service
    
    //Used to generate an SLP service URL for this controller.
    private void initializeMulticastServiceUrl()
    {            
        slpServiceURL_ =  Configuration.localHostAddress_ + ":" + port_;            
    }
    
    //Utility to issue start() for multicastServer.
    private void startJSLP() throws Exception
    {        	
        if (multicastServer_ == null)
        	multicastServer_ = new MulticastServer(slpServiceURL_, Integer.parseInt(DataProperties.getProperty("pdq.cmx.controllerDiscoveryPort")), this);
              
        multicastServer_.startServer();
    }

    //Utility to check if multicastServer is active
    public boolean isMulticastServiceActive()
    {
    	return (multicastServer_ != null ? multicastServer_.isMulticastServiceActive() : false);
    }
  
}
