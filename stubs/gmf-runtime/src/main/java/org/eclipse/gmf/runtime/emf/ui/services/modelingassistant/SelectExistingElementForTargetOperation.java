// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.SelectExistingElementForTargetOperation
// of the graphical modelling runtime (not served): the modelling assistant operation asking for an existing
// element chosen for the target end of a relationship.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class SelectExistingElementForTargetOperation implements IOperation {

	private final IAdaptable source;

	private final IElementType relationshipType;

	public SelectExistingElementForTargetOperation(IAdaptable source, IElementType relationshipType) {
		this.source = source;
		this.relationshipType = relationshipType;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).selectExistingElementForTarget(source, relationshipType);
	}
}
