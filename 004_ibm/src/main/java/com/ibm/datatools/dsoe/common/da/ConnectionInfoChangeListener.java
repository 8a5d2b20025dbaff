package com.ibm.datatools.dsoe.common.da;

/**
 * Implementations must keep the connectioInfoChanged spelling for their method to be the one
 * called.
 */
public interface ConnectionInfoChangeListener
{

	/**
	 * This method is called when a ConnectionInfo change detected.
	 * 
	 * @param event
	 */
	public void connectioInfoChanged(ConnectionInfoChangeEvent event);
}
