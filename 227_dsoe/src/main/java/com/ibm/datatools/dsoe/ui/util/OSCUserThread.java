package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;

/**
 * This class is to handle users' actions.
 * 
 * 
 */
public class OSCUserThread extends Thread
{

	/**
	 * Set only by cancelThread(). The thread's own code must poll isCanceled(); nothing here stops
	 * it.
	 */
	private boolean isCanceled = false;

	/**
	 * Target for the thread's notifications. It must be set before start() for early notifications
	 * to arrive.
	 */
	private Notifiable caller = null;

	/**
	 * This method sets the flag indicating that the user thread is canceled.
	 */
	public void cancelThread()
	{
		isCanceled = true;
	}

	/**
	 * This method returns a flag indicating whether the user thread is
	 * canceled.
	 * 
	 * @return A boolean, true when the thread is canceled, false otherwise.
	 */
	public boolean isCanceled()
	{
		return isCanceled;
	}

	/**
	 * This method returns the caller, which is notified by the user thread.
	 * 
	 * @return A caller.
	 */
	public Notifiable getCaller()
	{
		return caller;
	}

	/**
	 * This method sets the caller, which is notified by the user thread.
	 * 
	 * @param caller
	 */
	public void setCaller(Notifiable caller)
	{
		this.caller = caller;
	}
}
