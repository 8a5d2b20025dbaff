// Stand-in for org.eclipse.emf.mapping.Mapping of the EMF mapping framework (not served): a mapping between input and
// output objects, with a helper, nested mappings and a type mapping.
package org.eclipse.emf.mapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Mapping extends EObject {
	MappingHelper getHelper();
	void setHelper(MappingHelper value);
	EList getNested();
	Mapping getNestedIn();
	void setNestedIn(Mapping value);
	EList getInputs();
	EList getOutputs();
	Mapping getTypeMapping();
	void setTypeMapping(Mapping value);
	/** The root this mapping is nested in (itself for a root). */
	MappingRoot getMappingRoot();
}
