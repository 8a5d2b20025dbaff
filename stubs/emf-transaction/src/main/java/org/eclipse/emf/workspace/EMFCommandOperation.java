// Stand-in for org.eclipse.emf.workspace.EMFCommandOperation of the EMF workspace framework: an EMF
// command run as an undoable operation, in a transaction of its editing domain.
package org.eclipse.emf.workspace;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class EMFCommandOperation extends AbstractEMFOperation {

	private final Command command;

	public EMFCommandOperation(TransactionalEditingDomain domain, Command command) {
		this(domain, command, null);
	}

	public EMFCommandOperation(TransactionalEditingDomain domain, Command command, Map<?, ?> options) {
		super(domain, command.getLabel() == null ? "" : command.getLabel(), options); //$NON-NLS-1$
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}

	public boolean canExecute() {
		return command.canExecute();
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		command.execute();
		return Status.OK_STATUS;
	}

	public boolean canUndo() {
		return super.canUndo() && command.canUndo();
	}

	public void dispose() {
		command.dispose();
		super.dispose();
	}
}
