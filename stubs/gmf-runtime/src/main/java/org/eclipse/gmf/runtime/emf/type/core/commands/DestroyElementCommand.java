// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand of the graphical
// modelling runtime (not served): removes an element (and its contents) from the model, with every
// reference to it; the diagram views of those elements (their notation dependents) are removed first.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class DestroyElementCommand extends EditElementCommand {

	public DestroyElementCommand(DestroyElementRequest request) {
		super(request.getLabel(), request.getElementToDestroy(), request);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject element = getElementToEdit();
		if (element == null) {
			return CommandResult.newErrorCommandResult("Nothing to destroy"); //$NON-NLS-1$
		}
		// Here the command itself deletes the views whose element is among those destroyed; in the
		// graphical modelling runtime, edit helper advice for notation dependents does that, not
		// this command.
		if (element.eResource() != null && element.eResource().getResourceSet() != null) {
			List<EObject> destroyed = new ArrayList<EObject>();
			destroyed.add(element);
			for (Iterator<EObject> it = element.eAllContents(); it.hasNext();) {
				destroyed.add(it.next());
			}
			Map<EObject, Collection<EStructuralFeature.Setting>> usages = EcoreUtil.UsageCrossReferencer.findAll(destroyed,
					element.eResource().getResourceSet());
			for (Collection<EStructuralFeature.Setting> settings : usages.values()) {
				for (EStructuralFeature.Setting setting : settings) {
					if (setting.getEStructuralFeature() == NotationPackage.Literals.VIEW__ELEMENT
							&& setting.getEObject().eResource() != null) {
						EcoreUtil.delete(setting.getEObject(), true);
					}
				}
			}
		}
		EcoreUtil.delete(element, true);
		return CommandResult.newOKCommandResult();
	}
}
