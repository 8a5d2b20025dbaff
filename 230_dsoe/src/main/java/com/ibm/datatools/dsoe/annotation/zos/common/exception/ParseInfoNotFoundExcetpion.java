package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that no parse info is found in EXPLAIN tables for the statement.
 */
public class ParseInfoNotFoundExcetpion extends DSOEException {

	/**
	 * Same value as ParseInfoNotFoundException, but the two classes are separate types.
	 */
	private static final long serialVersionUID = 1180690522523478770L;

	/**
	 * Constructor Method
	 */
	public ParseInfoNotFoundExcetpion(Throwable e, OSCMessage message) {
		// A handler for the similarly named class will not catch this type.
		super(e, message);
	}

}
