// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.VisibilityComponentEditPolicy of the
// graphical modelling runtime (not served): deleting an element from the diagram hides its view.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public class VisibilityComponentEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest request) {
		return createDeleteViewCommand(request);
	}

	protected Command createDeleteViewCommand(GroupRequest deleteRequest) {
		final View view = (View) getHost().getModel();
		return new ICommandProxy(new AbstractTransactionalCommand(((IGraphicalEditPart) getHost()).getEditingDomain(),
				"Hide", Collections.EMPTY_LIST) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				view.setVisible(false);
				return CommandResult.newOKCommandResult();
			}
		});
	}
}
