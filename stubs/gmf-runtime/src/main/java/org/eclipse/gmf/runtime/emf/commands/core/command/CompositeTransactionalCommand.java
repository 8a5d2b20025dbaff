// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand of the
// graphical modelling runtime (not served): child operations run in order inside one write transaction
// of an EMF transactional editing domain, built on the served EMF workspace CompositeEMFOperation. Its
// result gathers the children's: the worst status, the list of their return values.
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.CompositeEMFOperation;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

public class CompositeTransactionalCommand extends CompositeEMFOperation implements ICompositeCommand {

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label) {
		super(domain, label == null ? "" : label); //$NON-NLS-1$
	}

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label, List operations) {
		super(domain, label == null ? "" : label, operations == null ? new ArrayList() : operations); //$NON-NLS-1$
	}

	public CompositeTransactionalCommand(TransactionalEditingDomain domain, String label, Map options) {
		super(domain, label == null ? "" : label, options); //$NON-NLS-1$
	}

	public void add(IUndoableOperation operation) {
		if (operation != null) {
			super.add(operation);
		}
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public CommandResult getCommandResult() {
		IStatus worst = null;
		List values = new ArrayList();
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof ICommand && ((ICommand) child).getCommandResult() != null) {
				CommandResult r = ((ICommand) child).getCommandResult();
				if (worst == null || r.getStatus().getSeverity() > worst.getSeverity()) {
					worst = r.getStatus();
				}
				if (r.getReturnValue() != null) {
					values.add(r.getReturnValue());
				}
			}
		}
		return worst == null ? null : new CommandResult(worst.isOK() ? Status.OK_STATUS : worst, values);
	}

	public List getAffectedFiles() {
		List files = new ArrayList();
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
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

	public ICommand compose(IUndoableOperation operation) {
		add(operation);
		return this;
	}

	public ICommand reduce() {
		if (size() == 1 && getChildren().get(0) instanceof ICommand) {
			return ((ICommand) getChildren().get(0)).reduce();
		}
		return this;
	}
}
