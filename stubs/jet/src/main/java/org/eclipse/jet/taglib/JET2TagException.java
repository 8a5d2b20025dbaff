// Stands in for JET's JET2TagException (org.eclipse.jet.taglib): a tag that can't be made or run.
package org.eclipse.jet.taglib;

public class JET2TagException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JET2TagException(String message) {
		super(message);
	}

	public JET2TagException(String message, Throwable cause) {
		super(message, cause);
	}
}
