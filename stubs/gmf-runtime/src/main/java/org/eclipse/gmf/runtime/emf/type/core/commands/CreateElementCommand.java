// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand of the graphical
// modelling runtime (not served): makes an element of the request's type (an instance of its EClass) in the
// container's containment feature; the result's value and the request's new element are the element.
package org.eclipse.gmf.runtime.emf.type.core.commands;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreateElementCommand extends EditElementCommand {

	private EObject newElement;

	public CreateElementCommand(CreateElementRequest request) {
		super(request.getLabel(), request.getContainer(), request);
	}

	protected CreateElementRequest getCreateRequest() {
		return (CreateElementRequest) getRequest();
	}

	public EObject getNewElement() {
		return newElement;
	}

	protected void setNewElement(EObject element) {
		newElement = element;
	}

	protected EClass getEClassToEdit() {
		EReference feature = getCreateRequest().getContainmentFeature();
		return feature == null ? null : feature.getEContainingClass();
	}

	/** The kind made: the element type's EClass. */
	protected EClass getElementType() {
		return getCreateRequest().getElementType() == null ? null : getCreateRequest().getElementType().getEClass();
	}

	public boolean canExecute() {
		return getElementToEdit() != null && getCreateRequest().getContainmentFeature() != null
				&& getElementType() != null && !getElementType().isAbstract() && super.canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EReference feature = getCreateRequest().getContainmentFeature();
		EObject container = getElementToEdit();
		if (container == null || feature == null || getElementType() == null) {
			return CommandResult.newErrorCommandResult("No container or containment feature for " + getLabel()); //$NON-NLS-1$
		}
		newElement = EcoreUtil.create(getElementType());
		if (feature.isMany()) {
			((List) container.eGet(feature)).add(newElement);
		} else {
			container.eSet(feature, newElement);
		}
		getCreateRequest().setNewElement(newElement);
		return CommandResult.newOKCommandResult(newElement);
	}

	/** Sets the containment feature the new element goes into. */
	protected void setContainmentFeature(EReference containmentFeature) {
		getCreateRequest().setContainmentFeature(containmentFeature);
	}

	/** A request to configure the new element, with the parameters of the create request. */
	protected org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest createConfigureRequest() {
		org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest configureRequest = new org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest(
				getCreateRequest().getEditingDomain(), newElement, getCreateRequest().getElementType());
		configureRequest.addParameters(getCreateRequest().getParameters());
		return configureRequest;
	}
}
