/*
 * DSOEException subtype wrapping a cause, with an optional OSCMessage or plain-text description.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ParseErrorException extends DSOEException {

	private static final long serialVersionUID = 8383762796576496238L;

	public ParseErrorException(Throwable e) {
		super(e);
	}

	public ParseErrorException(Throwable e, OSCMessage message) {
		super(e, message);
	}
	
	public ParseErrorException(Throwable e, String message){
		// The text is stored with setDescription after the superclass constructor runs, not passed
		// as an OSCMessage.
		super(e);
		super.setDescription(message);
	}

}
