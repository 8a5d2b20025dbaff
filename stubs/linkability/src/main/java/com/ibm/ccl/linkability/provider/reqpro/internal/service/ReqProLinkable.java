// Stands in for the linkability framework's ReqProLinkable (com.ibm.ccl.linkability.provider.reqpro.internal.
// service): a requirement of the requirements repository as a linkable.
package com.ibm.ccl.linkability.provider.reqpro.internal.service;

import com.ibm.ccl.linkability.core.ILinkable;
import com.ibm.ccl.linkability.core.ILinkableDomain;
import com.ibm.ccl.linkability.core.ILinkableKind;
import com.ibm.ccl.linkability.core.ILinkableRef;

/**
 * Wraps a requirement as a linkable: the constructor's four values are kept, each getter returning
 * one unchanged.
 */
public class ReqProLinkable implements ILinkable {
	private final Object requirement;
	private final ILinkableRef ref;
	private final ILinkableKind kind;
	private final ILinkableDomain domain;

	public ReqProLinkable(Object requirement, ILinkableRef ref, ILinkableKind kind, ILinkableDomain domain) {
		this.requirement = requirement;
		this.ref = ref;
		this.kind = kind;
		this.domain = domain;
	}

	public Object getTarget() {
		return requirement;
	}

	public ILinkableRef getRef() {
		return ref;
	}

	public ILinkableKind getLinkableKind() {
		return kind;
	}

	public ILinkableDomain getDomain() {
		return domain;
	}
}
