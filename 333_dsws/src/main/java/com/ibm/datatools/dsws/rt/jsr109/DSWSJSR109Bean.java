package com.ibm.datatools.dsws.rt.jsr109;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.soap.SOAPElement;

/**
 *
 * This is the Java interface for the bean.
 */ 
public interface DSWSJSR109Bean extends Remote {
	/**
	 * Invokes the operation logic
	 * 
	 * @param reqPart the SOAP body entry to be processed
	 *
	 * @return the response to the operation invocation
	 * @exception RemoteException if errors occur invoking the operation
	 */
	public SOAPElement invoke(SOAPElement reqPart)  throws RemoteException;
}
