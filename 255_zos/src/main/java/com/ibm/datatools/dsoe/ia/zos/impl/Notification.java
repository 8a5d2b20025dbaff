package com.ibm.datatools.dsoe.ia.zos.impl;

/**
 * What the workload index advisor tells its caller when its run ends or moves on: the status
 * (message), the progress, the result (data) and who sends it.
 */
public class Notification
{
	public EventStatusType message;

	public int progress;

	public Object data;

	public Object sender;
}
