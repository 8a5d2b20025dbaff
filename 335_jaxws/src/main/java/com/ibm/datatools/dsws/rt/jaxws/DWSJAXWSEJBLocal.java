package com.ibm.datatools.dsws.rt.jaxws;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;

/**
 * <b><u>Data Web Services JAX-WS EJB Provider</u></b>
 * <p>
 * Serves as a wrap of the signature for the actual
 * {@link com.ibm.datatools.dsws.rt.jaxws.DWSJAXWSEJBProvider} to be accessed via the EJB Local interface.
 */
public interface DWSJAXWSEJBLocal {
    /**
     * Return a ServiceProvider class that contains all the configuration info.
     * 
     * @return the ServiceProvider class.
     */
    public ServiceProvider getServiceProvider();
}
