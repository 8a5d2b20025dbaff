// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest of
// the graphical modelling runtime (not served): make a relationship of a type from a source element to a target.
package org.eclipse.gmf.runtime.diagram.core.internal.services.semantic;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateRelationshipElementRequest extends SemanticRequest {

	private final EObject source;
	private final EObject target;

	public CreateRelationshipElementRequest(IElementType elementType, EObject source, EObject target) {
		super(CREATE_RELATIONSHIP_ELEMENT, elementType);
		this.source = source;
		this.target = target;
	}

	public EObject getSource() {
		return source;
	}

	public EObject getTarget() {
		return target;
	}
}
