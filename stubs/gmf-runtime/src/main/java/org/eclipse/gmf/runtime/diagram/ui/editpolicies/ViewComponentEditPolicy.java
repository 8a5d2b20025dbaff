// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy of the graphical
// modelling runtime (not served): deleting the element's view from the diagram (its notation view
// destroyed in a write transaction).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Collections;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public class ViewComponentEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest request) {
		return getDeleteCommand(request);
	}

	protected Command getDeleteCommand(GroupRequest request) {
		final View view = (View) getHost().getModel();
		return new ICommandProxy(new AbstractTransactionalCommand(((IGraphicalEditPart) getHost()).getEditingDomain(),
				"Delete from diagram", Collections.EMPTY_LIST) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				ViewUtil.destroy(view);
				return CommandResult.newOKCommandResult();
			}
		});
	}
}
