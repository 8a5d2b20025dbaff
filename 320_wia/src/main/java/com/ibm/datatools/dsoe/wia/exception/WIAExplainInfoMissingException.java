/*
 * Adds no state; both constructors forward to DSOEException, one with an OSCMessage and one with
 * only the cause.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAExplainInfoMissingException extends DSOEException{

	public WIAExplainInfoMissingException(Throwable exception, OSCMessage oscMessage) {
		super(exception, oscMessage);
	}
	public WIAExplainInfoMissingException(Throwable exception) {
		super(exception);
	}

}
