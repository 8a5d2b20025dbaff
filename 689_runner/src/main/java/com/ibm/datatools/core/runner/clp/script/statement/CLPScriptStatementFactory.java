/*
 * Creates processor statements for a script. The first statement creates the remote execution
 * manager from the descriptor's host and instance and the profile's user, password, vendor and
 * version, and every later statement of this factory reuses that manager, so all of them run in
 * one session.
 */
package com.ibm.datatools.core.runner.clp.script.statement;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Makes command line processor statements that share one remote execution manager, signed on
 * with the user and password of the descriptor's connection profile on the descriptor's host.
 */
public class CLPScriptStatementFactory extends AbstractScriptStatementFactory {

	/**
	 * Keys of the connection profile's base properties; a key that is missing gives null to the
	 * manager.
	 */
	private static final String PROP_USER = "org.eclipse.datatools.connectivity.db.username"; //$NON-NLS-1$
	private static final String PROP_PASSWORD = "org.eclipse.datatools.connectivity.db.password"; //$NON-NLS-1$
	private static final String PROP_VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	private static final String PROP_VERSION = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$

	private RemoteExecManager remoteExecutionManager;

	public CLPScriptStatementFactory(IConnectionDescriptor connectionDescriptor) {
		super(connectionDescriptor);
	}

	protected AbstractScriptStatement createScriptStatement(String statementText) {
		// The manager is made on the first statement, so every statement of this factory shares
		// it; ScriptExecutionJob ends its session through the first statement.
		if (remoteExecutionManager == null) {
			IConnectionProfile profile = AbstractScriptStatement.getConnectionProfile(connectionDescriptor);
			Properties properties = profile.getBaseProperties();
			remoteExecutionManager = new RemoteExecManager(connectionDescriptor.getHostName(), properties.getProperty(PROP_USER),
					properties.getProperty(PROP_PASSWORD), connectionDescriptor.getInstanceName(), properties.getProperty(PROP_VENDOR),
					properties.getProperty(PROP_VERSION), null, true);
		}
		return new CLPScriptStatement(statementText, remoteExecutionManager);
	}
}
