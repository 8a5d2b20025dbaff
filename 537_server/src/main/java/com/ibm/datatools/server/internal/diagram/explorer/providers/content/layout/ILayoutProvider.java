package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout;

/**
 * A <code>ILayoutProvider</code> 
 * is responsible for displaying the elements in the right place
 * 
 */
public interface ILayoutProvider {

	/**
	 * Returns the nodes that the chosen layout places under the given element.
	 */
	Object[] getChildren(Object parentElement);

}
