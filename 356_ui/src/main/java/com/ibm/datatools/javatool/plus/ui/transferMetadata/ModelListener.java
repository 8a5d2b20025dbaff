/*
 * Callback interface that receives ModelEvent notifications.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

public interface ModelListener {
	public void update(ModelEvent event);
}
