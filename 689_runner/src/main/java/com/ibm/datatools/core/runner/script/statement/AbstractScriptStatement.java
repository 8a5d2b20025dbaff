package com.ibm.datatools.core.runner.script.statement;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.statement.Statement;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * A statement of a script that runs on the database a connection descriptor names, by the
 * preferences set on it.
 */
public abstract class AbstractScriptStatement extends Statement {

	private GenericScriptExecutionPreferences executionPreferences = new GenericScriptExecutionPreferences();

	protected AbstractScriptStatement(String statementText) {
		super(statementText);
	}

	public GenericScriptExecutionPreferences getExecutionPreferences() {
		return executionPreferences;
	}

	public void setExecutionPreferences(GenericScriptExecutionPreferences executionPreferences) {
		this.executionPreferences = executionPreferences != null ? executionPreferences : new GenericScriptExecutionPreferences();
	}

	/**
	 * Runs the statement; its status and output are set on it. Throws when it cannot be run at all.
	 */
	public abstract void execute(IConnectionDescriptor connectionDescriptor) throws Exception;

	/**
	 * The connection profile the descriptor names.
	 */
	public static IConnectionProfile getConnectionProfile(IConnectionDescriptor connectionDescriptor) {
		IConnectionProfile profile = connectionDescriptor == null ? null
				: ProfileManager.getInstance().getProfileByName(connectionDescriptor.getConnectionName());
		if (profile == null) {
			throw new IllegalStateException("No connection profile for " //$NON-NLS-1$
					+ (connectionDescriptor == null ? null : connectionDescriptor.getConnectionName()));
		}
		return profile;
	}
}
