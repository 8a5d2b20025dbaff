// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest of the graphical
// modelling runtime (not served): a request to make a relationship element of a type between a source and
// a target (in a container, else in the source's container).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateRelationshipRequest extends CreateElementRequest {

	/** Names of the parameters that carry the relationship's ends to the configuring of the new element. */
	public static final String SOURCE = "CreateRelationshipRequest.source"; //$NON-NLS-1$

	public static final String TARGET = "CreateRelationshipRequest.target"; //$NON-NLS-1$

	private EObject source;

	private EObject target;

	public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, IElementType elementType) {
		super(editingDomain, null, elementType);
	}

	public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject container, EObject source,
			EObject target, IElementType elementType) {
		super(editingDomain, container, elementType);
		this.source = source;
		this.target = target;
	}

	public CreateRelationshipRequest(EObject container, EObject source, EObject target, IElementType elementType) {
		this(domainOf(container != null ? container : source), container, source, target, elementType);
	}

	public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject source, EObject target,
			IElementType elementType) {
		this(editingDomain, null, source, target, elementType);
	}

	public EObject getSource() {
		return source;
	}

	public void setSource(EObject source) {
		this.source = source;
	}

	public EObject getTarget() {
		return target;
	}

	public void setTarget(EObject target) {
		this.target = target;
	}

	public EObject getContainer() {
		EObject container = super.getContainer();
		return container == null && source != null ? source.eContainer() : container;
	}

	public Object getEditHelperContext() {
		return source != null ? (Object) source : super.getEditHelperContext();
	}
}
