/*
 * Gives explain data extraction failures a separate type; the constructors only forward a cause
 * and optional OSCMessage upward.
 */
package com.ibm.datatools.dsoe.explain.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * DESC: It is a DSOEException for explain data extraction. 
 *
 */

public class ExtractExplainDataException extends DSOEException {

	public ExtractExplainDataException(){
		// Chains to the two-argument form with null cause and message.
		this(null, null);
	}
	
	public ExtractExplainDataException(Throwable exception) {
		// Only the cause is passed; no OSCMessage.
		super(exception);
	}

	public ExtractExplainDataException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
