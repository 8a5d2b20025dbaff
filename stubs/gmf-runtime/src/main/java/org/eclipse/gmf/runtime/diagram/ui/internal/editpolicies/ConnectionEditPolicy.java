// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies.ConnectionEditPolicy of the
// graphical modelling runtime (not served): deleting a connection from the diagram destroys its edge view.
package org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies;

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

public class ConnectionEditPolicy extends org.eclipse.gef.editpolicies.ConnectionEditPolicy {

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
