package com.ibm.dbtools.cme.sql.internal.exception;

/**
 * A parsed script or a loaded model does not make sense (e.g. it names an object the model does
 * not hold).
 */
public class SemanticAnalysisException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SemanticAnalysisException(String message) {
		super(message);
	}

	public SemanticAnalysisException(String message, Throwable cause) {
		super(message, cause);
	}
}
