/*
 * Adds no state to DSOEException; each constructor hands a cause and optional OSCMessage to the
 * parent.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ExplainTableException extends DSOEException {

	public ExplainTableException(){
		// Chains to the two-argument form with both values null.
		this(null, null);
	}
	
	public ExplainTableException(Throwable exception) {
		super(exception);
	}

	public ExplainTableException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
