package com.ibm.datatools.dsws.rt.jsr109.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the JSR 109 session bean (java:comp/env/ejb/DSWSJSR109EJBImpl): it creates the
 * bean's local object, through which the runtime reaches the bean's service provider.
 */
public interface DSWSJSR109EJBLocalHome extends EJBLocalHome {

    DSWSJSR109EJBLocal create() throws CreateException;

}
