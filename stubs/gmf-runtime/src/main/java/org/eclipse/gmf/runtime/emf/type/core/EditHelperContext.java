// Stand-in for org.eclipse.gmf.runtime.emf.type.core.EditHelperContext of the graphical modelling runtime
// (not served): the element type (or element) whose edit helper makes a command, in a client context.
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public final class EditHelperContext {

	private final IElementType elementType;

	private final EObject eObject;

	public EditHelperContext(IElementType elementType, IClientContext clientContext) {
		this.elementType = elementType;
		this.eObject = null;
	}

	public EditHelperContext(EObject eObject, IClientContext clientContext) {
		this.elementType = null;
		this.eObject = eObject;
	}

	public IElementType getElementType() {
		return elementType;
	}

	public EObject getEObject() {
		return eObject;
	}
}
