// Stand-in for com.ibm.xtools.mmi.core.services.map.IModelMappingProvider of the model mapping core (another
// product, not served): a provider that maps elements of a source model (e.g. tables) to elements of a
// target kind (e.g. UML classes) for diagrams of the target language.
package com.ibm.xtools.mmi.core.services.map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IModelMappingProvider {

	/** True when this provider maps the element to an element of the kind. */
	boolean canAdapt(Object object, EClass targetKind);

	/** The target element of the kind that stands for the source element. */
	EObject adapt(TransactionalEditingDomain domain, Object object, EClass targetKind);
}
