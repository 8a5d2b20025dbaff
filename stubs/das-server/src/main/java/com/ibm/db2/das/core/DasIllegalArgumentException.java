// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// a request was given an argument it can't take.
package com.ibm.db2.das.core;

public class DasIllegalArgumentException extends DasException {

	private static final long serialVersionUID = 1L;

	public DasIllegalArgumentException(String message) {
		super(message);
	}
}
