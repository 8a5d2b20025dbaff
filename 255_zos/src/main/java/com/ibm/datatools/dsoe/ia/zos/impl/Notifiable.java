package com.ibm.datatools.dsoe.ia.zos.impl;

/**
 * A caller of the workload index advisor that is told of the run's progress and end.
 */
public interface Notifiable
{
	void notify(Notification notification);
}
