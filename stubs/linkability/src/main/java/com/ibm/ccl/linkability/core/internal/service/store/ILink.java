// Stands in for the linkability framework's ILink (com.ibm.ccl.linkability.core.internal.service.store): a stored
// link between two linkables.
package com.ibm.ccl.linkability.core.internal.service.store;

import com.ibm.ccl.linkability.core.ILinkable;

public interface ILink {
	public ILinkable getSource();

	public ILinkable getTarget();
}
