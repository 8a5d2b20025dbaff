/*
 * Exception, a subtype of DSOEException, for explain information that could not be found; it is a
 * separate class under its own name.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ExplainInfoNotFoundExcetpion extends DSOEException {

	private static final long serialVersionUID = -3758915431787710524L;

	/**
	 * The cause and the message both pass straight to the superclass.
	 */
	public ExplainInfoNotFoundExcetpion(Throwable exception, OSCMessage message) {
		super(exception, message);		
	}
}
