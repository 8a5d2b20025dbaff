/*
 * Notifiable that keeps the last notification it receives for a poller to read.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

public class WIACaller implements Notifiable
{

	public void notify(Notification notification)
	{
		this.notification=notification;
	}
	public Notification getNotification()
	{
		return notification;
	}
	
	private Notification notification=null;
}
