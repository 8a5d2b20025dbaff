// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest of the graphical
// modelling runtime (not served): a request to destroy a model element (and what it contains).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Names the element to destroy, also its edit helper context; one constructor takes the domain
 * from that element.
 */
public class DestroyElementRequest extends DestroyRequest {

	private EObject elementToDestroy;

	public DestroyElementRequest(TransactionalEditingDomain editingDomain, EObject elementToDestroy,
			boolean confirmationRequired) {
		super(editingDomain, confirmationRequired);
		this.elementToDestroy = elementToDestroy;
	}

	public DestroyElementRequest(TransactionalEditingDomain editingDomain, boolean confirmationRequired) {
		this(editingDomain, null, confirmationRequired);
	}

	public DestroyElementRequest(EObject elementToDestroy, boolean confirmationRequired) {
		this(domainOf(elementToDestroy), elementToDestroy, confirmationRequired);
	}

	public EObject getElementToDestroy() {
		return elementToDestroy;
	}

	public void setElementToDestroy(EObject elementToDestroy) {
		this.elementToDestroy = elementToDestroy;
	}

	public Object getEditHelperContext() {
		return elementToDestroy;
	}
}
