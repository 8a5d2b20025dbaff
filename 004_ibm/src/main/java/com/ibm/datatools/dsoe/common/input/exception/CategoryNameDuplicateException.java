package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when the filter's category name is already duplicated
 * 
 */

public class CategoryNameDuplicateException extends DSOEException {
	/**
	 * Thrown when a category name already exists; the cause and message go unchanged to
	 * DSOEException.
	 */
	public CategoryNameDuplicateException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
