// Stand-in for com.ibm.xtools.mmi.core.services.map.AbstractModelMappingProvider of the model mapping core
// (another product, not served): the base of mapping providers that decide what they map by the source
// element and kind alone (canAdapt(Object, EClass)) and by the reference alone (canResolve(StructuredReference)),
// whatever the editing domain the mapping service asks in.
package com.ibm.xtools.mmi.core.services.map;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;

public abstract class AbstractModelMappingProvider extends AbstractProvider implements IModelMappingProvider {

	/** True when this provider maps the source element to an element of the kind. */
	public abstract boolean canAdapt(Object source, EClass targetKind);

	/** True when this provider resolves the reference. */
	public abstract boolean canResolve(StructuredReference reference);

	public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		return canAdapt(source, targetKind);
	}

	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference reference, EClass targetKind) {
		return canResolve(reference);
	}
}
