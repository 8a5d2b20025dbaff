// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand of the
// graphical modelling runtime (not served): a command on an EMF transactional editing domain, built on
// the served EMF workspace operation (AbstractEMFOperation), which runs doExecuteWithResult in a write
// transaction and records its changes; by default undo and redo revert and reapply those changes.
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public abstract class AbstractTransactionalCommand extends AbstractEMFOperation implements ICommand {

	private final List affectedFiles;

	private CommandResult commandResult;

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, List affectedFiles) {
		this(domain, label, null, affectedFiles);
	}

	public AbstractTransactionalCommand(TransactionalEditingDomain domain, String label, Map options,
			List affectedFiles) {
		super(domain, label == null ? "" : label, options); //$NON-NLS-1$
		this.affectedFiles = affectedFiles == null ? new ArrayList() : new ArrayList(affectedFiles);
	}

	protected abstract CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException;

	/** By default reverts the changes recorded while executing. */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return new CommandResult(super.doUndo(monitor, info));
	}

	/** By default reapplies the changes recorded while executing. */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return new CommandResult(super.doRedo(monitor, info));
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doExecuteWithResult(monitor, info));
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doUndoWithResult(monitor, info));
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return record(doRedoWithResult(monitor, info));
	}

	private IStatus record(CommandResult result) {
		setResult(result == null ? CommandResult.newOKCommandResult() : result);
		return commandResult.getStatus();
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

	/** The workspace file of the element's resource, as a list (empty when it is in none). */
	protected static List getWorkspaceFiles(EObject eObject) {
		List files = new ArrayList();
		IFile file = eObject == null || eObject.eResource() == null ? null
				: WorkspaceSynchronizer.getFile(eObject.eResource());
		if (file != null) {
			files.add(file);
		}
		return files;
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

	/** Disposes the command and lets go of what it holds ({@link #cleanup()}). */
	public void dispose() {
		super.dispose();
		cleanup();
	}

	/** Lets go of what the command holds; called when the command is disposed. Subclasses add theirs. */
	protected void cleanup() {
	}
}
