// Stand-in for org.eclipse.gmf.runtime.common.core.command.CompositeCommand of the graphical modelling
// runtime (not served): child operations executed and redone in order, undone in reverse order. When
// a child fails or is cancelled, the children already executed are undone again. The result's return
// value is the one child's return value, or the list of the children's return values when there are several.
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class CompositeCommand extends AbstractCommand implements ICompositeCommand {

	private final List children;

	public CompositeCommand(String label) {
		this(label, null);
	}

	public CompositeCommand(String label, List children) {
		super(label);
		this.children = children == null ? new ArrayList() : new ArrayList(children);
	}

	public void add(IUndoableOperation operation) {
		if (operation != null) {
			children.add(operation);
		}
	}

	public void remove(IUndoableOperation operation) {
		children.remove(operation);
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public int size() {
		return children.size();
	}

	public Iterator iterator() {
		return children.iterator();
	}

	public ListIterator listIterator() {
		return children.listIterator();
	}

	public ListIterator listIterator(int index) {
		return children.listIterator(index);
	}

	protected List getChildren() {
		return children;
	}

	public boolean canExecute() {
		for (Iterator i = children.iterator(); i.hasNext();) {
			if (!((IUndoableOperation) i.next()).canExecute()) {
				return false;
			}
		}
		return true;
	}

	public boolean canUndo() {
		for (Iterator i = children.iterator(); i.hasNext();) {
			if (!((IUndoableOperation) i.next()).canUndo()) {
				return false;
			}
		}
		return true;
	}

	public boolean canRedo() {
		for (Iterator i = children.iterator(); i.hasNext();) {
			if (!((IUndoableOperation) i.next()).canRedo()) {
				return false;
			}
		}
		return true;
	}

	public ICommand compose(IUndoableOperation operation) {
		add(operation);
		return this;
	}

	public ICommand reduce() {
		if (children.size() == 1 && children.get(0) instanceof ICommand) {
			return ((ICommand) children.get(0)).reduce();
		}
		return this;
	}

	public List getAffectedFiles() {
		List files = new ArrayList(super.getAffectedFiles());
		for (Iterator i = children.iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof ICommand) {
				for (Iterator f = ((ICommand) child).getAffectedFiles().iterator(); f.hasNext();) {
					Object file = f.next();
					if (!files.contains(file)) {
						files.add(file);
					}
				}
			}
		}
		return files;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		return run(children, 0, progressMonitor, info);
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		List reversed = new ArrayList(children);
		Collections.reverse(reversed);
		return run(reversed, 1, progressMonitor, info);
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		return run(children, 2, progressMonitor, info);
	}

	/** Runs the operations (0 execute, 1 undo, 2 redo); on a failure or cancel, reverts those run. */
	private CommandResult run(List operations, int how, IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		List done = new ArrayList();
		List statuses = new ArrayList();
		List values = new ArrayList();
		for (Iterator i = operations.iterator(); i.hasNext();) {
			IUndoableOperation op = (IUndoableOperation) i.next();
			// Any exception thrown by a child's execute, undo or redo leaves this loop at once,
			// and the children already in done are not reverted. The GMF CompositeCommand instead
			// unwinds the children already run before it rethrows.
			IStatus status = monitor.isCanceled() ? Status.CANCEL_STATUS
					: how == 0 ? op.execute(monitor, info) : how == 1 ? op.undo(monitor, info) : op.redo(monitor, info);
			if (status == null) {
				status = Status.OK_STATUS;
			}
			if (status.getSeverity() == IStatus.CANCEL || status.getSeverity() == IStatus.ERROR) {
				revert(done, how, monitor, info);
				return new CommandResult(status);
			}
			done.add(op);
			if (!status.isOK()) {
				statuses.add(status);
			}
			if (op instanceof ICommand && ((ICommand) op).getCommandResult() != null) {
				Object value = ((ICommand) op).getCommandResult().getReturnValue();
				if (value != null) {
					values.add(value);
				}
			}
		}
		IStatus status = Status.OK_STATUS;
		if (statuses.size() == 1) {
			status = (IStatus) statuses.get(0);
		} else if (statuses.size() > 1) {
			status = new MultiStatus(CommandResult.PLUGIN_ID, 0,
					(IStatus[]) statuses.toArray(new IStatus[statuses.size()]), getLabel(), null);
		}
		return new CommandResult(status, values.size() == 1 ? values.get(0) : values);
	}

	private void revert(List done, int how, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (int i = done.size() - 1; i >= 0; i--) {
			IUndoableOperation op = (IUndoableOperation) done.get(i);
			if (how == 1 ? op.canRedo() : op.canUndo()) {
				if (how == 1) {
					op.redo(monitor, info);
				} else {
					op.undo(monitor, info);
				}
			}
		}
	}

	public void dispose() {
		for (Iterator i = children.iterator(); i.hasNext();) {
			((IUndoableOperation) i.next()).dispose();
		}
	}
}
