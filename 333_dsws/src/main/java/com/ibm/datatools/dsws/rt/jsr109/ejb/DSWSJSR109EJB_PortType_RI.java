/*
 * Remote bean type joining EJBObject with the port methods; the home's create returns it.
 */
package com.ibm.datatools.dsws.rt.jsr109.ejb;

import javax.ejb.EJBObject;

public interface DSWSJSR109EJB_PortType_RI extends EJBObject, DSWSJSR109EJB_PortType {

	
}
