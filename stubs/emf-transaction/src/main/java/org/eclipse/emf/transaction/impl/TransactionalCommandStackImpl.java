// Stand-in for org.eclipse.emf.transaction.impl.TransactionalCommandStackImpl of the EMF transaction
// framework: a basic command stack whose execute, undo and redo each run in a read/write transaction;
// the trigger commands of pre-commit listeners are undone and redone with the command.
package org.eclipse.emf.transaction.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;

public class TransactionalCommandStackImpl extends BasicCommandStack implements InternalTransactionalCommandStack {

	private InternalTransactionalEditingDomain domain;

	private RuntimeException failure;

	public void setEditingDomain(InternalTransactionalEditingDomain domain) {
		this.domain = domain;
	}

	public void execute(Command command) {
		try {
			execute(command, null);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (RollbackException e) {
			handleError(e);
		} catch (RuntimeException e) {
			handleError(e);
		}
	}

	public void execute(Command command, Map<?, ?> options) throws InterruptedException, RollbackException {
		if (command == null || !command.canExecute()) {
			if (command != null) {
				command.dispose();
			}
			return;
		}
		InternalTransaction tx = domain.startTransaction(false, options);
		failure = null;
		super.execute(command);
		if (top < 0 || commandList.get(top) != command) {
			// it failed or was aborted: none of its changes stay
			tx.rollback();
			RuntimeException f = failure;
			failure = null;
			if (f != null) {
				throw f;
			}
			return;
		}
		try {
			tx.commit();
		} catch (RollbackException e) {
			if (top >= 0 && commandList.get(top) == command) {
				commandList.remove(top--);
				mostRecentCommand = null;
				notifyListeners();
			}
			throw e;
		}
		List<Command> triggers = tx.getTriggers();
		if (!triggers.isEmpty() && top >= 0 && commandList.get(top) == command) {
			CompoundCommand withTriggers = new CompoundCommand(command.getLabel(), command.getDescription()) {
				public void execute() {
					// already executed
				}
			};
			withTriggers.append(command);
			for (Command t : triggers) {
				withTriggers.append(t);
			}
			commandList.set(top, withTriggers);
			mostRecentCommand = withTriggers;
		}
	}

	protected void handleError(Exception exception) {
		if (exception instanceof RuntimeException && domain.getActiveTransaction() != null && failure == null) {
			failure = (RuntimeException) exception;
		} else {
			super.handleError(exception);
		}
	}

	public void undo() {
		inTransaction(true);
	}

	public void redo() {
		inTransaction(false);
	}

	private void inTransaction(boolean undo) {
		if (undo ? !canUndo() : !canRedo()) {
			return;
		}
		Map<String, Object> options = new HashMap<String, Object>();
		options.put(Transaction.OPTION_NO_TRIGGERS, Boolean.TRUE);
		options.put(Transaction.OPTION_IS_UNDO_REDO_TRANSACTION, Boolean.TRUE);
		InternalTransaction tx;
		try {
			tx = domain.startTransaction(false, Collections.unmodifiableMap(options));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		try {
			if (undo) {
				super.undo();
			} else {
				super.redo();
			}
		} finally {
			try {
				if (tx.isActive()) {
					tx.commit();
				}
			} catch (RollbackException e) {
				super.handleError(e);
			}
		}
	}
}
