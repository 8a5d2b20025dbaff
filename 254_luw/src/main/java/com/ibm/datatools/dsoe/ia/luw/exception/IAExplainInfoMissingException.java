package com.ibm.datatools.dsoe.ia.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * IAExplainInfoMissingException is to indicate the error when required explain information is missing.
 */
public class IAExplainInfoMissingException extends DSOEException {

	/**
	 * Takes the underlying cause and the message that describes the missing explain data.
	 */
	public IAExplainInfoMissingException(Throwable exception, OSCMessage message) {
		super(exception, message);

	}
	
	/**
	 * For when the cause alone is enough and no message is built.
	 */
	public IAExplainInfoMissingException(Throwable exception) {
        super(exception);
    }

}
