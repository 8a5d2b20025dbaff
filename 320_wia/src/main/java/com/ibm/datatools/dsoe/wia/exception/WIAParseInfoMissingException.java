/*
 * Its sole constructor forwards a cause and an OSCMessage to DSOEException, adding no fields or
 * methods.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAParseInfoMissingException extends DSOEException{

	public WIAParseInfoMissingException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
