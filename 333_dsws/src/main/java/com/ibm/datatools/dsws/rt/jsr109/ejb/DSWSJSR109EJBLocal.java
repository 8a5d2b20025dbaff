package com.ibm.datatools.dsws.rt.jsr109.ejb;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;
import com.ibm.datatools.dsws.shared.DSWSException;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: DSWSJSR109EJB
 */
public interface DSWSJSR109EJBLocal extends EJBLocalObject {

    /**
     * Returns the ServiceProvider associated with this EJB. This ServiceProvider maintains resources pertaining to this
     * web service.
     */
    ServiceProvider getServiceProvider() throws DSWSException;

}
