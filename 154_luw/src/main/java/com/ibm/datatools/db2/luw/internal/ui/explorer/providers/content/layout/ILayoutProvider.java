package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout;

/**
 * The ILayoutProvider interface is to be implemented by those who wish to provide
 * a content layout of the ServerExplorer view.
 */
public interface ILayoutProvider {

	/**
	 * Based on a raw child object from the default content provider get the
	 * proxy, ui node element or other child object that this provider will display. The idea
	 * is to map the current child object to the appropriate content custom node. If no such
	 * mapping exists then the child is returned.
	 * 
	 * @param element The parent child element
	 * @return An array of Objects which are mapped to the parent child object. 
	 * The element may not be a content node. It could be another object e.g. a WorkbenchAdapter
	 * to provide a consistent view
	 */
	public Object[] getChildren(Object element);

}
