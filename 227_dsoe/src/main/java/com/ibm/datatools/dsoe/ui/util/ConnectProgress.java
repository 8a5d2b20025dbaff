/*
 * Runs a profile's connectWithoutJob on a separate thread inside a progress monitor, polling once
 * a second until the thread finishes or the user cancels. It then posts a Notification with the
 * resulting status, with this object as sender, to the Notifiable given to the constructor,
 * delivered later on the UI thread through asyncExec.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class ConnectProgress implements IRunnableWithProgress {
	
	Notifiable notifiable;
	IConnectionProfile profile;
	String taskName;
	

	public ConnectProgress(String taskName, Notifiable notifiable, IConnectionProfile profile) {
		this.notifiable = notifiable;
		this.profile = profile;
		this.taskName = taskName;
	}
	
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
		monitor.worked(1);
		final Notification notification = new Notification();
		notification.sender = this;
		
		ConnectThread t = new ConnectThread(profile);
		t.start();
		
		while (!monitor.isCanceled() && t.getStatus() == null) {
			Thread.sleep(1000);
		}
		// Cancel only ends the wait; the connect thread keeps running and its status is not used.
		if (monitor.isCanceled()) {
			notification.status = Status.CANCEL_STATUS;
		} else {
			notification.status = t.getStatus();
		}
		monitor.worked(1);
		Display.getDefault().asyncExec(new Runnable(){
			public void run() {
		/* Push data to callable (notifiable) only when the progress monitor dialog is closed, so that no exception will happen */
				notifiable.notify(notification);
			}
		});
		
		monitor.done();

	}
	
	class ConnectThread extends Thread {
		private IConnectionProfile profile;

		private IStatus status = null;

		/**
		 * Volatile and set after status, so a poller that sees done true also sees the status
		 * written before it.
		 */
		volatile boolean done = false;

		public ConnectThread(IConnectionProfile profile) {
			this.profile = profile;
		}

		public void run() {
			status = profile.connectWithoutJob();
			done = true;
		}

		public IStatus getStatus() {
			if (done) {
				return status;
			} else {
				return null;
			}
		}
	}
	

}
