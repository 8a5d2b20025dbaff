package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that no explain info is found in EXPLAIN tables for the statement.
 */
public class ExplainInfoNotFoundException extends DSOEException {

	/**
	 * The fixed serialVersionUID keeps serialized forms stable; the value is shared with unrelated
	 * exception classes.
	 */
	private static final long serialVersionUID = 1180690522523478770L;

	/**
	 * Constructor Method
	 */
	public ExplainInfoNotFoundException(Throwable e, OSCMessage message) {
		// The cause and message are stored by DSOEException; this subclass adds no fields.
		super(e, message);
	}

}
