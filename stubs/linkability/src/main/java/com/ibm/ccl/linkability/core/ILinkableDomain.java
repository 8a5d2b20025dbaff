// Stands in for the linkability framework's ILinkableDomain (com.ibm.ccl.linkability.core): the domain (modelling
// tool) linkables belong to; handed on, its id is read by no caller.
package com.ibm.ccl.linkability.core;

public interface ILinkableDomain {
}
