// Stands in for the requirement link integration's CreationPolicy (com.ibm.ccl.tdi.reqpro.core.internal.settings):
// the kind of model element created for requirements of a type in a domain, or none.
package com.ibm.ccl.tdi.reqpro.core.internal.settings;

import com.ibm.ccl.linkability.core.ILinkableKind;

public class CreationPolicy {
	private final ILinkableKind elementKind;

	public CreationPolicy(ILinkableKind elementKind) {
		this.elementKind = elementKind;
	}

	public boolean isElementKindAsNone() {
		return elementKind == null;
	}

	public ILinkableKind getElementKind() {
		return elementKind;
	}
}
