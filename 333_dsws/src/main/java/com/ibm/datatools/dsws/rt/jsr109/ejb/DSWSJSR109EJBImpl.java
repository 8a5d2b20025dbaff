package com.ibm.datatools.dsws.rt.jsr109.ejb;

import com.ibm.datatools.dsws.generator.DSWSGeneratorMessages;
import com.ibm.datatools.dsws.rt.DSWSRuntimeMessages;
import com.ibm.datatools.dsws.rt.common.EjbClassLoaderConfigurationResolver;
import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109Bean;
import com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109Impl;
import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.soap.SOAPElement;

/**
 * Bean implementation class for Enterprise Bean: DSWSJSR109EJB
 */
public class DSWSJSR109EJBImpl implements SessionBean, DSWSJSR109Bean {

    private static final long serialVersionUID = 1L;

    private SessionContext _sessionContext = null;

    private ServiceProvider _sp = null;

    private String _loggerName = "DWSGenericEJBLogger"; // set default logger name //$NON-NLS-1$

    private Logger _logger = null;

    /**
     * Method signature for ejbActivate.
     * 
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() {
        // _logger is set in setSessionContext; any lifecycle callback before that would throw
        // NullPointerException.
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "ejbActivate()")); //$NON-NLS-1$
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "ejbActivate()")); //$NON-NLS-1$
        }
        // Do nothing
    }

    /**
     * We do things at ejbCreate...all resources are allocated here related to service provider
     * 
     * @throws DSWSException
     */
    public void ejbCreate() throws DSWSException {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "ejbCreate()")); //$NON-NLS-1$
        }
        init();
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "ejbCreate()")); //$NON-NLS-1$
        }
    }

    /**
     * Method signature for ejbPassivate.
     * 
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "ejbPassivate()")); //$NON-NLS-1$
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "ejbPassivate()")); //$NON-NLS-1$
        }
    }

    /**
     * Method signature for ejbRemove.
     * 
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "ejbRemove()")); //$NON-NLS-1$
        }

        // release all resources
        if (_sp != null) {
            // Resources held by the service provider are released only here; passivation and
            // activation leave them alone.
            _sp.destroy();
        }
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "ejbRemove()")); //$NON-NLS-1$
        }
    }

    /**
     * Returns the associated session context.
     */
    public SessionContext getSessionContext() {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getSessionContext()")); //$NON-NLS-1$
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getSessionContext()")); //$NON-NLS-1$
        }
        return _sessionContext;
    }

    /**
     * Set the associated session context. The container calls this method after the instance creation. The enterprise Bean
     * instance should store the reference to the context object in an instance variable. This method is called with no
     * transaction context.
     * 
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext ctx) {
        _sessionContext = ctx;
        try {
            InitialContext jndiContext = new InitialContext();
            // The deployment entry overrides the default name; if the lookup fails, the default
            // "DWSGenericEJBLogger" is kept and only a plain message goes to standard error.
            _loggerName = (String) jndiContext.lookup("java:comp/env/loggerName"); // read logger name from deployment //$NON-NLS-1$
        } catch (NamingException e) {
            System.err.println("Java Naming error while retreiving the loggerName"); //$NON-NLS-1$
        }
        // The logger is created here rather than in a field initializer because its name depends
        // on the JNDI lookup above.
        _logger = Logger.getLogger(_loggerName); // initialize logger once in setSessionContext()
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "setSessionContext()")); //$NON-NLS-1$
        }
    }

    /**
     * Execute an operation represented by the given SOAPElement
     * 
     * @param obj
     *            <code>SOAPElement</code> representing the operation to be invoked. This must be a valid SOAPElement.
     * @return <code>SOAPElement</code> representing the result.
     */
    public SOAPElement invoke(SOAPElement obj) throws RemoteException {
        SOAPElement result = null;
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "invoke()")); //$NON-NLS-1$
        }
        // If ejbCreate left _sp null, initialization is retried on each call; if it fails again,
        // the error is reported as a RemoteException.
        if (_sp != null) {
            result = DSWSJSR109Impl.invoke(obj, _sp);
        } else {
            try {
                init();
            } catch (DSWSException e) {
                String errMsg = LogMsgFormatter.log(1, DSWSGeneratorMessages.DSWS_GENERATOR_MSG019);
                throw new RemoteException(errMsg, e);
            }
            result = DSWSJSR109Impl.invoke(obj, _sp);
        }

        return result;
    }

    /**
     * Returns the service provider, initializing it first if needed.
     */
    public ServiceProvider getServiceProvider() throws DSWSException {
        ServiceProvider sp = null;
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getServiceProvider()")); //$NON-NLS-1$
        }
        if (_sp != null) {
            sp = _sp;
        } else {
            // init throws if the provider cannot be created, so callers get an exception rather
            // than a null return.
            init();
            sp = _sp;
        }
        return sp;
    }

    private void init() throws DSWSException {
        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "init()")); //$NON-NLS-1$
        }

        try {
            // make sure the runtime library is available
            Class.forName("com.ibm.pdq.runtime.license.License"); //$NON-NLS-1$
            EjbClassLoaderConfigurationResolver rsvr = new EjbClassLoaderConfigurationResolver(_logger);
            // instantiate ServiceProvider
            // pass loggerName- this is the logger name used by the generated code
            _sp = new ServiceProvider(rsvr, _loggerName);
        } catch (DSWSException e) {
            // if service provider init fails, log it
            _logger.log(Level.SEVERE, "", e); //$NON-NLS-1$
            throw e;
        } catch (ClassNotFoundException e) {
            // The missing runtime library is reported as a DSWSException with code 58 instead of
            // ClassNotFoundException, so callers handle a single exception type.
            _sp = null;
            throw new DSWSException(LogMsgFormatter.log(1, DSWSRuntimeMessages.DSWS_RUNTIME_MSG036),
                    58);
        }

        if (_logger.isLoggable(Level.FINE)) {
            _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "init()")); //$NON-NLS-1$
        }
    }

}
