/*
 * Unchecked exception raised when routine source yields no usable semantic model; its message-only
 * constructor is package-private.
 */
package com.ibm.datatools.routines.visitors;

public class RoutineSemanticModelException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	RoutineSemanticModelException(String string) {
		super(string);
	}

	public RoutineSemanticModelException(String string, Throwable e) {
		super(string, e);
	}


	public RoutineSemanticModelException(Throwable e) {
		super(e);
	}

}
