// Stand-in for com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier of the model mapping core (another
// product, not served): what a reference handler makes and fills its references with.
package com.ibm.xtools.mmi.core.services.ref;

import java.util.Map;

import com.ibm.xtools.mmi.core.ref.StructuredReference;

public interface IStructuredReferenceModifier {

	StructuredReference createStructuredReference(String providerId, Map properties, StructuredReference[] supportingReferences);

	void setProperty(StructuredReference reference, String name, String value);
}
