// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.EditPolicyService of the graphical
// modelling runtime (not served): every edit policy provider (extension point
// org.eclipse.gmf.runtime.editpolicyProviders) that provides for an edit part installs its policies.
package org.eclipse.gmf.runtime.diagram.ui.services.editpolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class EditPolicyService extends Service {

	private static EditPolicyService instance;

	protected EditPolicyService() {
		super("org.eclipse.gmf.runtime.editpolicyProviders"); //$NON-NLS-1$
	}

	public static synchronized EditPolicyService getInstance() {
		if (instance == null) {
			instance = new EditPolicyService();
		}
		return instance;
	}

	public void createEditPolicies(EditPart editPart) {
		executeAll(new CreateEditPoliciesOperation(editPart));
	}
}
