/*
 * Wraps a cause, and optionally an OSCMessage, in its own DSOEException subtype so callers can
 * catch it separately; both constructors pass their arguments up.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class UnknownObjectException extends DSOEException {

	private static final long serialVersionUID = 2082320792093041802L;

	public UnknownObjectException(Throwable e, OSCMessage message) {
		super(e, message);
	}
	
	public UnknownObjectException(Throwable e)
	{
		super(e);
	}

}
