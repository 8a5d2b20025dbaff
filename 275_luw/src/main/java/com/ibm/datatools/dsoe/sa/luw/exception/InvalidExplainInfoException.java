package com.ibm.datatools.dsoe.sa.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sa.luw.util.SALogger;

/**
 * Thrown when the explain information is invalid. The cause is wrapped, and the failure is logged
 * when the exception is created.
 */
public class InvalidExplainInfoException extends DSOEException {

	private static final long serialVersionUID = 6557037215748787648L;

	/**
	 * Passes a null message to the two-argument constructor, then makes its own log call with the
	 * cause.
	 */
	public InvalidExplainInfoException(Throwable exception) {
		this(exception, null);
		SALogger.writeLog(4, 7, null, exception);
	}

	/**
	 * Passes the optional message on to DSOEException and logs it. A null message is logged as
	 * null text.
	 */
	public InvalidExplainInfoException(Throwable exception, OSCMessage message) {
		super(exception, message);
		SALogger.writeLog(4, 7, getOSCMessage() == null ? null : getOSCMessage().toString(), exception);
	}
}
