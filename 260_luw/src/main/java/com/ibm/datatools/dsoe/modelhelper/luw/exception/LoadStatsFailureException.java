/*
 * Wraps a cause, and optionally an OSCMessage, in its own DSOEException subtype so callers can
 * catch it separately; both constructors pass their arguments straight up.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class LoadStatsFailureException extends DSOEException {
	private static final long serialVersionUID = 2439948612440775331L;

	public LoadStatsFailureException(Throwable e) {
		super(e);
	}

	public LoadStatsFailureException(Throwable e, OSCMessage message) {
		super(e, message);
	}
}
