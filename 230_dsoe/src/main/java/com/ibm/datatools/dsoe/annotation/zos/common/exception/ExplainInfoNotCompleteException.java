package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that the explain info for the statement is not complete.
 */
public class ExplainInfoNotCompleteException extends DSOEException {

	/**
	 * This value is the same as in the similarly named exception classes, but they are distinct
	 * types for serialization.
	 */
	private static final long serialVersionUID = -3774212805672415704L;

	/**
	 * Constructor Method
	 */
	public ExplainInfoNotCompleteException(Throwable e, OSCMessage message) {
		// The cause and message go to DSOEException unchanged; this class adds no state of its
		// own.
		super(e, message);
	}

}
