// Stand-in for org.eclipse.emf.workspace.impl.WorkspaceCommandStackImpl of the EMF workspace framework:
// an editing domain's command stack that hands its commands to the platform's operation history (as
// EMF command operations in its undo context), so undo and redo are the history's.
package org.eclipse.emf.workspace.impl;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.impl.InternalTransactionalCommandStack;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.EMFCommandOperation;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;

public class WorkspaceCommandStackImpl extends BasicCommandStack implements IWorkspaceCommandStack,
		InternalTransactionalCommandStack {

	private final IOperationHistory history;

	private final IUndoContext undoContext = new ObjectUndoContext(this, "EMF editing domain"); //$NON-NLS-1$

	private InternalTransactionalEditingDomain domain;

	private IUndoableOperation savedOperation;

	private Command lastCommand;

	private final IOperationHistoryListener historyListener = new IOperationHistoryListener() {
		public void historyNotification(OperationHistoryEvent event) {
			IUndoableOperation op = event.getOperation();
			if (event.getEventType() == OperationHistoryEvent.ABOUT_TO_EXECUTE && op instanceof AbstractEMFOperation
					&& ((AbstractEMFOperation) op).getEditingDomain() == domain) {
				op.addContext(undoContext);
			}
			switch (event.getEventType()) {
			case OperationHistoryEvent.DONE:
			case OperationHistoryEvent.UNDONE:
			case OperationHistoryEvent.REDONE:
			case OperationHistoryEvent.OPERATION_REMOVED:
				if (op != null && op.hasContext(undoContext)) {
					if (event.getEventType() == OperationHistoryEvent.DONE) {
						lastCommand = op instanceof EMFCommandOperation ? ((EMFCommandOperation) op).getCommand() : null;
					}
					notifyListeners();
				}
				break;
			default:
				break;
			}
		}
	};

	public WorkspaceCommandStackImpl(IOperationHistory history) {
		this.history = history;
		history.addOperationHistoryListener(historyListener);
	}

	public void setEditingDomain(InternalTransactionalEditingDomain domain) {
		this.domain = domain;
	}

	public IOperationHistory getOperationHistory() {
		return history;
	}

	public IUndoContext getDefaultUndoContext() {
		return undoContext;
	}

	public void execute(Command command) {
		try {
			execute(command, null);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (RollbackException e) {
			handleError(e);
		}
	}

	public void execute(Command command, Map<?, ?> options) throws InterruptedException, RollbackException {
		// A null command, or one that cannot execute, is returned from here without being
		// disposed, whereas EMF's command stacks dispose a command they cannot execute.
		if (command == null || !command.canExecute()) {
			return;
		}
		EMFCommandOperation op = new EMFCommandOperation(domain, command, options);
		op.addContext(undoContext);
		try {
			IStatus status = history.execute(op, null, null);
			if (status.getSeverity() >= IStatus.ERROR) {
				throw new RollbackException(status);
			}
		} catch (ExecutionException e) {
			handleError(e);
		}
	}

	public boolean canUndo() {
		return history.canUndo(undoContext);
	}

	public void undo() {
		try {
			history.undo(undoContext, null, null);
		} catch (ExecutionException e) {
			handleError(e);
		}
	}

	public boolean canRedo() {
		return history.canRedo(undoContext);
	}

	public void redo() {
		try {
			history.redo(undoContext, null, null);
		} catch (ExecutionException e) {
			handleError(e);
		}
	}

	public Command getUndoCommand() {
		IUndoableOperation op = history.getUndoOperation(undoContext);
		return op instanceof EMFCommandOperation ? ((EMFCommandOperation) op).getCommand() : null;
	}

	public Command getRedoCommand() {
		IUndoableOperation op = history.getRedoOperation(undoContext);
		return op instanceof EMFCommandOperation ? ((EMFCommandOperation) op).getCommand() : null;
	}

	public Command getMostRecentCommand() {
		return lastCommand;
	}

	public void flush() {
		history.dispose(undoContext, true, true, true);
		savedOperation = null;
	}

	public void saveIsDone() {
		savedOperation = history.getUndoOperation(undoContext);
	}

	public boolean isSaveNeeded() {
		return history.getUndoOperation(undoContext) != savedOperation;
	}

	public void dispose() {
		history.removeOperationHistoryListener(historyListener);
	}
}
