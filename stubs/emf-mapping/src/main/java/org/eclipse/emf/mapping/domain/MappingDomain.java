// Stand-in for org.eclipse.emf.mapping.domain.MappingDomain of the EMF mapping framework (not served): the
// editing domain a mapping root is edited in.
package org.eclipse.emf.mapping.domain;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.mapping.MappingRoot;

public interface MappingDomain extends EditingDomain {

	MappingRoot getMappingRoot();

	void setMappingRoot(MappingRoot mappingRoot);
}
