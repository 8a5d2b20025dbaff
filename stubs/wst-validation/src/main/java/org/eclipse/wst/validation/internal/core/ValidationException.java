// Stands in for the web tools validation framework's ValidationException (org.eclipse.wst.validation): a
// validation that failed, with its message and cause.
package org.eclipse.wst.validation.internal.core;

import org.eclipse.wst.validation.internal.provisional.core.IMessage;

public class ValidationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ValidationException(IMessage message, Throwable cause) {
		super(message == null ? null : message.getText(), cause);
	}
}
