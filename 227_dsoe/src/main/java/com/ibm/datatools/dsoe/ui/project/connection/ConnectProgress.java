/*
 * Connects a data tools connection profile inside a progress-monitor runnable without blocking
 * cancellation. run starts a ConnectThread that calls connectWithoutJob, then polls it once a
 * second until it reports a status or the user cancels. The resulting status, or CANCEL_STATUS, is
 * wrapped in a Notification and delivered to the Notifiable on the SWT UI thread.
 */
package com.ibm.datatools.dsoe.ui.project.connection;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class ConnectProgress implements IRunnableWithProgress
{
	Notifiable notifiable;
	IConnectionProfile profile;
	String taskName;

	public ConnectProgress(String taskName, Notifiable notifiable, IConnectionProfile profile)
	{
		this.notifiable = notifiable;
		this.profile = profile;
		this.taskName = taskName;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		// The total work is unknown because the time to connect cannot be predicted; worked(1)
		// only advances the indicator.
		monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
		monitor.worked(1);

		final Notification notification = new Notification();
		notification.sender = this;
		ConnectThread t = new ConnectThread(profile);
		t.start();
		// The connection runs on its own thread so this loop can react to Cancel; a finished
		// connection is noticed up to one second late.
		while (!monitor.isCanceled() && t.getStatus() == null)
		{
			Thread.sleep(1000);
		}

		if (monitor.isCanceled())
		{
			// On cancel, ConnectThread is not stopped; its later status is simply never read.
			notification.status = Status.CANCEL_STATUS;
		}
		else
		{
			notification.status = t.getStatus();
		}

		monitor.worked(1);
		// Sends the notification through asyncExec because notify may touch widgets and this
		// runnable is not on the UI thread.
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				notifiable.notify(notification);
			}
		});
		
		monitor.done();
	}
	
	class ConnectThread extends Thread
	{
		private IConnectionProfile profile;
		private IStatus status = null;
		/**
		 * Volatile and written after status, so a reader that sees done as true also sees the
		 * status that was assigned.
		 */
		volatile boolean done = false;

		public ConnectThread(IConnectionProfile profile)
		{
			this.profile = profile;
		}

		public void run()
		{
			status = profile.connectWithoutJob();
			done = true;
		}

		/**
		 * Returns null while connecting, which keeps the polling loop in run waiting.
		 */
		public IStatus getStatus()
		{
			if (done)
				return status;
			else
				return null;
		}
	}	
}
