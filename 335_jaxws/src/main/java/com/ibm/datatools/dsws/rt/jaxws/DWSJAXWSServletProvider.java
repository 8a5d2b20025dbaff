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

/**
 * <b><u>Data Web Services JAX-WS Generic Servlet Provider</u></b>
 * <p>
 * Base class for any Data Web Services Servlet generated. Provides means to receive a JAX-WS request in form
 * of a SOAPMessage and return the <code>SOAPMessage</code> containing the response.
 */
@ServiceMode(value = Service.Mode.MESSAGE)
@WebServiceProvider
public class DWSJAXWSServletProvider implements Provider<SOAPMessage> {
    @Resource
    private WebServiceContext _wctx;

    /**
     * Handle incoming {@link SOAPMessage} request.
     * 
     * @param request
     * 
     * @return SOAPMessage response of the service invoke
     */
    public SOAPMessage invoke(SOAPMessage request) {
        // Stays null only if DWSJAXWSProvider.invoke returns null. Every failure path throws
        // instead.
        SOAPMessage response = null;

        // Need to pass the servlet context to locate the service provider, since we don't have any EJB
        // services for this case
        ServletContext ctx = (ServletContext) _wctx.getMessageContext().get(MessageContext.SERVLET_CONTEXT);

        // Unlike the EJB variant, the provider is looked up on every call from the servlet
        // context, and the logger comes from that provider.
        try {
            // Locate the service provider for this servlet context
            ServiceProvider sp = Utils.locateServiceProvider(ctx);
            
            // Get the logger for the service provider.
            Logger logger = sp.getLogger();
            
            // Tracing starts only after the provider lookup, because the logger comes from it. A
            // lookup failure is never traced here.
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, LogMsgFormatter.traceEntry(DWSJAXWSServletProvider.class, "invoke()"));
                // This null check comes too late to help, because _wctx was already dereferenced
                // to get the servlet context.
                if (_wctx != null) {
                    logger.log(Level.FINE, new StringBuilder("service Port: ").append(
                            _wctx.getMessageContext().get(MessageContext.WSDL_PORT)).toString());
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.log(Level.FINEST, _wctx.getMessageContext().entrySet().toString());
                    }
                }
            }

            // Create requestContext
            Hashtable<String, Object> requestContext = Utils.createRequestContext();

            // get the servlet request object from the message context
            HttpServletRequest req = (HttpServletRequest) _wctx.getMessageContext().get(MessageContext.SERVLET_REQUEST);

            // With no servlet request in the message context, httpRequest and userID are left out
            // of the request context.
            if (req != null) {
                // add the servlet request to the call context
                requestContext.put("httpRequest", req);

                // add the user principal to the call context
                if (req.getUserPrincipal() != null) {
                    String userID = null;

                    // Assigns and tests in one step. A principal with a null name adds no userID.
                    if ((userID = req.getUserPrincipal().getName()) != null) {
                        requestContext.put("userID", userID);
                    }
                }
            }

            // get the servlet response object from the message context
            HttpServletResponse res = (HttpServletResponse) _wctx.getMessageContext().get(MessageContext.SERVLET_RESPONSE);

            if (res != null) {
                // add the servlet response to the call context
                requestContext.put("httpResponse", res);
            }

            // DWS logic extracted into another shareable method
            response = DWSJAXWSProvider.invoke(request, sp);

            // The exit trace is logged only on success, because it sits inside the try.
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, LogMsgFormatter.traceExit(DWSJAXWSServletProvider.class, "invoke()"));
            }
        }
        // Wrap service errors in WebServiceException
        catch (DSWSException dsex) {
            // Only the message survives. The DSWSException's code and cause are dropped.
            throw new WebServiceException(dsex.getMessage());
        } finally {
            // Always clears the request context, including when the provider lookup throws before
            // the context was created.
            Utils.destroyRequestContext();
        }

        return response;
    }
}
