package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Tells the {@link ISaveListener}s registered for a resource that it starts or ends being saved.
 * {@link DataModelResource} calls it around each save; others that write a model file call it too.
 */
public class SaveListener {

	public static final SaveListener INSTANCE = new SaveListener();

	private final ResourceListeners<ISaveListener> listeners = new ResourceListeners<ISaveListener>();

	private SaveListener() {
	}

	public void registerSaveListener(Resource resource, ISaveListener listener) {
		listeners.add(resource, listener);
	}

	public void unregisterSaveListener(Resource resource, ISaveListener listener) {
		listeners.remove(resource, listener);
	}

	public void savingStart(Resource resource) {
		for (ISaveListener l : listeners.of(resource)) {
			l.savingStart(resource);
		}
	}

	public void savingEnd(Resource resource) {
		for (ISaveListener l : listeners.of(resource)) {
			l.savingEnd(resource);
		}
	}
}
