package com.ibm.datatools.compare.ui;

/**
 * To use this listener's event, a class needs to deal with update and synchronize data refering to the nodes in compare tree simutaneously
 */
public interface ICompareAndSyncListener {

	/**
	 * Disable listener
	 */
	public void disableNodeUpdate();
	
	/**
	 * Enable listener
	 */
	public void enableNodeUpdate();
}
