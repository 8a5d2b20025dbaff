package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception which tells that no explain info is found in EXPLAIN tables for the statement.
 */
public class ExplainInfoNotFoundExcetpion extends DSOEException {

	/**
	 * The same value as ExplainInfoNotFoundException, though the classes remain distinct types.
	 */
	private static final long serialVersionUID = 1180690522523478770L;

	/**
	 * Constructor Method
	 */
	public ExplainInfoNotFoundExcetpion(Throwable e, OSCMessage message) {
		// A catch clause for the similarly named class does not catch this one; both must be
		// handled separately.
		super(e, message);
	}

}
