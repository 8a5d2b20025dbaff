/*
 * Deletes a connection profile through the profile manager as one script operation. It records OK
 * on success. On failure it records ERROR, with a localized message naming the profile, followed
 * by the exception's own message when there is one.
 */
package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.script.operation.ExpertAssistantScriptOperation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.osgi.util.NLS;

/**
 * An operation that deletes the connection profile of a database the script has dropped.
 */
public class DeleteDatabaseProfileJob extends ExpertAssistantScriptOperation {

	private IConnectionProfile connectionProfile = null;

	public DeleteDatabaseProfileJob(IConnectionProfile connectionProfile) {
		// The profile's name is read here, so a null profile throws a NullPointerException before
		// anything is stored.
		super(NLS.bind(IAManager.DELETE_CONNECTION_PROFILE, connectionProfile.getName()));
		this.connectionProfile = connectionProfile;
	}

	@Override
	protected void executeOperation(AdminCommand adminCommand) {
		try {
			ProfileManager.getInstance().deleteProfile(connectionProfile);
			executionStatus = IStatus.OK;
		} catch (ConnectionProfileException e) {
			executionStatus = IStatus.ERROR;
			executionOutput.append(NLS.bind(IAManager.DELETE_CONNECTION_PROFILE_ERROR_MESSAGE, connectionProfile.getName()));
			// The exception's message is appended only when present, so no literal "null" text
			// reaches the output.
			if (e.getMessage() != null) {
				executionOutput.append(' ').append(e.getMessage());
			}
		}
	}
}
