package com.ibm.datatools.deployment.manager.ui.util;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * The SQL Results view entries of a deployment: one operation for each artifact deployed to a
 * profile in a group, made (and shown in the view) the first time it is asked for.
 */
public class SQLResultsViewLogger {
	private static final SQLResultsViewLogger INSTANCE = new SQLResultsViewLogger();
	private final Map<String, OperationCommand> commands = new HashMap<String, OperationCommand>();

	public static SQLResultsViewLogger getInstance() {
		return INSTANCE;
	}

	/** @return the operation of the artifact's deployment to the profile in the group */
	public synchronized OperationCommand getOperationCommand(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact) {
		String key = group.getName() + '\u0000' + profile.getName() + '\u0000' + artifact.getFilePath();
		OperationCommand cmd = commands.get(key);
		if (cmd == null) {
			cmd = new OperationCommand(OperationCommand.ACTION_EXECUTE,
					group.getName() + ": " + artifact.getFilePath(), "Deployment", //$NON-NLS-1$ //$NON-NLS-2$
					profile.getConnectionProfileName(), null);
			commands.put(key, cmd);
			ResultsViewAPI.getInstance().createNewInstance(cmd, null);
		}
		return cmd;
	}

	/** forgets the operations of the group (a new deployment of it gets new entries) */
	public synchronized void clear(IDeploymentGroup group) {
		commands.keySet().removeIf(k -> k.startsWith(group.getName() + '\u0000'));
	}
}
