// Stands in for the web tools XML core's ValidationInfo (org.eclipse.wst.xml.core): the errors and warnings
// gathered while validating one file.
package org.eclipse.wst.xml.core.internal.validation.core;

import java.util.ArrayList;
import java.util.List;

public class ValidationInfo implements ValidationReport {
	private final List<ValidationMessage> messages = new ArrayList<ValidationMessage>();
	private boolean valid = true;

	/** The file's URI is not kept: nothing reads it back. */
	public ValidationInfo(String uri) {
	}

	public void addError(String message, int line, int column, String uri) {
		ValidationMessage error = new ValidationMessage(message, line);
		error.setSeverity(ValidationMessage.SEV_HIGH);
		messages.add(error);
		valid = false;
	}

	public void addWarning(String message, int line, int column, String uri) {
		messages.add(new ValidationMessage(message, line));
	}

	public boolean isValid() {
		return valid;
	}

	public ValidationMessage[] getValidationMessages() {
		return messages.toArray(new ValidationMessage[messages.size()]);
	}
}
