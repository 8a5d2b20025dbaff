package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The InSufficientPrivilegeException is thrown when the user lacks the authority an operation
 * needs (its message names the user and the missing privilege).
 */
public class InSufficientPrivilegeException extends DSOEException {
	public InSufficientPrivilegeException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
