/*
 * Exception that carries a root cause and an OSCMessage, passing both unchanged to DSOEException.
 */
package com.ibm.datatools.dsoe.wcc.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class DuplicateNameException extends DSOEException {

	public DuplicateNameException(Throwable root, OSCMessage msg) {
		super(root, msg);
	}
}
