// Stand-in for com.ibm.xtools.mmi.core.cache.StructuredReferenceKey of the model mapping core (another product,
// not served): the key a mapped element is cached under, the reference of its source element and its kind.
package com.ibm.xtools.mmi.core.cache;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.emf.ecore.EClass;

public final class StructuredReferenceKey {

	private final StructuredReference reference;
	private final EClass kind;

	public StructuredReferenceKey(StructuredReference reference, EClass kind) {
		this.reference = reference;
		this.kind = kind;
	}

	public StructuredReference getStructuredReference() {
		return reference;
	}

	public boolean equals(Object other) {
		if (!(other instanceof StructuredReferenceKey)) {
			return false;
		}
		StructuredReferenceKey key = (StructuredReferenceKey) other;
		return (reference == null ? key.reference == null : reference.equals(key.reference)) && kind == key.kind;
	}

	public int hashCode() {
		return (reference == null ? 0 : reference.hashCode()) * 31 + (kind == null ? 0 : kind.hashCode());
	}

	public String toString() {
		return reference + "/" + (kind == null ? null : kind.getName()); //$NON-NLS-1$
	}
}
