// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest of
// the graphical modelling runtime (not served): make an element of a type in a context element (the diagram's
// element, or the element a popup bar was used on).
package org.eclipse.gmf.runtime.diagram.core.internal.services.semantic;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateComponentElementRequest extends SemanticRequest {

	private final EObject contextObject;

	public CreateComponentElementRequest(IElementType elementType, EObject contextObject) {
		super(CREATE_COMPONENT_ELEMENT, elementType);
		this.contextObject = contextObject;
	}

	public EObject getContextObject() {
		return contextObject;
	}
}
