package com.ibm.datatools.dsws.rt.jaxws;

import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.EjbClassLoaderConfigurationResolver;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.common.Utils;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;
import com.ibm.datatools.dsws.shared.ServiceConfigurationResolver;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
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

/**
 * <b><u>Data Web Services JAX-WS Generic EJB Provider</u></b>
 * <p>
 * Base class for any Data Web Services EJB generated. Provides means to receive a JAX-WS request in form
 * of a SOAPMessage and return the <code>SOAPMessage</code>containing the response.
 */
@ServiceMode(value = Service.Mode.MESSAGE)
@WebServiceProvider
public class DWSJAXWSEJBProvider implements Provider<SOAPMessage>, DWSJAXWSEJBLocal {
    /**
     * Injected by the container, so it is still null in the constructor. Read it only inside
     * invoke().
     */
    @Resource
    private WebServiceContext _wctx;

    /**
     * Stays null if the configuration could not be resolved (a DSWSException in the constructor).
     * invoke() then passes null on to DWSJAXWSProvider.
     */
    private ServiceProvider _sp = null;

    /**
     * Used as-is when the JNDI entry loggerName is missing or the lookup fails.
     */
    private String _loggerName = "DWSGenericEJBLogger"; // Default logger for EJB

    private Logger _logger = null; // Logger for this service

    /**
     * The constructor of a generated DWS JAX-WS service provider (EJB) is responsible for initializing the
     * service.
     * <ul>
     * <li>Resolves the logger name from the JNDI environment entry <code>loggerName</code>
     * <li>Builds the service description from the configuration resolved through the EJB class loader (refer to
     * {@link ServiceProvider})
     * </ul>
     */
    public DWSJAXWSEJBProvider() {
        // Get the correct loggerName and instantiate the logger
        try {
            InitialContext ctx = new InitialContext();
            // Overrides the default only if the lookup succeeds. A failed lookup leaves
            // _loggerName unchanged.
            _loggerName = (String) ctx.lookup("java:comp/env/loggerName");
        } catch (NamingException nameExc) {
            System.err.println("Java Naming error while retreiving the loggerName");
        }
        // Created after the lookup so that it uses the resolved name, or the default if the lookup
        // failed.
        _logger = Logger.getLogger(_loggerName);

        try {
            // Probes for the runtime license class before any configuration work. Without it,
            // construction fails with a WebServiceException carrying DSWS_RUNTIME_MSG036.
            Class.forName("com.ibm.pdq.runtime.license.License");
            // Instantiate a ServiceConfigurationResolver.
            ServiceConfigurationResolver scr = new EjbClassLoaderConfigurationResolver(_logger);
            _sp = new ServiceProvider(scr, _loggerName);
        } catch (DSWSException de) {
            // A configuration failure does not abort construction. The bean is built with a null
            // _sp and is only reported on stderr.
            System.err.println(de.toString());
        } catch (java.lang.ClassNotFoundException cnfe) {
            _sp = null;
            String errorMsg = LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG036);
            throw new WebServiceException(errorMsg);
        }
    }

    /**
     * Handle incoming {@link SOAPMessage} request.
     * 
     * @param request
     * 
     * @return SOAPMessage response of the service invoke
     */
    public SOAPMessage invoke(SOAPMessage request) {
        SOAPMessage response = null;
        // The entry trace and message-context dumps are built only when FINE is enabled, so normal
        // requests skip building these strings.
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(DWSJAXWSEJBProvider.class, "invoke()"));
            if (_wctx != null) {
                _logger.log(Level.FINE, new StringBuilder("service Port: ").append(
                        _wctx.getMessageContext().get(MessageContext.WSDL_PORT)).toString());
                if (_logger.isLoggable(Level.FINEST)) {
                    _logger.log(Level.FINEST, _wctx.getMessageContext().entrySet().toString());
                }
            }
        }
        try {
            // When no provider was built, the license class is checked again so that a missing
            // runtime is reported per request as code 58 instead of a failure further down.
            if (_sp == null) {
                try {
                    Class.forName("com.ibm.pdq.runtime.license.License");
                }
                catch (ClassNotFoundException cNotFound){
                    throw new DSWSException(LogMsgFormatter.log(1, 
                                            DSWSRuntimeMessages.DSWS_RUNTIME_MSG036),
                                            58);
                }
            }
            
            // Create requestContext
            Hashtable<String, Object> requestContext = Utils.createRequestContext();

            // get the servlet request object from the message context
            HttpServletRequest req = (HttpServletRequest) _wctx.getMessageContext().get(MessageContext.SERVLET_REQUEST);

            // The servlet request is absent when the call does not arrive over HTTP. The context
            // then has no httpRequest or userID.
            if (req != null) {
                // add the servlet request to the call context
                requestContext.put("httpRequest", req);

                // add the user principal to the call context
                if (req.getUserPrincipal() != null) {
                    String userID = null;

                    // Assigns and tests in one step. userID is stored only when the principal has
                    // a non-null name.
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
            response = DWSJAXWSProvider.invoke(request, _sp);
        } catch (DSWSException dsex) {
            // Only the message is kept. The DSWSException's code and cause are not carried into
            // the WebServiceException.
            throw new WebServiceException(dsex.getMessage());
        } finally {
            // Runs on success and on failure, so that no request context outlives the call.
            Utils.destroyRequestContext();
        }

        // The exit trace is logged only on normal return. A thrown WebServiceException skips it.
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(DWSJAXWSEJBProvider.class, "invoke()"));
        }

        return response;
    }

    /**
     * Returns a {@link ServiceProvider} for this service.
     * 
     * @return ServiceProvider for this service.
     * */
    @Override
    public ServiceProvider getServiceProvider() {
        return _sp;
    }
}
