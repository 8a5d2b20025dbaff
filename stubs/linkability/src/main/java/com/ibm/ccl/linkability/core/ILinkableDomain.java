// Stands in for the linkability framework's ILinkableDomain (com.ibm.ccl.linkability.core): the domain (modelling
// tool) linkables belong to.
package com.ibm.ccl.linkability.core;

public interface ILinkableDomain {
	public String getId();
}
