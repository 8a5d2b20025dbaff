package com.ibm.datatools.dsws.rt.jsr109.ejb;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.rt.jsr109.DSWSJSR109SoapBindingImpl;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.rpc.server.ServletEndpointContext;
import javax.xml.soap.SOAPElement;

/**
 * Stateless holder that hands SOAP requests to the shared binding, passing along the service
 * provider found in the servlet context.
 */
public class DSWSJSR109SoapImplEJB implements SessionBean {
    
	private static final long serialVersionUID = 1L;
	private SessionContext sessionContext = null;
    private ServiceProvider _sp = null;
    
    public DSWSJSR109SoapImplEJB() {
    	super();
    }

    public void ejbActivate() {
    	System.out.println("ejbActivate");
    }

    public void ejbCreate() {
    	System.out.println("ejbCreate");
    }

    public void ejbPassivate() {
    	System.out.println("ejbPassivate");
    }

    public void ejbRemove() {
    	System.out.println("ejbRemove");
    }

    public SessionContext getSessionContext() {
       System.out.println("getSessionContext");
       return sessionContext;
    }

    /**
     * Stores the session context; _sp is looked up in invoke, where the message context is
     * available, and invoke throws NullPointerException if it lacks the servletEndpointContext property.
     */
    public void setSessionContext(SessionContext sc) {
       System.out.println("setSessionContext");
       sessionContext = sc;
    }

    public SOAPElement invoke(SOAPElement req) throws RemoteException {
    	System.out.println("invoke");
       // the service provider is published as an attribute of the servlet context
       _sp = (ServiceProvider) ((ServletEndpointContext) sessionContext.getMessageContext().getProperty("servletEndpointContext"))
               .getServletContext().getAttribute("IBMDataServerWebServiceProvider");
		// _sp may be null if the attribute was never published; the binding receives it unchanged.
		SOAPElement resp =  DSWSJSR109SoapBindingImpl.invoke(req, _sp);
    	return resp;
    }
    
    public ServiceProvider getServiceProvider() throws RemoteException {
    	return _sp;
	}
  
 }
