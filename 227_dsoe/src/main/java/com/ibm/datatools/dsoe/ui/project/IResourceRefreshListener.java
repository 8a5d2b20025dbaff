package com.ibm.datatools.dsoe.ui.project;

/**
 * ProjectExplorerContentProvider registers itself as one of these listeners through
 * ProjectManager.addListener.
 */
public interface IResourceRefreshListener
{

	/**
	 * Notify the listener to refresh the given element.
	 * 
	 * @param element
	 */
	public void refresh(Object element);

}
