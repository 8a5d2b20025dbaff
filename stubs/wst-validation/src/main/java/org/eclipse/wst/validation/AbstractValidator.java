// Stands in for the web tools validation framework's AbstractValidator (org.eclipse.wst.validation): the base of
// the validators declared at the validatorV2 extension point.
package org.eclipse.wst.validation;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AbstractValidator {
	/** Validates the resource of the event (as validate(resource, kind, ...) does unless overridden). */
	public ValidationResult validate(ValidationEvent event, ValidationState state, IProgressMonitor monitor) {
		return validate(event.getResource(), event.getKind(), state, monitor);
	}

	/** Validates a resource; null when this validator has nothing to say about it. */
	public ValidationResult validate(IResource resource, int kind, ValidationState state, IProgressMonitor monitor) {
		return null;
	}
}
