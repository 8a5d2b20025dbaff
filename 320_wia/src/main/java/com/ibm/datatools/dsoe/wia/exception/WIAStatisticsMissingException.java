/*
 * Requires a cause and an OSCMessage, forwarded unchanged to DSOEException; no other constructor
 * or state exists.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAStatisticsMissingException extends DSOEException{

	public WIAStatisticsMissingException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}

}
