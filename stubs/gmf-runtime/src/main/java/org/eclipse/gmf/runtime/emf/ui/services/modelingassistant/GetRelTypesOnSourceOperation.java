// Stand-in for org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceOperation of the
// graphical modelling runtime (not served): the modelling assistant operation asking for the relationship types a
// connection from a shape may be.
package org.eclipse.gmf.runtime.emf.ui.services.modelingassistant;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetRelTypesOnSourceOperation implements IOperation {

	private final IAdaptable source;

	public GetRelTypesOnSourceOperation(IAdaptable source) {
		this.source = source;
	}

	public Object execute(IProvider provider) {
		return ((IModelingAssistantProvider) provider).getRelTypesOnSource(source);
	}
}
