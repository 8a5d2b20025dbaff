package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.ICancelable;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.wcc.WCCEditor;
import com.ibm.datatools.dsoe.ui.wf.capture.ICaptureFromFilterView;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.ViewPart;

/**
 * The OSCJob hosts the user task thread to run in the workbench progress
 * monitor. In run(), OSCJob will first call beginTask() to initialize the
 * monitor, then start the user task thread to trigger the processing. During
 * the processing time of the user task thread, OSCJob will check if monitor is
 * in cancel status. If cancelled, it will call thread.cancelThread() to clean
 * state and then return with the CANCEL_STATUS to workbench UI. When the user
 * task thread is done and a notification is received from Service layer,
 * basically means the processing is completed, OSCJob will then call done() to
 * close monitor and return with the OK_STATUS to workbench UI.
 * 
 * 
 */
public class OSCJobHandler extends Job implements Notifiable
{

	/**
	 * User task thread. It is set to null once the job completes or is cancelled, so later code
	 * must check it before use.
	 */
	protected OSCUserThread thread;
	/**
	 * Last notification from the service layer. notify() only stores it; the background checker
	 * and the main loop in run() poll it.
	 */
	public Notification notification;
	private final Object notificationLock = new Object();
	protected List views;
	private IWorklfowEditorService service;
	protected boolean cancelable = true;
	/**
	 * Copy of the running monitor so that subTask() can reach it. It is cleared when run() ends,
	 * after which subTask() does nothing.
	 */
	IProgressMonitor monitor;
	/**
	 * run() waits for this job to end before it starts the user thread.
	 */
	private OSCJobHandler previousJob;
	/**
	 * Scheduled only when this job completes without a Throwable in the notification data and
	 * without cancellation.
	 */
	private OSCJobHandler afterJob;
	private boolean finish;
	/**
	 * When true, beginTask() gets -1 (IProgressMonitor.UNKNOWN), so the bar shows no percentage.
	 * When false, the total is 1000000 units.
	 */
	private boolean isMonitorUnknown = true;
	private ICancelable icancelable;

	/**
	 * This is the constructor of OSCJob.
	 * 
	 * @param name
	 *            The string displayed in the progress view when the job is
	 *            running.
	 * @param thread
	 *            The user task thread.
	 */
	public OSCJobHandler(String name, OSCUserThread thread)
	{
		// An empty immutable list means no parts are marked busy.
		this(Collections.EMPTY_LIST, name, thread);
	}

	/**
	 * @param view
	 * @param name
	 * @param thread
	 */
	public OSCJobHandler(ViewPart view, String name, OSCUserThread thread)
	{
		super(name);

		this.thread = thread;

		views = new ArrayList();
		views.add(view);
	}

	/**
	 * This is the constructor of OSCJob.
	 * 
	 * @param editor
	 * @param name
	 * @param thread
	 */
	public OSCJobHandler(WCCEditor editor, String name, OSCUserThread thread)
	{
		super(name);

		this.thread = thread;

		views = new ArrayList();
		views.add(editor);
	}

	/**
	 * This is the constructor of OSCJob.
	 * 
	 * @param name
	 * @param thread
	 * @param service
	 */
	public OSCJobHandler(IWorklfowEditorService service, String name,
			OSCUserThread thread)
	{
		super(name);

		this.service = service;
		views = Collections.EMPTY_LIST;
		this.thread = thread;

	}

	/**
	 * This is the constructor of OSCJob.
	 * 
	 * @param name
	 * @param views
	 * @param thread
	 */
	public OSCJobHandler(List views, String name, OSCUserThread thread)
	{
		super(name);

		this.thread = thread;

		this.views = views;
	}

	/**
	 * @param notification
	 */
	public void notify(Notification notification)
	{
		// Only stores the notification. Whether the job continues or finishes is decided later by
		// the polling in run().
		synchronized (notificationLock)
		{
			this.notification = notification;
		}

	}

	/**
	 * @param name
	 */
	public void subTask(String name)
	{
		if (monitor != null)
			monitor.subTask(name);
	}

	/**
	 * @param value
	 */
	public void setMonitorUnknown(boolean value)
	{
		this.isMonitorUnknown = value;
	}

