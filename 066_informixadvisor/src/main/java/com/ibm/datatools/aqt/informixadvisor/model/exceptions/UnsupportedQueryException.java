package com.ibm.datatools.aqt.informixadvisor.model.exceptions;

/**
 * A query of the workload that the advisor can't analyze (its tables, base tables or fact table can't
 * be determined); the message says why.
 */
public class UnsupportedQueryException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedQueryException(String message) {
		super(message);
	}
}
