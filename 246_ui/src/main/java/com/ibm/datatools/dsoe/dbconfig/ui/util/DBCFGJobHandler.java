package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.TimeThread;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.ViewPart;

/**
 * Runs a DBCFGUserThread as an Eclipse job and polls once a second until the worker sends a
 * notification or the monitor is cancelled. Views passed in are marked busy while the job runs.
 */
public class DBCFGJobHandler extends Job implements Notifiable {

	protected DBCFGUserThread thread;

	public volatile Notification notification;

	protected List views;

	/**
	 * Whether the job may be cancelled; true by default.
	 */
	protected boolean cancelable = true;
	
    //the progress monitor for the job
	IProgressMonitor monitor;
	
	
	private boolean handleException = true;

	public DBCFGJobHandler(ViewPart view, String name, DBCFGUserThread thread) {
		super(name);
		this.thread = thread;
		this.views = new ArrayList();
		this.views.add(view);
	}

	/**
	 * With this constructor views stays null, so showBusy and showNotBusy do nothing.
	 */
	public DBCFGJobHandler(String name, DBCFGUserThread thread) {
		super(name);
		this.thread = thread;
	}

	public DBCFGJobHandler(List views, String name, DBCFGUserThread thread) {
		super(name);
		this.thread = thread;
		this.views = views;
	}

	/**
	 * Any non-null notification ends the polling loop in run, so the worker must call this exactly
	 * once when it finishes.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	
	/**
	 * Does nothing outside run, because monitor is set only while run is executing.
	 */
	public void subTask(String name)
	{
		if(monitor != null)
			monitor.subTask(name);
	}
	
	/**
	 * Widgets may only be touched on the UI thread, so the update is posted through asyncExec
	 * instead of being made from the job thread.
	 */
	private void showBusy() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (views == null) {
					return;
				}
				for (int i = 0; i < views.size(); i++) {
					ViewPart view = (ViewPart) views.get(i);
					view.showBusy(true);
				}
			}
		});
	}

	private void showNotBusy() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (views == null) {
					return;
				}
				for (int i = 0; i < views.size(); i++) {
					ViewPart view = (ViewPart) views.get(i);
					view.showBusy(false);
				}
				// Clears and drops the list after the busy state is removed, so the handler cannot
				// be reused to show busy views again.
				views.clear();
				views = null;
			}
		});
	}

	protected IStatus run(IProgressMonitor monitor) {
		this.monitor = monitor;
		// The total amount of work is unknown, so the progress bar stays indeterminate.
		monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
		TimeThread timeThread = new TimeThread(this, monitor, getName());
		timeThread.start();

		showBusy();

		// The caller must be set before start, or the worker could finish before it has a handler
		// to notify.
		thread.setCaller(this);
		thread.start();

		//finish when the monitor is cancelled or a notification arrives
		while(true){
			/* Check notification state. If not ready, sleep for 1S. */

			if (notification != null) {
				// After a notification the job always returns OK; the exception, if any, is shown
				// by MessageThread unless ignoreException was called.
				showNotBusy();
				/* Check exception. */
				if (handleException)
					new MessageThread(this).start();
				timeThread.setStop(true);
				thread = null;
				done(Status.OK_STATUS);
				this.monitor = null;
				return Status.OK_STATUS;
			}

			try {
				// A one-second sleep means completion or cancellation can take up to about a
				// second to be seen.
				Thread.sleep(1000);

				//check monitor.isCanceled so that when the operation is
				//cancelled while we are sleeping the thread, it can be
				//resumed and handled correctly.
				if (monitor.isCanceled() && isCancelable()) {
					thread.cancelThread();
					thread = null;
					timeThread.setStop(true);
					showNotBusy();
					done(Status.CANCEL_STATUS);
					this.monitor = null;
					return Status.CANCEL_STATUS;
				}
				// This branch repeats the check above, so a cancelled monitor stops the worker
				// only when the job is cancelable.
				if (monitor.isCanceled() && isCancelable()) {
					thread.cancelThread();
					thread = null;
					timeThread.setStop(true);
					showNotBusy();
					done(Status.CANCEL_STATUS);
					this.monitor = null;
					return Status.CANCEL_STATUS;
				}
			} catch (InterruptedException e) {
				// An interrupt ends the job with OK status without cancelling the worker thread.
				showNotBusy();
				timeThread.setStop(true);
				thread = null;
				done(Status.OK_STATUS);
				this.monitor = null;
				return Status.OK_STATUS;
			}
		}
	}

	/**
	 * Must be called before the job finishes, because the flag is read only when the notification
	 * arrives.
	 */
	public void ignoreException() {
		this.handleException = false;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}
}
