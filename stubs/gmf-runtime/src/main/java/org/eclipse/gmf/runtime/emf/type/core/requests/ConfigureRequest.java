// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest of the graphical modelling
// runtime (not served): a request to configure a new element of an element type.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class ConfigureRequest extends AbstractEditCommandRequest {

	private final EObject elementToConfigure;

	private final IElementType typeToConfigure;

	public ConfigureRequest(TransactionalEditingDomain editingDomain, EObject elementToConfigure,
			IElementType typeToConfigure) {
		super(editingDomain);
		this.elementToConfigure = elementToConfigure;
		this.typeToConfigure = typeToConfigure;
	}

	public Object getEditHelperContext() {
		return elementToConfigure;
	}
}
