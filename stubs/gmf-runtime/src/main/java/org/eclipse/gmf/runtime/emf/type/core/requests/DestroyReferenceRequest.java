// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest of the graphical
// modelling runtime (not served): a request to remove a reference from a container's feature.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DestroyReferenceRequest extends DestroyRequest {

	private final EObject container;

	private final EObject referencedObject;

	public DestroyReferenceRequest(TransactionalEditingDomain editingDomain, EObject container,
			EReference containingFeature, EObject referencedObject, boolean confirmationRequired) {
		super(editingDomain, confirmationRequired);
		this.container = container;
		this.referencedObject = referencedObject;
	}

	public EObject getContainer() {
		return container;
	}

	public EObject getReferencedObject() {
		return referencedObject;
	}

	public Object getEditHelperContext() {
		return container;
	}
}
