/*
 * Exception type whose only constructor forwards its cause and OSCMessage to DSOEException, adding
 * no fields or behaviour.
 */
package com.ibm.datatools.dsoe.common.input.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class FilterDirectoryMissingException extends DSOEException {
	public FilterDirectoryMissingException(Throwable cause, OSCMessage msg) {
		super(cause, msg);
	}
}
