/*
 * Serves SOAP messages for an EJB deployment. The constructor reads a logger name from the
 * component's JNDI environment and builds one ServiceProvider that the instance keeps for all its
 * calls. invoke puts the servlet request, the response and the caller name into the per-request
 * context, then hands the whole message and that ServiceProvider to DWSJAXWSProvider.invoke. The
 * request context is destroyed after every call, and a DSWSException from dispatch reaches the
 * caller as a WebServiceException.
 */
package com.ibm.datatools.dsws.rt.jaxws;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.EjbClassLoaderConfigurationResolver;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;

@WebServiceProvider
@ServiceMode(value=Service.Mode.MESSAGE)
public class DWSJAXWSEJBProvider implements Provider<SOAPMessage>, DWSJAXWSEJBLocal{

	/**
	 * Injected by the container; invoke reads the servlet request, response and WSDL port from its
	 * message context.
	 */
	@Resource
	private WebServiceContext _wctx;

	private ServiceProvider _sp = null;

	/**
	 * Kept when the JNDI lookup in the constructor fails.
	 */
	private String _loggerName = "DWSGenericEJBLogger";

	private Logger _logger = null; 
	
    public DWSJAXWSEJBProvider() {

    	// A NamingException only prints a message and leaves _loggerName at its default, so a
    	// logger is still obtained below.
    	try
    	{
    		Context _ctx = new InitialContext();
    		_loggerName  = (String) _ctx.lookup("java:comp/env/loggerName");
    	}
    	catch (NamingException e)
    	{
    		System.err.println("Java Naming error while retreiving the loggerName");
    	}

    	_logger = Logger.getLogger(_loggerName);
  		    	
    	try {
    		// Loading this class checks that the runtime library is present. If it is missing, the
    		// constructor throws WebServiceException; a DSWSException from building the
    		// ServiceProvider is only printed and leaves _sp null.
    		Class.forName("com.ibm.pdq.runtime.license.License");
			 EjbClassLoaderConfigurationResolver configurationResolver = new EjbClassLoaderConfigurationResolver(_logger);
	    		_sp = new ServiceProvider(configurationResolver, _loggerName);

    	}
    	catch (DSWSException e) {
    		System.err.println(e.toString());
    	}
		catch (ClassNotFoundException e) {
			_sp = null;
			 String msgStr = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG036);
			throw new WebServiceException(msgStr);
		}
	}	
    
    public SOAPMessage invoke(SOAPMessage request) { 
    	SOAPMessage response = null;
		// Entry tracing; the full message-context map is written only at FINEST.
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceEntry(DWSJAXWSEJBProvider.class, "invoke()"));
		    if (_wctx != null) {
				_logger.log(Level.FINE,"service Port: "+_wctx.getMessageContext().get(MessageContext.WSDL_PORT));
				if (_logger.isLoggable(Level.FINEST)) _logger.log(Level.FINEST,_wctx.getMessageContext().entrySet().toString());
		    }
    	}

    	try {
    		// With no ServiceProvider, the license class is checked again, and its absence becomes
    		// a DSWSException with code 58, rethrown below as a WebServiceException.
    		if (_sp == null) {
    	    	 try {
    	    		 Class.forName("com.ibm.pdq.runtime.license.License");
    	    	 }
    	    	 catch (ClassNotFoundException e) {
     				String excMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG036);
     				throw new DSWSException(excMsg, 58);
    	    	 }
    	    			
    		}
    		// Keys stored: httpRequest, userID (only when a principal exists and its name is
    		// non-null) and httpResponse.
    		Hashtable<String, Object> rqContext = Utils.createRequestContext();
 
    		HttpServletRequest httpRequest = (HttpServletRequest) _wctx.getMessageContext().get(MessageContext.SERVLET_REQUEST);
    		if (httpRequest != null) {
    			rqContext.put("httpRequest",httpRequest);
    			if (httpRequest.getUserPrincipal() != null) {
    				String userID = null;
    				if ((userID = httpRequest.getUserPrincipal().getName()) != null) rqContext.put("userID",userID);
     			}
    		} 		
    		HttpServletResponse httpResponse = (HttpServletResponse) _wctx.getMessageContext().get(MessageContext.SERVLET_RESPONSE);
    		if (httpResponse != null) {
    			rqContext.put("httpResponse",httpResponse);
    		} 		
  
    		response = DWSJAXWSProvider.invoke(request,_sp);
    	}
    	catch (DSWSException e) {
    		// Only the message text is carried over; the DSWSException's code and cause are
    		// dropped.
    		throw new WebServiceException(e.getMessage());
    	}
    	finally {
   		 //clear the request context
   		Utils.destroyRequestContext();
    	}     
    	
		if (_logger.isLoggable(Level.FINE)) {
			_logger.log(Level.FINE, LogMsgFormatter.traceExit(DWSJAXWSEJBProvider.class, "invoke()"));
		}
    	
    	return response;
    }

	public ServiceProvider getServiceProvider() {
		return _sp;
	}

}
