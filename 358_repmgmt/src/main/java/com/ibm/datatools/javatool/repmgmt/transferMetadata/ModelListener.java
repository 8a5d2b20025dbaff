package com.ibm.datatools.javatool.repmgmt.transferMetadata;

/**
 * <p>
 * Listener for model events such as connection state changes
 * <p>
 */

public interface ModelListener {
	/**
	 * Called when a model event occurs
	 * @param event - event information 
	 */
	public void update(ModelEvent event);
}
