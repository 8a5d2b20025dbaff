// Stand-in for org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter of the graphical modelling runtime
// (not served): an IAdaptable over a model element, adapting to the element's own types.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

public class EObjectAdapter implements IAdaptable {

	private final EObject element;

	public EObjectAdapter(EObject element) {
		this.element = element;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(element)) {
			return element;
		}
		if (adapter.isInstance(this)) {
			return this;
		}
		return null;
	}
}
