/*
 * Exception, a subtype of DSOEException, that signals an XML file was not generated; it adds no
 * fields or methods.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class XMLFileNotGeneratedException extends DSOEException {

	private static final long serialVersionUID = -1150681432344784465L;

	/**
	 * Forwards the cause and the message unchanged to the superclass constructor.
	 */
	public XMLFileNotGeneratedException(Throwable exception, OSCMessage message) {
		super(exception, message);		
	}
}
