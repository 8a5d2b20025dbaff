/*
 * Exception, a subtype of DSOEException, that signals APG information was not found, and carries a
 * cause and a message.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APGInfoNotFoundException extends DSOEException {

	private static final long serialVersionUID = 6224128704638663075L;

	/**
	 * Passes the cause and the message straight to the DSOEException constructor.
	 */
	public APGInfoNotFoundException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

}
