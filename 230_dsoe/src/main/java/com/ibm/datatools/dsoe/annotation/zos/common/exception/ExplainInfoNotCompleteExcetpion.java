package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that the explain info for the statement is not complete.
 */
public class ExplainInfoNotCompleteExcetpion extends DSOEException {

	/**
	 * This value matches ExplainInfoNotCompleteException, but the two classes are separate types
	 * and never interchangeable.
	 */
	private static final long serialVersionUID = -3774212805672415704L;

	/**
	 * Constructor Method
	 */
	public ExplainInfoNotCompleteExcetpion(Throwable e, OSCMessage message) {
		// Callers must catch this exact type; catching the similarly named class will not
		// intercept it.
		super(e, message);
	}

}
