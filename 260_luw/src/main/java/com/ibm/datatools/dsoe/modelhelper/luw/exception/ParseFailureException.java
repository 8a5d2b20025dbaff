/*
 * Wraps a cause, and optionally an OSCMessage, in its own DSOEException subtype so callers can
 * catch it separately; both constructors pass their arguments up.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ParseFailureException extends DSOEException {

	private static final long serialVersionUID = 1732608078515303836L;

	public ParseFailureException(Throwable e) {
		super(e);
	}

	public ParseFailureException(Throwable e, OSCMessage message) {
		super(e, message);
	}

}
