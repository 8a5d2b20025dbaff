package com.ibm.datatools.dsoe.annotation.zos.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * QA Exception which tells that no explain info is found in EXPLAIN tables for the statement.
 */
public class QAExplainInfoMissingException extends DSOEException {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible while the fields are
	 * unchanged.
	 */
	private static final long serialVersionUID = 8468617061797222680L;

	/**
	 * Constructor method
	 */
	public QAExplainInfoMissingException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

	/**
	 * Constructor method
	 */
	public QAExplainInfoMissingException(Throwable exception) {
		// This form carries no OSCMessage; any text to show must come from the cause or from
		// DSOEException defaults.
		super(exception);
	}
}