	/**
	 * asyncExec returns at once, so the parts may not be marked busy yet when run() continues.
	 */
	private void showBusy()
	{
		Display.getDefault().asyncExec(new Runnable()
		{

			public void run()
			{
				if (views != null)
				{
					for (int i = 0; i < views.size(); i++)
					{
						if (views.get(i) instanceof ViewPart)
						{
							ViewPart part = (ViewPart) views.get(i);
							part.showBusy(true);
						}
						if (views.get(i) instanceof WCCEditor)
						{
							WCCEditor part = (WCCEditor) views.get(i);
							part.showBusy(true);
						}
					}
				}
				if (service != null)
				{
					service.lockEditor();
				}
			}

		});
	}

	/**
	 * Also asynchronous. It drops the view list after unlocking, so a second call finds views null
	 * and only unlocks the service editor. WCCEditor parts also get their workload refreshed.
	 */
	private void showNotBusy()
	{
		Display.getDefault().asyncExec(new Runnable()
		{

			public void run()
			{
				if (views != null)
				{
					for (int i = 0; i < views.size(); i++)
					{
						if (views.get(i) instanceof ViewPart)
						{
							ViewPart part = (ViewPart) views.get(i);
							part.showBusy(false);
						}
						if (views.get(i) instanceof WCCEditor)
						{
							WCCEditor part = (WCCEditor) views.get(i);
							part.showBusy(false);
							part.refreshWorkload();
						}
						if (views.get(i) instanceof ICaptureFromFilterView)
						{
							ICaptureFromFilterView view = (ICaptureFromFilterView) views
									.get(i);
							view.unlockView();
						}
					}
					views.clear();
					views = null;
				}
				if (service != null)
				{
					service.unlockEditor();
				}
			}

		});
	}

	/**
	 * This is the implementation of the abstract method Job.run(), which will
	 * be automatically called when the Job is executed. In run(), the Job first
	 * calls UserThread.start() to launch a new thread and then call it to do
	 * service. It monitors the processing of the user thread, when it is
	 * cancelled or any notification has come, it stops and release. It also
	 * displays the tasks running through monitor's subTask() method.
	 * 
	 * @param monitor
	 * 
	 * @return Status
	 */
	protected IStatus run(IProgressMonitor monitor)
	{
		// Registered before the user thread starts, so progress reported through ProgressCenter
		// reaches this monitor.
		ProgressCenter.registerMonitor(thread, monitor);

		this.monitor = monitor;

		if (isMonitorUnknown)
			monitor.beginTask(getName(), -1);
		else
			monitor.beginTask(getName(), 1000000);

		// Every exit path below stops this timer with setStop(true).
		final TimeThread timeThread = new TimeThread(this, monitor, getName());
		timeThread.start();

		showBusy();

		// The wait happens after showBusy(), so parts stay busy while queued behind the previous
		// job. An interrupt is handled as a cancellation.
		if (previousJob != null)
		{
			try
			{
				previousJob.join();
			}
			catch (InterruptedException e)
			{
				// The user thread and the ICancelable are flagged before the thread reference is
				// dropped.
				thread.cancelThread();
				cancelTask();
				thread = null;
				timeThread.setStop(true);
				ProgressCenter.releaseMonitor();
				showNotBusy();
				done(Status.CANCEL_STATUS);

				this.monitor = null;

				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly("OSCJobHandler", "run", //$NON-NLS-1$ //$NON-NLS-2$
							"Failed to join previous job."); //$NON-NLS-1$
				}

				return Status.CANCEL_STATUS;
			}
		}

		// setMonitor() and setCaller() must precede thread.start() so the thread sees them from
		// its first step.
		if (thread instanceof OSCUserUIThread)
			((OSCUserUIThread) thread).setMonitor(monitor);

		// Set the Job for the UserThread as parameter caller.
		thread.setCaller(this);

		// Start the user thread
		thread.start();

		finish = false;

		// Polls once a second and sets finish only after a notification arrives whose message is
		// not RUNNING. The main loop nulls shown RUNNING notifications, which keeps this loop
		// waiting.
		Thread backendChecker = new Thread()
		{

			public void run()
			{
				boolean keepLoop = true;
				while (keepLoop)
				{
					// Check if there is a notification from Service layer
					Notification current = notification;
					keepLoop = current == null;

					// Check if the message in notification is RUNNING
					keepLoop = keepLoop
							|| (current.message != null && current.message
									.equals(SQLInfoStatus.RUNNING));

					try
					{
						Thread.sleep(1000);
					}
					catch (InterruptedException e1)
					{
						// Close monitor.

						showNotBusy();
						timeThread.setStop(true);

						thread = null;

						done(Status.OK_STATUS);
						return;
					}
				}
				finish = true;
			}
		};

