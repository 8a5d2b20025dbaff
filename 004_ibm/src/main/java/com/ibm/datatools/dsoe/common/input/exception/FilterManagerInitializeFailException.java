/*
 * Exception type carrying an underlying cause and an OSCMessage, both handed directly to the
 * DSOEException superclass constructor.
 */
package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class FilterManagerInitializeFailException extends DSOEException {
	public FilterManagerInitializeFailException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
