// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.IModelingAssistantProvider of the
// graphical modelling runtime (not served): what a diagram's modelling assistant offers: the element types of a
// shape's popup bar, the relationship types a connection from or to a shape may be, the element types at the
// other end of such a relationship, and an existing element chosen for that end.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public interface IModelingAssistantProvider extends IProvider {

	List getTypesForPopupBar(IAdaptable host);

	List getRelTypesOnSource(IAdaptable source);

	List getRelTypesOnTarget(IAdaptable target);

	List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target);

	List getTypesForSource(IAdaptable target, IElementType relationshipType);

	List getTypesForTarget(IAdaptable source, IElementType relationshipType);

	EObject selectExistingElementForSource(IAdaptable target, IElementType relationshipType);

	EObject selectExistingElementForTarget(IAdaptable source, IElementType relationshipType);
}
