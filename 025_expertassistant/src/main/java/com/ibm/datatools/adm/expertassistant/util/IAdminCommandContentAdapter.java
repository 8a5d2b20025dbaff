package com.ibm.datatools.adm.expertassistant.util;

import org.eclipse.emf.common.notify.Notification;

/**
 * IAdminCommandContentAdapter is created for each AdminCommand added to an
 * ExpertAssistantCommandContentAdapter. The ExpertAssistantCommandContentAdapter
 * will forward all notifications that come from the child AdminCommand to
 * this adapter.
 * 
 * Note: This interface does not extend Adapter as an adapter can be registered 
 * for only a single EObject. <code>handleNotification(Notification)</code>
 * will be called from ExpertAssistantCommandContentAdapter with applicable notifications.
 * 
 *
 *
 */
public interface IAdminCommandContentAdapter {
	/**
	 * handleNotification will forward notifications from EMF when its target
	 * changes.
	 * 
	 * @param notification The notification raised by the AdminCommand
	 * @return boolean Indication of whether a refresh operation is required
	 */
	boolean handleNotification(Notification notification);
}
