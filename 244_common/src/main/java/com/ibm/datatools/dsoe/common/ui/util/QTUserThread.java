package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;

/**
 * The work of a tuning job, run on its own thread; it tells its caller (the job handler) the
 * outcome by a notification. The cancel flag is only recorded: the work polls isCanceled.
 */
public class QTUserThread extends Thread
{
	private volatile boolean isCanceled = false;

	private Notifiable caller = null;

	public void cancelThread()
	{
		isCanceled = true;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public Notifiable getCaller()
	{
		return caller;
	}

	public void setCaller(Notifiable caller)
	{
		this.caller = caller;
	}
}
