// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.IEditPolicyProvider of the graphical
// modelling runtime (not served): a provider that installs edit policies on edit parts.
package org.eclipse.gmf.runtime.diagram.ui.services.editpolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IEditPolicyProvider extends IProvider {

	void createEditPolicies(EditPart editPart);
}
