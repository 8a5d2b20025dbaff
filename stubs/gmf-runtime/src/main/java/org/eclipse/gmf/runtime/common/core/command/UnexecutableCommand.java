// Stand-in for org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand of the graphical
// modelling runtime (not served): the command that can never be executed (canExecute is false).
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

public class UnexecutableCommand extends AbstractCommand {

	public static final UnexecutableCommand INSTANCE = new UnexecutableCommand("Unexecutable"); //$NON-NLS-1$

	protected UnexecutableCommand(String label) {
		super(label);
	}

	public static UnexecutableCommand getInstance() {
		return INSTANCE;
	}

	public boolean canExecute() {
		return false;
	}

	public boolean canUndo() {
		return false;
	}

	public boolean canRedo() {
		return false;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newErrorCommandResult(getLabel() + ": not executable"); //$NON-NLS-1$
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newErrorCommandResult(getLabel() + ": not undoable"); //$NON-NLS-1$
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newErrorCommandResult(getLabel() + ": not redoable"); //$NON-NLS-1$
	}
}
