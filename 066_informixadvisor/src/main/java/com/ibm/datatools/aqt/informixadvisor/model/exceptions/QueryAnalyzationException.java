package com.ibm.datatools.aqt.informixadvisor.model.exceptions;

/**
 * The analysis of the workload's queries failed (statistics the analysis needs are missing).
 */
public class QueryAnalyzationException extends Exception {

	private static final long serialVersionUID = 1L;

	public QueryAnalyzationException() {
		super();
	}

	public QueryAnalyzationException(String message) {
		super(message);
	}
}
