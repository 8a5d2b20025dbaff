package com.ibm.datatools.changeplan.exception;

import com.ibm.datatools.changeplan.Copyright;

import org.eclipse.osgi.util.NLS;

/**
 * A change plan operation failed. The message is an already translated text; with arguments it
 * is an NLS pattern whose {0}, {1} ... are bound to them.
 */
public class ChangePlanException extends Exception {
	private static final long serialVersionUID = -2270566393446153131L;

	public ChangePlanException(String message) {
		super(message);
	}

	public ChangePlanException(String message, Object... bindings) {
		super(NLS.bind(message, bindings));
	}

	public ChangePlanException(String message, Throwable cause) {
		super(message, cause);
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
