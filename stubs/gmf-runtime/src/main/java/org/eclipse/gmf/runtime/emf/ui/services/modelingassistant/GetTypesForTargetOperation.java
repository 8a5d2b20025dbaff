// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForTargetOperation of the
// graphical modelling runtime (not served): the modelling assistant operation asking for the element types at the
// target end of a relationship.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class GetTypesForTargetOperation implements IOperation {

	private final IAdaptable source;

	private final IElementType relationshipType;

	public GetTypesForTargetOperation(IAdaptable source, IElementType relationshipType) {
		this.source = source;
		this.relationshipType = relationshipType;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getTypesForTarget(source, relationshipType);
	}
}
