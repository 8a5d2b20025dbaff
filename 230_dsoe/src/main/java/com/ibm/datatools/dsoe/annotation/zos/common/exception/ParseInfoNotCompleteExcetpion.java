package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that the parse info for the statement is not complete.
 */
public class ParseInfoNotCompleteExcetpion extends DSOEException {

	/**
	 * Matches ParseInfoNotCompleteException, yet this is a distinct type for catching and
	 * serialization.
	 */
	private static final long serialVersionUID = -3774212805672415704L;

	/**
	 * Constructor Method
	 */
	public ParseInfoNotCompleteExcetpion(Throwable e, OSCMessage message) {
		// Catching the similarly named class will not intercept this type.
		super(e, message);
	}

}
