package com.ibm.datatools.core.commands;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.services.ICommandFlushListener;
import com.ibm.datatools.internal.core.util.CloneUtil;

/**
 * Runs the data tools' changes to their models: commands (undoable operations) go through the
 * workbench's operation history in the data tools' undo context, so that they can be undone
 * together; plain model changes run in a write transaction of the shared editing domain.
 */
public class DataToolsCommandManager {

	private final DataToolsPlugin plugin;
	private final IUndoContext undoContext;

	private final java.util.List<ICommandFlushListener> flushListeners = new java.util.concurrent.CopyOnWriteArrayList<ICommandFlushListener>();

	/** The manager of the plug-in's model changes; the editing domain is the plug-in's, made when first needed. */
	public DataToolsCommandManager(DataToolsPlugin plugin, IUndoContext undoContext) {
		this.plugin = plugin;
		this.undoContext = undoContext;
	}

	private static IOperationHistory history() {
		return OperationHistoryFactory.getOperationHistory();
	}

	/** The undo context of the data tools' model changes. */
	public IUndoContext getUndoContext() {
		return undoContext;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return plugin.getEditingDomain();
	}

	/** Executes the command so that it can be undone; the status it ends with. */
	public IStatus execute(IUndoableOperation command) {
		return execute(command, new NullProgressMonitor(), null);
	}

	public IStatus execute(IUndoableOperation command, IProgressMonitor monitor, IAdaptable info) {
		if (command == null || !command.canExecute()) {
			return new Status(IStatus.CANCEL, DataToolsPlugin.PLUGIN_ID, "not executable"); //$NON-NLS-1$
		}
		command.addContext(undoContext);
		try {
			return history().execute(command, monitor == null ? new NullProgressMonitor() : monitor, info);
		} catch (ExecutionException e) {
			DataToolsPlugin.log(e);
			return new Status(IStatus.ERROR, DataToolsPlugin.PLUGIN_ID, String.valueOf(e.getMessage()), e);
		}
	}

	/** Executes an EMF command (a drag and drop's, say) on the editing domain, so that it can be undone. */
	public IStatus execute(org.eclipse.emf.common.command.Command command) {
		return execute(new org.eclipse.emf.workspace.EMFCommandOperation(getEditingDomain(), command));
	}

	/** Executes the command, kept in the undo history only when undoable is set. */
	public IStatus execute(IUndoableOperation command, boolean undoable) {
		if (undoable) {
			return execute(command);
		}
		if (command == null || !command.canExecute()) {
			return new Status(IStatus.CANCEL, DataToolsPlugin.PLUGIN_ID, "not executable"); //$NON-NLS-1$
		}
		try {
			return command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			DataToolsPlugin.log(e);
			return new Status(IStatus.ERROR, DataToolsPlugin.PLUGIN_ID, String.valueOf(e.getMessage()), e);
		}
	}

	/** Runs the model changes in a write transaction of the editing domain. */
	public void runCommand(final Runnable runnable) {
		TransactionalEditingDomain domain = getEditingDomain();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				runnable.run();
			}
		});
	}

	/**
	 * Runs the model changes in a write transaction with the given transaction options (e.g.
	 * "no_undo", "no_validation").
	 */
	public void runCommand(final Runnable runnable, Map options) {
		TransactionalEditingDomain domain = getEditingDomain();
		RecordingCommand command = new RecordingCommand(domain) {
			protected void doExecute() {
				runnable.run();
			}
		};
		if (!(domain.getCommandStack() instanceof TransactionalCommandStack)) {
			domain.getCommandStack().execute(command);
			return;
		}
		try {
			((TransactionalCommandStack) domain.getCommandStack()).execute(command, options);
		} catch (InterruptedException e) {
			DataToolsPlugin.log(e);
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch (RollbackException e) {
			DataToolsPlugin.log(e);
			throw new IllegalStateException(e);
		}
	}

	/** Runs the model changes in a write transaction; the result the runnable sets. */
	public Object runCommandWithResult(RunnableWithResult runnable) {
		runCommand(runnable);
		return runnable.getResult();
	}

	/** Adds the object to the resource's contents, in a write transaction. */
	public void addContents(final Resource resource, final EObject object) {
		runCommand(new Runnable() {
			public void run() {
				resource.getContents().add(object);
				// a database with the elements held only by the containment service (its schemas)
				if (object instanceof Database) {
					CloneUtil.reResource(object);
				}
			}
		});
	}

	/** Adds the object to the list (the values of a model object's feature), in a write transaction. */
	public void add(final java.util.List list, final Object object) {
		runCommand(new Runnable() {
			public void run() {
				list.add(object);
			}
		});
	}

	/** Adds the values to the list at the index, in a write transaction. */
	public void addAll(final java.util.List list, final int index, final java.util.List values) {
		runCommand(new Runnable() {
			public void run() {
				list.addAll(index, values);
			}
		});
	}

	/** Removes the values from the list, in a write transaction. */
	public void removeAll(final java.util.List list, final java.util.List values) {
		runCommand(new Runnable() {
			public void run() {
				list.removeAll(values);
			}
		});
	}

	/** Sets the model object's feature to the value, in a write transaction. */
	public void eSet(final EObject owner, final org.eclipse.emf.ecore.EStructuralFeature feature, final Object value) {
		runCommand(new Runnable() {
			public void run() {
				owner.eSet(feature, value);
			}
		});
	}

	/** Forgets the undo and redo history of the data tools' changes, and tells the flush listeners. */
	public void flush() {
		history().dispose(undoContext, true, true, false);
		for (ICommandFlushListener listener : flushListeners) {
			listener.flush();
		}
	}

	public void addFlushListener(ICommandFlushListener listener) {
		if (!flushListeners.contains(listener)) {
			flushListeners.add(listener);
		}
	}

	public void removeFlushListener(ICommandFlushListener listener) {
		flushListeners.remove(listener);
	}

	/** Forgets the data tools' undo context where it holds no change to undo or redo. */
	public void flushEmptyContext() {
		if (history().getUndoHistory(undoContext).length == 0 && history().getRedoHistory(undoContext).length == 0) {
			history().dispose(undoContext, true, true, true);
		}
	}
}
