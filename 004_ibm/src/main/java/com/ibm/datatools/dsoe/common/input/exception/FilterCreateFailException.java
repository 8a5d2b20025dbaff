package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 *         Exception to be thrown when there are failures in creating a filter object
 * 
 */
public class FilterCreateFailException extends DSOEException {
	/**
	 * Thrown when building a filter fails; the cause and message pass straight to DSOEException.
	 */
	public FilterCreateFailException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}

}
