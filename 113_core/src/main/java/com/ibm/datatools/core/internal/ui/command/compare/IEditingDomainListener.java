package com.ibm.datatools.core.internal.ui.command.compare;

import org.eclipse.emf.common.notify.Notification;

/**
 * <p>
 * <p>
 * Tag for IResourceSetListener.
 */
public interface IEditingDomainListener {

	/**
	 * <p>
	 * <p>
	 * Simulate the functionality of
	 * org.eclipse.emf.common.notify.Adapter.notifyChanged(Notification). Resource listener should
	 * listen for so changes in resources
	 * 
	 * @param msg the change message
	 */
	public void notifyChanged(Notification msg);
}
