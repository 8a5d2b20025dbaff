package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * An operation that disconnects a connection profile before a script that needs the database
 * without connections (offline backup, restore, roll forward ...).
 */
public class DisconnectConnectionProfileJobOperation extends ExpertAssistantScriptOperation {

	private IConnectionProfile connectionProfile = null;

	public DisconnectConnectionProfileJobOperation(IConnectionProfile connectionProfile) {
		super(NLS.bind(IAManager.DISCONNECT_CONNECTION_PROFILE, connectionProfile.getName()));
		this.connectionProfile = connectionProfile;
	}

	@Override
	protected void executeOperation(AdminCommand adminCommand) {
		// The profile's disconnect status (its severity and message) is the operation's.
		IStatus status = connectionProfile.disconnect();
		executionStatus = status.getSeverity();
		String message = status.getMessage();
		if (message != null) {
			executionOutput.append(message);
		}
	}
}
