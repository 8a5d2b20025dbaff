// Stand-in for org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter of the
// graphical modelling runtime (not served): an IAdaptable over a create-element request, adapting to the
// element type, the request, and (once made) the new element.
package org.eclipse.gmf.runtime.diagram.core.edithelpers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreateElementRequestAdapter implements IAdaptable {

	private final CreateElementRequest request;

	public CreateElementRequestAdapter(CreateElementRequest request) {
		this.request = request;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(request)) {
			return request;
		}
		if (request.getElementType() != null && adapter.isInstance(request.getElementType())) {
			return request.getElementType();
		}
		if (request.getNewElement() != null && adapter.isInstance(request.getNewElement())) {
			return request.getNewElement();
		}
		return null;
	}
}
