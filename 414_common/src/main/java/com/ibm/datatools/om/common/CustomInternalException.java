/*
 * Checked exception for internal errors, built from an optional message and an optional cause
 * through the four standard Exception constructors.
 */
package com.ibm.datatools.om.common;

public class CustomInternalException extends Exception {

 private static final long serialVersionUID = 1L;

 	public CustomInternalException(String msg) {
 	super(msg);
 	}

 	public CustomInternalException() {
 	super();
 	}

 	public CustomInternalException(String message, Throwable cause) {
 		super(message, cause);
 	}
 	public CustomInternalException(Throwable cause) {
 		super(cause);
 	}
}
