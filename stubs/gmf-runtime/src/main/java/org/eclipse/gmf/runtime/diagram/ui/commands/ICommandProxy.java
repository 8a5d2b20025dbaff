// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy of the graphical modelling
// runtime (not served): a GEF command (served GEF 3.2) that runs an ICommand of the command framework.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class ICommandProxy extends Command {

	private final ICommand command;

	public ICommandProxy(ICommand command) {
		super(command.getLabel());
		this.command = command;
	}

	public ICommand getICommand() {
		return command;
	}

	public boolean canExecute() {
		return command.canExecute();
	}

	public boolean canUndo() {
		return command.canUndo();
	}

	public void execute() {
		run(0);
	}

	public void undo() {
		run(1);
	}

	public void redo() {
		run(2);
	}

	private void run(int how) {
		IStatus status;
		try {
			NullProgressMonitor monitor = new NullProgressMonitor();
			status = how == 0 ? command.execute(monitor, null) : how == 1 ? command.undo(monitor, null) : command.redo(monitor, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(command.getLabel() + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
		if (status != null && status.getSeverity() == IStatus.ERROR) {
			throw new IllegalStateException(command.getLabel() + ": " + status.getMessage(), status.getException()); //$NON-NLS-1$
		}
	}

	public String getLabel() {
		return command.getLabel();
	}

	public void dispose() {
		command.dispose();
	}
}
