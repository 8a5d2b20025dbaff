// Stand-in for com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceHandler of the model mapping core (another
// product, not served): a handler of one kind of structured reference: the reference of a domain element and the
// element a reference stands for.
package com.ibm.xtools.mmi.core.services.ref;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

public interface IStructuredReferenceHandler {

	StructuredReference getStructuredReference(Object referencedContext, Object domainElement);

	Object resolveToDomainElement(Object referencedContext, StructuredReference reference);
}
