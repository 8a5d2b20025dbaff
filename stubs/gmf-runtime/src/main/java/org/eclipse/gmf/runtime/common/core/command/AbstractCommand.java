// Stand-in for org.eclipse.gmf.runtime.common.core.command.AbstractCommand of the graphical modelling
// runtime (not served): a platform undoable operation whose subclasses do their work in
// doExecuteWithResult, doUndoWithResult and doRedoWithResult; the result of the last of these is kept.
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;

public abstract class AbstractCommand extends AbstractOperation implements ICommand {

	private final List affectedFiles;

	private CommandResult commandResult;

	protected AbstractCommand(String label) {
		this(label, null);
	}

	protected AbstractCommand(String label, List affectedFiles) {
		super(label == null ? "" : label); //$NON-NLS-1$
		this.affectedFiles = affectedFiles == null ? new ArrayList() : new ArrayList(affectedFiles);
	}

	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doExecuteWithResult(nonNull(monitor), info));
	}

	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doUndoWithResult(nonNull(monitor), info));
	}

	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doRedoWithResult(nonNull(monitor), info));
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException;

	protected abstract CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException;

	protected abstract CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException;

	private IStatus record(CommandResult result) {
		setResult(result == null ? CommandResult.newOKCommandResult() : result);
		return commandResult.getStatus();
	}

	static IProgressMonitor nonNull(IProgressMonitor monitor) {
		return monitor == null ? new NullProgressMonitor() : monitor;
	}

	public CommandResult getCommandResult() {
		return commandResult;
	}

	protected void setResult(CommandResult result) {
		this.commandResult = result;
	}

	public List getAffectedFiles() {
		return affectedFiles;
	}

	public ICommand compose(IUndoableOperation operation) {
		if (operation == null) {
			return this;
		}
		CompositeCommand composite = new CompositeCommand(getLabel());
		composite.add(this);
		composite.add(operation);
		return composite;
	}

	public ICommand reduce() {
		return this;
	}
}
