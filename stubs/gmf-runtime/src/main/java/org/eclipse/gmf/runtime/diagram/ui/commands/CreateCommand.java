// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand of the graphical modelling runtime
// (not served): makes the notation view a view descriptor asks for (node or edge, by the view service) in
// a container view, in a write transaction; the descriptor then adapts to the view.
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

public class CreateCommand extends AbstractTransactionalCommand {

	protected final CreateViewRequest.ViewDescriptor viewDescriptor;

	protected final View containerView;

	public CreateCommand(TransactionalEditingDomain editingDomain, CreateViewRequest.ViewDescriptor viewDescriptor,
			View containerView) {
		super(editingDomain, "Create", Collections.EMPTY_LIST); //$NON-NLS-1$
		this.viewDescriptor = viewDescriptor;
		this.containerView = containerView;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
		View view;
		if (Edge.class.equals(viewDescriptor.getViewKind())) {
			view = ViewService.getInstance().createEdge(viewDescriptor.getElementAdapter(), containerView,
					viewDescriptor.getSemanticHint(), viewDescriptor.getIndex(), viewDescriptor.isPersisted(),
					viewDescriptor.getPreferencesHint());
		} else {
			view = ViewService.getInstance().createNode(viewDescriptor.getElementAdapter(), containerView,
					viewDescriptor.getSemanticHint(), viewDescriptor.getIndex(), viewDescriptor.isPersisted(),
					viewDescriptor.getPreferencesHint());
		}
		viewDescriptor.setView(view);
		return CommandResult.newOKCommandResult(viewDescriptor);
	}

	public boolean canExecute() {
		return containerView != null;
	}
}
