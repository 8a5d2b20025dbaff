package com.ibm.datatools.common.ui.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import com.ibm.datatools.common.ui.Messages;
import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * Connects a connection profile again on the user's behalf, asking for the user ID and password
 * where they are needed.
 */
public class ConnectionProfileUIUtility {

	private ConnectionProfileUIUtility() {
	}

	public static boolean reestablishConnection(IConnectionProfile profile, boolean reconnect, boolean promptForIdPw) {
		return reestablishConnection(profile, reconnect, promptForIdPw, null);
	}

	/**
	 * Makes sure the profile is connected: a profile that is connected stays so unless the user ID
	 * and password are to be asked for again (promptForIdPw); one that is not is connected when
	 * reconnect is set, after asking for the user ID and password where it keeps no password (or
	 * where promptForIdPw asks for them). A failure is shown to the user. Whether the profile is
	 * connected in the end.
	 */
	public static boolean reestablishConnection(IConnectionProfile profile, boolean reconnect, boolean promptForIdPw, Shell shell) {
		if (profile == null) {
			return false;
		}
		boolean connected = ConnectionProfileUtility.isConnected(profile);
		if (connected && !promptForIdPw) {
			return true;
		}
		if (!reconnect && !promptForIdPw) {
			return connected;
		}
		String pwd = ConnectionProfileUtility.getPassword(profile);
		boolean needCredentials = promptForIdPw
				|| ((pwd == null || pwd.length() == 0) && !ConnectionProfileUtility.useClientAuthentication(profile));
		if (needCredentials && Display.getCurrent() != null) {
			UserIdentification dialog = new UserIdentification(shell != null ? shell : Display.getCurrent().getActiveShell(),
					ConnectionProfileUtility.getUID(profile), Messages.bind(Messages.CONNECT_MESSAGE, profile.getName()), profile.getName());
			if (dialog.open() != Window.OK) {
				return connected;
			}
			String uid = dialog.getUserNameInformation();
			String pw = dialog.getPasswordInformation();
			ConnectionProfileUtility.setUID(profile, uid == null ? "" : uid); //$NON-NLS-1$
			ConnectionProfileUtility.setPassword(profile, pw == null ? "" : pw); //$NON-NLS-1$
			if (connected) {
				profile.disconnect();
			}
		}
		IStatus status = profile.connectWithoutJob();
		connected = ConnectionProfileUtility.isConnected(profile);
		if (!connected && Display.getCurrent() != null) {
			String reason = status == null ? "" : status.getMessage(); //$NON-NLS-1$
			MessageDialog.openError(shell != null ? shell : Display.getCurrent().getActiveShell(), Messages.CONNECT_FAILED_TITLE,
					Messages.bind(Messages.CONNECT_FAILED, profile.getName(), reason));
		}
		return connected;
	}
}
