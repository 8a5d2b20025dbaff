// Stand-in for com.ibm.xtools.mmi.core.commands.NoopCommand of the model mapping core (another product, not
// served): the command that does nothing (a change the source need not follow).
package com.ibm.xtools.mmi.core.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class NoopCommand extends AbstractCommand {

	private static final NoopCommand INSTANCE = new NoopCommand();

	protected NoopCommand() {
		super("Noop"); //$NON-NLS-1$
	}

	public static NoopCommand getInstance() {
		return INSTANCE;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}
}
