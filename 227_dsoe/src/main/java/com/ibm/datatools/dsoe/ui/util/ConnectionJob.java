package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.action.TimeThread;

import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.ui.progress.UIJob;

// Connects the profile in a separate thread while the job polls for the result and watches for cancellation
public class ConnectionJob extends UIJob implements Notifiable {
	private IConnectionProfile profile;
	private Notification notification;
	private TimeThread timeThread;
	private Properties toSet;

	public ConnectionJob(IConnectionProfile profile, Properties toSet) {
		super("Connect to database: " + profile.getName());
		this.profile = profile;
		this.toSet = toSet;
	}

	/**
	 * Runs on the UI thread; notify is delivered through asyncExec, so the loop below runs the
	 * display's queue while it waits.
	 */
	public IStatus runInUIThread(final IProgressMonitor monitor) {
		timeThread = new TimeThread(this, monitor, "Connecting");
		timeThread.start();
		this.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
		ConnectThread thread = new ConnectThread();
		thread.start();
		// notification is set only by notify, so this loop ends only on a result or on
		// cancellation of the monitor.
		Display display = Display.getCurrent();
		while (notification == null) {
			if (monitor.isCanceled()) {
				timeThread.setStop(true);
				return new Status(IStatus.CANCEL, "com.ibm.datatools.dsoe.ui", "User cancled connection.");
			}
			if (!display.readAndDispatch())
				display.sleep();
		}
		timeThread.setStop(true);
		// The supplied properties are applied only when the connect status code is 0.
		if (notification.status.getCode() == 0) {
			if (toSet != null) {
				profile.setBaseProperties(toSet);
			}
		} else {
        // On failure, the stored properties are rewritten from a copy with an empty
        // password and savePWD set to false.
        toSet = (Properties) profile.getBaseProperties().clone();
        toSet.setProperty("org.eclipse.datatools.connectivity.db.password","");
        toSet.setProperty("org.eclipse.datatools.connectivity.db.savePWD",String.valueOf(false));
        profile.setBaseProperties(toSet);
		
		ErrorDialog.openError(GUIUtil.getShell(), "Error", "Connection Failed!", notification.status);
		}

		return notification.status;
	}

	class ConnectThread extends Thread {
		public void run() {
			IStatus status = null;
			final Notification notification = new Notification();
			notification.sender = this;
			try {
				// If connectWithoutJob throws, an error status is built and the exception is also
				// carried in notification.data.
				status = profile.connectWithoutJob();
			}
			catch (Exception e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, ConnectThread.class.getName(), "run()",
							"Failed to connect database.");
				}
				notification.data = e;
				status = new Status(IStatus.ERROR, "com.ibm.datatools.dsoe.ui", IStatus.ERROR,
						"Failed to connect database.", e);
			}
			notification.status = status;
			// The result is handed over through the display queue rather than set directly from
			// this worker thread.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ConnectionJob.this.notify(notification);
				}
			});
		}

	}

	public synchronized void notify(Notification notification) {
		this.notification = notification;
	}

}
