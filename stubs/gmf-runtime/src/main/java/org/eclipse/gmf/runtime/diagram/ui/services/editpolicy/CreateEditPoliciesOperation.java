// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation of the
// graphical modelling runtime (not served): has a provider install its edit policies on an edit part.
package org.eclipse.gmf.runtime.diagram.ui.services.editpolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class CreateEditPoliciesOperation implements IOperation {

	private final EditPart editPart;

	public CreateEditPoliciesOperation(EditPart editPart) {
		this.editPart = editPart;
	}

	public EditPart getEditPart() {
		return editPart;
	}

	public Object execute(IProvider provider) {
		((IEditPolicyProvider) provider).createEditPolicies(editPart);
		return null;
	}
}
