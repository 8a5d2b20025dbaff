// Stands in for the web tools validation framework's ValidationEvent (org.eclipse.wst.validation): the resource
// a validator is asked to validate, the kind of the validation and the change that caused it.
package org.eclipse.wst.validation;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;

public final class ValidationEvent {
	private final IResource resource;
	private final int kind;
	private final IResourceDelta delta;

	public ValidationEvent(IResource resource, int kind, IResourceDelta delta) {
		this.resource = resource;
		this.kind = kind;
		this.delta = delta;
	}

	public IResource getResource() {
		return resource;
	}

	public int getKind() {
		return kind;
	}

	public IResourceDelta getDelta() {
		return delta;
	}
}
