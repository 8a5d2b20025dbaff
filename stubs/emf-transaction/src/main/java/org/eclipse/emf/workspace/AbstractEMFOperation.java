// Stand-in for org.eclipse.emf.workspace.AbstractEMFOperation of the EMF workspace framework: an undoable
// operation (platform operation history) whose doExecute runs in a read/write transaction of an editing
// domain; the transaction's recorded changes (with those of the triggers) are what undo reverts and redo
// reapplies. An exception in doExecute, or a listener's refusal, rolls the changes back.
package org.eclipse.emf.workspace;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;

public abstract class AbstractEMFOperation extends AbstractOperation {

	private final InternalTransactionalEditingDomain domain;

	private Map<?, ?> options;

	private ChangeDescription change;

	public AbstractEMFOperation(TransactionalEditingDomain domain, String label) {
		this(domain, label, null);
	}

	public AbstractEMFOperation(TransactionalEditingDomain domain, String label, Map<?, ?> options) {
		super(label);
		this.domain = (InternalTransactionalEditingDomain) domain;
		setOptions(options);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return domain;
	}

	public Map<?, ?> getOptions() {
		return options;
	}

	public void setOptions(Map<?, ?> options) {
		this.options = options == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<Object, Object>(options));
	}

	/** The model changes, made in the operation's transaction. */
	protected abstract IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;

	/** By default reverts the changes recorded while executing. */
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (change != null) {
			change.applyAndReverse();
		}
		return Status.OK_STATUS;
	}

	/** By default reapplies the changes recorded while executing. */
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (change != null) {
			change.applyAndReverse();
		}
		return Status.OK_STATUS;
	}

	public final IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(0, getOptions(), monitor, info);
	}

	public final IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(1, undoRedoOptions(), monitor, info);
	}

	public final IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return run(2, undoRedoOptions(), monitor, info);
	}

	private Map<?, ?> undoRedoOptions() {
		Map<Object, Object> o = new HashMap<Object, Object>(getOptions());
		o.put(Transaction.OPTION_NO_TRIGGERS, Boolean.TRUE);
		o.put(Transaction.OPTION_IS_UNDO_REDO_TRANSACTION, Boolean.TRUE);
		return o;
	}

	/** Runs doExecute (0), doUndo (1) or doRedo (2) in a transaction. */
	private IStatus run(int what, Map<?, ?> txOptions, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		InternalTransaction tx;
		try {
			tx = domain.startTransaction(false, txOptions);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return Status.CANCEL_STATUS;
		}
		IStatus status;
		try {
			status = what == 0 ? doExecute(monitor, info) : what == 1 ? doUndo(monitor, info) : doRedo(monitor, info);
		} catch (ExecutionException e) {
			tx.rollback();
			throw e;
		} catch (RuntimeException e) {
			tx.rollback();
			throw new ExecutionException(String.valueOf(e.getMessage()), e);
		}
		if (status != null && status.getSeverity() >= IStatus.ERROR || monitor != null && monitor.isCanceled()) {
			tx.rollback();
			return status == null || status.getSeverity() < IStatus.ERROR ? Status.CANCEL_STATUS : status;
		}
		try {
			tx.commit();
		} catch (RollbackException e) {
			return e.getStatus();
		}
		if (what == 0) {
			change = tx.getChangeDescription();
		}
		return status == null ? Status.OK_STATUS : status;
	}

	/** The changes recorded while executing; null before execution. */
	protected final ChangeDescription getChange() {
		return change;
	}

	public boolean canUndo() {
		return change != null;
	}

	public boolean canRedo() {
		return change != null;
	}

	public void dispose() {
		change = null;
		super.dispose();
	}
}
