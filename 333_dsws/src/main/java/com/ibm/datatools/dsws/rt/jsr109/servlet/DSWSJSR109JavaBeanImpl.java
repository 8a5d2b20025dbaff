/*
 * Serves JSR 109 SOAP calls for a located service provider. init binds the servlet endpoint
 * context and finds the provider from its servlet context. invoke then hands each SOAP element to
 * DSWSJSR109Impl together with that provider. init must succeed first; otherwise invoke throws
 * RemoteException. Around each call, invoke fills a request context with the HTTP request and the
 * caller's user ID, and tears that context down in finally.
 */
package com.ibm.datatools.dsws.rt.jsr109.servlet;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109Bean;
import com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109Impl;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.soap.SOAPElement;

/**
 * A POJO-based JSR 109 implementation using a ServletEndpointContext.
 * 
 */
public class DSWSJSR109JavaBeanImpl implements DSWSJSR109Bean, ServiceLifecycle {
    /**
     * Stays null until init succeeds; invoke checks it to reject calls made before initialization.
     */
    ServiceProvider _sp = null;
    /**
     * Message context property key under which the HTTP servlet request is looked up.
     */
    private static final String TRANSPORT_HTTP_SERVLET_REQUEST = "transport.http.servletRequest";
    /**
     * Set by init; invoke reads the message context and the user principal from it on each call.
     */
    private ServletEndpointContext _servletEndpointContext = null;
    
    public SOAPElement invoke(SOAPElement soapEle) throws RemoteException {
        if(_sp == null){
            String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG104);
            System.err.println(msg);
            throw new RemoteException(msg);
       }
        
        Logger logger = _sp.getLogger();
        Logger perfMon = _sp.getPerformanceMonitor();
        
        if(logger.isLoggable(Level.FINE)){
        	logger.log(Level.FINE, LogMsgFormatter.traceEntry(getClass(), "invoke{HTTP}()"));
        }
        // Stays 0 unless FINE performance logging is on at entry.
        long startTime=0;
        if(perfMon.isLoggable(Level.FINE)){
            startTime = System.currentTimeMillis();           
            perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodEntry(DSWSJSR109JavaBeanImpl.class,
                    "invoke{HTTP}()", startTime));
        }

		try {
			// Paired with destroyRequestContext in finally, so the context is torn down whether
			// the call returns or throws.
			Hashtable contextAttributes = Utils.createRequestContext();
            // Null when the message context has no servlet request; then no httpRequest entry is
            // added.
            HttpServletRequest httpServletRequest = (HttpServletRequest)_servletEndpointContext.getMessageContext().getProperty(TRANSPORT_HTTP_SERVLET_REQUEST);
            String userID = null;
            if (_servletEndpointContext.getUserPrincipal() != null) {
            	userID = _servletEndpointContext.getUserPrincipal().getName();
            }
            // set the http request to the request context
            if(httpServletRequest != null) {
            	contextAttributes.put("httpRequest", httpServletRequest);
            }
            // set the user id to the request context.
            if(userID != null) {
            	contextAttributes.put("userID", userID);
            }
            
            // The attributes set above are not passed as arguments; they reach this call only
            // through the request context.
            SOAPElement retEle=DSWSJSR109Impl.invoke(soapEle,_sp);

            if(perfMon.isLoggable(Level.FINE)){
            	// Holds the exit timestamp, not a duration; the formatter receives both the start
            	// and exit times.
            	long elapsedTime = System.currentTimeMillis();           	
            	perfMon.log(Level.FINE, LogMsgFormatter.performanceMethodExit(DSWSJSR109JavaBeanImpl.class,
                    "invoke{HTTP}()", startTime, elapsedTime));
            }
            if(logger.isLoggable(Level.FINE)){
            	logger.log(Level.FINE, LogMsgFormatter.traceExit(getClass(), "invoke{HTTP}()"));
            }
            return retEle;
		}
		catch (RemoteException e) {
			throw e;
		}
		finally {
			Utils.destroyRequestContext();
		}
    }

    /**
     * Empty, so the provider and the endpoint context are left as they are.
     */
    public void destroy() {
    }

    public void init(Object ctx) throws ServiceException {
        ServletEndpointContext servletEndpointContext;
        ServletContext servletContext;
        // Runs only while no provider is bound. Any later init call does nothing; invoke reads the
        // servlet request and user ID from the endpoint context on each call.
        if(_sp == null){
            // Any other context type fails here with _sp still null, so the endpoint context is
            // not stored.
            if(!(ctx instanceof ServletEndpointContext)){
                String msg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG112);
                System.err.println(msg);
                throw new ServiceException(msg);
            }
            servletEndpointContext=(ServletEndpointContext)ctx;
            this._servletEndpointContext = servletEndpointContext;
            servletContext=servletEndpointContext.getServletContext();
            
            // locate the service provider
            try{
                // If the lookup fails, _sp stays null and a later init retries, although the
                // endpoint context was already stored.
                _sp = Utils.locateServiceProvider(servletContext);                
            }catch(DSWSException e){
            	System.err.println(e.toString());
                throw new ServiceException(e);
            }
            
        }
        
    }

}
