/*
 * Exception, a subtype of DSOEException, for APG report failures, built from a cause and an
 * OSCMessage.
 */
package com.ibm.datatools.dsoe.apg.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APGReportException extends DSOEException {

	/**
	 * Passes both arguments straight to the superclass.
	 */
	public APGReportException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
