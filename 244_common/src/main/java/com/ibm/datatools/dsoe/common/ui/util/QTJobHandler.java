package com.ibm.datatools.dsoe.common.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Runs a QTUserThread as a job with its elapsed time shown, until the thread sends its
 * notification or the user cancels the job (when it may be cancelled). A notification carrying an
 * exception as its data ends the job with an error status, which the platform shows.
 */
public class QTJobHandler extends Job implements Notifiable
{
	private static final String PLUGIN_ID = "com.ibm.datatools.dsoe.common.ui"; //$NON-NLS-1$

	protected QTUserThread thread;

	public volatile Notification notification;

	protected boolean cancelable = true;

	public QTJobHandler(String name, QTUserThread thread)
	{
		super(name);
		this.thread = thread;
	}

	public void notify(Notification notification)
	{
		this.notification = notification;
	}

	protected IStatus run(IProgressMonitor monitor)
	{
		monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
		TimeThread timeThread = new TimeThread(this, monitor, getName());
		timeThread.start();
		// the caller is set before the thread starts, so that it can always notify
		thread.setCaller(this);
		thread.start();
		try
		{
			while (notification == null)
			{
				if (monitor.isCanceled() && isCancelable())
				{
					thread.cancelThread();
					return Status.CANCEL_STATUS;
				}
				Thread.sleep(200);
			}
			if (notification.data instanceof Throwable)
			{
				Throwable t = (Throwable) notification.data;
				return new Status(IStatus.ERROR, PLUGIN_ID, t.getMessage() == null ? getName() : t.getMessage(), t);
			}
			return Status.OK_STATUS;
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			return Status.CANCEL_STATUS;
		}
		finally
		{
			timeThread.setStop(true);
			monitor.done();
		}
	}

	public boolean isCancelable()
	{
		return cancelable;
	}

	public void setCancelable(boolean cancelable)
	{
		this.cancelable = cancelable;
	}
}
