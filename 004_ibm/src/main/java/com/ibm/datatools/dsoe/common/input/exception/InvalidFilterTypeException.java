package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when the provided Filter Type is invalid
 * 
 */

public class InvalidFilterTypeException extends DSOEException {
	/**
	 * Thrown for an unsupported filter type; the cause and message pass straight to DSOEException.
	 */
	public InvalidFilterTypeException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}

}
