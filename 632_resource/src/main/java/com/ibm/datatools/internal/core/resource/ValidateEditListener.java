package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Tells the {@link IValidateEditListener}s registered for a resource that the workspace starts or
 * ends validating an edit of its file; the commands call it around the workspace's validateEdit.
 */
public class ValidateEditListener {

	public static final ValidateEditListener INSTANCE = new ValidateEditListener();

	private final ResourceListeners<IValidateEditListener> listeners = new ResourceListeners<IValidateEditListener>();

	private ValidateEditListener() {
	}

	public void registerValidateEditListener(Resource resource, IValidateEditListener listener) {
		listeners.add(resource, listener);
	}

	public void unregisterValidateEditListener(Resource resource, IValidateEditListener listener) {
		listeners.remove(resource, listener);
	}

	public void validateEditStart(Resource resource) {
		for (IValidateEditListener l : listeners.of(resource)) {
			l.validateEditStart(resource);
		}
	}

	public void validateEditEnd(Resource resource) {
		for (IValidateEditListener l : listeners.of(resource)) {
			l.validateEditEnd(resource);
		}
	}
}
