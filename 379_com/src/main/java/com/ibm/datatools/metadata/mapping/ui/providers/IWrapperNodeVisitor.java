package com.ibm.datatools.metadata.mapping.ui.providers;

/**
 * Visitor interface that is used by the visitor pattern. See {@link com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode#accept(IWrapperNodeVisitor)}
 */

public interface IWrapperNodeVisitor {

	/**
	 * visit this node
	 * @param node node to visit
	 * @return true to continue else false to stop
	 */
	
	public boolean visit(IWrapperNode node);
}
