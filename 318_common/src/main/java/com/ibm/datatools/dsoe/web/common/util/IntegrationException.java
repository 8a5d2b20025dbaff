/*
 * Wraps a lower-level failure in a DSOEException, optionally with an OSCMessage, so integration
 * code can report it as one exception type.
 */
package com.ibm.datatools.dsoe.web.common.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IntegrationException extends DSOEException {

	private static final long serialVersionUID = 6169538351001646296L;

	public IntegrationException(Throwable throwable) {
		super(throwable);
	}
	
	public IntegrationException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
