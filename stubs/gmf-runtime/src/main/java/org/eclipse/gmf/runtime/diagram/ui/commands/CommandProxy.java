// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy of the graphical modelling
// runtime (not served): an ICommand of the command framework that runs a GEF command (served GEF 3.2).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class CommandProxy extends AbstractCommand {

	private final Command command;

	public CommandProxy(Command command) {
		super(command.getLabel());
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}

	public boolean canExecute() {
		return command.canExecute();
	}

	public boolean canUndo() {
		return command.canUndo();
	}

	public boolean canRedo() {
		return command.canUndo();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		command.execute();
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		command.undo();
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		command.redo();
		return CommandResult.newOKCommandResult();
	}

	public void dispose() {
		command.dispose();
	}
}
