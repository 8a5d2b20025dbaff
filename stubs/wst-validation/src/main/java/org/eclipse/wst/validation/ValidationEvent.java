// Stands in for the web tools validation framework's ValidationEvent (org.eclipse.wst.validation): the resource
// a validator is asked to validate and the kind of the validation.
package org.eclipse.wst.validation;

import org.eclipse.core.resources.IResource;

public final class ValidationEvent {
	private final IResource resource;
	private final int kind;

	public ValidationEvent(IResource resource, int kind) {
		this.resource = resource;
		this.kind = kind;
	}

	public IResource getResource() {
		return resource;
	}

	public int getKind() {
		return kind;
	}
}
