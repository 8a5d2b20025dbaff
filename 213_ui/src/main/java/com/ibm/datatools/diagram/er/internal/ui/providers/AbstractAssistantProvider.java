package com.ibm.datatools.diagram.er.internal.ui.providers;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceAndTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetRelTypesOnTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForPopupBarOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForSourceOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.GetTypesForTargetOperation;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider;

/**
 * The base of the data diagrams' modelling assistants: a provider carries out the element type queries (the
 * relationship types of a connection from or to a shape, the types at its other end, the types of a popup bar)
 * that its subclass answers with some types, and no other operation.
 */
public abstract class AbstractAssistantProvider extends ModelingAssistantProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof GetRelTypesOnSourceOperation || operation instanceof GetRelTypesOnTargetOperation
				|| operation instanceof GetRelTypesOnSourceAndTargetOperation
				|| operation instanceof GetTypesForSourceOperation || operation instanceof GetTypesForTargetOperation
				|| operation instanceof GetTypesForPopupBarOperation) {
			return !((List) operation.execute(this)).isEmpty();
		}
		return false;
	}
}
