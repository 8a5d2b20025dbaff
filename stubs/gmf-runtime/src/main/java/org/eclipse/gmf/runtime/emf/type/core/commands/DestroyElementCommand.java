// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand of the graphical
// modelling runtime (not served): removes an element (and its contents) from the model, with every
// reference to it.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

public class DestroyElementCommand extends EditElementCommand {

	public DestroyElementCommand(DestroyElementRequest request) {
		super(request.getLabel(), request.getElementToDestroy(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject element = getElementToEdit();
		if (element == null) {
			return CommandResult.newErrorCommandResult("Nothing to destroy"); //$NON-NLS-1$
		}
		EcoreUtil.delete(element, true);
		return CommandResult.newOKCommandResult();
	}
}
