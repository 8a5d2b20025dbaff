package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that no parse info is found in EXPLAIN tables for the statement.
 */
public class ParseInfoNotFoundException extends DSOEException {

	/**
	 * The fixed serialVersionUID is reused from the explain-not-found exceptions.
	 */
	private static final long serialVersionUID = 1180690522523478770L;

	/**
	 * Constructor Method
	 */
	public ParseInfoNotFoundException(Throwable e, OSCMessage message) {
		// The cause and message are stored by DSOEException; this subclass adds no state.
		super(e, message);
	}

}
