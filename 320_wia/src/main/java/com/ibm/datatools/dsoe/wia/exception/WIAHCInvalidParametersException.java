/*
 * Carries no fields of its own; the single constructor passes the cause and OSCMessage straight to
 * DSOEException.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAHCInvalidParametersException extends DSOEException{

	public WIAHCInvalidParametersException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
