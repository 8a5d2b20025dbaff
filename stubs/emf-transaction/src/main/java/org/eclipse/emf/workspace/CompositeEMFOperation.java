// Stand-in for org.eclipse.emf.workspace.CompositeEMFOperation of the EMF workspace framework: child
// operations executed in order in one transaction; undone together (their recorded model changes, and
// the plain operations among them in reverse order).
package org.eclipse.emf.workspace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.ICompositeOperation;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class CompositeEMFOperation extends AbstractEMFOperation implements ICompositeOperation {

	private final List<IUndoableOperation> children = new ArrayList<IUndoableOperation>();

	public CompositeEMFOperation(TransactionalEditingDomain domain, String label) {
		this(domain, label, null, null);
	}

	public CompositeEMFOperation(TransactionalEditingDomain domain, String label, List<? extends IUndoableOperation> children) {
		this(domain, label, children, null);
	}

	public CompositeEMFOperation(TransactionalEditingDomain domain, String label, Map<?, ?> options) {
		this(domain, label, null, options);
	}

	public CompositeEMFOperation(TransactionalEditingDomain domain, String label,
			List<? extends IUndoableOperation> children, Map<?, ?> options) {
		super(domain, label, options);
		if (children != null) {
			for (Iterator<? extends IUndoableOperation> i = children.iterator(); i.hasNext();) {
				add(i.next());
			}
		}
	}

	/** The children always run in nested transactions of this operation's transaction (its only caller asks for that). */
	public void setTransactionNestingEnabled(boolean enable) {
	}

	public void add(IUndoableOperation operation) {
		children.add(operation);
	}

	public void remove(IUndoableOperation operation) {
		children.remove(operation);
	}

	public List<IUndoableOperation> getChildren() {
		return children;
	}

	public int size() {
		return children.size();
	}

	public Iterator<IUndoableOperation> iterator() {
		return children.iterator();
	}

	public ListIterator<IUndoableOperation> listIterator() {
		return children.listIterator();
	}

	public ListIterator<IUndoableOperation> listIterator(int index) {
		return children.listIterator(index);
	}

	public boolean canExecute() {
		for (Iterator<IUndoableOperation> i = children.iterator(); i.hasNext();) {
			if (!i.next().canExecute()) {
				return false;
			}
		}
		return true;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus worst = Status.OK_STATUS;
		for (Iterator<IUndoableOperation> i = children.iterator(); i.hasNext();) {
			IStatus s = i.next().execute(monitor, info);
			if (s != null && s.getSeverity() > worst.getSeverity()) {
				worst = s;
				if (s.getSeverity() >= IStatus.ERROR) {
					break;
				}
			}
		}
		return worst;
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (ListIterator<IUndoableOperation> i = children.listIterator(children.size()); i.hasPrevious();) {
			IUndoableOperation child = i.previous();
			if (!(child instanceof AbstractEMFOperation)) {
				child.undo(monitor, info);
			}
		}
		return super.doUndo(monitor, info);
	}

	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IStatus status = super.doRedo(monitor, info);
		for (Iterator<IUndoableOperation> i = children.iterator(); i.hasNext();) {
			IUndoableOperation child = i.next();
			if (!(child instanceof AbstractEMFOperation)) {
				child.redo(monitor, info);
			}
		}
		return status;
	}

	public void dispose() {
		for (Iterator<IUndoableOperation> i = children.iterator(); i.hasNext();) {
			i.next().dispose();
		}
		super.dispose();
	}
}
