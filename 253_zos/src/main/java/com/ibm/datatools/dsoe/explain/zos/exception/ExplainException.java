/*
 * Gives explain failures their own catchable type; it adds no state and forwards a cause and
 * message to DSOEException.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * DESC: Explain exception. It is a DSOEException.
 *
 */

public class ExplainException extends DSOEException {
	
	public ExplainException(){
		// Both the cause and the message are null here.
		this(null, null);
	}
	
	public ExplainException(Throwable exception) {
		super(exception);
	}

	public ExplainException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

}
