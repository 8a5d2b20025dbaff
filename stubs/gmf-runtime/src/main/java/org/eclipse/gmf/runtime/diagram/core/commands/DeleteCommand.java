// Stand-in for org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand of the graphical modelling
// runtime (not served): removes notation views (with their children and edges) from their diagram.
package org.eclipse.gmf.runtime.diagram.core.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public class DeleteCommand extends AbstractTransactionalCommand {

	private final List views;

	public DeleteCommand(TransactionalEditingDomain editingDomain, View view) {
		this(editingDomain, Collections.singletonList(view));
	}

	public DeleteCommand(TransactionalEditingDomain editingDomain, List views) {
		super(editingDomain, "Delete", null); //$NON-NLS-1$
		this.views = new ArrayList(views);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		for (Iterator i = views.iterator(); i.hasNext();) {
			ViewUtil.destroy((View) i.next());
		}
		return CommandResult.newOKCommandResult();
	}

	/** Deletes a view in its own editing domain. */
	public DeleteCommand(View view) {
		this(org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain(view), view);
	}
}
