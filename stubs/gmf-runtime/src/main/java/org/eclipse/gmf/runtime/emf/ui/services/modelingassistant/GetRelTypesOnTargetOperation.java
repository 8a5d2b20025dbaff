// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnTargetOperation of the
// graphical modelling runtime (not served): the modelling assistant operation asking for the relationship types a
// connection to a shape may be.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetRelTypesOnTargetOperation implements IOperation {

	private final IAdaptable target;

	public GetRelTypesOnTargetOperation(IAdaptable target) {
		this.target = target;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getRelTypesOnTarget(target);
	}
}
