// Stand-in for org.eclipse.ocl.ParserException of Eclipse OCL (not served): an OCL text that does not parse.
package org.eclipse.ocl;

public class ParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParserException(String message) {
		super(message);
	}
}
