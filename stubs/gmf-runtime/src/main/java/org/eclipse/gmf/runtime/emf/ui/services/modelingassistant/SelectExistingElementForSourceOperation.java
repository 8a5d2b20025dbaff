// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.SelectExistingElementForSourceOperation
// of the graphical modelling runtime (not served): the modelling assistant operation asking for an existing
// element chosen for the source end of a relationship.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class SelectExistingElementForSourceOperation implements IOperation {

	private final IAdaptable target;

	private final IElementType relationshipType;

	public SelectExistingElementForSourceOperation(IAdaptable target, IElementType relationshipType) {
		this.target = target;
		this.relationshipType = relationshipType;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).selectExistingElementForSource(target, relationshipType);
	}
}
