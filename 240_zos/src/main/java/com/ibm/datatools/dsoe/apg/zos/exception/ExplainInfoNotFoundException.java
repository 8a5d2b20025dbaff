/*
 * Exception, a subtype of DSOEException, that signals explain information could not be found; it
 * adds no fields or methods.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ExplainInfoNotFoundException extends DSOEException {

	private static final long serialVersionUID = -3758915431787710524L;

	/**
	 * The cause and the message both pass straight to the superclass.
	 */
	public ExplainInfoNotFoundException(Throwable exception, OSCMessage message) {
		super(exception, message);		
	}
}
