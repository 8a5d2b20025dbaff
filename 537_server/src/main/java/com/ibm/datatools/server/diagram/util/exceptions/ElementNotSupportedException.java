/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package com.ibm.datatools.server.diagram.util.exceptions;

public class ElementNotSupportedException extends RuntimeException{
	private static final long serialVersionUID = 1L;
}
