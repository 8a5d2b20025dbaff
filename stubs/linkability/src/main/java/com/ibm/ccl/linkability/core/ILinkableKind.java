// Stands in for the linkability framework's ILinkableKind (com.ibm.ccl.linkability.core): the kind of a linkable,
// by ID, with what the framework knows of it.
package com.ibm.ccl.linkability.core;

public interface ILinkableKind {
	public String getId();

	public ILinkableKindInternal getInternal();
}
