// Stand-in for com.ibm.xtools.mmi.core.cache.MMIResourceCache of the model mapping core (another product, not
// served): the mapped elements of an editing domain by the reference of their source element and their kind,
// so that a source element is mapped once. An element that was destroyed (no container, no resource), or made for a
// source element that is no longer the one loaded under its reference's "uri" (its model was read again, or it
// was deleted), is dropped from the cache when next asked for.
package com.ibm.xtools.mmi.core.cache;

import com.ibm.xtools.mmi.core.ITarget;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class MMIResourceCache {

	private static final Map<Object, Map<StructuredReferenceKey, EObject>> CACHES = new WeakHashMap<Object, Map<StructuredReferenceKey, EObject>>();

	private static final Object NO_DOMAIN = new Object();

	private static final Map<EObject, EObject> SOURCES = new WeakHashMap<EObject, EObject>();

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
			SOURCES.put(element, sourceOf(domain, element));
		}
	}

	/** The loaded element of the domain's resource set at the element's reference's "uri"; null without one. */
	private static EObject sourceOf(TransactionalEditingDomain domain, EObject element) {
		String uri = ((ITarget) element).getStructuredReference().getProperty("uri"); //$NON-NLS-1$
		return domain == null || uri == null ? null : domain.getResourceSet().getEObject(URI.createURI(uri), false);
	}

	/** The mapped element cached under the key; null when none is, or it was destroyed or its source unloaded since. */
	public static synchronized EObject getCachedElement(TransactionalEditingDomain domain, StructuredReferenceKey key) {
		Map<StructuredReferenceKey, EObject> cache = cacheOf(domain);
		EObject element = cache.get(key);
		if (element != null && (element.eContainer() == null && element.eResource() == null
				|| SOURCES.get(element) != null && SOURCES.get(element) != sourceOf(domain, element))) {
			cache.remove(key);
			return null;
		}
		return element;
	}
}
