// Stands in for the web tools validation framework's ValidatorMessage (org.eclipse.wst.validation): a message of
// a validator on a resource, made a problem marker of that resource with the attributes set (IMarker.SEVERITY
// among them).
package org.eclipse.wst.validation;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.wst.validation.internal.core.Message;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;

public final class ValidatorMessage extends Message {
	private final IResource resource;

	private ValidatorMessage(String message, IResource resource) {
		super(message, IMessage.HIGH_SEVERITY, 0);
		this.resource = resource;
	}

	public static ValidatorMessage create(String message, IResource resource) {
		return new ValidatorMessage(message, resource);
	}

	/** The resource the message is on. */
	public IResource getResource() {
		return resource;
	}

	public void setAttribute(String name, int value) {
		setAttribute(name, Integer.valueOf(value));
	}

	/** The severity of the marker attribute set (an error unless told). */
	public int getSeverity() {
		Object severity = getAttribute(IMarker.SEVERITY);
		if (severity instanceof Integer) {
			int s = ((Integer) severity).intValue();
			return s == IMarker.SEVERITY_ERROR ? IMessage.HIGH_SEVERITY : s == IMarker.SEVERITY_WARNING ? IMessage.NORMAL_SEVERITY
					: IMessage.LOW_SEVERITY;
		}
		return super.getSeverity();
	}
}
