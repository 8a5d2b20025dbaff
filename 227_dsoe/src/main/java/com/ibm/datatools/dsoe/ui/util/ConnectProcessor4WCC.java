/*
 * Obtains a live JDBC connection for a connection profile, prompting for credentials when the
 * profile lacks a saved user name and password. process loops until a Notification arrives: its
 * own one when the user cancels the prompt, or one sent by ConnectProgress, which openConnDialog
 * runs in a progress dialog on the UI thread. On success the connection comes from the
 * notification's data and any password chosen for saving is written to the profile; on failure the
 * saved password is cleared.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

public class ConnectProcessor4WCC implements Notifiable {
	IConnectionProfile profile;
	Notification notification;

	Properties toSet;

	public ConnectProcessor4WCC(IConnectionProfile profile) {
		this.profile = profile;
	}
	
	public Connection process() {
		// Each pass re-reads the connection state and opens a dialog; a pass that ends without a
		// notification starts the loop again.
		while (this.notification == null) {
			// Current connection state of the profile
			int connState = profile.getConnectionState();

			// Not connected yet, build a connection.
			if (connState != IConnectionProfile.CONNECTED_STATE) {
				// Get the parameter of the profile
				Properties props = profile.getBaseProperties();
				// 1_ exists a saved password ?
				String username = props.getProperty(ConnUtil.KEY_USERNAME, "");
				String password = props.getProperty(ConnUtil.KEY_PASSWORD, "");
				// Test if there is a saved password .
				boolean save = !password.trim().equals("")
						&& !username.trim().equals("");

				if (save) {
					// Open connection progress dialog
					openConnDialog(profile);
				} else {
					// Open connection dialog
					ConnInputDialog dialog = new ConnInputDialog(profile
							.getName(), username, password, false);
					if (dialog.open() == Dialog.OK) {
						// User ok for connection
						Properties oldProps = profile.getBaseProperties();
						Properties newProps = (Properties) oldProps.clone();
						newProps.setProperty(ConnUtil.KEY_USERNAME, dialog
								.getUsername());
						newProps.setProperty(ConnUtil.KEY_PASSWORD, dialog
								.getPassword());
						// The entered credentials go into the profile before connecting so the
						// connect uses them; the save flag is only staged in toSet.
						profile.setBaseProperties(newProps);
						if (dialog.isSave()) {
							// Saving the new password
							toSet = (Properties) newProps.clone();
							toSet.setProperty(ConnUtil.KEY_SAVEPASSWORD,
									String.valueOf(true));
						}

						openConnDialog(profile);
					} else {
						// User cancel the connection
						Notification notify = new Notification();
						// Sender is this so the check after the loop can tell a user cancel from a
						// connection result.
						notify.sender = this;
						notify.status = null;
						notify.data = null;
						notify(notify);
						continue;
					}
				}
			} else {
				openConnDialog(profile);
			}
		}
		
		Notification n = this.notification;
		
		if (n.sender == this) {
			// User cancel the connection
			return null;
		}

		if (n.status.getCode() == Status.OK) {
			// Have a real connection here.
			if (toSet != null) {
				// The save flag reaches the profile only after a successful connection.
				profile.setBaseProperties(toSet);
			}
			Connection conn = (Connection) n.data;
			return conn;
		} else {
			// Connection failed
			toSet = (Properties) profile.getBaseProperties().clone();
			// A blank password fails the check above, so the next call prompts again.
			toSet.setProperty(ConnUtil.KEY_PASSWORD, "");
			toSet.setProperty(ConnUtil.KEY_SAVEPASSWORD, String.valueOf(false));
			profile.setBaseProperties(toSet);
			ErrorDialog.openError(GUIUtil.getShell(),
					OSCUIMessages.CONNECTION_THREAD_ERROR,
					OSCUIMessages.CONNECTION_THREAD_CONNECTION_FAILED,
					n.status);
			return null;
		}	
	}

	private void openConnDialog(final IConnectionProfile profile) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());
				// Exceptions from the dialog run are dropped; the loop then goes by whether a
				// notification was set.
				try{
					connDialog.run(true, true, new ConnectProgress(OSCUIMessages.CONNECTION_THREAD_CONNECT_TO_DB+ profile.getName(),
							ConnectProcessor4WCC.this, profile));
				}catch(Exception e){
				}
			}
		});
	}

	public synchronized void notify(Notification notification) {
		this.notification = notification;
	}
}
