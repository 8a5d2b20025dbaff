package com.ibm.datatools.dsoe.ui.wcc;

/**
 * refresh handler for the view
 */
public interface IRefreshListener
{
	/**
	 * Called when the view has to reload what it shows.
	 */
	void refresh();
}
