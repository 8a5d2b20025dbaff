/*
 * Remote port contract: invoke maps a request SOAPElement to a response SOAPElement, and
 * getServiceProvider returns the provider that serves those calls.
 */
package com.ibm.datatools.dsws.rt.jsr109.ejb;

import com.ibm.datatools.dsws.rt.common.ServiceProvider;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

public interface DSWSJSR109EJB_PortType extends Remote {
       
	public SOAPElement invoke(SOAPElement param1) throws RemoteException;	
	public ServiceProvider getServiceProvider() throws RemoteException;
}
