package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when there are some failures in storing a filter
 * 
 */

public class FilterSaveFailException extends DSOEException {
	/**
	 * Thrown when storing a filter fails; the cause and message pass straight to DSOEException.
	 */
	public FilterSaveFailException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
