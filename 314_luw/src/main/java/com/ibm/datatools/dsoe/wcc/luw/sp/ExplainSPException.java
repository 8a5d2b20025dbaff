package com.ibm.datatools.dsoe.wcc.luw.sp;

/**
 * A failure of the explain procedure, named by its message id (the procedure's message file).
 */
public class ExplainSPException extends Exception {

	private static final long serialVersionUID = 1L;

	public ExplainSPException(String messageID) {
		super(messageID);
	}
}
