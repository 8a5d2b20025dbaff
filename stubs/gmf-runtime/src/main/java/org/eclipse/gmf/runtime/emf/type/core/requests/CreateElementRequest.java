// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest of the graphical
// modelling runtime (not served): a request to make an element of a type in a container (in a containment
// feature, else the first of the container's kind that takes the type's EClass); it keeps the new element.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateElementRequest extends AbstractEditCommandRequest {

	private EObject container;

	private final IElementType elementType;

	private EReference containmentFeature;

	private EObject newElement;

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType) {
		this(editingDomain, container, elementType, null);
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType,
			EReference containmentFeature) {
		super(editingDomain);
		this.container = container;
		this.elementType = elementType;
		this.containmentFeature = containmentFeature;
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, IElementType elementType) {
		this(editingDomain, null, elementType, null);
	}

	public CreateElementRequest(EObject container, IElementType elementType) {
		this(domainOf(container), container, elementType, null);
	}

	public EObject getContainer() {
		return container;
	}

	/** The container of the new element; a request made without an editing domain takes the container's. */
	public void setContainer(EObject container) {
		this.container = container;
		if (getEditingDomain() == null) {
			setEditingDomain(domainOf(container));
		}
	}

	public IElementType getElementType() {
		return elementType;
	}

	/** The containment feature given, else the container's first one that takes the type's EClass. */
	public EReference getContainmentFeature() {
		if (containmentFeature == null && container != null && elementType != null && elementType.getEClass() != null) {
			for (Iterator i = container.eClass().getEAllContainments().iterator(); i.hasNext();) {
				EReference ref = (EReference) i.next();
				if (ref.getEReferenceType().isSuperTypeOf(elementType.getEClass())) {
					return ref;
				}
			}
		}
		return containmentFeature;
	}

	public void setContainmentFeature(EReference containmentFeature) {
		this.containmentFeature = containmentFeature;
	}

	public EObject getNewElement() {
		return newElement;
	}

	public void setNewElement(EObject newElement) {
		this.newElement = newElement;
	}

	public Object getEditHelperContext() {
		return container != null ? (Object) container : elementType;
	}

	protected String getDefaultLabel() {
		return elementType == null ? "" : "Create " + elementType.getDisplayName(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
