package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that the parse info for the statement is not complete.
 */
public class ParseInfoNotCompleteException extends DSOEException {

	/**
	 * The serialVersionUID is shared with the explain-not-complete exceptions; identity still
	 * comes from the class name.
	 */
	private static final long serialVersionUID = -3774212805672415704L;

	/**
	 * Constructor Method
	 */
	public ParseInfoNotCompleteException(Throwable e, OSCMessage message) {
		// Delegates to DSOEException, which holds both the cause and the user-facing message.
		super(e, message);
	}

}
