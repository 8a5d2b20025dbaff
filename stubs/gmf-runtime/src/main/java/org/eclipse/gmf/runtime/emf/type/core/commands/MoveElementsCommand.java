// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.MoveElementsCommand of the graphical
// modelling runtime (not served): moves elements into a target container, each into its target feature.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;

public class MoveElementsCommand extends EditElementCommand {

	public MoveElementsCommand(MoveRequest request) {
		super(request.getLabel(), request.getTargetContainer(), request);
	}

	protected MoveRequest getMoveRequest() {
		return (MoveRequest) getRequest();
	}

	public EObject getTargetContainer() {
		return getMoveRequest().getTargetContainer();
	}

	/** element to move -> containment feature (null: the target's first that takes it) */
	public Map getElementsToMove() {
		return getMoveRequest().getElementsToMove();
	}

	protected EReference getTargetFeature(EObject element) {
		return getMoveRequest().getTargetFeature(element);
	}

	public boolean canExecute() {
		if (getTargetContainer() == null || getElementsToMove().isEmpty()) {
			return false;
		}
		for (Iterator i = getElementsToMove().keySet().iterator(); i.hasNext();) {
			if (getTargetFeature((EObject) i.next()) == null) {
				return false;
			}
		}
		return true;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (Iterator i = getElementsToMove().keySet().iterator(); i.hasNext();) {
			EObject element = (EObject) i.next();
			EReference feature = getTargetFeature(element);
			if (feature == null) {
				return CommandResult.newErrorCommandResult("No feature of the target takes " + element); //$NON-NLS-1$
			}
			if (feature.isMany()) {
				((List) getTargetContainer().eGet(feature)).add(element);
			} else {
				getTargetContainer().eSet(feature, element);
			}
		}
		return CommandResult.newOKCommandResult();
	}
}
