package com.ibm.datatools.server.internal.diagram.explorer.providers.content.layout;

/**
 * Provides the children of an element on demand
 * 
 */
public interface IOnDemandContentProvider {
	
	/**
	 * Builds the children of the given element each time it is asked.
	 */
	Object[] getChildren(Object parentElement);
}
