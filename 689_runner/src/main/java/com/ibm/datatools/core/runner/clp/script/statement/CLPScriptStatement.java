/*
 * Builds the list of remote commands for one statement, runs it through the shared remote
 * execution manager, and copies the output of the statement's own command into the statement. The
 * index of that command in the list says which result to read: 0 when the command runs alone, 1
 * when it sits between the connect and the connect reset. Fewer results than that index needs mark
 * the statement as failed, with the last output received as its text.
 */
package com.ibm.datatools.core.runner.clp.script.statement;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.CLPScriptExecutionPreferences;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.IRemoteCommandOutputProcessor;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.dbtools.common.util.executor.RemoteCmdResultList;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * A command line processor statement: run between a connect to the descriptor's database and a
 * connect reset; run alone as a system command when the preferences say so or its text starts
 * with "!". Its status comes from the output processor of the preferences where one is set, else
 * from the command's return code.
 */
public class CLPScriptStatement extends AbstractCLPScriptStatement {

	public CLPScriptStatement(String statementText, RemoteExecManager remoteExecutionManager) {
		super(statementText, remoteExecutionManager);
	}

	public void execute(IConnectionDescriptor connectionDescriptor) throws Exception {
		GenericScriptExecutionPreferences preferences = getExecutionPreferences();
		String text = getStatementText().trim();
		// The text is trimmed first so that leading spaces do not hide a "!"; the "!" itself is
		// stripped before the command is built.
		boolean osCommand = preferences.isExecuteStatementsAsOSCommands() || text.startsWith("!"); //$NON-NLS-1$
		if (text.startsWith("!")) { //$NON-NLS-1$
			text = text.substring(1);
		}
		List<RemoteCommand> commands = new ArrayList<RemoteCommand>();
		int index;
		if (osCommand) {
			commands.add(command(text, RemoteCommand.Type.SYS_CMD, preferences));
			index = 0;
		} else {
			// Only the statement's own command gets the preferences' return code limits; the
			// connect and the reset are built with the plain constructor.
			commands.add(new RemoteCommand(RemoteExecManager.getConnectStmt(connectionDescriptor.getDatabaseName()), RemoteCommand.Type.DB2_CLP_CMD));
			commands.add(command(text, RemoteCommand.Type.DB2_CLP_CMD, preferences));
			commands.add(new RemoteCommand(RemoteExecManager.getConnectResetStmt(), RemoteCommand.Type.DB2_CLP_CMD));
			index = 1;
		}
		RemoteExecManager manager = getRemoteExecutionManager();
		// Results are read by position, in the order the commands were added.
		RemoteCmdResultList results = manager.finish(manager.executeCommand(commands));
		// For example, a processor statement whose list holds only the connect's result (size 1,
		// index 1) reports that connect output; with no result at all, null is passed.
		if (results.size() <= index) {
			// the connect failed: its output tells why
			RemoteCommandOutput failed = results.size() > 0 ? results.getResult(results.size() - 1) : null;
			appendStatementExecutionOutput(failed == null ? null : failed.getStdOut() + failed.getStdErr());
			setExecutionStatus(IStatus.ERROR);
			return;
		}
		RemoteCommandOutput output = results.getResult(index);
		appendStatementExecutionOutput(output.getStdOut());
		appendStatementExecutionOutput(output.getStdErr());
		// Only processor preferences can carry an output processor; generic preferences fall back
		// to the command's own return code check.
		IRemoteCommandOutputProcessor processor = preferences instanceof CLPScriptExecutionPreferences
				? ((CLPScriptExecutionPreferences) preferences).getRemoteCommandOutputProcessor() : null;
		if (processor != null) {
			processor.processRemoteCommandOutput(output);
			// Failure is checked before warning, so an unsuccessful output is ERROR even when it
			// also holds a warning.
			setExecutionStatus(!processor.isSuccessful() ? IStatus.ERROR : processor.hasWarning() ? IStatus.WARNING : IStatus.OK);
		} else {
			setExecutionStatus(!output.isSuccessful() ? IStatus.ERROR : output.hasWarning() ? IStatus.WARNING : IStatus.OK);
		}
	}

	/**
	 * A negative success limit (-1 by default) keeps the command type's own limits. A success
	 * limit with a negative warning limit passes only the success limit. With both set, for
	 * example 0 and 2, both are passed.
	 */
	private static RemoteCommand command(String text, RemoteCommand.Type type, GenericScriptExecutionPreferences preferences) {
		if (preferences.getMaxSuccessReturnCode() < 0) {
			return new RemoteCommand(text, type);
		}
		if (preferences.getMaxWarningReturnCode() < 0) {
			return new RemoteCommand(text, type, preferences.getMaxSuccessReturnCode());
		}
		return new RemoteCommand(text, type, preferences.getMaxSuccessReturnCode(), preferences.getMaxWarningReturnCode());
	}
}
