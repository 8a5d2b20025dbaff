package com.ibm.dbtools.changecmd;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A CONNECT statement of a script: it connects the profile it is run on (CONNECT RESET
 * disconnects it). Front ends of a database read the name it connects to.
 */
public class ConnectChangeCommand extends AbstractChangeCommand {

	protected String m_statement;

	public ConnectChangeCommand(String statement) {
		m_statement = statement;
	}

	public ChangeCommandResult execute(IConnectionProfile profile) {
		if (profile == null) {
			return new ChangeCommandResultImpl(2, "No connection profile"); //$NON-NLS-1$
		}
		IStatus status;
		if (m_statement != null && m_statement.matches("(?is)\\s*CONNECT\\s+RESET\\s*;?\\s*")) { //$NON-NLS-1$
			status = profile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE ? null : profile.disconnect();
		} else {
			status = profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE ? null : profile.connect();
		}
		if (status != null && !status.isOK()) {
			return new ChangeCommandResultImpl(2, status.getMessage());
		}
		return new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$
	}

	@Override
	public String toString() {
		return m_statement;
	}
}
