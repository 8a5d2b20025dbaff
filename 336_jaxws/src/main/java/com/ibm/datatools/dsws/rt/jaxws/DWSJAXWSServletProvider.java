/*
 * Serves SOAP messages for a servlet deployment, finding the ServiceProvider through the
 * ServletContext on each call instead of holding one. invoke takes the provider's logger for
 * tracing, records the servlet request, response and caller name in the request context, and
 * passes the message to DWSJAXWSProvider.invoke. The request context is destroyed in finally
 * whether or not dispatch succeeds.
 */
package com.ibm.datatools.dsws.rt.jaxws;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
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
public class DWSJAXWSServletProvider implements Provider<SOAPMessage> {

	@Resource
	private WebServiceContext _wctx;

	public DWSJAXWSServletProvider() {
		super();
	}	
    
    public SOAPMessage invoke(SOAPMessage request) { 
    	SOAPMessage response = null;
    	ServiceProvider sp = null;
    	// The servlet context comes from the injected message context and is the key used to find
    	// the ServiceProvider.
    	ServletContext sc =(ServletContext) _wctx.getMessageContext().get(MessageContext.SERVLET_CONTEXT);
    	Logger logger;

    	try {
    		// A DSWSException here skips tracing and dispatch but still runs the finally block.
    		sp = Utils.locateServiceProvider(sc);
			logger = sp.getLogger();
			
    		if (logger.isLoggable(Level.FINE)) {
    			logger.log(Level.FINE, LogMsgFormatter.traceEntry(DWSJAXWSServletProvider.class, "invoke()"));
    			if (_wctx != null) {
    				logger.log(Level.FINE,"service Port: "+_wctx.getMessageContext().get(MessageContext.WSDL_PORT));
    				if (logger.isLoggable(Level.FINEST)) logger.log(Level.FINEST,_wctx.getMessageContext().entrySet().toString());
    			}
        	}
    	 
	    	// Keys stored: httpRequest, userID (only for a principal with a non-null name) and
	    	// httpResponse.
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
	    		
    		response = DWSJAXWSProvider.invoke(request,sp);	
    		
    		// The exit trace is logged only when dispatch returns normally; an exception skips it.
    		if (logger.isLoggable(Level.FINE)) {
    			logger.log(Level.FINE, LogMsgFormatter.traceExit(DWSJAXWSServletProvider.class, "invoke()"));
    		}
    	}
    	catch (DSWSException e) {
    		// Only the message text is carried over to the WebServiceException.
    		throw new WebServiceException(e.getMessage());
    	}
    	finally {
   		 //clear the request context
   		Utils.destroyRequestContext();
    	}
    	
    	return response;
    }
}
