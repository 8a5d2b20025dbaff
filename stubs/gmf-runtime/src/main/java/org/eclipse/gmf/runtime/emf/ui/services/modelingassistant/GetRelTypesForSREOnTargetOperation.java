// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesForSREOnTargetOperation of the
// graphical modelling runtime (not served): the modelling assistant operation asking for the relationship types
// that show related elements to a shape.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetRelTypesForSREOnTargetOperation implements IOperation {

	private final IAdaptable target;

	public GetRelTypesForSREOnTargetOperation(IAdaptable target) {
		this.target = target;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getRelTypesOnTarget(target);
	}
}
