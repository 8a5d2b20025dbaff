// Stands in for the linkability framework's ILinkable (com.ibm.ccl.linkability.core): an object that links can
// join (a model element, a requirement): what it wraps, its reference, its kind and domain.
package com.ibm.ccl.linkability.core;

public interface ILinkable {
	public Object getTarget();

	public ILinkableRef getRef();

	public ILinkableKind getLinkableKind();

	public ILinkableDomain getDomain();
}
