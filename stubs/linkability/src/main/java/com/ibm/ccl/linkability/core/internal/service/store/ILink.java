// Stands in for the linkability framework's ILink (com.ibm.ccl.linkability.core.internal.service.store): a stored
// link between two linkables, as the link stores' getLinks answers name them.
package com.ibm.ccl.linkability.core.internal.service.store;

public interface ILink {
}
