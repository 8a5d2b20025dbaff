// Stands in for the linkability framework's ILinkableRef (com.ibm.ccl.linkability.core): the lasting reference of a
// linkable, as text.
package com.ibm.ccl.linkability.core;

public interface ILinkableRef {
	public String getSerializedForm();
}
