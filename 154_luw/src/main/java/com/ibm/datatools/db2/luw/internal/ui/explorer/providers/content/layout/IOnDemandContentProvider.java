package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout;

/**
 * Provides children only when a node is actually expanded, which defers building virtual folder
 * nodes until they are shown.
 */
public interface IOnDemandContentProvider {

	/**
	 * Based the given element, return on demand children. This
	 * is similar to the method IContentProvider.getChildren in DTP
	 * Since DTP does not support on demand content provision, there is 
	 * an adaptation to support postponed children creation. 
	 * This method would be called only if such objects are required to be displayed.  
	 * 
	 * @param element underlying object i.e. parent element. Usually a VirtualNode
	 * @return array of child elements. This can be empty array
	 */
	public Object[] getChildren(Object element);
}
