package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when the proper filter name is not found in filter
 * 
 */

public class FilterNotFoundException extends DSOEException {
	/**
	 * Thrown when a named filter cannot be found; the cause and message go to DSOEException.
	 */
	public FilterNotFoundException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
