// Stand-in for com.ibm.xtools.mmi.core.services.map.IModelMappingProvider of the model mapping core (another
// product, not served): a provider that maps elements of a source model (e.g. tables) to elements of a
// target kind (e.g. UML classes) for diagrams of the target language, and resolves structured references
// of source elements back to their mapped elements.
package com.ibm.xtools.mmi.core.services.map;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface IModelMappingProvider extends IProvider {

	/** True when this provider may map the element to an element of the kind. */
	boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind);

	/** The target element of the kind that stands for the source element (null when it maps none). */
	EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind);

	/** True when this provider may resolve the reference to a mapped element of the kind. */
	boolean canResolve(TransactionalEditingDomain domain, StructuredReference reference, EClass targetKind);

	/** The mapped element of the kind for the source element of the reference (null when none). */
	EObject resolve(TransactionalEditingDomain domain, StructuredReference reference, EClass targetKind);
}