		backendChecker.start();

		finish = false;

		// Checks finish and the monitor's cancel flag about once a second.
		while (true)
		{
			if (finish)
			{
				// In cases that thread contains the UI Thread, the
				// BACKEND_RUNNING is not appropriate to reference the progress.
				// So when the task is complete, the progress bar will be set to
				// 100%(1000000).
				// regardless of what value it's actually at.
				if (thread != null)
				{
					// 1000000 equals the total given to beginTask() in the known-progress case, so
					// this fills the bar.
					ProgressCenter.setProgress(1000000);
				}

				// The extra 100 ms is used for the progress bar to update to
				// 100%
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				// Close monitor.
				showNotBusy();
				new MessageThread(this).start();
				timeThread.setStop(true);
				ProgressCenter.releaseMonitor();
				thread = null;
				done(Status.OK_STATUS);

				// Only the field is cleared. The monitor parameter used below still refers to the
				// running monitor.
				this.monitor = null;

				boolean isCurrentJobSuccess = true;

				// A later job starts only after this one has released its monitor and called
				// done().
				if (afterJob != null)
				{
					if (notification != null)
					{
						Object data = notification.data;
						if (data != null && (data instanceof Throwable))
							isCurrentJobSuccess = false;
					}

					if (monitor.isCanceled())
						isCurrentJobSuccess = false;

					if (isCurrentJobSuccess)
						afterJob.schedule();
				}

				return Status.OK_STATUS;
			}

			try
			{
				// Sleep one second(to prevent using CPU too much).
				Thread.sleep(1000);

				// Check whether it is canceled.
				if (monitor.isCanceled() && isCancelable())
				{
					// Set the flag isCanceled in UserThread to true.
					thread.cancelThread();

					cancelTask();

					thread = null;

					// Stop timer
					timeThread.setStop(true);
					ProgressCenter.releaseMonitor();

					// Close monitor.
					showNotBusy();
					done(Status.CANCEL_STATUS);

					this.monitor = null;

					return Status.CANCEL_STATUS;
				}

				else if (!monitor.isCanceled())
				{
					// Only RUNNING notifications carrying String data become sub-task text.
					// Clearing the field lets the next one through.
					Notification shown = notification;
					if (shown != null && shown.data != null
							&& shown.data instanceof String
							&& shown.message != null
							&& shown.message.equals(SQLInfoStatus.RUNNING))
					{
						monitor.subTask(shown.data.toString());
						synchronized (notificationLock)
						{
							if (notification == shown)
								notification = null;
						}
					}
					continue;
				}

				// Canceled although not cancelable: stop the task anyway.
				thread.cancelThread();

				cancelTask();

				thread = null;

				timeThread.setStop(true);
				ProgressCenter.releaseMonitor();

				showNotBusy();
				done(Status.CANCEL_STATUS);

				this.monitor = null;

				return Status.CANCEL_STATUS;
			}
			catch (InterruptedException e)
			{
				// Close monitor
				showNotBusy();
				// An interrupted sleep ends the job with OK_STATUS, and the user thread is not
				// cancelled here.
				timeThread.setStop(true);
				ProgressCenter.releaseMonitor();
				thread = null;
				done(Status.OK_STATUS);

				this.monitor = null;

				return Status.OK_STATUS;
			}

		}
	}

	/**
	 * A DSOEException from cancel() is only traced, so the cancellation path still completes.
	 */
	private void cancelTask()
	{
		if (icancelable != null)
		{
			try
			{
				icancelable.cancel();
			}
			catch (DSOEException e)
			{
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, "OSCJobHandler", //$NON-NLS-1$
							"run", //$NON-NLS-1$
							"user cancel the task:"
									+ icancelable.getClass().toString());
			}
		}
	}

	/**
	 * @return Boolean
	 */
	public boolean isCancelable()
	{
		return cancelable;
	}

	/**
	 * @param cancelable
	 */
	public void setCancelable(boolean cancelable)
	{
		this.cancelable = cancelable;
	}

	/**
	 * @param previousJob
	 */
	public void setPreviousJob(OSCJobHandler previousJob)
	{
		this.previousJob = previousJob;
	}

	/**
	 * @param afterJob
	 */
	public void setAfterJob(OSCJobHandler afterJob)
	{
		this.afterJob = afterJob;
	}

	/**
	 * @param icancelable
	 */
	public void setICancelable(ICancelable icancelable)
	{
		this.icancelable = icancelable;
	}
}
