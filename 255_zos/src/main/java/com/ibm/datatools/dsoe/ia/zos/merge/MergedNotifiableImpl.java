package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;

/**
 * An implementation of interface {@link Notifiable} that keeps the last
 * notification.
 */
public class MergedNotifiableImpl implements Notifiable{
	
	/**
	 * Null until the first notification arrives; each call replaces the previous one.
	 */
	private Notification notification = null;
	
	public void notify(Notification notification) {
		this.notification = notification;
	}
	
	public Notification getNotification() {
		return notification;
	}

}
