/*
 * Keeps a duplicate-free list of listeners for each resource, keyed weakly so that a resource no
 * longer referenced elsewhere drops out together with its listeners. Every method locks the
 * instance, and callers iterate only over copies.
 */
package com.ibm.datatools.internal.core.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.resource.Resource;

/** The listeners registered for each resource (held weakly by resource). */
class ResourceListeners<L> {

	private final Map<Resource, List<L>> listeners = new WeakHashMap<Resource, List<L>>();

	synchronized void add(Resource resource, L listener) {
		// A null resource or listener is ignored rather than stored.
		if (resource == null || listener == null) {
			return;
		}
		List<L> list = listeners.get(resource);
		if (list == null) {
			list = new ArrayList<L>();
			listeners.put(resource, list);
		}
		// Registering the same listener twice for a resource keeps one entry, so it is told once.
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	synchronized void remove(Resource resource, L listener) {
		List<L> list = listeners.get(resource);
		if (list != null) {
			list.remove(listener);
			// An emptied list is removed so the map holds only resources that have listeners.
			if (list.isEmpty()) {
				listeners.remove(resource);
			}
		}
	}

	/** A copy of the resource's listeners. */
	synchronized List<L> of(Resource resource) {
		List<L> list = resource == null ? null : listeners.get(resource);
		return list == null ? new ArrayList<L>() : new ArrayList<L>(list);
	}
}
