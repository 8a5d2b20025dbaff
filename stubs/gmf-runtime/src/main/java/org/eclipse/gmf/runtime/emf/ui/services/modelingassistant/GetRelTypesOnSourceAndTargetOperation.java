// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceAndTargetOperation of
// the graphical modelling runtime (not served): the modelling assistant operation asking for the relationship
// types a connection between two shapes may be.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetRelTypesOnSourceAndTargetOperation implements IOperation {

	private final IAdaptable source;

	private final IAdaptable target;

	public GetRelTypesOnSourceAndTargetOperation(IAdaptable source, IAdaptable target) {
		this.source = source;
		this.target = target;
	}

	public IAdaptable getSource() {
		return source;
	}

	public IAdaptable getTarget() {
		return target;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getRelTypesOnSourceAndTarget(source, target);
	}
}
