/*
 * Exception, a subtype of DSOEException, that signals adding access plan graph information failed;
 * it adds no state of its own.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AddAccessPlanGraphInfoFailtureException extends DSOEException {
	private static final long serialVersionUID = 5589499975506598456L;

	/**
	 * The cause and the message go directly to the superclass constructor.
	 */
	public AddAccessPlanGraphInfoFailtureException(Throwable e, OSCMessage message) {
		super(e, message);
	}

}
