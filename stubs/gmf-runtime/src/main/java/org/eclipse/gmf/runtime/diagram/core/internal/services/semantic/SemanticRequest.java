// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.SemanticRequest of the graphical
// modelling runtime (not served; its early semantic service): a request for a change of the semantic model made
// from a diagram, named by its request type.
package org.eclipse.gmf.runtime.diagram.core.internal.services.semantic;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public abstract class SemanticRequest {

	public static final String CREATE_COMPONENT_ELEMENT = "create_component_element"; //$NON-NLS-1$
	public static final String CREATE_RELATIONSHIP_ELEMENT = "create_relationship_element"; //$NON-NLS-1$

	private final Object requestType;
	private final IElementType elementType;

	protected SemanticRequest(Object requestType, IElementType elementType) {
		this.requestType = requestType;
		this.elementType = elementType;
	}

	/** The kind of change (one of the constants). */
	public Object getRequestType() {
		return requestType;
	}

	/** The type of the element to make. */
	public IElementType getElementType() {
		return elementType;
	}
}
