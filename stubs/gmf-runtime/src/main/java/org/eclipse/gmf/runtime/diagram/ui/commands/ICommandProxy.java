// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy of the graphical modelling
// runtime (not served): a GEF command (served GEF 3.2) that runs an ICommand of the command framework.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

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

	/** Runs the command (0 execute, 1 undo, 2 redo); a failure goes to the platform's log (outside the platform, to the error stream). */
	private void run(int how) {
		IStatus status;
		try {
			NullProgressMonitor monitor = new NullProgressMonitor();
			status = how == 0 ? command.execute(monitor, null) : how == 1 ? command.undo(monitor, null) : command.redo(monitor, null);
		} catch (ExecutionException e) {
			status = new Status(IStatus.ERROR, "org.eclipse.gmf.runtime", command.getLabel() + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (status != null && status.getSeverity() == IStatus.ERROR) {
			Bundle bundle = FrameworkUtil.getBundle(ICommandProxy.class);
			if (bundle != null) {
				Platform.getLog(bundle).log(status);
			} else {
				System.err.println(status);
			}
		}
	}

	public String getLabel() {
		return command.getLabel();
	}

	public void dispose() {
		command.dispose();
	}
}
