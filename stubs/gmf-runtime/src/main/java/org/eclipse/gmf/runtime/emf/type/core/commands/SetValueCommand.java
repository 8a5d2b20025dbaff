// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand of the graphical modelling
// runtime (not served): sets a feature of an element (a many-valued one to the values of a list).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;

public class SetValueCommand extends EditElementCommand {

	public SetValueCommand(SetRequest request) {
		super(request.getLabel(), request.getElementToEdit(), request);
	}

	public boolean canExecute() {
		SetRequest request = (SetRequest) getRequest();
		EObject element = getElementToEdit();
		return element != null && request.getFeature() != null
				&& element.eClass().getEAllStructuralFeatures().contains(request.getFeature())
				&& request.getFeature().isChangeable();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		SetRequest request = (SetRequest) getRequest();
		EStructuralFeature feature = request.getFeature();
		Object value = request.getValue();
		// Here a single value replaces the list's contents, and null just empties it; the
		// graphical modelling runtime appends a single value without clearing the list.
		if (feature.isMany()) {
			List values = (List) getElementToEdit().eGet(feature);
			values.clear();
			if (value instanceof Collection) {
				values.addAll((Collection) value);
			} else if (value != null) {
				values.add(value);
			}
		} else {
			getElementToEdit().eSet(feature, value);
		}
		return CommandResult.newOKCommandResult();
	}
}
