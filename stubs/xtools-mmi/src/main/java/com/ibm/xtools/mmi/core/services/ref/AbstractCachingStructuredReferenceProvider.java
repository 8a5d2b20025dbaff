// Stand-in for com.ibm.xtools.mmi.core.services.ref.AbstractCachingStructuredReferenceProvider of the model mapping
// core (another product, not served): a reference handler that makes a domain element's reference once
// (constructStructuredReference) and gives the same one while the element lives.
package com.ibm.xtools.mmi.core.services.ref;

import java.util.Map;
import java.util.WeakHashMap;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

public abstract class AbstractCachingStructuredReferenceProvider implements IStructuredReferenceHandler {

	private final Map cache = new WeakHashMap();

	/** The modifier this handler makes and fills its references with. */
	protected IStructuredReferenceModifier getModifier() {
		return StructuredReferenceService.getInstance().getModifier();
	}

	protected abstract StructuredReference constructStructuredReference(Object referencedContext, Object domainElement);

	public synchronized StructuredReference getStructuredReference(Object referencedContext, Object domainElement) {
		StructuredReference reference = (StructuredReference) cache.get(domainElement);
		if (reference == null) {
			reference = constructStructuredReference(referencedContext, domainElement);
			if (reference != null) {
				cache.put(domainElement, reference);
			}
		}
		return reference;
	}
}
