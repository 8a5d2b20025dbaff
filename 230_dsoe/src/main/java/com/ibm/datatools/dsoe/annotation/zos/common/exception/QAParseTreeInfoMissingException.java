package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * QA Exception which tells that no parse tree info is found in EXPLAIN tables for the statement.
 */
public class QAParseTreeInfoMissingException extends DSOEException {

	/**
	 * A fixed serialVersionUID keeps serialized instances of this exception compatible while the
	 * fields are unchanged.
	 */
	private static final long serialVersionUID = 5008687730307033442L;

	/**
	 * constructor method
	 */
	public QAParseTreeInfoMissingException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

	/**
	 * constructor method
	 */
	public QAParseTreeInfoMissingException(Throwable exception) {
		// This constructor carries no OSCMessage, so the cause is the only source of detail for
		// whoever catches it.
		super(exception);
	}
}
