/*
 * EJB home: create yields the remote port object, throwing CreateException if creation fails.
 */
package com.ibm.datatools.dsws.rt.jsr109.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DSWSJSR109EJB_PortTypeHome extends EJBHome{

	public DSWSJSR109EJB_PortType_RI create() throws RemoteException, CreateException;
}
