// Stands in for the data tools PingAction (connectivity.ui): opens and closes a connection of the selected
// profile through its ping factory and tells the user whether it worked.
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.jface.dialogs.MessageDialog;

public class PingAction extends ProfileAction {
	public PingAction() {
		super("Ping"); //$NON-NLS-1$
	}

	protected void run(IConnectionProfile profile) {
		IConnectionProfileProvider provider = profile.getProvider();
		String factory = provider == null || provider.getConnectionFactory("java.sql.Connection") == null ? null : "java.sql.Connection"; //$NON-NLS-1$ //$NON-NLS-2$
		IConnection connection = factory == null ? null : profile.createConnection(factory);
		Throwable failure = connection == null ? null : connection.getConnectException();
		if (connection != null) {
			connection.close();
		}
		if (connection != null && failure == null) {
			MessageDialog.openInformation(shell(), getText(), profile.getName() + ": ping succeeded."); //$NON-NLS-1$
		} else {
			MessageDialog.openError(shell(), getText(), profile.getName() + ": ping failed." //$NON-NLS-1$
					+ (failure == null ? "" : "\n" + failure.getMessage())); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
