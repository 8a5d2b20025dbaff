// Stand-in for org.eclipse.emf.mapping.MappingHelper of the EMF mapping framework (not served): extra data that a
// mapping holds (its mapper), for a helped object, nesting like mappings.
package org.eclipse.emf.mapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MappingHelper extends EObject {
	Mapping getMapper();
	void setMapper(Mapping value);
	EObject getHelpedObject();
	void setHelpedObject(EObject value);
	MappingHelper getNestedIn();
	void setNestedIn(MappingHelper value);
	EList getNested();
}
