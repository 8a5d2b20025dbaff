// Stands in for the linkability framework's kind details (com.ibm.ccl.linkability.core): whether objects of a kind
// hold others and whether they can be created.
package com.ibm.ccl.linkability.core;

public interface ILinkableKindInternal {
	public boolean isContainer();

	public boolean isCreatable();
}
