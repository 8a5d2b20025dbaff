package com.ibm.datatools.cac.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the rules that failed for one field's text. Severity: 0 none, 1 warning, 2 error.
 */
public class ValidationResult {
	private final List messages = new ArrayList();

	public void addValidationMessage(ValidationMessage message) {
		messages.add(message);
	}

	public List getValidationMessages() {
		return messages;
	}

	/** The highest severity among the messages (0 for none). */
	public int getMaximumSeverity() {
		int max = 0;
		for (Object o : messages)
			max = Math.max(max, ((ValidationMessage) o).getSeverity());
		return max;
	}

	/** The text of the first message of the given severity, or null. */
	public String getMaximumMessage(int severity) {
		for (Object o : messages)
			if (((ValidationMessage) o).getSeverity() == severity)
				return ((ValidationMessage) o).getMessage();
		return null;
	}

	public boolean hasErrorMessages() {
		return getMaximumSeverity() >= ValidationMessage.ERROR;
	}

	public boolean hasWarningMessages() {
		for (Object o : messages)
			if (((ValidationMessage) o).getSeverity() == ValidationMessage.WARNING)
				return true;
		return false;
	}
}
