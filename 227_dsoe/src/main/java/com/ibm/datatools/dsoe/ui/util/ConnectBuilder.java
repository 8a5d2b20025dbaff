package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.action.TimeThread;

import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;

/**
 *  A builder to retrieve a connection from a connection profile.
 *  If there is already a connection , return it. If there is enough
 *  information to build a connection, build and return. Otherwise
 *  ask the user for the credentials first.
 *
 */
class ConnectBuilder implements Notifiable
{
	IConnectionProfile profile;
	Notification notification;
	
	Properties toSet;
	ConnectionJob job;
	IProgressMonitor monitor;
	TimeThread thread;
	
	public ConnectBuilder(IConnectionProfile profile)
	{
		this.profile = profile;
	}
	
	public ConnectionInfo process() {
		
		// The state is read once, before any job runs. Later checks in this method use this same
		// value.
		int connState = profile.getConnectionState();
		
		// Not connected yet, build a connection.
		if (connState != IConnectionProfile.CONNECTED_STATE)
		{
			Properties props = profile.getBaseProperties();

			//Normal procedure
			String username = props.getProperty(ConnUtil.KEY_USERNAME, "");
			String password = props.getProperty(ConnUtil.KEY_PASSWORD, "");
			// Test if there is a saved password .
			boolean save = !password.trim().equals("")
					&& !username.trim().equals("");

			if (save) {
				// Open connection job
				openConnJob(profile);
			} else {
				// Open connection dialog
				ConnInputDialog dialog = new ConnInputDialog(profile.getName(),
						username, password, false);
				// If the dialog is cancelled, no job starts and the method returns whatever
				// ConnectionInfo the profile holds, possibly null.
				if (dialog.open() == Dialog.OK) {
					// User ok for connection
					Properties oldProps = profile.getBaseProperties();
					// A clone is changed rather than the profile's own Properties.
					// setBaseProperties then applies the typed credentials.
					Properties newProps = (Properties) oldProps.clone();
					newProps.setProperty(ConnUtil.KEY_USERNAME, dialog
							.getUsername());
					newProps.setProperty(ConnUtil.KEY_PASSWORD, dialog
							.getPassword());
					profile.setBaseProperties(newProps);
					if (dialog.isSave()) {
						// Saving the new password
						toSet = (Properties) newProps.clone();
						toSet.setProperty(ConnUtil.KEY_SAVEPASSWORD, String
								.valueOf(true));
					}
					openConnJob(profile);					
				}
			}
			if (connState != IConnectionProfile.CONNECTED_STATE)
				return getConnInfo(profile);
			else
				return null;
		} 
		else
		{
			return getConnInfo(profile);
		}
	}

	private ConnectionInfo getConnInfo(IConnectionProfile profile)
	{
		ConnectionInfo connectionInfo = null;
		IManagedConnection managedConn;
		Object connObj;
		IConnection conn;
		managedConn = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		
		if (managedConn != null) {
			conn = managedConn.getConnection();
			if (conn != null) {
				connObj = conn.getRawConnection();
				if (connObj instanceof ConnectionInfo) {
					connectionInfo = (ConnectionInfo) connObj;
				}
			}
		}

		return connectionInfo;
	}
	
	/**
	 * Blocks the caller until the job finishes. If interrupted, the error is traced only and the
	 * method returns without waiting further. The job works on the UI thread, so a caller on that
	 * thread runs it itself: it could never start while that thread waits for it.
	 */
	private void openConnJob(IConnectionProfile profile) {
		job = new ConnectionJob(profile, toSet);
		if (Display.getCurrent() != null) {
			job.runInUIThread(new NullProgressMonitor());
			return;
		}
		job.setUser(true);
		job.schedule();
		try {
			job.join();
		} catch (InterruptedException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, ConnUtil.class.getName(),
						"openConnJob(IConnectionProfile profile)",
						"Failed to join thread.");
		}
	}
	
	
	
	public synchronized void notify(Notification notification)
	{
		this.notification = notification;
	}
	

}
