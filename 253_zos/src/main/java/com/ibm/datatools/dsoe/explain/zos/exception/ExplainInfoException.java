/*
 * Adds no state; each constructor forwards a cause and, optionally, an OSCMessage to the matching
 * DSOEException constructor.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * DESC: It is a DSOEException for explain information.
 *
 */

public class ExplainInfoException extends DSOEException {

	public ExplainInfoException(){
		// Chains to the two-argument form with null for both values.
		this(null, null);
	}
	
	public ExplainInfoException(Throwable exception) {
		super(exception);
	}

	public ExplainInfoException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
