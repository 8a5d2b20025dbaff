// Stand-in for org.eclipse.emf.workspace.EMFOperationCommand of the EMF workspace framework: an undoable
// operation run as an EMF command (e.g. on an editing domain's command stack).
package org.eclipse.emf.workspace;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class EMFOperationCommand extends AbstractCommand {

	private final TransactionalEditingDomain domain;

	private final IUndoableOperation operation;

	private final IAdaptable info;

	public EMFOperationCommand(TransactionalEditingDomain domain, IUndoableOperation operation) {
		this(domain, operation, null);
	}

	public EMFOperationCommand(TransactionalEditingDomain domain, IUndoableOperation operation, IAdaptable info) {
		super(operation.getLabel());
		this.domain = domain;
		this.operation = operation;
		this.info = info;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return domain;
	}

	public IUndoableOperation getOperation() {
		return operation;
	}

	public boolean canExecute() {
		return operation.canExecute();
	}

	public void execute() {
		try {
			operation.execute(new NullProgressMonitor(), info);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public boolean canUndo() {
		return operation.canUndo();
	}

	public void undo() {
		try {
			operation.undo(new NullProgressMonitor(), info);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void redo() {
		try {
			operation.redo(new NullProgressMonitor(), info);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void dispose() {
		operation.dispose();
		super.dispose();
	}
}
