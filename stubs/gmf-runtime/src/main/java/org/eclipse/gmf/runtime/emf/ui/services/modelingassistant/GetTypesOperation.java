// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesOperation of the graphical
// modelling runtime (not served): the modelling assistant operation asking for the element types that may be made
// in a shape.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetTypesOperation implements IOperation {

	private final IAdaptable host;

	public GetTypesOperation(IAdaptable host) {
		this.host = host;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getTypesForPopupBar(host);
	}
}
