// Stands in for the web tools validation framework's ValidationResult (org.eclipse.wst.validation): the
// messages a validator reported on a resource.
package org.eclipse.wst.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.validation.internal.core.ValidationException;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;
import org.eclipse.wst.validation.internal.provisional.core.IReporter;
import org.eclipse.wst.validation.internal.provisional.core.IValidator;

public final class ValidationResult {
	private final List<IMessage> messages = new ArrayList<IMessage>();

	private final IReporter reporter = new IReporter() {
		public void addMessage(IValidator origin, IMessage message) {
			messages.add(message);
		}

		public List getMessages() {
			return messages;
		}
	};

	/** Adds a message of the validator on its resource. */
	public void add(ValidatorMessage message) {
		messages.add(message);
	}

	/** That the validation failed: nothing here reads it back (its messages are what is shown). */
	public void setValidationException(ValidationException e) {
	}

	/** The reporter that collects this result's messages. */
	public IReporter getReporter(IProgressMonitor monitor) {
		return reporter;
	}

	/** The messages reported, in order. */
	public List<IMessage> getMessages() {
		return Collections.unmodifiableList(messages);
	}
}
