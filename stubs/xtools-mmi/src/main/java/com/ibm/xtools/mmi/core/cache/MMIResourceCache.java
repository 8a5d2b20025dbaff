// Stand-in for com.ibm.xtools.mmi.core.cache.MMIResourceCache of the model mapping core (another product, not
// served): the mapped elements of an editing domain by the reference of their source element and their kind,
// so that a source element is mapped once. An element that was destroyed (no container, no resource) is
// dropped from the cache when next asked for.
package com.ibm.xtools.mmi.core.cache;

import com.ibm.xtools.mmi.core.ITarget;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class MMIResourceCache {

	private static final Map<Object, Map<StructuredReferenceKey, EObject>> CACHES = new WeakHashMap<Object, Map<StructuredReferenceKey, EObject>>();

	private static final Object NO_DOMAIN = new Object();

	private MMIResourceCache() {
	}

	private static synchronized Map<StructuredReferenceKey, EObject> cacheOf(TransactionalEditingDomain domain) {
		Object owner = domain == null ? NO_DOMAIN : domain;
		Map<StructuredReferenceKey, EObject> cache = CACHES.get(owner);
		if (cache == null) {
			cache = new HashMap<StructuredReferenceKey, EObject>();
			CACHES.put(owner, cache);
		}
		return cache;
	}

	/** Caches an activated mapped element under the reference of its source and its kind. */
	public static synchronized void cache(TransactionalEditingDomain domain, EObject element) {
		if (element instanceof ITarget && ((ITarget) element).getStructuredReference() != null) {
			cacheOf(domain).put(new StructuredReferenceKey(((ITarget) element).getStructuredReference(), element.eClass()), element);
		}
	}

	/** The mapped element cached under the key; null when none is, or it was destroyed since. */
	public static synchronized EObject getCachedElement(TransactionalEditingDomain domain, StructuredReferenceKey key) {
		Map<StructuredReferenceKey, EObject> cache = cacheOf(domain);
		EObject element = cache.get(key);
		if (element != null && element.eContainer() == null && element.eResource() == null) {
			cache.remove(key);
			return null;
		}
		return element;
	}
}
