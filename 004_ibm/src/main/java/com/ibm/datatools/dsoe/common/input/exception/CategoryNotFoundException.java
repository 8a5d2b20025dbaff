package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when the proper category name is not found in category
 * 
 */

public class CategoryNotFoundException extends DSOEException {
	/**
	 * Thrown when a named category cannot be found; the cause and message go to DSOEException.
	 */
	public CategoryNotFoundException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
